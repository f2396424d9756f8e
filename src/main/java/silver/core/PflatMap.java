/*
 * Implements flatMap for a caller-supplied monoid. It maps f over the list through the list
 * functor's map, passes the resulting list to the monoid's concat member, and returns what concat
 * returns. invoke does the work. Factory holds one monoid dictionary, so the function can be
 * called through the generic NodeFactory interface with two positional children; it also reports
 * the function's polymorphic type.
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

public final class PflatMap {

    /**
     * The map step is wrapped in a Thunk, so it runs only if and when concat demands its single
     * argument. f and lst are passed on without being demanded here.
     */
    public static Object invoke(final OriginContext originCtx, final CMonoid monoid, final Object f, final Object lst) {
        final DecoratedNode context = TopNode.singleton;
        try {
            // concat is taken from the dictionary as a NodeFactory and called with a one-element
            // argument array and no named arguments.
            return ((NodeFactory)Util.<NodeFactory>uncheckedCast(monoid.getMember_concat())).invoke(originCtx, new Object[]{new Thunk(
                new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {f, lst}, null);
                    }
                })}, null);
        } catch (Throwable t) {
            // A Throwable raised while this call runs is rethrown wrapped with the function name.
            // That includes a map step that concat forces before returning; work deferred past the
            // return is not covered.
            throw new TraceException("Error while evaluating function silver:core:flatMap", t);
        }
    }

    public static final NodeFactory<? extends Object> getFactory(final CMonoid monoid) {
        return new Factory(monoid);
    }

    public static final class Factory extends NodeFactory<Object>
    {
        public final CMonoid d_silver_core_Monoid_a0;

        public Factory(final CMonoid monoid) {
            this.d_silver_core_Monoid_a0 = monoid;
        }

        @Override
        public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
            return PflatMap.invoke(originCtx, d_silver_core_Monoid_a0, children[0], children[1]);
        }

        @Override
        public final AppTypeRep getType() {
            // Fresh variables are made on every call, so each returned type is independent.
            // Calling the two variables a and b, the tree reads as a two-argument function taking
            // (a -> b) and [a] and returning b.
            VarTypeRep freshTypeVar_1541 = new VarTypeRep();
            VarTypeRep freshTypeVar_1540 = new VarTypeRep();
        return new AppTypeRep(
            new AppTypeRep(
                new AppTypeRep(
                    new FunctionTypeRep(2, // arity
                        new String[] { // no names
                        }),
                    new AppTypeRep(
                        new AppTypeRep(
                            new FunctionTypeRep(1, // arity
                                new String[] { // no names
                                }),
                            freshTypeVar_1541),
                        freshTypeVar_1540)),
                new AppTypeRep(
                    new BaseTypeRep("[]"),
                    freshTypeVar_1541)),
            freshTypeVar_1540);
        }

        @Override
        public final String toString()
        { return "silver:core:flatMap"; }
    }
}
