/*
 * Represents one reflected AST node that wraps a single string value, for the production
 * silver:core:stringAST of type (silver:core:AST ::= String). The child s is stored as an Object
 * that may not be evaluated yet. The first call to getChild_s forces it to a StringCatter and
 * caches the result in the field. Nodes come from two places: the Factory, which attaches a
 * construction origin, and the Prodleton's reify, which checks the requested type, the child count
 * and the annotation names before it reifies the child as a String. The static attribute tables
 * are shared by every instance. The node never forwards, and undecorating it returns the node
 * itself.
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

public final class PstringAST extends NAST {
  /**
   * Index of child s, matching case 0 in every child accessor and the one entry of childNames.
   */
  public static final int i_s = 0;

  public static final String[] childNames = {
    "s",
  };

  /**
   * One slot per child; nothing in this class assigns it, so its entry stays null here.
   */
  public static final String[] childTypes = new String[1];
  /**
   * Sizes every per-local table below; any key passed to the local accessors must be less than
   * this count, or the array access throws.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_stringAST;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by num_syn_attrs from NAST; getSynthesized indexes it directly with no check of its own.
   */
  public static final Lazy synthesizedAttributes[] = new Lazy[num_syn_attrs];
  /**
   * One row per child; getChildInheritedAttributes returns the row as stored, which is null until
   * something assigns it.
   */
  public static final Lazy childInheritedAttributes[][] = new Lazy[1][];
  public static final boolean localDecorable[] = new boolean[num_local_attrs];
  public static final Lazy localAttributes[] = new Lazy[num_local_attrs];
  public static final Lazy localDecSites[] = new Lazy[num_local_attrs];
  public static final Lazy localInheritedAttributes[][] = new Lazy[num_local_attrs][];
  public static final Lazy forwardInheritedAttributes[] = new Lazy[num_inh_attrs];
  public static final boolean localIsForward[] = new boolean[num_local_attrs];

  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static void initProductionAttributeDefinitions() {
  }
  /**
   * Holds the argument exactly as given; getChild_s overwrites it with the forced StringCatter, so
   * getChildLazy may return either form.
   */
  private Object s;
  /**
   * Every other constructor ends here; the shorter ones fill in a null origin and false for
   * isUniqueInvocation.
   */
  public PstringAST(final NOriginInfo origin, final boolean isUniqueInvocation, final Object s) {
    super(origin, isUniqueInvocation);
    this.s = s;

  }
  public PstringAST(final NOriginInfo origin, final Object s) {
    this(origin, false, s);
  }
  public PstringAST(final boolean isUniqueInvocation, final Object s) {
    this(null, isUniqueInvocation, s);
  }
  public PstringAST(final Object s) {
    this(null, s);
  }
  
  /**
   * Util.demand forces the stored value, and the cast throws ClassCastException if it is not a
   * StringCatter; writing it back means later calls skip the demand.
   */
  public final StringCatter getChild_s() {
    StringCatter result = (StringCatter)Util.demand(s);
    s = result;
    return result;
  }

  @Override
  public final PstringAST updateAnnos(final Object[] annos) {
    // Asserts run only when assertions are enabled; with annos null the same node is returned
    // unchanged.
    assert(!this.isUnique);
    if(annos == null)
      return this;
    // The production has no annotations, so only an empty array is expected; the copy keeps origin
    // and child but, through the two-argument constructor, is never unique.
    assert(annos.length == 0);
    return new PstringAST(this.origin, s);
  }

  @Override
  public String getNameOfChild(final int index) {
    switch(index) {
    case 0: return "s";
    default: return null;
    }
  }

  @Override
  public boolean isChildDecorable(final int index) {
    switch(index) {
    case 0: return false;
    // The string child is never decorable, so every index, valid or not, yields false.
    default: return false;
    }
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
    // Forces the child, unlike getChildLazy below, which hands back the field without demanding
    // it.
    case 0: return this.getChild_s();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return s;
    default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index yields null.
    switch(index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes( final int key) {
return localInheritedAttributes[ key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes( final int key) {
return childInheritedAttributes[ key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
 // The context is ignored; the node itself is the undecorated form.
 return this; 
  }



  @Override
  public boolean hasForward() { return false; }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // hasForward returns false, so reaching this method means a caller ignored that answer.
    throw new SilverInternalError("Production silver:core:stringAST erroneously claimed to forward");
  }
  @Override
  public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }

  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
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
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  @Override
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  @Override
  public String getName() { return "silver:core:stringAST"; }

  /**
   * With a redex, the new origin records both this node and the redex with the notes; without one,
   * it records only this node; both use SET_AT_NEW_OIT.
   */
  @Override
  public NAST duplicate(final Node redex, final ConsCell notes) {
    NOriginInfo oi;
    if(redex != null) {
      oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
    }
    // The copy keeps the uniqueness flag and shares the same child reference, forced or not.
    return new PstringAST(oi, this.isUnique, s);
  }

  @Override
  public NAST updateOriginInfo(final NOriginInfo oi) {
    // Swaps only the origin; child and uniqueness carry over unchanged.
    return new PstringAST(oi, this.isUnique, s);
  }

  public static final RTTIManager.Prodleton<PstringAST> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PstringAST> {
    @Override
    public PstringAST reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      {
        TypeRep givenType = new BaseTypeRep("silver:core:AST");
        // Fails unless the requested result type unifies with silver:core:AST.
        if(!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:stringAST AST."); 
        }
      }
      {
        if(childASTs.length != 1) {
          throw new SilverError("Production silver:core:stringAST expected 1 child(ren), but got " + childASTs.length + ".");
        }
      }
      {
        String[] expectedAnnotationNames = new String[]{};
        // The expected list is empty, so any annotation name at all fails this comparison.
        if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new SilverError("Production silver:core:stringAST expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
        }
      }
      Object s = null;
      try {
        // The child must reify as a String; a failure is wrapped with the production name, child
        // name s, child count 1 and index 0.
        s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:core:stringAST", "s", 1, 0, e);
      }
      // The origin comes from the source AST and rules, marked SET_FROM_REIFICATION_OIT, and the
      // node is not unique.
      return new PstringAST(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), s);
    }
    
    @Override
    public PstringAST constructDirect(final Object[] children, final Object[] annos) {
      int counter;
      counter = 0;
      // Takes the child from children[0] without forcing it; annos is not read, and the node gets
      // a null origin.
      Object s = (Object)children[counter];
      counter++;
      counter = 0;
      return new PstringAST(s);
    }
    
    @Override
    public String getName() { return "silver:core:stringAST"; }
    
    @Override
    public RTTIManager.Nonterminalton<NAST> getNonterminalton() { return NAST.nonterminalton; }
    
    @Override
    public String getTypeUnparse() { return "(silver:core:AST ::= String)"; }
    
    @Override
    public int getChildCount() { return 1; }
    
    @Override
    public int getAnnoCount() { return 0; }

    public String[] getOccursInh() { return PstringAST.occurs_inh; }

    @Override
    public String[] getChildNames() { return PstringAST.childNames; }
    
    @Override
    public String[] getChildTypes() { return PstringAST.childTypes; }

    @Override
    public Lazy[][] getChildInheritedAttributes() { return PstringAST.childInheritedAttributes; }
  }
  
  @Override
  public RTTIManager.Prodleton<PstringAST> getProdleton() {
    return prodleton;
  }

  @Override
  public final TypeRep getType() {
    // Builds a new BaseTypeRep on every call rather than reusing one.
    return new BaseTypeRep("silver:core:AST");
  }

  public static final NodeFactory<NAST> factory = new Factory();
  public static final class Factory extends NodeFactory<NAST> {
    @Override
    public final NAST invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin comes from originCtx, uniqueness is false, and children[0] is stored unforced;
      // annotations are not read.
      return new PstringAST(originCtx.makeNewConstructionOrigin(true), false, children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried form: an arity-1 function type applied to String, then to silver:core:AST,
      // matching (silver:core:AST ::= String).
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST"));
    }

    @Override
    public final String toString() {
      return "silver:core:stringAST";
    }
  }
}
