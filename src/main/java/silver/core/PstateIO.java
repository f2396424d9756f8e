/*
 * Implements the stateIO production of the IO nonterminal: the node wraps one child f, a function
 * from IOToken to IOVal<a>, and presents it as an IO<a> value. When the node is decorated, a local
 * equation calls f on the inherited stateIn. The stateOut and stateVal synthesized equations then
 * read the io and iovalue attributes of that one result. The equation arrays are static and shared
 * by all instances, and initProductionAttributeDefinitions fills them. The nested Prodleton
 * rebuilds nodes from ASTs or child arrays after checking them, and Factory builds nodes when the
 * production is applied.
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
import common.exceptions.SilverInternalError;

import java.util.Arrays;

public final class PstateIO extends NIO {
	public static final int i_f = 0;
	public static final String[] childNames = new String[]{ "f" };
	public static final String[] childTypes = new String[]{ null };
	/**
	 * Init supplies the local-attribute count, and each per-local array below uses it as its
	 * length; the Init index constants in initProductionAttributeDefinitions pick slots within
	 * these arrays.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_stateIO;
	public static final String[] occurs_local = new String[PstateIO.num_local_attrs];
	/**
	 * Indexed by IO's synthesized-attribute ids; initProductionAttributeDefinitions fills the
	 * stateOut and stateVal slots, and any slot without an equation keeps Java's default null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NIO.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[PstateIO.num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[PstateIO.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PstateIO.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PstateIO.num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NIO.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[PstateIO.num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[PstateIO.num_local_attrs];

	public PstateIO(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_f) {
		super(isUniqueInvocation);
		this.child_f = c_f;
	}
	public PstateIO(final NOriginInfo origin, final Object c_f) {
		this(origin,false,c_f);
	}
	public PstateIO(final boolean isUniqueInvocation, final Object c_f) {
		this((NOriginInfo)null,isUniqueInvocation,c_f);
	}
	public PstateIO(final Object c_f) {
		this((NOriginInfo)null,c_f);
	}
	// Holds a thunk until first demanded.
	private Object child_f;
	/**
	 * Util.demand forces the stored value and the result replaces it, so later calls skip
	 * evaluation and return the same NodeFactory; the cast assumes f produces IOVal nodes.
	 */
	public final NodeFactory<NIOVal> getChild_f() {
		final NodeFactory<NIOVal> result = (NodeFactory<NIOVal>)Util.demand(child_f);
		child_f = result;
		return result;
	}
	@Override
	public final PstateIO updateAnnos(final Object[] annos) {
		assert !isUnique;
		if (annos == null) return this;
		assert annos.length == 0;
		return new PstateIO(child_f);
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
		switch (index) {
			case 0: return this.child_f;
			default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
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
		throw new SilverInternalError("Production silver:core:stateIO erroneously claimed to forward");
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
	public final int getNumberOfLocalAttrs() { return PstateIO.num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	@Override
	public String getName() { return "silver:core:stateIO"; }
	@Override
	public final TypeRep getType() {
		final VarTypeRep freshTypeVar_4917 = new VarTypeRep();
		try {
			if (!TypeRep.unify(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), freshTypeVar_4917)), Reflection.getType(getChild_f()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'f' of production 'silver:core:stateIO'", e);
		}
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"), freshTypeVar_4917);
	}
	/**
	 * Must run before any stateIO node is decorated: until then the equation slots read by
	 * getLocal and getSynthesized are null.
	 */
	static void initProductionAttributeDefinitions() {
		// Local out calls f as a NodeFactory with one argument and no annotations; the argument is
		// the inherited stateIn, passed lazily rather than evaluated, and the new OriginContext
		// points at this node. Both synthesized equations below read their results from this
		// local.
		PstateIO.localAttributes[Init.silver_core_IO_sv_116_8_out__ON__silver_core_stateIO] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((common.NodeFactory<NIOVal>)context.childAsIs(0)).invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO)} , null);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), Integer.valueOf(116), Integer.valueOf(2), Integer.valueOf(116), Integer.valueOf(40), Integer.valueOf(2564), Integer.valueOf(2602));
			}
		};
		// stateOut is read from the io synthesized attribute of the IOVal held in local out.
		PstateIO.synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return (Object)((NIOVal)context.localAsIs(Init.silver_core_IO_sv_116_8_out__ON__silver_core_stateIO)).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), Integer.valueOf(117), Integer.valueOf(2), Integer.valueOf(117), Integer.valueOf(25), Integer.valueOf(2605), Integer.valueOf(2628));
			}
		};
		// stateVal takes out's iovalue attribute, whose type is the type variable a, and passes it
		// through attrAccessCopyPoly with an OriginContext for this node.
		PstateIO.synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new OriginContext(context.getNode(), null).attrAccessCopyPoly(((NIOVal)context.localAsIs(Init.silver_core_IO_sv_116_8_out__ON__silver_core_stateIO)).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), Integer.valueOf(118), Integer.valueOf(2), Integer.valueOf(118), Integer.valueOf(30), Integer.valueOf(2631), Integer.valueOf(2659));
			}
		};
	}
	public static final RTTIManager.Prodleton<PstateIO> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PstateIO> {
		@Override
		public PstateIO reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checks run in order: the requested result type must unify with IO<a>, the AST must
			// carry exactly one child, and it must carry no annotations; each failure throws a
			// SilverError describing the mismatch.
			assert(annotationNames.length == annotationASTs.length);
			final VarTypeRep freshTypeVar_4917 = new VarTypeRep();
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), freshTypeVar_4917);
			// Unification binds a from the requested type, e.g. a resultType of IO<String> sets a
			// to String, which then constrains the child reified below.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:core:stateIO AST.");
			}
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:core:stateIO expected "+1+" child(ren), but got "+childASTs.length+".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:stateIO expected "+Util.namesToString(expectedAnnotationNames, "no")+" annotation(s), but got "+Util.namesToString(annotationNames, "none")+".");
			}
			Object c_f = null;
			try {
				// The child is reified at (IOVal<a> ::= IOToken) with the same a, so with a bound
				// to String it must be a function returning IOVal<String>; a failure is wrapped
				// with the production name, child name f, child count 1 and index 0.
				c_f = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), freshTypeVar_4917)), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new ChildReifyTraceException("silver:core:stateIO", "f", 1, 0, e);
			}
			return new PstateIO(c_f);
		}
		@Override
		public PstateIO constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_f = children[counter++];
			counter = 0;
			return new PstateIO(c_f);
		}
		@Override
		public String getName() { return "silver:core:stateIO"; }
		@Override
		public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "(silver:core:IO<a> ::= (silver:core:IOVal<a> ::= silver:core:IOToken))"; }
		@Override
		public int getChildCount() { return 1; }
		@Override
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return PstateIO.occurs_inh; }
		@Override
		public String[] getChildNames() { return PstateIO.childNames; }
		@Override
		public String[] getChildTypes() { return PstateIO.childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() { return PstateIO.childInheritedAttributes; }
	}
	@Override
	public RTTIManager.Prodleton<PstateIO> getProdleton() { return PstateIO.prodleton; }

	public static final NodeFactory<NIO> factory = new Factory();
	public static final class Factory extends NodeFactory<NIO> {
		public Factory() {}
		@Override
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PstateIO(false, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			final VarTypeRep freshTypeVar_4917 = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), freshTypeVar_4917))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), freshTypeVar_4917));
		}
		@Override
		public final String toString() { return "silver:core:stateIO"; }
	}
}
