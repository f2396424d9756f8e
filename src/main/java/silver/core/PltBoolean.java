/*
 * Computes Boolean less-than with false ordered below true, so the result is true only for x false
 * and y true. The Factory exposes this to generic callers.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

public final class PltBoolean {

public static  Boolean  invoke(final OriginContext originCtx, final Object c_x, final Object c_y) {
		final DecoratedNode context = TopNode.singleton;
		try {

			// For example, (false, true) gives true, and (true, true) gives false. Because &&
			// short-circuits, y is never demanded when x is true.
			return ((!(Boolean)Util.demand(c_x)) && (Boolean)Util.demand(c_y));



		} catch (final Throwable t) {

			throw new TraceException("Error while evaluating function silver:core:ltBoolean" , t);

		}

	}
	

	public static final NodeFactory<  Boolean > factory = new PltBoolean.Factory();

/**
 * An implementation of the 'silver:core:ltBoolean' function signature.
 */
public static final class Factory extends NodeFactory<  Boolean > {

	@Override public final  Boolean  invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {

		return PltBoolean.invoke(originCtx, args[0], args[1]);

	}

	@Override
	@SuppressWarnings("unchecked")
	public final AppTypeRep getType() {

		// Two Boolean arguments and a Boolean result.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String [] {} ), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean"));

	}

	@Override
	public final String toString() {

		return "silver:core:ltBoolean";

	}

}


}
