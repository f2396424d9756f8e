/*
 * Like the dump variant, but the caller supplies the text. invoke hands val to unsafeTrace with a
 * thunk that, when forced, builds a printT action over str using the IO token from unsafeIO. str
 * is passed to printT as given, with no genericShow rendering.
 */
package silver.core;

public final class PunsafeTracePrint {

	public static Object invoke(final common.OriginContext originCtx, final Object val, final Object str) {
		final common.DecoratedNode context = common.TopNode.singleton;
		try {
			return silver.core.PunsafeTrace.invoke(originCtx, val, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Only printT and unsafeIO are deferred here; str itself is captured
						// directly from the parameter.
						return silver.core.PprintT.invoke(originCtx, str,
								new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return silver.core.PunsafeIO.invoke(originCtx);
									}
								}));
					}
				}));
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:unsafeTracePrint", t);
		}
	}

	public static final common.NodeFactory<? extends Object> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Object> {
		public Factory() { }

		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the traced value and children[1] the String, in the same order as
			// invoke's parameters.
			return silver.core.PunsafeTracePrint.invoke(originCtx, /* val */ children[0], /* str */ children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			common.VarTypeRep typeVar = new common.VarTypeRep();
			// Type a -> String -> a: a two-parameter function type applied first to the type
			// variable, then to String, with that same variable as the result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), typeVar), new common.BaseTypeRep("String")), typeVar);
		}

		@Override
		public final String toString() {
			return "silver:core:unsafeTracePrint";
		}
	}

}
