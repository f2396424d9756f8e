/*
 * Computes x combined with itself n times under the Group instance held in d_silver_core_Group_a0,
 * using only that instance's mempty and append. Each call to invoke builds a fresh node holding x
 * and n, decorates it, and branches on n. The even and odd branches both read the local xPowN2.
 * Its definition in initProductionAttributeDefinitions recurses through invoke with n / 2, so the
 * recursion depth follows the halvings of n rather than n itself. Factory lets the same function
 * be passed around as a value, with the Group instance fixed in advance.
 */
package silver.core;

// Raises x to the n-th power in a Group: mempty for n == 0, otherwise by squaring the local xPowN2.
public final class PpowerHelper extends common.FunctionNode {
	public static final int i_x = 0;
	private Object child_x;
	public static final int i_n = 1;
	private Object child_n;
	public static final int num_local_attrs =  Init.count_local__ON__silver_core_powerHelper;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Group dictionary supplied at construction. invoke, the local xPowN2 definition and Factory
	 * all reach mempty and append through its Monoid and Semigroup supers rather than through x.
	 */
	public final silver.core.CGroup d_silver_core_Group_a0;
	public PpowerHelper(final silver.core.CGroup p_silver_core_Group_a0, final Object child_x, final Object child_n) {
		super();
		this.child_x = child_x;
		this.child_n = child_n;
		d_silver_core_Group_a0 = p_silver_core_Group_a0;
	}
	public final Object getChild_x() {
		// Forces the possibly lazy child and stores the plain value back in child_x, so later
		// calls return it without demanding again and getChildLazy also sees the forced value.
		final Object undecorated = common.Util.demand(child_x);
		child_x = undecorated;
		return undecorated;
	}
	public final Integer getChild_n() {
		// The cast assumes n evaluates to an Integer; anything else fails here with a
		// ClassCastException.
		final Integer undecorated = (Integer) common.Util.demand(child_n);
		child_n = undecorated;
		return undecorated;
	}
	public String getNameOfChild(final int i) {
		switch (i) {
			case PpowerHelper.i_x: return "x";
			case PpowerHelper.i_n: return "n";
			default: return null;
		}
	}
	public boolean isChildDecorable(final int i) {
		switch (i) {
			case PpowerHelper.i_x: return false;
			case PpowerHelper.i_n: return false;
			default: return false;
		}
	}
	public Object getChild(final int i) {
		switch (i) {
			case PpowerHelper.i_x: return getChild_x();
			case PpowerHelper.i_n: return getChild_n();
			default: return null;
		}
	}
	public Object getChildLazy(final int i) {
		switch (i) {
			case PpowerHelper.i_x: return child_x;
			case PpowerHelper.i_n: return child_n;
			default: return null;
		}
	}
	/**
	 * No child is decorable, so there is no decoration site for any index.
	 */
	public common.Lazy getChildDecSite(final int i) {
		switch (i) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	public common.Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	public common.Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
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
		return "silver:core:powerHelper";
	}
	// xPowN2 = powerHelper(x, n / 2)
	static void initProductionAttributeDefinitions() {
		// Halves n with integer division, so an odd n loses its low bit: for n = 5 this builds
		// powerHelper(x, 2), and the odd branch in invoke adds the missing x back. x is passed as
		// the still-lazy child, so the recursion does not force it.
		localAttributes[Init.silver_core_Group_sv_27_8_xPowN2__ON__silver_core_powerHelper] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return invoke(context.originCtx, ((PpowerHelper)context.getNode()).d_silver_core_Group_a0, context.childAsIsLazy(i_x), ((Integer)context.childAsIs(i_n)).intValue() / 2);
			}
			public final NLocation getSourceLocation() { return null; }
		};
	}
	public static Object invoke(final common.OriginContext __originCtx, final silver.core.CGroup d_silver_core_Group_a0, final Object child_x, final Object child_n) {
		try {
			// Decorating is needed so the branches below can reach the child n and the local
			// xPowN2 through context.
			final common.DecoratedNode context = new PpowerHelper(d_silver_core_Group_a0, child_x, child_n).decorate(__originCtx);
			// n == 0 yields the identity, an even n yields xPowN2 <> xPowN2, and an odd n yields x
			// <> (xPowN2 <> xPowN2). Trace for n = 5: xPowN2 is x^2 from n = 2, which is x^1 <>
			// x^1, and x^1 is x <> (mempty <> mempty); the result is x <> (x^2 <> x^2).
			return ((Integer) context.childAsIs(PpowerHelper.i_n)).intValue() == 0
					? common.Util.uncheckedCast(((PpowerHelper) context.getNode()).d_silver_core_Group_a0.getSuper_silver_core_Monoid().getMember_mempty())
					: ((Integer) context.childAsIs(PpowerHelper.i_n)).intValue() % 2 == 0
					? ((common.NodeFactory) common.Util.uncheckedCast(((PpowerHelper) context.getNode()).d_silver_core_Group_a0.getSuper_silver_core_Monoid().getSuper_silver_core_Semigroup().getMember_append())).invoke(__originCtx, new Object[] {context.localAsIsLazy(Init.silver_core_Group_sv_27_8_xPowN2__ON__silver_core_powerHelper), context.localAsIsLazy(Init.silver_core_Group_sv_27_8_xPowN2__ON__silver_core_powerHelper)}, null)
					: ((common.NodeFactory) common.Util.uncheckedCast(((PpowerHelper) context.getNode()).d_silver_core_Group_a0.getSuper_silver_core_Monoid().getSuper_silver_core_Semigroup().getMember_append())).invoke(__originCtx, new Object[] {context.childAsIsLazy(PpowerHelper.i_x), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							return ((common.NodeFactory) common.Util.uncheckedCast(((PpowerHelper) context.getNode()).d_silver_core_Group_a0.getSuper_silver_core_Monoid().getSuper_silver_core_Semigroup().getMember_append())).invoke(__originCtx, new Object[] {context.localAsIsLazy(Init.silver_core_Group_sv_27_8_xPowN2__ON__silver_core_powerHelper), context.localAsIsLazy(Init.silver_core_Group_sv_27_8_xPowN2__ON__silver_core_powerHelper)}, null);
						}
					})}, null);
		} catch (final Throwable __t) {
			// Any failure, including one from a nested recursive call, is rethrown wrapped with
			// this function's name, so a deep recursion yields a chain of trace entries.
			throw new common.exceptions.TraceException("Error while evaluating function " + "silver:core:powerHelper", __t);
		}
	}
	public static final common.NodeFactory<? extends Object> getFactory(final silver.core.CGroup d_silver_core_Group_a0) {
		return new Factory(d_silver_core_Group_a0);
	}

	public static final class Factory extends common.NodeFactory<Object> {
		public final silver.core.CGroup d_silver_core_Group_a0;
		public Factory(final silver.core.CGroup d_silver_core_Group_a0) {
			super();
			this.d_silver_core_Group_a0 = d_silver_core_Group_a0;
		}
		@Override
		public final Object invoke(final common.OriginContext __originCtx, final Object[] children, final Object[] annotations) {
			// children must hold x at index 0 and n at index 1; annotations are ignored.
			return PpowerHelper.invoke(__originCtx, this.d_silver_core_Group_a0, children[0], children[1]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// One type variable shared by the first argument and the result says the function maps
			// a value and an Integer to a value of the same type.
			final common.VarTypeRep freshTypeVar_1277 = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), freshTypeVar_1277), new common.BaseTypeRep("Integer")), freshTypeVar_1277);
		}
		public final String toString() {
			return "silver:core:powerHelper";
		}
	}
}
