/*
 * Finds the first pair in a list whose first component matches a key under a caller-supplied
 * equality function, and returns that pair's second component in Just, or Nothing if no pair
 * matches. The static invoke recurses down the list. The Factory supplies the same function to
 * generic callers through an argument array and reports its polymorphic type.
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

public final class PlookupBy {

public static  NMaybe  invoke(final OriginContext originCtx, final Object c_eqf, final Object c_elem, final Object c_lst) {
		final DecoratedNode context = TopNode.singleton;
		try {

			// The key is passed to eqf first and the head's fst second. Both the head's snd and
			// the list tail are wrapped in thunks, so neither is evaluated until it is demanded.
			// For example, with integer equality, key 2 and [(1,"a"),(2,"b")], the first call
			// compares 2 with 1, gets false, and recurses on the tail; the second call compares 2
			// with 2 and returns Just holding a thunk for "b". Each element that does not match
			// adds one Java stack frame.
			return (Pnull.invoke(originCtx, c_lst).booleanValue() ? Pnothing.singleton : ((((Boolean)((((NodeFactory<Boolean>)Util.demand(c_eqf))).invoke(originCtx, new Object[] {c_elem, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((((silver.core.Afst)Util.uncheckedCast(Phead.invoke(originCtx, c_lst)))).getAnno_silver_core_fst()); } })}, null)) .booleanValue()) ? (new Pjust(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((((silver.core.Asnd)Util.uncheckedCast(Phead.invoke(originCtx, c_lst)))).getAnno_silver_core_snd()); } }))) : (invoke(originCtx, c_eqf, c_elem, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Util.<Object>uncheckedCast(Ptail.invoke(originCtx, c_lst)); } }))))));



		} catch (final Throwable t) {

			// Each recursive level has its own try, so a failure deep in the list is wrapped once
			// for every level it passes through.
			throw new TraceException("Error while evaluating function silver:core:lookupBy" , t);

		}

	}
	

	public static final NodeFactory<  NMaybe > factory = new PlookupBy.Factory();

/**
 * An implementation of the 'silver:core:lookupBy' function signature.
 */
public static final class Factory extends NodeFactory<  NMaybe > {

	@Override public final  NMaybe  invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {

		// Arguments are positional: the equality function, the key, then the list. Named arguments
		// are ignored.
		return PlookupBy.invoke(originCtx, args[0], args[1], args[2]);

	}

	@Override
	@SuppressWarnings("unchecked")
	public final AppTypeRep getType() {

		// Key and value type variables, shared across the whole signature
		final VarTypeRep keyType = new VarTypeRep();
		final VarTypeRep valueType = new VarTypeRep();

		// Reads as (k, k -> Boolean, k, [Pair<k, v>]) -> Maybe<v>. Passing the same keyType
		// instance everywhere ties the key in the equality function, the lookup key and the pair
		// keys to a single type.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String [] {} ), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String [] {} ), keyType), keyType), new BaseTypeRep("Boolean"))), keyType), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), keyType), valueType))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), valueType));

	}

	@Override
	public final String toString() {

		return "silver:core:lookupBy";

	}

}


}
