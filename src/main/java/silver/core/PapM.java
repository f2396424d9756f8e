/*
 * Implements monadic application: given a monad dictionary, a wrapped function f and a wrapped
 * argument x, it binds f, binds x inside that continuation, and returns pure of the function
 * applied to the argument. The two binds are nested NodeFactory lambdas, so x is bound only within
 * the continuation that receives f's unwrapped value. The call itself is held in thunks and runs
 * only when pure's contents are demanded. Factory captures the dictionary so the operation can be
 * passed around as a two-argument function.
 */
package silver.core;

public final class PapM {
	public PapM() {
		super();
	}
	public static Object invoke(final common.OriginContext originCtx     , final silver.core.CMonad monad   , final Object f
    , final Object x
    ) {
common.DecoratedNode context = common.TopNode.singleton;

// A Throwable raised while the result is built is wrapped in a TraceException naming apM. Work
// deferred in thunks and forced after return is outside this try.
try {
// Outer bind on f; its continuation receives f's unwrapped function in fArgs[0].
return ((common.NodeFactory<Object>)common.Util.<common.NodeFactory<Object>>uncheckedCast(monad.getSuper_silver_core_Bind().getMember_bind())).invoke(originCtx	, new Object[]{				f, new common.NodeFactory<Object>() {
				public final Object invoke(final common.OriginContext originCtx
    	, final Object[] fArgs, final Object[] namedNotApplicable) {

				// Inner bind on x; its continuation receives x's unwrapped value in xArgs[0], so
				// both values are in scope for pure.
				return ((common.NodeFactory<Object>)common.Util.<common.NodeFactory<Object>>uncheckedCast(monad.getSuper_silver_core_Bind().getMember_bind())).invoke(originCtx	, new Object[]{						x, new common.NodeFactory<Object>() {
							public final Object invoke(final common.OriginContext originCtx
    	, final Object[] xArgs, final Object[] namedNotApplicable) {

							// pure receives a thunk that calls the unwrapped function with a thunk
							// for the unwrapped argument. For example, if f wraps g and x wraps 3,
							// the result wraps g applied to 3, computed only on demand.
							return ((common.NodeFactory<Object>)common.Util.<common.NodeFactory<Object>>uncheckedCast(monad.getSuper_silver_core_Applicative().getMember_pure())).invoke(originCtx	, new Object[]{								new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory<Object>)common.Util.<common.NodeFactory<Object>>demandIndex(fArgs, 0)).invoke(originCtx	, new Object[]{										new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return common.Util.<Object>demandIndex(xArgs, 0);}}
    		),									}
   , null);}}
    		),							}
   , null);
			}

			public final common.TypeRep getType() {
				final common.TypeRep tv_b2670 = new common.VarTypeRep();
				final common.TypeRep tv_b2672 = new common.VarTypeRep();
				final common.TypeRep tv_b2673 = new common.VarTypeRep();
				return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("b2672")), new common.AppTypeRep(new common.BaseTypeRep("b2670"), new common.BaseTypeRep("b2673")));
			}

			public final String toString() { return "lambda at silver:core:Monad.sv:22:35"; }
		}
	}
, null);
	}

			public final common.TypeRep getType() {
				final common.TypeRep tv_b2670 = new common.VarTypeRep();
				final common.TypeRep tv_b2672 = new common.VarTypeRep();
				final common.TypeRep tv_b2673 = new common.VarTypeRep();
				return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("b2672")), new common.BaseTypeRep("b2673"))), new common.AppTypeRep(new common.BaseTypeRep("b2670"), new common.BaseTypeRep("b2673")));
			}

			public final String toString() { return "lambda at silver:core:Monad.sv:22:10"; }
		}
	}
, null);
} catch (final Throwable t) {throw new common.exceptions.TraceException("Error while evaluating function silver:core:apM", t);
}
}public static final common.NodeFactory<?> getFactory(final silver.core.CMonad monad   ) {
		// Each call returns a new Factory bound to the given dictionary.
		return new Factory(monad   );
	}

	/**
	 * Function value for apM with the monad dictionary fixed: children[0] is f and children[1] is
	 * x.
	 */
	public static final class Factory extends common.NodeFactory<Object> {
		public final silver.core.CMonad d_silver_core_Monad_a0;
		public Factory(final silver.core.CMonad monad   ) {
			super();
			this.d_silver_core_Monad_a0 = monad   ;
		}
		@SuppressWarnings("unchecked")
		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PapM.invoke(originCtx, d_silver_core_Monad_a0, 
				(Object)children[0]
				,
				(Object)children[1]
				 );
		}

		/**
		 * The type is (M (a -> b), M a) -> M b. The variables are fresh per call, and the one M is
		 * shared by both argument types and the result type.
		 */
		@SuppressWarnings("unchecked")
		public final common.AppTypeRep getType() {
			final common.VarTypeRep typeVarM = new common.VarTypeRep();
			final common.VarTypeRep typeVarA = new common.VarTypeRep();
			final common.VarTypeRep typeVarB = new common.VarTypeRep();
			return new common.AppTypeRep(
				new common.AppTypeRep(
					new common.AppTypeRep( //lhs
						new common.FunctionTypeRep(2, new String[0]),
							new common.AppTypeRep(
								typeVarM,
								new common.AppTypeRep(
									new common.AppTypeRep( //lhs
										new common.FunctionTypeRep(1, new String[0]),
											typeVarA
										), //rhs
									typeVarB
								) ) ), //rhs
						new common.AppTypeRep(
							typeVarM,
							typeVarA
						) ), //rhs
					new common.AppTypeRep(
						typeVarM,
						typeVarB
					) );
		}

		public final String toString() { return "silver:core:apM"; }
	}
}
