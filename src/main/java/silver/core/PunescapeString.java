/*
 * Exposes the unescapeString string function in two forms: a tree node that holds its one
 * argument, and a static call. The node keeps s, possibly still unevaluated, and answers the
 * generic child and local-attribute queries from the static tables below. The static invoke forces
 * its argument and hands it to Util.unescapeString. Factory lets callers apply the function
 * through the generic NodeFactory interface.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

public final class PunescapeString extends FunctionNode {
	public static final int i_s = 0;
	/**
	 * The local-attribute count comes from Init, and the four local tables below are all sized by
	 * it, so every index-based local accessor is bounded by this value.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_unescapeString;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * There is one row because the node has exactly one child, at index 0.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Forces the argument on first access and stores the result back in s, so later calls and
	 * getChildLazy see the computed StringCatter rather than the original thunk.
	 */
	public final StringCatter getChild_s() {
		StringCatter result = (StringCatter) Util.demand(s);
		s = result;
		return result;
	}
	private Object s;
	public PunescapeString(final Object s) {
		super();
		this.s = s;
	}

	@Override
	public final String getNameOfChild(final int i) {
		switch(i) {
		case 0: return "s";
		default: return null;
		}
	}

	@Override
	public final boolean isChildDecorable(final int i) {
		switch(i) {
		case 0: return false;
		default: return false;
		}
	}

	@Override
	public final Object getChild(final int i) {
		switch(i) {
		case 0: return getChild_s();
		default: return null;
		}
	}

	@Override
	public final Object getChildLazy(final int i) {
		switch(i) {
		// Returns s as stored, without forcing it, so before getChild_s runs this may still be the
		// unevaluated argument.
		case 0: return s;
		default: return null;
		}
	}

	@Override
	public final Lazy getChildDecSite(final int i) {
		switch(i) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public final Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	@Override
	public final Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	@Override
	public final boolean isLocalDecorable(final int i) {
		return localDecorable[i];
	}

	@Override
	public final Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	@Override
	public final Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	@Override
	public final String getName() {
		return "silver:core:unescapeString";
	}
	/**
	 * Any Throwable, including a failed cast when s does not evaluate to a StringCatter, is
	 * rethrown inside a TraceException that names the function and keeps the cause attached.
	 */
	public static common.StringCatter invoke(final common.OriginContext __originCtx, final Object s) {
		try {
			return Util.unescapeString(( (StringCatter) Util.demand(s)));
		} catch (final Throwable t) {
			final TraceException tt = new TraceException("Error while evaluating function silver:core:unescapeString", t );
			throw tt;
		}
	}

	public static final class Factory extends NodeFactory<common.StringCatter> {
		public Factory() { super(); }

		@Override
		public final StringCatter invoke(final common.OriginContext __originCtx, final Object[] args, final Object[] namedargs) {
			return PunescapeString.invoke(__originCtx, args[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Builds the type String -> String as a one-argument function type with no named
			// parameters.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("String")), new BaseTypeRep("String"));
		}
		@Override public final String toString() { return "silver:core:unescapeString"; }
	}
	public static final NodeFactory<common.StringCatter> factory = new Factory();
}
