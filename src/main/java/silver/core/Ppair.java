/*
 * Represents the silver:core:pair production, a pair node that keeps its two values in the fst and
 * snd annotations instead of in children. There are three ways to build one: the constructors, the
 * Factory used for direct invocation, or the Prodleton. The Prodleton rebuilds a pair from an AST
 * by checking its type, child count and annotation names before it reifies each annotation. Every
 * child accessor reports zero children, while attribute lookups index static per-production tables
 * that all instances share.
 */
package silver.core;

import common.NodeFactory;

public final class Ppair extends NPair {

	public static final String[] childNames = new String[] {};
	public static final String[] childTypes = new String[] {};

	/**
	 * Count of local attributes; it sizes every local table below, so any key passed to the local
	 * getters must be below it.
	 */
	public static final int num_local_attrs = 
		Init.count_local__ON__silver_core_pair;

	public static final String[] occurs_local = 
		new String[num_local_attrs];

	public static final common.Lazy[] synthesizedAttributes = 
		new common.Lazy[num_syn_attrs];

	/**
	 * Has no rows because the production has no children, so getChildInheritedAttributes throws
	 * ArrayIndexOutOfBoundsException for any key.
	 */
	public static final common.Lazy[][] childInheritedAttributes = 
		new common.Lazy[0][];

	public static final boolean[] localDecorable =
		new boolean[num_local_attrs];

	public static final common.Lazy[] localAttributes = 
		new common.Lazy[num_local_attrs];

	public static final common.Lazy[] localDecSites =
		new common.Lazy[num_local_attrs];
	
	public static final common.Lazy[][] localInheritedAttributes =
		new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[0];

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * The origin and the unique flag go no further; only the two annotation values reach the NPair
	 * constructor, in fst, snd order.
	 */
	public Ppair(final NOriginInfo origin, final boolean isUniqueInvocation, final Object a_silver_core_fst, final Object a_silver_core_snd) {
		super(a_silver_core_fst, a_silver_core_snd);
	}

	public Ppair(final NOriginInfo origin, final Object a_silver_core_fst, final Object a_silver_core_snd) {
		this(origin, false, a_silver_core_fst, a_silver_core_snd);
	}

	public Ppair(final boolean isUniqueInvocation, final Object a_silver_core_fst, final Object a_silver_core_snd) {
		this(null, isUniqueInvocation, a_silver_core_fst, a_silver_core_snd);
	}

	public Ppair(final Object a_silver_core_fst, final Object a_silver_core_snd) {
		this(null, a_silver_core_fst, a_silver_core_snd);
	}

	/**
	 * Returns a copy with replaced annotations, slot 0 for fst and slot 1 for snd, and a null slot
	 * keeps the current value. For example, annos {x, null} yields a pair of x and this pair's
	 * snd. A null array returns this same node.
	 */
	@Override
	public final Ppair updateAnnos(final Object[] annos) {
		assert(!this.isUnique);
		if (annos == null)
			return this;
		else {
			assert(annos.length == 2);
			return new Ppair(
				annos[0] != null ? annos[0] : this.anno_silver_core_fst,
				annos[1] != null ? annos[1] : this.anno_silver_core_snd);
		}
	}

	@Override
	public String getNameOfChild(final int index) {
		// With no children, every index falls to the default, so this and the child lookups below
		// return null or false for any input.
		switch (index) {
			default:
				return null;
		}
	}

	@Override
	public boolean isChildDecorable(final int index) {
		switch (index) {
			default:
				return false;
		}
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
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
		return 0;
	}

