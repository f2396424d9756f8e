/*
 * Integer less-than, offered both as a static invoke that compares two demanded arguments and as a
 * node with lazily held, cached children. The node's reflective answers about locals come from
 * static arrays sized by Init's count and shared by all instances. The Factory adapts
 * argument-array calls to invoke.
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

/**
 * Function says if x < y
 */
public final class PltInteger extends FunctionNode {

//   i_x = 0
	public static final int i_x = 0;
//   i_y = 1
	public static final int i_y = 1;
		/**
		 * This count sets the length of every local-attribute array below. Any local key used with
		 * the accessors must be smaller than it.
		 */
		public static final int num_local_attrs = Init.count_local__ON__silver_core_ltInteger;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by child position, i_x or i_y. Both rows start null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = { -1, -1,  };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];




	@SuppressWarnings("unchecked")
	private Object /* Integer  */ child_x;

	@SuppressWarnings("unchecked")
	private Object /* Integer  */ child_y;

/**
 * Constructor for silver:core:ltInteger.
 * 
 * @param c_x see ltInteger
 * @param c_y see ltInteger
 */
	public PltInteger(final Object c_x, final Object c_y) {

		super();
		this.child_x = c_x;
		this.child_y = c_y;
		
	}
	


	@SuppressWarnings("unchecked")
	public final Integer getChild_x() {

		// Forces a pending thunk. A non-Integer value throws ClassCastException.
		final Integer result = (Integer)Util.demand(child_x);

		// Caching the forced value avoids evaluating the child twice, and later getChildLazy calls
		// see the Integer itself.
		this.child_x = result;

		return result;

	}


	@SuppressWarnings("unchecked")
	public final Integer getChild_y() {

		final Integer result = (Integer)Util.demand(child_y);

		this.child_y = result;

		return result;

	}


	

	@Override
	public String getNameOfChild(final int index) {

		switch (index) {

			case 0: return "x";
			case 1: return "y";
			// Any index outside 0..1 returns null.
			default: return null;

		}

	}

	@Override
	public boolean isChildDecorable(final int index) {

		switch (index) {

			case i_x:  return false;
			case i_y:  return false;
			// Integer children are never decorable, so every index answers false.
			default: return false ;

		}

	}

	@Override
	public Object getChild(final int index) {

		switch (index) {

			case 0: return this.getChild_x();
			case 1: return this.getChild_y();
			default: return null;

		}

	}

	@Override
	public Object getChildLazy(final int index) {

		switch (index) {

			// Unlike getChild, this returns the stored object without forcing it, so it may be a
			// thunk until the getter has run once.
			case 0: return this.child_x;
			case 1: return this.child_y;
			default: return null;

		}

	}

	@Override
	public Lazy getChildDecSite(final int index) {

		switch (index) {

			// There are no decoration sites, so any index gives null.
			default: return null;

		}

	}
	


	@Override
	public final int getNumberOfChildren() {

		return 2;

	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {

		// Static, so shared by every instance. An out-of-range key throws
		// ArrayIndexOutOfBoundsException.
		return localInheritedAttributes[key];

	}
	
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {

		return childInheritedAttributes[key];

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
	public final int getNumberOfLocalAttrs() {

		return num_local_attrs;

	}

	@Override
	public final String getNameOfLocalAttr(final int index) {

		return occurs_local[index];

	}

	@Override
	public String getName() {

		return "silver:core:ltInteger";

	}
	



	
	
public static  Boolean  invoke(final OriginContext originCtx, final Object c_x, final Object c_y) {



		try {

			// Unboxes and compares numerically, with x demanded first. For example, -3 < 2 is
			// true, and 5 < 5 is false because equal values are not less.
			return ((((Integer)Util.demand(c_x)).intValue()) < ((Integer)Util.demand(c_y)).intValue());



		} catch (final Throwable t) {

			// Failures, such as a null or mistyped argument, are rethrown tagged with the function
			// name.
			throw new TraceException("Error while evaluating function silver:core:ltInteger" , t);

		}

	}
	

	public static final NodeFactory<  Boolean > factory = new PltInteger.Factory();

/**
 * An implementation of the 'silver:core:ltInteger' function signature.
 */
public static final class Factory extends NodeFactory<  Boolean > {

	@Override public final  Boolean  invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {

		// Position 0 is x and position 1 is y. The named-argument array is not read.
		return PltInteger.invoke(originCtx, args[0], args[1]);

	}

	@Override
	@SuppressWarnings("unchecked")
	public final AppTypeRep getType() {

		// Integer by Integer to Boolean.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String [] {} ), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Boolean"));

	}

	@Override
	public final String toString() {

		return "silver:core:ltInteger";

	}

}


}
