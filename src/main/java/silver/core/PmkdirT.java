/*
 * Performs the directory-creation step on an IOToken with a String path, returning an
 * IOVal<Boolean>. invoke demands the token first, because Java evaluates the call's receiver
 * before its argument, then demands the path and calls IOToken.mkdir. Any Throwable from either
 * step is wrapped in a TraceException naming the function. Factory adapts the array-of-children
 * calling convention to invoke.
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

public final class PmkdirT extends FunctionNode {
	public static final int i_s = 0;
	public static final int i_i = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_mkdirT;
	public static final String[] occurs_local = new String[PmkdirT.num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[PmkdirT.num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[PmkdirT.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PmkdirT.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PmkdirT.num_local_attrs][];
	// Child inh context type variables
 	public static final int[] childInhContextTypeVars = {
 		-1,
 		-1,
 	};
 	// Local attr inh context type variables
 	public static final int[] localInhContextTypeVars = new int[PmkdirT.num_local_attrs];
 	
 	/**
 	 * Each child field holds its unevaluated value until the matching getter stores the demanded
 	 * result in its place.
 	 */
 	private Object child_s;
 	private Object child_i;
 	
 	public PmkdirT (Object c_s, Object c_i) {
 		child_s = c_s;
 		child_i = c_i;
 	}
 	/**
 	 * Caches the demanded path so repeated calls skip Util.demand; a non-StringCatter value fails
 	 * the cast.
 	 */
 	public final StringCatter getChild_s() {
  		StringCatter result = (StringCatter) Util.demand(child_s);
  		child_s = result;
  		return result;
  	}
 	/**
 	 * Same caching as getChild_s, for the IOToken child.
 	 */
 	public final IOToken getChild_i() {
  		IOToken result = (IOToken) Util.demand(child_i);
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
	
	/**
	 * Neither child, nor any other index, is decorable.
	 */
	public boolean isChildDecorable(int index) {
		switch (index) {
			case 0: return false;
			case 1: return false;
			default: return false;
		}
	}
	
	public Object getChild(int index) {
		switch (index) {
			case 0: return this.getChild_s();
			case 1: return this.getChild_i();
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
	
	public Lazy getChildDecSite(int index) {
		switch (index) {
			default: return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 2;
	}
	
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}
	
	public boolean isLocalDecorable(int key) {
		return localDecorable[key];
	}
	
	public Lazy getLocal (int key) {
		return localAttributes[key];
	}
	
	public Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	
	public String getName() {
		return "silver:core:mkdirT";
	}
	
	
	
	/**
	 * Catching Throwable means cast failures and errors inside mkdir surface as one TraceException
	 * with the original as its cause.
	 */
	public static NIOVal invoke(final OriginContext fnctx, final Object child_s, final Object child_i) {
		try {
			return ((IOToken)Util.demand(child_i)).mkdir((StringCatter)Util.demand(child_s));
		} catch (Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:mkdirT", t);
		}
	}
	
	public static final NodeFactory<NIOVal> factory = new Factory();
	
	public final static class Factory extends NodeFactory<NIOVal> {
		public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Reads the path at i_s (0) and the token at i_i (1); the array must hold at least two
			// elements.
			return PmkdirT.invoke(originCtx, children[i_s], children[i_i]);
		}
		
		public final AppTypeRep getType() {
			// Encodes (String, IOToken) -> IOVal<Boolean>.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new BaseTypeRep("Boolean")));
		}
		
		public final String toString() {
			return "silver:core:mkdirT";
		}
	}
	

	
}
