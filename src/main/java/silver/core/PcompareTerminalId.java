/*
 * Compares two terminal identifiers by subtracting the second from the first, both as a static
 * invoke and as a function node with two children. The node stores each child as given, possibly
 * unevaluated. It forces a child on first access through the getChild_ accessors, which also
 * replace the stored value with the result. The per-local-attribute tables are static and sized
 * from a shared count, so all instances share them, and the key-based lookups index into them
 * directly.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

public final class PcompareTerminalId extends FunctionNode {

	public static final int i_x = 0;
	public static final int i_y = 1;

	/**
	 * Every local-attribute array below has this length, so a key outside 0 to num_local_attrs - 1
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_compareTerminalId;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row per child, indexed by i_x and i_y.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One -1 entry per child.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object x;
	private Object y;

	public PcompareTerminalId(final Object x, final Object y) {
		super();
		this.x = x;
		this.y = y;
	}

	public final Integer getChild_x() {
		// Forcing the value and writing it back means later calls, and getChildLazy, return the
		// evaluated Integer instead of demanding it again.
		Integer o = (Integer)Util.demand(this.x);
		this.x = o;
		return o;
	}
	public final Integer getChild_y() {
		Integer o = (Integer)Util.demand(this.y);
		this.y = o;
		return o;
	}

	@Override
	public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "x";
			case 1: return "y";
			// Any index other than 0 or 1 yields null here, and also in getChild and getChildLazy.
			default: return null;
		}
	}

	@Override
	public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return false;
			case 1: return false;
			// Neither child is decorable, whatever the index.
			default: return false;
		}
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_x();
			case 1: return getChild_y();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.x;
			case 1: return this.y;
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
		return "silver:core:compareTerminalId";
	}

	public static Integer invoke(final OriginContext originCtx, final Object x, final Object y) {
		try {
			// The result is negative when x is smaller, zero when the two are equal and positive
			// when x is larger; for example 7 and 3 give 4. The subtraction uses Java int
			// arithmetic, which wraps around when the difference lies outside the int range.
			return (Integer)(((Integer)(Util.demand(x))).intValue() - ((Integer)(Util.demand(y))).intValue());
		} catch (Throwable __t) {
			throw new TraceException("Error while evaluating function " + "silver:core:compareTerminalId", __t);
		}
	}

	public static final NodeFactory<Integer> factory = new Factory();

	public static final class Factory extends NodeFactory<Integer> {
		public Factory() {}

		@Override
		public final Integer invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PcompareTerminalId.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Both arguments are typed TerminalId, while invoke and the child accessors cast them
			// to Integer.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {
			}), new BaseTypeRep("TerminalId")), new BaseTypeRep("TerminalId")), new BaseTypeRep("Integer"));
		}

		@Override
		public final String toString() {
			return "silver:core:compareTerminalId";
		}
	}

}
