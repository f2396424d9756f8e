/*
 * Defines a random-generator node that chains a generator of some type a with a function from a to
 * a generator of type b, giving a generator of type b. Each child is held as either an unforced
 * value or a forced one, and its getter forces it and keeps the result. getType builds the node's
 * type by unifying fresh type variables against the runtime types of both children, first _G_1 and
 * then _G_0. The nested Prodleton rebuilds nodes from ASTs or from child arrays, and Factory
 * builds them from a function-style call with two children. The attribute tables are static, so
 * every node of this production shares them.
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
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

public final class PbindRandomGen extends NRandomGen {
  
  @Override
  public RTTIManager.Prodleton<PbindRandomGen> getProdleton() { return prodleton; }
  
  /* CHILDREN */
  public static final int i__G_1 = 0;
  public static final int i__G_0 = 1;
  
  public static final String[] childNames = { "_G_1", "_G_0"
  };
  public static final String[] childTypes = { null, null
  };
  
  /**
   * Sizes each per-local array below, and all of them are indexed by the same local key.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_bindRandomGen;
  public static final String[] occurs_local = new String[num_local_attrs];
  
  public static final Lazy[] synthesizedAttributes = new Lazy[NRandomGen.num_syn_attrs];
  /**
   * One inherited-attribute array for each of the two children, indexed by child position.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Each field holds either the value as passed in or, after its getter has run, the forced
   * result, which replaces it so later reads skip the demand.
   */
  private Object child__G_1;
  private Object child__G_0;
  
  public PbindRandomGen(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_1, final Object c__G_0) {
    super();
    child__G_1 = c__G_1;
    child__G_0 = c__G_0;
  }
  public PbindRandomGen(final NOriginInfo origin, final Object c__G_1, final Object c__G_0) {
    this(origin, false, c__G_1, c__G_0);
  }
  public PbindRandomGen(final boolean isUniqueInvocation, final Object c__G_1, final Object c__G_0) {
    this(null, isUniqueInvocation, c__G_1, c__G_0);
  }
  public PbindRandomGen(final Object c__G_1, final Object c__G_0) {
    this(null, c__G_1, c__G_0);
  }
  
  /* CHILD ACCESS */
  public final NRandomGen getChild__G_1() {
    // Util.demand forces a possibly-lazy value, and storing the result back means getChildLazy
    // then returns the forced value too.
    final NRandomGen result = (NRandomGen)Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  
  public final NodeFactory<NRandomGen> getChild__G_0() {
    final NodeFactory<NRandomGen> result = (NodeFactory<NRandomGen>)Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  
  /* CHILD MUTATION */
  @Override
  @SuppressWarnings({"unchecked", "cast"})
  public final PbindRandomGen updateAnnos(final Object[] annos) {
    // A null array returns this node unchanged; otherwise a new node is built over the same stored
    // child values, since this production takes zero annotations.
    assert(!isUnique);
    if (annos == null) return this;
    assert(annos.length == /*numAnnotations*/0);
    return new PbindRandomGen(
      this.child__G_1,
        this.child__G_0
      );
  }
  
  @Override
  public String getNameOfChild(final int index) {
    // Any index other than 0 or 1 returns null rather than throwing.
    switch(index) {
      case i__G_1:
        return "_G_1";
      case i__G_0:
        return "_G_0";
      default: return null;
    }
  }
  
  @Override
  public boolean isChildDecorable(final int index) {
    // No child of this production is decorable, so every index gives false.
    switch(index) {
      default: return false;
    }
  }
  
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i__G_1:
        return getChild__G_1();
      case i__G_0:
        return getChild__G_0();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i__G_1:
        return child__G_1;
      case i__G_0:
        return child__G_0;
      default: return null;
    }
  }
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  
  @Override
  public Lazy getSynthesized(final int index) {
    // Reads from the static table, so the returned Lazy is the same for every node of this
    // production.
    return synthesizedAttributes[index];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public Lazy getLocalDecSite(final int key) {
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
    return "silver:core:bindRandomGen";
  }
  
  @Override
  public final TypeRep getType() {
      // Fresh variables on each call keep bindings made for one node from leaking into another.
      final VarTypeRep typeVarA = new VarTypeRep();
      final VarTypeRep typeVarB = new VarTypeRep();
    try {
      // Forces _G_1 and binds typeVarA to its element type; for example, a RandomGen<Integer>
      // child binds typeVarA to Integer.
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), typeVarA), Reflection.getType(getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:core:bindRandomGen'", e);
    }
    try {
      // Must run after the _G_1 step so typeVarA is already bound; for example, a function from
      // Integer to RandomGen<String> binds typeVarB to String, and the result is
      // RandomGen<String>.
      if (!TypeRep.unify((new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), typeVarA), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), typeVarB))), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:core:bindRandomGen'", e);
    }
    return new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), typeVarB);
  }
  
  static void initProductionAttributeDefinitions() {
    
  }
  
  public static final RTTIManager.Prodleton<PbindRandomGen> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PbindRandomGen> {
    public Prodleton() {
      super();
    }
    
    /* CHILD REIFICATION */
    @Override
    @SuppressWarnings({"unchecked", "cast"})
    public PbindRandomGen reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Unifying resultType with RandomGen<b> first binds typeVarB from what the caller expects,
      // before any child is reified.
      assert(annotationNames.length == annotationASTs.length);
      final VarTypeRep typeVarA = new VarTypeRep();
      final VarTypeRep typeVarB = new VarTypeRep();
      final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), typeVarB);
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:bindRandomGen AST.");
      }
      // Checked before childASTs[0] and childASTs[1] are read, so a wrong count gives a
      // SilverError instead of an index exception.
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:core:bindRandomGen expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[0];
      // The expected list is empty, so any supplied annotation name fails this check.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError(
              "Production silver:core:bindRandomGen expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(
              annotationNames, "none") + ".");
      }
      Object c__G_1 = null;
      Object c__G_0 = null;
      try {
        // _G_1 is reified first so that typeVarA is bound by its type before it constrains the
        // expected type of _G_0.
        c__G_1 = Reflection.reify(rules, (new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), typeVarA)), childASTs[0]);
      } catch(SilverException e) {
        // Arguments are the production name, the child name, the child count (2) and this child's
        // index (0).
        throw new ChildReifyTraceException("silver:core:bindRandomGen", "_G_1", 2, 0, e);
      }
      try {
        // The expected type is a one-argument function from a to RandomGen<b>, with both variables
        // possibly already bound by the steps above.
        c__G_0 = Reflection.reify(rules, (new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), typeVarA), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), typeVarB))), childASTs[1]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:core:bindRandomGen", "_G_0", 2, 1, e);
      }
      return new PbindRandomGen(c__G_1, c__G_0);
    }
    
    @Override
    public PbindRandomGen constructDirect(final Object[] children, final Object[] annos) {
      // Children are read positionally, children[0] as _G_1 and children[1] as _G_0; annos is not
      // read.
      int counter = 0;
      final Object c__G_1 = children[counter];
      counter ++;
      final Object c__G_0 = children[counter];
      counter ++;
      
      counter = 0;
      return new PbindRandomGen(c__G_1, c__G_0);
    }
    
    @Override
    public String getName() {
      return "silver:core:bindRandomGen";
    }
    
    @Override
    public RTTIManager.Nonterminalton<NRandomGen> getNonterminalton() {
      return NRandomGen.nonterminalton;
    }
    
    @Override
    public String getTypeUnparse() {
      // Human-readable form of the production's type, returned as fixed text rather than built
      // from TypeRep values.
      return "(silver:core:RandomGen<a> ::= silver:core:RandomGen<b> (silver:core:RandomGen<a> ::= b))";
    }
    
    @Override
    public int getChildCount() {
      return 2;
    }
    
    @Override
    public int getAnnoCount() {
      return 0;
    }
    
    public String[] getOccursInh() {
      return PbindRandomGen.occurs_inh;
    }
    
    @Override
    public String[] getChildNames() {
      return PbindRandomGen.childNames;
    }
    
    @Override
    public String[] getChildTypes() {
      return PbindRandomGen.childTypes;
    }
    
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PbindRandomGen.childInheritedAttributes;
    }
    
  }
  
  public static final NodeFactory<NRandomGen> factory = new Factory();
  public static final class Factory extends NodeFactory<NRandomGen> {
    public Factory() { super(); }
    
    @Override
    public final NRandomGen invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are taken positionally in the same order as the constructor, and originCtx and
      // annotations are not passed on.
      return new PbindRandomGen(false, children[0], children[1]);
    }
    
    @Override
    public final AppTypeRep getType() {
      // Describes the production as a two-argument function taking RandomGen<a> and a function
      // from a to RandomGen<b>, returning RandomGen<b>; fresh variables are made on each call.
      final VarTypeRep typeVarA = new VarTypeRep();
      final VarTypeRep typeVarB = new VarTypeRep();
      return (new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), typeVarA)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), typeVarA), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), typeVarB))), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), typeVarB)));
    }
    
    @Override
    public final String toString() {
      return "silver:core:bindRandomGen";
    }
  }
}
