/*
 * Lifts a one-argument function through the CApplicative dictionary: invoke computes ap(pure(f),
 * x). The ap member comes from the dictionary's Apply superclass and pure from the dictionary
 * itself. pure is held in a Thunk so it runs only when ap forces it. Factory keeps the dictionary
 * for generic NodeFactory calls.
 */
package silver.core;

import common.AppTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PliftA1 {

public static Object invoke(final OriginContext originCtx, final CApplicative applicative, final Object f, final Object x) {
	final DecoratedNode context = TopNode.singleton;
	try {
	return Util.<NodeFactory<?>>uncheckedCast(applicative.getSuper_silver_core_Apply().getMember_ap()).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
			// f is handed to pure as given, without forcing it here.
			return Util.<NodeFactory<?>>uncheckedCast(applicative.getMember_pure()).invoke(originCtx, new Object[] { f }, null);
		}
	}), x }, null);
	} catch(Throwable t) {
		throw new TraceException("Error while evaluating function silver:core:liftA1", t);
	}
}		public static final NodeFactory<? extends Object> getFactory(final CApplicative applicative) {
	return new Factory(applicative);
}
public static final class Factory extends NodeFactory<Object> {
	public final CApplicative d_silver_core_Applicative_a0;
	public Factory(final CApplicative applicative) {
		this.d_silver_core_Applicative_a0 = applicative;
	}
	public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Children are read by position: 0 is f and 1 is x. An array shorter than two throws here.
		return PliftA1.invoke(originCtx, d_silver_core_Applicative_a0, children[0], children[1]);
	}

	public final AppTypeRep getType() {
		VarTypeRep tyVarA = new VarTypeRep();
		VarTypeRep tyVarB = new VarTypeRep();
		VarTypeRep tyVarC = new VarTypeRep();
		// Builds (a -> b, c a) -> c b: FunctionTypeRep(1) applied to a and b is the lifted
		// function, and FunctionTypeRep(2) takes it and c a, with result c b.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), tyVarA), tyVarB)), new AppTypeRep(tyVarC, tyVarA)), new AppTypeRep(tyVarC, tyVarB));
	}

	public final String toString() {
		return "silver:core:liftA1";
	}

}
}
