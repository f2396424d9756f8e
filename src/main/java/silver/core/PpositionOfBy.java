/*
 * Finds the zero-based position of the first list element that a caller-supplied equality function
 * accepts against a given value, or gives -1 when none does. invoke starts positionOfHelper at
 * position 0. The static Factory exposes the same call, with its three arguments taken in order
 * from the children array.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PpositionOfBy {
		
	public static Integer invoke(final OriginContext originCtx, final Object c_eq, final Object c_x, final Object c_xs) {
		final DecoratedNode context = TopNode.singleton;
		
		try {
			// The search counter starts at 0, so the first element of the list is position 0.
			return (Integer)(PpositionOfHelper.invoke(originCtx, c_eq, c_x, c_xs, 0));
		}
		catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:positionOfBy", t);
		}
	}


	public static final NodeFactory<Integer> factory = new Factory();

	/**
	 * Implementation of the NodeFactory interface that calls
	 * {@link silver.core.PpositionOfBy#invoke(common.OriginContext, Object, Object, Object)} directly.
	 */
	public static final class Factory extends NodeFactory<Integer> {

 		public Factory() { super(); }

		public final Integer invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// The children go in order: the equality function, the value, then the list.
			return PpositionOfBy.invoke(originCtx, children[0], children[1], children[2]);
		}


		public final AppTypeRep getType() {
			final VarTypeRep freshTypeVar_1853 = new VarTypeRep();
			// Describes a three-argument function: a comparison (a, a) -> Boolean, a value of type
			// a, and a list of a, giving Integer.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), freshTypeVar_1853), freshTypeVar_1853), new BaseTypeRep("Boolean"))), freshTypeVar_1853), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_1853)), new BaseTypeRep("Integer"));
		}


		public final String toString() {
			return "silver:core:positionOfBy";
		}
	}
}
