/*
 * Left fold without a separate start value: the first element serves as the initial accumulator,
 * and the remaining elements are folded in with foldl.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class Pfoldl1 {

    /**
     * An empty list goes to Perror with a fixed message instead of being folded. Otherwise head
     * and tail are passed as thunks, so max on [3, 7, 5] becomes foldl(max, 3, [7, 5]) and yields
     * 7. The head is forced only when the fold demands it.
     */
    public static Object invoke(final OriginContext originCtx, final Object f, final Object list) {
        final DecoratedNode context = TopNode.singleton;
        try {
            return (Pnull.invoke(originCtx, list)).booleanValue() ? Perror.<Object>invoke(originCtx, new StringCatter("Applying foldl1 to empty list.")) : Pfoldl.invoke(originCtx, f, new Thunk(
            new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                    return Phead.invoke(originCtx, list);
                }
            }), new Thunk(
            new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                    return Ptail.invoke(originCtx, list);
                }
            }));
        } catch (Throwable t) {
            // Errors from either branch, including those already wrapped by foldl, are wrapped
            // again under this function's name.
            throw new TraceException("Error while evaluating function silver:core:foldl1", t);
        }
    }

	public static final class Factory extends NodeFactory<Object>
	{
		public Factory() {}
		@Override
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) { return Pfoldl1.invoke(originCtx, children[0], children[1]); }
		@Override
		public final AppTypeRep getType() {
		VarTypeRep freshTypeVar_1658 = new VarTypeRep();
		// Uses one variable a throughout: a two-argument function taking (a, a) -> a and [a], and
		// returning a.
		return new AppTypeRep(
            new AppTypeRep(
                new AppTypeRep(
                    new FunctionTypeRep(2, // arity
                        new String[] { // no names
                        }),
                    new AppTypeRep(
                        new AppTypeRep(
                            new AppTypeRep(
                                new FunctionTypeRep(2, // arity
                                    new String[] { // no names
                                    }),
                                freshTypeVar_1658),
                            freshTypeVar_1658),
                        freshTypeVar_1658)),
                new AppTypeRep(
                    new BaseTypeRep("[]"),
                    freshTypeVar_1658)),
            freshTypeVar_1658);
		}
		@Override
		public final String toString() { return "silver:core:foldl1"; }
	}
	public static final NodeFactory<? extends Object> factory = new Factory();

}
