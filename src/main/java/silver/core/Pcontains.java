/*
 * Tests whether an element occurs in a list by passing the eq member of an Eq dictionary to
 * containsBy. Each Factory instance captures its own dictionary, so getFactory builds a new
 * factory per dictionary instead of using one static field.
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

public final class Pcontains {

	public static Boolean invoke(final OriginContext originCtx, final CEq d_silver_core_Eq_a0, final Object c_elem, final Object c_lst) {
		final DecoratedNode context = TopNode.singleton;
		try {
			// The eq member is wrapped in a thunk, so it is fetched from the dictionary only when
			// containsBy demands it; for an empty list it is never fetched.
			return (Boolean) PcontainsBy.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				return Util.<Object>uncheckedCast(d_silver_core_Eq_a0.getMember_eq()); } }), c_elem, c_lst);
		} catch (final Throwable t) {
			// Any failure, including one from the comparison, is wrapped with this function's name
			// so it shows in the trace.
			throw new TraceException("Error while evaluating function silver:core:contains", t);
		}
	}

	public static final NodeFactory<java.lang.Boolean> getFactory(final CEq d_silver_core_Eq_a0) {
		return new Factory(d_silver_core_Eq_a0);
	}

	public static final class Factory extends NodeFactory<Boolean> {

		public final CEq d_silver_core_Eq_a0;

		public Factory(final CEq d_silver_core_Eq_a0) {
			this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
		}

		@Override
		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return Pcontains.invoke(originCtx, d_silver_core_Eq_a0, children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// A single fresh type variable is shared by the element and the list, which gives the
			// type a -> [a] -> Boolean.
			final VarTypeRep freshTypeVar_5037 = new VarTypeRep();
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new FunctionTypeRep(2, new String[] {}),
					freshTypeVar_5037),
					new AppTypeRep(
						new BaseTypeRep("[]"),
					freshTypeVar_5037)),
				new BaseTypeRep("Boolean"));
		}

		@Override
		public final String toString() {
			return "silver:core:contains";
		}

	}

}
