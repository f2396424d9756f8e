/*
 * Searches a list for an element using a caller-supplied equality function and stops at the first
 * match. The list is read through null, head and tail, and the equality function is demanded and
 * called as a NodeFactory with the element and the head as its two children.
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

public final class PcontainsBy  {

	public static Boolean invoke(final OriginContext originCtx, final Object c_eq, final Object c_elem, final Object c_lst) {
		final DecoratedNode context = TopNode.singleton;
		try {
			// An empty list gives false. Otherwise it compares elem with the thunked head and
			// recurses on the thunked tail only when that comparison is false. For elem 2 and list
			// [1,2,3]: 2 vs 1 is false, so it recurses on [2,3]; 2 vs 2 is true, so the result is
			// true and 3 is never compared. Each recursion adds a nested Java call.
			return !Pnull.invoke(originCtx, c_lst) && (((Boolean)((NodeFactory<Boolean>)(Util.demand(c_eq))).invoke(originCtx, new Object[] { c_elem, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Phead.invoke(originCtx, c_lst); } }) }, null)).booleanValue() || invoke(originCtx, c_eq, c_elem, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Ptail.invoke(originCtx, c_lst); } })));
		} catch (final Throwable t) {
			// Each recursive call that fails adds its own wrapping layer with this function's
			// name.
			throw new TraceException("Error while evaluating function silver:core:containsBy", t);}
	}

	public static final NodeFactory<java.lang.Boolean> factory = new Factory();

	public static final class Factory extends NodeFactory<Boolean> {

		@Override
		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PcontainsBy.invoke(originCtx, children[0], children[1], children[2]);
		}

		@Override
		public final AppTypeRep getType() {
			// The type is (a -> a -> Boolean) -> a -> [a] -> Boolean, with one fresh variable a
			// shared by all its uses.
			final VarTypeRep freshTypeVar_1729 = new VarTypeRep();
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new AppTypeRep(
							new FunctionTypeRep(3, new String[] {}),
						new AppTypeRep(
							new AppTypeRep(
								new AppTypeRep(
									new FunctionTypeRep(2, new String[] {}),
								freshTypeVar_1729),
								freshTypeVar_1729),
							new BaseTypeRep("Boolean"))),
					freshTypeVar_1729),
					new AppTypeRep(
						new BaseTypeRep("[]"),
					freshTypeVar_1729)),
				new BaseTypeRep("Boolean"));
		}

		@Override
		public final String toString() {
			return "silver:core:containsBy";
		}

	}

}
