/*
 * Finds the zero-based position of a value in a list, using the equality member of an Eq
 * dictionary, or gives -1 when no element matches. invoke takes the dictionary's eq function and
 * delegates to positionOfBy. Factory binds one dictionary up front, so the same instance serves
 * every call made through it.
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

public final class PpositionOf {
		
	public static Integer invoke(final OriginContext originCtx, final CEq dEq, final Object c_x, final Object c_xs) {
		final DecoratedNode context = TopNode.singleton;
		
		try {
			// The dictionary member is wrapped in a Thunk, so eq is looked up only when the helper
			// first compares an element. An empty list never needs it.
			return (Integer)(PpositionOfBy.invoke(originCtx, new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return Util.uncheckedCast(dEq.getMember_eq());
			}}), c_x, c_xs));
		}
		catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:positionOf", t);
		}
	}


	/**
	 * A new Factory is created on each call, because the dictionary differs per element type.
	 */
	public static final NodeFactory<Integer> getFactory(final CEq dEq) {
		return new Factory(dEq);
	}

	/**
	 * Implementation of the NodeFactory interface for this production
	 * that requires all dictionary parameters be passed to the constructor.
	 */
	public static final class Factory extends NodeFactory<Integer> {

		/**
		 * The Eq dictionary captured at construction; every invoke through this factory uses it.
		 */
		public final CEq d_silver_core_Eq_a0;

 		public Factory(final CEq dEq) { super(); this.d_silver_core_Eq_a0 = dEq; }

		public final Integer invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PpositionOf.invoke(originCtx, this.d_silver_core_Eq_a0, children[0], children[1]);
		}


		/**
		 * Shows (a, [a]) -> Integer, with one fresh type variable shared by the element and the
		 * list element type.
		 */
		public final AppTypeRep getType() {
			final VarTypeRep freshTypeVar_5070 = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), freshTypeVar_5070), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_5070)), new BaseTypeRep("Integer"));
		}


		public final String toString() {
			return "silver:core:positionOf";
		}
	}
}
