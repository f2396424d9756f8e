/*
 * Sequences two state computations as a tree node. Child x is decorated with this node's incoming
 * stateIn, its stateVal is passed to the function child f to build the local node fx, and fx is
 * decorated with x's stateOut, so this node's stateOut and stateVal are read straight from fx. The
 * attribute equations live in static Lazy tables that every instance shares, and
 * initProductionAttributeDefinitions fills them. Each instance holds only its two children, which
 * stay unevaluated until first demanded. getType, Prodleton.reify and Factory.getType all describe
 * the same shape: State<s a>, then (State<s b> ::= a), giving State<s b>.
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
 * bindState(x, f): runs x from the incoming state, then f(x.stateVal) (the local fx) from x's outgoing
 * state; the outgoing state and the value are fx's.
 */
public final class PbindState extends NState {
  /**
   * Child positions used by the equations (childAsIs(i_f), childDecorated(i_x)); they must agree
   * with the order in childNames and with every index switch below.
   */
  public static final int i_x = 0;
  public static final int i_f = 1;

  public final static String[] childNames = { "x", "f" };
  public final static String[] childTypes = { null, null };

  /**
   * Local count comes from Init and sizes every per-local table below, including the fx slot used
   * by the equations.
   */
  public final static int num_local_attrs = Init.count_local__ON__silver_core_bindState;
  public final static String[] occurs_local = new String[num_local_attrs];

  /**
   * Indexed by synthesized attribute id from Init and shared by all instances; only stateOut and
   * stateVal get entries here.
   */
  public final static Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The outer index is the child position (0 = x, 1 = f); the inner array for a child is indexed
   * by inherited attribute id.
   */
  public final static Lazy[][] childInheritedAttributes = new Lazy[2][];
  public final static boolean[] localDecorable = new boolean[num_local_attrs];
  public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
  public final static Lazy[] localDecSites = new Lazy[num_local_attrs];
  public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public final static Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public final static boolean[] localIsForward = new boolean[num_local_attrs];

  public final static int[] childInhContextTypeVars = new int[] { -1, -1 };
  public final static int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either a pending thunk or, after getChild_x, the demanded NState; f follows the same
   * rule via getChild_f.
   */
  private Object x;
  private Object f;

  public PbindState(final NOriginInfo origin, final boolean isUniqueInvocation, final Object x, final Object f) {
    super(isUniqueInvocation);
    this.x = x;
    this.f = f;
  }

  public PbindState(final NOriginInfo origin, final Object x, final Object f) {
    this(origin, false, x, f);
  }

  public PbindState(final boolean isUniqueInvocation, final Object x, final Object f) {
    this(null, isUniqueInvocation, x, f);
  }

  public PbindState(final Object x, final Object f) {
    this(null, x, f);
  }

  /**
   * Demands the child and stores the result back into the field, so later calls return the same
   * object without evaluating again.
   */
  public final NState getChild_x() {
    final NState result = (NState) Util.demand(x);
    x = result;
    return result;
  }

  public final NodeFactory<? extends Object> getChild_f() {
    final NodeFactory<? extends Object> result = (NodeFactory<? extends Object>) Util.demand(f);
    f = result;
    return result;
  }

  /**
   * Takes no annotations: a null array returns this node, and any other array must be empty,
   * giving a fresh node that shares the same stored children, evaluated or not.
   */
  @Override
  public final PbindState updateAnnos(final Object[] annos) {
    assert(!isUnique);
    if (annos == null)
      return this;
    assert(annos.length == 0);
    return new PbindState(x, f);
  }

  @Override
  public String getNameOfChild(final int index) {
    switch(index) {
      case 0 : return "x";
      case 1 : return "f";
      default : return null;
    }
  }

