/*
 * Turns any value into a String through OriginsUtil.sexprify, exposed as a one-argument function
 * node. The static invoke forces nt and returns the StringCatter that sexprify builds. The Factory
 * routes a positional children array to invoke and reports the type a -> String. Instances hold
 * the single child lazily and keep static per-local tables sized from Init's count, which the
 * key-based accessors read.
 */
package silver.core;

public final class Psexprify extends common.FunctionNode {

  // Children Indices
  public static final int i_nt = 0;
  private Object  child_nt;
  public final Object getChild_nt() {
    // Forces the child and stores the result back, so the field holds the value after the first
    // read. The Object cast accepts anything because the declared type is the variable a.
    final Object undecorated_child__synthesized = (Object)common.Util.demand(child_nt); // :: a
    child_nt = undecorated_child__synthesized;
    return undecorated_child__synthesized;
  }

  // Child name/access methods
  public final java.lang.String getNameOfChild(final int index) {
    switch(index) {
    case 0: return "nt";
    default: return null;
    }
  }
  /**
   * The single child is never decorable, and unknown indices also give false.
   */
  public final boolean isChildDecorable(final int index) {
    switch(index) {
    case 0: return false;
    default: return false;
    }
  }
  /**
   * Forces the child through getChild_nt. Only index 0 exists; every other index returns null.
   */
  public final Object getChild(final int index) {
    switch(index) {
    case 0: return getChild_nt();
    default: return null;
  }
  }
  /**
   * Gives back the raw field without forcing, so the caller may receive an unevaluated thunk.
   */
  public final Object getChildLazy(final int index) {
    switch(index) {
    case 0: return this.child_nt;
    default: return null;
  }
  }
  /**
   * There are no decoration sites, so every index yields null.
   */
  public final common.Lazy getChildDecSite(final int index) {
    switch(index) {
    default: return null;
    }
  }

  // Count of children
  public final int getNumberOfChildren() {
    return 1;
  }

  // Local-DistributeContext contents
  public static final int num_local_attrs = Init.count_local__ON__silver_core_sexprify;
  public static final java.lang.String[] occurs_local = new java.lang.String[num_local_attrs];

  /**
   * A single row, matching the one child.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * A single entry, one for the only child.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public final common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public final boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }

  public final common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  // ------------------------------------------------------------
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(int index) { return occurs_local[index]; }

  // ------------------------------------------------------------
  public Psexprify(
      final Object  child_nt) {
    this.child_nt = child_nt;
  }

  public final String getName() {
    return "silver:core:sexprify";
  }

  // ------------------------------------------------------------
  public static final  common.StringCatter invoke(final common.OriginContext originCtx, final Object nt) {
    try {
      // demand forces nt before sexprify sees it. The type argument is Object because nt may be of
      // any type.
      return common.OriginsUtil.sexprify(common.Util.<Object>demand(nt)); 
    } catch (Throwable t) {
      // Any failure inside sexprify is rethrown with the function name attached.
      throw new common.exceptions.TraceException("Error while evaluating function silver:core:sexprify", t);
    }
  }
  public final static common.NodeFactory<common.StringCatter> factory = new Factory();
  public static final class Factory extends common.NodeFactory<common.StringCatter> {
    public final common.StringCatter  invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return Psexprify.invoke(originCtx, children[0]);
    }
    public final common.AppTypeRep getType() {
      common.VarTypeRep typeVar = new common.VarTypeRep();
      // The type a -> String: a one-argument function head applied to a fresh type variable, then
      // to the result type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), typeVar), new common.BaseTypeRep("String"));
    }
    public final String toString() { return "silver:core:sexprify"; }
  }
}
