/*
 * Left fold over a list: starting from init, f is applied to the accumulator and to each element
 * in order from first to last. invoke calls itself once per element, each time passing a new
 * accumulator thunk and a thunk for the tail. It demands the accumulator only when the list is
 * empty, so every application of f waits for that final demand.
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

public final class Pfoldl {

    /**
     * Example with f as addition, init 0 and the list [1, 2, 3]. The calls receive f(0,1) with
     * tail [2,3], then f(f(0,1),2) with [3], then f(f(f(0,1),2),3) with [], and that last
     * accumulator is demanded to give 6. Each level's tail thunk is forced by the next level's
     * null test.
     */
    public static Object invoke(final OriginContext originCtx, final Object f, final Object init, final Object list) {
        final DecoratedNode context = TopNode.singleton;
        try {
            return (Pnull.invoke(originCtx, list)).booleanValue() ? Util.demand(init) : invoke(originCtx, f, new Thunk(
            new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                    return Util.<NodeFactory>demand(f).invoke(originCtx, new Object[] {init, new Thunk(
            new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                    return Phead.invoke(originCtx, list);
                }
            })}, null);
                }
            }), new Thunk(
            new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                    return Ptail.invoke(originCtx, list);
                }
            }));
        } catch (Throwable t) {
            // The recursive call is inside this try. An error raised at the innermost level is
            // therefore wrapped once for each enclosing level on the way out.
            throw new TraceException("Error while evaluating function silver:core:foldl", t);
        }
    }

	public static final class Factory extends NodeFactory<Object>
	{
		public Factory() {}
		@Override
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) { return Pfoldl.invoke(originCtx, children[0], children[1], children[2]); }
		@Override
		public final AppTypeRep getType() {
		VarTypeRep freshTypeVar_1611 = new VarTypeRep();
		VarTypeRep freshTypeVar_1612 = new VarTypeRep();
		// Built from one variable a and one variable b: a three-argument function taking (a, b) ->
		// a, a and [b], and returning a.
		return new AppTypeRep(
            new AppTypeRep(
                new AppTypeRep(
                    new AppTypeRep(
                        new FunctionTypeRep(3, // arity
                            new String[] { // no names
                            }),
                        new AppTypeRep(
                            new AppTypeRep(
                                new AppTypeRep(
                                    new FunctionTypeRep(2, // arity
                                        new String[] { // no names
                                        }),
                                    freshTypeVar_1611),
                                freshTypeVar_1612),
                            freshTypeVar_1611)),
                    freshTypeVar_1611),
                new AppTypeRep(
                    new BaseTypeRep("[]"),
                    freshTypeVar_1612)),
            freshTypeVar_1611);
		}
		@Override
		public final String toString() { return "silver:core:foldl"; }
	}
	public static final NodeFactory<? extends Object> factory = new Factory();

}
