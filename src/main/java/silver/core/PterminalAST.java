/*
 * Represents one production of the AST nonterminal, holding a terminal's name, its lexeme and its
 * location. Children are stored as given, which may be unevaluated thunks; each typed getter
 * demands its child and caches the value in place. Copies made by updateAnnos, duplicate and
 * updateOriginInfo share the same child objects and change only origin information. Prodleton
 * rebuilds a node from generic child ASTs after checking the expected type, the child count and
 * the annotations, and Factory builds a node with a fresh construction origin.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

public final class PterminalAST extends NAST {
  /**
   * These indices follow the order of childNames and the constructor arguments, and they select
   * the cases in getChild, getChildLazy and reify.
   */
  public static final int i_terminalName = 0;
  public static final int i_lexeme = 1;
  public static final int i_location = 2;
  public static final String[] childNames = { "terminalName" ,  "lexeme" ,  "location" };
  /**
   * Only the location child records a nonterminal type name; the two String children have null.
   */
  public static final String[] childTypes = { null,  null,  "silver:core:Location" };
  public static final int num_local_attrs = Init.count_local__ON__silver_core_terminalAST;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NAST.num_syn_attrs];
/**
 * There is one slot per child, but the inner arrays are not allocated here.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NAST.num_inh_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];

/**
 * Each of the three children has -1 here.
 */
public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object terminalName;
  private Object lexeme;
  private Object location;
/**
 * The children are stored without being demanded, so constructing a node evaluates nothing.
 */
public PterminalAST(final NOriginInfo origin, boolean isUniqueInvocation, final Object child_terminalName, final Object child_lexeme, final Object child_location) {
    super(origin, isUniqueInvocation);

    this.terminalName = child_terminalName;
    this.lexeme = child_lexeme;
    this.location = child_location;
  }
public PterminalAST(final NOriginInfo origin, final Object child_terminalName, final Object child_lexeme, final Object child_location) {
    this(origin, false, child_terminalName, child_lexeme, child_location);
  }

  public PterminalAST(boolean isUniqueInvocation, final Object child_terminalName, final Object child_lexeme, final Object child_location) {
    this(null, isUniqueInvocation, child_terminalName, child_lexeme, child_location);
  }

public PterminalAST(final Object child_terminalName, final Object child_lexeme, final Object child_location) {
    this(null, child_terminalName, child_lexeme, child_location);
  }
  /**
   * Util.demand forces the stored value, and writing it back to the field means later calls skip
   * evaluation. The cast fails if the child is not a StringCatter.
   */
  public final StringCatter getChild_terminalName() {
    final StringCatter result = (StringCatter) Util.demand(this.terminalName);
    this.terminalName = result;
    return result;
  }
  public final StringCatter getChild_lexeme() {
    final StringCatter result = (StringCatter) Util.demand(this.lexeme);
    this.lexeme = result;
    return result;
  }
  public final NLocation getChild_location() {
    final NLocation result = (NLocation) Util.demand(this.location);
    this.location = result;
    return result;
  }
  public final PterminalAST updateAnnos(final Object[] annos) {
    assert !isUnique; // update an anno before it's uniqued
    if(annos == null) {
      return this;
    }
    // This production declares no annotations, so only an empty array is expected. The copy keeps
    // the origin and children but not the uniqueness flag, which the four-argument constructor
    // sets to false.
    assert annos.length == 0;
    return new PterminalAST(this.origin, this.terminalName, this.lexeme, this.location);
  }
  public String getNameOfChild(final int childIndex) {
    switch(childIndex) {
    case i_terminalName:
      return "terminalName";
    case i_lexeme:
      return "lexeme";
    case i_location:
      return "location";
    default:
      return null;
    }
  }
  /**
   * None of the three children is decorable; every index, including an out-of-range one, gives
   * false.
   */
  public boolean isChildDecorable(final int childIndex) {
    switch(childIndex) {
    case i_terminalName: return false;
    case i_lexeme: return false;
    case i_location: return false;
    default: return false;
    }
  }

  public Object getChild(final int childIndex) {
    switch(childIndex) {
    case i_terminalName:
      return getChild_terminalName();
    case i_lexeme:
      return getChild_lexeme();
    case i_location:
      return getChild_location();
    default:
      return null;
    }
  }

  /**
   * Unlike getChild, this returns the field as stored. It is an unevaluated thunk unless the typed
   * getter has already replaced it with its value.
   */
  public Object getChildLazy(final int childIndex) {
    switch(childIndex) {
    case i_terminalName:
      return this.terminalName;
    case i_lexeme:
      return this.lexeme;
    case i_location:
      return this.location;
    default:
      return null;
    }
  }

  /**
   * The production has no child decoration sites, so every index gives null.
   */
  public Lazy getChildDecSite(final int childIndex) {
    switch(childIndex) {
    default: return null;
    }
  }

