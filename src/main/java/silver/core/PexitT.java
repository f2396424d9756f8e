/*
 * Exposes the IOToken's exit operation as a function value. invoke demands the token and the
 * Integer status, then calls exit on the token and returns whatever IOToken exit gives back.
 * Factory adapts the two-element argument array and reports the type Integer, IOToken to IOToken.
 */
package silver.core;

// function exitT IOToken ::= val::Integer i::IOToken  -- ends the program with status val
public final class PexitT {

	public static common.IOToken invoke(final common.OriginContext originCtx, final Object val, final Object i) {
		try {
			// The token is demanded first and then the status, which must be an Integer. Any
			// Throwable is rethrown wrapped in a TraceException naming the function.
			return ((common.IOToken)common.Util.demand(i)).exit((Integer)common.Util.demand(val));
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:exitT", t);
		}
	}

	public static final common.NodeFactory<common.IOToken> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.IOToken> {
		public Factory() { }

		@Override
		public final common.IOToken invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return silver.core.PexitT.invoke(originCtx, /* val */ children[0], /* i */ children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("silver:core:IOToken")), new common.BaseTypeRep("silver:core:IOToken"));
		}

		@Override
		public final String toString() {
			return "silver:core:exitT";
		}
	}

}
