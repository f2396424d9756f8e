/*
 * Represents a tree node of type RandomGen<Integer> that holds two Integer children and no
 * annotations. The children are stored exactly as given, possibly unevaluated. The typed getters
 * force them and keep the result in place of the original. Per-production attribute tables are
 * static, so every instance shares them, and the instance accessors only index into them.
 * Prodleton rebuilds a node either from AST children, after checking the requested type, the child
 * count and the annotations, or from a plain child array. Factory builds one from a positional
 * argument array.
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

public final class PrandomRangeInteger extends NRandomGen {
  /**
   * Child slot numbers: _G_1 is slot 0 and _G_0 is slot 1, which matches the order of childNames
   * and the AST child order used by reify.
   */
  public static final int i__G_1 = 0;
  public static final int i__G_0 = 1;
  public static final String[] childNames = new String[]{"_G_1", "_G_0"};
  public static final String[] childTypes = new String[]{null, null};
  /**
   * Every array sized by num_local_attrs is static and shared by all instances. Its entries start
   * out null or false and are not filled in this class.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_randomRangeInteger;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NRandomGen.num_syn_attrs];
  /**
   * One row per child, so valid keys are 0 and 1. The rows themselves start as null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  // Child values
  private Object child__G_1;
  private Object child__G_0;
  // Constructor
  public PrandomRangeInteger(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_1, final Object c__G_0) {
    
    
    child__G_1 = c__G_1;
    child__G_0 = c__G_0;
  }
  // Constructor for a non-unique invocation.
  public PrandomRangeInteger(final NOriginInfo origin, final Object c__G_1, final Object c__G_0) {
    this(origin, false, c__G_1, c__G_0);
  }
  // Constructor without origin info.
  public PrandomRangeInteger(final boolean isUnique, final Object c__G_1, final Object c__G_0) {
    this(null, isUnique, c__G_1, c__G_0);
  }
  // Constructor without origin info, for a non-unique invocation.
  public PrandomRangeInteger(final Object c__G_1, final Object c__G_0) {
    this(null, c__G_1, c__G_0);
  }
  
  public final Integer getChild__G_1() {
    // Util.demand forces the stored child, and the cast fails with ClassCastException if the
    // result is not an Integer. Storing it back means later calls skip the demand.
    Integer result = (Integer) Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  
  public final Integer getChild__G_0() {
    Integer result = (Integer) Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }
  
  public final PrandomRangeInteger updateAnnos(final Object[] annos) {
    // A null annos array returns this same node. Otherwise only an empty array is allowed, since
    // the production takes no annotations, and a fresh node is built over the same child objects,
    // which are still unforced if never demanded.
    assert !isUnique;
    if (annos == null) return this;
    assert annos.length == 0;
    return new PrandomRangeInteger(child__G_1, child__G_0);
  }
  
  public String getNameOfChild(final int index) {
    switch (index) {
      case i__G_1: return "_G_1";
      case i__G_0: return "_G_0";
      default: return null;
    }
  }
  
  public boolean isChildDecorable(final int index) {
    switch (index) {
      case i__G_1: return false;
      case i__G_0: return false;
      // Every index, valid or not, answers false, so no child of this production is decorable.
      default: return false;
    }
  }
  
  public Object getChild(final int index) {
    switch (index) {
      // Unlike getChildLazy below, this forces the child through its typed getter and caches the
      // result. Indices other than 0 and 1 give null.
      case i__G_1: return getChild__G_1();
      case i__G_0: return getChild__G_0();
      default: return null;
    }
  }
  
  public Object getChildLazy(final int index) {
    switch (index) {
      // Returns the stored object without forcing it. This is the Integer itself only if a getter
      // has already run.
      case i__G_1: return child__G_1;
      case i__G_0: return child__G_0;
      default: return null;
    }
  }
  
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      // No child has a decoration site, so every index gives null.
      default: return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 2;
  }
  
  public Lazy getSynthesized(final int index) {
    // These accessors index the static tables directly. An index outside a table's size throws
    // ArrayIndexOutOfBoundsException, and an in-range slot may still be null.
    return synthesizedAttributes[index];
  }
  
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }
  
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  public String getName() {
    return "silver:core:randomRangeInteger";
  }
  
  public final TypeRep getType() {
    // A new type object is built on each call. The head is RandomGen and the argument is Integer.
    return new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new BaseTypeRep("Integer"));
  }
  
  static void initProductionAttributeDefinitions() {
  }
  
  public static final RTTIManager.Prodleton<PrandomRangeInteger> prodleton = new Prodleton();
  
  public static final class Prodleton extends RTTIManager.Prodleton<PrandomRangeInteger> {
    public PrandomRangeInteger reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The checks run in order: type, then child count, then annotations. The first mismatch
      // throws SilverError before any child is reified.
      assert annotationNames.length == annotationASTs.length;
      TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new BaseTypeRep("Integer"));
      // Unification must succeed against RandomGen<Integer>. For example, a resultType of
      // RandomGen<String> cannot unify and raises the error naming both types.
      if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:randomRangeInteger AST.");
      if (childASTs.length != 2) throw new SilverError("Production silver:core:randomRangeInteger expected 2 child(ren), but got " + childASTs.length + ".");
      String[] expectedAnnotationNames = new String[] {};
      // The expected name list is empty, so any annotation name at all makes Arrays.equals fail.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:core:randomRangeInteger expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object c__G_1;
      Object c__G_0;
      try {
        // Each child AST is reified as an Integer. A failure is rethrown naming the child, the
        // total of 2, and its slot: 0 here and 1 for the second child.
        c__G_1 = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[0]);
        c__G_0 = null;
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:core:randomRangeInteger", "_G_1", 2, 0, e);
      }
      try {
        c__G_0 = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:core:randomRangeInteger", "_G_0", 2, 1, e);
      }
      // The result is a non-unique node with no origin, built from the two reified values.
      return new PrandomRangeInteger(c__G_1, c__G_0);
    }
    
    public PrandomRangeInteger constructDirect(final Object[] children, final Object[] annos) {

      // Children are taken positionally: children[0] becomes _G_1 and children[1] becomes _G_0.
      // The array needs at least two entries or indexing throws.
      int counter = 0;
      final Object c__G_1 = children[counter];
      counter++;
      final Object c__G_0 = children[counter];
      counter++;
      counter = 0;
      return new PrandomRangeInteger(c__G_1, c__G_0);
    }
    
    public String getName() {
      return "silver:core:randomRangeInteger";
    }
    
    public RTTIManager.Nonterminalton<NRandomGen> getNonterminalton() {
      return NRandomGen.nonterminalton;
    }
    
    public String getTypeUnparse() {
      // Textual signature: two Integer arguments produce a RandomGen<Integer>.
      return "(silver:core:RandomGen<Integer> ::= Integer Integer)";
    }
    
    public int getChildCount() {
      return 2;
    }
    
    public int getAnnoCount() {
      return 0;
    }
    
    public String[] getOccursInh() {
      return occurs_inh;
    }
    
    public String[] getChildNames() {
      return childNames;
    }
    
    public String[] getChildTypes() {
      return childTypes;
    }
    
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
    
  }
  
  public RTTIManager.Prodleton<PrandomRangeInteger> getProdleton() {
    return prodleton;
  }
  
  public static final NodeFactory<NRandomGen> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NRandomGen> {
    public final NRandomGen invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Always builds a new non-unique node from the first two arguments, with no origin.
      return new PrandomRangeInteger(false, children[0], children[1]);
    }
    
    public final AppTypeRep getType() {
      // The curried function type is a two-parameter function applied to Integer, then Integer,
      // with result RandomGen<Integer>.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new BaseTypeRep("Integer")));
    }
    
    public final String toString() {
      return "silver:core:randomRangeInteger";
    }
    
  }
  
}
