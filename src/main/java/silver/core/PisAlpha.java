/*
 * Wraps one string-valued child as a function node and tests whether that string is alphabetic by
 * delegating to Util.isAlpha. The static invoke does the work directly on a possibly lazy
 * argument, while the node class gives the runtime per-child and per-local metadata, and Factory
 * adapts invoke to a positional children array and reports a String to Boolean type.
 */
package silver.core;

import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

public final class PisAlpha extends common.FunctionNode {
public static final int i_str = 0;
/**
 * Every local attribute table below is sized from this count, so any local index must stay below
 * it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_isAlpha;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Sized for the single child str.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

private Object child_str;
/**
 * Forces the child on first use and stores the result back, so later calls return the StringCatter
 * without forcing again.
 */
public final StringCatter getChild_str() {
StringCatter result = (StringCatter)Util.demand(child_str);
child_str = result;
return result;
}

public PisAlpha(final Object str) {
super();
this.child_str = str;
}

public String getNameOfChild(final int index) {
switch (index) {
case 0: return "str";
default: return null;
}
}

public boolean isChildDecorable(final int index) {
switch (index) {
case 0:
return false;
default:
return false;
}
}

public Object getChild(final int index) {
switch (index) {
case 0: return this.getChild_str();
default: return null;
}
}

/**
 * Returns the stored value unforced, which may still be unevaluated if getChild_str has not run
 * yet.
 */
public Object getChildLazy(final int index) {
switch (index) {
case 0: return this.child_str;
default: return null;
}
}

public common.Lazy getChildDecSite(final int index) {
switch (index) {
default: return null;
}
}

public final int getNumberOfChildren() {
return 1;
}

public common.Lazy[] getLocalInheritedAttributes(final int key) {
return this.localInheritedAttributes[key];
}

public common.Lazy[] getChildInheritedAttributes(final int key) {
return this.childInheritedAttributes[key];
}

public boolean isLocalDecorable(final int key) {
return this.localDecorable[key];
}

public common.Lazy getLocal(final int key) {
return this.localAttributes[key];
}

public common.Lazy getLocalDecSite(final int key) {
return this.localDecSites[key];
}

public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}

public final String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}

@Override
public String getName() {
return "silver:core:isAlpha";
}

public static Boolean invoke(final common.OriginContext originCtx, final Object str) {
try {
// Demands the argument and converts the StringCatter to a Java String before testing it; a value
// of another type fails the cast and surfaces as a TraceException.
return Util.isAlpha(((StringCatter)Util.demand(str)).toString());
} catch (final Throwable t) {
throw new TraceException("Error while evaluating function " + "silver:core:isAlpha", t); }
}

// For NodeFactory:

public static final NodeFactory<Boolean> factory = new Factory();

public static final class Factory extends NodeFactory<Boolean> {
	public Factory() {}

	@Override
	public final Boolean invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// Only the first positional child is passed on; named arguments are ignored.
		return PisAlpha.invoke(originCtx, children[0]);
	}

	@Override
	public final common.AppTypeRep getType() {
		return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean"));
	}

	@Override
	public final String toString() {
		return "silver:core:isAlpha";
	}
}
}
