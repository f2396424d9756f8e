/*
 * Represents a State computation whose only effect is to pass the incoming state through a
 * supplied function and yield unit. The single child fun, a (s ::= s) function that may still be
 * unevaluated, is forced and cached by getChild_fun. The synthesized stateOut applies fun to the
 * inherited stateIn, and stateVal always returns the unit singleton. getType and the Prodleton
 * reifier both tie the function's type variable to the State's state parameter, so a
 * State<Integer, Unit> needs an (Integer ::= Integer) child. The static attribute tables are
 * shared by all instances, and initProductionAttributeDefinitions must fill synthesizedAttributes
 * before either attribute is read.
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
import common.StringCatter;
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
 * Production attribute definitions.
 */
public final class PmodifyState extends NState {
  public static final int i_fun = 0;

  public final static String[] childNames = { "fun" };
  public final static String[] childTypes = { null };

  /**
   * Every local table below is sized by this count, so indices 0 to num_local_attrs-1 are valid
   * for all of them and any other index throws ArrayIndexOutOfBoundsException.
   */
  public final static int num_local_attrs = Init.count_local__ON__silver_core_modifyState;
  public final static String[] occurs_local = new String[num_local_attrs];

  /**
   * Shared by every instance and indexed by Init's synthesized attribute ids; entries stay null
   * until initProductionAttributeDefinitions assigns the stateOut and stateVal slots.
   */
  public final static Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row for the single child fun; as allocated that row is null, so
   * getChildInheritedAttributes(0) returns null until something stores an array there.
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
   * Holds the value as passed in, possibly unevaluated, until getChild_fun overwrites it with the
   * forced NodeFactory so that later reads skip re-demanding it.
   */
  private Object fun;

  /**
   * isUniqueInvocation goes to the superclass; the shorter constructors below supply false for it.
   */
  public PmodifyState(final NOriginInfo origin, final boolean isUniqueInvocation, final Object fun) {
    super(isUniqueInvocation);
    this.fun = fun;
  }

  public PmodifyState(final NOriginInfo origin, final Object fun) {
    this(origin, false, fun);
  }

  public PmodifyState(final boolean isUniqueInvocation, final Object fun) {
    this(null, isUniqueInvocation, fun);
  }

  public PmodifyState(final Object fun) {
    this(null, fun);
  }

  public final NodeFactory<? extends Object> getChild_fun() {
    // Util.demand forces the stored value; a value that is not a NodeFactory fails here with
    // ClassCastException before anything is cached.
    final NodeFactory<? extends Object> result = (NodeFactory<? extends Object>) Util.demand(fun);
    fun = result;
    return result;
  }

  @Override
  public final PmodifyState updateAnnos(final Object[] annos) {
    // With assertions enabled, only non-unique nodes may have their annotations replaced. A null
    // array means no change and returns this node; otherwise the array must be empty, because the
    // production declares no annotations, and a fresh non-unique copy sharing the same fun is
    // returned.
    assert(!isUnique);
    if (annos == null)
      return this;
    assert(annos.length == 0);
    return new PmodifyState(fun);
  }

  @Override
  public String getNameOfChild(final int index) {
    switch(index) {
      case 0 : return "fun";
      default : return null;
    }
  }

