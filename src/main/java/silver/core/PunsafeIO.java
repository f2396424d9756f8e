/*
 * A function of no arguments whose evaluation returns the shared IOToken singleton, so callers can
 * get an IO state token without consuming one. The static tables describe no children and have one
 * entry per local attribute, with the size taken from Init, and the accessor overrides read
 * straight from those tables. Code reaches the function either through the static invoke or
 * through the factory, which ignores its children and named arguments and delegates to invoke.
 */
package silver.core;

import common.Lazy;

public final class PunsafeIO extends common.FunctionNode {
	/**
	 * Every local-indexed table below is sized from this count, so any key passed to the local
	 * accessors must be below it or the array access throws.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_unsafeIO;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Zero rows because the function has no children, so any call to getChildInheritedAttributes
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[0];
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	@Override
	public String getNameOfChild(final int index) {
		// With no children, every index falls to the default, and the child lookups here and below
		// give null or false.
		switch (index) {
			default: return null;
		}
	}

	@Override
	public boolean isChildDecorable(final int index) {
		switch (index) {
			default: return false;
		}
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 0; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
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

	@Override
	public java.lang.String getName() { return "silver:core:unsafeIO"; }

	// production invocation
	public static common.IOToken invoke(final common.OriginContext originCtx) {
		
		// Any Throwable from the body is rethrown as a TraceException that names this function, so
		// the failure keeps its Silver-level context.
		try {
			return common.IOToken.singleton;
		} catch (final java.lang.Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:unsafeIO", t);
		}
	}
	public static final common.NodeFactory<common.IOToken> factory = new Factory();

	// factory for Java glue code
	public static final class Factory extends common.NodeFactory<common.IOToken> {
		@Override
		public final common.IOToken invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PunsafeIO.invoke(originCtx);
		}
		@Override
		public final common.AppTypeRep getType() {
			// A function type with zero parameters that returns IOToken.
			return new common.AppTypeRep(new common.FunctionTypeRep(0, new java.lang.String[0]), new common.BaseTypeRep("silver:core:IOToken"));
		}
		@Override
		public final java.lang.String toString() {
			return "silver:core:unsafeIO";
		}
	}
}
