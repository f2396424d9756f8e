/*
 * Applies a Functor's map with its arguments swapped, so that mapFlipped(l, f) calls map(f, l)
 * eagerly and wraps any failure in a TraceException. Factory binds the Functor dictionary and
 * reads the container and then the function from its argument array.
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

public final class PmapFlipped {
	public static Object invoke(final OriginContext originCtx, final CFunctor Cm, final Object l, final Object f) {
		final DecoratedNode context = TopNode.singleton;
		try {
			// The map member receives f and then l. For example, mapFlipped(list, g) gives the
			// same result as map(g, list).
			return ((NodeFactory) Util.uncheckedCast(Cm.getMember_map())).invoke(originCtx, new Object [] { f, l }, null);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:mapFlipped", t);
		}
	}

	public static final NodeFactory<? extends Object> getFactory(final CFunctor Cm) {
		return new Factory(Cm);
	}

	public static final class Factory extends NodeFactory<Object> {
		public Factory(final CFunctor Cm) {
			this.d_silver_core_Functor_a0 = Cm;
		}
		
		public final CFunctor d_silver_core_Functor_a0;
		
		@Override
		public final Object invoke(final OriginContext originCtx, final Object [] children, final Object [] namedNotApplicable) {
			return PmapFlipped.invoke(originCtx, d_silver_core_Functor_a0, children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Read from the type built below: the container a b and a function b to c give a c,
			// where a is the functor's type constructor.
			final VarTypeRep a = new VarTypeRep();
			final VarTypeRep b = new VarTypeRep();
			final VarTypeRep c = new VarTypeRep();
			return new AppTypeRep(
				new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), new AppTypeRep(a, b)),
					new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), b), c)),
				new AppTypeRep(a, c)
			);
		}

		@Override
		public final String toString() {
			return "silver:core:mapFlipped";
		}
	}

}
