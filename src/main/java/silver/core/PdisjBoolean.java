/*
 * Computes the logical or of two Booleans supplied as possibly unevaluated values. The static
 * invoke does the work, Factory forwards a two-element argument array to it, and instances store
 * the two children for the getters to force and cache. Because Java's || short-circuits, the
 * second argument is demanded only when the first is false.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Util;

public final class PdisjBoolean extends common.FunctionNode {
	public static final int i_a = 0;
	public static final int i_b = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_disjBoolean;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_a;
	private Object child_b;
	public PdisjBoolean(final Object c_a, final Object c_b) {
		child_a = c_a;
		child_b = c_b;
	}
	/**
	 * Util.demand yields the value, which is cast to Boolean; storing it back means a repeat call
	 * returns the cached object without re-evaluating.
	 */
	public final Boolean getChild_a() {
		final Boolean result = (java.lang.Boolean) Util.demand(child_a);
		child_a = result;
		return result;
	}
	public final Boolean getChild_b() {
		final Boolean result = (java.lang.Boolean) Util.demand(child_b);
		child_b = result;
		return result;
	}
	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
		case 0:
			return "a";
		case 1:
			return "b";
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
			return getChild_a();
		case 1:
			return getChild_b();
		default:
			return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return child_a;
		case 1:
			return child_b;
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
		return "silver:core:disjBoolean";
	}
	/**
	 * originCtx is accepted but not used in the computation.
	 */
	public static Boolean invoke(final common.OriginContext originCtx, final Object c_a, final Object c_b) {
		try {
			// When a is true, b is never demanded, so an error hidden in b does not surface: true
			// or an erroring b returns true. When a is false, b decides the result. A null from
			// either demand fails on unboxing, and that failure, like any other, is rethrown as a
			// TraceException naming the function.
			return ((java.lang.Boolean) Util.demand(c_a)) || ((java.lang.Boolean) Util.demand(c_b));
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:disjBoolean", t);
		}
	}
	public static final common.NodeFactory<java.lang.Boolean> factory = new Factory();
	public static final class Factory extends common.NodeFactory<java.lang.Boolean> {
		@Override
		public final Boolean invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] becomes a and children[1] becomes b, so argument order follows the
			// function's parameter order.
			return PdisjBoolean.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried form: an arity-2 function applied to Boolean, then Boolean, yielding
			// Boolean.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {
				
			}), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean"));
		}
		@Override
		public final String toString() {
			return "silver:core:disjBoolean";
		}
	}
}
