/*
 * Represents one node of the eitherT production of EitherT. The node wraps a single child, x,
 * which may still be an unevaluated thunk, and defines one synthesized attribute, run, that
 * returns that child unchanged. Static tables indexed by attribute numbers from Init hold the
 * attribute definitions: initProductionAttributeDefinitions fills them and the accessor overrides
 * read them. getType derives the node's type by unifying the child's runtime type with m<Either<e
 * a>>. Prodleton rebuilds a node from an AST after checking its type, arity and annotations, and
 * Factory builds one from a positional argument array.
 */
package silver.core;

import common.NodeFactory;
import common.exceptions.SilverException;

public final class PeitherT extends NEitherT {
  /**
   * Index of child x, matching case 0 in the switch-based child accessors below.
   */
  public static final int i_x = 0;
  public static final String[] childNames = { "x" };

  public static final String[] childTypes = { null, };

  /**
   * Each local-attribute table below is sized by this count, so key-based lookups accept only keys
   * from 0 to num_local_attrs - 1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_eitherT;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Slots are indexed by Init attribute numbers. Only the run slot is filled, by
   * initProductionAttributeDefinitions, and getSynthesized returns any other slot as it stands.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NEitherT.num_syn_attrs];

  // Inherited attribute definitions
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];

  // Local attribute definitions
  public static final boolean[] localDecorable = new boolean[num_local_attrs];

  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];

  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  
  public static final int[] childInhContextTypeVars = new int[] { -1, };

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Holds either a finished value or a thunk until getChild_x first forces it.
 */
private Object child_x;
  /**
   * Only c_x is kept from the arguments. The shorter constructors forward here with a null origin,
   * a false flag, or both.
   */
  public PeitherT(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_x) {
    

    
    child_x = c_x;

    
  }

  public PeitherT(final NOriginInfo origin, final Object c_x) {
    this(origin, false, c_x);
  }

  public PeitherT(final boolean isUniqueInvocation, final Object c_x) {
    this(null, isUniqueInvocation, c_x);
  }

  public PeitherT(final Object c_x) {
    this(null, c_x);
  }

  /**
   * Demands the stored value and writes the result back into child_x. Later calls therefore skip
   * evaluation, and getChildLazy afterwards sees the forced value.
   */
  public final Object getChild_x() {
    final Object result = common.Util.demand(child_x);
    child_x = result;
    return result;
  }

  @Override
  public final PeitherT updateAnnos(final Object[] annos) {
    // Assertions require a non-unique node. A null array returns this same node; otherwise the
    // production has no annotations, so the array must be empty and a copy sharing the stored
    // child_x, possibly still lazy, is built.
    assert !isUnique;
    if (annos == null) { return this; }
    // No annotations
    assert annos.length == 0;
    return new PeitherT(child_x);
  }

  @Override
  public String getNameOfChild(final int index) {
    switch (index) {
      case 0: return "x";
      default: return null;
    }
  }

