/*
 * Implements a function that returns its argument as a DecoratedNode: invoke only demands c_x and
 * casts the result. The inhSubset_a0_a1 value is held both by the node and by the Factory, and the
 * Factory passes its copy through to invoke on each call. getFactory makes one Factory per such
 * value. The reported type maps a decorated type to the same decorated type, using one shared
 * variable.
 */
package silver.core;

import common.AppTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PcastRef extends FunctionNode {
public static final int i_x = 0;

	
	/**
	 * Every per-local table below is sized from this count and is only allocated in this class.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_castRef;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry for the single child, set to -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_x;
	public final Object inhSubset_a0_a1;
	public PcastRef(final Object inhSubset_a0_a1, final Object c_x) {
		super();
		this.child_x = c_x;
		this.inhSubset_a0_a1 = inhSubset_a0_a1;
	}

	/**
	 * Forces the stored child and caches the resulting DecoratedNode back into child_x, so later
	 * calls skip the demand. A non-decorated value fails the cast.
	 */
	public final DecoratedNode getChild_x() {
		DecoratedNode tmp = (DecoratedNode) Util.demand(child_x);
		child_x = tmp;
		return tmp;
	}

	public String getNameOfChild(int i) {
		switch(i) {
		case 0: return "x";
		default: return null;
		}
	}
	
	/**
	 * The child is already decorated, so it is never decorated again.
	 */
	public boolean isChildDecorable(int i) {
		switch(i) {
		case 0: return false;
		default: return false;
		}
	}
	
	public Object getChild(int i) {
		switch(i) {
		case 0: return getChild_x();
		default: return null;
		}
	}
	/**
	 * Returns the raw stored value, which may still be an unforced thunk.
	 */
	public Object getChildLazy(int i) {
		switch(i) {
		case 0: return child_x;
		default: return null;
		}
	}
	public Lazy getChildDecSite(int i) {
		switch(i) {
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public Lazy[] getLocalInheritedAttributes(int key) {
	return localInheritedAttributes[key];
}
	public Lazy[] getChildInheritedAttributes(int key) {
	return childInheritedAttributes[key];
}
	public boolean isLocalDecorable(int i) { return localDecorable[i]; }
	public Lazy getLocal(int i) {
		return localAttributes[i];
	}
	public Lazy getLocalDecSite(int i) {
		return localDecSites[i];
	}
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	public String getName() { return "silver:core:castRef"; }
	/**
	 * Util.demand forces c_x if it is a thunk. A forcing failure or a failed cast to DecoratedNode
	 * is wrapped in a TraceException that names castRef.
	 */
	public static  DecoratedNode invoke(final OriginContext originCtx, final Object inhSubset_a0_a1, final Object c_x) {
		try {
			return (DecoratedNode) Util.demand(c_x);
		} catch (Throwable t) {
			throw new TraceException("Error while evaluating function " + "silver:core:castRef", t);
		}
	}
/**
 * Returns a new Factory on every call, bound to the given value; factories are not cached.
 */
public static final NodeFactory<DecoratedNode> getFactory(final Object inhSubset_a0_a1) {
	return new Factory(inhSubset_a0_a1);

}
public static final class Factory extends NodeFactory<DecoratedNode> {
	public final Object inhSubset_a0_a1;
	public Factory(final Object inhSubset_a0_a1) {
		super();
		this.inhSubset_a0_a1 = inhSubset_a0_a1;
	}

	@SuppressWarnings("unchecked")
	public final DecoratedNode invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Only children[0] is used; annotations are ignored.
		return PcastRef.invoke(originCtx, this.inhSubset_a0_a1, children[0]);
	}

	public final AppTypeRep getType() {
		VarTypeRep tv2 = new VarTypeRep();
		new VarTypeRep();
		new VarTypeRep();
		// tv2 appears on both sides, so the input and output share the same decorated type.
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(tv2)), new DecoratedTypeRep(tv2));
	}

	public final String toString() { return "silver:core:castRef"; }
}}
