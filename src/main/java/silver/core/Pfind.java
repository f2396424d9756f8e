/*
 * Searches a list for the first element that satisfies a predicate, and returns Nothing when the
 * list runs out. invoke checks the head and either wraps it in a Just or recurses on the tail.
 * Factory exposes invoke as a two-argument NodeFactory with its type and name.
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

/**
 * function find
 * 
 * returns the first element of a list satisfying the predicate or Nothing if all of them fail
 * 
 * @return A Maybe containing the first element that satisfies the predicate
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class Pfind {
	// The search stops at the first match. For an evenness test on [1, 3, 4, 6], 1 and 3 fail, 4
	// gives a Just holding a thunk of the head, and 6 is never tested. An empty list, or one where
	// every element fails, yields the shared Pnothing.singleton.
	static public NMaybe invoke(final OriginContext originCtx, final Object f, final Object list) {
		final DecoratedNode context = TopNode.singleton;
		try {
			return (((Boolean)(silver.core.Pnull.invoke(originCtx, list))).booleanValue() ? silver.core.Pnothing.singleton : ((((Boolean)(((NodeFactory)(Util.demand(f))).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return ((Object)(silver.core.Phead.invoke(originCtx, list)));
							}
						})}, null))).booleanValue() ? new Pjust(false, new Thunk(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return ((Object)(silver.core.Phead.invoke(originCtx, list)));
						}
					})) : ((NMaybe)(invoke(originCtx, f, new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return ((Object)(silver.core.Ptail.invoke(originCtx, list)));
								}
							})))))));
		}
		catch(Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:find", t);
		}
	}

	public static final NodeFactory<NMaybe> factory = new Factory();

	public static final class Factory extends NodeFactory<NMaybe> {
		public final NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
			return Pfind.invoke(originCtx, args[0], args[1]);
		}
		public final AppTypeRep getType() {
			VarTypeRep a = new VarTypeRep();
			// The type is (a -> Boolean) -> [a] -> Maybe a, with one type variable shared by every
			// position.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new BaseTypeRep("Boolean"))), new AppTypeRep(new BaseTypeRep("[]"), a)), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), a));
		}
		public final String toString() {
			return "silver:core:find";
		}
	}
}
