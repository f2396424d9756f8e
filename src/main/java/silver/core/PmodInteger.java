/*
 * Computes the Java remainder of two Integer values. invoke demands a and then b, unboxes them,
 * applies %, and boxes the result. Factory adapts the array-of-children calling convention to
 * invoke, reading a at index 0 and b at index 1. Any failure during evaluation is wrapped in a
 * TraceException naming the function.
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

public final class PmodInteger extends FunctionNode {
	public static final int i_a = 0;
	public static final int i_b = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_modInteger;
	public static final String[] occurs_local = new String[PmodInteger.num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[PmodInteger.num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[PmodInteger.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PmodInteger.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PmodInteger.num_local_attrs][];
	// Child inh context type variables
 	public static final int[] childInhContextTypeVars = {
 		-1,
 		-1,
 	};
 	// Local attr inh context type variables
 	public static final int[] localInhContextTypeVars = new int[PmodInteger.num_local_attrs];
 	
 	/**
 	 * Each child field holds its unevaluated value until the matching getter stores the demanded
 	 * Integer in its place.
 	 */
 	private Object child_a;
 	private Object child_b;
 	
 	public PmodInteger (Object c_a, Object c_b) {
 		child_a = c_a;
 		child_b = c_b;
 	}
 	/**
 	 * Caches the demanded value, so repeated calls return it without demanding again.
 	 */
 	public final Integer getChild_a() {
  		Integer result = (Integer) Util.demand(child_a);
  		child_a = result;
  		return result;
  	}
 	public final Integer getChild_b() {
  		Integer result = (Integer) Util.demand(child_b);
  		child_b = result;
  		return result;
  	}
 	
 	
	
	public String getNameOfChild(int index) {
		switch (index) {
			case 0: return "a";
			case 1: return "b";
			default: return null;
		}
	}
	
	/**
	 * No index is decorable, since both children are plain Integers.
	 */
	public boolean isChildDecorable(int index) {
		switch (index) {
			case 0: return false;
			case 1: return false;
			default: return false;
		}
	}
	
	public Object getChild(int index) {
		switch (index) {
			case 0: return this.getChild_a();
			case 1: return this.getChild_b();
			default: return null;
		}
	}
	
	public Object getChildLazy(int index) {
		switch (index) {
			case 0: return child_a;
			case 1: return child_b;
			default: return null;
		}
	}
	
	public Lazy getChildDecSite(int index) {
		switch (index) {
			default: return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 2;
	}
	
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}
	
	public boolean isLocalDecorable(int key) {
		return localDecorable[key];
	}
	
	public Lazy getLocal (int key) {
		return localAttributes[key];
	}
	
	public Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	
	public String getName() {
		return "silver:core:modInteger";
	}
	
	
	
	/**
	 * The sign of the result follows the dividend: -7 % 3 gives -1 and 7 % -3 gives 1.
	 * Integer.MIN_VALUE % -1 gives 0 with no overflow. A zero divisor throws ArithmeticException,
	 * and a null from either demand throws NullPointerException on unboxing; both are wrapped in
	 * the TraceException.
	 */
	public static Integer invoke(final OriginContext fnctx, final Object child_a, final Object child_b) {
		try {
			return (Integer)Util.demand(child_a) % (Integer)Util.demand(child_b);
		} catch (Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:modInteger", t);
		}
	}
	
	public static final NodeFactory<Integer> factory = new Factory();					
	
	public final static class Factory extends NodeFactory<Integer> {
		public final Integer invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Reads a from index i_a (0) and b from index i_b (1), so the array order decides
			// which value is the dividend.
			return PmodInteger.invoke(originCtx, children[i_a], children[i_b]);
		}
		
		public final AppTypeRep getType() {
			// Encodes (Integer, Integer) -> Integer.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer"));
		}
		
		public final String toString() {
			return "silver:core:modInteger";
		}
	}
	
}
