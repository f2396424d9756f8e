/*
 * Implements silver:core:takeUntil, which lazily returns the leading elements of lst that come
 * before the first element for which the predicate f returns true. Each call checks one element:
 * it gives nil if the list is empty or f holds on the head, and otherwise a cons whose tail thunk
 * calls invoke again on the tail with the same f.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PtakeUntil {

public static ConsCell invoke(final OriginContext originCtx, final Object c_f, final Object c_lst) {

final DecoratedNode context = TopNode.singleton;

try {
// f is applied through NodeFactory.invoke with the head wrapped in a thunk, and its result must be
// a Boolean. Example: with f as x > 2 on [1,2,3,1], the checks see 1, 2, then 3 and stop, giving
// [1,2]; the element that made f true is left out.
return  ((Pnull.invoke(originCtx, c_lst).booleanValue()) || (((Boolean)((NodeFactory)Util.demand(c_f)).invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>(){
	@Override
	public final Object eval() {
		return Phead.invoke(originCtx, c_lst);
	}
})}, null)).booleanValue())) ? ConsCell.nil : new ConsCell(new Thunk<>(new Thunk.Evaluable<Object>(){
	@Override
	public final Object eval() {
		return Phead.invoke(originCtx, c_lst);
	}
}), new Thunk<>(new Thunk.Evaluable<Object>(){
	@Override
	public final Object eval() {
		// Passes the same predicate on, and wraps the tail in a thunk so the rest of the list is
		// checked only when demanded.
		return PtakeUntil.invoke(originCtx, c_f, new Thunk<>(new Thunk.Evaluable<Object>(){
			@Override
			public final Object eval() {
				return Ptail.invoke(originCtx, c_lst);
			}
		}));
	}
}));
} catch (final Throwable t) {
	throw new TraceException("Error while evaluating function silver:core:takeUntil", t);
}
}

	public static final NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<common.ConsCell> {
		public Factory() {}

		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PtakeUntil.invoke(originCtx, children[0]
	, children[1]
	);
		}

		@Override
		public final AppTypeRep getType() {
		 VarTypeRep freshTypeVar = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar), new BaseTypeRep("Boolean"))), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar));
		}

		@Override
		public final String toString() { return "silver:core:takeUntil"; }
	}
	}
