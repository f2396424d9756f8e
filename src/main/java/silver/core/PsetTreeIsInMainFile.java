/*
 * Wraps the token-level setTreeIsInMainFile operation as an IO action. invoke builds a
 * PstateIOUnit whose thunk, when forced, partially applies the PsetTreeIsInMainFileT factory to b
 * and x, so the IO token slot stays open. Factory lets the runtime call the function with a
 * positional children array, and getType reports Boolean -> a -> IO Unit.
 */
package silver.core;

public final class PsetTreeIsInMainFile {

public static  NIO  invoke(final common.OriginContext originCtx, final Object b, final Object x) {
  final common.DecoratedNode context = common.TopNode.singleton;
  try {
    return new PstateIOUnit(false, new common.Thunk(
      new common.Thunk.Evaluable<Object>() {public Object eval() { 
        // Indices {0, 1} fill children b and x of the three-child token function. The remaining
        // child, index 2, is the IOToken, so the result is a function still waiting for that
        // token.
        return PsetTreeIsInMainFileT.factory.invokePartial(new int[] {0, 1}, new Object [] {b, x}); 
      }
    }));
  } catch (Throwable t) {
    // Any failure while building the action is rethrown with the Silver function name attached for
    // tracing.
    throw new common.exceptions.TraceException("Error while evaluating function silver:core:setTreeIsInMainFile", t);
  }
}
public final static common.NodeFactory<NIO> factory = new Factory();
public static final class Factory extends common.NodeFactory<NIO> {
  public final NIO  invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    return PsetTreeIsInMainFile.invoke(originCtx, children[0], children[1]);
  }
  public final common.AppTypeRep getType() {
    common.VarTypeRep typeVar = new common.VarTypeRep();
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("Boolean")), typeVar), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("silver:core:Unit")));
  }
  public final String toString() { return "silver:core:setTreeIsInMainFile"; }
}
}
