/*
 * Iterates a function from a starting value until it stops changing, using an Eq dictionary to
 * compare each result with its input. invoke decorates a new Pfixpoint holding f, x and the
 * dictionary, reads the local fx (f applied to x), and either returns fx when eq(fx, x) holds or
 * calls itself with f and fx as the new x. The dictionary is carried on the node and in Factory,
 * so every step compares with the same equality.
 */
package silver.core;

import common.AppTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class Pfixpoint extends FunctionNode {
	
	/**
	 * Child indexes used with childAsIs and childAsIsLazy in the fx equation and in invoke.
	 */
	public static final int i_f = 0;
	public static final int i_x = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_fixpoint; 
	public static final String[] occurs_local = new String[Pfixpoint.num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[Pfixpoint.num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[Pfixpoint.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[Pfixpoint.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[Pfixpoint.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1
	};
	public static final int[] localInhContextTypeVars = new int[Pfixpoint.num_local_attrs];
	

	// Child access
	private Object child_f;
	/**
	 * Forces f once and caches the result in the field, as getChild_x does for x.
	 */
	public final NodeFactory<? extends Object> getChild_f() {
		final NodeFactory<? extends Object> result = (NodeFactory<? extends Object>)Util.demand(child_f);
		child_f = result;
		return result;
	}
	
	private Object child_x;
	public final Object getChild_x() {
		final Object result = Util.demand(child_x);
		child_x = result;
		return result;
	}
	
	
	/**
	 * Eq dictionary for the value type; its eq member decides when iteration stops.
	 */
	public final silver.core.CEq d_silver_core_Eq_a0;
	public Pfixpoint(final silver.core.CEq d_silver_core_Eq_a0, Object c_f, Object c_x) {
		super();
		child_f = c_f;
		child_x = c_x;
		this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
	}
	
	public String getNameOfChild(final int index) {  switch(index) {  case 0: return "f";  case 1: return "x";  default: return null; } }
	public boolean isChildDecorable(final int index) {  switch(index) {  case 0: return false;  case 1: return false;  default: return false; } }
	public Object getChild(final int index) {  switch(index) {  case 0: return getChild_f();  case 1: return getChild_x();  default: return null; } }
	
	public Object getChildLazy(final int index) {  switch(index) {  case 0: return child_f;  case 1: return child_x; default: return null; } }
	
	public Lazy getChildDecSite(final int index) {  switch(index) {  default: return null; } }
	public final int getNumberOfChildren() { return 2; }
	
	public Lazy[] getLocalInheritedAttributes(final int key) { return Pfixpoint.localInheritedAttributes[key]; }
	public Lazy[] getChildInheritedAttributes(final int key) { return Pfixpoint.childInheritedAttributes[key]; }
	
	public boolean isLocalDecorable(final int key){
		return Pfixpoint.localDecorable[key];
	}
	
	public Lazy getLocal(final int key){
		return Pfixpoint.localAttributes[key];
	}
	
	public Lazy getLocalDecSite(final int key){
		return Pfixpoint.localDecSites[key];
	}
	
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public String getName() { return "silver:core:fixpoint"; }
	
	// fx = f(x)
	static void initProductionAttributeDefinitions() {
		// Equation for local fx; x is passed lazily, so f decides whether to force it.
		localAttributes[Init.silver_core_Eq_sv_164_8_fx__ON__silver_core_fixpoint] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ((NodeFactory<?>)context.childAsIs(i_f)).invoke(context.originCtx, new Object[]{context.childAsIsLazy(i_x)}, null);
			}
			public final NLocation getSourceLocation() { return null; }
		};
	}
	/**
	 * Example with f halving an integer and x = 8: fx is 4, unequal, so it recurses on 4, then 2,
	 * 1 and 0; at x = 0, fx is 0, eq holds, and 0 is returned. Each step is a nested Java call,
	 * and if no step yields a value equal to its input the recursion does not end.
	 */
	public static Object invoke(final OriginContext originCtx, final silver.core.CEq d_silver_core_Eq_a0, final Object c_f, final Object c_x) {
		try {
			final DecoratedNode context = (new Pfixpoint(d_silver_core_Eq_a0, c_f, c_x)).decorate(originCtx);
			// The value compared and the value returned both come from the same local fx, and the
			// recursive call passes fx lazily as the next x, along with the unchanged f and
			// dictionary.
			return ((Boolean)((NodeFactory<Boolean>)Util.<Object>uncheckedCast(((Pfixpoint)context.getNode()).d_silver_core_Eq_a0.getMember_eq())).invoke(originCtx, new Object[]{context.localAsIsLazy(Init.silver_core_Eq_sv_164_8_fx__ON__silver_core_fixpoint), context.childAsIsLazy(Pfixpoint.i_x)}, null)).booleanValue() ? context.localAsIs(Init.silver_core_Eq_sv_164_8_fx__ON__silver_core_fixpoint) : invoke(originCtx, ((Pfixpoint)context.getNode()).d_silver_core_Eq_a0, context.childAsIsLazy(Pfixpoint.i_f), context.localAsIsLazy(Init.silver_core_Eq_sv_164_8_fx__ON__silver_core_fixpoint)); 
		} catch (final Throwable t) {
			// Each recursive level has its own try, so an error deep in the iteration is wrapped
			// once per level it passes through.
			throw new TraceException("Error while evaluating function silver:core:fixpoint", t);
		}
	}
	/**
	 * Binds the Eq dictionary into a Factory so fixpoint can be passed as an ordinary two-argument
	 * function value.
	 */
	public static final NodeFactory<? extends Object> getFactory(final silver.core.CEq d_silver_core_Eq_a0) { return new Factory(d_silver_core_Eq_a0); }
	public static final class Factory extends NodeFactory<Object> {
		
		public final silver.core.CEq d_silver_core_Eq_a0;
		public Factory(final silver.core.CEq d_silver_core_Eq_a0) {
			super();
			this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
		}
		
		/**
		 * Positional arguments are f then x; named arguments are ignored.
		 */
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return Pfixpoint.invoke(originCtx, d_silver_core_Eq_a0, children[0], children[1]);
		}
		
		/**
		 * Type (a -> a, a) -> a, with one fresh variable shared by every position, so f must map
		 * the value type to itself.
		 */
		public final AppTypeRep getType() {{
			final VarTypeRep freshTypeVar_1047 = new VarTypeRep();
			
				return (new AppTypeRep((new AppTypeRep((new AppTypeRep(new FunctionTypeRep(2, new String[]{}), (new AppTypeRep((new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_1047)), freshTypeVar_1047)))), freshTypeVar_1047)), freshTypeVar_1047));
		}}
		public final String toString(){ return "silver:core:fixpoint"; }
	}
}
