/*
 * Sorts the first upTo elements of a list by splitting the count rather than the list. Each call
 * sorts the first half of the count and the remainder separately, then hands both, as thunks, to
 * PmergeBy with lte. The second part is reached through Pdrop, and a count of one becomes a
 * one-element list through Phead, so this code never measures a list length.
 */
package silver.core;

// function sortByHelp [a] ::= lte::(Boolean ::= a a) lst::[a] upTo::Integer
//   -- the first upTo elements of lst, sorted by lte: each half sorted, then the halves merged (mergeBy)
public final class PsortByHelp {

	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object lte, final Object lst, final Object upTo) {
		try {
			final int n = ((Integer)common.Util.demand(upTo)).intValue();
			// A count of zero or below gives an empty list.
			if (n <= 0) {
				return common.ConsCell.nil;
			}
			if (n == 1) {
				// The head is a thunk, so lst is read only when the element is demanded.
				return new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return silver.core.Phead.invoke(originCtx, lst);
					}
				}), common.ConsCell.nil);
			}
			// For n = 5, half is 2: the left call sorts the first 2 elements and the right call
			// sorts the 3 after them. For any n of 2 or more, both counts are at least 1 and below
			// n, so the recursion reaches the base cases.
			final int half = n / 2;
			return silver.core.PmergeBy.invoke(originCtx, lte, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return silver.core.PsortByHelp.invoke(originCtx, lte, lst, half);
				}
			}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return silver.core.PsortByHelp.invoke(originCtx, lte, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return silver.core.Pdrop.invoke(originCtx, half, lst);
						}
					}), n - half);
				}
			}));
		} catch (Throwable t) {
			// Errors from this call, including any raised by PmergeBy while it runs here, are
			// rethrown with this function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:sortByHelp", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		public Factory() { }

		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return silver.core.PsortByHelp.invoke(originCtx, /* lte */ children[0], /* lst */ children[1], /* upTo */ children[2]);
		}

		@Override
		public final common.AppTypeRep getType() {
			common.VarTypeRep typeVar = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), typeVar), typeVar), new common.BaseTypeRep("Boolean"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), typeVar)), new common.BaseTypeRep("Integer")), new common.AppTypeRep(new common.BaseTypeRep("[]"), typeVar));
		}

		@Override
		public final String toString() {
			return "silver:core:sortByHelp";
		}
	}

}
