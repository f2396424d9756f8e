/*
 * Performs setTreeIsInMainFile directly on an IOToken. The static invoke forces the token i, the
 * value x and the Boolean b, and hands them to the token's own setTreeIsInMainFile, returning the
 * token that call yields. The node class stores the same three children lazily, and each getChild_
 * accessor writes its forced value back into the field. The static local-attribute tables are
 * sized from Init's count and are read by key through the get* methods. Factory maps a positional
 * children array onto invoke, which is what the partial application in PsetTreeIsInMainFile relies
 * on.
 */
package silver.core;

public final class PsetTreeIsInMainFileT extends common.FunctionNode {

  // Children Indices
  public static final int i_b = 0;
  public static final int i_x = 1;
  /**
   * Index 2 is the IOToken: the child that the IO wrapper leaves open when it partially applies
   * this function.
   */
  public static final int i_i = 2;
  private Object  child_b;
  public final Boolean getChild_b() {
    // Forcing replaces the stored thunk with its value, so after the first read the field holds
    // the value itself. The cast fails if the child does not evaluate to a Boolean.
    final Boolean undecorated_child__synthesized = (Boolean)common.Util.demand(child_b); // :: Boolean
    child_b = undecorated_child__synthesized;
    return undecorated_child__synthesized;
  }
  private Object  child_x;
  public final Object getChild_x() {
    final Object undecorated_child__synthesized = (Object)common.Util.demand(child_x); // :: a
    child_x = undecorated_child__synthesized;
    return undecorated_child__synthesized;
  }
  private Object  child_i;
  public final common.IOToken getChild_i() {
    final common.IOToken undecorated_child__synthesized = (common.IOToken)common.Util.demand(child_i); // :: IOToken
    child_i = undecorated_child__synthesized;
    return undecorated_child__synthesized;
  }

  // Child name/access methods
  public final java.lang.String getNameOfChild(final int index) {
    // Names follow the child order b, x, i, and any other index yields null.
    switch(index) {
    case 0: return "b";
    case 1: return "x";
    case 2: return "i";
    default: return null;
    }
  }
  /**
   * No child is decorable, so every index, including out-of-range ones, returns false.
   */
  public final boolean isChildDecorable(final int index) {
    switch(index) {
    case 0: return false;
    case 1: return false;
    case 2: return false;
    default: return false;
    }
  }
  public final Object getChild(final int index) {
    switch(index) {
    case 0: return getChild_b();
    case 1: return getChild_x();
    case 2: return getChild_i();
    default: return null;
  }
  }
  /**
   * Returns the stored field as it is, which may still be an unforced thunk. getChild, by
   * contrast, forces the value.
   */
  public final Object getChildLazy(final int index) {
    switch(index) {
    case 0: return this.child_b;
    case 1: return this.child_x;
    case 2: return this.child_i;
    default: return null;
  }
  }
  /**
   * No child has a decoration site, so every index returns null.
   */
  public final common.Lazy getChildDecSite(final int index) {
    switch(index) {
    default: return null;
    }
  }

  // Count of children
  public final int getNumberOfChildren() {
    return 3;
  }

  // Local-DistributeContext contents
  public static final int num_local_attrs = Init.count_local__ON__silver_core_setTreeIsInMainFileT;
  public static final java.lang.String[] occurs_local = new java.lang.String[num_local_attrs];

  /**
   * One row for each of the three children.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The key indexes a table of num_local_attrs entries, so a key outside that range throws
   * ArrayIndexOutOfBoundsException.
   */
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
  public PsetTreeIsInMainFileT(
      final Object  child_b,
      final Object  child_x,
      final Object  child_i) {
    this.child_b = child_b;
    this.child_x = child_x;
    this.child_i = child_i;
  }

  public final String getName() {
    return "silver:core:setTreeIsInMainFileT";
  }

  // ------------------------------------------------------------
  public static final  common.IOToken invoke(final common.OriginContext originCtx, final Object b, final Object x, final Object i) {
    try {
      // Java evaluates the receiver first and then the arguments left to right, so the forcing
      // order is i, x, b. x is passed uncast because its type is the type variable a.
      return ((common.IOToken)common.Util.demand(i)).setTreeIsInMainFile(common.Util.demand(x), (Boolean)common.Util.demand(b)); 
    } catch (Throwable t) {
      // Failures, including a failed cast of i or b, are wrapped with the function name for
      // tracing.
      throw new common.exceptions.TraceException("Error while evaluating function silver:core:setTreeIsInMainFileT", t);
    }
  }
  public final static common.NodeFactory<common.IOToken> factory = new Factory();
  public static final class Factory extends common.NodeFactory<common.IOToken> {
    public final common.IOToken  invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PsetTreeIsInMainFileT.invoke(originCtx, children[0], children[1], children[2]);
    }
    public final common.AppTypeRep getType() {
      common.VarTypeRep typeVar = new common.VarTypeRep();
      // The curried type Boolean -> a -> IOToken -> IOToken is built from the three-argument
      // function head outward, one argument type per application.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {}), new common.BaseTypeRep("Boolean")), typeVar), new common.BaseTypeRep("silver:core:IOToken")), new common.BaseTypeRep("silver:core:IOToken"));
    }
    public final String toString() { return "silver:core:setTreeIsInMainFileT"; }
  }
}
