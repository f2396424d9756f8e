/*
 * Lifts a five-argument function over a structure supplied by the CApply dictionary: invoke
 * computes ap(ap(ap(ap(map(Pcurry5.invoke(f), x), y), z), p), q). The map member comes from the
 * dictionary's Functor superclass, and four ap calls from the dictionary itself each apply the
 * partial result to one more argument. Each level is wrapped in a Thunk, so the work runs from the
 * outer ap inward only as each argument is forced. Factory holds the dictionary so NodeFactory
 * callers can pass the arguments as an array, and getType gives the signature.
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

public final class Plift5 {

public static Object invoke(final OriginContext originCtx, final CApply apply, final Object f, final Object x, final Object y, final Object z, final Object p, final Object q) {
	final DecoratedNode context = TopNode.singleton;
	try {
	// Outermost ap applies the accumulated partial result to q, the last argument. Reading inward,
	// the arguments are consumed in the order x, y, z, p, q.
	return Util.<NodeFactory<?>>uncheckedCast(apply.getMember_ap()).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
			return Util.<NodeFactory<?>>uncheckedCast(apply.getMember_ap()).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return Util.<NodeFactory<?>>uncheckedCast(apply.getMember_ap()).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return Util.<NodeFactory<?>>uncheckedCast(apply.getMember_ap()).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									// map over x with the function from Pcurry5 starts the chain.
									// Every argument after x is then supplied by one ap level
									// above this call.
									return Util.<NodeFactory<?>>uncheckedCast(apply.getSuper_silver_core_Functor().getMember_map()).invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return Pcurry5.invoke(originCtx, f);
										}
									}), x }, null);
								}
							}), y }, null);
						}
					}), z }, null);
				}
			}), p }, null);
		}
	}), q }, null);
	} catch(Throwable t) {
		// Failures raised while this call runs are rethrown with the lift5 name attached; a thunk
		// forced later fails outside this handler.
		throw new TraceException("Error while evaluating function silver:core:lift5", t);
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
		// Children are read by position: 0 is f and 1 to 5 are x, y, z, p and q. An array shorter
		// than six throws here, before the try.
		return Plift5.invoke(originCtx, d_silver_core_Apply_a0, children[0], children[1], children[2], children[3], children[4], children[5]);
	}

	public final AppTypeRep getType() {
		VarTypeRep tyVarA = new VarTypeRep();
		VarTypeRep tyVarB = new VarTypeRep();
		VarTypeRep tyVarC = new VarTypeRep();
		VarTypeRep tyVarD = new VarTypeRep();
		VarTypeRep tyVarE = new VarTypeRep();
		VarTypeRep tyVarF = new VarTypeRep();
		VarTypeRep tyVarG = new VarTypeRep();
		// Builds ((a, b, c, d, e) -> f, g a, g b, g c, g d, g e) -> g f: FunctionTypeRep(5) is the
		// lifted function's type, and FunctionTypeRep(6) takes it plus five g-wrapped arguments,
		// with result g f. New variables are made on each call.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[0]), new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[0]), tyVarA), tyVarB), tyVarC), tyVarD), tyVarE), tyVarF)), new AppTypeRep(tyVarG, tyVarA)), new AppTypeRep(tyVarG, tyVarB)), new AppTypeRep(tyVarG, tyVarC)), new AppTypeRep(tyVarG, tyVarD)), new AppTypeRep(tyVarG, tyVarE)), new AppTypeRep(tyVarG, tyVarF));
	}

	public final String toString() {
		return "silver:core:lift5";
	}

}
}
