/*
 * Computes the boolean conjunction of two operands that are passed lazily, both as a static call
 * and through a shared factory. The class also carries function-node scaffolding: child accessors
 * that force a value and cache it, index-keyed lookups into static tables sized by the
 * local-attribute count, and a type descriptor for Boolean, Boolean -> Boolean.
 */
package silver.core;

public final class PconjBoolean extends common.FunctionNode {
	public static final int i_a = 0;
	public static final int i_b = 1;
	
	public static final int num_local_attrs = Init.count_local__ON__silver_core_conjBoolean;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	
	public static final int[] childInhContextTypeVars = new int[] {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object a;
	/**
	 * Forcing replaces the stored thunk with its value, so later calls read the cached Boolean
	 * instead of the original thunk.
	 */
	public final Boolean getChild_a() { Boolean undecA = (Boolean)common.Util.demand(a); a = undecA; return undecA; }
	private Object b;
	public final Boolean getChild_b() { Boolean undecB = (Boolean)common.Util.demand(b); b = undecB; return undecB; }
	
	public PconjBoolean(final Object a, final Object b) {
		super();
		this.a = a; this.b = b;
	}
	
	@Override
	public String getNameOfChild(int ch) {
		switch(ch) {
			case i_a: return "a";
			case i_b: return "b";
		}
		// Any index other than 0 or 1 falls through to null instead of throwing.
		return null;
	}
	
	@Override
	public boolean isChildDecorable(int ch) {
		switch(ch) {
			case i_a: return false;
			case i_b: return false;
		}
		return false;
	}
	
	@Override
	public Object getChild(int ch) {
		switch(ch) {
			case i_a: return getChild_a();
			case i_b: return getChild_b();
		}
		return null;
	}
	
	@Override
	public Object getChildLazy(int ch) {
		switch(ch) {
			case i_a: return a;
			case i_b: return b;
		}
		return null;
	}
	
	@Override
	public common.Lazy getChildDecSite(int i)  {
		// No child has a decoration site, so this always returns null.
		switch(i) {
		}
		return null;
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(int attr) {
		// attr indexes the static tables and must be below num_local_attrs, or the array access
		// throws.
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
		return "silver:core:conjBoolean";
	}
	
	
	public static Boolean invoke(final common.OriginContext originCtx, final Object a, final Object b) {
		try {
		// Java's && short-circuits, so b is demanded only when a is true: conjBoolean(false,
		// someThunk) returns false without evaluating the thunk. A null from either demand fails
		// unboxing and surfaces as the TraceException below.
		return (Boolean)(Boolean)common.Util.demand(a) && (Boolean)common.Util.demand(b);
	} catch(java.lang.Throwable t)  {
	throw new common.exceptions.TraceException("Error while evaluating function silver:core:conjBoolean", t);
	}
}

public static final common.NodeFactory<Boolean> factory = new Factory();

public static final class Factory extends common.NodeFactory<Boolean> {
	public Factory() { super(); }
	@Override
	public final Boolean invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// children[0] and children[1] become a and b. Entries past index 1 are never read.
		return PconjBoolean.invoke(originCtx, children[0], children[1]);
	}
	@Override
	public final common.AppTypeRep getType() {
		// Describes a two-argument function type, Boolean, Boolean to Boolean.
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("Boolean"));
	}
	@Override
	public final String toString() { return "silver:core:conjBoolean"; }
}
}