public final int getNumberOfChildren() {
    return 3;
  }
  /**
   * Indexes the shared static table directly, so an index outside NAST.num_syn_attrs throws
   * ArrayIndexOutOfBoundsException.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int prod) {
    return localInheritedAttributes[prod];
  }

  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  public Node evalUndecorate(DecoratedNode context) {
    return this;
  }

  /**
   * Because this returns false, evalForward is never expected to run.
   */
  public boolean hasForward() {
    return false;
  }
  
  // Exception should not be thrown as this production does not forward
  @SuppressWarnings("unused")
  public Node evalForward(DecoratedNode context) {
    throw new SilverInternalError("Production silver:core:terminalAST erroneously claimed to forward");
  }

  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  public boolean getLocalIsForward(final int index)  { return localIsForward[index]; }

  public boolean isLocalDecorable(final int index) { return localDecorable[index]; }

  public Lazy getLocal(final int index) {
    return localAttributes[index];
  }

  public Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() { return "silver:core:terminalAST"; }

  /**
   * A non-null redex selects origin info that records both this node and the redex; otherwise only
   * this node is recorded. Both kinds carry the rewrite rules and the SET_AT_NEW_OIT marker, and
   * the children are passed along unevaluated.
   */
  public NAST duplicate(final Node redex, final ConsCell rewriteRules) {
    final NOriginInfo oi;
    if(redex != null) {
     oi = new PoriginAndRedexOriginInfo(this, redex, rewriteRules, Boolean.valueOf(true), rewriteRules, OriginsUtil.SET_AT_NEW_OIT);
    } else {
     oi = new PoriginOriginInfo(this, Boolean.valueOf(true), rewriteRules, OriginsUtil.SET_AT_NEW_OIT);
    }
    return new PterminalAST(oi, this.isUnique, this.terminalName, this.lexeme, this.location);
  }

  /**
   * Unlike updateAnnos, this keeps the current uniqueness flag.
   */
  public NAST updateOriginInfo(final NOriginInfo oi) {
    return new PterminalAST(oi, this.isUnique, this.terminalName, this.lexeme, this.location);
  }

  public final TypeRep getType() { return new BaseTypeRep("silver:core:AST"); } // nonterminal
  static void initProductionAttributeDefinitions() { }
  public static final RTTIManager.Prodleton<PterminalAST> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PterminalAST> {
    /**
     * The checks run in order: the type is unified first, then the child count and the annotation
     * names, and finally each child is reified against its declared type. For example, two
     * children fail with "expected 3 child(ren), but got 2." A SilverException from a child
     * becomes a ChildReifyTraceException that names that child and its index.
     */
    public PterminalAST reify(final NAST originalTree, final ConsCell rewriteRule, final TypeRep expectedRuleType, final NAST[] childrenData, final String[] annotationNames, final NAST[] annotationData) {
      assert annotationNames.length == annotationData.length;

      TypeRep givenType = new BaseTypeRep("silver:core:AST"); // nonterminal

      if(!TypeRep.unify(expectedRuleType, givenType)) {
        throw new SilverError("reify is constructing " + expectedRuleType.toString() + ", but found " + givenType.toString() + " production " + getName() + " AST.");
      }

      if(childrenData.length != 3) {
        throw new SilverError("Production " + getName() + " expected " + 3 + " child(ren), but got " + childrenData.length + ".");
      }

      // Since the expected names are empty, any supplied annotation name makes Arrays.equals fail.
      final String[] expectedAnnotationNames =  new String[ 0 ] ;

      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production " + getName() + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object child_terminalName = null;
      try {
        child_terminalName = Reflection.reify(rewriteRule, new BaseTypeRep("String"), childrenData[i_terminalName]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:core:terminalAST", "terminalName", 3, i_terminalName, e);
      }
      Object child_lexeme = null;
      try {
        child_lexeme = Reflection.reify(rewriteRule, new BaseTypeRep("String"), childrenData[i_lexeme]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:core:terminalAST", "lexeme", 3, i_lexeme, e);
      }
      Object child_location = null;
      try {
        child_location = Reflection.reify(rewriteRule, new BaseTypeRep("silver:core:Location"), childrenData[i_location]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:core:terminalAST", "location", 3, i_location, e);
      }
      // The rebuilt node's origin points back to the tree it came from and is marked
      // SET_FROM_REIFICATION_OIT.
      return new PterminalAST(new PoriginOriginInfo(originalTree, Boolean.valueOf(true), rewriteRule, OriginsUtil.SET_FROM_REIFICATION_OIT), child_terminalName, child_lexeme, child_location);
    }

    /**
     * Children are read in positions 0, 1 and 2, and directAnnotations is not read. The node gets
     * a null origin and is not unique.
     */
    public PterminalAST constructDirect(final Object[] directChildren, final Object[] directAnnotations) {
      int childPos = 0;
      final Object child_terminalName = directChildren[childPos];childPos += 1;
      final Object child_lexeme = directChildren[childPos];childPos += 1;
      final Object child_location = directChildren[childPos];childPos += 1;
      childPos = 0;
      return new PterminalAST(child_terminalName, child_lexeme, child_location);
    }

    public String getName() { return "silver:core:terminalAST"; } // production
    public RTTIManager.Nonterminalton<NAST> getNonterminalton() { return NAST.nonterminalton; }
    /**
     * The node's full signature: two Strings and a Location build an AST.
     */
    public String getTypeUnparse() { return "(silver:core:AST ::= String String silver:core:Location)"; }
    public int getChildCount() { return 3; }
    public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildNames() { return childNames; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
    }

  public RTTIManager.Prodleton<PterminalAST> getProdleton() { return prodleton; }
  public static final NodeFactory<NAST> factory = new Factory();
public static final class Factory extends common.NodeFactory<NAST> {
public final NAST invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
// The construction origin comes from the caller's OriginContext. Children are taken from c in
// declaration order, and the annotation array a is not read.
return new PterminalAST(originCtx.makeNewConstructionOrigin(true), false, c[0] /* terminalName */, c[1] /* lexeme */, c[2] /* location */);
}
public final AppTypeRep getType() {
  // The type curries the three argument types, String, String and Location, into a three-argument
  // function returning AST.
  return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:core:AST"));
}
public final String toString() { return "silver:core:terminalAST"; }
}
  }
