/*
 * Pairs each element of the lazy list xs with one fixed value y, giving a lazy list of Ppair nodes
 * with y in the second slot. invoke forces only the Pnull test on xs. The Phead of xs and the
 * recursion on Ptail of xs are wrapped in thunks, so the list is produced one cell at a time as
 * tails are forced. Factory passes children[0] and children[1] to invoke as xs and y.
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
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PzipSnd {
	public static  common.ConsCell invoke(final OriginContext context, final Object xs, final Object y) {
		DecoratedNode thisNode = TopNode.singleton;
		try {
			// If Pnull is false twice and then true, the fully forced result has two pairs, each
			// with a deferred head of xs and the same y.
			return (Pnull.invoke(context, xs).booleanValue()) ? (common.ConsCell.nil) : (new common.ConsCell(new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
				return Phead.invoke(context, xs);
			}}), y), new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
				return PzipSnd.invoke(context, new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
					return Ptail.invoke(context, xs);
				}}), y);
			}})));
		} catch (Throwable t) {
			// Failures inside a thunk that is forced later are not wrapped by this handler.
			throw new TraceException("Error while evaluating function " + "silver:core:zipSnd", t);
		}
	}

	public static final NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final OriginContext context, final Object[] children, final Object[] namedNotApplicable) {
			return PzipSnd.invoke(context, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			VarTypeRep tv_251 = new VarTypeRep();
			VarTypeRep tv_252 = new VarTypeRep();
			// The type is a two-argument function taking a list of a and b and returning a list of
			// Pair a b.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), new AppTypeRep(new BaseTypeRep("[]"), tv_251)), tv_252), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), tv_251), tv_252)));
		}
		@Override
		public final String toString() { return "silver:core:zipSnd"; }
	}
}
