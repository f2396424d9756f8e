/*
 * Defines an IO value that writes a string and returns unit. Its result is given through two
 * synthesized attributes set up in initProductionAttributeDefinitions. stateOut runs printT on the
 * child s and the inherited stateIn, and stateVal is the unit singleton, so the printT call runs
 * only when stateOut is evaluated on a decorated node. The node never forwards. Prodleton rebuilds
 * a node from an AST after checking type, arity and annotations, and Factory builds one directly
 * from a child array.
 */
package silver.core;

import java.util.Arrays;

// IO action that prints the string s through printT and yields unit.
public final class Pprint extends silver.core.NIO {
	public static final int i_s = 0;
	private Object child_s;
	public static final String[] childNames = {"s",};
	public static final String[] childTypes = {null,};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_print;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NIO.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NIO.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * __origin is not stored here; only the uniqueness flag goes to NIO, and the child is kept in
	 * child_s.
	 */
	public Pprint(final silver.core.NOriginInfo __origin, final boolean __isUnique, final Object child_s) {
		super(__isUnique);
		this.child_s = child_s;
	}
	public Pprint(final silver.core.NOriginInfo __origin, final Object child_s) {
		this(__origin, false, child_s);
	}
	public Pprint(final boolean __isUnique, final Object child_s) {
		this(null, __isUnique, child_s);
	}
	public Pprint(final Object child_s) {
		this(null, child_s);
	}
	public final common.StringCatter getChild_s() {
		// Forces the child as a StringCatter and keeps the forced value in child_s for later
		// calls.
		final common.StringCatter undecorated = (common.StringCatter) common.Util.demand(child_s);
		child_s = undecorated;
		return undecorated;
	}
	@Override
	public final Pprint updateAnnos(final Object[] annotations) {
		// Must not be called on a unique node. A null array returns this node unchanged. Otherwise
		// the array must be empty, since print takes no annotations, and a fresh non-unique copy
		// sharing the same child is returned.
		assert !this.isUnique;
		if (annotations == null) {
			return this;
		} else {
			assert annotations.length == 0;
			return new Pprint(this.child_s);
		}
	}
	public String getNameOfChild(final int i) {
		switch (i) {
			case Pprint.i_s: return "s";
			default: return null;
		}
	}
	public boolean isChildDecorable(final int i) {
		switch (i) {
			case Pprint.i_s: return false;
			default: return false;
		}
	}
	public Object getChild(final int i) {
		switch (i) {
			case Pprint.i_s: return getChild_s();
			default: return null;
		}
	}
	public Object getChildLazy(final int i) {
		switch (i) {
			case Pprint.i_s: return child_s;
			default: return null;
		}
	}
	public common.Lazy getChildDecSite(final int i) {
		switch (i) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	public common.Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	public common.Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	public common.Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode __decoratedSelf) {
		return this;
	}
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public common.Node evalForward(final common.DecoratedNode __decoratedSelf) {
		// hasForward returns false, so forwarding code must not call this; doing so is reported as
		// an internal error.
		throw new common.exceptions.SilverInternalError("Production " + "silver:core:print" + " erroneously claimed to forward");
	}
	public common.Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	public boolean getLocalIsForward(final int attrIndex) {
		return localIsForward[attrIndex];
	}
	public boolean isLocalDecorable(final int i) {
		return localDecorable[i];
	}
	public common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public common.Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:core:print";
	}
	public final common.TypeRep getType() {
		return new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("silver:core:Unit"));
	}
	static void initProductionAttributeDefinitions() {
		// stateOut threads the IO state: the lazy string and the lazily inherited stateIn go to
		// printT, so neither is forced before printT needs it. The origin context records this
		// node.
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode __decoratedSelf) {
				return PprintT.invoke(new common.OriginContext(__decoratedSelf.getNode(), null), ((common.DecoratedNode) (__decoratedSelf)).childAsIsLazy(Pprint.i_s), ((common.DecoratedNode) (__decoratedSelf)).contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/core/IO.sv"), 133, 2, 133, 40, 3002, 3040);
			}
		};
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode __decoratedSelf) {
				// The action's value is always the unit singleton, whatever the string.
				return silver.core.Punit.singleton;
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/core/IO.sv"), 134, 2, 134, 24, 3043, 3065);
			}
		};
	}
	@Override
	public common.RTTIManager.Prodleton<Pprint> getProdleton() {
		return prodleton;
	}
	public static final common.RTTIManager.Prodleton<Pprint> prodleton = new Pprint.Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<Pprint> {
		public Prodleton() {
			super();
		}
		@Override
		public Pprint reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and annotation ASTs must pair one to one.
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("silver:core:Unit"));
			// The requested type must unify with IO<Unit>; a mismatch aborts before any child is
			// examined.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:core:print" + " AST.");
			}
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production " + "silver:core:print" + " expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			// print takes no annotations, so any annotation name given is an error.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production " + "silver:core:print" + " expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object child_s = null;
			try {
				// The single child is rebuilt as a String. A failure there is rewrapped with the
				// production name, the child name and its index for the trace.
				child_s = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[Pprint.i_s]);
			} catch (common.exceptions.SilverException __se) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:print", "s", 1, Pprint.i_s, __se);
			}
			return new Pprint(child_s);
		}
		@Override
		public Pprint constructDirect(final Object[] children, final Object[] annotations) {
			// counter walks the children array in order; with one child only index 0 is read, and
			// annotations are ignored.
			int counter = 0;
			final Object child_s = children[counter++];
			counter = 0;
			return new Pprint(child_s);
		}
		@Override
		public String getName() {
			return "silver:core:print";
		}
		@Override
		public common.RTTIManager.Nonterminalton<NIO> getNonterminalton() {
			return NIO.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			return "(silver:core:IO<silver:core:Unit> ::= String)";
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
			return Pprint.occurs_inh;
		}
		@Override
		public String[] getChildNames() {
			return Pprint.childNames;
		}
		@Override
		public String[] getChildTypes() {
			return Pprint.childTypes;
		}
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return Pprint.childInheritedAttributes;
		}
	}

	public static final common.NodeFactory<NIO> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NIO> {
		public Factory() {
			super();
		}
		@Override
		public final NIO invoke(final common.OriginContext __originCtx, final Object[] children, final Object[] annotations) {
			// Always builds a non-unique node; annotations are ignored.
			return new Pprint(false, children[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("silver:core:Unit")));
		}
		public final String toString() {
			return "silver:core:print";
		}
	}
}
