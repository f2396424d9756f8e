/*
 * Implements silver:core:stringLength, which returns the length of its String argument as an
 * Integer. The static invoke forces the argument, casts it to StringCatter and returns its
 * length(). Any throwable raised there is wrapped in a TraceException naming the function.
 * Factory.invoke forwards children[0] to invoke. A node instance keeps its argument unforced until
 * getChild_s demands it and caches the StringCatter.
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

public final class PstringLength extends FunctionNode {
  /**
   * Index of the single child s, used by the switch cases below.
   */
  public static final int i_s = 0;

  public static final int num_local_attrs = Init.count_local__ON__silver_core_stringLength;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy childInheritedAttributes[][] = new Lazy[1][];
  public static final boolean localDecorable[] = new boolean[num_local_attrs];
  public static final Lazy localAttributes[] = new Lazy[num_local_attrs];
  public static final Lazy localDecSites[] = new Lazy[num_local_attrs];
  public static final Lazy localInheritedAttributes[][] = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds the argument as passed; getChild_s replaces it with the forced StringCatter.
   */
  private Object s;
  public PstringLength(final Object s) {
    super();
    this.s = s;
  }
  
  /**
   * A demanded value that is not a StringCatter raises ClassCastException; on success the field is
   * overwritten, so later calls skip the demand.
   */
  public final StringCatter getChild_s() {
    StringCatter result = (StringCatter)Util.demand(s);
    s = result;
    return result;
  }

  @Override
  public String getNameOfChild(final int index) {
    switch(index) {
    case 0: return "s";
    default: return null;
    }
  }

  @Override
  public boolean isChildDecorable(final int index) {
    switch(index) {
    case 0: return false;
    default: return false;
    }
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0: return this.getChild_s();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    // Returns the field without forcing it, so callers may receive either the unforced argument or
    // the cached StringCatter.
    case 0: return s;
    default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    // No child has a decoration site, so every index returns null.
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes( final int key) {
return localInheritedAttributes[ key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes( final int key) {
return childInheritedAttributes[ key];
  }

  @Override
  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  @Override
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }


  @Override
  public String getName() { return "silver:core:stringLength"; }

  

  public static Integer invoke(final OriginContext originCtx, final Object s) {
    try {
      // Forces and casts in one step; failures in either are wrapped by the catch below.
      return ((StringCatter)Util.demand(s)).length();
    } catch(final Throwable t) {
      // Throwable is caught, so even errors arrive as a TraceException carrying the original
      // cause.
      throw new TraceException("Error while evaluating function silver:core:stringLength", t);
    }
  }
  public static final NodeFactory<Integer> factory = new Factory();
  public static final class Factory extends NodeFactory<Integer> {
    @Override
    public final Integer invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Only children[0] is read; originCtx is passed along but not used by invoke, and
      // annotations are ignored.
      return PstringLength.invoke(originCtx, children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // An arity-1 function type applied to String, with Integer as the result.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("Integer"));
    }

    @Override
    public final String toString() {
      return "silver:core:stringLength";
    }
  }
}
