/*
 * Sorts a list with a caller-supplied comparison. invoke passes lte and lst unchanged to
 * PsortByHelp, together with a lazily computed length from the Length instance for lists. Unlike
 * Psort, no dictionary is needed, so one shared Factory serves every call, mapping children 0 and
 * 1 to lte and lst.
 */
package silver.core;

public final class PsortBy {

public static  common.ConsCell  invoke(final common.OriginContext originCtx, final Object lte, final Object lst) {
  final common.DecoratedNode context = common.TopNode.singleton;
  try {
    return PsortByHelp.invoke(originCtx, lte, lst, new common.Thunk<Object>(
      new common.Thunk.Evaluable<Object>() {public Object eval() { 
        // The length thunk is evaluated only when demanded. It measures the same lst reference
        // that is handed to the helper.
        return ((common.NodeFactory<common.Decorable>)common.Util.<common.NodeFactory<common.Decorable>>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[] {lst}, null); 
      }
    }));
  } catch (Throwable t) {
    // Failures from the helper are rethrown with this function's name attached.
    throw new common.exceptions.TraceException("Error while evaluating function silver:core:sortBy", t);
  }
}
public final static common.NodeFactory<common.ConsCell> factory = new Factory();
public static final class Factory extends common.NodeFactory<common.ConsCell> {
  public final common.ConsCell  invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    return PsortBy.invoke(originCtx, children[0], children[1]);
  }
  public final common.AppTypeRep getType() {
    common.VarTypeRep typeVar = new common.VarTypeRep();
    // The type (a -> a -> Boolean) -> [a] -> [a]. One type variable is shared by the comparison's
    // arguments and the list elements.
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), typeVar), typeVar), new common.BaseTypeRep("Boolean"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), typeVar)), new common.AppTypeRep(new common.BaseTypeRep("[]"), typeVar));
  }
  public final String toString() { return "silver:core:sortBy"; }
}
}
