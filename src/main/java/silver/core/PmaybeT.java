/*
 * Defines the production that wraps a monadic value of shape m<Maybe<a>> as a MaybeT<m, a> node
 * with one lazily forced child, x. The run synthesized attribute, set in
 * initProductionAttributeDefinitions, hands back that child unchanged, so wrapping and running are
 * inverse steps. getType, Factory.getType and Prodleton.reify all relate the child type to the
 * result type through two fresh type variables, m and a, and unification binds them from the
 * actual child or the requested type. The static tables sized from Init counts are shared by every
 * instance and answer the runtime's per-index lookups.
 */
package silver.core;

public final class PmaybeT extends NMaybeT {
	public PmaybeT(final NOriginInfo origin, final boolean isUnique, final Object c_x) {
		this.child_x = c_x;
	}
	public PmaybeT(final NOriginInfo origin, final Object c_x) {
		this(origin, false, c_x);
	}
	public PmaybeT(final boolean isUnique, final Object c_x) {
		this(null, isUnique, c_x);
	}
	public PmaybeT(final Object c_x) {
		this(null, c_x);
	}
	
	// Children
	public static final int i_x = 0;
	/**
	 * Holds the child as supplied, possibly unevaluated, until getChild_x replaces it with the
	 * forced value.
	 */
	private Object child_x;
	public final Object getChild_x() {
		// Forcing and writing back means the child is evaluated at most once through this getter,
		// and getChildLazy sees the forced value afterward.
		Object result = common.Util.demand(child_x);
		child_x = result;
		return result;
	}
	
	@Override
	public final PmaybeT updateAnnos(final Object[] annotations) {
		// A null array returns this node. Otherwise the array must be empty, and a fresh node
		// shares the same child.
		assert !isUnique;
		if (annotations == null) {
			return this;
		}
		assert annotations.length == 0;
		return new PmaybeT(child_x);
	}
	public static final String[] childNames;
	public static final String[] childTypes;
	static {
		childNames = new String[1];
		childNames[i_x] = "x";
		childTypes = new String[1];
		childTypes[i_x] = null;
	}
	@Override
	public String getNameOfChild(final int index) {
		switch (index) {
		case i_x:
			return childNames[i_x];
		default:
			return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
		// Both branches return false, so no index reports a decorable child.
		switch (index) {
		case i_x:
			return false;
		default:
			return false;
		}
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_x:
			// Reading through getChild forces x, while getChildLazy returns the field as it
			// stands.
			return getChild_x();
		default:
			return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_x:
			return child_x;
		default:
			return null;
		}
	}
	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	
	// Inherited Attributes by Child
	public static final common.Lazy[][] childInheritedAttributes;
	static {
		childInheritedAttributes = new common.Lazy[1][];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	// Synthesized
	public static final common.Lazy[] synthesizedAttributes;
	static {
		// Sized by the MaybeT synthesized-attribute count. Only the run slot is filled, and the
		// other slots stay null.
		synthesizedAttributes = new common.Lazy[NMaybeT.num_syn_attrs];
	}
	@Override
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	// Decorable local attributes
	public static final boolean[] localDecorable;
	static {
		// The local tables are all sized by the same Init count for maybeT, and this file fills
		// none of their entries.
		localDecorable = new boolean[Init.count_local__ON__silver_core_maybeT];
	}
	@Override
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}
	
