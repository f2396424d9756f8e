/*
 * Implements the function that forces a String name s and an IO token i and returns the NIOVal
 * from the token's envVar call on that name. Both children are stored lazily and cached once
 * forced, as in the production nodes. The static invoke does the real work and wraps any Throwable
 * in a TraceException that names the function. Factory feeds children[0] and children[1] to
 * invoke; PenvVar's local attribute calls invoke directly.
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

public final class PenvVarT extends FunctionNode {
	/**
	 * Child positions: 0 is the string s and 1 is the token i, matching the switch cases below.
	 */
	public static final int i_s = 0;
	public static final int i_i = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_envVarT;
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
	 * Each field holds either an unevaluated value or, after its getter has run, the forced value.
	 */
	private Object s;
	private Object i;

	public PenvVarT(final Object s, final Object i) {
		super();
		this.s = s;
		this.i = i;
	}
	
	/**
	 * Forces s and caches the StringCatter; the cast throws if s forces to anything else.
	 */
	public final StringCatter getChild_s() {
		final StringCatter result = (StringCatter)Util.demand(s);
		s = result;
		return result;
	}
	/**
	 * Same caching for i, which must force to an IOToken.
	 */
	public final IOToken getChild_i() {
		final IOToken result = (IOToken)Util.demand(i);
		i = result;
		return result;
	}

	@Override
	public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "s";
			case 1: return "i";
			default: return null;
		}
	}

	/**
	 * Neither a String nor an IOToken child is decorable, and the default is false too.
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
			case 0: return getChild_s();
			case 1: return getChild_i();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return s;
			case 1: return i;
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
		return "silver:core:envVarT";
	}

/**
 * Java evaluates the receiver before the argument, so i is forced before s. Any Throwable,
 * including a failed cast, becomes a TraceException that keeps the cause.
 */
@SuppressWarnings("unchecked")
	public static NIOVal invoke(final common.OriginContext originCtx, final Object s, final Object i) {
		try {
			return ((IOToken)common.Util.demand(i)).envVar((StringCatter)common.Util.demand(s));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:envVarT", t);
		}
	}

	public static final NodeFactory<NIOVal> factory = new Factory();

	public static final class Factory extends NodeFactory<NIOVal> {
		/**
		 * The named-argument array is ignored; positions 0 and 1 map to s and i.
		 */
		public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PenvVarT.invoke(originCtx, children[0], children[1]);
		}

		/**
		 * Encodes String -> IOToken -> IOVal<String> as a two-argument function type applied to
		 * each argument in turn.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new BaseTypeRep("String")));
		}

		@Override
		public final String toString() {
			return "silver:core:envVarT";
		}
	}

}
