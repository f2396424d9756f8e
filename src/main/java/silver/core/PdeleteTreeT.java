/*
 * Wraps a function from a String and an IOToken to an IOToken. Its invoke method demands both
 * arguments, calls deleteTree on the token with the string, and returns whatever token that call
 * yields. PdeleteTree's stateOut attribute calls invoke directly, and Factory routes a two-element
 * argument array to the same method. Instances hold both arguments unevaluated until their getters
 * force and cache them.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.StringCatter;
import common.Util;

public final class PdeleteTreeT extends common.FunctionNode {
	/**
	 * Child indices that match the cases in getNameOfChild, getChild and getChildLazy: s is 0 and
	 * i is 1.
	 */
	public static final int i_s = 0;
	public static final int i_i = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_deleteTreeT;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_s;
	private Object child_i;
	public PdeleteTreeT(final Object c_s, final Object c_i) {
		child_s = c_s;
		child_i = c_i;
	}
	public final StringCatter getChild_s() {
		final StringCatter result = (common.StringCatter) Util.demand(child_s);
		child_s = result;
		return result;
	}
	/**
	 * Same force-and-cache pattern as getChild_s, with the value cast to IOToken.
	 */
	public final IOToken getChild_i() {
		final IOToken result = (common.IOToken) Util.demand(child_i);
		child_i = result;
		return result;
	}
	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
		case 0:
			return "s";
		case 1:
			return "i";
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
			return getChild_s();
		case 1:
			return getChild_i();
		default:
			return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return child_s;
		case 1:
			return child_i;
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
	public final int getNumberOfChildren() {
		return 2;
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public boolean isLocalDecorable(int key) {
		return localDecorable[key];
	}
	@Override
	public common.Lazy getLocal(int key) {
		return localAttributes[key];
	}
	@Override
	public common.Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:core:deleteTreeT";
	}
	/**
	 * Static so callers can apply the function without building a node; originCtx is accepted but
	 * not used in the computation.
	 */
	public static IOToken invoke(final common.OriginContext originCtx, final Object c_s, final Object c_i) {
		try {
			// Java evaluates the receiver first, so c_i is demanded before c_s. Any Throwable,
			// including a ClassCastException when an argument has the wrong type, is rethrown as a
			// TraceException that names this function.
			return ((common.IOToken) Util.demand(c_i)).deleteTree((common.StringCatter) Util.demand(c_s));
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:deleteTreeT", t);
		}
	}
	public static final common.NodeFactory<common.IOToken> factory = new Factory();
	public static final class Factory extends common.NodeFactory<common.IOToken> {
		@Override
		public final IOToken invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the string and children[1] the token, matching the parameter order of
			// invoke.
			return PdeleteTreeT.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried form: an arity-2 function applied to String, then to IOToken, yielding
			// IOToken.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {
				
			}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:IOToken")), new BaseTypeRep("silver:core:IOToken"));
		}
		@Override
		public final String toString() {
			return "silver:core:deleteTreeT";
		}
	}
}
