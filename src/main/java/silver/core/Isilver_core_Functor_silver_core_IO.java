/*
 * Makes IO a Functor by building map from bindIO and the IO pure. map(f, io) runs io, then passes
 * its value to a lambda that returns pure(f(x)). The mapped action therefore has io's effects and,
 * since pure does nothing, no others.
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

public class Isilver_core_Functor_silver_core_IO implements CFunctor {
	static final DecoratedNode context = TopNode.singleton;
	public Isilver_core_Functor_silver_core_IO() {}

	// map f io: io run, then f applied to its value, bindIO(io, \x -> pure(f(x)))
	public NodeFactory<NIO> getMember_map() {
		return new NodeFactory<NIO>() {
			public final NIO invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// args[1], the action, goes to bindIO undemanded, while f stays in args and is
				// read only inside the lambda.
				return new PbindIO(false, args[1], new NodeFactory<NIO>() {
					public final NIO invoke(final OriginContext lambdaCtx, final Object[] lambdaArgs, final Object[] lambdaNamedArgs) {
						// The pure factory comes from a new IO Applicative built on each call of
						// the lambda; its argument is a thunk, so f(x) is computed only when the
						// yielded value is demanded.
						return new Isilver_core_Applicative_silver_core_IO().getMember_pure().invoke(lambdaCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// lambdaArgs[0] is the value io produced and is passed to f as it
								// came; the lambda's own lambdaCtx is used rather than the outer
								// originCtx.
								return ((NodeFactory<?>)Util.demandIndex(args, 0)).invoke(lambdaCtx, new Object[]{lambdaArgs[0]}, null);
							}
						})}, null);
					}
					public final TypeRep getType() {
						final VarTypeRep a = new VarTypeRep();
						final VarTypeRep b = new VarTypeRep();
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(new BaseTypeRep("silver:core:IO"), b));
					}
					public final String toString() {
						return "lambda in map of silver:core:IO";
					}
				});
			}
			public final TypeRep getType() {
				final VarTypeRep a = new VarTypeRep();
				final VarTypeRep b = new VarTypeRep();
				// The type is (a -> b) -> IO a -> IO b, a function of two parameters.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), b)), new AppTypeRep(new BaseTypeRep("silver:core:IO"), a)), new AppTypeRep(new BaseTypeRep("silver:core:IO"), b));
			}
			public final String toString() {
				return "map of silver:core:IO";
			}
		};
	}
}
