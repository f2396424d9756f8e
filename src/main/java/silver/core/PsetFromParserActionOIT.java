/*
 * Represents the origin-info production silver:core:setFromParserActionOIT, a subclass of
 * NOriginInfoType that takes no children and no annotations. Its attribute tables are static
 * arrays sized from a count kept in Init, and the instance accessors index straight into those
 * tables. Every child accessor falls through to a default of null or false. Instances come from
 * three routes: Factory.invoke returns the shared singleton, while the Prodleton's reify and
 * constructDirect build fresh objects, and reify does so only after it checks the expected type,
 * the child count and the annotation names.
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

public final class PsetFromParserActionOIT extends NOriginInfoType {
  public final static String[] childNames = {
  };
  public final static String[] childTypes = {
  };
  /**
   * Java initializes static fields in textual order, and this value is not a compile-time
   * constant, so it must stay above the arrays sized from it; moved below them, those arrays would
   * all be allocated with length 0.
   */
  public final static int num_local_attrs = Init.count_local__ON__silver_core_setFromParserActionOIT;
  public final static String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by num_syn_attrs, which this class does not declare and so takes from its superclass;
   * getSynthesized indexes this array directly.
   */
  public final static Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Empty because the production has no children, so getChildInheritedAttributes throws
   * ArrayIndexOutOfBoundsException for every key, including 0.
   */
  public final static Lazy[][] childInheritedAttributes = {
  };
  public final static boolean[] localDecorable = new boolean[num_local_attrs];
  public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
  public final static Lazy[] localDecSites = new Lazy[num_local_attrs];
  public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public final static int[] childInhContextTypeVars = {
  };
  public final static int[] localInhContextTypeVars = new int[num_local_attrs];
  // End of static members
  // Start of instance members
  
  public PsetFromParserActionOIT(final NOriginInfo origin, final boolean isUnique) {
    
  }
  
  /**
   * The shorter constructors all chain into the two-argument one, passing null for the origin and
   * false for isUnique when those are left out.
   */
  public PsetFromParserActionOIT(final NOriginInfo origin) {
    this(origin, false);
  }
  
  public PsetFromParserActionOIT(final boolean isUnique) {
    this(null, isUnique);
  }
  
  public PsetFromParserActionOIT() {
    this(null);
  }
  
  /**
   * Shared instance returned by Factory.invoke; it is declared after the static tables, so those
   * already exist when it is built.
   */
  public static final PsetFromParserActionOIT singleton = new PsetFromParserActionOIT();
  
  
  
  @Override
  public final PsetFromParserActionOIT updateAnnos(final Object[] newAnnos) {
    // Annotations must not be updated on a unique node; this check only runs when assertions are
    // enabled.
    assert(!isUnique);
    // A null array means no change and returns this same object; a non-null array must be empty,
    // and then a new instance is returned rather than this one or the singleton.
    if (newAnnos == null) {
      return this;
    } else {
      final int num = newAnnos.length;
      assert(num == 0);
      return new PsetFromParserActionOIT();
    }
  }
  
  @Override
  public String getNameOfChild(final int index) {
    // There is only a default branch, so any index, even 0, yields null because there is no child
    // to name.
    switch(index) {
      default : return null;
    }
  }
  
  @Override
  public boolean isChildDecorable(final int index) {
    switch(index) {
      default : return false;
    }
  }
  
  @Override
  public Object getChild(final int index) {
    switch(index) {
      default : return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      default : return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default : return null;
    }
  }

  /**
   * Always 0, in line with getChildCount and the empty childNames and childTypes arrays.
   */
  @Override
  public final int getNumberOfChildren() {
    return 0;
  }

  
  /**
   * These accessors index the static tables with no bounds check, so a key outside 0 to
   * num_local_attrs - 1, or outside the synthesized range, throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public Lazy getSynthesized(final int index) {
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
  	return "silver:core:setFromParserActionOIT";
  }
  
  /**
   * Builds a new BaseTypeRep on each call; the result type is the nonterminal OriginInfoType.
   */
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:core:OriginInfoType");
  }
  
  static void initProductionAttributeDefinitions() {
    
  }
  
  @Override
  public RTTIManager.Prodleton<PsetFromParserActionOIT> getProdleton() { return prodleton; }
  public static final RTTIManager.Prodleton<PsetFromParserActionOIT> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PsetFromParserActionOIT> {
    @Override
    public PsetFromParserActionOIT reify(final NAST origAST,
                                     final ConsCell cons,
                                     final TypeRep expectType, final NAST[] children,
                                     final String[] annotationNames, final NAST[] annotationValues) {
      // Annotation names and values arrive as parallel arrays and must have equal length.
      assert(annotationNames.length == annotationValues.length);
      TypeRep expectedType = new BaseTypeRep("silver:core:OriginInfoType");
      // When the caller expected any type that does not unify with OriginInfoType, reify stops
      // here with a SilverError that names both types and this production.
      if (!TypeRep.unify(expectType, expectedType))
	  throw new SilverError("reify is constructing " + expectType.toString() + ", but found " + expectedType.toString() + " production silver:core:setFromParserActionOIT AST.");
      // Any child is rejected; for example, an AST with one child gives "expected 0 child(ren),
      // but got 1."
      if (children.length != 0) {
        throw new SilverError("Production silver:core:setFromParserActionOIT expected 0 child(ren), but got " + children.length + ".");
      }
      String[] namesArray = {
      };
      // Arrays.equals against the empty namesArray passes only when annotationNames is also empty,
      // so any annotation name at all raises the error.
      if (!Arrays.equals(annotationNames, namesArray)) {
        throw new SilverError("Production silver:core:setFromParserActionOIT expected " + Util.namesToString(namesArray, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      
      // Once all checks pass, origAST and cons play no part in the result.
      return new PsetFromParserActionOIT();
    }
    
    /**
     * Skips every check that reify makes, ignores both arguments and returns a fresh instance.
     */
    @Override
    public PsetFromParserActionOIT constructDirect(final Object[] children,
                                               final Object[] annotations) {
      int counter = 0;
      return new PsetFromParserActionOIT();
    }
    
    @Override
    public String getName() {
      return "silver:core:setFromParserActionOIT";
    }
    
    @Override
    public RTTIManager.Nonterminalton<NOriginInfoType> getNonterminalton() { return NOriginInfoType.nonterminalton; }
    
	/**
	 * Unparsed signature of a production with no parameters that yields OriginInfoType.
	 */
	@Override
	public String getTypeUnparse() {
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
	public String[] getChildNames() { return childNames; }
    
    @Override
	public String[] getChildTypes() { return childTypes; }
    
    @Override
	public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  public static final NodeFactory<NOriginInfoType> factory = new Factory();
  public static final class Factory extends NodeFactory<NOriginInfoType> {
    /**
     * Ignores the context, children and annotations and returns the shared singleton, so repeated
     * calls give the same object, unlike constructDirect.
     */
    @Override
    public final NOriginInfoType invoke(final OriginContext context, final Object[] children,
                                        final Object[] annotations) {
      return PsetFromParserActionOIT.singleton;
    }
    
    /**
     * Builds a function type with arity 0 and an empty parameter-name array, whose result is
     * OriginInfoType.
     */
    @Override
    public final AppTypeRep getType() {
      return new AppTypeRep(new FunctionTypeRep(0,
        new String[]{
        }), new BaseTypeRep("silver:core:OriginInfoType")
      );
    }
    
    @Override
    public final String toString() {
      return "silver:core:setFromParserActionOIT";
    }
  }
}