	/**
	 * Indexes a table sized by num_syn_attrs; an index outside it throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}

	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:core:pair";
	}

	/**
	 * Creates fresh type variables on each call, so two calls share no a or b. The result is Pair
	 * applied to a, then to b.
	 */
	public final common.TypeRep getType() { // Pair<a_960 b_962>
		common.VarTypeRep var_960;
		common.VarTypeRep var_962;
		
		var_960 = new common.VarTypeRep(); // a
		var_962 = new common.VarTypeRep(); // b
		
		return new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), var_960), var_962);
	}

	static void initProductionAttributeDefinitions() {
		
	}

	public static final common.RTTIManager.Prodleton<Ppair> prodleton = new Prodleton();
	public static final class Prodleton
			extends common.RTTIManager.Prodleton<Ppair> {


		public Ppair reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);

			int ia_silver_core_fst = 0;
			int ia_silver_core_snd = 1;
			common.VarTypeRep var_960 = new common.VarTypeRep();
			common.VarTypeRep var_962 = new common.VarTypeRep();
			common.TypeRep givenType = new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), var_960), var_962);
			// Unifying resultType with Pair<a, b> ties var_960 and var_962 to the requested
			// argument types. The annotation reification below then uses those as the expected
			// types.
			if (!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:pair AST.");

			// Check the child count,
			if (childASTs.length != 0)
				throw new common.exceptions.SilverError("Production silver:core:pair expected 0 child(ren), but got " + childASTs.length + ".");

			// Arrays.equals demands exactly these names in this order: fst, snd passes, but snd,
			// fst or a missing annotation fails. This check is what makes indexes 0 and 1 below
			// line up with fst and snd.
			final String[] expectedAnnotationNames = new String[] { "silver:core:fst", "silver:core:snd" };
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:core:pair expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

			Object a_silver_core_fst = null;
			Object a_silver_core_snd;

			// A failure is wrapped with the production and annotation name, so the error shows
			// which annotation could not be reified.
			try {
				a_silver_core_fst = common.Reflection.reify(rules, var_960, annotationASTs[0]);
				a_silver_core_snd = null;
			} catch (final common.exceptions.SilverException silverException) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:core:pair", "silver:core:fst", silverException);
			}

			try {
				a_silver_core_snd = common.Reflection.reify(rules, var_962, annotationASTs[1]);
			} catch (final common.exceptions.SilverException silverException) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:core:pair", "silver:core:snd", silverException);
			}

			Ppair result = new Ppair(a_silver_core_fst, a_silver_core_snd);

			return result;

		}

		/**
		 * Children are ignored; the annotations must arrive as fst, then snd.
		 */
		public Ppair constructDirect(Object[] children, Object[] annos) {
			int counter;
			counter = 0;
			Object a_silver_core_fst = annos[counter];counter++;
			Object a_silver_core_snd = annos[counter];counter++;

			return new Ppair(a_silver_core_fst, a_silver_core_snd);
		}




		public String getName() {
			return "silver:core:pair";
		}
		public common.RTTIManager.Nonterminalton<NPair> getNonterminalton() {
			return NPair.nonterminalton;
		}
		public String getTypeUnparse() {
			return "(silver:core:Pair<a b> ::= ; fst::a snd::b)";
		}

		public int getChildCount() {
			return 0;
		}

		public int getAnnoCount() {
			return 2;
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
	
	public common.RTTIManager.Prodleton<Ppair> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NPair> factory = new Factory();
	public static final class Factory extends NodeFactory<NPair> {

		/**
		 * Takes fst and snd from annotation slots 0 and 1. The origin context and children are not
		 * used, and the node is built as not unique.
		 */
		public final NPair invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Ppair(false, annotations[0], annotations[1]);
		}
		public final String toString() {
			return "silver:core:pair";
		}
	
		/**
		 * The same var_960 and var_962 objects appear in both the argument and the result
		 * positions. This links the type of fst to the pair's first type argument and the type of
		 * snd to its second. FunctionTypeRep gets 0 positional children and the names fst and snd.
		 */
		public final common.AppTypeRep getType() { // forall [a_960 b_962]. (Pair<a_960 b_962> ::= fst::a_960 snd::b_962)
			common.VarTypeRep var_960;
			common.VarTypeRep var_962;
			
			var_960 = new common.VarTypeRep(); // Type var a for production freshening
			var_962 = new common.VarTypeRep(); // Type var b for production freshening
			
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(0,new String[] { "fst", "snd" }), var_960), var_962), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), var_960), var_962));
		}
	}

}
