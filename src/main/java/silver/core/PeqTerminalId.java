/*
 * Wraps an equality test on two TerminalId values, each held as an Integer, as a function node
 * with two children, x and y. Callers use either the static invoke or the nested Factory, which
 * passes children 0 and 1 in that order. Both paths demand the two arguments, cast them to Integer
 * and compare their int values. A node instance keeps the raw arguments and replaces each with its
 * demanded value on first typed access, while the static local-attribute tables are sized from a
 * count in Init and shared by every instance.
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

public final class PeqTerminalId extends FunctionNode {

/**
 * Child indices matched by the switches below: x is 0 and y is 1.
 */
public static final int i_x = 0;
public static final int i_y = 1;
  /**
   * Every local-attribute array below has this length, so a key passed to the key-indexed getters
   * must be below it or the array access throws.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_eqTerminalId;  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
 private Object child_x;
 private Object child_y;

public PeqTerminalId(final Object c_x, final Object c_y) {
  super();
  child_x = c_x;
  child_y = c_y;
}

@SuppressWarnings("unchecked")
public final Integer getChild_x() {
  // Writes the demanded result back into the field so later reads reuse it instead of demanding
  // the original argument again; the cast throws if the result is not an Integer.
  final Integer undecorated = (Integer) Util.demand(child_x);
  child_x = undecorated;
  return (Integer) undecorated;
}

@SuppressWarnings("unchecked")
public final Integer getChild_y() {
  final Integer undecorated = (Integer) Util.demand(child_y);
  child_y = undecorated;
  return (Integer) undecorated;
}

public String getNameOfChild(final int index) {
  switch (index) {
  case 0:
    return "x";
  case 1:
    return "y";
  default:
    return null;
  }}

public boolean isChildDecorable(final int index) {
    switch (index) {
  case 0:
    return false;
  case 1:
    return false;
  default:
    return false;
  }}

public Object getChild(final int index) {
  switch (index) {
  case 0:
    return this.getChild_x();
  case 1:
    return this.getChild_y();
  default:
    return null;
  }}
/**
 * Unlike getChild, returns the stored field as it is, which stays the raw argument until
 * getChild_x or getChild_y has replaced it.
 */
public Object getChildLazy(final int index) {
  switch (index) {
  case 0:
    return child_x;
  case 1:
    return child_y;
  default:
    return null;
  }}
/**
 * No child has a decoration site, so every index gives null.
 */
public Lazy getChildDecSite(final int index) {
      switch (index) {
  default:
    return null;
  }}
public final int getNumberOfChildren() {
  return 2;
}
public Lazy[] getLocalInheritedAttributes(final int key) {
   return localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
   return childInheritedAttributes[key];
}
public boolean isLocalDecorable(final int key) {
   return localDecorable[key];
}
public Lazy getLocal(final int key) {
   return localAttributes[key];
}
public Lazy getLocalDecSite(final int key) {
   return localDecSites[key];
}
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}
public String getName() {
  return "silver:core:eqTerminalId";
}

public static Boolean invoke(final OriginContext originCtx, final Object c_x, final Object c_y) {
  // Comparing intValue results rather than the boxed Integers avoids reference equality, so two
  // separately boxed ids of 1000 still compare true. Any failure, such as a bad cast or unboxing
  // null, is rethrown inside a TraceException naming this function.
  try {
    
      /** from silver:core:eqTerminalId(TerminalId TerminalId) */
      return ((Integer)Util.demand(c_x)).intValue() == ((Integer)Util.demand(c_y)).intValue();
  
  } catch (Throwable t) {
    // Add a 'stack frame'
    throw new TraceException("Error while evaluating function silver:core:eqTerminalId", t);
  }
}

public static final NodeFactory<Boolean> factory = new Factory();

public static final class Factory extends NodeFactory<Boolean> {
public Factory() {}
@Override
public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
  // The children array must hold at least two entries; the named-argument array is not read.
  return PeqTerminalId.invoke(originCtx, children[0], children[1]);
}
/**
 * Nests applications: a two-argument function type applied to TerminalId, then TerminalId, then
 * the Boolean result.
 */
public final AppTypeRep getType() {return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {/*none*/}), new BaseTypeRep("TerminalId")), new BaseTypeRep("TerminalId")), new BaseTypeRep("Boolean"));}
@Override
public final String toString() { return "silver:core:eqTerminalId"; }
}

}
