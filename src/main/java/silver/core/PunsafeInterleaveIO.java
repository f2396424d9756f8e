/*
 * A production of the IO nonterminal that wraps one IO child and passes through that child's
 * value, but does not chain the child's state with the surrounding state. The child receives a
 * fresh token from unsafeIO as its incoming state, and this node's outgoing state is its own
 * incoming state, unchanged. The child is decorated and read only when this node's stateVal is
 * demanded. The attribute equations live in static tables that initProductionAttributeDefinitions
 * fills, so it must run before any instance is decorated. The Prodleton rebuilds nodes from ASTs
 * after checking type, arity and annotations, and the Factory builds them from Java glue code.
 */
package silver.core;

public final class PunsafeInterleaveIO extends silver.core.NIO {
	/**
	 * Index of the single child, used to address the child tables and to reach the child through
	 * the decorated context.
	 */
	public static final int i_i = 0;
	public static final java.lang.String[] childNames = {"i"};
	public static final java.lang.String[] childTypes = {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_unsafeInterleaveIO;
	public static final java.lang.String[] occurs_local = new java.lang.String[num_local_attrs];
	/**
	 * Indexed by synthesized-attribute key. initProductionAttributeDefinitions fills only the
	 * stateOut and stateVal slots, and every other slot stays null.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * One row for the single child. The static initializer below allocates it with one slot per
	 * inherited attribute so that the stateIn equation can be stored in it.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static { childInheritedAttributes[0] = new common.Lazy[num_inh_attrs]; }

	/**
	 * Holds either an unevaluated thunk or the evaluated NIO, depending on whether it has been
	 * demanded yet.
	 */
	private java.lang.Object child_i;
	public final silver.core.NIO getChild_i() {
		// Forces the thunk on the first call and writes the result back into the field, so later
		// calls return the cached node without evaluating again.
		final silver.core.NIO o = (silver.core.NIO)common.Util.demand(child_i);
		child_i = o;
		return o;
	}

	/**
	 * The other three constructors chain into this one, defaulting origin to null and
	 * isUniqueInvocation to false.
	 */
	public PunsafeInterleaveIO(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final java.lang.Object c_i) {
		super(isUniqueInvocation);
		this.child_i = c_i;
	}
	public PunsafeInterleaveIO(final silver.core.NOriginInfo origin, final java.lang.Object c_i) {
		this(origin, false, c_i);
	}
	public PunsafeInterleaveIO(final boolean isUniqueInvocation, final java.lang.Object c_i) {
		this(null, isUniqueInvocation, c_i);
	}
	public PunsafeInterleaveIO(final java.lang.Object c_i) {
		this(null, c_i);
	}
	
	// annotation renames for :=
	@Override
	public final PunsafeInterleaveIO updateAnnos(final java.lang.Object[] annos) {
		assert(!isUnique);
		// A null array means there is nothing to rename, so the same node is returned. Otherwise
		// the production has no annotations, and a non-unique copy is built that shares the same
		// child thunk.
		if (annos == null) return this;
		assert(annos.length == 0);
		return new PunsafeInterleaveIO(child_i);
	}

	@Override
	public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "i";
			default: return null;
		}
	}

	@Override
	public boolean isChildDecorable(final int index) {
		switch (index) {
			// The child must be decorable because this production supplies its stateIn.
			case 0: return true;
			default: return false;
		}
	}

	@Override
	public java.lang.Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_i();
			default: return null;
		}
	}

	@Override
	public java.lang.Object getChildLazy(final int index) {
		switch (index) {
			// Returns the field without forcing it, so the result may still be a thunk.
			case 0: return child_i;
			default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 1; }

	@Override
	public common.Lazy getSynthesized(final int key) { return synthesizedAttributes[key]; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) { return new silver.core.PunsafeInterleaveIO(context.childUndecoratedLazy(i_i)); }

	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// Reached only if a caller ignores hasForward returning false, since this production has
		// no forward.
		throw new common.exceptions.SilverInternalError("Production silver:core:unsafeInterleaveIO erroneously claimed to forward");
	}
	@Override
	public common.Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	@Override
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }

	@Override
	public boolean isLocalDecorable(final int key) { return localDecorable[key]; }
	@Override
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final java.lang.String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	@Override
	public java.lang.String getName() { return "silver:core:unsafeInterleaveIO"; }

	@Override
	public final common.TypeRep getType() {
		// The fresh variable a is bound by unifying IO<a> with the child's actual type, and then
		// IO<a> is returned. For example, a child of type IO<Integer> binds a to Integer, so the
		// result is IO<Integer>. A failed unification is reported with the child's name.
		final common.VarTypeRep freshTypeVar_4916 = new common.VarTypeRep();
		try {
			if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), freshTypeVar_4916), common.Reflection.getType(getChild_i())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'i' of production 'silver:core:unsafeInterleaveIO'", e);
		}
		return new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), freshTypeVar_4916);
	}

	// initialize production attribute definitions
	/*package*/ static void initProductionAttributeDefinitions() {
		// The child's incoming state is a new token from unsafeIO rather than this node's stateIn,
		// so the child's IO is not sequenced after the caller's state.
		childInheritedAttributes[i_i][silver.core.Init.silver_core_stateIn__ON__silver_core_IO] = new common.Lazy() {
			@Override
			public final java.lang.Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.core.PunsafeIO.invoke(new common.OriginContext(context.getNode(), null));
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/core/IO.sv"), Integer.valueOf(107), Integer.valueOf(2), Integer.valueOf(107), Integer.valueOf(25), Integer.valueOf(2381), Integer.valueOf(2404));
			}
		};
		// Outgoing state equals incoming state, so the surrounding chain continues as if this node
		// performed nothing.
		synthesizedAttributes[silver.core.Init.silver_core_stateOut__ON__silver_core_IO] = new common.Lazy() {
			@Override
			public final java.lang.Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver.core.Init.silver_core_stateIn__ON__silver_core_IO);
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/core/IO.sv"), Integer.valueOf(108), Integer.valueOf(2), Integer.valueOf(108), Integer.valueOf(29), Integer.valueOf(2407), Integer.valueOf(2434));
			}
		};
		// Decorates the child, reads its stateVal, and copies it under an origin context for this
		// node. This is the only equation that touches the child, so the child is evaluated only
		// on this demand.
		synthesizedAttributes[silver.core.Init.silver_core_stateVal__ON__silver_core_IO] = new common.Lazy() {
			@Override
			public final java.lang.Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.OriginContext(context.getNode(), null).attrAccessCopyPoly(context.childDecorated(i_i)
					.synthesized(silver.core.Init.silver_core_stateVal__ON__silver_core_IO));
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/core/IO.sv"), Integer.valueOf(109), Integer.valueOf(2), Integer.valueOf(109), Integer.valueOf(28), Integer.valueOf(2437), Integer.valueOf(2463));
			}
		};
	}

	// Prodleton (singleton AST-factory)
	public static final class Prodleton extends common.RTTIManager.Prodleton<silver.core.PunsafeInterleaveIO> {
		@Override
		public silver.core.PunsafeInterleaveIO reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final java.lang.String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			// One fresh a is shared by the result check and by the child reification, so the
			// child's reified type and the requested result type must agree on a.
			final common.VarTypeRep freshTypeVar_4916 = new common.VarTypeRep();
			final common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), freshTypeVar_4916);
			if (!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:unsafeInterleaveIO AST.");
			// Exactly one child and no annotations are accepted. Anything else is rejected before
			// the child is reified.
			if (childASTs.length != 1)
				throw new common.exceptions.SilverError("Production silver:core:unsafeInterleaveIO expected " + 1 + " child(ren), but got " + childASTs.length + ".");
			final java.lang.String[] expectedAnnotationNames = {};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:core:unsafeInterleaveIO expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			java.lang.Object c_i = null;
			try {
				c_i = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), freshTypeVar_4916), childASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				// Wraps the child's reification failure with the production name, the child name,
				// the child count of 1 and index 0.
				throw new common.exceptions.ChildReifyTraceException("silver:core:unsafeInterleaveIO", "i", 1, 0, e);
			}
			return new PunsafeInterleaveIO(c_i);
		}

		@Override
		public silver.core.PunsafeInterleaveIO constructDirect(final java.lang.Object[] children, final java.lang.Object[] annos) {
			int counter = 0;
			// Only children[0] is read, and annos is ignored because the production has no
			// annotations.
			final java.lang.Object c_i = children[counter];
			counter++;
			counter = 0;
			return new PunsafeInterleaveIO(c_i);
		}

		@Override
		public java.lang.String getName() { return "silver:core:unsafeInterleaveIO"; }

		@Override
		public common.RTTIManager.Nonterminalton<silver.core.NIO> getNonterminalton() { return silver.core.NIO.nonterminalton; }

		@Override
		public java.lang.String getTypeUnparse() { return "(silver:core:IO<a> ::= silver:core:IO<a>)"; }

		@Override
		public int getChildCount() { return 1; }
		@Override
		public int getAnnoCount() { return 0; }

		public java.lang.String[] getOccursInh() { return occurs_inh; }
		@Override
		public java.lang.String[] getChildNames() { return childNames; }
		@Override
		public java.lang.String[] getChildTypes() { return childTypes; }
		@Override
		public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public static final common.RTTIManager.Prodleton<silver.core.PunsafeInterleaveIO> prodleton = new Prodleton();
	@Override
	public common.RTTIManager.Prodleton<silver.core.PunsafeInterleaveIO> getProdleton() { return prodleton; }

	// factory for Java glue code
	public static final class Factory extends common.NodeFactory<silver.core.NIO> {
		@Override
		public final silver.core.NIO invoke(final common.OriginContext originCtx, final java.lang.Object[] children, final java.lang.Object[] annotations) {
			// Glue-built nodes are always non-unique and take the child from children[0].
			return new silver.core.PunsafeInterleaveIO(false, children[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep freshTypeVar_4916 = new common.VarTypeRep();
			// The type is a function of one parameter, IO<a> to IO<a>, with a fresh a for each
			// call.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new java.lang.String[0]), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), freshTypeVar_4916)), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), freshTypeVar_4916));
		}
		@Override
		public final java.lang.String toString() {
			return "silver:core:unsafeInterleaveIO";
		}
	}
	public static final common.NodeFactory<silver.core.NIO> factory = new Factory();
}
