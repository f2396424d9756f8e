/*
 * Builds a list cell from a head and a tail, either by a direct call or through the shared
 * factory. The node form keeps both children as values that may still be unevaluated and forces
 * them only through the typed accessors. Those accessors store the forced value back in place of
 * the thunk. Type information describes a, [a] -> [a].
 */
package silver.core;

public final class Pcons extends common.FunctionNode {
	public static final int i_h = 0;
	public static final int i_t = 1;
	
	public static final int num_local_attrs = Init.count_local__ON__silver_core_cons;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	
	public static final int[] childInhContextTypeVars = new int[] {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object h;
	/**
	 * h is not cast because the element type is generic.
	 */
	public final Object getChild_h() { Object undecH = common.Util.demand(h); h = undecH; return undecH; }
	private Object t;
	/**
	 * The tail must force to a ConsCell, or this cast throws a ClassCastException.
	 */
	public final common.ConsCell getChild_t() { common.ConsCell undecT = (common.ConsCell)common.Util.demand(t); t = undecT; return undecT; }
	
	public Pcons(final Object h, final Object t) {
		super();
		this.h = h; this.t = t;
	}
	
	@Override
	public String getNameOfChild(int ch) {
		switch(ch) {
			case i_h: return "h";
			case i_t: return "t";
		}
		return null;
	}
	
	@Override
	public boolean isChildDecorable(int ch) {
		switch(ch) {
			case i_h: return false;
			case i_t: return false;
		}
		// Neither child is decorable, and unknown indexes also report false.
		return false;
	}
	
	@Override
	public Object getChild(int ch) {
		switch(ch) {
			case i_h: return getChild_h();
			case i_t: return getChild_t();
		}
		return null;
	}
	
	@Override
	public Object getChildLazy(int ch) {
		switch(ch) {
			case i_h: return h;
			case i_t: return t;
		}
		// Returns the stored child without forcing it, so a thunk may come back here where
		// getChild would return its value.
		return null;
	}
	
	@Override
	public common.Lazy getChildDecSite(int i)  {
		switch(i) {
		}
		return null;
	}
	
	@Override
	public final int getNumberOfChildren() {
		// Fixed at two, matching i_h and i_t.
		return 2;
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(int attr) {
		return localInheritedAttributes[attr];
	}
	
	@Override
	public common.Lazy[] getChildInheritedAttributes(int ch) {
		return childInheritedAttributes[ch];
	}
	
	@Override
	public boolean isLocalDecorable(int attr) {
		return localDecorable[attr];
	}
	
	@Override
	public common.Lazy getLocal(int attr) { return localAttributes[attr]; }
	
	@Override
	public common.Lazy getLocalDecSite(int attr) { return localDecSites[attr]; }
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(int attr) {
		return occurs_local[attr];
	}
	
	@Override
	public String getName() {
		return "silver:core:cons";
	}
	
	
	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object h, final Object t) {
		try {
		// Neither h nor t is demanded here; both go into the ConsCell exactly as they were given.
		return new common.ConsCell(h, t);
	} catch(java.lang.Throwable e)  {
	throw new common.exceptions.TraceException("Error while evaluating function silver:core:cons", e);
	}
}

public static final common.NodeFactory<common.ConsCell> factory = new Factory();

public static final class Factory extends common.NodeFactory<common.ConsCell> {
	public Factory() { super(); }
	@Override
	public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// children[0] is the head and children[1] is the tail.
		return Pcons.invoke(originCtx, children[0], children[1]);
	}
	@Override
	public final common.AppTypeRep getType() {
			common.VarTypeRep typeA = new common.VarTypeRep();
		// One fresh type variable ties together the element, the input list and the result list,
		// giving a, [a] -> [a].
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), typeA), new common.AppTypeRep(new common.BaseTypeRep("[]"), typeA)), new common.AppTypeRep(new common.BaseTypeRep("[]"), typeA));
	}
	@Override
	public final String toString() { return "silver:core:cons"; }
}
}
