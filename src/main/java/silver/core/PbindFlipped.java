/*
 * Calls a Bind instance's bind member with its two arguments swapped, so callers give the function
 * first and the wrapped value second. Factory holds the Bind instance and forwards its two
 * children in order.
 */
package silver.core;

import common.AppTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PbindFlipped {
	
	public static Object invoke(final OriginContext originCtx, final CBind bind, final Object f, final Object x) {
		final DecoratedNode context = TopNode.singleton;
		try {

		// bind receives x first and f second; neither is forced here and no named arguments are
		// given.
		return ((NodeFactory) Util.uncheckedCast(bind.getMember_bind())).invoke(originCtx, new Object[] {x,f},null);
		} catch (final Throwable t) {
		// Any failure inside bind is rethrown with the function name attached.
		throw new TraceException("Error while evaluating function silver:core:bindFlipped", t);
		}
	}
	
	public static final NodeFactory<? extends Object> getFactory(final CBind bind) {
		return new Factory(bind);
	}
	public static final class Factory extends NodeFactory<Object> {
		public final CBind d_silver_core_Bind_a0;
		public Factory(final CBind bind) {
			super();
			this.d_silver_core_Bind_a0 = bind;
		}
		@Override
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] becomes f and children[1] becomes x, so the factory's argument order is
			// the flipped one.
			return PbindFlipped.invoke(originCtx, this.d_silver_core_Bind_a0,children[0],children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			final VarTypeRep freshTypeVar_260 = new VarTypeRep();
			final VarTypeRep freshTypeVar_259 = new VarTypeRep();
			final VarTypeRep freshTypeVar_263 = new VarTypeRep();
			// A function from freshTypeVar_260 to wrapped freshTypeVar_263, then wrapped
			// freshTypeVar_260, to wrapped freshTypeVar_263, with freshTypeVar_259 as the
			// container throughout.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(
						new FunctionTypeRep(2, new String[0]),
						new AppTypeRep(new AppTypeRep(
								new FunctionTypeRep(1,
									new String[0]),
								freshTypeVar_260
								),
							new AppTypeRep(freshTypeVar_259,
								freshTypeVar_263
								))),
					new AppTypeRep(freshTypeVar_259,
						freshTypeVar_260
						)),
				new AppTypeRep(freshTypeVar_259,
					freshTypeVar_263
					));
		}
		@Override
		public final String toString() {
			return "silver:core:bindFlipped";
		}
	}
}
