/*
 * Represents pure in the State type as a tree node with one child, the value of type a, and no
 * forward. Decorating it defines two synthesized attributes through static tables filled by
 * initProductionAttributeDefinitions: stateOut copies the inherited stateIn, and stateVal returns
 * the child. Those tables must be filled before any attribute is demanded. The static Prodleton
 * rebuilds nodes from ASTs after checking type, child count and annotations, and the static
 * Factory builds them from an argument array. All instances read the same static attribute arrays,
 * so the only per-node state is the child field.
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

/**
 * pureState(x), the pure of State's Applicative: the state passes through unchanged and the value is x.
 */
public final class PpureState extends NState {
  public static final int i__G_0 = 0;

  public final static String[] childNames = { "_G_0" };
  public final static String[] childTypes = { null };

  /**
   * The local-attribute count comes from Init; every local table below is sized from it and shared
   * by all instances.
   */
  public final static int num_local_attrs = Init.count_local__ON__silver_core_pureState;
  public final static String[] occurs_local = new String[num_local_attrs];

  /**
   * Indexed by synthesized attribute numbers from Init; entries stay null until
   * initProductionAttributeDefinitions runs, and this class sets only the stateOut and stateVal
   * entries.
   */
  public final static Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One slot per child; this class never fills it, so the child's entry stays null.
   */
  public final static Lazy[][] childInheritedAttributes = new Lazy[1][];
  public final static boolean[] localDecorable = new boolean[num_local_attrs];
  public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
  public final static Lazy[] localDecSites = new Lazy[num_local_attrs];
  public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public final static Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public final static boolean[] localIsForward = new boolean[num_local_attrs];

  public final static int[] childInhContextTypeVars = new int[] { -1 };
  public final static int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either an unevaluated value or, once getChild__G_0 has run, the forced result.
   */
  private Object child__G_0;

  /**
   * All other constructors end here; only isUniqueInvocation reaches the superclass, and this
   * class does not keep the origin.
   */
  public PpureState(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0) {
    super(isUniqueInvocation);
    this.child__G_0 = c__G_0;
  }

  public PpureState(final NOriginInfo origin, final Object c__G_0) {
    this(origin, false, c__G_0);
  }

  public PpureState(final boolean isUniqueInvocation, final Object c__G_0) {
    this(null, isUniqueInvocation, c__G_0);
  }

  public PpureState(final Object c__G_0) {
    this(null, c__G_0);
  }

  public final Object getChild__G_0() {
    // Util.demand forces the child, and writing the result back means later calls and getChildLazy
    // see the evaluated value instead of evaluating again.
    final Object result = Util.demand(child__G_0);
    child__G_0 = result;
    return result;
  }

  @Override
  public final PpureState updateAnnos(final Object[] annos) {
    // Only nodes not marked unique may be copied this way.
    assert(!isUnique);
    if (annos == null)
      return this;
    // The production declares no annotations, so a non-null array must be empty. The copy shares
    // the child field as it stands, forced or not, and is built through the constructor chain with
    // isUniqueInvocation false.
    assert(annos.length == 0);
    return new PpureState(child__G_0);
  }

  @Override
  public String getNameOfChild(final int index) {
    switch(index) {
      case 0 : return "_G_0";
      default : return null;
    }
  }

  @Override
  public boolean isChildDecorable(final int index) {
    // The child is a plain value of type a, not a tree to decorate, so no child index is
    // decorable.
    return false;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0 : return this.getChild__G_0();
      default : return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      // Unlike getChild, this returns the field without forcing it, so the caller may get a thunk.
      case 0 : return this.child__G_0;
      default : return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int i) {
    // Reads the table shared by all instances; an index with no equation gives null.
    return synthesizedAttributes[i];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int attr) {
    return localInheritedAttributes[attr];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int child) {
    return childInheritedAttributes[child];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // The node has no decoration-dependent parts to strip, so undecorating yields the node itself.
    return this;
  }

