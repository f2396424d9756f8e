/*
 * Implements applyFirst for a given Apply instance, combining two wrapped values a and b and
 * keeping the results that come from a. It maps over a a curried function that returns its first
 * argument and discards the second, then passes the mapped value together with b to the instance's
 * ap member. The map step sits inside a Thunk, so it runs only when ap forces that argument.
 * Factory stores the Apply instance and supplies it on every call.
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
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PapplyFirst {
	
	public static Object invoke(final OriginContext originCtx, final CApply apply, final Object a, final Object b) {
		final DecoratedNode context = TopNode.singleton;
		try {
			// ap receives the delayed mapped value first and b second; with x in a and y in b, map
			// turns x into a function that returns x for any input, and ap applying it to y yields
			// x.
			return ((NodeFactory) Util.uncheckedCast(apply.getMember_ap())).invoke(originCtx, new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
			    // map is reached through the Functor super-instance of the Apply dictionary and
			    // applied to the lambda below and a.
			    return ((NodeFactory) Util.uncheckedCast(apply.getSuper_silver_core_Functor().getMember_map())).invoke(originCtx, new Object[] {new NodeFactory<NodeFactory<? extends Object>>() {

					@Override
					public final NodeFactory<? extends Object> invoke(final OriginContext originCtx, final Object[] args,
						final Object[] namedArgs) {
					    // Each value from a gets its own inner factory capturing args, so the
					    // later result is the value map supplied at this step.
					    return new NodeFactory<Object>() {

						@Override
						public final Object invoke(final OriginContext originCtx, final Object[] innerArgs,
							final Object[] namedArgs) {
						    // keeps the first value and ignores the second
						    return Util.demandIndex(args, 0);
						}

						@Override
						public final TypeRep getType() {
						    final VarTypeRep freshTypeVar_146 = new VarTypeRep();
						    final VarTypeRep freshTypeVar_144 = new VarTypeRep();
						    // A one-argument function from b146 to b144, written with named base
						    // types.
						    return
							new AppTypeRep(
								new AppTypeRep(
									new FunctionTypeRep(1,
										new String[0]
									),
									new BaseTypeRep(
										"b146"
									)
								),
								new BaseTypeRep(
									"b144"
								)
							);
						}

						@Override
						public final String toString() {
						    return "lambda at silver:core:Apply.sv:16:70";
						}
					    };
					}

					@Override
					public final TypeRep getType() {
					    final VarTypeRep freshTypeVar_144 = new VarTypeRep();
					    final VarTypeRep freshTypeVar_146 = new VarTypeRep();
					    // Curried: takes a b144 and returns a function from b146 to b144.
					    return new AppTypeRep(
						    new AppTypeRep(new FunctionTypeRep(1, new String[0]),
							    new BaseTypeRep("b144")),
						    new AppTypeRep
							    (new AppTypeRep
								    (new FunctionTypeRep
									    (1, new String[0]),
									    new BaseTypeRep
									("b146")),
								    new BaseTypeRep
									    ("b144"))
						    );
					}

					@Override
					public final String toString() {
					    return "lambda at silver:core:Apply.sv:16:61";
					}
			    },
	 			a}, null);
			}

		    }),
		      b}, null);
		} catch (final Throwable t) {
		// Failures from ap, map or forcing are rethrown with the function name attached.
		throw new TraceException("Error while evaluating function silver:core:applyFirst", t);
		}
	}
	
	public static final NodeFactory<? extends Object> getFactory(final CApply apply) {
		return new Factory(apply);
	}
	public static final class Factory extends NodeFactory<Object> {
		public final CApply d_silver_core_Apply_a0;
		public Factory(final CApply apply) {
			super();
			this.d_silver_core_Apply_a0 = apply;
		}
		@Override
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// The stored Apply instance goes first, then children[0] as a and children[1] as b.
			return PapplyFirst.invoke(originCtx, this.d_silver_core_Apply_a0,children[0],children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			final VarTypeRep freshTypeVar_148 = new VarTypeRep();
			final VarTypeRep freshTypeVar_144 = new VarTypeRep();
			final VarTypeRep freshTypeVar_146 = new VarTypeRep();
			// Wrapped a, then wrapped b, to wrapped a, with freshTypeVar_148 as the container in
			// all three positions; fresh variables are made on each call.
			return
				new AppTypeRep(
					new AppTypeRep(
						new AppTypeRep(
							new FunctionTypeRep(2,
								new String[0]
							),
							new AppTypeRep(
								freshTypeVar_148,
								freshTypeVar_144
							)
						),
						new AppTypeRep(
							freshTypeVar_148,
							freshTypeVar_146
						)
					),
					new AppTypeRep(
						freshTypeVar_148,
						freshTypeVar_144
					)
				);
		}
		@Override
		public final String toString() {
			return "silver:core:applyFirst";
		}
	}
}
