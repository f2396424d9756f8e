/*
 * Implements the function silver:core:stringAppend, which combines two String arguments into one
 * StringCatter. The static invoke forces both arguments with Util.demand, casts them to
 * StringCatter and builds a new StringCatter from the pair. Any throwable raised along the way is
 * rethrown as a TraceException naming the function. Factory.invoke passes children[0] and
 * children[1] to that method. Instances hold the two arguments unforced and cache each one's
 * forced value on its first getChild call.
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

public final class PstringAppend extends FunctionNode {
  /**
   * Child indices: 0 is s1 and 1 is s2, matching the switch cases below.
   */
  public static final int i_s1 = 0, i_s2 = 1;

  public static final int num_local_attrs = Init.count_local__ON__silver_core_stringAppend;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy childInheritedAttributes[][] = new Lazy[2][];
  public static final boolean localDecorable[] = new boolean[num_local_attrs];
  public static final Lazy localAttributes[] = new Lazy[num_local_attrs];
  public static final Lazy localDecSites[] = new Lazy[num_local_attrs];
  public static final Lazy localInheritedAttributes[][] = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Both fields start as the caller's arguments and are overwritten by their forced StringCatter
   * when the matching getChild method runs.
   */
  private Object s1;
  private Object s2;
  public PstringAppend(final Object s1, final Object s2) {
    super();
    this.s1 = s1;
    this.s2 = s2;
  }
  
  /**
   * Throws ClassCastException if the demanded value is not a StringCatter; the write-back stops
   * later calls from demanding again.
   */
  public final StringCatter getChild_s1() {
    StringCatter result = (StringCatter)Util.demand(s1);
    s1 = result;
    return result;
  }

  public final StringCatter getChild_s2() {
    StringCatter result = (StringCatter)Util.demand(s2);
    s2 = result;
    return result;
  }

  @Override
  public String getNameOfChild(final int index) {
    switch(index) {
    case 0: return "s1";
    case 1: return "s2";
    default: return null;
    }
  }

  @Override
  public boolean isChildDecorable(final int index) {
    switch(index) {
    case 0: return false;
    case 1: return false;
    // Neither string argument is decorable, and out-of-range indices also give false.
    default: return false;
    }
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0: return this.getChild_s1();
    case 1: return this.getChild_s2();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return s1;
    case 1: return s2;
    default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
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
  public String getName() { return "silver:core:stringAppend"; }

  

  public static StringCatter invoke(final OriginContext originCtx, final Object s1, final Object s2) {
    try {
      // s1 is demanded before s2, so if s1 fails, s2 is never forced.
      return new StringCatter((StringCatter)Util.demand(s1), (StringCatter)Util.demand(s2));
    } catch(final Throwable t) {
      // Catches Throwable, so errors as well as exceptions reach the caller as a TraceException
      // with the original as its cause.
      throw new TraceException("Error while evaluating function silver:core:stringAppend", t);
    }
  }
  public static final NodeFactory<StringCatter> factory = new Factory();
  public static final class Factory extends NodeFactory<StringCatter> {
    @Override
    public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are passed in index order; annotations are not read, and invoke does not use
      // originCtx.
      return PstringAppend.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Arity-2 function type applied to String, String, then String as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String"));
    }

    @Override
    public final String toString() {
      return "silver:core:stringAppend";
    }
  }
}
