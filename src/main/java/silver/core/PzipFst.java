/*
 * Pairs one fixed value x with each element of the lazy list ys, giving a lazy list of Ppair
 * nodes. invoke forces only the Pnull test on ys. The Phead lookup and the recursive call on Ptail
 * of ys are wrapped in thunks, so each further cell is built only when the previous tail is
 * forced. Factory maps the positional children array onto invoke and reports the polymorphic type.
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

public final class PzipFst {
	public static  common.ConsCell invoke(final OriginContext context, final Object x, final Object ys) {
		DecoratedNode thisNode = TopNode.singleton;
		try {
			// The pair is built with x first. For example, if Pnull is false for three steps and
			// then true, forcing the whole list yields three pairs, each holding the same x.
			return (Pnull.invoke(context, ys).booleanValue()) ? (common.ConsCell.nil) : (new common.ConsCell(new Ppair(false, x, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
				return Phead.invoke(context, ys);
			}})), new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
				return PzipFst.invoke(context, x, new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
					return Ptail.invoke(context, ys);
				}}));
			}})));
		} catch (Throwable t) {
			// Only errors raised while building the first cell reach this handler, because the
			// thunks run later, outside this try.
			throw new TraceException("Error while evaluating function " + "silver:core:zipFst", t);
		}
	}

	public static final NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final OriginContext context, final Object[] children, final Object[] namedNotApplicable) {
			return PzipFst.invoke(context, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			VarTypeRep tv_245 = new VarTypeRep();
			VarTypeRep tv_246 = new VarTypeRep();
			// The type is a two-argument function taking a and a list of b and returning a list of
			// Pair a b. Fresh variables are made on each call.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), tv_245), new AppTypeRep(new BaseTypeRep("[]"), tv_246)), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), tv_245), tv_246)));
		}
		@Override
		public final String toString() { return "silver:core:zipFst"; }
	}
}
