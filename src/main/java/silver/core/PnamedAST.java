/*
 * Represents a tree node that pairs a string child `n` with an AST child `v`. Nodes are built
 * directly by the constructors, by `Factory.invoke` from a children array, or by `Prodleton.reify`
 * from reflected AST values. Children are stored as unevaluated objects and forced only through
 * `common.Util.demand` in the `getChild_` accessors, which write the forced value back so later
 * calls skip evaluation. The static tables are sized by `Init`'s local count and the nonterminal's
 * attribute counts, are shared by every instance and are read by index through the getter methods.
 * `updateAnnos`, `evalUndecorate`, `duplicate` and `updateOriginInfo` each return a new node
 * rather than changing this one.
 */
package silver.core;

import common.StringCatter;

public final class PnamedAST extends silver.core.NNamedAST  { 
  /**
   * Child positions; they match the cases in `getNameOfChild`, `getChild` and `getChildLazy` and
   * the order of `childNames` and `childTypes`.
   */
  public static final int i_n = 0;
  public static final int i_v = 1;

  public static final int num_local_attrs = Init.count_local__ON__silver_core_namedAST;
  public static final String[] childNames = { "n", "v" };
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.core.NNamedAST.num_syn_attrs];
  /**
   * One outer slot per child; only slot 1 gets an inner array in the static block below, so
   * `getChildInheritedAttributes(0)` returns null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  /**
   * Index 0 is null, matching `isChildDecorable(0)` returning false for the string child.
   */
  public static final String[] childTypes = { null, "silver:core:AST" };
  public static final boolean[] localDecorable = new boolean[num_local_attrs];

  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.core.NNamedAST.num_inh_attrs];
  public static final boolean localIsForward[] = new boolean[num_local_attrs];
  static {
    // Sized by `NAST`'s inherited-attribute count because child `v` is read back as
    // `silver.core.NAST`.
    childInheritedAttributes[1] = new common.Lazy[silver.core.NAST.num_inh_attrs];
  }

  private Object child_n;
  private Object child_v;
  /**
   * `demand` yields the value of the stored object, and storing the result back means a second
   * call returns the cached `StringCatter` without forcing again.
   */
  public final StringCatter getChild_n() {
    StringCatter result = (StringCatter)common.Util.demand(child_n);
    child_n = result;
    return result;
  }
  public final silver.core.NAST getChild_v() {
    silver.core.NAST result = (silver.core.NAST)common.Util.demand(child_v);
    child_v = result;
    return result;
  }
  public PnamedAST(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_n, final Object c_v) {
    super(origin, isUniqueInvocation);
    this.child_n = c_n;
    this.child_v = c_v;
  }
  public PnamedAST(final NOriginInfo origin, final Object c_n, final Object c_v) {
    this(origin, false, c_n, c_v);
  }
  public PnamedAST(final boolean isUniqueInvocation, final Object c_n, final Object c_v) {
    this(null, isUniqueInvocation, c_n, c_v);
  }
  public PnamedAST(final Object c_n, final Object c_v) {
    this(null, c_n, c_v);
  }

  @Override public final PnamedAST  updateAnnos(final Object[] newAnnos) {
    // Precondition: this copy path is not taken for unique nodes.
    assert !isUnique;
    // A null array means no annotation change, so the same node is returned.
    if (newAnnos == null) return this;

    // With no annotations on this node, a non-null array must be empty; the copy reuses the origin
    // and the still-lazy children and, through the three-argument constructor, is not unique.
    assert newAnnos.length == 0;
    return new PnamedAST(this.origin, this.child_n, this.child_v);
  }

  @Override public String getNameOfChild(final int i) {
    switch(i) {
    case 0: return "n";
    case 1: return "v";
    default: return null;
    }
  }

  @Override public boolean isChildDecorable(final int i) {
    switch(i) {
    case 0: return false;
    case 1: return true;
    default: return false;
    }
  }

  @Override public Object getChild(final int i) {
    switch(i) {
    case 0: return this.getChild_n();
    case 1: return this.getChild_v();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
    case 0: return this.child_n;
    case 1: return this.child_v;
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
  public common.Lazy getSynthesized(final int attrOccurringIndex) { return synthesizedAttributes[attrOccurringIndex]; }

  public common.Lazy[] getLocalInheritedAttributes(final int prodOccurringIndex) { return localInheritedAttributes[prodOccurringIndex]; }
  
  public common.Lazy[] getChildInheritedAttributes(final int chiOccurringIndex) { return childInheritedAttributes[chiOccurringIndex]; }

  @Override public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Keeps `n` as stored but takes `v` from the context's undecorated view of child `i_v`, so the
    // copy holds an undecorated AST child.
    return new PnamedAST(this.origin, this.child_n, context.childUndecoratedLazy(i_v));
  }
  
  public boolean hasForward() { return false; }
  
  /**
   * `hasForward` returns false, so reaching this method means a caller ignored that answer; it
   * fails with an internal error instead of returning a node.
   */
  public common.Node evalForward(final common.DecoratedNode context)
  {
    throw new common.exceptions.SilverInternalError("Production silver:core:namedAST erroneously claimed to forward");
  }
  
  public common.Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }

  public boolean getLocalIsForward(final int localAttrOccurringIndex) { return localIsForward[localAttrOccurringIndex]; }
  public boolean isLocalDecorable(final int prodOccurringIndex) { return localDecorable[prodOccurringIndex]; }
  public common.Lazy getLocal(final int prodOccurringIndex) { return localAttributes[prodOccurringIndex]; }
  public common.Lazy getLocalDecSite(final int localAttrOccurringIndex) { return localDecSites[localAttrOccurringIndex]; }

  public static final int[] childInhContextTypeVars = new int[]{ -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  @Override public final int getNumberOfLocalAttrs() { return (int) num_local_attrs; }

  @Override public final String getNameOfLocalAttr(final int localAttrOccurringIndex) { return occurs_local[localAttrOccurringIndex]; }

  static void initProductionAttributeDefinitions() {
  }

  public String getName() { return "silver:core:namedAST"; }

  public silver.core.NNamedAST duplicate(final common.Node redex, final common.ConsCell transformMR) {
    NOriginInfo oi;
    // With a redex the new origin records both this node and the redex; without one it records
    // only this node, both marked `SET_AT_NEW_OIT`.
    if(redex != null)
      oi = new PoriginAndRedexOriginInfo(this, redex, transformMR, true, transformMR, common.OriginsUtil.SET_AT_NEW_OIT);
    else
      oi = new PoriginOriginInfo(this, true, transformMR, common.OriginsUtil.SET_AT_NEW_OIT);
    // Forces `v` and duplicates it recursively with a null redex, while `n` is passed on as the
    // raw stored object without being forced.
    return new PnamedAST(
      oi,
      this.isUnique,
      this.child_n,
      ((silver.core.NAST)(this.getChild_v())).duplicate(null, transformMR)
    );
  }
  public silver.core.NNamedAST updateOriginInfo(final NOriginInfo oi) {
    // Replaces only the origin and keeps the unique flag and the children as they are stored,
    // forced or not.
    return new PnamedAST(
      oi,
      this.isUnique,
      this.child_n,
      this.child_v
    );
  }

  public final common.TypeRep getType() {
    
        return new common.BaseTypeRep("silver:core:NamedAST");
      
  }

  public static final class Factory extends common.NodeFactory<silver.core.NNamedAST> {
    
    
    public final silver.core.NNamedAST invoke(final common.OriginContext originCtx, final Object[] __children, final Object[] namedNotApplicable) {
      // Expects `n` at `__children[0]` and `v` at `__children[1]`; the node is built as not
      // unique.
      return new silver.core.PnamedAST(originCtx.makeNewConstructionOrigin(true), false, __children[0], __children[1]);
    }
    
    public final common.AppTypeRep getType() {
      // Curried shape: a two-argument function type applied to `String`, then `AST`, giving
      // `NamedAST`.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:AST")), new common.BaseTypeRep("silver:core:NamedAST"));
    }
    
    public final String toString() {
      return "silver:core:namedAST";
    }
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PnamedAST> {
    public PnamedAST reify(final silver.core.NAST orig, final common.ConsCell rules, final common.TypeRep expected, final silver.core.NAST[] __children, final String[] annotationNames, final silver.core.NAST[] annotationVals) {
      // Checks run in this order: result type, child count, annotation names, then each child is
      // reified. For example, three children fail with "expected 2 child(ren), but got 3." before
      // any child is touched.
      assert annotationNames.length == annotationVals.length;
     // Expected annotation names:
      final String[] _expNames = {  };
      // Check production type:
      final common.TypeRep __result = new common.BaseTypeRep("silver:core:NamedAST");
      // `unify` compares the caller's expected type with `NamedAST`; a mismatch stops reification
      // before the children are examined.
      if (!common.TypeRep.unify(expected, __result)) {
        throw new common.exceptions.SilverError("reify is constructing " + expected.toString() + ", but found " + __result.toString() + " production silver:core:namedAST AST.");
      }
      // Check child count:
      if (__children.length != 2) {
        throw new common.exceptions.SilverError("Production silver:core:namedAST expected 2 child(ren), but got " + __children.length + ".");
      }
      // Check annotation names:
      if (! java.util.Arrays.equals(annotationNames, _expNames)) {
        throw new common.exceptions.SilverError("Production silver:core:namedAST expected " + common.Util.namesToString(_expNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // Demand children, reifying them if necessary.
      Object c_n = null;
      try {
        c_n = common.Reflection.reify(rules, new common.BaseTypeRep("String"), __children[0]);

      } catch (common.exceptions.SilverException sx) { 
        // Wraps the failure with the production name, child name, child count and index 0, so the
        // error points at the child that failed.
        throw new common.exceptions.ChildReifyTraceException("silver:core:namedAST", "n", 2, 0, sx);
      }
      Object c_v = null;
      try {
        c_v = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:AST"), __children[1]);

      } catch (common.exceptions.SilverException sx) { 
        // Same wrapping as for `n`, but with index 1, so a failure in `v` is told apart from one
        // in `n`.
        throw new common.exceptions.ChildReifyTraceException("silver:core:namedAST", "v", 2, 1, sx);
      }
      // Return the constructed production.
      return new PnamedAST(new PoriginOriginInfo(orig, true, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), c_n, c_v);
    }
  
    @Override
    public PnamedAST  constructDirect(final Object[] __children, final Object[] __annotations) {
      // Reads the children positionally with a running index; `__annotations` is not read, and the
      // node gets a null origin.
      int i = 0;
      final Object c_n = __children[i++];
      final Object c_v = __children[i++];
      i = 0;
      return new PnamedAST(c_n, c_v);
    }
  
    @Override
    public String getName() { return "silver:core:namedAST"; }
    /**
     * Returns the inherited-attribute names reached as `PnamedAST.occurs_inh`, which is not
     * declared in this class body.
     */
    public String[] getOccursInh() { return PnamedAST.occurs_inh; }
    @Override
    public final String[] getChildNames() { return childNames; }
    @Override
    public final common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
    @Override
    public final String[] getChildTypes() { return childTypes; }
    @Override public final common.RTTIManager.Nonterminalton<silver.core.NNamedAST> getNonterminalton() { return silver.core.NNamedAST.nonterminalton; }
    @Override public final String getTypeUnparse() { return "(silver:core:NamedAST ::= String silver:core:AST)"; }
    @Override public int getChildCount() { return 2; }
    @Override public int getAnnoCount() { return 0; }
  }
  /**
   * Shared single instance returned by `getProdleton` for runtime reflection.
   */
  public static final common.RTTIManager.Prodleton<PnamedAST> prodleton = new Prodleton();

  public final common.RTTIManager.Prodleton<PnamedAST> getProdleton() { return prodleton; }
  public static final common.NodeFactory<silver.core.NNamedAST> factory = new Factory();
}
