/*
 * Wraps a value for debug tracing. invoke hands val to unsafeTrace together with a thunk. When
 * that thunk is forced, it builds a printlnT action over the genericShow rendering of val, using
 * the IO token from unsafeIO. Factory exposes the same function to callers that hold their
 * arguments as an array.
 */
package silver.core;

public final class PunsafeTraceDump {

	public static Object invoke(final common.OriginContext originCtx, final Object val) {
		final common.DecoratedNode context = common.TopNode.singleton;
		try {
			// Neither genericShow nor unsafeIO is called here. Both sit inside nested thunks and
			// run only if the outer thunk is evaluated.
			return silver.core.PunsafeTrace.invoke(originCtx, val, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return silver.core.PprintlnT.invoke(originCtx,
								new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return silver.core.PgenericShow.invoke(originCtx, val);
									}
								}),
								new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return silver.core.PunsafeIO.invoke(originCtx);
									}
								}));
					}
				}));
		} catch (Throwable t) {
			// Any Throwable from the body is rethrown as a TraceException that names this function
			// and keeps the original as its cause.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:unsafeTraceDump", t);
		}
	}

	public static final common.NodeFactory<? extends Object> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Object> {
		public Factory() { }

		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// The single array element is the traced value.
			return silver.core.PunsafeTraceDump.invoke(originCtx, /* val */ children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			common.VarTypeRep typeVar = new common.VarTypeRep();
			// Builds the type a -> a: a one-parameter function type applied to the same type
			// variable for the argument and the result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), typeVar), typeVar);
		}

		@Override
		public final String toString() {
			return "silver:core:unsafeTraceDump";
		}
	}

}
