/*
 * Represents the silver:core:mapRandomGen production of the RandomGen nonterminal. Each node holds
 * a function child at index 0 and a RandomGen child at index 1. Children are stored as given,
 * possibly unevaluated, and each typed getter demands its child and caches the result in the
 * field. getType and Prodleton.reify both check the children against RandomGen<a> ::= (a ::= b)
 * RandomGen<b> by unifying fresh type variables. Factory and Prodleton.constructDirect build nodes
 * from positional children arrays, and the static attribute tables are shared by every instance.
 */
package silver.core;

public final class PmapRandomGen extends NRandomGen {
	/**
	 * Child indices do not follow the suffixes: _G_1 is index 0 and _G_0 is index 1, matching
	 * childNames and every switch below.
	 */
	public static final int i__G_1 = 0;
	public static final int i__G_0 = 1;

	public static final String[] childNames = { "_G_1", "_G_0" };
	public static final String[] childTypes = { null, null };
	/**
	 * Every local-attribute table is sized by this count, so keys passed to the local accessors
	 * must lie between 0 and num_local_attrs - 1.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_mapRandomGen;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * This table is static and indexed by attribute key, so getSynthesized hands every instance
	 * the same shared slot.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NRandomGen.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either the value passed in or, after getChild__G_1 runs, the demanded factory.
	 * getChildLazy exposes whichever is current.
	 */
	private Object childG1;
	private Object childG0;

	public PmapRandomGen(final NOriginInfo __origin, final boolean __uniqueDecorated, final Object childG1, final Object childG0) {
		super();

		this.childG1 = childG1;
		this.childG0 = childG0;
	}

	public PmapRandomGen(final NOriginInfo __origin, final Object childG1, final Object childG0) { this(__origin, false, childG1, childG0); }

	public PmapRandomGen(final boolean __uniqueDecorated, final Object childG1, final Object childG0) { this(null, __uniqueDecorated, childG1, childG0); }

	public PmapRandomGen(final Object childG1, final Object childG0) { this(null, childG1, childG0); }

	public final common.NodeFactory<? extends Object> getChild__G_1() {
		// Replacing the field with the demanded result lets later calls skip the demand. A value
		// of another type fails here with ClassCastException.
		final common.NodeFactory<? extends Object> result = (common.NodeFactory<? extends Object>)common.Util.demand(childG1);
		childG1 = result;
		return result;
	}
	public final NRandomGen getChild__G_0() {
		final NRandomGen result = (NRandomGen)common.Util.demand(childG0);
		childG0 = result;
		return result;
	}

