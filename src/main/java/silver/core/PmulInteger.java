/*
 * Multiplies two Integer values as a function node, using Java int arithmetic. The static invoke
 * demands both arguments, unboxes them with intValue and multiplies, and Factory forwards
 * children[0] and children[1] to it for callers that go through NodeFactory. A node instance keeps
 * each argument possibly unevaluated until its getter forces and caches it. The local-attribute
 * tables are static, shared by all instances and sized from Init's count for this function.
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

public final class PmulInteger extends FunctionNode {
  public static final int i_a = 0;
  public static final int i_b = 1;

  public final static int num_local_attrs = Init.count_local__ON__silver_core_mulInteger;
  public final static String[] occurs_local = new String[num_local_attrs];

  public final static Lazy[][] childInheritedAttributes = new Lazy[2][];
  public final static boolean[] localDecorable = new boolean[num_local_attrs];
  public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
  public final static Lazy[] localDecSites = new Lazy[num_local_attrs];
  public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public final static int[] childInhContextTypeVars = new int[] { -1, -1 };
  public final static int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field starts as the value passed in, possibly unevaluated, and is replaced with the
   * forced Integer by its getter.
   */
  private Object child_a;
  private Object child_b;

  public PmulInteger(final Object c_a, final Object c_b) {
    child_a = c_a;
    child_b = c_b;
    
  }
  

  public final Integer getChild_a() {
    // A value that is not an Integer fails here with ClassCastException. Otherwise the result is
    // written back, so repeated calls skip Util.demand.
    final Integer result = (Integer) Util.demand(child_a);
    child_a = result;
    return result;
  }

  public final Integer getChild_b() {
    final Integer result = (Integer) Util.demand(child_b);
    child_b = result;
    return result;
  }


  @Override
  public String getNameOfChild(final int index) {
    switch(index) {
      case 0 : return "a";
      case 1 : return "b";
      default : return null;
    }
  }

  @Override
  public boolean isChildDecorable(final int index) {
    switch(index) {
      case 0 : return false;
      case 1 : return false;
      default : return false;
    }
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0 : return this.getChild_a();
      case 1 : return this.getChild_b();
      default : return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0 : return this.child_a;
      case 1 : return this.child_b;
      default : return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default : return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int attr) {
    return localInheritedAttributes[attr];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int child) {
    return childInheritedAttributes[child];
  }

  @Override
  public boolean isLocalDecorable(final int i) {
    return localDecorable[i];
  }
  @Override
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  @Override
  public Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int attr) {
    return occurs_local[attr];
  }

  @Override
  public String getName() {
    return "silver:core:mulInteger";
  }

  
  public static Integer invoke(final OriginContext originCtx, final Object c_a, final Object c_b) {
    try {
    // Java int multiplication wraps on overflow instead of failing. For example, 65536 * 65536
    // gives 0, and 46341 * 46341 gives -2147479015. Any failure while demanding, casting or
    // unboxing is wrapped in a TraceException.
    return ((Integer)Util.demand(c_a)).intValue() * ((Integer)Util.demand(c_b)).intValue();
    } catch (final Throwable t) {throw new TraceException("Error while evaluating function silver:core:mulInteger", t);}
  }

  /**
   * Provides an object with which to construct instances of Integer
   * with function silver:core:mulInteger at its root.
   */
  public static final NodeFactory<Integer> factory = new Factory();
  public static final class Factory extends NodeFactory<Integer> {

    public Factory() {}

    @Override
    public final Integer invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Entries beyond the first two are ignored. With fewer than two entries this throws
      // ArrayIndexOutOfBoundsException before PmulInteger.invoke's TraceException wrapper is
      // reached.
      return PmulInteger.invoke(originCtx, children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Describes a two-argument function taking Integer and Integer and returning Integer; the
      // arity 2 matches the two entries invoke reads.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer"));
    }

    @Override
    public final String toString() { return "silver:core:mulInteger"; }
  }

}
