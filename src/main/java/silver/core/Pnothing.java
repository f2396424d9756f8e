/*
 * The nothing production of Maybe, which has no children. Its only equations make isJust false and
 * make fromJust call Perror.invoke with a fixed message, so asking fromJust of a nothing goes to
 * that error call and never yields a contained value. The synthesizedAttributes entries are filled
 * only once initProductionAttributeDefinitions has run. Factory hands out one shared singleton,
 * while the constructors, constructDirect and reify each create a new instance. The type helpers
 * use a fresh type variable, so a nothing unifies with Maybe of any element type.
 */
package silver.core;

public final class Pnothing extends silver.core.NMaybe {
	public final static String[] childNames = new String[] { };
	public final static String[] childTypes = new String[] { };
	public final static int num_local_attrs = Init.count_local__ON__silver_core_nothing;
	public final static String[] occurs_local = new String[num_local_attrs];
	public final static common.Lazy[] synthesizedAttributes = new common.Lazy[silver.core.NMaybe.num_syn_attrs];
	public final static common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
	static void initProductionAttributeDefinitions() {
		// Returns false whatever the decorated context is; the source location is reported as
		// null.
		synthesizedAttributes[Init.silver_core_isJust__ON__silver_core_Maybe] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return false;
			}
			public final NLocation getSourceLocation() {
				return null;
			}
		};
		// Builds an origin context from the node being decorated and passes the fixed message to
		// Perror.invoke; whatever that call produces becomes the attribute's value.
		synthesizedAttributes[Init.silver_core_fromJust__ON__silver_core_Maybe] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("fromJust accessed on a Maybe that was actually nothing!"));
			}
			public final NLocation getSourceLocation() {
				return null;
			}
		};
	}
	public final static boolean[] localDecorable = new boolean[num_local_attrs];
	public final static common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public final static common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public final static common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public final static int[] childInhContextTypeVars = new int[] {  };
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * There are no annotations, so a null array returns this unchanged; otherwise the array must
	 * be empty, which is asserted, and a fresh Pnothing is returned.
	 */
	@Override
	public final Pnothing updateAnnos(final Object[] annos) {
		assert(!isUnique);
		if (annos == null) return this;
		assert(annos.length == 0);
		return new Pnothing();
	}

	/**
	 * Each constructor delegates down to the two-argument form, which calls the superclass
	 * no-argument constructor and does nothing with its origin and isUniqueInvocation arguments.
	 */
	public Pnothing() {
		this(null);
	}

	public Pnothing(final boolean isUniqueInvocation) {
		this(null, isUniqueInvocation);
	}

	public Pnothing(final NOriginInfo origin) {
		this(origin, false);
	}

	public Pnothing(final NOriginInfo origin, final boolean isUniqueInvocation) {
		super();
	}

	/**
	 * With no children, every index falls to the default case in these accessors: null name, not
	 * decorable, null child, null lazy value and null decoration site.
	 */
	@Override
	public final java.lang.String getNameOfChild(final int i) {
		switch(i) {
			default: return null;
		}
	}

	@Override
	public final boolean isChildDecorable(final int i) {
		switch(i) {
			default: return false;
		}
	}

	@Override
	public final  java.lang.Object  getChild(final int i) {
		switch(i) {
			default: return null;
		}
	}

	@Override
	public final Object getChildLazy(final int i) {
		switch(i) {
			default: return null;
		}
	}

	@Override
	public final common.Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 0;
	}

	@Override
	public common.Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int prodOccursInhAttrKey) { return localInheritedAttributes[prodOccursInhAttrKey]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int childOccursInhAttrKey) { return childInheritedAttributes[childOccursInhAttrKey]; }

	@Override
	public final boolean isLocalDecorable(final int i) { return localDecorable[i]; }

	@Override
	public final common.Lazy getLocal(final int i) { return localAttributes[i]; }

	@Override
	public final common.Lazy getLocalDecSite(final int i) { return localDecSites[i]; }

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public final java.lang.String getName() {
		return "silver:core:nothing";
	}

	@Override
	public final common.RTTIManager.Prodleton<Pnothing> getProdleton() {
		return prodleton;
	}

	/**
	 * A new VarTypeRep is made on every call, so each caller gets its own Maybe<a> whose variable
	 * can be bound by unification without affecting other callers.
	 */
	@Override
	public final common.TypeRep getType() {
		final common.VarTypeRep freshTypeVar = new common.VarTypeRep();
		return new common.AppTypeRep(
			new common.BaseTypeRep("silver:core:Maybe"),
			freshTypeVar
		);
	}

	public final static common.RTTIManager.Prodleton<Pnothing> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<Pnothing> {

		@Override
		public final String getName() {
			return "silver:core:nothing";

		}

		@Override
		public final int getChildCount() {
			return 0;

		}

		public final String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public final String[] getChildNames() {
			return childNames;
		}

		@Override
		public final String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public final int getAnnoCount() {
			return 0;

		}

		@Override
		public final common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;

		}

		@Override
		public final String getTypeUnparse() {
			return "(silver:core:Maybe<a> ::= )";
		}

		@Override
		public final common.RTTIManager.Nonterminalton<silver.core.NMaybe> getNonterminalton() {
			return NMaybe.nonterminalton;
		}

		/**
		 * Ignores both arrays and returns a new instance, since the production takes no children
		 * or annotations.
		 */
		@Override
		public final Pnothing constructDirect(final Object[] children, final Object[] annos) {
			return new Pnothing();
		}

		/**
		 * resultType is unified with Maybe of a fresh variable; Maybe<Integer> succeeds and binds
		 * the variable, while a non-Maybe type fails. Any child AST or any annotation name then
		 * throws. With nothing to reify, origAST and rules are not used, and the result is a new
		 * instance.
		 */
		@Override
		public Pnothing reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);

			// special, polymorphic handling
			final common.VarTypeRep freshTypeVar = new common.VarTypeRep();
			final common.TypeRep givenType = new common.AppTypeRep(
				new common.BaseTypeRep("silver:core:Maybe"),
				freshTypeVar
			);
			if (!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:nothing AST.");

			if (childASTs.length != 0)
				throw new common.exceptions.SilverError("Production silver:core:nothing expected 0 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:core:nothing expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			return new Pnothing();
		}
	}

	/**
	 * The single instance that Factory.invoke returns on every call, whatever its arguments are.
	 */
	public final static Pnothing singleton =
		new Pnothing();

  
	public final static common.NodeFactory<silver.core.NMaybe> factory = new Factory();

	public final static class Factory extends common.NodeFactory<silver.core.NMaybe> {
		@Override
		public final silver.core.NMaybe invoke(final common.OriginContext originCtx, final java.lang.Object[] children, final java.lang.Object[] annotations) {
			return Pnothing.singleton; // no state/origin info
		}

		/**
		 * The type is a 0-argument function producing Maybe of a fresh variable, and a new
		 * variable is made on each call, just as in getType.
		 */
		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep freshTypeVar = new common.VarTypeRep();
			return new common.AppTypeRep(new common.FunctionTypeRep(0, new String [] {}), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), freshTypeVar));
		}

		@Override
		public final String toString() {
			return "silver:core:nothing";
		}
	}
}
