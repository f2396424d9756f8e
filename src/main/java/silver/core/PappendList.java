/*
 * Appends two lists lazily. invoke checks only whether l1 is empty. If it is, invoke returns l2
 * forced. Otherwise it returns one cons cell whose head and tail are thunks, and the tail thunk
 * calls invoke again on l1's tail. The Factory wraps invoke as a two-argument function value.
 */
package silver.core;

// function appendList [a] ::= l1::[a] l2::[a]  -- the elements of l1 then those of l2; l2 is not read before l1 ends
public final class PappendList {

	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object l1, final Object l2) {
		try {
			// null forces l1 far enough to see whether it is empty; l2 is forced only in the empty
			// case.
			return silver.core.Pnull.invoke(originCtx, l1).booleanValue() ? (common.ConsCell)common.Util.demand(l2)
				: new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return silver.core.Phead.invoke(originCtx, l1);
					}
				}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Recursion happens only when the tail is forced, so [1,2] and [3] first
						// give 1 with a pending tail; forcing that tail gives 2, then the next
						// forced tail returns [3] itself, which is shared, not copied.
						return silver.core.PappendList.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return silver.core.Ptail.invoke(originCtx, l1);
							}
						}), l2);
					}
				}));
		} catch (Throwable t) {
			// Failures while checking l1 or forcing l2 are rethrown with the function's name;
			// failures inside the head or tail thunks surface when those are forced.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:appendList", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		public Factory() { }

		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return silver.core.PappendList.invoke(originCtx, /* l1 */ children[0], /* l2 */ children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// One variable for both inputs and the result, so only lists of the same element type
			// can be appended.
			common.VarTypeRep typeVar = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), typeVar)), new common.AppTypeRep(new common.BaseTypeRep("[]"), typeVar)), new common.AppTypeRep(new common.BaseTypeRep("[]"), typeVar));
		}

		@Override
		public final String toString() {
			return "silver:core:appendList";
		}
	}

}
