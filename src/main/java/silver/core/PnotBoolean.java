/*
 * Implements boolean negation as a function node with a single child a. The static invoke demands
 * its argument, casts it to Boolean and negates it, and wraps any Throwable in a TraceException
 * that names the function. Factory passes its child array straight to invoke, and the tables sized
 * from the Init count describe the function's locals.
 */
package silver.core;

public final class PnotBoolean extends common.FunctionNode {
	public static final int i_a = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_notBoolean;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * A single slot for child a; it stays null because a is not decorable.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_a;
	/**
	 * Stores the argument without evaluating it; evaluation waits until getChild_a or getChild is
	 * called.
	 */
	public PnotBoolean(final Object c_a) {
		super();
		this.child_a = c_a;
	}

	public final java.lang.Boolean getChild_a() {
		// Demands the value, casts it to Boolean and stores it back in the field, so later calls
		// pass the Boolean object itself to demand.
		java.lang.Boolean result = (java.lang.Boolean)common.Util.demand(child_a);
		child_a = result;
		return result;
	}

	@Override
	public final java.lang.String getNameOfChild(final int i) {
		switch(i) {
			case i_a: return "a";
			default: return null;
		}
	}

	@Override
	public final boolean isChildDecorable(final int i) {
		switch(i) {
			case i_a: return false;
			default: return false;
		}
	}

	@Override
	public final  java.lang.Object  getChild(final int i) {
		switch(i) {
			case i_a: return getChild_a();
			default: return null;
		}
	}

	@Override
	public final Object getChildLazy(final int i) {
		switch(i) {
			case i_a: return child_a;
			default: return null;
		}
	}

	/**
	 * The function has no decoration sites, so every index returns null.
	 */
	@Override
	public final common.Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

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
		return "silver:core:notBoolean";
	}

	/**
	 * For example, if demand yields Boolean.TRUE, the result is false. If demand yields null,
	 * unboxing throws NullPointerException, and a value of any other type throws
	 * ClassCastException; the catch wraps either one.
	 */
	public static final java.lang.Boolean invoke(final common.OriginContext originCtx, final java.lang.Object c_a) {
		try {
			return
				(java.lang.Boolean)(!((java.lang.Boolean)common.Util.demand(c_a)));
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:notBoolean", t);
		}
	}

	public final static common.NodeFactory<java.lang.Boolean> factory = new Factory();

	public final static class Factory extends common.NodeFactory<java.lang.Boolean> {
		/**
		 * The argument comes from children[i_a], so the array needs at least one entry. The
		 * annotations argument is not used.
		 */
		@Override
		public final java.lang.Boolean invoke(final common.OriginContext originCtx, final java.lang.Object[] children, final java.lang.Object[] annotations) {
			return silver.core.PnotBoolean.invoke(originCtx,
				children[i_a]
			);
		}

		/**
		 * The type is Boolean -> Boolean: a 1-argument FunctionTypeRep applied to its parameter
		 * type and then to its result type.
		 */
		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String [] {}), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("Boolean"));
		}

		@Override
		public final String toString() {
			return "silver:core:notBoolean";
		}
	}
}
