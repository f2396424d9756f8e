/*
 * Divides one Float by another for silver:core:divFloat, either through the static invoke or
 * through the shared factory that reads both operands from a positional array. A PdivFloat
 * instance instead keeps its two operands as children that stay unevaluated until getChild_a or
 * getChild_b demands them, and it answers the generic child and local queries by index. Its local
 * tables are static arrays sized by a count from Init and shared by every instance.
 */
package silver.core;

import common.NodeFactory;
import common.OriginContext;

public final class PdivFloat extends common.FunctionNode {
public static final int num_local_attrs = Init.count_local__ON__silver_core_divFloat;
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

public PdivFloat(final Object a, final Object b) {
    this.a = a;
    this.b = b;
    
      }

public final java.lang.Float getChild_a() {
    // Writing the demanded value back into the field means later calls, and getChildLazy, see the
    // evaluated Float instead of the original operand.
    java.lang.Float tmp_a = (java.lang.Float)common.Util.demand(this.a);
    this.a = tmp_a;
    return tmp_a;
  }

public final java.lang.Float getChild_b() {
    java.lang.Float tmp_b = (java.lang.Float)common.Util.demand(this.b);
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

/**
 * Returns the field exactly as stored: the original operand until getChild_a or getChild_b has
 * replaced it with its Float.
 */
public Object getChildLazy(final int i) {
    switch (i) {
      case i_a: return a;
      case i_b: return b;
      default: return null;
    }
  }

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
    return "silver:core:divFloat";
  }

public static java.lang.Float invoke(final OriginContext origin, final Object a, final Object b) {
    try {
    // Both operands are demanded and unboxed before dividing, and float division never throws on a
    // zero divisor: 1.0f / 0.0f gives Infinity and 0.0f / 0.0f gives NaN. A failed demand or cast
    // is rethrown as a TraceException naming this function.
    return (java.lang.Float)common.Util.demand(a) / (java.lang.Float)common.Util.demand(b);
} catch (Throwable t) { throw new common.exceptions.TraceException("Error while evaluating function silver:core:divFloat", t); }
    
  }

public static final NodeFactory<java.lang.Float> factory = new Factory();
public static final class Factory extends NodeFactory<java.lang.Float> {
	public Factory() { super(); }

	/**
	 * Only children[0] and children[1] are read, and the named-argument array is ignored.
	 */
	public final java.lang.Float invoke(final OriginContext origin, final Object[] children, final Object[] namedNotApplicable) {
		return PdivFloat.invoke(origin, children[0], children[1]);
	}

	
  
	
	/**
	 * Builds Float -> Float -> Float: the arity-2 function type is applied in turn to both
	 * parameter types and then to the result type.
	 */
	public final common.AppTypeRep getType() {
		return new common.AppTypeRep(
		new common.AppTypeRep(
		new common.AppTypeRep(
		
		new common.FunctionTypeRep(2, new String[0]),
		
		new common.BaseTypeRep("Float")),
		
		new common.BaseTypeRep("Float")),
		
		new common.BaseTypeRep("Float"));
	}

	public final String toString() {
		return "silver:core:divFloat";
	}
}
}
