/*
 * Builds an IO<Unit> action that prints str through eprintT. It hands PstateIOUnit a thunk that
 * holds a partial application of PeprintT's factory. str fills position 0, and the IO token slot
 * stays open for whoever runs the action. Any Throwable raised while building it is wrapped in a
 * TraceException.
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
import common.exceptions.TraceException;

public final class Peprint {

	public static NIO invoke(final common.OriginContext originCtx,final Object str) {
		DecoratedNode context = TopNode.singleton;
		try {
			// The Thunk delays creating the partial application until it is demanded.
			return new PstateIOUnit(false, new Thunk(new Thunk.Evaluable<Object>() {
				@SuppressWarnings("rawtypes")
				public final Object eval() {
				// The index array {0} binds str to child 0 of eprintT, so only child 1, the token,
				// is left to supply.
				return PeprintT.factory.invokePartial(new int[]{0}, new Object[]{str});
				}
			}));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:eprint", t);
		}
	}

	public static final NodeFactory<NIO> factory = new Factory();

	public static final class Factory extends NodeFactory<NIO> {
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return Peprint.invoke(originCtx, children[0]);
		}

		/**
		 * Encodes String -> IO<Unit>.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
		}

		@Override
		public final String toString() {
			return "silver:core:eprint";
		}
	}

}
