/*
 * Sorts a list using an Ord dictionary's lte. invoke delegates to PsortByHelp, passing a thunk for
 * the comparison, the list itself, and a thunk for the list's length obtained from the Length
 * instance for lists. getFactory binds one Ord dictionary into a Factory, so the resulting node
 * takes only the list as its child.
 */
package silver.core;

public final class Psort {

public static  common.ConsCell  invoke(final common.OriginContext originCtx, final COrd ord, final Object lst) {
  final common.DecoratedNode context = common.TopNode.singleton;
  try {
    return PsortByHelp.invoke(originCtx, new common.Thunk<Object>(
      new common.Thunk.Evaluable<Object>() {public Object eval() { 
        // Read lazily, so the dictionary member is fetched only when the thunk is forced.
        return common.Util.<Object>uncheckedCast(ord.getMember_lte()); 
      }
    }), lst, new common.Thunk<Object>(
      new common.Thunk.Evaluable<Object>() {public Object eval() { 
        // The length comes from the list Length instance's length function applied to the same
        // list. As a thunk, it runs only when demanded.
        return ((common.NodeFactory<common.Decorable>)common.Util.<common.NodeFactory<common.Decorable>>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[] {lst}, null); 
      }
    }));
  } catch (Throwable t) {
    throw new common.exceptions.TraceException("Error while evaluating function silver:core:sort", t);
  }
}
/**
 * Each call creates a new Factory that captures its own dictionary.
 */
public static final common.NodeFactory<common.ConsCell> getFactory(final COrd ord) { return new Factory(ord); }
public static final class Factory extends common.NodeFactory<common.ConsCell> {
  public final COrd d_silver_core_Ord_a0;
  public Factory(COrd ord) {
    this.d_silver_core_Ord_a0 = ord;
  }
  public final common.ConsCell  invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    return Psort.invoke(originCtx, d_silver_core_Ord_a0, children[0]);
  }
  public final common.AppTypeRep getType() {
    common.VarTypeRep typeVar = new common.VarTypeRep();
    // The type [a] -> [a]. Using the same typeVar in both positions ties the input and output
    // element types together.
    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), typeVar)), new common.AppTypeRep(new common.BaseTypeRep("[]"), typeVar));
  }
  public final String toString() { return "silver:core:sort"; }
}
}
