package silver.core;

/**
 * Converts a string to an integer
 */

public final class PstringToInteger extends common.FunctionNode {

	// Index of the single child
	public static final int i_x = 0;

	// Number of local attributes
	public static final int num_local_attrs = Init.count_local__ON__silver_core_stringToInteger;
	// Names of local attributes
	public static final String[] occurs_local = new String[num_local_attrs];
	// Inherited attributes supplied to the single child
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[i_x + 1][];
	// Decorability of local attributes
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	// Definitions of local attributes
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	// Decoration sites of local attributes
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	// Inherited attributes supplied to local attributes
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	/**
	 * The child's entry is -1; the array length must stay equal to getNumberOfChildren().
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// The string child, possibly an unevaluated thunk
	private Object x;

	// Initialize the object of the string
	public  PstringToInteger( Object c_x ) {
		// Stored unforced; nothing is evaluated until the value is demanded.
		x = c_x;
	}

	// Forcing the string, thunks replaced with their evaluated values
	public final common.StringCatter getChild_x() {
		common.StringCatter result = (common.StringCatter)common.Util.demand(x);
		// Caches the forced string so a second read does not evaluate the thunk again.
		x = result;
		return result;
	}

	@Override
	public String getNameOfChild(int index) {
		switch (index) {
			case i_x:
				return "x";
			default:
				return null;
		}
	}
	// All children are not decorable
	@Override
	public boolean isChildDecorable(int index) {
		switch (index) {
			case i_x:
				return false;
			default:
				return false;
		}
	}
	@Override
	public Object getChild(int index) {
		switch (index) {
			case i_x:
				return getChild_x(); // Unwrap thunks
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(int index) {
		switch (index) {
			case i_x:
				return x; // Return potential thunks
			default:
				return null;
		}
	}

	// No child has a decoration site
	@Override
	public common.Lazy getChildDecSite(int index) {
		switch (index) {
			default:
				return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public boolean isLocalDecorable(int key) { 
		return localDecorable[key];
	}
	@Override
	public common.Lazy getLocal(int key) { 
		return localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(int key) { 
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:core:stringToInteger";
	}

	// Forces the string and parses it as an Integer
	public static Integer invoke( common.OriginContext originCtx, Object c_x ) {
		try {
			// Integer.valueOf does not trim whitespace, so " 5" fails while "+12" and "-7" parse.
			// Values past the int range, such as "2147483648", throw NumberFormatException, as
			// does "".
			return Integer.valueOf (((common.StringCatter) common.Util.demand(c_x)).toString());
		} catch ( Throwable t ) {
			// Parse failures, bad casts and errors from forcing c_x all surface as a
			// TraceException naming this function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:stringToInteger", t);
		}
	}

	public static final common.NodeFactory<Integer> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Integer> {
		public  Factory() { }
		@Override
		public final Integer invoke(common.OriginContext originCtx, Object[] children, Object[] namedNotApplicable) {
			// Only children[i_x] is used; named arguments are ignored.
			return PstringToInteger.invoke(originCtx, children[PstringToInteger.i_x]);
		}
		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("Integer"));
		}
		@Override
		public final String toString(){ return "silver:core:stringToInteger" ;}
	}
}
