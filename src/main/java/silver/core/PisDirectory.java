/*
 * Models a single IO step that asks whether the path held in child s is a directory and produces a
 * Boolean. The node stores s unevaluated. When the node is decorated, the res local passes that
 * lazy child and the inherited stateIn to PisDirectoryT.invoke. The stateOut and stateVal
 * synthesized attributes then read the io and iovalue attributes of that result. Per-node
 * behaviour is looked up through static tables indexed by Init constants, which
 * initProductionAttributeDefinitions fills. Prodleton rebuilds nodes from ASTs, and Factory builds
 * them from child arrays.
 */
package silver.core;

import common.Util;

public final class PisDirectory extends silver.core.NIO {
	/**
	 * Every other constructor delegates here. isUniqueInvocation goes to the NIO superclass, and
	 * c_s is kept exactly as passed, possibly still unevaluated, until getChild_s demands it.
	 */
	public PisDirectory(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s) {
		super(isUniqueInvocation);
		child_s = c_s;
	}
	public PisDirectory(final NOriginInfo origin, final Object c_s) {
		this(origin, false, c_s);
	}
	public PisDirectory(final boolean isUniqueInvocation, final Object c_s) {
		this(null, isUniqueInvocation, c_s);
	}
	public PisDirectory(final Object c_s) {
		this((NOriginInfo) null, c_s);
	}
	/**
	 * Index of the only child, used by the child accessors and by the res local when it reads the
	 * child lazily.
	 */
	public static final int i_s = 0;
	public static final String[] childNames = {"s"};
	public static final String[] childTypes = {null};
	/**
	 * Size of every per-local table below. Slots are addressed by Init constants, so these tables
	 * must follow Init's numbering.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_isDirectory;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Only the stateOut and stateVal slots are filled, by initProductionAttributeDefinitions.
	 * Every other slot stays null, so getSynthesized returns null for those indices, and it
	 * returns null for all of them before initialisation runs.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.core.NIO.num_syn_attrs];
	/**
	 * One row for the single child, left null here, so getChildInheritedAttributes(0) returns null
	 * unless something fills it.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.core.NIO.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[PisDirectory.num_local_attrs];
	private Object child_s;
	/**
	 * Demands the stored child and writes the result back into child_s, so later calls demand the
	 * already computed StringCatter instead of the original lazy object. A child that is not a
	 * StringCatter fails here with a ClassCastException.
	 */
	public final common.StringCatter getChild_s() {
		final common.StringCatter result = (common.StringCatter) Util.demand(child_s);
		child_s = result;
		return result;
	}
	/**
	 * Must not be called on a unique node. A null annos returns this node unchanged. Otherwise
	 * annos must be empty because the production has no annotations, and a new non-unique node
	 * sharing the same child object is returned.
	 */
	@Override
	public final PisDirectory updateAnnos(final Object[] annos) {
		assert(!isUnique);
		if (annos == null) return this;
		assert(annos.length == 0);
		return new PisDirectory(child_s);
	}
	public String getNameOfChild(int index) {
		switch (index) {
		case 0: return "s";
		default: return null;
		}
	}
	/**
	 * The String child is never decorated, so every index, including 0, answers false.
	 */
	public boolean isChildDecorable(int index) {
		switch (index) {
		case 0: return false;
		default: return false;
		}
	}
	/**
	 * Index 0 forces the child through getChild_s. Any other index returns null instead of
	 * throwing.
	 */
	public Object getChild(int index) {
		switch (index) {
		case 0: return getChild_s();
		default: return null;
		}
	}
	/**
	 * Unlike getChild, this hands back the stored object without forcing it. Before getChild_s
	 * runs, that may be an unevaluated value.
	 */
	public Object getChildLazy(int index) {
		switch (index) {
		case 0: return child_s;
		default: return null;
		}
	}
	/**
	 * No child has a decoration site, so every index yields null.
	 */
	public common.Lazy getChildDecSite(int index) {
		switch (index) {
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public common.Lazy getSynthesized(int index) { return synthesizedAttributes[index]; }
	public common.Lazy[] getLocalInheritedAttributes(int key) { return localInheritedAttributes[key]; }
	public common.Lazy[] getChildInheritedAttributes(int key) { return childInheritedAttributes[key]; }
	public common.Node evalUndecorate(common.DecoratedNode context) {
		return this;
	}
	/**
	 * This production never forwards. Callers must check this before calling evalForward, which
	 * only throws.
	 */
	public boolean hasForward() {
		return false;
	}
	public common.Node evalForward(common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:core:isDirectory erroneously claimed to forward");
	}
	public common.Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	public boolean getLocalIsForward(int key) {
		return localIsForward[key];
	}
	public boolean isLocalDecorable(int key) {
		return localDecorable[key];
	}
	public common.Lazy getLocal(int key) {
		return localAttributes[key];
	}
	public common.Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:core:isDirectory";
	}
	/**
	 * Builds a fresh IO<Boolean> type representation on each call.
	 */
	public final common.TypeRep getType() {
		return new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("Boolean"));
	}
	/**
	 * Fills the static local and synthesized tables shared by every PisDirectory. It must run
	 * before any node is decorated, or getLocal and getSynthesized return null. stateOut and
	 * stateVal both read the res local instead of calling PisDirectoryT.invoke themselves.
	 */
	static void initProductionAttributeDefinitions() {
		// The res local passes child s unforced and the inherited stateIn of the context to the
		// function. It builds the OriginContext from the current node with a null second argument.
		localAttributes[Init.silver_core_IO_sv_223_8_res__ON__silver_core_isDirectory] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return silver.core.PisDirectoryT.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(silver.core.PisDirectory.i_s), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/core/IO.sv"), java.lang.Integer.valueOf(223), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(223), java.lang.Integer.valueOf(59), java.lang.Integer.valueOf(5133), java.lang.Integer.valueOf(5190));
			}
		};
		// The outgoing IO state is the io attribute of the IOVal held in res.
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return ((silver.core.NIOVal) context.localAsIs(Init.silver_core_IO_sv_223_8_res__ON__silver_core_isDirectory)).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/core/IO.sv"), java.lang.Integer.valueOf(224), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(224), java.lang.Integer.valueOf(24), java.lang.Integer.valueOf(5193), java.lang.Integer.valueOf(5215));
			}
		};
		// The Boolean answer is the iovalue attribute of the same res value.
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return ((silver.core.NIOVal) context.localAsIs(Init.silver_core_IO_sv_223_8_res__ON__silver_core_isDirectory)).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/core/IO.sv"), java.lang.Integer.valueOf(225), java.lang.Integer.valueOf(2), java.lang.Integer.valueOf(225), java.lang.Integer.valueOf(29), java.lang.Integer.valueOf(5218), java.lang.Integer.valueOf(5245));
			}
		};
	}
	public static final common.RTTIManager.Prodleton<PisDirectory> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PisDirectory> {
		public Prodleton() {}
		/**
		 * Validation runs in order: resultType must unify with IO<Boolean>, exactly one child AST
		 * is required, and annotationNames must equal an empty array, so any annotation fails.
		 * Each failure throws a SilverError naming the production, before any child is reified.
		 */
		public PisDirectory reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("Boolean"));
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:isDirectory AST.");
			}
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:core:isDirectory expected 1 child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = new String[]{};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:isDirectory expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_s = null;
			// The child AST is reified as a String. A failure is rethrown as a
			// ChildReifyTraceException naming this production and child s, so the error trace
			// shows where it happened.
			try {
				c_s = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:isDirectory", "s", 1, 0, e);
			}
			return new PisDirectory(c_s);
		}
		/**
		 * Only children[0] is used, and annos is ignored because the production has no
		 * annotations.
		 */
		public PisDirectory constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_s = children[counter];
			counter++;
			counter = 0;
			return new PisDirectory(c_s);
		}
		public String getName() {
			return "silver:core:isDirectory";
		}
		public common.RTTIManager.Nonterminalton<silver.core.NIO> getNonterminalton() {
			return silver.core.NIO.nonterminalton;
		}
		public String getTypeUnparse() {
			return "(silver:core:IO<Boolean> ::= String)";
		}
		public int getChildCount() {
			return 1;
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
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	public common.RTTIManager.Prodleton<PisDirectory> getProdleton() {
		return prodleton;
	}
	public static final common.NodeFactory<silver.core.NIO> factory = new Factory();
	public static final class Factory extends common.NodeFactory<silver.core.NIO> {
		public Factory() {}
		/**
		 * Ignores originCtx and annotations, and always builds a non-unique node from children[0].
		 */
		public final silver.core.NIO invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PisDirectory(false, children[0]);
		}
		public final common.AppTypeRep getType() {
			// Function type taking one String and returning IO<Boolean>, with no named parameters.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("Boolean")));
		}
		public final String toString() {
			return "silver:core:isDirectory";
		}
	}
}
