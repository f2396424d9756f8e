/*
 * Joins several lists into one without repeats, using an explicit two-argument equality function
 * instead of an Eq dictionary. The inner lists of ss are concatenated through the List monoid's
 * concat, and nubBy removes repeats with eq. Factory holds no captured state, so one shared
 * instance serves all callers.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PunionsBy {
	public static common.ConsCell invoke(final common.OriginContext __originCtx, final Object eq, final Object ss) {
		final common.DecoratedNode context = common.TopNode.singleton;
		try {
			// eq is passed on untouched, so nubBy alone decides when it is forced, and the
			// concatenation stays deferred inside its Thunk until then.
			return PnubBy.invoke(__originCtx, eq, new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
				return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_concat())).invoke(__originCtx, new Object[] {ss}, null);
			}}));
		} catch (final Throwable t) {
			final TraceException tt = new TraceException("Error while evaluating function silver:core:unionsBy", t );
			throw tt;
		}
	}

	public static final class Factory extends NodeFactory<common.ConsCell> {
		public Factory() { super(); }

		@Override
		public final ConsCell invoke(final common.OriginContext __originCtx, final Object[] args, final Object[] namedargs) {
			return PunionsBy.invoke(__originCtx, args[0], args[1]);
		}

		@Override
		public final AppTypeRep getType() {
			final VarTypeRep freshTypeVar_2115 = new VarTypeRep();
			// The type is (a -> a -> Boolean) -> [[a]] -> [a], and the outer function takes two
			// arguments.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { }), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { }), freshTypeVar_2115), freshTypeVar_2115), new BaseTypeRep("Boolean"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_2115))), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_2115));
		}
		@Override public final String toString() { return "silver:core:unionsBy"; }
	}
	public static final NodeFactory<common.ConsCell> factory = new Factory();
}