  @Override
  public boolean isChildDecorable(final int index) {
    switch(index) {
      case 0 : return false;
      default : return false;
    }
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      // Forces and caches fun. getChildLazy instead returns the stored value as is, which is still
      // unevaluated if getChild_fun has not run yet.
      case 0 : return this.getChild_fun();
      default : return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0 : return this.fun;
      default : return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index, including 0, yields null.
    switch(index) {
      default : return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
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

  @Override
  public boolean hasForward() { return false; }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // hasForward() reports false, so reaching this method is treated as an internal error and it
    // always throws.
    throw new SilverInternalError("Production silver:core:modifyState erroneously claimed to forward");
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
    return "silver:core:modifyState";
  }

  @Override
  public final TypeRep getType() {
    // Builds a new type on each call and forces fun to do so. The child's actual type is unified
    // with (s ::= s) over a new variable s; this both checks that fun returns the type it takes
    // and binds s. For example, an (Integer ::= Integer) child yields State<Integer, Unit>. A
    // false unification result raises SilverInternalError, and a SilverException thrown during the
    // check is wrapped in a TraceException that names child fun.
    final VarTypeRep freshTypeVar = new VarTypeRep();
    // Type variable unification.
    try {
      if (!TypeRep.unify(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar), freshTypeVar), Reflection.getType(this.getChild_fun())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'fun' of production 'silver:core:modifyState'", e);
    }
    return new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), freshTypeVar), new BaseTypeRep("silver:core:Unit"));
  }

  /**
   * Initialize attribute values.
   */
  static void initProductionAttributeDefinitions() {
		// stateOut applies fun to the inherited stateIn
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_State] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Takes child 0 as a NodeFactory and calls it with one argument: the inherited
				// stateIn as a lazy value rather than a forced one. Whether the incoming state is
				// ever evaluated therefore depends on fun. The OriginContext is built from this
				// node, and named arguments are null.
				return ((NodeFactory<? extends Object>) context.childAsIs(0)).invoke(new OriginContext(context.getNode(), null), new Object[] { context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_State) }, null);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/core/State.sv"), Integer.valueOf(44), Integer.valueOf(2), Integer.valueOf(44), Integer.valueOf(34), Integer.valueOf(908), Integer.valueOf(940) );
			}
		};
		// stateVal is unit
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_State] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The same unit object is returned on every evaluation, independent of fun and of
				// stateIn.
				return Punit.singleton;
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/core/State.sv"), Integer.valueOf(45), Integer.valueOf(2), Integer.valueOf(45), Integer.valueOf(24), Integer.valueOf(943), Integer.valueOf(965) );
			}
		};
  }

  /**
   * Provides methods for building and inspecting AST type instances of
   * the associated production.
   */
  public static final RTTIManager.Prodleton<PmodifyState> prodleton = new Prodleton();

  /**
   * Type-specific reifier for Prodleton 
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PmodifyState> {
    @Override
    public PmodifyState reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checks run in a fixed order: result type, then child count, then annotation names, then
      // the child itself. The shared fresh variable makes the child's expected type follow the
      // requested result. For example, a resultType of State<String, Unit> binds it to String, so
      // childASTs[0] must reify as (String ::= String).
      assert(annotationNames.length == annotationASTs.length);
      final VarTypeRep freshTypeVar = new VarTypeRep();
      final TypeRep givenType = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), freshTypeVar), new BaseTypeRep("silver:core:Unit"));
      if (TypeRep.unify(resultType, givenType)) {
        if (childASTs.length != 1)
          throw new SilverError("Production silver:core:modifyState expected 1 child(ren), but got " + childASTs.length + ".");
        final String[] expectedAnnotationNames = new String[]{};
        // Only an empty name array passes, because the production takes no annotations.
        if (!Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new SilverError("Production silver:core:modifyState expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
        Object fun = null;
        try {
          // A failure while reifying the child is rewrapped with the production and child names,
          // so the error points at fun.
          fun = Reflection.reify(rules, (AppTypeRep)(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar), freshTypeVar)), childASTs[0]);
        } catch (final SilverException e) {
          throw new ChildReifyTraceException("silver:core:modifyState", "fun", 1, 0, e);
        }
        return new PmodifyState(fun);
      } else throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:modifyState AST.");
    }
    @Override
    public PmodifyState constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // children[0] is stored unforced as fun; annos is not consulted.
      Object fun = children[counter]; counter += 1;
      counter = 0;
      return new PmodifyState(fun);
    }
    @Override
    public String getName() {
      return "silver:core:modifyState";
    }
    @Override
    public RTTIManager.Nonterminalton<NState> getNonterminalton() {
      return NState.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "(silver:core:State<s silver:core:Unit> ::= (s ::= s))";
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
      return PmodifyState.occurs_inh;
    }
    @Override
    public String[] getChildNames() {
      return PmodifyState.childNames;
    }
    @Override
    public String[] getChildTypes() {
      return PmodifyState.childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PmodifyState.childInheritedAttributes;
    }
  };

  @Override
  public RTTIManager.Prodleton<PmodifyState> getProdleton() {
    return prodleton;
  }

  /**
   * Provides an object with which to construct instances of NState
   * with production silver:core:modifyState at its root.
   */
  public static final NodeFactory<NState> factory = new Factory();
  public static final class Factory extends NodeFactory<NState> {

    public Factory() {}

    @Override
    public final NState invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Ignores originCtx and annotations and always builds a non-unique node; the argument is
      // stored without being demanded.
      return new PmodifyState(false, children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      final VarTypeRep freshTypeVar = new VarTypeRep();
      // A single fresh variable appears in the argument and in the result, giving (State<s, Unit>
      // ::= (s ::= s)) as in getTypeUnparse.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar), freshTypeVar)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), freshTypeVar), new BaseTypeRep("silver:core:Unit")));
    }

    @Override
    public final String toString() { return "silver:core:modifyState"; }
  }

}
