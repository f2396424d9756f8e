/*
 * Represents the just case of Maybe as a tree node whose one child holds the wrapped value.
 * Constructors store that value lazily, getChild__G_0 demands and caches it, and getType derives
 * Maybe<T> from the demanded child's runtime type. initProductionAttributeDefinitions fills the
 * shared synthesizedAttributes table so that isJust evaluates to true and fromJust returns the
 * child; it must run before those attributes are read. Prodleton rebuilds a node from an AST or
 * raw child arrays after checking type, child count and annotations, and Factory exposes the
 * production as a function a -> Maybe<a>.
 */
package silver.core;

import common.OriginContext;

public final class Pjust extends NMaybe {
	public static final int i__G_0 = 0;
	public static final java.lang.String[] childNames = new java.lang.String[]
		{"_G_0"}; /* _G_0 */
	public static final java.lang.String[] childTypes = new java.lang.String[]
		{null}; /* _G_0 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_just;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Shared by all instances and indexed by the Maybe attribute numbers from Init; its entries
	 * stay null until initProductionAttributeDefinitions assigns them, so getSynthesized returns
	 * null for them before that.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NMaybe.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]
		{-1}; /* _G_0 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child__G_0;

	/**
	 * Every constructor chain ends here and only the child value is kept; the shorter forms
	 * default the origin to null and the flag to false.
	 */
	public Pjust(final NOriginInfo a_origin, final boolean a_isUniqueInvocation, final Object a__G_0) {
		super();
		this.child__G_0 = a__G_0;
	}
	public Pjust(final NOriginInfo a_origin, final Object a__G_0) {
		this(a_origin, false, a__G_0);
	}
public Pjust(final boolean a_isUniqueInvocation, final Object a__G_0) {
		this(null, a_isUniqueInvocation, a__G_0);
	}
public Pjust(final Object a__G_0) {
		this(null, a__G_0);
	}
	@Override
	public final Pjust updateAnnos(final java.lang.Object[] a_annos) {
		assert(!isUnique);
		// A null array means no annotation change, so the same node is returned. Otherwise the
		// array must be empty, since this production has no annotations, and a fresh node is built
		// from the current child field, which may already hold the demanded value.
		if (a_annos == null)
			 return this;
		assert(a_annos.length == 0);
		return new Pjust(child__G_0);
	}
	@Override
	public Object getChild(final int i) {
		switch(i) {
			case 0: return this.getChild__G_0();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return child__G_0;
			default: return null;
		}
	}

