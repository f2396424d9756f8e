/*
 * Raises a value to an integer power in a group given by a Group dictionary. For a non-negative
 * exponent it delegates straight to powerHelper. For a negative exponent it applies the group's
 * invert member to powerHelper's result at the negated exponent. Factory fixes the dictionary, so
 * each factory instance serves a single group.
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

public final class Ppower {
		
	public static Object invoke(final OriginContext originCtx, final CGroup dGroup, final Object c_x, final Object c_n) {
		final DecoratedNode context = TopNode.singleton;
		
		try {
			// The exponent is forced first, to choose the branch. Example: n = -3 gives
			// invert(powerHelper(x, 3)), while n = 0 and n = 3 go to powerHelper unchanged. The
			// argument to invert is a thunk, so powerHelper runs only when invert demands its
			// input.
			return (((Integer)Util.demand(c_n)).intValue() < 0 ? ((NodeFactory<?>)Util.uncheckedCast(dGroup.getMember_invert())).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return PpowerHelper.invoke(originCtx, dGroup, c_x, new Thunk(new Thunk.Evaluable() { public final Object eval() {
					// The exponent is negated inside a thunk and forced again there, so it is
					// evaluated a second time only if powerHelper needs it.
					return -((Integer)Util.demand(c_n)).intValue();
				}}));
			}})}, null) : PpowerHelper.invoke(originCtx, dGroup, c_x, c_n));
		}
		catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:power", t);
		}
	}


	/**
	 * A new factory is returned on each call, bound to the given Group dictionary.
	 */
	public static final NodeFactory<? extends Object> getFactory(final CGroup dGroup) {
		return new Factory(dGroup);
	}

	/**
	 * Implementation of the NodeFactory interface for this production
	 * that requires all dictionary parameters be passed to the constructor.
	 */
	public static final class Factory extends NodeFactory<Object> {

		/**
		 * The group dictionary used by every invoke of this factory.
		 */
		public final CGroup d_silver_core_Group_a0;

 		public Factory(final CGroup dGroup) { super(); this.d_silver_core_Group_a0 = dGroup; }

		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return Ppower.invoke(originCtx, this.d_silver_core_Group_a0, children[0], children[1]);
		}


		public final AppTypeRep getType() {
			final VarTypeRep freshTypeVar_1279 = new VarTypeRep();
			// Shows (a, Integer) -> a: the base and the result share one fresh type variable.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), freshTypeVar_1279), new BaseTypeRep("Integer")), freshTypeVar_1279);
		}


		public final String toString() {
			return "silver:core:power";
		}
	}
}