	// Occurs local attributes
	public static final common.Lazy[] localAttributes;
	static {
		localAttributes = new common.Lazy[Init.count_local__ON__silver_core_maybeT];
	}
	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	// Local decorated children
	public static final common.Lazy[] localDecSites;
	static {
		localDecSites = new common.Lazy[Init.count_local__ON__silver_core_maybeT];
	}
	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	
	// Inherited attributes by occurs-local attributes
	public static final common.Lazy[][] localInheritedAttributes;
	static {
		localInheritedAttributes = new common.Lazy[Init.count_local__ON__silver_core_maybeT][];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public static final int num_local_attrs;
	public static final String[] occurs_local;
	static {
		num_local_attrs = Init.count_local__ON__silver_core_maybeT;
		occurs_local = new String[num_local_attrs];
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	public static final int[] childInhContextTypeVars;
	static {
		childInhContextTypeVars = new int[1];
		childInhContextTypeVars[0] = -1;
	}
	public static final int[] localInhContextTypeVars;
	static {
		localInhContextTypeVars = new int[Init.count_local__ON__silver_core_maybeT];
	}
	@Override
	public String getName() { return "silver:core:maybeT"; }
	@Override
	public final common.TypeRep getType() {
		// Fresh variables are created on each call, so no binding leaks from one call to the next.
		common.VarTypeRep mType = new common.VarTypeRep();
		common.VarTypeRep aType = new common.VarTypeRep();
		try {
			// Unifies m<Maybe<a>> with the runtime type of the forced child to bind m and a. For a
			// child typed F<Maybe<Integer>>, m becomes F and a becomes Integer, and the method
			// returns MaybeT<F, Integer>.
			if (!common.TypeRep.unify(
				new common.AppTypeRep(mType, new common.AppTypeRep(
					new common.BaseTypeRep("silver:core:Maybe"),
					aType
				)),
				common.Reflection.getType(getChild_x()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			// Any SilverException, including the unification failure just above, is rethrown with
			// a note naming child x of this production.
			throw new common.exceptions.TraceException("While constructing type of child 'x' of production 'silver:core:maybeT'", e);
		}
		return new common.AppTypeRep(
			new common.AppTypeRep(
				new common.BaseTypeRep("silver:core:MaybeT"),
				mType
			),
			aType
		);
	}
	public static final common.NodeFactory<NMaybeT> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NMaybeT> {
		@Override
		public final NMaybeT invoke(final common.OriginContext loc, final Object[] c, final Object[] a) {
			// Location and annotations are ignored; the node is built non-unique from c[0].
			return new PmaybeT(false, c[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			common.VarTypeRep mType = new common.VarTypeRep();
			common.VarTypeRep aType = new common.VarTypeRep();
			// Using the same two variables in the argument and in the result ties them together:
			// the argument is m<Maybe<a>> and the result is MaybeT<m, a>.
			return new common.AppTypeRep(
				new common.AppTypeRep(
					new common.FunctionTypeRep(1, new String[0]),
					new common.AppTypeRep(
						mType,
						new common.AppTypeRep(
							new common.BaseTypeRep("silver:core:Maybe"),
							aType
						)
					)
				),
				new common.AppTypeRep(
					new common.AppTypeRep(
						new common.BaseTypeRep("silver:core:MaybeT"),
						mType
					),
					aType
				)
			);
		}
		@Override
		public final String toString() { return "silver:core:maybeT"; }
	}
	static void initProductionAttributeDefinitions() {
		// run returns child 0 as is, so for maybeT(x) the run attribute yields x itself, not a
		// decorated or copied form.
		synthesizedAttributes[Init.silver_core_run__ON__silver_core_MaybeT] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childAsIs(0);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/core/Maybe.sv"), 90, 2, 90, 14, 1577, 1589);
			}
		};
	}
	public static final common.RTTIManager.Prodleton<PmaybeT> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PmaybeT> {
		@Override
		public PmaybeT reify(
				final NAST origAST,
				final common.ConsCell env,
				final common.TypeRep givenType,
				final NAST[] childASTs,
				final String[] annotationNames,
				final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			common.VarTypeRep mType = new common.VarTypeRep();
			common.VarTypeRep aType = new common.VarTypeRep();
			final common.TypeRep expectedType = new common.AppTypeRep(
				new common.AppTypeRep(
					new common.BaseTypeRep("silver:core:MaybeT"),
					mType
				),
				aType
			);
			// Unifying the requested type first binds mType and aType, so the child below is
			// reified against the concrete m<Maybe<a>> and not against unbound variables.
			if (!common.TypeRep.unify(givenType, expectedType)) {
				throw new common.exceptions.SilverError("reify is constructing " + givenType.toString() + ", but found " + expectedType.toString() + " production silver:core:maybeT AST.");
			}
			// Exactly one child AST and no annotation names are accepted; anything else fails
			// before the child is reified.
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:core:maybeT expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = { };
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:maybeT expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object c_x = null;
			try {
				// A reification failure is rethrown with the production name, child x, the child
				// count 1 and the index 0.
				c_x = common.Reflection.reify(env, new common.AppTypeRep(
					mType,
					new common.AppTypeRep(
						new common.BaseTypeRep("silver:core:Maybe"),
						aType
					)
				), childASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:maybeT", "x", 1, 0, e);
			}
			
			return new PmaybeT(c_x);
		}
		@Override
		public PmaybeT constructDirect(final Object[] c, final Object[] a) {
			int counter = 0;
			// Only c[0] is read and the annotation array a is ignored, matching the single child
			// and zero annotations.
			final Object c_x = c[counter];
			counter++;
			counter = 0;
			return new PmaybeT(c_x);
		}
		@Override
		public String getName() {
			return "silver:core:maybeT";
		}
		@Override
		public common.RTTIManager.Nonterminalton<NMaybeT> getNonterminalton() {
			return NMaybeT.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			return "(silver:core:MaybeT<m a> ::= m<silver:core:Maybe<a>>)";
		}
		@Override
		public int getChildCount() {
			return 1;
		}
		@Override
		public String[] getChildNames() {
			return childNames;
		}
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
		@Override
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
	@Override
	public common.RTTIManager.Prodleton<PmaybeT> getProdleton() {
		return prodleton;
	}
}
