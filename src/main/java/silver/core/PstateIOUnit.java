/*
 * Implements the stateIOUnit production of the IO nonterminal: its single child f is a function
 * from IOToken to IOToken, and the node's type is always IO<Unit>. On decoration, a local equation
 * calls f on the inherited stateIn token, and stateOut is that returned token directly. stateVal
 * is the unit value passed to PunsafeTrace together with a lazy reference to this node's own
 * stateOut. The equation arrays are static and shared by all instances, and
 * initProductionAttributeDefinitions fills them. The nested Prodleton rebuilds nodes from ASTs or
 * child arrays after checking type, arity and annotations, and Factory builds nodes when the
 * production is applied.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

public final class PstateIOUnit extends NIO {
	public static final int i_f = 0;
	public static final String[] childNames = new String[]{ "f" };
	public static final String[] childTypes = new String[]{ null };
	/**
	 * Init supplies this production's local count; the per-local arrays below use it as their
	 * length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_stateIOUnit;
	public static final String[] occurs_local = new String[PstateIOUnit.num_local_attrs];
	/**
	 * Only the stateOut and stateVal slots receive equations in
	 * initProductionAttributeDefinitions; other synthesized slots keep the default null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NIO.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[PstateIOUnit.num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[PstateIOUnit.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PstateIOUnit.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PstateIOUnit.num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NIO.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[PstateIOUnit.num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[PstateIOUnit.num_local_attrs];

	public PstateIOUnit(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_f) {
		super(isUniqueInvocation);
		this.child_f = c_f;
	}
	public PstateIOUnit(final NOriginInfo origin, final Object c_f) {
		this(origin,false,c_f);
	}
	public PstateIOUnit(final boolean isUniqueInvocation, final Object c_f) {
		this((NOriginInfo)null,isUniqueInvocation,c_f);
	}
	public PstateIOUnit(final Object c_f) {
		this((NOriginInfo)null,c_f);
	}
	// Holds a thunk until first demanded.
	private Object child_f;
	/**
	 * Forces the stored child once and caches it in child_f; the cast expects a NodeFactory
	 * producing IOToken values.
	 */
	public final NodeFactory<IOToken> getChild_f() {
		final NodeFactory<IOToken> result = (NodeFactory<IOToken>)Util.demand(child_f);
		child_f = result;
		return result;
	}
	@Override
	public final PstateIOUnit updateAnnos(final Object[] annos) {
		assert !isUnique;
		if (annos == null) return this;
		assert annos.length == 0;
		return new PstateIOUnit(child_f);
	}
	@Override
	public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "f";
			default: return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
		// Every index, including child f, answers false, as f is a function value and not a tree
		// to decorate.
		switch (index) {
			case 0: return false;
			default: return false;
		}
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_f();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored child without forcing it, unlike getChild.
		switch (index) {
			case 0: return this.child_f;
			default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		// No child is decorable, so no index has a decoration site.
		switch (index) {
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() { return 1; }
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return this; }
	@Override
	public boolean hasForward(){ return false; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:stateIOUnit erroneously claimed to forward");
	}
	@Override
	public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	@Override
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
	@Override
	public boolean isLocalDecorable(final int key) { return localDecorable[key]; }
	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return PstateIOUnit.num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	@Override
	public String getName() { return "silver:core:stateIOUnit"; }
	@Override
	public final TypeRep getType() {
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"));
	}
	/**
	 * Installs this production's three equations into the shared static arrays; until it runs,
	 * those slots hold null.
	 */
	static void initProductionAttributeDefinitions() {
		// Local out invokes f with no annotations and a single argument, the inherited stateIn
		// passed lazily, under a new OriginContext for this node; its value is the IOToken that f
		// returns.
		PstateIOUnit.localAttributes[Init.silver_core_IO_sv_124_8_out__ON__silver_core_stateIOUnit] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((common.NodeFactory<IOToken>)context.childAsIs(0)).invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO)} , null);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), Integer.valueOf(124), Integer.valueOf(2), Integer.valueOf(124), Integer.valueOf(39), Integer.valueOf(2743), Integer.valueOf(2780));
			}
		};
		// stateOut is the local out itself, with no attribute access, because f already returns an
		// IOToken.
		PstateIOUnit.synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return (Object)context.localAsIs(Init.silver_core_IO_sv_124_8_out__ON__silver_core_stateIOUnit);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), Integer.valueOf(125), Integer.valueOf(2), Integer.valueOf(125), Integer.valueOf(22), Integer.valueOf(2783), Integer.valueOf(2803));
			}
		};
		// stateVal passes the unit singleton and a lazy reference to this same node's stateOut to
		// PunsafeTrace, and uncheckedCast returns that call's result as stateVal.
		PstateIOUnit.synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Util.<Object>uncheckedCast(PunsafeTrace.invoke(new OriginContext(context.getNode(), null), Punit.singleton, context.contextSynthesizedLazy(Init.silver_core_stateOut__ON__silver_core_IO)));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), Integer.valueOf(127), Integer.valueOf(2), Integer.valueOf(127), Integer.valueOf(49), Integer.valueOf(2893), Integer.valueOf(2940));
			}
		};
	}
	public static final RTTIManager.Prodleton<PstateIOUnit> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PstateIOUnit> {
		@Override
		public PstateIOUnit reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The result type must unify with IO<Unit>, with no type variable to bind, so a
			// request for IO<Integer> fails here; then exactly one child and no annotations are
			// required, and each failure raises a SilverError.
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"));
			if (!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:core:stateIOUnit AST.");
			}
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:core:stateIOUnit expected "+1+" child(ren), but got "+childASTs.length+".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:stateIOUnit expected "+Util.namesToString(expectedAnnotationNames, "no")+" annotation(s), but got "+Util.namesToString(annotationNames, "none")+".");
			}
			Object c_f = null;
			try {
				// The child is reified at (IOToken ::= IOToken); a failure is wrapped with the
				// production name, child name f, child count 1 and index 0.
				c_f = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:IOToken")), new BaseTypeRep("silver:core:IOToken")), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new ChildReifyTraceException("silver:core:stateIOUnit", "f", 1, 0, e);
			}
			return new PstateIOUnit(c_f);
		}
		@Override
		public PstateIOUnit constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_f = children[counter++];
			counter = 0;
			return new PstateIOUnit(c_f);
		}
		@Override
		public String getName() { return "silver:core:stateIOUnit"; }
		@Override
		public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "(silver:core:IO<silver:core:Unit> ::= (silver:core:IOToken ::= silver:core:IOToken))"; }
		@Override
		public int getChildCount() { return 1; }
		@Override
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return PstateIOUnit.occurs_inh; }
		@Override
		public String[] getChildNames() { return PstateIOUnit.childNames; }
		@Override
		public String[] getChildTypes() { return PstateIOUnit.childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() { return PstateIOUnit.childInheritedAttributes; }
	}
	@Override
	public RTTIManager.Prodleton<PstateIOUnit> getProdleton() { return PstateIOUnit.prodleton; }

	public static final NodeFactory<NIO> factory = new Factory();
	public static final class Factory extends NodeFactory<NIO> {
		public Factory() {}
		@Override
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PstateIOUnit(false, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:IOToken")), new BaseTypeRep("silver:core:IOToken"))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
		}
		@Override
		public final String toString() { return "silver:core:stateIOUnit"; }
	}
}
