/*
 * Walks a list recursively and counts positions, stopping at the first element that the equality
 * function accepts against the target. Each recursive step passes on a lazy tail and a lazy
 * counter one higher. An empty list gives -1. The static Factory maps four children, in order,
 * onto invoke.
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
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PpositionOfHelper {
		
	public static Integer invoke(final OriginContext originCtx, final Object c_eq, final Object c_x, final Object c_xs, final Object c_currentPos) {
		final DecoratedNode context = TopNode.singleton;
		
		try {
			// The checks run in this order: an empty list gives -1, a match on the head gives the
			// current position, and otherwise the search continues on the tail. The comparison is
			// called as eq(x, head), with x first. Example: x = 3, xs = [5, 3, 3], position 0.
			// eq(3, 5) fails, so the search recurses with [3, 3] and position 1. eq(3, 3) holds,
			// so the result is 1, the first match.
			return (Pnull.invoke(originCtx, c_xs).booleanValue() ? Integer.valueOf(-1) : (((Boolean)(((NodeFactory<Boolean>)Util.demand(c_eq)).invoke(originCtx, new Object[]{c_x, new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return Phead.invoke(originCtx, c_xs);
			}})}, null))) ? Integer.valueOf(((Integer)Util.demand(c_currentPos))) : (PpositionOfHelper.invoke(originCtx, c_eq, c_x, new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return Ptail.invoke(originCtx, c_xs);
			}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
				// The counter is a thunk, so each step adds one only when a later step forces it.
				return Integer.valueOf((Integer)Util.demand(c_currentPos) + 1);
			}})))));
		}
		catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:positionOfHelper", t);
		}
	}


	public static final NodeFactory<Integer> factory = new Factory();

	/**
	 * Implementation of the NodeFactory interface that calls
	 * {@link silver.core.PpositionOfHelper#invoke(common.OriginContext, Object, Object, Object, Object)} directly.
	 */
	public static final class Factory extends NodeFactory<Integer> {

 		public Factory() { super(); }

		public final Integer invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[3] is the starting position; positionOfBy passes 0 here.
			return PpositionOfHelper.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}


		public final AppTypeRep getType() {
			final VarTypeRep freshTypeVar_1847 = new VarTypeRep();
			// Shows ((a, a) -> Boolean, a, [a], Integer) -> Integer.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), freshTypeVar_1847), freshTypeVar_1847), new BaseTypeRep("Boolean"))), freshTypeVar_1847), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_1847)), new BaseTypeRep("Integer")), new BaseTypeRep("Integer"));
		}


		public final String toString() {
			return "silver:core:positionOfHelper";
		}
	}
}
