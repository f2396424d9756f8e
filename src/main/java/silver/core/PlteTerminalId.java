/*
 * Answers the Silver function silver:core:lteTerminalId, which compares two terminal ids. Each id
 * is carried at runtime as an Integer and compared numerically. The static invoke does the
 * comparison, and factory exposes it with a type naming TerminalId for both arguments. A node
 * instance stores the two arguments as children x and y, forces each only on request, and answers
 * the FunctionNode index queries from fixed child data and static local tables.
 */
package silver.core;

import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;

public final class PlteTerminalId extends FunctionNode {
	public static final int i_x = 0;
	public static final int i_y = 1;
	/**
	 * Length of every local-attribute table; those tables keep their default null, false or zero
	 * slots within this class.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_lteTerminalId;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = {
			-1,
			-1};

	public static final int[] localInhContextTypeVars = new int [num_local_attrs];

	private Object child_x;
	private Object child_y;

	public PlteTerminalId(final Object c_x, final Object c_y) {
		super();
		this.child_x = c_x;
		this.child_y = c_y;
	}
	
	/**
	 * The child is forced and cast to Integer, not to a TerminalId class, and the forced value
	 * replaces the stored argument.
	 */
	public final Integer getChild_x() {
		final Integer undecc_x = (Integer) common.Util.demand(child_x);
		child_x = undecc_x;
		return undecc_x;
	}
	
	public final Integer getChild_y() {
		final Integer undecc_y = (Integer) common.Util.demand(child_y);
		child_y = undecc_y;
		return undecc_y;
	}
	
	/**
	 * Indexes 0 and 1 match i_x and i_y; any other index yields null rather than throwing.
	 */
	@Override
	public String getNameOfChild(final int i) {
		switch(i) {
			case 0: return "x";
			case 1: return "y";
			default: return null;
		}
	}
	
	@Override
	public boolean isChildDecorable(final int i) {
		switch(i) {
			case 0: return false;
			case 1: return false;
			default: return false;
		}
	}
	
	@Override
	public Object getChild(final int i) {
		switch(i) {
			case 0: return getChild_x();
			case 1: return getChild_y();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return child_x;
			case 1: return child_y;
			default: return null;
		}
	}
	
	@Override
	public Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int childIdx) {
		return localInheritedAttributes[childIdx];
	}
	
	@Override
	public Lazy[] getChildInheritedAttributes(final int childIdx) {
		return childInheritedAttributes[childIdx];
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
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	
	@Override
	public String getName(){
		return "silver:core:lteTerminalId";
	}
	
	/**
	 * Demands x then y and compares the unboxed ints, so ids 3 and 3 give true and 4 against 3
	 * gives false. A non-Integer value or a null makes the cast or unbox throw, and that is
	 * rethrown as a TraceException naming the function.
	 */
	public static Boolean invoke(final common.OriginContext originCtx,Object c_x,Object c_y){
		try{
			return (((Integer)common.Util.demand(c_x)) <= ((Integer)common.Util.demand(c_y)));
		}catch(Throwable t){ throw new common.exceptions.TraceException("Error while evaluating function silver:core:lteTerminalId",t);}
	}
	public static final NodeFactory<Boolean> factory = new Factory();
	public static final class Factory extends NodeFactory<Boolean>{
		@Override
		public final Boolean invoke(final common.OriginContext originCtx,final Object[] c, final Object[] namedNotApplicables){
			return PlteTerminalId.invoke(originCtx,c[0],c[1]);
		}
		@Override
		public final common.AppTypeRep getType(){
			// Although invoke works on Integer values, the reported type names TerminalId for both
			// arguments, applied in turn to a two-argument function type, with Boolean as the
			// result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]),new common.BaseTypeRep("TerminalId")),new common.BaseTypeRep("TerminalId")),new common.BaseTypeRep("Boolean"));
		}
		@Override
		public final String toString(){
			return "silver:core:lteTerminalId";
		}
	}
}