  /**
   * Only x is decorated with inherited attributes (stateIn); f is a function value and is used
   * as-is.
   */
  @Override
  public boolean isChildDecorable(final int index) {
    switch(index) {
      case 0 : return true;
      default : return false;
    }
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0 : return this.getChild_x();
      case 1 : return this.getChild_f();
      default : return null;
    }
  }

  /**
   * Returns the field without demanding it, so a caller may get a thunk or an already evaluated
   * child depending on earlier getChild calls.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0 : return this.x;
      case 1 : return this.f;
      default : return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default : return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy getSynthesized(final int i) {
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
    return this;
  }

  /**
   * No forward: all results come from the equations, so evalForward is never reached through
   * normal dispatch.
   */
  @Override
  public boolean hasForward() { return false; }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:core:bindState erroneously claimed to forward");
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
    return "silver:core:bindState";
  }

  /**
   * Uses fresh variables s, a, b for each call and demands both children. Unifying x's runtime
   * type with State<s a> binds s and a; unifying f's type with (State<s b> ::= a) then binds b.
   * For example, x of State<Integer String> forces f to be String -> State<Integer b>, and the
   * result is State<Integer b>. Any SilverException is rethrown wrapped in a TraceException that
   * names the child.
   */
  @Override
  public final TypeRep getType() {
    final VarTypeRep s = new VarTypeRep();
    final VarTypeRep a = new VarTypeRep();
    final VarTypeRep b = new VarTypeRep();
    try {
      if (!TypeRep.unify(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), s), a), Reflection.getType(this.getChild_x())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'x' of production 'silver:core:bindState'", e);
    }
    try {
      if (!TypeRep.unify(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), s), b)), Reflection.getType(this.getChild_f())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'f' of production 'silver:core:bindState'", e);
    }
    return new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), s), b);
  }

  /**
   * Installs the five equations into the shared tables. The inner arrays of
   * childInheritedAttributes and localInheritedAttributes are not created here, so they must exist
   * before this runs.
   */
  static void initProductionAttributeDefinitions() {
    // x.stateIn = top.stateIn
    childInheritedAttributes[i_x][Init.silver_core_stateIn__ON__silver_core_State] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Evaluated with this node's DecoratedNode as context, so x receives exactly the state
        // this bindState node was given.
        return context.inherited(Init.silver_core_stateIn__ON__silver_core_State);
      }
      @Override
      public final NLocation getSourceLocation() {
        return null;
      }
    };
    // local fx = f(x.stateVal)
    localAttributes[Init.fx__ON__silver_core_bindState] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Invokes f undecorated with one argument: x's stateVal taken lazily through
        // contextSynthesizedLazy, so that value is computed only if fx needs it. The OriginContext
        // records this node as the origin of the node that f builds.
        return ((NodeFactory<? extends Object>) context.childAsIs(i_f)).invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecorated(i_x).contextSynthesizedLazy(Init.silver_core_stateVal__ON__silver_core_State) }, null);
      }
      @Override
      public final NLocation getSourceLocation() {
        return null;
      }
    };
    // fx.stateIn = x.stateOut
    localInheritedAttributes[Init.fx__ON__silver_core_bindState][Init.silver_core_stateIn__ON__silver_core_State] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Threads the state: fx starts from the state x produced, so demanding anything from fx
        // that needs its stateIn first evaluates x's stateOut.
        return context.childDecorated(i_x).synthesized(Init.silver_core_stateOut__ON__silver_core_State);
      }
      @Override
      public final NLocation getSourceLocation() {
        return null;
      }
    };
    // top.stateOut = fx.stateOut
    synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_State] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Demanding this decorates fx, which in turn pulls x.stateOut and then top.stateIn through
        // the equations above.
        return context.localDecorated(Init.fx__ON__silver_core_bindState).synthesized(Init.silver_core_stateOut__ON__silver_core_State);
      }
      @Override
      public final NLocation getSourceLocation() {
        return null;
      }
    };
    // top.stateVal = fx.stateVal
    synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_State] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Uses the same decorated fx as stateOut, so the value and the outgoing state both come
        // from f's result rather than from x.
        return context.localDecorated(Init.fx__ON__silver_core_bindState).synthesized(Init.silver_core_stateVal__ON__silver_core_State);
      }
      @Override
      public final NLocation getSourceLocation() {
        return null;
      }
    };
  }

  /**
   * Single reflection descriptor shared by all instances and returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PbindState> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PbindState> {
    /**
     * Builds a node from an AST. The requested resultType is unified with State<s b> first, so a
     * request for State<Integer String> fixes s and b before the children are read. x is then
     * reified as State<s a> and f as (State<s b> ::= a) with the same variables, so the types must
     * line up across both children. A failure on either child is rethrown as a
     * ChildReifyTraceException carrying its name, the child count 2 and its index.
     */
    @Override
    public PbindState reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final VarTypeRep s = new VarTypeRep();
      final VarTypeRep a = new VarTypeRep();
      final VarTypeRep b = new VarTypeRep();
      final TypeRep givenType = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), s), b);
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:bindState AST.");
      if (childASTs.length != 2)
        throw new SilverError("Production silver:core:bindState expected 2 child(ren), but got " + childASTs.length + ".");
      // No annotations are expected, so any annotation name in the AST is rejected with a
      // SilverError.
      final String[] expectedAnnotationNames = new String[]{};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:core:bindState expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object x = null;
      try {
        x = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), s), a), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:core:bindState", "x", 2, 0, e);
      }
      Object f = null;
      try {
        f = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), s), b)), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:core:bindState", "f", 2, 1, e);
      }
      return new PbindState(x, f);
    }
    @Override
    public PbindState constructDirect(final Object[] children, final Object[] annos) {
      return new PbindState(children[0], children[1]);
    }
    @Override
    public String getName() {
      return "silver:core:bindState";
    }
    @Override
    public RTTIManager.Nonterminalton<NState> getNonterminalton() {
      return NState.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "(silver:core:State<s b> ::= silver:core:State<s a> (silver:core:State<s b> ::= a))";
    }
    @Override
    public int getChildCount() {
      return 2;
    }
    @Override
    public int getAnnoCount() {
      return 0;
    }
    @Override
    public String[] getChildNames() {
      return PbindState.childNames;
    }
    @Override
    public String[] getChildTypes() {
      return PbindState.childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PbindState.childInheritedAttributes;
    }
  };

  @Override
  public RTTIManager.Prodleton<PbindState> getProdleton() {
    return prodleton;
  }

  /**
   * Factory.invoke always builds a non-unique node from children[0] (x) and children[1] (f).
   */
  public static final NodeFactory<NState> factory = new Factory();
  public static final class Factory extends NodeFactory<NState> {

    public Factory() {}

    @Override
    public final NState invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PbindState(false, children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      final VarTypeRep s = new VarTypeRep();
      final VarTypeRep a = new VarTypeRep();
      final VarTypeRep b = new VarTypeRep();
      // Function type of arity 2: (State<s a>, (State<s b> ::= a)) to State<s b>, with fresh
      // variables on each call.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), s), a)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), s), b))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), s), b));
    }

    @Override
    public final String toString() { return "silver:core:bindState"; }
  }

}
