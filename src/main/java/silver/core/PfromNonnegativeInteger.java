/*
 * Converts a non-negative integer into a value of any Semiring by repeated halving. Only the zero,
 * one and add members of the dictionary given at construction are used. invoke wraps the argument
 * in a node and decorates it. It then picks zero, a doubling of fromN2, or a doubling plus one,
 * based on n. The local fromN2 recurses through invoke on n / 2. It is defined by
 * initProductionAttributeDefinitions, which must have filled its slot before any non-zero n is
 * evaluated.
 */
package silver.core;

public final class PfromNonnegativeInteger extends common.FunctionNode {
	/**
	 * Index of the single child n; the fromN2 lazy reads the argument through this index.
	 */
	public static final int i_n = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_fromNonnegativeInteger;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	/**
	 * Indexed by Init local numbers and filled by initProductionAttributeDefinitions; getLocal
	 * returns whatever sits in a slot, so an unfilled slot yields null.
	 */
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds the argument as passed, possibly unevaluated, until getChild_n replaces it with the
	 * demanded Integer.
	 */
	private Object child_n;
	/**
	 * The Semiring dictionary whose zero, one and add build the result; the fromN2 lazy passes it
	 * unchanged to the recursive call.
	 */
	public final CSemiring d_silver_core_Semiring_a0;

	public PfromNonnegativeInteger(final CSemiring semiring, final Object passed_n) {
		super();
		this.child_n = passed_n;
		this.d_silver_core_Semiring_a0 = semiring;
	}

	public final java.lang.Integer getChild_n() {
		// Forces the argument; a non-Integer value fails here with a ClassCastException.
		final java.lang.Integer undecorated = (java.lang.Integer)common.Util.demand(child_n);
		// Storing the forced value back means later calls skip the demand, and getChildLazy then
		// returns the Integer itself.
		child_n = undecorated;
		return undecorated;
	}

	@Override
	public String getNameOfChild(final int i) {
		switch(i) {
		case 0: return "n";
		default: return null;
		}
	}

	@Override
	public boolean isChildDecorable(final int i) {
		switch(i) {
		case 0: return false;
		default: return false;
		}
	}

	@Override
	public Object getChild(final int i) {
		switch(i) {
		case 0: return this.getChild_n();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
		// Returns child_n in whatever state it is in, forced or not, without demanding it.
		case 0: return this.child_n;
		default: return null;
		}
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
	public common.Lazy[] getLocalInheritedAttributes(final int attributeRef) {
		return localInheritedAttributes[attributeRef];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int attributeRef) {
		return childInheritedAttributes[attributeRef];
	}

	@Override
	public boolean isLocalDecorable(final int attributeRef) {
		return localDecorable[attributeRef];
	}

	@Override
	public common.Lazy getLocal(final int attributeRef) {
		return localAttributes[attributeRef];
	}

	@Override
	public common.Lazy getLocalDecSite(final int attributeRef) {
		return localDecSites[attributeRef];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	public String getName() {
		return "silver:core:fromNonnegativeInteger";
	}

	// fromN2 = fromNonnegativeInteger(n / 2)
	static void initProductionAttributeDefinitions() {
		// Every non-zero n reads this slot from invoke, so it has to be assigned before the first
		// such call.
		localAttributes[Init.silver_core_Semiring_sv_90_8_fromN2__ON__silver_core_fromNonnegativeInteger] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// Integer division truncates, so 7 gives 3 and 1 gives 0; halving reaches 0 for
				// any int, which bounds the recursion at about 32 levels.
				return invoke(context.originCtx, ((PfromNonnegativeInteger)context.getNode()).d_silver_core_Semiring_a0, ((Integer)context.childAsIs(i_n)).intValue() / 2);
			}
			public final NLocation getSourceLocation() { return null; }
		};
	}

	// zero for 0, otherwise fromN2 + fromN2, with one added when n is odd
	public static Object invoke(final common.OriginContext _origin, final CSemiring semiring, Object n) {
		try {
			// Decorating gives the fromN2 local a context to evaluate in; every later read of n
			// and fromN2 goes through this node.
			final common.DecoratedNode context = new PfromNonnegativeInteger(semiring, n).decorate(_origin);
			// Trace for n = 5: it is odd, so the result is add(add(fromN2, one), fromN2) with
			// fromN2 = f(2). f(2) is even, giving add(f(1), f(1)). f(1) gives add(add(zero, one),
			// zero). Both operands in each branch refer to the same local slot rather than
			// building two separate recursive calls.
			return (((Integer)context.childAsIs(0)).intValue() == 0) ? common.Util.uncheckedCast(((PfromNonnegativeInteger)(context.getNode())).d_silver_core_Semiring_a0.getMember_zero()) : ((((Integer)context.childAsIs(0)).intValue() % 2 == 0) ? ((common.NodeFactory<Object>)common.Util.uncheckedCast(((PfromNonnegativeInteger)(context.getNode())).d_silver_core_Semiring_a0.getMember_add())).invoke(_origin, new Object[] {context.localAsIsLazy(Init.silver_core_Semiring_sv_90_8_fromN2__ON__silver_core_fromNonnegativeInteger), context.localAsIsLazy(Init.silver_core_Semiring_sv_90_8_fromN2__ON__silver_core_fromNonnegativeInteger)}, null) : ((common.NodeFactory<Object>)common.Util.uncheckedCast(((PfromNonnegativeInteger)(context.getNode())).d_silver_core_Semiring_a0.getMember_add())).invoke(_origin, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					return ((common.NodeFactory<Object>)common.Util.uncheckedCast(((PfromNonnegativeInteger)(context.getNode())).d_silver_core_Semiring_a0.getMember_add())).invoke(_origin, new Object[] {context.localAsIsLazy(Init.silver_core_Semiring_sv_90_8_fromN2__ON__silver_core_fromNonnegativeInteger), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							return common.Util.uncheckedCast(((PfromNonnegativeInteger)(context.getNode())).d_silver_core_Semiring_a0.getMember_one());
						}
					})}, null);
				}
			}), context.localAsIsLazy(Init.silver_core_Semiring_sv_90_8_fromN2__ON__silver_core_fromNonnegativeInteger)}, null));
		} catch (java.lang.Throwable __cause) {
			// Any failure, including one deeper in the recursion, is wrapped with this function's
			// name, so nested calls stack one trace entry per level.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:fromNonnegativeInteger", __cause);
		}
	}

	public static final common.NodeFactory<? extends Object> getFactory(final CSemiring semiring) {
		// Each call builds a new factory bound to the given Semiring dictionary.
		return new Factory(semiring);
	}

	public static final class Factory extends common.NodeFactory<Object> {
		public final CSemiring d_silver_core_Semiring_a0;
		public Factory(final CSemiring semiring) {
			super();
			this.d_silver_core_Semiring_a0 = semiring;
		}

		@Override
		public final Object invoke(final common.OriginContext _origin, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is n; the bound dictionary is supplied in place of a runtime argument.
			return PfromNonnegativeInteger.invoke(_origin, d_silver_core_Semiring_a0, children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			common.VarTypeRep typeVar = new common.VarTypeRep();
			// Describes a one-argument function from Integer to an unconstrained type variable.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("Integer")), typeVar);
		}

		@Override
		public final String toString() {
			return "silver:core:fromNonnegativeInteger";
		}

	}

}
