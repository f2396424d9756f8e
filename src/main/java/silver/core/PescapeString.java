/*
 * Exposes escaping of a single String argument, held as a StringCatter, as a function node with
 * one child, s. The static invoke demands the argument, casts it and hands it to
 * Util.escapeString, and the nested Factory forwards children[0] to that method. A node instance
 * keeps the raw argument and replaces it with its demanded value on first typed access. The static
 * local-attribute tables are sized from a count in Init and shared by all instances.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

public final class PescapeString extends FunctionNode {

public static final int i_s = 0;
  /**
   * All local-attribute arrays share this length, so keys given to the key-indexed getters must
   * stay below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_escapeString;  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
 private Object child_s;

public PescapeString(final Object c_s) {
  super();
  child_s = c_s;
}

@SuppressWarnings("unchecked")
public final StringCatter getChild_s() {
  // Stores the demanded value back into the field so later calls reuse it; the cast throws if the
  // value is not a StringCatter.
  final StringCatter undecorated = (StringCatter) Util.demand(child_s);
  child_s = undecorated;
  return (StringCatter) undecorated;
}

public String getNameOfChild(final int index) {
  switch (index) {
  case 0:
    return "s";
  default:
    return null;
  }}

/**
 * Child s is never decorable, and out-of-range indices also give false rather than throwing.
 */
public boolean isChildDecorable(final int index) {
    switch (index) {
  case 0:
    return false;
  default:
    return false;
  }}

public Object getChild(final int index) {
  switch (index) {
  case 0:
    return this.getChild_s();
  default:
    return null;
  }}
/**
 * Returns the field unforced, which is the original argument until getChild_s has replaced it.
 */
public Object getChildLazy(final int index) {
  switch (index) {
  case 0:
    return child_s;
  default:
    return null;
  }}
public Lazy getChildDecSite(final int index) {
      switch (index) {
  default:
    return null;
  }}
public final int getNumberOfChildren() {
  return 1;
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
  return "silver:core:escapeString";
}

/**
 * Any Throwable from demanding, casting or escaping is wrapped in a TraceException naming this
 * function, so nested failures read like a chain of calls.
 */
public static StringCatter invoke(final OriginContext originCtx, final Object c_s) {
  try {
    
      return Util.escapeString((StringCatter)Util.demand(c_s));
  
  } catch (Throwable t) {
    // Add a 'stack frame'
    throw new TraceException("Error while evaluating function silver:core:escapeString", t);
  }
}

public static final NodeFactory<StringCatter> factory = new Factory();

public static final class Factory extends NodeFactory<StringCatter> {
public Factory() {}
@Override
public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
  // Only children[0] is read; the named-argument array is ignored.
  return PescapeString.invoke(originCtx, children[0]);
}
/**
 * Nests applications: a one-argument function type applied to String, then the String result.
 */
public final AppTypeRep getType() {return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {/*none*/}), new BaseTypeRep("String")), new BaseTypeRep("String"));}
@Override
public final String toString() { return "silver:core:escapeString"; }
}

}
