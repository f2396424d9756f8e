/*
 * Filters a list with a predicate whose Boolean result is wrapped in an applicative, and combines
 * the per-element decisions through the applicative's own pure, map and ap members. invoke matches
 * the list: an empty list yields pure of the empty list. A non-empty list maps a two-step lambda
 * over p applied to the head, then uses ap to apply the result to the recursive filtering of the
 * tail. The applicative instance is passed explicitly to invoke and is captured by each Factory,
 * so one Factory serves a single instance.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

/**
 * function filterM
 * 
 * filters a list with a predicate whose result lives in an applicative
 * 
 * @return the elements that satisfy p, inside the applicative
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PfilterM
{
	// Each thunk in the nested chain below is evaluated right after it is created, so the match on
	// lst happens during this call. What stays deferred are the head, the tail and the recursive
	// call, which are forced only when p, map or ap demand them.
	public static Object invoke(final OriginContext originCtx, final CApplicative monad, final Object p, final Object lst) {
		final DecoratedNode context = TopNode.singleton;
		try {
			return new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						final Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
							public final ConsCell eval() {
								return (ConsCell)(Util.demand(lst));
							}
						});
						return new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// Shared failure value: it calls Perror with the recorded source
								// position.
								final Thunk<Object> matchFail = new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return ((Object)(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core:List.sv:189:2\n"))));
									}
								});
								return new PatternLazy<ConsCell, Object>() {
									public final Object eval(final DecoratedNode context, final ConsCell scrutineeIter) {
										final ConsCell scrutinee = scrutineeIter;
										// A non-empty cell binds its head and tail lazily and
										// returns from this branch, so the nil test below is
										// reached only for an empty list.
										if(!scrutineeIter.nil()) {
											final Thunk<Object> scrutineeHead = new Thunk<Object>(new Thunk.Evaluable<Object>() {
												public final Object eval() {
													return ((Object)(scrutinee.head()));
												}
											});
											final Thunk<ConsCell> scrutineeTail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
												public final ConsCell eval() {
													return scrutinee.tail();
												}
											});
											return new Thunk<Object>(new Thunk.Evaluable<Object>() {
												public final Object eval() {
													final Thunk<Object> innerMatchFail = new Thunk<Object>(new Thunk.Evaluable<Object>() {
														public final Object eval() {
															return ((Object)(matchFail.eval()));
														}
													});
													return new Thunk<Object>(new Thunk.Evaluable<Object>() {
														public final Object eval() {
															new Thunk<Object>(new Thunk.Evaluable<Object>() {
																public final Object eval() {
																	return ((Object)(innerMatchFail.eval()));
																}
															});
															return new Thunk<Object>(new Thunk.Evaluable<Object>() {
																public final Object eval() {
																	final Thunk<ConsCell> rest = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																		public final ConsCell eval() {
																			return (ConsCell)(scrutineeTail.eval());
																		}
																	});
																	return new Thunk<Object>(new Thunk.Evaluable<Object>() {
																		public final Object eval() {
																			final Thunk<Object> headVar = new Thunk<Object>(new Thunk.Evaluable<Object>() {
																				public final Object eval() {
																					return ((Object)(scrutineeHead.eval()));
																				}
																			});
																			// The result is ap(map(lambda, p(head)),
																			// filterM(rest)) in the supplied instance. map turns
																			// the applicative Boolean into an applicative
																			// function on lists, and ap feeds that function the
																			// applicative filtered tail.
																			return ((NodeFactory)(Util.uncheckedCast(monad.getSuper_silver_core_Apply().getMember_ap()))).invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return ((Object)(((NodeFactory)(Util.uncheckedCast(monad.getSuper_silver_core_Apply().getSuper_silver_core_Functor().getMember_map()))).invoke(originCtx, new Object[]{new NodeFactory<NodeFactory<ConsCell>>() {
																							// Curried two-argument lambda: the outer factory
																							// receives the Boolean from p's result in prevArgs,
																							// and the inner one receives the already filtered
																							// tail in args.
																							public final NodeFactory<ConsCell> invoke(final OriginContext originCtx, final Object[] prevArgs, final Object[] namedNotApplicable) {
																								return new NodeFactory<ConsCell>() {
																									public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
																										// A true decision prepends the original head to the
																										// filtered tail, and false returns the tail
																										// unchanged. For example, take the list [x, y] with
																										// p(x) giving pure(true) and p(y) giving
																										// pure(false), in an instance where map and ap
																										// simply apply functions inside pure. The tail then
																										// filters to pure of the empty list, and the outer
																										// ap yields pure of [x].
																										if(((Boolean)(Util.demandIndex(prevArgs, 0))).booleanValue()) {
																											return new ConsCell(headVar, new Thunk<Object>(new Thunk.Evaluable<Object>() {
																													public final Object eval() {
																														return ((Object)(Util.demandIndex(args, 0)));
																													}
																												}));
																										}
																										else {
																											return (ConsCell)(Util.demandIndex(args, 0));
																										}
																									}
																									public final TypeRep getType() {
																										new VarTypeRep();
																										return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("b1677"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("b1677")));
																									}
																									public final String toString() {
																										return "lambda at silver:core:List.sv:189:2";
																									}
																								};
																							}
																							public final TypeRep getType() {
																								new VarTypeRep();
																								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Boolean")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("b1677"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("b1677"))));
																							}
																							public final String toString() {
																								return "lambda at silver:core:List.sv:189:2";
																							}
																						}, new Thunk<>(new Thunk.Evaluable<Object>() {
																								public final Object eval() {
																									// p receives the same head thunk that the lambda
																									// conses into the result.
																									return ((Object)(((NodeFactory)(Util.demand(p))).invoke(originCtx, new Object[]{headVar}, null)));
																								}
																							})}, null)));
																					}
																				}), new Thunk<>(new Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						// The recursive call on the tail is wrapped in a
																						// thunk, so whether and when it runs depends on how
																						// the instance's ap demands its second argument.
																						return ((Object)(PfilterM.invoke(originCtx, monad, p, rest)));
																					}
																				})}, null);
																		}
																	}).eval();
																}
															}).eval();
														}
													}).eval();
												}
											}).eval();
										}
										if(scrutinee.nil()) {
											// Base case: the empty list filters to pure of nil in
											// the supplied applicative.
											return ((Object)(((NodeFactory)(Util.uncheckedCast(monad.getMember_pure()))).invoke(originCtx, new Object[]{ConsCell.nil}, null)));
										}
										return matchFail.eval();
									}
								}.eval(context, (ConsCell)matchExpr.eval());
							}
						}).eval();
					}
				}).eval();
		}
		catch(Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:filterM", t);
		}
	}

	// Builds a NodeFactory bound to the given applicative instance, which Factory.invoke passes on
	// each call.
	public static final NodeFactory<? extends Object> getFactory(final CApplicative suppliedCtx0) {
		return new Factory(suppliedCtx0);
	}

	public static final class Factory extends NodeFactory<Object> {
		public final CApplicative d_silver_core_Applicative_a0;
		public Factory(final CApplicative suppliedCtx0) {
			this.d_silver_core_Applicative_a0 = suppliedCtx0;
		}
		/**
		 * args[0] is the predicate and args[1] the list; the named-argument array is not read.
		 */
		public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
			return PfilterM.invoke(originCtx, d_silver_core_Applicative_a0, args[0], args[1]);
		}
		public final AppTypeRep getType() {
			VarTypeRep a = new VarTypeRep();
			VarTypeRep f = new VarTypeRep();
			// The type is (a -> f Boolean) -> [a] -> f [a], with a and f fresh type variables
			// shared across the argument and result positions.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(f, new BaseTypeRep("Boolean")))), new AppTypeRep(new BaseTypeRep("[]"), a)), new AppTypeRep(f, new AppTypeRep(new BaseTypeRep("[]"), a)));
		}
		public final String toString() {
			return "silver:core:filterM";
		}
	}
}
