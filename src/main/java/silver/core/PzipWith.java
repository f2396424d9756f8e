/*
 * Combines two lazy lists element by element through a function value f, producing a lazy list of
 * f's results. Each step checks Pnull on both lists and stops as soon as either one holds.
 * Otherwise the step emits a cell whose head is a thunk that calls f on thunks of both heads. Its
 * tail is a thunk that recurses on thunks of both Ptail values. Nothing past the first Pnull
 * checks runs until a head or tail is forced.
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

public final class PzipWith {
	public static  common.ConsCell invoke(final OriginContext context, final Object f, final Object l1, final Object l2) {
		DecoratedNode thisNode = TopNode.singleton;
		try {
			// The test uses a short-circuit or, so l2 is not checked once l1 reports true. With
			// three steps available on l1 and two on l2, the result has two elements.
			return (!(Pnull.invoke(context, l1).booleanValue() || Pnull.invoke(context, l2).booleanValue())) ? (new common.ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				// f is demanded only when this head is forced, and it must be a NodeFactory. It
				// receives its two arguments as positional children and no named arguments.
				return ((NodeFactory) Util.demand(f)).invoke(context, new Object[] {new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					return Phead.invoke(context, l1);
				}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					return Phead.invoke(context, l2);
				}})}, null);
			}}), new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
				return PzipWith.invoke(context, f, new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
					return Ptail.invoke(context, l1);
				}}), new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
					return Ptail.invoke(context, l2);
				}}));
			}}))) : (common.ConsCell.nil);
		} catch (Throwable t) {
			throw new TraceException("Error while evaluating function " + "silver:core:zipWith", t);
		}
	}

	public static final NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final OriginContext context, final Object[] children, final Object[] namedNotApplicable) {
			// The children array must hold at least three entries, in the order f, l1, l2. Named
			// arguments are ignored.
			return PzipWith.invoke(context, children[0], children[1], children[2]);
		}
		@Override
		public final AppTypeRep getType() {
			VarTypeRep tv_257 = new VarTypeRep();
			VarTypeRep tv_258 = new VarTypeRep();
			VarTypeRep tv_259 = new VarTypeRep();
			// The type is a three-argument function taking f of type a and b to c, a list of a and
			// a list of b, and returning a list of c.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {  }), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), tv_257), tv_258), tv_259)), new AppTypeRep(new BaseTypeRep("[]"), tv_257)), new AppTypeRep(new BaseTypeRep("[]"), tv_258)), new AppTypeRep(new BaseTypeRep("[]"), tv_259));
		}
		@Override
		public final String toString() { return "silver:core:zipWith"; }
	}
}
