/*
 * Lifts a one-argument function through the CMonad dictionary: invoke computes bind(x, lambda),
 * where the lambda takes the bound value v and returns pure(f(v)). bind comes from the
 * dictionary's Bind superclass and pure from its Applicative superclass. The lambda is an
 * anonymous NodeFactory, so bind can call it like any other function value. Its body is held in
 * thunks, so f runs only when pure's result is demanded. Factory stores the dictionary for generic
 * calls.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PliftM1 {

public static Object invoke(final OriginContext originCtx, final CMonad monad, final Object f, final Object x) {
	final DecoratedNode context = TopNode.singleton;
	try {
	// x is passed to bind as given; the second argument is the continuation that bind calls with
	// the value it extracts.
	return Util.<NodeFactory<?>>uncheckedCast(monad.getSuper_silver_core_Bind().getMember_bind()).invoke(originCtx, new Object[] { x, new NodeFactory<Object>() {
		public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] annotations) {
			return Util.<NodeFactory<?>>uncheckedCast(monad.getSuper_silver_core_Applicative().getMember_pure()).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// f is forced and cast to NodeFactory because it is applied directly here, not
					// through a dictionary member.
					return ((NodeFactory<?>) Util.demand(f)).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// The bound value is taken lazily from the lambda's first argument, so
							// it is read only if f demands it.
							return Util.demandIndex(args, 0);
						}
					}) }, null);
				}
			}) }, null);
		}

		public final TypeRep getType() {
			new VarTypeRep();
			new VarTypeRep();
			new VarTypeRep();
			// Unlike the outer getType, this signature is built from fixed BaseTypeRep names
			// rather than fresh type variables.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b2663")), new AppTypeRep(new BaseTypeRep("b2662"), new BaseTypeRep("b2667")));
		}

		public final String toString() {
			return "lambda at silver:core:Monad.sv:17:63";
		}

	} }, null);
	} catch(Throwable t) {
		throw new TraceException("Error while evaluating function silver:core:liftM1", t);
	}
}		public static final NodeFactory<? extends Object> getFactory(final CMonad monad) {
	return new Factory(monad);
}
public static final class Factory extends NodeFactory<Object> {
	public final CMonad d_silver_core_Monad_a0;
	public Factory(final CMonad monad) {
		this.d_silver_core_Monad_a0 = monad;
	}
	public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Children are read by position: 0 is f and 1 is x. An array shorter than two throws here.
		return PliftM1.invoke(originCtx, d_silver_core_Monad_a0, children[0], children[1]);
	}

	public final AppTypeRep getType() {
		VarTypeRep tyVarA = new VarTypeRep();
		VarTypeRep tyVarB = new VarTypeRep();
		VarTypeRep tyVarC = new VarTypeRep();
		// Builds (a -> b, c a) -> c b, the same shape PliftA1 reports, with c standing for the
		// monad.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), tyVarA), tyVarB)), new AppTypeRep(tyVarC, tyVarA)), new AppTypeRep(tyVarC, tyVarB));
	}

	public final String toString() {
		return "silver:core:liftM1";
	}

}
}