	/**
	 * The production declares no annotations, so only null or an empty array is allowed. null
	 * returns this node; an empty array returns a new node sharing both child fields as they now
	 * stand.
	 */
	public final PmapRandomGen updateAnnos(final Object[] annos) {
		assert !this.isUnique;
		if(annos == null) { return this; }
		assert annos.length == 0;
		return new PmapRandomGen(this.childG1, this.childG0);
	}




	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
			case 0:
				return "_G_1";
			case 1:
				return "_G_0";
			default:
				return null;
		}
	}

	@Override
	public boolean isChildDecorable(final int index) {
		switch(index) {
			case 0:
				return false;
			case 1:
				return false;
			default:
				return false;
		}
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0:
				return this.getChild__G_1();
			case 1:
				return this.getChild__G_0();
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0:
				return childG1;
			case 1:
				return childG0;
			default:
				return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch(index) {
			default:
				return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 2; }

	@Override
	public common.Lazy getSynthesized(final int key) {
		return synthesizedAttributes[key];
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return PmapRandomGen.localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return PmapRandomGen.childInheritedAttributes[key];
	}

	@Override
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return PmapRandomGen.localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return PmapRandomGen.localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:core:mapRandomGen";
	}

	@Override
	public final common.TypeRep getType() {
		final common.VarTypeRep t__7 = new common.VarTypeRep();
		final common.VarTypeRep t__8 = new common.VarTypeRep();
		try {
			// The function type here takes t__7 and returns t__8. Any SilverException raised while
			// unifying this child is rethrown as a TraceException naming the child.
			if(!common.TypeRep.unify(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), t__7), t__8), common.Reflection.getType(this.getChild__G_1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(final common.exceptions.SilverException __e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:core:mapRandomGen'", __e);
		}
		try {
			if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), t__7), common.Reflection.getType(this.getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(final common.exceptions.SilverException __e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:core:mapRandomGen'", __e);
		}
		return new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), t__8);
	}

	/**
	 * Adds nothing to the static attribute tables for this production.
	 */
	static void initProductionAttributeDefinitions() { }

	public static final common.RTTIManager.Prodleton<PmapRandomGen> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PmapRandomGen> {
		@Override
		public PmapRandomGen reify(final NAST origAST, final common.ConsCell annotations, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checks run in this order: the requested result type against RandomGen<t__8>, then
			// the child count, then the annotation names, then each child.
			assert annotationNames.length == annotationASTs.length;
			final common.VarTypeRep t__7 = new common.VarTypeRep();
			final common.VarTypeRep t__8 = new common.VarTypeRep();
			final common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), t__8);
			// Unifying first binds t__8 from the requested type, so the first child is reified
			// already knowing the function's result type.
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:mapRandomGen AST.");
			}

			if(childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:core:mapRandomGen expected 2 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = new String[0];
			// With an empty expected list, any annotation name at all makes the arrays differ and
			// raises an error.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:mapRandomGen expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			Object childG1 = null;
			Object childG0;
			try {
				// Reifying the function child can bind t__7, which then fixes the element type
				// required of the second child. The two reify calls must therefore stay in this
				// order.
				childG1 = common.Reflection.reify(annotations, new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), t__7), t__8), childASTs[0]);
				childG0 = null;
			} catch (final common.exceptions.SilverException __e) {
				// The arguments name the production and the child, then give the child count 2 and
				// this child's index 0.
				throw new common.exceptions.ChildReifyTraceException("silver:core:mapRandomGen", "_G_1", 2, 0, __e);
			}
			try {
				childG0 = common.Reflection.reify(annotations, new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), t__7), childASTs[1]);

			} catch (final common.exceptions.SilverException __e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:mapRandomGen", "_G_0", 2, 1, __e);
			}

			return new PmapRandomGen(childG1, childG0);
		}

		@Override
		public PmapRandomGen constructDirect(final Object[] children, final Object[] annotations) {
			// Children are read positionally, function first; annotations are ignored.
			int counter = 0;
			final Object childG1 = children[counter];
			counter++;
			final Object childG0 = children[counter];
			counter++;
			counter = 0;

			return new PmapRandomGen(childG1, childG0);
		}

		@Override
		public String getName() {
			return "silver:core:mapRandomGen";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NRandomGen> getNonterminalton() {
			return NRandomGen.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Here a is the result type (t__8) and b the argument type (t__7).
			return "(silver:core:RandomGen<a> ::= (a ::= b) silver:core:RandomGen<b>)";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return PmapRandomGen.occurs_inh;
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
	}

	@Override
	public common.RTTIManager.Prodleton<PmapRandomGen> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<NRandomGen> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NRandomGen> {
		public Factory() { super(); }

		@Override
		public final NRandomGen invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The first child is the function and the second the RandomGen. The node is built with
			// the flag false and no origin.
			return new PmapRandomGen(false, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep t__7 = new common.VarTypeRep();
			final common.VarTypeRep t__8 = new common.VarTypeRep();
			// Has the same shape as getTypeUnparse, wrapped as a two-argument function:
			// (RandomGen<t__8> ::= (t__8 ::= t__7) RandomGen<t__7>).
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), t__7), t__8)), new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), t__7)), new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), t__8));
		}

		@Override
		public final String toString() {
			return "silver:core:mapRandomGen";
		}
	}
}
