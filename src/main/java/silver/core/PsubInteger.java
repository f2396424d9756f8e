/*
 * Represents the Integer subtraction function, both as a node holding children a and b, each
 * possibly unevaluated, and as a static invoke that computes a minus b directly. A child getter
 * forces its value on first use and stores the Integer back in the field, so repeat reads are
 * cheap. The static local and inherited-attribute tables are shared across instances and sized
 * from Init's local count for this function. Factory maps the runtime's array-based call onto
 * invoke.
 */
package silver.core;

public final class PsubInteger extends common.FunctionNode {

public static final int i_a = 0;
public static final int i_b = 1;
/**
 * Sets the length of every local table below; valid local keys run from zero to this count minus
 * one.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_subInteger;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Two rows, one per child, matching i_a and i_b.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
/**
 * Holds -1 for each of the two children.
 */
public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object child_a;
private Object child_b;

public PsubInteger(final Object c_a, final Object c_b) {
	super();
	this.child_a = c_a;
	this.child_b = c_b;
}
public final Integer getChild_a() {
	// Forcing happens once: the result replaces the lazy value in child_a, so later calls return
	// it directly.
	Integer result = (Integer)common.Util.demand(child_a);
	child_a = result;
	return result;
}
public final Integer getChild_b() {
	Integer result = (Integer)common.Util.demand(child_b);
	child_b = result;
	return result;
}
public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
public boolean isLocalDecorable(final int key) { return localDecorable[key]; }
public common.Lazy getLocal(final int key) { return localAttributes[key]; }
public common.Lazy getLocalDecSite(final int key) { return localDecSites[key];}
/**
 * Forces the requested child; indexes outside 0 and 1 give null rather than an exception.
 */
public Object getChild(final int index) {
	switch (index) {
		case 0: return getChild_a();
		case 1: return getChild_b();
	}
	return null;
}
/**
 * Gives the child without forcing it, which may still be a thunk.
 */
public Object getChildLazy(final int index) {
	switch (index) {
		case 0: return child_a;
		case 1: return child_b;
	}
	return null;
}
/**
 * Both children report false, consistent with getChildDecSite returning null for any index.
 */
public boolean isChildDecorable(final int index) {
	switch (index) {
		case 0: return false;
		case 1: return false;
	}
	return false;
}
public common.Lazy getChildDecSite(final int index) {
	switch (index) {
	}
	return null;
}
public String getNameOfChild(final int index) {
	switch (index) {
		case 0: return "a";
		case 1: return "b";
	}
	return null;
}
public final int getNumberOfChildren() { return 2; }
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
public String getName() { return "silver:core:subInteger"; }

public static Integer invoke(final common.OriginContext originCtx, final Object c_a, final Object c_b) {
	try {
		// Uses Java int subtraction after unboxing, so 7 - 10 gives -3, and results past the int
		// range wrap, for example Integer.MIN_VALUE - 1 gives Integer.MAX_VALUE.
		return ((Integer)common.Util.demand(c_a)-(Integer)common.Util.demand(c_b));
	} catch (final Throwable t) {
		// Wraps any failure from forcing or casting an argument, adding the function's name to the
		// trace.
		throw new common.exceptions.TraceException("Error while evaluating function silver:core:subInteger", t);
	}
}
public static final common.NodeFactory<Integer> factory = new Factory();

public static final class Factory extends common.NodeFactory<Integer> {
public Factory() {}
public final Integer invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
	// Takes a from position 0 and b from position 1; named arguments are unused.
	return PsubInteger.invoke(originCtx, children[0], children[1]);
}
/**
 * Describes Integer -> Integer -> Integer, applying a two-parameter function type to the two
 * argument types and then the result type.
 */
public final common.AppTypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] { }), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")); }
public final String toString() { return "silver:core:subInteger"; }
}

}
