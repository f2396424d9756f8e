/*
 * Lifts a four-argument function over a structure supplied by the CApply dictionary: invoke
 * computes ap(ap(ap(map(Pcurry4.invoke(f), x), y), z), p). The map member comes from the
 * dictionary's Functor superclass, and three ap calls from the dictionary itself apply the partial
 * result to each later argument. Every inner call is held in a Thunk, so evaluation starts at the
 * outer ap and reaches map only on demand. Factory stores the dictionary for generic calls.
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

public final class Plift4 {

public static Object invoke(final OriginContext originCtx, final CApply apply, final Object f, final Object x, final Object y, final Object z, final Object p) {
	final DecoratedNode context = TopNode.singleton;
	try {
	// Outermost step: ap applies the result of the three inner steps to p. Because that result is
	// a thunk, demand flows inward one level at a time.
	return Util.<NodeFactory<?>>uncheckedCast(apply.getMember_ap()).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
			return Util.<NodeFactory<?>>uncheckedCast(apply.getMember_ap()).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return Util.<NodeFactory<?>>uncheckedCast(apply.getMember_ap()).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// Innermost step: map applies the function from Pcurry4 to x. Each ap
							// above then feeds in one more argument, in the order y, z, p.
							return Util.<NodeFactory<?>>uncheckedCast(apply.getSuper_silver_core_Functor().getMember_map()).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return Pcurry4.invoke(originCtx, f);
								}
							}), x }, null);
						}
					}), y }, null);
				}
			}), z }, null);
		}
	}), p }, null);
	} catch(Throwable t) {
		// Only errors raised during this call are wrapped with the lift4 name; a thunk forced
		// later by a caller fails outside this handler.
		throw new TraceException("Error while evaluating function silver:core:lift4", t);
	}
}		public static final NodeFactory<? extends Object> getFactory(final CApply apply) {
	return new Factory(apply);
}
public static final class Factory extends NodeFactory<Object> {
	public final CApply d_silver_core_Apply_a0;
	public Factory(final CApply apply) {
		this.d_silver_core_Apply_a0 = apply;
	}
	public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Children are read by position: 0 is f and 1 to 4 are x, y, z and p. Annotations are
		// ignored, and an array shorter than five throws here.
		return Plift4.invoke(originCtx, d_silver_core_Apply_a0, children[0], children[1], children[2], children[3], children[4]);
	}

	public final AppTypeRep getType() {
		VarTypeRep tyVarA = new VarTypeRep();
		VarTypeRep tyVarB = new VarTypeRep();
		VarTypeRep tyVarC = new VarTypeRep();
		VarTypeRep tyVarD = new VarTypeRep();
		VarTypeRep tyVarE = new VarTypeRep();
		VarTypeRep tyVarF = new VarTypeRep();
		// Builds ((a, b, c, d) -> e, f a, f b, f c, f d) -> f e: FunctionTypeRep(4) describes the
		// lifted function, and FunctionTypeRep(5) takes that function plus four f-wrapped
		// arguments, with result f e.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[0]), new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), tyVarA), tyVarB), tyVarC), tyVarD), tyVarE)), new AppTypeRep(tyVarF, tyVarA)), new AppTypeRep(tyVarF, tyVarB)), new AppTypeRep(tyVarF, tyVarC)), new AppTypeRep(tyVarF, tyVarD)), new AppTypeRep(tyVarF, tyVarE));
	}

	public final String toString() {
		return "silver:core:lift4";
	}

}
}
