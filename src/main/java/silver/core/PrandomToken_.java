/*
 * Represents a childless tree node of type RandomGen<RandomToken> with no annotations. Every child
 * accessor answers null, false or 0 because there is no child slot to look up. Attribute tables
 * are static and shared the same way as in other productions, and instance accessors index into
 * them. A shared singleton is returned by Factory. In contrast, reify, constructDirect and
 * updateAnnos given a non-null array each build a new instance. reify first checks the requested
 * type, that there are zero children, and that there are no annotation names.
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

public final class PrandomToken_ extends NRandomGen {
  /**
   * Child metadata arrays are empty because the production has no children.
   */
  public static final String[] childNames = new String[]{};
  public static final String[] childTypes = new String[]{};
  public static final int num_local_attrs = Init.count_local__ON__silver_core_randomToken_;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NRandomGen.num_syn_attrs];
  /**
   * With zero rows, any call to getChildInheritedAttributes throws ArrayIndexOutOfBoundsException
   * whatever key it receives.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  // Constructor
  public PrandomToken_(final NOriginInfo origin, final boolean isUniqueInvocation) {
    
  }
  // Constructor for a non-unique invocation.
  public PrandomToken_(final NOriginInfo origin) {
    // Every shorter constructor funnels into the two-argument one. Missing origin becomes null and
    // missing uniqueness becomes false.
    this(origin, false);
  }
  // Constructor without origin info.
  public PrandomToken_(final boolean isUnique) {
    this(null, isUnique);
  }
  // Constructor without origin info, for a non-unique invocation.
  public PrandomToken_() {
    // This path yields a node with null origin that is not unique, which is how singleton and
    // every fresh copy below are built.
    this(null);
  }
  
  /**
   * Created once at class initialization and handed out by Factory.invoke on every call, so all
   * factory-built nodes are this one object.
   */
  public static final PrandomToken_ singleton = new PrandomToken_();
  
  /**
   * A null annos array returns this node. An empty array produces a new instance rather than
   * singleton, so identity comparison against singleton fails for that copy.
   */
  public final PrandomToken_ updateAnnos(final Object[] annos) {
    assert !isUnique;
    if (annos == null) return this;
    assert annos.length == 0;
    return new PrandomToken_();
  }
  
  public String getNameOfChild(final int index) {
    switch (index) {
      // Only the default branch exists, so every index gives null.
      default: return null;
    }
  }
  
  public boolean isChildDecorable(final int index) {
    switch (index) {
      // No index is decorable.
      default: return false;
    }
  }
  
  public Object getChild(final int index) {
    switch (index) {
      default: return null;
    }
  }
  
  public Object getChildLazy(final int index) {
    switch (index) {
      default: return null;
    }
  }
  
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
  
  public final int getNumberOfChildren() {
    // Zero, consistent with the empty childNames and the empty switches above.
    return 0;
  }
  
  public Lazy getSynthesized(final int index) {
    // Direct lookups in the shared static tables. Out-of-range keys throw, and in-range entries
    // may be null until something fills them.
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
    return "silver:core:randomToken_";
  }
  
  public final TypeRep getType() {
    // The result type is RandomGen applied to RandomToken, built anew on each call.
    return new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new BaseTypeRep("silver:core:RandomToken"));
  }
  
  static void initProductionAttributeDefinitions() {
  }
  
  public static final RTTIManager.Prodleton<PrandomToken_> prodleton = new Prodleton();
  
  public static final class Prodleton extends RTTIManager.Prodleton<PrandomToken_> {
    public PrandomToken_ reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new BaseTypeRep("silver:core:RandomToken"));
      // The requested type must unify with RandomGen<RandomToken>, or SilverError is thrown before
      // the child count is checked.
      if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:randomToken_ AST.");
      // Any child AST at all is an error. An empty array passes.
      if (childASTs.length != 0) throw new SilverError("Production silver:core:randomToken_ expected 0 child(ren), but got " + childASTs.length + ".");
      String[] expectedAnnotationNames = new String[] {};
      // Since the expected list is empty, any annotation name causes the error.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:core:randomToken_ expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      // A successful reify returns a fresh node, not singleton.
      return new PrandomToken_();
    }
    
    public PrandomToken_ constructDirect(final Object[] children, final Object[] annos) {

      // Neither argument array is read, so any children array passes, including an empty one or
      // null.
      int counter = 0;
      counter = 0;
      return new PrandomToken_();
    }
    
    public String getName() {
      return "silver:core:randomToken_";
    }
    
    public RTTIManager.Nonterminalton<NRandomGen> getNonterminalton() {
      return NRandomGen.nonterminalton;
    }
    
    public String getTypeUnparse() {
      // The empty right-hand side of the signature means the production takes no arguments.
      return "(silver:core:RandomGen<silver:core:RandomToken> ::= )";
    }
    
    public int getChildCount() {
      return 0;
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
  
  public RTTIManager.Prodleton<PrandomToken_> getProdleton() {
    return prodleton;
  }
  
  public static final NodeFactory<NRandomGen> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NRandomGen> {
    public final NRandomGen invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Returns the same shared singleton whatever originCtx, children or annotations are passed.
      return singleton;
    }
    
    public final AppTypeRep getType() {
      // A zero-parameter function type whose result is RandomGen<RandomToken>.
      return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new BaseTypeRep("silver:core:RandomToken")));
    }
    
    public final String toString() {
      return "silver:core:randomToken_";
    }
    
  }
  
}
