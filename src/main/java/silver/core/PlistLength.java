/*
 * Wraps listLength as a function node with a single child l, a list value kept unforced until
 * demanded. getChild_l forces and caches it, the static invoke forces its argument as a ConsCell
 * and returns its length, and Factory routes the first entry of an argument array to invoke and
 * reports a polymorphic list-to-Integer type.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.VarTypeRep;

public final class PlistLength extends FunctionNode {
public static final int i_l = 0;
/**
 * The local-attribute arrays are sized by this count and the local accessors index them directly,
 * so keys outside that range throw.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_listLength;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object l;
public PlistLength(final Object _l) {
super();
this.l = _l;
}
public final ConsCell getChild_l() {
// The forced list replaces the stored value, so getChildLazy afterwards returns the evaluated
// ConsCell rather than the original thunk.
final ConsCell tmp = (ConsCell)Util.demand(l);
l = tmp;
return tmp;
}
@Override
public String getNameOfChild(final int i) {
switch(i) {
case 0: return "l";
default: return null;
}
}
@Override
public boolean isChildDecorable(final int i) {
switch(i) {
case 0: return false;
default: return false;
}
}
@Override
public Object getChild(final int i) {
switch(i) {
case 0: return getChild_l();
default: return null;
}
}
@Override
public Object getChildLazy(final int i) {
switch(i) {
case 0: return l;
default: return null;
}
}
@Override
public common.Lazy getChildDecSite(final int i) {
// The child has no decoration site, so null is returned for any index.
switch(i) {
default: return null;
}
}
public final int getNumberOfChildren() {
return 1;
}
public common.Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}
public common.Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
}
public boolean isLocalDecorable(final int key) {
return localDecorable[key];
}
public common.Lazy getLocal(final int key) {
return localAttributes[key];
}
public common.Lazy getLocalDecSite(final int key) {
return localDecSites[key];
}
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}
public String getName() {
return "silver:core:listLength";
}
public static Integer invoke(final OriginContext originContext, final Object l) {
try {
// Failures in forcing or measuring the list, including a value that is not a ConsCell, are wrapped
// in a TraceException naming the function.
return ((ConsCell)Util.demand(l)).length();
} catch(Throwable t) {
throw new common.exceptions.TraceException("Error while evaluating function silver:core:listLength", t);
}
}
public static final NodeFactory<Integer> factory = new Factory();
public static final class Factory extends NodeFactory<Integer> {
public Factory() { super(); }
public final Integer invoke(final OriginContext originContext, final Object[] c, final Object[] a) {
return PlistLength.invoke(originContext,c[0]);
}
public final AppTypeRep getType() {
// A fresh type variable on each call stands for the element type, giving [a] -> Integer, so any
// element type fits the list argument.
final VarTypeRep _tvar0 = new VarTypeRep();
return new AppTypeRep(
new AppTypeRep(
new FunctionTypeRep(1, new String[0]),
new AppTypeRep(
 new BaseTypeRep("[]"),
_tvar0)),
 new BaseTypeRep("Integer"));
}
@Override
public final String toString() {
return "silver:core:listLength";
}
}
}
