/*
 * Computes stripWhiteSpace as a chain of deferred calls: the input string is exploded with an
 * empty separator, that list is handed to PstripWhiteSpaceHelper, and the helper's result is
 * imploded back into one string with an empty separator. Each inner step sits in a Thunk, so it
 * runs only when the step outside it demands its argument. Factory lets the runtime call the same
 * function with an array of children.
 */
package silver.core;

public final class PstripWhiteSpace {


public static common.StringCatter invoke(final common.OriginContext originCtx, final Object c_s) {
	common.DecoratedNode context = common.TopNode.singleton;
	try {
		// Implode gets the helper call as a Thunk, so the helper and the explode inside it run
		// only when implode forces this argument.
		return Pimplode.invoke(originCtx, new common.StringCatter(""), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				return PstripWhiteSpaceHelper.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return silver.core.Pexplode.invoke(originCtx, new common.StringCatter(""), c_s);
					}
				}));
			}
		}));
	} catch (final Throwable t) {
		// Any failure in the chain, including one raised inside a forced thunk, is rethrown with
		// this function's name so traces show where evaluation failed.
		throw new common.exceptions.TraceException("Error while evaluating function silver:core:stripWhiteSpace", t);
	}
}
public static final common.NodeFactory<common.StringCatter> factory = new Factory();

public static final class Factory extends common.NodeFactory<common.StringCatter> {
public Factory() {}
public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
	// The single argument is the first array entry; named arguments are ignored.
	return PstripWhiteSpace.invoke(originCtx, children[0]);
}
/**
 * Encodes a one-parameter function type applied to String, with String as the result, that is
 * String -> String.
 */
public final common.AppTypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")); }
public final String toString() { return "silver:core:stripWhiteSpace"; }
}

}
