/*
 * Wraps the listContentsT operation as a function node with two children, a string s and an IO
 * token i, each held unevaluated until demanded. The child getters force a child, cast it and
 * store the forced value back, so later getChildLazy calls see the evaluated object. The static
 * invoke forces both arguments and delegates to IOToken.listContents, while Factory adapts an
 * argument array to that call and reports its curried type.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;

public final class PlistContentsT extends FunctionNode {
public static final int i_s = 0;
public static final int i_i = 1;
/**
 * Every per-local array below is sized by this count, so keys passed to the local accessors must
 * lie below it or an ArrayIndexOutOfBoundsException results.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_listContentsT;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object s;
private Object i;
public PlistContentsT(final Object _s, final Object _i) {
super();
this.s = _s;
this.i = _i;
}
public final StringCatter getChild_s() {
// Storing the forced result means repeated calls do not re-evaluate s; a value of another type
// fails here with a ClassCastException.
final StringCatter tmp = (StringCatter)Util.demand(s);
s = tmp;
return tmp;
}
public final IOToken getChild_i() {
final IOToken tmp = (IOToken)Util.demand(i);
i = tmp;
return tmp;
}
@Override
public String getNameOfChild(final int i) {
switch(i) {
case 0: return "s";
case 1: return "i";
default: return null;
}
}
@Override
public boolean isChildDecorable(final int i) {
switch(i) {
case 0: return false;
case 1: return false;
default: return false;
}
}
@Override
public Object getChild(final int i) {
switch(i) {
case 0: return getChild_s();
case 1: return getChild_i();
default: return null;
}
}
@Override
public Object getChildLazy(final int i) {
switch(i) {
case 0: return s;
// The qualifier this is needed because the parameter i shadows the field; the result may be
// unforced or the value cached by getChild_i.
case 1: return this.i;
default: return null;
}
}
@Override
public common.Lazy getChildDecSite(final int i) {
// No child has a decoration site, so every index yields null.
switch(i) {
default: return null;
}
}
public final int getNumberOfChildren() {
return 2;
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
return "silver:core:listContentsT";
}
public static NIOVal invoke(final OriginContext originContext, final Object s, final Object i) {
try {
// The receiver is evaluated before the argument, so i is forced before s; any failure is rethrown
// with the function name for tracing.
return ((IOToken)Util.demand(i)).listContents((StringCatter)Util.demand(s));
} catch(Throwable t) {
throw new common.exceptions.TraceException("Error while evaluating function silver:core:listContentsT", t);
}
}
public static final NodeFactory<NIOVal> factory = new Factory();
public static final class Factory extends NodeFactory<NIOVal> {
public Factory() { super(); }
public final NIOVal invoke(final OriginContext originContext, final Object[] c, final Object[] a) {
// c[0] feeds s and c[1] feeds i; the second array is not read.
return PlistContentsT.invoke(originContext,c[0],c[1]);
}
public final AppTypeRep getType() {
// Builds String -> IOToken -> IOVal<[String]>: the two-argument function type is applied to
// String, then to IOToken, and that is applied to the result type.
return new AppTypeRep(
new AppTypeRep(
new AppTypeRep(
new FunctionTypeRep(2, new String[0]),
 new BaseTypeRep("String")),
 new BaseTypeRep("silver:core:IOToken")),
new AppTypeRep(
 new BaseTypeRep("silver:core:IOVal"),
new AppTypeRep(
 new BaseTypeRep("[]"),
 new BaseTypeRep("String"))));
}
@Override
public final String toString() {
return "silver:core:listContentsT";
}
}
}
