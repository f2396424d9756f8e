/*
 * Removes from a list, lazily, every element for which eq(x, element) is true, and keeps the
 * others in order. invoke drops matching elements up to the first survivor. It then returns a cell
 * whose tail is a thunk that calls invoke again on the rest, so the remaining elements are tested
 * only as the result is read. The Factory passes its three arguments in the same order.
 */
package silver.core;

// function removeBy [a] ::= eq::(Boolean ::= a a) x::a xs::[a]  -- xs without the elements eq to x
public final class PremoveBy {

	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object eq, final Object x, final Object xs) {
		try {
			common.ConsCell l = (common.ConsCell)common.Util.demand(xs);
			// the leading elements equal to x are skipped here; the rest of the list is filtered as it is read
			while (!l.nil() && ((Boolean)((common.NodeFactory)common.Util.demand(eq)).invoke(originCtx, new Object[]{x, l.head()}, null)).booleanValue()) {
				l = l.tail();
			}
			if (l.nil()) {
				return common.ConsCell.nil;
			}
			final common.ConsCell rest = l;
			// The head is read through the surviving cell. In the example, the tail call resumes
			// on [2,4], skips the 2, and the result reads as [3,4].
			return new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return rest.head();
				}
			}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return silver.core.PremoveBy.invoke(originCtx, eq, x, rest.tail());
				}
			}));
		} catch (Throwable t) {
			// Covers only the eager part of this call; a later tail is evaluated by a recursive
			// invoke with its own handler.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:removeBy", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		public Factory() { }

		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return silver.core.PremoveBy.invoke(originCtx, /* eq */ children[0], /* x */ children[1], /* xs */ children[2]);
		}

		@Override
		public final common.AppTypeRep getType() {
			common.VarTypeRep typeVar = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), typeVar), typeVar), new common.BaseTypeRep("Boolean"))), typeVar), new common.AppTypeRep(new common.BaseTypeRep("[]"), typeVar)), new common.AppTypeRep(new common.BaseTypeRep("[]"), typeVar));
		}

		@Override
		public final String toString() {
			return "silver:core:removeBy";
		}
	}

}
