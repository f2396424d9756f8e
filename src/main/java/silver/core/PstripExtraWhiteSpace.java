package silver.core;

/**
 * Strips extra white space from the input: stripExtraWhiteSpaceHelper is applied to the
 * local woLeadingOrEndingWhiteSpace and the resulting pieces are joined with no separator.
 */

public final class PstripExtraWhiteSpace extends common.FunctionNode {

	// Index of the single child
	public static final int i_str = 0;

	// Number of local attributes
	public static final int num_local_attrs = Init.count_local__ON__silver_core_stripExtraWhiteSpace;
	// Names of local attributes
	public static final String[] occurs_local = new String[num_local_attrs];
	// Inherited attributes supplied to the single child
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[i_str + 1][];
	// Decorability of local attributes
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	// Definitions of local attributes
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	// Decoration sites of local attributes
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	// Inherited attributes supplied to local attributes
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// The string child, possibly an unevaluated thunk
	private Object str;

	// Initialize the object of the string
	public  PstripExtraWhiteSpace( Object c_str ) {
		// Stored unforced; stripWhiteSpace only sees it when the local attribute is demanded.
		str = c_str;
	}

	// Forcing the string, thunks replaced with their evaluated values
	public final common.StringCatter getChild_str() {
		common.StringCatter result = (common.StringCatter)common.Util.demand(str);
		// Caches the forced string so later reads skip Util.demand.
		str = result;
		return result;
	}

	@Override
	public String getNameOfChild(int index) {
		switch (index) {
			case i_str:
				return "str";
			default:
				return null;
		}
	}
	// All children are not decorable
	@Override
	public boolean isChildDecorable(int index) {
		switch (index) {
			case i_str:
				return false;
			default:
				return false;
		}
	}
	@Override
	public Object getChild(int index) {
		switch (index) {
			case i_str:
				return getChild_str(); // Unwrap thunks
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(int index) {
		switch (index) {
			case i_str:
				return str; // Return potential thunks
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
		return "silver:core:stripExtraWhiteSpace";
	}

	// local woLeadingOrEndingWhiteSpace :: [String] = explode("", stripWhiteSpace(str))
	static void initProductionAttributeDefinitions() {
		// This must run before invoke reads the local; until then the slot in localAttributes is
		// null.
		localAttributes[Init.silver_core_String_sv_330_18_woLeadingOrEndingWhiteSpace__ON__silver_core_stripExtraWhiteSpace] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The argument to explode is a thunk, so stripWhiteSpace runs only if explode
				// forces its second argument.
				return silver.core.Pexplode.invoke(originCtx, new common.StringCatter(""), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// childAsIsLazy hands the child over unforced, leaving evaluation of str
						// to stripWhiteSpace.
						return silver.core.PstripWhiteSpace.invoke(originCtx, context.childAsIsLazy(i_str));
					}
				}));
			}
			@Override
			public final NLocation getSourceLocation() {
				// This definition reports no source location.
				return null;
			}
		};
	}

	public static common.StringCatter invoke( final common.OriginContext originCtx, Object c_str ) {
		try {
			// Decorate this function node so its local attributes can be read
			final common.DecoratedNode context = (new PstripExtraWhiteSpace( c_str )).decorate(originCtx);
			
			// Create a thunk to avoid an eager computation here
			return Pimplode.invoke(originCtx, new common.StringCatter (""), new common.Thunk<Object>( new common.Thunk.Evaluable<Object>(){
					@Override
					public final Object eval()
					{return PstripExtraWhiteSpaceHelper.invoke(originCtx, context.localAsIsLazy(Init.silver_core_String_sv_330_18_woLeadingOrEndingWhiteSpace__ON__silver_core_stripExtraWhiteSpace));}} )) ;
		} catch ( Throwable t ) {
			// Failures raised inside this try, such as decorating the node, are rethrown with this
			// function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:stripExtraWhiteSpace", t);
		}
	}

	public static final common.NodeFactory<common.StringCatter> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		public  Factory() { }
		@Override
		public final common.StringCatter invoke(common.OriginContext originCtx, Object[] children, Object[] namedNotApplicable) {
			// Only children[i_str] is used; named arguments are ignored.
			return PstripExtraWhiteSpace.invoke(originCtx, children[PstripExtraWhiteSpace.i_str]);
		}
		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"));
		}
		@Override
		public final String toString(){ return "silver:core:stripExtraWhiteSpace" ;}
	}
}
