/*
 * Adapts unsafeTrace for the runtime: the static invoke forces both lazy arguments, and the nested
 * Factory passes a positional children array into it and reports its type.
 */
package silver.core;

// function unsafeTrace a ::= val::a act::IOToken  -- runs the IO that produced act, then gives val
public final class PunsafeTrace {

	/**
	 * Demanding act before val runs its effects first; a failure in either is rethrown as a
	 * TraceException naming the function.
	 */
	public static Object invoke(final common.OriginContext originCtx, final Object val, final Object act) {
		try {
			common.Util.demand(act);
			return common.Util.demand(val);
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:unsafeTrace", t);
		}
	}

	public static final common.NodeFactory<? extends Object> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Object> {
		public Factory() { }

		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return silver.core.PunsafeTrace.invoke(originCtx, /* val */ children[0], /* act */ children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			common.VarTypeRep typeVar = new common.VarTypeRep();
			// Reusing one typeVar for val and the result gives them the same type, so an Integer
			// val yields an Integer.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), typeVar), new common.BaseTypeRep("silver:core:IOToken")), typeVar);
		}

		@Override
		public final String toString() {
			return "silver:core:unsafeTrace";
		}
	}

}
