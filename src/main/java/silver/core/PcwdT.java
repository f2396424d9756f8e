/*
 * Wraps the cwd operation of an IOToken as a one-argument function from IOToken to IOVal<String>.
 * The static invoke is the working entry point: Pcwd calls it directly, and Factory forwards
 * args[0] to it. invoke forces its argument, calls cwd on the token, and rewraps any failure with
 * the function's name so the error can be traced. The instance side only stores the one child
 * lazily and exposes it through index 0.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.NodeFactory;
import common.OriginContext;

public final class PcwdT extends FunctionNode {
	public static final int i_i = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_cwdT;
	public static final String[] occurs_local = new String[num_local_attrs];
		/**
		 * The array has one slot, matching the single child at index 0.
		 */
		public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
		public static final boolean[] localDecorable = new boolean[num_local_attrs];
		public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
		public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
		public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {
		-1
	};
		public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * The field holds either an unforced value or, after getChild_i has run, the forced IOToken.
	 */
	private Object child_i;

	public PcwdT(final Object child_i) {
		super();
		this.child_i = child_i;
	}
	/**
	 * The forced result is written back into child_i so later reads skip demand. A
	 * ClassCastException is thrown if the value is not an IOToken.
	 */
	public final IOToken getChild_i() {
		final IOToken result = (IOToken) common.Util.demand(this.child_i);
		this.child_i = result;
		return result;
	}

	public final String getNameOfChild(final int i) {
		switch(i) {
			case 0: return "i";
			default: return null;
		}
	}
	public final boolean isChildDecorable(final int i) {
		switch(i) {
			case 0: return false;
			default: return false;
		}
	}
	public final Object getChild(final int i) {
		switch(i) {
			case 0: return getChild_i();
			default: return null;
		}
	}
	public final Object getChildLazy(final int i) {
		switch(i) {
			// This returns the raw field, which may already have been forced by an earlier
			// getChild_i.
			case 0: return child_i;
			default: return null;
		}
	}
	public final common.Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	public final common.Lazy[] getLocalInheritedAttributes(final int attrOccurring) {
		return localInheritedAttributes[attrOccurring];
	}
	public final common.Lazy[] getChildInheritedAttributes(final int attrOccurring) {
		return childInheritedAttributes[attrOccurring];
	}
	public final boolean isLocalDecorable(final int i) {
		return localDecorable[i];
	}
	public common.Lazy getLocal(final int attrOccurring) {
		return localAttributes[attrOccurring];
	}
	public common.Lazy getLocalDecSite(final int attrOccurring) {
		return localDecSites[attrOccurring];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int attrOccurring) {
		return occurs_local[attrOccurring];
	}
	public final String getName() {
		return "silver:core:cwdT";
	}
	// Invoke the function directly.
	public static NIOVal invoke(final OriginContext callingContext, final Object arg_i) {
		try {
		// The argument may be a thunk; demand forces it before the cast. The NIOVal returned by
		// cwd supplies both the io and iovalue attributes that Pcwd reads.
		return ((IOToken) common.Util.demand((Object)arg_i)).cwd();
	} catch(final Throwable t) {
		throw new common.exceptions.TraceException("Error while evaluating function silver:core:cwdT", t);
	}
	}


	public static final NodeFactory<NIOVal> factory = new Factory();

	public static final class Factory extends NodeFactory<NIOVal> {
		public final NIOVal invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
			// args must have at least one element. The named-argument array is not used.
			return PcwdT.invoke(originCtx, args[0]);
		}
	
		public final AppTypeRep getType() {
			// The type reads as IOToken -> IOVal<String>, a one-parameter function.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}),new BaseTypeRep("silver:core:IOToken")),new AppTypeRep(new BaseTypeRep("silver:core:IOVal"),new BaseTypeRep("String")));
		}
	
		public final String toString() {
			return "silver:core:cwdT";
		}
	}

}
