/*
 * Computes Boolean inequality, which is exclusive-or. The static `invoke` forces both lazy
 * arguments with `common.Util.demand`, casts them to `Boolean` and compares their primitive
 * values. Any `Throwable` raised on the way is wrapped in a `TraceException` naming the function.
 * `Factory` unpacks a two-element children array into `invoke`, and the node members expose the
 * non-decorable children `x` and `y` by index.
 */
package silver.core;

public final class PneqBoolean extends common.FunctionNode { 
  public static final int i_x = 0;
  public static final int i_y = 1;

  public static final int num_local_attrs = Init.count_local__ON__silver_core_neqBoolean;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];

  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  private Object child_x;
  private Object child_y;
  /**
   * Forces `x` once and caches the `Boolean` back in `child_x`; `getChild_y` does the same for
   * `y`.
   */
  public final Boolean getChild_x() {
    Boolean result = (Boolean)common.Util.demand(child_x);
    child_x = result;
    return result;
  }
  public final Boolean getChild_y() {
    Boolean result = (Boolean)common.Util.demand(child_y);
    child_y = result;
    return result;
  }
  public PneqBoolean(final Object c_x, final Object c_y) {
    super();
    this.child_x = c_x;
    this.child_y = c_y;
  }

  @Override public String getNameOfChild(final int i) {
    switch(i) {
    case 0: return "x";
    case 1: return "y";
    default: return null;
    }
  }

  @Override public boolean isChildDecorable(final int i) {
    switch(i) {
    // Every index returns false, because neither Boolean child can be decorated.
    case 0: return false;
    case 1: return false;
    default: return false;
    }
  }

  @Override public Object getChild(final int i) {
    switch(i) {
    case 0: return this.getChild_x();
    case 1: return this.getChild_y();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
    case 0: return this.child_x;
    case 1: return this.child_y;
    default: return null;
    }
  }
  @Override
  public common.Lazy getChildDecSite(final int i) {
    // No child has a decoration site, so every index gives null.
    switch(i) {
    default: return null;
    }
  }

  
  @Override public final int getNumberOfChildren() { return 2; }

  public common.Lazy[] getLocalInheritedAttributes(final int prodOccurringIndex) { return localInheritedAttributes[prodOccurringIndex]; }
  
  public common.Lazy[] getChildInheritedAttributes(final int chiOccurringIndex) { return childInheritedAttributes[chiOccurringIndex]; }

  public boolean isLocalDecorable(final int prodOccurringIndex) { return localDecorable[prodOccurringIndex]; }
  public common.Lazy getLocal(final int prodOccurringIndex) { return localAttributes[prodOccurringIndex]; }
  public common.Lazy getLocalDecSite(final int localAttrOccurringIndex) { return localDecSites[localAttrOccurringIndex]; }

  /**
   * One -1 entry per child, in the order `x`, `y`.
   */
  public static final int[] childInhContextTypeVars = new int[]{ -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  @Override public final int getNumberOfLocalAttrs() { return (int) num_local_attrs; }

  @Override public final String getNameOfLocalAttr(final int localAttrOccurringIndex) { return occurs_local[localAttrOccurringIndex]; }

  public String getName() { return "silver:core:neqBoolean"; }
  public static final Boolean invoke(final common.OriginContext _ContextOriginContext, final Object c_x, final Object c_y) {
// `x` is forced before `y`, and both are forced before the comparison, so there is no
// short-circuit. An error in `x` is raised before `y` is evaluated.
try {  Boolean s_x = (Boolean)common.Util.demand(c_x);
  Boolean s_y = (Boolean)common.Util.demand(c_y);
// Comparing the primitive values avoids reference comparison of boxed objects: true and false give
// true, while true and true, or false and false, give false.
return s_x.booleanValue() != s_y.booleanValue();
} catch (Throwable t) {
  // Any failure, including a `ClassCastException` from a non-Boolean argument, is wrapped with
  // this function's name.
  throw new common.exceptions.TraceException("Error while evaluating function silver:core:neqBoolean", t);
}

  }

  public static final class Factory extends common.NodeFactory<Boolean> {
    
    public final Boolean invoke(final common.OriginContext originCtx, final Object[] __children, final Object[] namedNotApplicable) {
      // Children map positionally: index 0 to `x`, index 1 to `y`; the origin context goes unused.
      return PneqBoolean.invoke(originCtx, __children[0], __children[1]);
    }
    
    public final common.AppTypeRep getType() {
      // Curried shape: a two-argument function type applied to `Boolean`, then `Boolean`,
      // returning `Boolean`.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("Boolean"));
    }
    
    public final String toString() {
      return "silver:core:neqBoolean";
    }
  }
  public static final common.NodeFactory<Boolean> factory = new Factory();
}
