/*
 * Wraps the two-argument function touchFilesT, which takes a list of file names and an IOToken and
 * returns the IOToken produced by IOToken.touchFiles. The static invoke makes the actual call. A
 * node instance instead holds both arguments unevaluated and exposes them through the indexed
 * child accessors, which force a thunk on first access and cache the value. Factory lets the
 * function be passed as a value and reports its type as ([String], IOToken) -> IOToken, while the
 * local-attribute tables are all sized from a count held in Init.
 */
package silver.core;

import common.FunctionNode;

public final class PtouchFilesT extends FunctionNode {

/**
 * Holds either a pending thunk or, once getChild_files has run, the forced list; the field i
 * behaves the same way for the token.
 */
private Object files;
private Object i;

public PtouchFilesT(final Object a1, final Object a2) {
	super();
	this.files = a1;
	this.i = a2;
}


public final common.ConsCell getChild_files() {
	// Forcing and then overwriting the field means later calls and getChildLazy see the value
	// instead of the thunk, so the argument expression need not be evaluated again.
	final common.ConsCell result = (common.ConsCell)common.Util.demand(files);
	// free memory associated with thunk after forcing.
	this.files = result;
	return result;
}

public final common.IOToken getChild_i() {
	final common.IOToken result = (common.IOToken)common.Util.demand(i);
	// free memory associated with thunk after forcing.
	this.i = result;
	return result;
}


/**
 * Child indexes used by every switch below: 0 is the file list and 1 is the IO token.
 */
public static final int i_files = 0;
public static final int i_i = 1;


@Override
public String getNameOfChild(final int childIndex) {
	switch(childIndex) {
	case i_files: return "files";
	case i_i: return "i";
	// Any index other than 0 or 1 yields null rather than a name.
	default: return null;
	}
}

@Override
public boolean isChildDecorable(final int childIndex) {
	switch(childIndex) {
	case i_files: return false;
	case i_i: return false;
	default: return false; // TODO: Should clearly fault instead.
	}
}


@Override
public Object getChild(final int index) {
	switch(index) {
	case i_files: return getChild_files();
	case i_i: return getChild_i();
	default: return null; // TODO: Should clearly fault instead.
	}
}

@Override
public Object getChildLazy(final int index) {
	switch(index) {
	// Returns the stored field as it is, so the result is an unforced thunk or the cached value
	// depending on whether the matching getChild_ method has run.
	case i_files: return this.files;
	case i_i: return this.i;
	default: return null; // TODO: Should clearly fault instead.
	}
}

@Override
public common.Lazy getChildDecSite(final int index) {
	switch(index) {
	// Neither child is decorable, so every index falls through to null.
	default: return null;
	}
}


public static final int num_local_attrs = Init.count_local__ON__silver_core_touchFilesT;
@Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
@Override public final int getNumberOfChildren() { return 2; }


public static final String[] occurs_local =
	new String[num_local_attrs];


// childInheritedAttributes[child_index] is either null or an arrray of Lazy's; where indexed by occurs indexes of inherited attributes (so that it can be used to copy into the syn_inh or inh array)
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];

public static final int[] childInhContextTypeVars = { -1, -1 };

public static final boolean[] localDecorable =
	new boolean[num_local_attrs];
public static final common.Lazy[] localAttributes =
	new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites =
	new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes =
	new common.Lazy[num_local_attrs][];
public static final int[] localInhContextTypeVars = new int[num_local_attrs];


@Override
public common.Lazy[] getLocalInheritedAttributes(final int index) {
	return localInheritedAttributes[index];
}

@Override
public common.Lazy[] getChildInheritedAttributes(final int index) {
	return childInheritedAttributes[index];
}


@Override
public boolean isLocalDecorable(final int index) {
	return localDecorable[index];
}

@Override
public common.Lazy getLocal(final int i) {
	return localAttributes[i];
}

@Override
public common.Lazy getLocalDecSite(final int i) { return localDecSites[i]; }



@Override
public final String getNameOfLocalAttr(final int attrIndex) {
	return occurs_local[attrIndex];
}



@Override
public String getName() {
	return "silver:core:touchFilesT";
}


public static common.IOToken invoke(final common.OriginContext callerCtx, final Object a1, final Object a2) {
	try {
	// The token argument is forced before the file list; both are then cast, so a value of the
	// wrong type surfaces as a ClassCastException inside the try.
	final Object p2 = common.Util.demand(a2);
	final Object p1 = common.Util.demand(a1);
	
		return ((common.IOToken)p2).touchFiles(((common.ConsCell)p1));
	} catch (final Throwable t) {
		// Any failure, including one raised while forcing an argument, is rethrown wrapped with
		// the function name so the trace shows which function was being evaluated.
		throw new common.exceptions.TraceException("Error while evaluating function silver:core:touchFilesT", t);
	}
}


public static final common.NodeFactory<common.IOToken> factory = new Factory();

public static final class Factory extends common.NodeFactory<common.IOToken> {
	public Factory() { super(); }
	@Override
	public final common.IOToken invoke(final common.OriginContext callerCtx, final Object[] children, final Object[] annotations) {
		// children[0] is the file list and children[1] the token; the origin context is passed
		// through and annotations are ignored.
		return PtouchFilesT.invoke(callerCtx, children[0], children[1]);
	}
	@Override
	public final common.AppTypeRep getType() {
		// Encodes the curried type: a 2-ary function applied first to [String], then to IOToken,
		// yielding IOToken.
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2,new String[]{}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("silver:core:IOToken")), new common.BaseTypeRep("silver:core:IOToken"));
	}
	@Override
	public final String toString() {
		return "silver:core:touchFilesT";
	}
}


}
