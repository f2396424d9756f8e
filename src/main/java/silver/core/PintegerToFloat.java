/*
 * Converts an Integer into a Float. The static invoke demands its argument, widens it with
 * floatValue, and wraps any failure in a TraceException that names the function. Factory passes
 * the first element of its argument array to invoke. The node class holds its one child, x, lazily
 * in the same way and answers child queries for index 0 only.
 */
package silver.core;

import common.Lazy;

/**
* Converts an Integer into a Float
*/
@SuppressWarnings({"unused", "unchecked"})
public final class PintegerToFloat extends common.FunctionNode {

	public static final int i_x = 0;

	public static final int num_local_attrs = Init.count_local__ON__silver_core_integerToFloat;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// x is stored undemanded and may be a thunk.
	public PintegerToFloat(final Object x) {
		super();
		child_x = x;
	}

	// Children:

	private Object child_x;
	// Demands x and caches the Integer in the field, so later calls skip evaluation.
	public final Integer getChild_x() {
		final Integer undecChild = (Integer) common.Util.demand(child_x);
		child_x = undecChild; // cache the demanded value
		return undecChild;
	}

	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
			case 0: return "x";
			default: return null;
		}
	}

	@Override
	public boolean isChildDecorable(final int index) {
		switch(index) {
			case 0: return false;
			default: return false;
		}
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_x();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the possibly unevaluated value without forcing it.
			case 0: return child_x;
			default: return null;
		}

	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			// No child has a decoration site, so every index yields null.
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean isLocalDecorable(final int key) { return localDecorable[key]; }

	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }

	@Override
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	public String getName() {
		return "silver:core:integerToFloat";
	}

	public static Float invoke(final common.OriginContext _ORIG_originCtx,final Object x) {
		try {
			// Example: 3 becomes 3.0f. Values above 2^24 may round, for example 16777217 becomes
			// 16777216.0f.
			return ((Integer)common.Util.demand(x)).floatValue();
		} catch(final Throwable _ERROR_t) {
			// Any Throwable, including a ClassCastException from a non-Integer argument, is
			// rethrown with this function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:integerToFloat", _ERROR_t);
		}
	}

	public static final common.NodeFactory<Float> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Float> {
		public final Float invoke(final common.OriginContext originCtx,
				final Object[] children, final Object[] namedNotApplicable) {
			// Only children[0] is used, and originCtx is passed on to invoke.
			return PintegerToFloat.invoke(originCtx, children[0]);
		}
		/**
		 * Describes a one-argument function from Integer to Float, written as (Float ::= Integer).
		 */
		public final common.AppTypeRep getType() {
			return
			new common.AppTypeRep(
				new common.AppTypeRep(
					new common.FunctionTypeRep(1, new String[] { }),
					new common.BaseTypeRep("Integer")
				),
				new common.BaseTypeRep("Float")
			);
		}
		public final String toString() { return "silver:core:integerToFloat"; }
	}
}
