/*
 * Negates a Float. The static `invoke` forces its lazy argument with `common.Util.demand`, casts
 * it to `Float` and returns its negation, boxed again. Any `Throwable` raised on the way is
 * wrapped in a `TraceException` naming the function. `Factory` adapts a children array to
 * `invoke`, and the node members expose the single non-decorable child `a` through the same
 * index-based interface as other nodes.
 */
package silver.core;

public final class PnegateFloat extends common.FunctionNode { 
  public static final int i_a = 0;

  public static final int num_local_attrs = Init.count_local__ON__silver_core_negateFloat;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];

  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  private Object child_a;
  /**
   * Forces the stored argument and caches it back in `child_a`, so the second call skips `demand`.
   */
  public final Float getChild_a() {
    Float result = (Float)common.Util.demand(child_a);
    child_a = result;
    return result;
  }
  public PnegateFloat(final Object c_a) {
    super();
    this.child_a = c_a;
  }

  @Override public String getNameOfChild(final int i) {
    switch(i) {
    case 0: return "a";
    default: return null;
    }
  }

  @Override public boolean isChildDecorable(final int i) {
    switch(i) {
    // Both branches return false: the only child is a plain value with no attributes to decorate.
    case 0: return false;
    default: return false;
    }
  }

  @Override public Object getChild(final int i) {
    switch(i) {
    case 0: return this.getChild_a();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
    case 0: return this.child_a;
    default: return null;
    }
  }
  @Override
  public common.Lazy getChildDecSite(final int i) {
    switch(i) {
    // No child has a decoration site, so every index gives null.
    default: return null;
    }
  }

  
  @Override public final int getNumberOfChildren() { return 1; }

  public common.Lazy[] getLocalInheritedAttributes(final int prodOccurringIndex) { return localInheritedAttributes[prodOccurringIndex]; }
  
  public common.Lazy[] getChildInheritedAttributes(final int chiOccurringIndex) { return childInheritedAttributes[chiOccurringIndex]; }

  public boolean isLocalDecorable(final int prodOccurringIndex) { return localDecorable[prodOccurringIndex]; }
  public common.Lazy getLocal(final int prodOccurringIndex) { return localAttributes[prodOccurringIndex]; }
  public common.Lazy getLocalDecSite(final int localAttrOccurringIndex) { return localDecSites[localAttrOccurringIndex]; }

  /**
   * One entry for the single child; -1 is used for a child with no inherited-attribute context.
   */
  public static final int[] childInhContextTypeVars = new int[]{ -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  @Override public final int getNumberOfLocalAttrs() { return (int) num_local_attrs; }

  @Override public final String getNameOfLocalAttr(final int localAttrOccurringIndex) { return occurs_local[localAttrOccurringIndex]; }

  public String getName() { return "silver:core:negateFloat"; }
  public static final Float invoke(final common.OriginContext _ContextOriginContext, final Object c_a) {
// If `c_a` does not evaluate to a `Float`, the cast throws `ClassCastException`, and that is
// wrapped below like any other failure.
try {  Float s_a = (Float)common.Util.demand(c_a);
// Unary minus on a float: 2.5f gives -2.5f, 0.0f gives -0.0f, and NaN stays NaN; the result is
// autoboxed to `Float`.
return -s_a.floatValue();
} catch (Throwable t) {
  // Catching `Throwable` wraps errors as well as exceptions, so a failure while forcing the
  // argument still names this function in the trace.
  throw new common.exceptions.TraceException("Error while evaluating function silver:core:negateFloat", t);
}

  }

  public static final class Factory extends common.NodeFactory<Float> {
    
    public final Float invoke(final common.OriginContext originCtx, final Object[] __children, final Object[] namedNotApplicable) {
      // Passes only `__children[0]`; the origin context is accepted but not read by `invoke`.
      return PnegateFloat.invoke(originCtx, __children[0]);
    }
    
    public final common.AppTypeRep getType() {
      // Arity-1 function type applied to `Float` and returning `Float`.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("Float")), new common.BaseTypeRep("Float"));
    }
    
    public final String toString() {
      return "silver:core:negateFloat";
    }
  }
  public static final common.NodeFactory<Float> factory = new Factory();
}
