/*
 * Demands the message string and throws a SilverError holding its text, so invoke never returns
 * normally. Because of this, Factory gives the result a fresh type variable and the call can stand
 * in for a value of any type.
 */
package silver.core;

// function error a ::= msg::String  -- stops evaluation with the message
public final class Perror {

	public static Object invoke(final common.OriginContext originCtx, final Object msg) {
		// Unlike the other functions here, the throw is not wrapped in a TraceException, so
		// callers see the SilverError with the message as given.
		throw new common.exceptions.SilverError(((common.StringCatter)common.Util.demand(msg)).toString());
	}

	public static final common.NodeFactory<? extends Object> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Object> {
		public Factory() { }

		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return silver.core.Perror.invoke(originCtx, /* msg */ children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			common.VarTypeRep typeVar = new common.VarTypeRep();
			// A new variable on each getType call keeps separate uses of error from sharing one
			// result type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), typeVar);
		}

		@Override
		public final String toString() {
			return "silver:core:error";
		}
	}

}