  /**
   * The child is not decorable for any index, including out-of-range ones.
   */
  @Override
  public boolean isChildDecorable(final int index) {
    switch (index) {
      case 0: return false;
      default:
        return false;
    }
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_x();
      default: return null;
    }
  }

  /**
   * Unlike getChild, this returns the stored slot without forcing it.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_x;
      default: return null;
    }
  }

  /**
   * There are no decoration sites, so every index yields null.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * The index is not range-checked, so a value outside NEitherT.num_syn_attrs throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:core:eitherT";
  }

  @Override
  public final common.TypeRep getType() {
    // These three fresh variables play the roles of m (670), e (671) and a (672) in the signature
    // EitherT<e m a> ::= m<Either<e a>>.
    final common.VarTypeRep freshTypeVar_670 = new common.VarTypeRep();
    final common.VarTypeRep freshTypeVar_671 = new common.VarTypeRep();
    final common.VarTypeRep freshTypeVar_672 = new common.VarTypeRep();
    
    try {
      // Forces child x, then binds the variables against its type. For a child of type m<Either<e
      // a>>, 670 binds m, 671 binds e and 672 binds a.
      if (!common.TypeRep.unify(new common.AppTypeRep(freshTypeVar_670, new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), freshTypeVar_671), freshTypeVar_672)), common.Reflection.getType(getChild_x()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      // A SilverException raised while forcing or unifying is rewrapped with the production and
      // child name, to locate the failure.
      throw new common.exceptions.TraceException("While constructing type of child 'x' of production 'silver:core:eitherT'", e);
    }
    

    // Applies e (671) before m (670) so that the result reads EitherT<e m a>, in the reverse order
    // from their position in the child type.
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:EitherT"), freshTypeVar_671), freshTypeVar_670), freshTypeVar_672);
  }

  /**
   * Until this runs, the run slot of synthesizedAttributes stays null.
   */
  static void initProductionAttributeDefinitions() {
    // synthesized

    synthesizedAttributes[Init.silver_core_run__ON__silver_core_EitherT] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Returns child 0 undecorated, so run of eitherT(x) is x itself.
        return context.childAsIs(0);
      }

      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new common.StringCatter("../grammars/silver/core/Either.sv"), Integer.valueOf(115), Integer.valueOf(2), Integer.valueOf(115), Integer.valueOf(14), Integer.valueOf(2858), Integer.valueOf(2870));
      }
    };
  }

  public static final common.RTTIManager.Prodleton<PeitherT> prodleton = new Prodleton();

  public static final class Prodleton extends common.RTTIManager.Prodleton<PeitherT> { 
    public Prodleton() {
      super();
    }

    /**
     * Checks run in order: the result type must unify with EitherT<e m a>, there must be exactly
     * one child, and there must be no annotations. The child is then reified against m<Either<e
     * a>>, reusing the same fresh variables so that bindings from resultType constrain the child's
     * type.
     */
    @Override
    public PeitherT reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;

      final common.VarTypeRep freshTypeVar_670 = new common.VarTypeRep();
      final common.VarTypeRep freshTypeVar_671 = new common.VarTypeRep();
      final common.VarTypeRep freshTypeVar_672 = new common.VarTypeRep();
      final common.TypeRep givenType = new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:EitherT"), freshTypeVar_671), freshTypeVar_670), freshTypeVar_672);
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:eitherT AST.");
      }

      if (childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:core:eitherT expected 1 child(ren), but got " + childASTs.length + ".");
      }
      
      final String[] expectedAnnotationNames = new String[] {  };
      // Arrays.equals against an empty array passes only an empty name array.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:core:eitherT expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      
      

      Object c_x = null;
      try {
        c_x = common.Reflection.reify(rules, new common.AppTypeRep(freshTypeVar_670, new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), freshTypeVar_671), freshTypeVar_672)), childASTs[0]);
      } catch (SilverException e) {
        // The failure is rewrapped with the production name, the child name, the child count (1)
        // and the child index (0).
        throw new common.exceptions.ChildReifyTraceException("silver:core:eitherT", "x", 1, 0, e);
      }

      final PeitherT result = new PeitherT(c_x);
      return result;
    }

    @Override
    public PeitherT constructDirect(final Object[] children, final Object[] annos) {
      // Reads x from children[0]; annos is not read.
      int counter = 0;
      final Object c_x = children[counter];
      counter++;
      counter = 0;
      return new PeitherT(c_x);
    }

    @Override
    public String getName() {
      return "silver:core:eitherT";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NEitherT> getNonterminalton() {
      return NEitherT.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "(silver:core:EitherT<e m a> ::= m<silver:core:Either<e a>>)";
    }

    @Override
    public int getChildCount() {
      return 1;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildNames() {
      return childNames;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<PeitherT> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<silver.core.NEitherT> factory = new Factory();

  // Factory for a production
  public static final class Factory extends NodeFactory<silver.core.NEitherT> { 
    public Factory() { super(); }
    @Override
    public final silver.core.NEitherT invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return new silver.core.PeitherT(false, children[0]);
    }
    @Override
    public final common.AppTypeRep getType() {
      final common.VarTypeRep freshTypeVar_670 = new common.VarTypeRep();
      final common.VarTypeRep freshTypeVar_671 = new common.VarTypeRep();
      final common.VarTypeRep freshTypeVar_672 = new common.VarTypeRep();
      // The type of a one-argument function from m<Either<e a>> to EitherT<e m a>, with fresh
      // variables on each call.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), new common.AppTypeRep(freshTypeVar_670, new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), freshTypeVar_671), freshTypeVar_672))), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:EitherT"), freshTypeVar_671), freshTypeVar_670), freshTypeVar_672));
    }
    @Override
    public final String toString() { return "silver:core:eitherT"; }
  }

}
