/*
 * Implements the function that forces a string str and an IO token ioIn and returns the IOToken
 * from the token's eprint call. Because the result is another token, calls can be chained in
 * order. Both children are stored lazily and cached once forced. The static invoke is reached from
 * Factory, from PeprintlnT and from the partial application built in Peprint.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

public final class PeprintT extends FunctionNode {
	/**
	 * Child positions: 0 is str and 1 is ioIn. Peprint relies on this when it binds str at index
	 * 0.
	 */
	public static final int i_str = 0;
	public static final int i_ioIn = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_eprintT;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Holds -1 for each of the two children.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
	/**
	 * Each field holds either an unevaluated value or its forced result after the getter has run.
	 */
	private Object str;
	private Object ioIn;

	public PeprintT(final Object str, final Object ioIn) {
		super();
		this.str = str;
		this.ioIn = ioIn;
	}
	
	/**
	 * Forces str and caches the StringCatter; a value of any other type makes the cast throw.
	 */
	public final StringCatter getChild_str() {
		final StringCatter result = (StringCatter)Util.demand(str);
		str = result;
		return result;
	}
	/**
	 * Forces ioIn and caches the IOToken in the same way.
	 */
	public final IOToken getChild_ioIn() {
		final IOToken result = (IOToken)Util.demand(ioIn);
		ioIn = result;
		return result;
	}

	@Override
	public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "str";
			case 1: return "ioIn";
			default: return null;
		}
	}

	/**
	 * Every branch returns false.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return false;
			case 1: return false;
			default: return false;
		}
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_str();
			case 1: return getChild_ioIn();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return str;
			case 1: return ioIn;
			default: return null;
		}
	}

	/**
	 * Has no case labels, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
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
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:core:eprintT";
	}

/**
 * ioIn is forced before str because the receiver is evaluated first. A thunk passed as str
 * therefore runs only after the token is available. Any Throwable is wrapped in a TraceException.
 */
@SuppressWarnings("unchecked")
	public static IOToken invoke(final common.OriginContext originCtx, final Object str, final Object ioIn) {
		try {
			return ((IOToken)common.Util.demand(ioIn)).eprint((StringCatter)common.Util.demand(str));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:eprintT", t);
		}
	}

	public static final NodeFactory<IOToken> factory = new Factory();

	public static final class Factory extends NodeFactory<IOToken> {
		/**
		 * Positions 0 and 1 of children become str and ioIn; the named-argument array is ignored.
		 */
		public final IOToken invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PeprintT.invoke(originCtx, children[0], children[1]);
		}

		public final AppTypeRep getType() {
			// Encodes String -> IOToken -> IOToken.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:IOToken")), new BaseTypeRep("silver:core:IOToken"));
		}

		@Override
		public final String toString() {
			return "silver:core:eprintT";
		}
	}

}
