/*
 * Performs the read behind readBinaryJarEntry. The static invoke forces an IOToken and the two
 * name strings and returns the IOVal<ByteArray> that comes from the token's readByteJarEntry. The
 * class is also a FunctionNode with three lazily forced children, jar, entry and i, and it exposes
 * them by index with the same force-and-cache accessors as a production node. The Factory applies
 * invoke to a positional argument array without building an instance.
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

public  final class PreadBinaryJarEntryT extends FunctionNode {
	public static final int i_jar = 0;
	public static final int i_entry = 1;
	public static final int i_i = 2;

	public static final int num_local_attrs = Init.count_local__ON__silver_core_readBinaryJarEntryT;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

	// Local attribute values
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[]{ -1, -1, -1 };

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];


	/**
	 * Each field holds an unforced value until its getter replaces it with the forced result.
	 */
	private Object child_jar;
	private Object child_entry;
	private Object child_i;

	public  PreadBinaryJarEntryT(final Object c_jar, final Object c_entry, final Object c_i) {

		super();
		this.child_jar = c_jar;
		this.child_entry = c_entry;
		this.child_i = c_i;

	}

	public final StringCatter getChild_jar() {
		final StringCatter result = (StringCatter) Util.demand(this.child_jar);
		this.child_jar = result;
		return result;
	}

	public final StringCatter getChild_entry() {
		final StringCatter result = (StringCatter) Util.demand(this.child_entry);
		this.child_entry = result;
		return result;
	}

	/**
	 * The token child is forced and cached like the string children, and it must be an IOToken or
	 * the cast fails.
	 */
	public final IOToken getChild_i() {
		final IOToken result = (IOToken) Util.demand(this.child_i);
		this.child_i = result;
		return result;
	}

	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
		case 0:
			return "jar";
		case 1:
			return "entry";
		case 2:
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
		case 2:
			return false;
		default:
			return false;
		}
	}

	/**
	 * Indexes 0 to 2 force the child, while getChildLazy returns the stored field unforced; any
	 * other index gives null.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0:
			return this.getChild_jar();
		case 1:
			return this.getChild_entry();
		case 2:
			return this.getChild_i();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return this.child_jar;
		case 1:
			return this.child_entry;
		case 2:
			return this.child_i;
		default:
			return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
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
		return "silver:core:readBinaryJarEntryT";
	}

	/**
	 * Java evaluates the receiver before the arguments, so c_i is forced first, then c_jar, then
	 * c_entry. Any Throwable, including a ClassCastException from a wrongly typed argument or an
	 * error raised by readByteJarEntry, is rethrown as a TraceException naming this function, with
	 * the original kept as its cause. originCtx is not read.
	 */
	public static NIOVal invoke(final OriginContext originCtx, final Object c_jar, final Object c_entry, final Object c_i) {

		try {
			return ((IOToken) Util.demand(c_i)).readByteJarEntry((StringCatter) Util.demand(c_jar), (StringCatter) Util.demand(c_entry));
		} catch(final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:readBinaryJarEntryT", t);
		}
	}
	public final static NodeFactory<NIOVal> factory = new Factory();

	public final static class Factory extends NodeFactory<NIOVal> {
		@Override
		public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Arguments are taken by position, jar at 0, entry at 1 and the token at 2, so the
			// array needs at least three elements; namedNotApplicable is ignored.
			return PreadBinaryJarEntryT.invoke(originCtx, children[0], children[1], children[2]);
		}

		@Override
		public final AppTypeRep getType() {
			// The curried type String -> String -> IOToken -> IOVal<ByteArray> is nested over a
			// three-parameter FunctionTypeRep with no named parameters.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{ }), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new BaseTypeRep("silver:core:ByteArray")));
		}

		@Override
		public final String toString() {
			return "silver:core:readBinaryJarEntryT";
		}
	}
}
