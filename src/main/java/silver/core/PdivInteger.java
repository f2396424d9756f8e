/*
 * Divides one Integer by another for silver:core:divInteger, either through the static invoke or
 * through the shared factory that reads both operands from a positional array. An instance holds
 * the two operands as lazily demanded children and reports its locals from static tables sized by
 * a count from Init.
 */
package silver.core;

import common.NodeFactory;
import common.OriginContext;

public final class PdivInteger extends common.FunctionNode {
public static final int num_local_attrs = Init.count_local__ON__silver_core_divInteger;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per child, indexed by i_a and i_b, and read through getChildInheritedAttributes.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final int i_a = 0;
  public static final int i_b = 1;

  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  private Object a;
  private Object b;

public PdivInteger(final Object a, final Object b) {
    this.a = a;
    this.b = b;
    
      }

public final java.lang.Integer getChild_a() {
    java.lang.Integer tmp_a = (java.lang.Integer)common.Util.demand(this.a);
    // The field is overwritten with the demanded Integer, so it is not evaluated again on a later
    // call.
    this.a = tmp_a;
    return tmp_a;
  }

public final java.lang.Integer getChild_b() {
    java.lang.Integer tmp_b = (java.lang.Integer)common.Util.demand(this.b);
    this.b = tmp_b;
    return tmp_b;
  }

public String getNameOfChild(final int i) {
  	switch (i) {
  		case i_a: return "a";
  		case i_b: return "b";
  		default: return null;
  	}
  }

public boolean isChildDecorable(final int i) {
    switch (i) {
      case i_a: return false;
      case i_b: return false;
      default: return false;
    }
  }

public Object getChild(final int i) {
    switch (i) {
      case i_a: return this.getChild_a();
      case i_b: return this.getChild_b();
      default: return null;
    }
  }

public Object getChildLazy(final int i) {
    switch (i) {
      case i_a: return a;
      case i_b: return b;
      default: return null;
    }
  }

/**
 * No child is decorated, so every index yields null.
 */
public  common.Lazy getChildDecSite(final int i) {
    switch (i) {
      default: return null;
    }
  }

public final int getNumberOfChildren() {
    return 2;
  }

public common.Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

public common.Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

public boolean isLocalDecorable(final int i) {
    return localDecorable[i];
  }

public  common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }

public  common.Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }

public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

public String getName() {
    return "silver:core:divInteger";
  }

public static java.lang.Integer invoke(final OriginContext origin, final Object a, final Object b) {
    try {
    // Uses Java int division, which truncates toward zero, so -7 / 2 gives -3. A zero divisor
    // throws ArithmeticException, which is rethrown as a TraceException naming this function.
    // Integer.MIN_VALUE / -1 wraps around to Integer.MIN_VALUE.
    return ((java.lang.Integer)common.Util.demand(a)).intValue() / ((java.lang.Integer)common.Util.demand(b)).intValue();
} catch (Throwable t) { throw new common.exceptions.TraceException("Error while evaluating function silver:core:divInteger", t); }
    
  }

public static final NodeFactory<java.lang.Integer> factory = new Factory();
public static final class Factory extends NodeFactory<java.lang.Integer> {
	public Factory() { super(); }

	/**
	 * Reads only the first two children, so a shorter array fails on the index lookup.
	 */
	public final java.lang.Integer invoke(final OriginContext origin, final Object[] children, final Object[] namedNotApplicable) {
		return PdivInteger.invoke(origin, children[0], children[1]);
	}

	
  
	
	/**
	 * Builds Integer -> Integer -> Integer by applying the arity-2 function type to both
	 * parameters and then to the result.
	 */
	public final common.AppTypeRep getType() {
		return new common.AppTypeRep(
		new common.AppTypeRep(
		new common.AppTypeRep(
		
		new common.FunctionTypeRep(2, new String[0]),
		
		new common.BaseTypeRep("Integer")),
		
		new common.BaseTypeRep("Integer")),
		
		new common.BaseTypeRep("Integer"));
	}

	public final String toString() {
		return "silver:core:divInteger";
	}
}
}