	/**
	 * Demands the stored child and writes the result back, so later reads, getChildLazy included,
	 * return the demanded value.
	 */
	public final Object getChild__G_0() {
		final Object tmp__G_0 = common.Util.demand(child__G_0);
		child__G_0 = tmp__G_0;
		return tmp__G_0;
	}
	@Override
	public common.Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	@Override
	public common.Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}
	@Override
	public common.Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int i){
		return localInheritedAttributes[i];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int i){
	return childInheritedAttributes[i];
	}


	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(int i) {
		return occurs_local[i];
	}
	@Override
	public boolean isLocalDecorable(int i) {
		return localDecorable[i];
	}
	@Override
	public boolean isChildDecorable(int i) {
		switch(i) {
			case 0: return false;
			default: return false;
		}
	}
	@Override
	public String getNameOfChild(final int i) {
		switch(i) {
			case 0: return "_G_0";
			default: return null;
		}
	}

	@Override
	public java.lang.String getName() {
		return "silver:core:just";
	}

	@Override
	public final common.TypeRep getType() {
		final common.VarTypeRep typevar_0_0_0_0 = new common.VarTypeRep();
		try {
			// Unifies a fresh variable with the demanded child's runtime type, so a child of type
			// T yields Maybe<T>. This forces the child, and a unification failure or any other
			// SilverException is rethrown as a TraceException naming the child and the production.
			if(!common.TypeRep.unify(typevar_0_0_0_0, common.Reflection.getType(getChild__G_0())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		}
		catch(final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:core:just'", e);
		}
		return new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), typevar_0_0_0_0);
	}

	static void initProductionAttributeDefinitions() {
		// isJust is constant true for this production and never inspects the child.
		synthesizedAttributes[Init.silver_core_isJust__ON__silver_core_Maybe] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return true;
			}
			// Neither definition records a source location.
			public final NLocation getSourceLocation() {
				return null;
			}
		};
		synthesizedAttributes[Init.silver_core_fromJust__ON__silver_core_Maybe] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// fromJust returns child 0 through childAsIs on the decorated context.
				return context.childAsIs(i__G_0);
			}
			public final NLocation getSourceLocation() {
				return null;
			}
		};
	}


	public static final common.RTTIManager.Prodleton<Pjust> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<Pjust> {
		@Override
		public Pjust reify(final NAST ast, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
			assert(annoNames.length == annoASTs.length);
			final common.VarTypeRep typevar_0_0_0_0 = new common.VarTypeRep();
			// The requested result type must unify with Maybe of a fresh variable; when resultType
			// is Maybe<T>, this binds the variable to T, which then guides reification of the
			// child.
			final common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), typevar_0_0_0_0);
			if(!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found "
					+ givenType.toString() + " production silver:core:just AST.");
			if(childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:core:just expected 1 child(ren), but got " +
				childASTs.length + ".");
			}
			// The expected list is empty, so any annotation name makes Arrays.equals fail, and an
			// AST carrying annotations is rejected with both name lists in the message.
			final java.lang.String[] expectedAnnoNames = new java.lang.String[]{};
			if(!java.util.Arrays.equals(annoNames, expectedAnnoNames)) {
				throw new common.exceptions.SilverError("Production silver:core:just expected " +
				common.Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " +
				common.Util.namesToString(annoNames, "none") + ".");
			}
			Object new__G_0 = null;
			try {
				// Reifies the child AST at the type bound during unification; a failure is
				// rewrapped as a ChildReifyTraceException naming the production and the child.
				new__G_0 = common.Reflection.reify(rules, typevar_0_0_0_0, childASTs[Pjust.i__G_0]);
			}
			catch(final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:just", "_G_0", 1, 0, e);
			}
			return new Pjust(new__G_0);
		}
		@Override
		public Pjust constructDirect(final Object[] child, final Object[] anno) {
			// Reads only child[0]; anno is not consulted.
			int index = 0;
			final Object c__G_0 = child[index++];

			index = 0;
			return new Pjust(c__G_0);
		}

		@Override
		public java.lang.String getName() {
			return "silver:core:just";
		}
		@Override
		public common.RTTIManager.Nonterminalton<NMaybe> getNonterminalton() {
			return NMaybe.nonterminalton;
		}
		@Override
		public java.lang.String getTypeUnparse() {
			return "(silver:core:Maybe<a> ::= a)";
		}
		@Override
		public int getChildCount() {
			return 1;
		}
		@Override
		public int getAnnoCount() {
			return 0;
		}
		public java.lang.String[] getOccursInh() {
			return Pjust.occurs_inh;
		}
		@Override
		public java.lang.String[] getChildNames() {
			return Pjust.childNames;
		}
		@Override
		public java.lang.String[] getChildTypes() {
			return Pjust.childTypes;
		}
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return Pjust.childInheritedAttributes;
		}
	}
	@Override
	public common.RTTIManager.Prodleton<Pjust> getProdleton() {
		return prodleton;
	}
	public static final common.NodeFactory<NMaybe> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NMaybe> {public Factory() {}

		public final NMaybe invoke(final OriginContext originCtx, final Object[] c, final Object[] anno) {
			// Builds the node with the flag false from the raw argument, so the value stays lazy
			// until something demands the child.
			return new Pjust(false, c[0]);
		}

		public final common.AppTypeRep getType() {
			final common.VarTypeRep freshVar1VarType = new common.VarTypeRep();
			// One variable appears as both the argument and the Maybe parameter, giving a ->
			// Maybe<a>, which matches the unparse string in Prodleton.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), freshVar1VarType), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), freshVar1VarType));
		}

		public final String toString() {
			return "silver:core:just";
		}
	}
}
