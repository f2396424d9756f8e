/*
 * Applies each function held inside a functor to one shared argument, through the map member of
 * the supplied Functor dictionary. invoke builds a one-argument lambda that calls its argument
 * with x, then maps that lambda over fs. Factory binds the dictionary so flap can be passed as a
 * function value. For a list functor, fs = [g, h] gives [g(x), h(x)].
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class Pflap  {
	
	/**
	 * x is captured by the lambda and passed unforced to each function; fs is handed to map
	 * without being forced.
	 */
	public static Object invoke(final OriginContext originCtx, final silver.core.CFunctor d_silver_core_Functor_a0, final Object c_fs, final Object c_x) {
		DecoratedNode context = TopNode.singleton;
		try {
			// The lambda forces the function at argument 0 with demandIndex and invokes it with x
			// and no named arguments.
			return ((NodeFactory<Object>)Util.<Object>uncheckedCast(d_silver_core_Functor_a0.getMember_map())).invoke(originCtx, new Object[]{new NodeFactory<Object>(){ public final Object invoke(final OriginContext originCtx, final Object[] lambda_5989_args, final Object[] namedArgs) {return ((NodeFactory<Object>)Util.demandIndex(lambda_5989_args, 0)).invoke(originCtx, new Object[]{c_x}, null);
	 }
					public final TypeRep getType() {
						{
						final VarTypeRep freshTypeVar_5989 = new VarTypeRep();
						final VarTypeRep freshTypeVar_5988 = new VarTypeRep();
						
							return (new AppTypeRep((new AppTypeRep(new FunctionTypeRep(1, new String[]{}), (new AppTypeRep((new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b4840"))), new BaseTypeRep("b4842"))))), new BaseTypeRep(
						"b4842")
					));
						}
					}
					// Names the lambda's source position for traces.
					public final String toString(){ return "lambda at silver:core:Functor.sv:25:60"; }
				}
			, c_fs}, null );
		} catch (final Throwable t) {
			// Any failure, including one thrown inside map or inside a mapped function, is wrapped
			// so the trace names flap.
			throw new TraceException("Error while evaluating function silver:core:flap", t);
		}
	}
	public static final NodeFactory<? extends Object> getFactory(final silver.core.CFunctor d_silver_core_Functor_a0) { return new Factory(d_silver_core_Functor_a0); }
	public static final class Factory extends NodeFactory<Object> {
		
		public final silver.core.CFunctor d_silver_core_Functor_a0;
		public Factory(final silver.core.CFunctor d_silver_core_Functor_a0) {
			super();
			this.d_silver_core_Functor_a0 = d_silver_core_Functor_a0;
		}
		
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return Pflap.invoke(originCtx, d_silver_core_Functor_a0, children[0], children[1]);
		}
		
		public final AppTypeRep getType() {{
			final VarTypeRep freshTypeVar_4845 = new VarTypeRep();
			final VarTypeRep freshTypeVar_4840 = new VarTypeRep();
			final VarTypeRep freshTypeVar_4842 = new VarTypeRep();
			
				// Type (F<a -> b>, a) -> F<b>, where the first fresh variable is the functor,
				// applied to both the function type and the result type.
				return (new AppTypeRep((new AppTypeRep((new AppTypeRep(new FunctionTypeRep(2, new String[]{}), (new AppTypeRep(freshTypeVar_4845, (new AppTypeRep((new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_4840)), freshTypeVar_4842)))))), freshTypeVar_4840)), (new AppTypeRep(freshTypeVar_4845
					, freshTypeVar_4842))
					));
		}}
		public final String toString(){ return "silver:core:flap"; }
	}
}
