/*
 * Exposes OriginsUtil.getOriginLink as a one-argument function over OriginInfo values. The static
 * invoke demands the argument, casts it to NOriginInfo and returns the helper's Maybe. Factory
 * wraps that call so the function can be stored and applied as a value. Instances hold the single
 * child lazily and answer the indexed child and local queries from static per-production arrays,
 * whose lengths come from the Init count of locals.
 */
package silver.core;

import common.OriginContext;

public final class PjavaGetOriginLink extends common.FunctionNode {
	public static final int i_arg = 0; /* silver:core:OriginInfo */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_javaGetOriginLink;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]
		{-1}; /* arg */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Starts as the constructor argument and is replaced by the demanded NOriginInfo on the first
	 * getChild_arg call.
	 */
	private Object child_arg;
	public PjavaGetOriginLink(final Object a_arg) {
		super();
		this.child_arg = a_arg;
	}
	@Override
	public Object getChild(final int i) {
		switch(i) {
			case 0: return this.getChild_arg();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return child_arg;
			default: return null;
		}
	}

	/**
	 * The cast runs after demand, so a demanded value that is not an NOriginInfo fails here with a
	 * ClassCastException; a successful result is cached in child_arg for later reads.
	 */
	public final NOriginInfo getChild_arg() {
		final NOriginInfo tmp_arg = (NOriginInfo) common.Util.demand(child_arg);
		child_arg = tmp_arg;
		return tmp_arg;
	}
	@Override
	public common.Lazy getChildDecSite(final int i) {
		// No case matches any index, so every child, including child 0, reports a null decoration
		// site.
		switch(i) {
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	@Override
	public common.Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int i){
		return localInheritedAttributes[i];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int i){
	return childInheritedAttributes[i];
	}


	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(int i) {
		return occurs_local[i];
	}
	@Override
	public boolean isLocalDecorable(int i) {
		return localDecorable[i];
	}
	@Override
	public boolean isChildDecorable(int i) {
		switch(i) {
			case 0: return false;
			default: return false;
		}
	}
	@Override
	public String getNameOfChild(final int i) {
		switch(i) {
			case 0: return "arg";
			default: return null;
		}
	}

	@Override
	public java.lang.String getName() {
		return "silver:core:javaGetOriginLink";
	}

	/**
	 * Here the cast sits inside the try, so a wrongly typed argument surfaces as a TraceException
	 * naming this function rather than as a bare ClassCastException.
	 */
	public static NMaybe invoke(final common.OriginContext originCtx, final Object c_arg) {
		try {
			final NOriginInfo local_originsutil = (NOriginInfo) common.Util.demand(c_arg);
			return common.OriginsUtil.getOriginLink(local_originsutil);
		}
		catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:javaGetOriginLink", t);
		}
	}
	public static final common.NodeFactory<NMaybe> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NMaybe> {public Factory() {}

		public final NMaybe invoke(final OriginContext originCtx, final Object[] c, final Object[] anno) {
			return PjavaGetOriginLink.invoke(originCtx, c[0]);
		}

		public final common.AppTypeRep getType() {
			final common.VarTypeRep freshVar1 = new common.VarTypeRep();
			// Argument and result are swapped compared with javaGetOrigin: the parameter is fixed
			// to OriginInfo and the Maybe holds a fresh variable, so the type reads OriginInfo ->
			// Maybe<a> and any element type can unify with the result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:OriginInfo")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), freshVar1));
		}

		public final String toString() {
			return "silver:core:javaGetOriginLink";
		}
	}
}
