package silver.core;

import java.util.function.Function;

import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.Util;

/** What the Maybe/Either, monad, transformer, State and RandomGen tests share: function values and calls as a program makes them. */
final class MonadsTestSupport {
	private MonadsTestSupport() {}

	/** A program's function value; its arguments come as they are given, perhaps thunks. */
	static NodeFactory<Object> fn(final Function<Object[], Object> body) {
		return new NodeFactory<Object>() {
			@Override
			public Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Unlike ListsTest's fn, arguments are not forced. Bodies force them with i, or
				// keep them as thunks so that mfix can pass its own result without forcing it.
				return body.apply(args);
			}

			@Override
			public TypeRep getType() {
				return null;
			}
		};
	}

	/** A function value that must not be called. */
	static NodeFactory<Object> never() {
		return fn(args -> {
			// Fails the test if a short circuit is not taken.
			throw new AssertionError("called");
		});
	}

	/** Calls a function value, its result demanded. */
	static Object call(final Object f, final Object... args) {
		// Both the function value and its result may be thunks, so both are forced.
		return Util.demand(((NodeFactory<?>)Util.demand(f)).invoke(TestSupport.ctx(), args, null));
	}

	static int i(final Object o) {
		return (Integer)Util.demand(o);
	}

	/** A State computation run as a program runs it: decorated with the starting state as its stateIn. */
	static DecoratedNode runState(final Object state, final Object start) {
		// Decorated at the top with only stateIn supplied. The Lazy ignores its context and always
		// yields start.
		return ((NState)Util.demand(state)).decorate(TopNode.singleton, Util.populateInh(NState.num_inh_attrs,
			new int[]{Init.silver_core_stateIn__ON__silver_core_State}, new Lazy[]{new Lazy() {
				public Object eval(final DecoratedNode context) {
					return start;
				}

				public NLocation getSourceLocation() {
					return null;
				}
			}}), (Lazy)null);
	}
}
