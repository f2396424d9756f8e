/*
 * Chains two monadic functions: it applies f to x and passes that result, together with g, to the
 * bind operation taken from the supplied CBind dictionary. The application of f is wrapped in a
 * thunk, so it runs only when bind demands it. getFactory fixes the dictionary in a Factory so the
 * function can be called generically, with f, g and x as its children.
 */
package silver.core;

import common.AppTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PcomposeKleisli {

	public static Object invoke(final OriginContext originCtx, final CBind bind, final Object f, final Object g, final Object x) {
		DecoratedNode context = TopNode.singleton;
		try {
			// Calls bind with two arguments, the deferred f(x) and g unforced, giving bind(f(x),
			// g).
			return Util.<NodeFactory>uncheckedCast(bind.getMember_bind()).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval(){
				return ((NodeFactory)Util.demand(f)).invoke(originCtx, new Object[] {x}, null);
			}}),g}, null);
		} catch (Throwable __t) {
			throw new TraceException("Error while evaluating function " + "silver:core:composeKleisli", __t);
		}
	}

	public static final NodeFactory<? extends Object> getFactory(final CBind bind) {
		return new PcomposeKleisli.Factory(bind);
	}

	public static final class Factory extends NodeFactory<Object> {
		public final CBind d_silver_core_Bind_a0;

		public Factory(final CBind bind) {
			this.d_silver_core_Bind_a0 = bind;
		}

		@Override
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children are read in order as f, g and x.
			return PcomposeKleisli.invoke(originCtx, d_silver_core_Bind_a0, children[0], children[1], children[2]);
		}

		@Override
		public final AppTypeRep getType() {
			VarTypeRep inputType = new VarTypeRep();
			VarTypeRep monadType = new VarTypeRep();
			VarTypeRep middleType = new VarTypeRep();
			VarTypeRep resultType = new VarTypeRep();
			// monadType is one shared variable applied to both the middle and result types, so
			// both functions and the result must use the same monad.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {
			}), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
			}), inputType), new AppTypeRep(monadType, middleType))), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
			}), middleType), new AppTypeRep(monadType, resultType))), inputType), new AppTypeRep(monadType, resultType));
		}

		@Override
		public final String toString() {
			return "silver:core:composeKleisli";
		}
	}

}
