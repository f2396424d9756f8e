/*
 * Exposes a pseudo-random Float as a zero-argument function node. invoke draws from Math.random
 * and narrows the result to float. The node part has no children, and its local arrays are sized
 * from the Init count for this function. The Factory forwards to invoke so the function can be
 * passed as a value. Every call draws a new value, and nothing is cached.
 */
package silver.core;

public final class PgenRand extends common.FunctionNode {
	public static final int num_local_attrs = Init.count_local__ON__silver_core_genRand;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Zero length because the function takes no children; any lookup by index throws.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * Empty because there are no children.
	 */
	public static final int[] childInhContextTypeVars = {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	public PgenRand() {
		super();

	}

	@Override
	public String getNameOfChild(final int i) {
		switch(i) {
		// There are no children, so every index maps to null.
		default: return null;
		}
	}

	@Override
	public boolean isChildDecorable(final int i) {
		switch(i) {
		default: return false;
		}
	}

	@Override
	public Object getChild(final int i) {
		switch(i) {
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		// Always null, since there is no argument held in unevaluated form.
		switch(i) {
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
		// Zero children, matching the empty childInheritedAttributes.
		return 0;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int attributeRef) {
		// Indexed by local number; the arrays have num_local_attrs entries, and any other index
		// throws.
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
		return "silver:core:genRand";
	}

	public static Float invoke(final common.OriginContext _origin) {
		try {
			// Math.random returns a double in [0.0, 1.0). The cast rounds to the nearest float, so
			// doubles very close to 1.0 become 1.0f. Autoboxing then produces the Float.
			return (float)Math.random();
		} catch (java.lang.Throwable __cause) {
			// Wraps any failure with this function's name for the trace.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:genRand", __cause);
		}
	}

	/**
	 * Shared instance; the factory has no state, so one object serves every caller.
	 */
	public static final common.NodeFactory<Float> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Float> {
		public Factory() {
			super();
		}

		@Override
		public final Float invoke(final common.OriginContext _origin, final Object[] children, final Object[] namedNotApplicable) {
			// Ignores children and named arguments, since the function has none.
			return PgenRand.invoke(_origin);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Describes a zero-argument function returning Float.
			return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] {}), new common.BaseTypeRep("Float"));
		}

		@Override
		public final String toString() {
			return "silver:core:genRand";
		}

	}

}
