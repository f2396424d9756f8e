/*
 * Defines the childless, annotation-free production "silver:core:setFromReificationOIT" of the
 * OriginInfoType nonterminal. Node instances carry no children, so every per-child accessor falls
 * through to a default, and all attribute lookups go through static tables shared by every
 * instance and sized from counts kept in Init and NOriginInfoType. The nested Prodleton checks a
 * reified AST's result type, child count and annotation names before building a new node. The
 * nested Factory hands out the one shared singleton.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;

import java.util.Arrays;

public final class PsetFromReificationOIT extends NOriginInfoType  {

  /**
   * The other three constructors all chain into this two-argument form, supplying null for the
   * origin and false for uniqueness when those are omitted.
   */
  public PsetFromReificationOIT(final NOriginInfo origin, final boolean isUniqueInvocation) {}

  public PsetFromReificationOIT(final NOriginInfo origin) {
    this(origin, false);
  }

  public PsetFromReificationOIT(final boolean isUniqueInvocation) {
    this(null, isUniqueInvocation);
  }

  public PsetFromReificationOIT() {
    this(null);
  }


  /**
   * One shared instance can stand for every use because the node holds no children or annotations;
   * Factory.invoke returns it.
   */
  public static final PsetFromReificationOIT singleton = new PsetFromReificationOIT();

  @Override
  public final PsetFromReificationOIT updateAnnos(final Object[] annos) {
    // Asserts the node is not unique; a null array hands back this same node, while an array must
    // be empty, since no annotations exist, and yields a fresh instance.
    assert !isUnique;
    
    if (annos == null) return this;
    assert annos.length == 0;
    
    return new PsetFromReificationOIT();
  }

  /**
   * Local tables below are sized from this count, and index i in each of them refers to the same
   * local attribute.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_setFromReificationOIT;

  public static final String[] occurs_local = new String[num_local_attrs];
  public static final String[] childNames = new String[0];

  @Override
  public String getNameOfChild(final int i) {
    // With zero children every index, out-of-range ones included, reaches the default branch and
    // yields null instead of throwing.
    switch (i) {
      default: return null;
    }
  }

  public static final String[] childTypes = new String[0];

  @Override
  public boolean isChildDecorable(final int i) {
    // No child exists, so no index is decorable.
    switch (i) {
      default: return false;
    }
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int i) {
    switch (i) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 0;
  }


  /**
   * Indexed by the nonterminal's synthesized-attribute number; an index outside
   * NOriginInfoType.num_syn_attrs throws ArrayIndexOutOfBoundsException.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NOriginInfoType.num_syn_attrs];

  @Override
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  /**
   * Zero-length outer array, so getChildInheritedAttributes(i) throws for every i, unlike the
   * child accessors above that return null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];

  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  
  static void initProductionAttributeDefinitions() {}


  /**
   * These four parallel arrays share one index per local attribute: decorability, the attribute
   * thunk, its decoration site and its inherited equations.
   */
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Empty because there are no children; the local counterpart has one slot per local attribute.
   */
  public static final int[] childInhContextTypeVars = new int[0];
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  @Override
  public boolean isLocalDecorable(final int i) {
    return localDecorable[i];
  }

  @Override
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  @Override
  public Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  @Override
  public String getName() {
    return "silver:core:setFromReificationOIT";
  }

  @Override
  public final TypeRep getType() {
    // A fresh BaseTypeRep is built on each call rather than cached.
    return new BaseTypeRep("silver:core:OriginInfoType");
  }

  public static final RTTIManager.Prodleton<PsetFromReificationOIT> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PsetFromReificationOIT> {

    public Prodleton()
    {
      super();
    }

    @Override
    public PsetFromReificationOIT reify(
      final NAST origAST, final ConsCell rules,
      final TypeRep resultType,
      final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:core:OriginInfoType");
      // Checked first: asking for any type that cannot unify with OriginInfoType aborts before
      // children are examined.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:core:setFromReificationOIT" + " AST.");
      }
      // For example, an AST with one child gives "expected 0 child(ren), but got 1."
      if (childASTs.length != 0) {
        throw new SilverError("Production " + "silver:core:setFromReificationOIT" + " expected " + 0 + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[0];
      // Passes only when annotationNames is empty, because the expected list has length zero.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production " + "silver:core:setFromReificationOIT" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      return new PsetFromReificationOIT();
    }

    @Override
    public PsetFromReificationOIT constructDirect(
      final Object[] children, final Object[] annos) {
      int i = 0;
      i = 0;
      // Returns a new instance without reading children or annos, since the production takes
      // neither.
      return new PsetFromReificationOIT();
    }

    @Override
    public String getName() {
      return "silver:core:setFromReificationOIT";
    }

    @Override
    public RTTIManager.Nonterminalton<NOriginInfoType> getNonterminalton() {
      return NOriginInfoType.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // The empty right side of "::=" records that the production takes no children.
      return "(silver:core:OriginInfoType ::= )";
    }

    @Override
    public int getChildCount() {
      return 0;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() { return occurs_inh; }

    @Override
    public String[] getChildNames() {
      return childNames;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PsetFromReificationOIT> getProdleton() { return prodleton; }

  public static final NodeFactory<NOriginInfoType> factory = new Factory();

  public static final class Factory extends NodeFactory<NOriginInfoType> {
    public Factory()
    {
      super();
    }

    @Override
    public final NOriginInfoType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Unlike reify and constructDirect, which allocate, this returns the shared singleton
      // whatever context, children or annotations are passed.
      return singleton;
    }

    /**
     * A zero-arity function type whose result is OriginInfoType.
     */
    @Override
    public final AppTypeRep getType() { return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new BaseTypeRep("silver:core:OriginInfoType")); }

    @Override
    public final String toString() { return "silver:core:setFromReificationOIT"; }
  }
}
