/*
 * Implements silver:core:null, which reports whether a list value is empty by forcing it and
 * asking the resulting ConsCell for nil(). The static invoke does the work directly and needs no
 * node instance. The class is also a FunctionNode with one child named l, exposed through
 * index-based accessors and static local-attribute tables sized by the Init count. A factory
 * adapts the generic children array to invoke.
 */
package silver.core;

import common.ConsCell;
import common.NodeFactory;
import common.OriginContext;

public final class Pnull extends common.FunctionNode {
/**
 * Every local-attribute array below takes its length from this count, so indices passed to the
 * local accessors must stay below it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_null;
public static final String[] occurs_local = new String[num_local_attrs];
public static final int i_l = 0;
private Object l;

public Pnull(final Object l) {
  super();
  this.l = l;
}
public final ConsCell getChild_l() {
  // Forces the possibly lazy child and writes the ConsCell back into l, so later calls and
  // getChildLazy see the evaluated cell rather than the original value.
  final ConsCell result = (ConsCell) common.Util.demand(l);
  l = result;
  return result;
}
@Override
public java.lang.String getNameOfChild(final int i) {
  switch(i) {
  case i_l: return "l";
  // Any index other than i_l yields null instead of throwing.
  default: return null;
  }
}
@Override
public boolean isChildDecorable(final int i) {
  switch(i) {
  // The list child is never decorable; both branches return false.
  case i_l: return false;
  default: return false;
  }
}
@Override
public Object getChild(final int i) {
  switch(i) {
  case i_l: return getChild_l();
  default: return null;
  }
}
@Override
public Object getChildLazy(final int i) {
  switch(i) {
  // Returns l as currently stored: unforced until getChild_l has run, the evaluated ConsCell
  // afterwards.
  case i_l: return l;
  default: return null;
  }
}
@Override
public common.Lazy getChildDecSite(final int i) {
  switch(i) {
  default: return null;
  }
}
@Override
public final int getNumberOfChildren() {
  return 1;
}
/**
 * One row per child, indexed like i_l; with a single child it has length 1.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
@Override
public common.Lazy[] getLocalInheritedAttributes(final int index) {
  return localInheritedAttributes[index];
}
@Override
public common.Lazy[] getChildInheritedAttributes(final int index) {
  return childInheritedAttributes[index];
}
@Override
public boolean isLocalDecorable(final int attrOcc) {
  return localDecorable[attrOcc];
}
@Override
public common.Lazy getLocal(final int attrOcc) {
  return localAttributes[attrOcc];
}
@Override
public common.Lazy getLocalDecSite(final int attrOcc) {
  return localDecSites[attrOcc];
}
@Override
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int i) {
  return occurs_local[i];
}
public static final int[] childInhContextTypeVars = new int[]{
  -1
};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
@Override
public String getName() {
  return "silver:core:null";
}

public static  Boolean invoke(final OriginContext originCtx, final Object l) {
  try {
  return
  // l.nil
    ((ConsCell) common.Util.demand(l)).nil();
  } catch (final Throwable t) {
    throw new common.exceptions.TraceException("Error while evaluating function silver:core:null", t);
  }}

public static final NodeFactory<Boolean> factory = new Factory();
public static final class Factory extends NodeFactory<Boolean> {


  @Override
  public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    return Pnull.invoke(originCtx, children[0]);
  }

  @Override
  public final common.AppTypeRep getType() {
    final common.VarTypeRep typeVar = new common.VarTypeRep();
    // Type is a one-input function from a list of typeVar to Boolean.
    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1/*num input types*/, new String[]{}/*vars for input types*/), new common.AppTypeRep(new common.BaseTypeRep("[]"/*cons*/), typeVar/*0 (null)*/)/*1*/), new common.BaseTypeRep("Boolean"/*cons*/)/*1*/);
  }
  @Override
  public final String toString() { return "silver:core:null"; }
}
}
