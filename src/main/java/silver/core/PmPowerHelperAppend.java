/*
 * Combines two MPowerHelper values with a Semigroup's append. When both are mPowerHelper nodes
 * wrapping x and y, the result is a new mPowerHelper wrapping append(x, y). The body is a chain of
 * Thunks, each evaluated at once, that nests a match on yH inside the success branch of a match on
 * xH. Only the append call stays deferred, inside the child of the returned node. If either value
 * is another kind of MPowerHelper, the failure thunks chain back to matchFail1, and Factory binds
 * the Semigroup dictionary so the function can be applied to a two-element argument array.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PmPowerHelperAppend {
	public static NMPowerHelper invoke(final OriginContext originCtx, final CSemigroup semigroup, final Object xH, final Object yH) {
		// This context is passed into each PatternLazy.eval as its context argument.
		final DecoratedNode context = TopNode.singleton;
		try {
			return new Thunk<NMPowerHelper>(new Thunk.Evaluable<NMPowerHelper>() {
				@Override
				public final NMPowerHelper eval() {
					// Defers forcing xH until the outer match evaluates its scrutinee.
					final Thunk<NMPowerHelper> matchExprX = new Thunk<NMPowerHelper>(new Thunk.Evaluable<NMPowerHelper>() {
						@Override
						public final NMPowerHelper eval() {
							return (NMPowerHelper) Util.demand(xH);
						}
					});
					return new Thunk<NMPowerHelper>(new Thunk.Evaluable<NMPowerHelper>() {
						@Override
						public final NMPowerHelper eval() {
							final Thunk<NMPowerHelper> matchExprY = new Thunk<NMPowerHelper>(new Thunk.Evaluable<NMPowerHelper>() {
								@Override
								public final NMPowerHelper eval() {
									return (NMPowerHelper) Util.demand(yH);
								}
							});
							return new Thunk<NMPowerHelper>(new Thunk.Evaluable<NMPowerHelper>() {
								@Override
								public final NMPowerHelper eval() {
									// Every later failure thunk delegates back to this one, so a
									// mismatch at either level produces the same Perror message
									// naming the source location.
									final Thunk<NMPowerHelper> matchFail1 =
										new Thunk<NMPowerHelper>(new Thunk.Evaluable<NMPowerHelper>() {
											@Override
											public final NMPowerHelper eval() {
												return (NMPowerHelper) Util.uncheckedCast(Perror.invoke(originCtx,
													new StringCatter("Error: pattern match failed at silver:core:Monoid.sv:67:2\n")));
											}
										});
									// The outer match is over the forced xH. Only a PmPowerHelper
									// passes the instanceof test, and anything else falls through
									// to matchFail1.
									return new PatternLazy<NMPowerHelper, NMPowerHelper>() {
										@Override
										public final NMPowerHelper eval(final DecoratedNode context, final NMPowerHelper scrutineeIter) {
											final NMPowerHelper scrutineeNode = (NMPowerHelper) scrutineeIter;
											if (scrutineeNode instanceof PmPowerHelper) {
												// The child of x's node is read lazily. Because
												// getChild__G_0 caches, forcing this more than once
												// yields the same value.
												final Thunk<Object> pvX = new Thunk<Object>(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return ((PmPowerHelper) scrutineeNode).getChild__G_0();
													}
												});
												return new Thunk<NMPowerHelper>(new Thunk.Evaluable<NMPowerHelper>() {
													@Override
													public final NMPowerHelper eval() {
														// Each failure level forwards to the one before it,
														// so matchFail3 reaches matchFail2 and then
														// matchFail1.
														final Thunk<NMPowerHelper> matchFail2 =
															new Thunk<NMPowerHelper>(new Thunk.Evaluable<NMPowerHelper>() {
																@Override
																public final NMPowerHelper eval() {
																	return (NMPowerHelper) matchFail1.eval();
																}
															});
														return new Thunk<NMPowerHelper>(new Thunk.Evaluable<NMPowerHelper>() {
															@Override
															public final NMPowerHelper eval() {
																final Thunk<NMPowerHelper> matchFail3 =
																	new Thunk<NMPowerHelper>(new Thunk.Evaluable<NMPowerHelper>() {
																		@Override
																		public final NMPowerHelper eval() {
																			return (NMPowerHelper) matchFail2.eval();
																		}
																	});
																// This inner match on the forced yH runs only after
																// x has matched.
																return new PatternLazy<NMPowerHelper, NMPowerHelper>() {
																	@Override
																	public final NMPowerHelper eval(
																		final DecoratedNode context,
																		final NMPowerHelper scrutineeIter
																	) {
																		final NMPowerHelper scrutineeNode = (NMPowerHelper) scrutineeIter;
																		if (scrutineeNode instanceof PmPowerHelper) {
																			final Thunk<Object> pvY = new Thunk<Object>(new Thunk.Evaluable<Object>() {
																				@Override
																				public final Object eval() {
																					return ((PmPowerHelper) scrutineeNode).getChild__G_0();
																				}
																			});
																			return new Thunk<NMPowerHelper>(new Thunk.Evaluable<NMPowerHelper>() {
																				@Override
																				public final NMPowerHelper eval() {
																					final Thunk<NMPowerHelper> matchFail4 =
																						new Thunk<NMPowerHelper>(new Thunk.Evaluable<NMPowerHelper>() {
																							@Override
																							public final NMPowerHelper eval() {
																								return (NMPowerHelper) matchFail3.eval();
																							}
																						});
																					return new Thunk<NMPowerHelper>(new Thunk.Evaluable<NMPowerHelper>() {
																						@Override
																						public final NMPowerHelper eval() {
																							// The bindings y and x just alias pvY and pvX, so
																							// neither child is forced while the result is being
																							// built.
																							final Thunk<Object> y = new Thunk<Object>(new Thunk.Evaluable<Object>() {
																								@Override
																								public final Object eval() {
																									return pvY.eval();
																								}
																							});
																							return new Thunk<NMPowerHelper>(new Thunk.Evaluable<NMPowerHelper>() {
																								@Override
																								public final NMPowerHelper eval() {
																									final Thunk<Object> x = new Thunk<Object>(new Thunk.Evaluable<Object>() {
																										@Override
																										public final Object eval() {
																											return pvX.eval();
																										}
																									});
																									// The result is built as a non-unique node whose
																									// child thunk looks up the semigroup's append and
																									// applies it to x and then y, keeping the left
																									// operand first. For example, mPowerHelper(a) and
																									// mPowerHelper(b) give mPowerHelper(append(a, b)),
																									// with append running only when that child is
																									// demanded.
																									return new PmPowerHelper(
																										false,
																										new Thunk(new Thunk.Evaluable<Object>() {
																											@Override
																											public final Object eval() {
																												return ((NodeFactory) Util.uncheckedCast(semigroup.getMember_append()))
																													.invoke(originCtx, new Object [] { x, y }, null);
																											}
																										})
																									);
																								}
																							}).eval();
																						}
																					}).eval();
																				}
																			}).eval();
																		}
																		// Reached when y is not a PmPowerHelper; the failure
																		// passes through matchFail3 and matchFail2 to
																		// matchFail1.
																		return (NMPowerHelper) matchFail3.eval();
																	}
																}.eval(context, (NMPowerHelper) matchExprY.eval());
															}
														}).eval();
													}
												}).eval();
											}
											// Reached when x is not a PmPowerHelper.
											return (NMPowerHelper) matchFail1.eval();
										}
									}.eval(context, (NMPowerHelper) matchExprX.eval());
								}
							}).eval();
						}
					}).eval();
				}
			}).eval();
		} catch (final Throwable t) {
			// Any Throwable raised while matching, including the pattern-match error, is rethrown
			// with the function named.
			throw new TraceException("Error while evaluating function silver:core:mPowerHelperAppend", t);
		}
	}

	/**
	 * Each call creates a new Factory bound to the given semigroup dictionary.
	 */
	public static final NodeFactory<NMPowerHelper> getFactory(final CSemigroup semigroup) {
		return new Factory(semigroup);
	}

	public static final class Factory extends NodeFactory<NMPowerHelper> {
		public Factory(final CSemigroup semigroup) {
			this.d_silver_core_Semigroup_a0 = semigroup;
		}
		
		public final CSemigroup d_silver_core_Semigroup_a0;
		
		@Override
		public final NMPowerHelper invoke(final OriginContext originCtx, final Object [] children, final Object [] namedNotApplicable) {
			// children[0] and children[1] become xH and yH in that order; named arguments are not
			// read.
			return PmPowerHelperAppend.invoke(originCtx, d_silver_core_Semigroup_a0, children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// A two-argument function from MPowerHelper<m> and MPowerHelper<m> to MPowerHelper<m>,
			// with one variable m shared by all three.
			final VarTypeRep m = new VarTypeRep();
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(new FunctionTypeRep(2, new String[] {  }),
						new AppTypeRep(new BaseTypeRep("silver:core:MPowerHelper"), m)),
					new AppTypeRep(new BaseTypeRep("silver:core:MPowerHelper"), m)
				),
				new AppTypeRep(new BaseTypeRep("silver:core:MPowerHelper"), m)
			);
		}

		@Override
		public final String toString() {
			return "silver:core:mPowerHelperAppend";
		}
	}

}