  @Override
  public boolean hasForward() { return false; }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // hasForward returns false, so this is only reached if a caller ignores that answer.
    throw new SilverInternalError("Production silver:core:pureState erroneously claimed to forward");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }
  @Override
  public boolean isLocalDecorable(final int i) {
    return localDecorable[i];
  }
  @Override
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  @Override
  public Lazy getLocalDecSite(final int attr) {
    return localDecSites[attr];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int attr) {
    return occurs_local[attr];
  }

  @Override
  public String getName() {
    return "silver:core:pureState";
  }

  @Override
  public final TypeRep getType() {
    // s is never constrained: the state type cannot be read from the node, so it stays a free
    // variable in the result.
    final VarTypeRep s = new VarTypeRep();
    final VarTypeRep a = new VarTypeRep();
    try {
      // This forces the child to learn its runtime type and binds a to it; for pureState(5), a
      // becomes the Integer type and the result is State<s Integer>.
      if (!TypeRep.unify(a, Reflection.getType(this.getChild__G_0())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      // Any SilverException raised while typing the child is rethrown with the child and
      // production named.
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:core:pureState'", e);
    }
    return new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), s), a);
  }

  /**
   * Fills the shared synthesized table; until this runs, getSynthesized returns null for both
   * attributes.
   */
  static void initProductionAttributeDefinitions() {
    // top.stateOut = top.stateIn
    synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_State] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The state goes through unchanged: if the node is decorated with stateIn 3, stateOut is 3
        // as well.
        return context.inherited(Init.silver_core_stateIn__ON__silver_core_State);
      }
      @Override
      public final NLocation getSourceLocation() {
        return null;
      }
    };
    // top.stateVal = the child
    synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_State] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // childAsIs returns the child in the form it has, so pureState(5) has stateVal 5 whatever
        // stateIn is.
        return context.childAsIs(i__G_0);
      }
      @Override
      public final NLocation getSourceLocation() {
        return null;
      }
    };
  }

  public static final RTTIManager.Prodleton<PpureState> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PpureState> {
    @Override
    public PpureState reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final VarTypeRep s = new VarTypeRep();
      final VarTypeRep a = new VarTypeRep();
      // The expected type uses fresh variables; unifying it with resultType binds a to the value
      // type the caller asked for.
      final TypeRep givenType = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), s), a);
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:pureState AST.");
      // Exactly one child AST is required, and this is checked before childASTs[0] is read.
      if (childASTs.length != 1)
        throw new SilverError("Production silver:core:pureState expected 1 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[]{};
      // The production takes no annotations, so only an empty annotation-name array passes.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:core:pureState expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object c__G_0 = null;
      try {
        // Reifying at a, now bound by the unification above, makes the child AST match the value
        // type the caller requested.
        c__G_0 = Reflection.reify(rules, a, childASTs[0]);
      } catch (final SilverException e) {
        // Failures are rethrown naming the production, the child "_G_0", the child count 1 and
        // index 0.
        throw new ChildReifyTraceException("silver:core:pureState", "_G_0", 1, 0, e);
      }
      return new PpureState(c__G_0);
    }
    @Override
    public PpureState constructDirect(final Object[] children, final Object[] annos) {
      // Skips every check that reify makes and ignores annos; children must hold at least one
      // element.
      return new PpureState(children[0]);
    }
    @Override
    public String getName() {
      return "silver:core:pureState";
    }
    @Override
    public RTTIManager.Nonterminalton<NState> getNonterminalton() {
      return NState.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "(silver:core:State<s a> ::= a)";
    }
    @Override
    public int getChildCount() {
      return 1;
    }
    @Override
    public int getAnnoCount() {
      return 0;
    }
    @Override
    public String[] getChildNames() {
      return PpureState.childNames;
    }
    @Override
    public String[] getChildTypes() {
      return PpureState.childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PpureState.childInheritedAttributes;
    }
  };

  @Override
  public RTTIManager.Prodleton<PpureState> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NState> factory = new Factory();
  public static final class Factory extends NodeFactory<NState> {

    public Factory() {}

    @Override
    public final NState invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx and annotations are ignored, and the node is built with isUniqueInvocation
      // false.
      return new PpureState(false, children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Fresh variables on each call let each use of the factory instantiate s and a separately.
      final VarTypeRep s = new VarTypeRep();
      final VarTypeRep a = new VarTypeRep();
      // Reads as a one-argument function from a to State<s a>, the same shape getTypeUnparse gives
      // as text.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), s), a));
    }

    @Override
    public final String toString() { return "silver:core:pureState"; }
  }

}
