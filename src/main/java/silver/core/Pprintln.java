/*
 * Turns a string into an IO action by wrapping a partially applied PprintlnT in a PstateIOUnit.
 * The Factory lets callers holding an argument array build the same action, and it reports the
 * type as String -> IO<Unit>.
 */
package silver.core;

public final class Pprintln {
public static silver.core.NIO invoke(final common.OriginContext originCtx, final Object c_str) {
  final common.DecoratedNode context = common.TopNode.singleton;
  try
  {
    return new silver.core.PstateIOUnit(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
      // Only slot 0, the string, is filled; PprintlnT's second parameter, the IOToken, stays open.
      // The partial application is itself deferred inside a thunk, so nothing is built until that
      // thunk is demanded.
      return (Object)silver.core.PprintlnT.factory.invokePartial(new int[] { 0 }, new Object[] { (Object)c_str });
    } }));
  }
  catch (Throwable __cause)
  {
    throw new common.exceptions.TraceException("Error while evaluating function " + "silver:core:println", __cause);
  }
}
public static final common.NodeFactory<silver.core.NIO> factory = new Factory();
public static final class Factory extends common.NodeFactory<silver.core.NIO> {
  public final silver.core.NIO invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    return Pprintln.invoke(originCtx, children[0]);
  }
  public final common.AppTypeRep getType() {
    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("silver:core:Unit")));
  }
  public final String toString() { return "silver:core:println"; }
}
}
