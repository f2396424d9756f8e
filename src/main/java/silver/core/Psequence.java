/*
 * Turns a list of applicative actions into one action that yields the list of their results. It
 * does this with a right fold that joins each element onto the accumulated result using lift2 of
 * cons, starting from pure of the empty list. The static invoke does the work, and Factory wraps
 * it as a one-argument function value bound to one Applicative dictionary.
 */
package silver.core;

import common.DecoratedNode;
import common.TopNode;

public final class Psequence {

	public static Object invoke(final common.OriginContext originCtx, final silver.core.CApplicative d_silver_core_Applicative_a0, final Object c_lst) {
		final DecoratedNode context = TopNode.singleton;
		try {
			// For a list [m1, m2] this builds lift2(cons, m1, lift2(cons, m2, pure([]))). Both
			// fold arguments are thunks, so lift2 and pure are looked up only when foldr forces
			// them. lift2 is given the Apply superclass dictionary, not the Applicative one.
			return silver.core.Pfoldr.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return silver.core.Plift2.getFactory(d_silver_core_Applicative_a0.getSuper_silver_core_Apply()).invokePartial(new int[]{0}, new Object[]{silver.core.Pcons.factory});}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return ((common.NodeFactory)common.Util.uncheckedCast(d_silver_core_Applicative_a0.getMember_pure())).invoke(originCtx, new Object[]{common.ConsCell.nil}, null);}}), c_lst);
		} catch (final Throwable t) {
			// Any failure, including one raised inside the fold, is rethrown under this function's
			// name so that traces show where evaluation broke.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:sequence", t);
		}
	}

	public static final common.NodeFactory<? extends Object> getFactory(final silver.core.CApplicative d_silver_core_Applicative_a0) {
		return new Factory(d_silver_core_Applicative_a0);
	}

	public static final class Factory extends common.NodeFactory<Object> {

		public final silver.core.CApplicative d_silver_core_Applicative_a0;

		public Factory(final silver.core.CApplicative d_silver_core_Applicative_a0) {
			this.d_silver_core_Applicative_a0 = d_silver_core_Applicative_a0;
		}

		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return Psequence.invoke(originCtx, d_silver_core_Applicative_a0, children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep freshTypeVar_139 = new common.VarTypeRep();
			final common.VarTypeRep freshTypeVar_140 = new common.VarTypeRep();
			// Builds the type [f a] -> f [a], where freshTypeVar_139 plays f and freshTypeVar_140
			// plays a. Reusing the same two objects on both sides ties the input and output
			// together during unification.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(freshTypeVar_139, freshTypeVar_140))), new common.AppTypeRep(freshTypeVar_139, new common.AppTypeRep(new common.BaseTypeRep("[]"), freshTypeVar_140)));
		}

		public final String toString() {
			return "silver:core:sequence";
		}

	}

}
