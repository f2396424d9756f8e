/*
 * Represents one node of the RandomGen nonterminal built from two child generators, whose type
 * ties the second child's element type to the first child's function type, and supplies the
 * runtime's reflective hooks for it. Children are stored unevaluated and are forced on first
 * access through the typed getters, which cache the forced value. getType rebuilds the node's
 * polymorphic type by unifying fresh type variables against the children's actual types. The
 * nested Prodleton rebuilds a node from AST children under a requested result type, and Factory
 * builds one from a positional array. The static attribute tables are shared by every instance and
 * sized from counts held in Init.
 */
package silver.core;

import common.NodeFactory;
import common.RTTIManager;

public final class PapRandomGen extends silver.core.NRandomGen {
  /**
   * Child slot indices used by the index-based accessors: _G_1 is slot 0 and _G_0 is slot 1,
   * matching the order of childNames and of the constructor arguments.
   */
  public static final int i__G_1 = 0;
  public static final int i__G_0 = 1;
  public static final String[] childNames = { "_G_1", "_G_0" };
  public static final String[] childTypes = { null, null };
  
  /**
   * Every local table below has one entry per local attribute, and the keys passed to getLocal and
   * its siblings index them.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_apRandomGen;
  public static final String[] occurs_local = new String[num_local_attrs];
  
  /**
   * Shared table of synthesized equations indexed by the nonterminal's attribute numbers;
   * initProductionAttributeDefinitions installs none here, so each slot stays null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.core.NRandomGen.num_syn_attrs];
  
  /**
   * One row per child slot; each row starts null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  
  public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
    /* Children */
  private Object child__G_1; // RandomGen<(a ::= b)>
  /**
   * Each child field holds either a lazy thunk or the already-forced value; the getters replace
   * the thunk with its result after the first demand.
   */
  private Object child__G_0; // RandomGen<b>
  /* Constructor */
  public PapRandomGen(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_1, final Object c__G_0) {
    super();
    this.child__G_1 = c__G_1;this.child__G_0 = c__G_0;
  }
  /**
   * These convenience constructors fill in false for uniqueness and null for origin, and all end
   * in the four-argument form.
   */
  public PapRandomGen(final NOriginInfo origin, final Object c__G_1, final Object c__G_0) { this(origin, false, c__G_1, c__G_0);}
  public PapRandomGen(final boolean isUniqueInvocation, final Object c__G_1, final Object c__G_0) { this(null, isUniqueInvocation, c__G_1, c__G_0);}
  public PapRandomGen(final Object c__G_1, final Object c__G_0) { this(null, c__G_1, c__G_0); }
  /* Access Child */
  public final silver.core.NRandomGen getChild__G_1() {
    // Writing the forced result back means later calls and getChildLazy see the evaluated
    // generator instead of re-running the thunk; the cast throws ClassCastException if the forced
    // value is not a RandomGen node.
    final silver.core.NRandomGen result = (silver.core.NRandomGen)common.Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  public final silver.core.NRandomGen getChild__G_0() {
    final silver.core.NRandomGen result = (silver.core.NRandomGen)common.Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  /* Annotation Update */
  @Override
  public final PapRandomGen updateAnnos(final Object[] annos) {
    // Only valid on nodes not marked unique. Null means no change, so the same node is returned;
    // otherwise only an empty array is accepted, and a fresh node is built from the current,
    // possibly still lazy, children.
    assert !isUnique;
    if (annos == null) return this;
    assert annos.length == 0;
    return new PapRandomGen(child__G_1, child__G_0);
  }
  @Override public String getNameOfChild(final int index) {
    switch(index) {
      case i__G_1: return "_G_1";
      case i__G_0: return "_G_0";
      default: return null;
    }
  }
  /**
   * Neither child is decorable, and unknown indices also answer false.
   */
  @Override public boolean isChildDecorable(final int index) {
    switch(index) {
      case i__G_1: return false;
      case i__G_0: return false;
      default: return false;
    }
  }
  /**
   * Returns the forced child, so calling this evaluates a lazy child; an out-of-range index gives
   * null rather than an exception.
   */
  @Override public Object getChild(final int index) {
    switch(index) {
      case i__G_1: return getChild__G_1();
      case i__G_0: return getChild__G_0();
      default: return null;
    }
  }
  /**
   * Returns whatever is stored, thunk or value, without forcing it.
   */
  @Override public Object getChildLazy(final int index) {
    switch(index) {
      case i__G_1: return child__G_1;
      case i__G_0: return child__G_0;
      default: return null;
    }
  }
  /**
   * No child has a decoration site, so every index yields null.
   */
  @Override public common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  @Override public final int getNumberOfChildren() {
    return 2;
  }
  /**
   * This and the accessors below index the shared static tables directly, so an out-of-range key
   * throws ArrayIndexOutOfBoundsException.
   */
  @Override public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }
  @Override public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  @Override public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override
  public String getName() { return "silver:core:apRandomGen"; }
  
  @Override
  public final common.TypeRep getType() {
    // Fresh type variables are created on each call, so bindings made by one call never carry into
    // another.
    common.TypeRep tmp1;
    common.TypeRep tmp2;
    
    
      tmp1 = new common.VarTypeRep();
    
      tmp2 = new common.VarTypeRep();
    
    try {
      // Unifying child _G_1 first binds tmp1 to the function type's first argument and tmp2 to its
      // second. Both children are forced by the getChild calls in this method.
      if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), tmp1), tmp2)), common.Reflection.getType(getChild__G_1())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      // Any failure, including the internal error thrown just above, is wrapped with the child and
      // production names so the trace shows where type reconstruction broke.
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:core:apRandomGen'", e);
    }
    try {
      // The second child must be a RandomGen over tmp1, so a mismatch between the function's first
      // type argument and this generator's element type is reported here.
      if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), tmp1), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:core:apRandomGen'", e);
    }
    // For example, if _G_1 generates (String ::= Integer), tmp1 binds Integer, _G_0 must be
    // RandomGen<Integer>, and the result is RandomGen<String>.
    return new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), tmp2);
  }
  
  static void initProductionAttributeDefinitions() {
    
  }
  
  public static final RTTIManager.Prodleton<PapRandomGen> prodleton = new Prodleton();
  
  public static final class Prodleton extends RTTIManager.Prodleton<PapRandomGen> {
    public Prodleton() {}
    
    public PapRandomGen reify(final NAST origAST,
                          final common.ConsCell rules,
                          final common.TypeRep resultType,
                          final NAST[] childASTs,
                          final String[] annotationNames,
                          final NAST[] annotationASTs) {
      // Annotation names and ASTs are paired by position, so their lengths must agree.
      assert annotationNames.length == annotationASTs.length;
      final common.TypeRep tmp_1;
final common.TypeRep tmp_2;

      final common.TypeRep givenType;
      tmp_1 = new common.VarTypeRep();
tmp_2 = new common.VarTypeRep();

      givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), tmp_2);
      // Checking the requested type first binds tmp_2 before any child is reified, so the first
      // child is reified against a function type whose second argument is already fixed.
      if( !common.TypeRep.unify(resultType, givenType) )
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:apRandomGen AST.");
      
      // Exactly two child ASTs are accepted, and only an empty annotation list matches.
      if( childASTs.length != 2 )
        throw new common.exceptions.SilverError("Production silver:core:apRandomGen expected 2 child(ren), but got " + childASTs.length + ".");
      
      {
        final String[] expectedAnnotationNames = {  };
        if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:core:apRandomGen expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object c__G_1 = null;
      try {
        // Reifying the first child can fix tmp_1. The second child is then reified as
        // RandomGen<tmp_1>, so the two children must agree on that type.
        c__G_1 = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), tmp_1), tmp_2)), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        // The failure is rethrown with the production name, child name, child count and the
        // child's index.
        throw new common.exceptions.ChildReifyTraceException("silver:core:apRandomGen", "_G_1", 2, 0, e);
      }
      
      Object c__G_0 = null;
      try {
        c__G_0 = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), tmp_1), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:core:apRandomGen", "_G_0", 2, 1, e);
      }
      
      
      return new PapRandomGen(c__G_1, c__G_0);
    }
    /**
     * Takes the children by position and ignores annos; the array needs at least two entries.
     */
    public PapRandomGen constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c__G_1 = children[counter]; counter++;
      Object c__G_0 = children[counter]; counter++;
      counter = 0;
      return new PapRandomGen(c__G_1, c__G_0);
    }
    @Override
    public String getName() { return "silver:core:apRandomGen"; }
    
    @Override
    public RTTIManager.Nonterminalton<silver.core.NRandomGen> getNonterminalton() { return silver.core.NRandomGen.nonterminalton; }
    
    @Override
    public String getTypeUnparse() { return
      "(silver:core:RandomGen<a> ::= silver:core:RandomGen<(a ::= b)> silver:core:RandomGen<b>)"; }
    
    @Override
    public int getChildCount() { return 2; }
    @Override
    public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return occurs_inh; }
    @Override
    public String[] getChildNames() { return childNames; }
    @Override
    public String[] getChildTypes() { return childTypes; }
    @Override
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
    
  }
  @Override
  public RTTIManager.Prodleton<PapRandomGen> getProdleton() { return prodleton; }
  
  public static final NodeFactory<silver.core.NRandomGen> factory = new Factory();
  /**
   * Builds nodes from a positional argument array, ignoring the origin context and annotations and
   * always passing false for uniqueness.
   */
  public static final class Factory extends NodeFactory<NRandomGen> {
    public Factory() {}
    @Override
    public final NRandomGen invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PapRandomGen(false, children[0], children[1]);
    }
    @Override
    public final common.AppTypeRep getType() {
      final common.TypeRep tmp_1 = new common.VarTypeRep();
final common.TypeRep tmp_2 = new common.VarTypeRep();

      // Curried constructor type: a two-parameter function applied to RandomGen of the function
      // type, then to RandomGen<tmp_1>, yielding RandomGen<tmp_2>.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), tmp_1), tmp_2))), new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), tmp_1)), new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), tmp_2));
    }
    @Override
    public final String toString() { return "silver:core:apRandomGen"; }
  }
}
