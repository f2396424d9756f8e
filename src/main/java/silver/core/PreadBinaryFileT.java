/*
 * Does a binary file read as a Silver function with two children, a path s and an IOToken i. The
 * static invoke method forces both arguments, then reads the file through IOToken.readByteFile and
 * returns the resulting IOVal<ByteArray>. The Factory calls the same invoke method for
 * function-value application, and PreadBinaryFile calls it to compute its local result. Instances
 * only hold children for reflection-style access.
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

  public final class PreadBinaryFileT extends FunctionNode
 {
	public static final int i_s = 0;
	public static final int i_i = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_readBinaryFileT;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * One outer slot per child, two in all, with the inner arrays left unset.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

 
	/**
	 * The children may be lazy thunks; they are forced only through the getters or invoke.
	 */
	public PreadBinaryFileT(Object c_s, Object c_i) {
		this.child_s = c_s;
		this.child_i = c_i;
	}

	private Object child_s;
	/**
	 * Forces the path child and caches the StringCatter in place of the thunk.
	 */
	public final StringCatter getChild_s() {
		StringCatter result = (StringCatter) Util.demand(child_s);
		child_s = result;
		return result;
	}
	private Object child_i;
	/**
	 * Forces the token child and caches the IOToken in place of the thunk.
	 */
	public final IOToken getChild_i() {
		IOToken result = (IOToken) Util.demand(child_i);
		child_i = result;
		return result;
	}

	@Override
	public String getNameOfChild(final int index) {
		switch (index) {
		case i_s:
			return "s";
		case i_i:
			return "i";
		}
		return null;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		switch (index) {
		case i_s:
			return false;
		case i_i:
			return false;
		}
		return false;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_s:
			return getChild_s();
		case i_i:
			return getChild_i();
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_s:
			return child_s;
		case i_i:
			return child_i;
		}
		return null;
	}

	/**
	 * The switch has no cases, so neither child has a decoration site and the result is always
	 * null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		}
		return null;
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
		return "silver:core:readBinaryFileT";
	}
	/**
	 * The origin context is accepted but not used by the read.
	 */
	public static NIOVal invoke(OriginContext originCtx, Object c_s, Object c_i) {
		try {
			// Java evaluates the receiver before the argument, so the token c_i is forced before
			// the path c_s; the reader's result is cast to NIOVal.
			return (NIOVal) ((IOToken) Util.demand(c_i)).readByteFile((StringCatter) Util.demand(c_s));
		} catch (Throwable t) {
			// Any Throwable, including errors raised while forcing a thunk, is wrapped so the
			// trace names readBinaryFileT.
			throw new TraceException("Error while evaluating function silver:core:readBinaryFileT", t);
		}
	}

	public static final NodeFactory<NIOVal> factory = new Factory();

	public static final class Factory extends NodeFactory<NIOVal> {
		public Factory() {}
		@Override
		public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Takes the path and the token from positions 0 and 1; the third parameter is not
			// read.
			return PreadBinaryFileT.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Encodes an arity-2 function from String and IOToken to IOVal<ByteArray>, matching
			// the order in which invoke takes its arguments.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(
			new FunctionTypeRep(2, new String[]{}), 
			 new BaseTypeRep("String")), 
			 new BaseTypeRep("silver:core:IOToken")), 
					 new AppTypeRep(
					 new BaseTypeRep("silver:core:IOVal"), 
					 new BaseTypeRep("silver:core:ByteArray")));
		}
		@Override
		public final String toString() {
			return "silver:core:readBinaryFileT";
		}
	}
  }
