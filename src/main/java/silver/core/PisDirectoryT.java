/*
 * Performs the directory test behind the IO step. invoke demands an IOToken and a path string and
 * delegates to IOToken.isDirectory, which returns an IOVal<Boolean> carrying both the new token
 * and the answer. Both children are kept unevaluated until demanded. Any failure is wrapped in a
 * TraceException naming the function. Factory exposes invoke to callers that pass arguments as an
 * array.
 */
package silver.core;

import common.Util;

public final class PisDirectoryT extends common.FunctionNode {
	/**
	 * Both arguments are stored as given, possibly unevaluated, and forced later by the getters or
	 * by invoke.
	 */
	public PisDirectoryT(final Object c_s, final Object c_i) {
		super();
		child_s = c_s;
		child_i = c_i;
	}
	public static final int i_s = 0;
	public static final int i_i = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_isDirectoryT;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Two rows, one per child, both left null here.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[PisDirectoryT.num_local_attrs];
	private Object child_s;
	/**
	 * Demands child_s once and caches the StringCatter back into the field, so repeated calls skip
	 * re-evaluation.
	 */
	public final common.StringCatter getChild_s() {
		final common.StringCatter result = (common.StringCatter) Util.demand(child_s);
		child_s = result;
		return result;
	}
	private Object child_i;
	/**
	 * Same caching as getChild_s, but the result is cast to IOToken, so a value of another type
	 * fails with a ClassCastException.
	 */
	public final common.IOToken getChild_i() {
		final common.IOToken result = (common.IOToken) Util.demand(child_i);
		child_i = result;
		return result;
	}
	public String getNameOfChild(int index) {
		switch (index) {
		case 0: return "s";
		case 1: return "i";
		default: return null;
		}
	}
	public boolean isChildDecorable(int index) {
		switch (index) {
		case 0: return false;
		case 1: return false;
		default: return false;
		}
	}
	public Object getChild(int index) {
		switch (index) {
		case 0: return getChild_s();
		case 1: return getChild_i();
		default: return null;
		}
	}
	public Object getChildLazy(int index) {
		switch (index) {
		case 0: return child_s;
		case 1: return child_i;
		default: return null;
		}
	}
	public common.Lazy getChildDecSite(int index) {
		switch (index) {
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }
	public common.Lazy[] getLocalInheritedAttributes(int key) { return localInheritedAttributes[key]; }
	public common.Lazy[] getChildInheritedAttributes(int key) { return childInheritedAttributes[key]; }
	public boolean isLocalDecorable(int key) {
		return localDecorable[key];
	}
	public common.Lazy getLocal(int key) {
		return localAttributes[key];
	}
	public common.Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:core:isDirectoryT";
	}
	/**
	 * Demands c_i before c_s, because the receiver is evaluated before the argument. Any
	 * Throwable, including a failed cast, an error from either demand or an error from
	 * isDirectory, comes out as a TraceException wrapping the cause.
	 */
	public static silver.core.NIOVal invoke(final common.OriginContext originCtx, final Object c_s, final Object c_i) {
		try {
		return ((common.IOToken) Util.demand(c_i)).isDirectory((common.StringCatter) Util.demand(c_s));
		} catch (final Throwable t) { throw new common.exceptions.TraceException("Error while evaluating function silver:core:isDirectoryT", t);
		}
	}
	public static final common.NodeFactory<silver.core.NIOVal> factory = new Factory();
	public static final class Factory extends common.NodeFactory<silver.core.NIOVal> {
		public Factory() {}
		/**
		 * Expects children[0] to be the path and children[1] the token. Both are passed through
		 * unforced.
		 */
		public final silver.core.NIOVal invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PisDirectoryT.invoke(originCtx, children[0], children[1]);
		}
		public final common.AppTypeRep getType() {
			// Curried type String -> IOToken -> IOVal<Boolean>, a two-argument function with no
			// named parameters.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:IOToken")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IOVal"), new common.BaseTypeRep("Boolean")));
		}
		public final String toString() {
			return "silver:core:isDirectoryT";
		}
	}
}
