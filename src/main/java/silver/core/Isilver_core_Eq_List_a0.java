/*
 * Compares two lists for equality and inequality by walking them in step. Each pair of heads goes
 * to the element-type dictionary held in the instance, and each pair of tails goes to the eq or
 * neq member obtained from currentInstance(). Each member returns a new NodeFactory whose invoke
 * builds a chain of deferred Thunks: the left list is matched first, and the right list is forced
 * only inside the branch that needs it. Shape mismatches fall through a ladder of fallback thunks
 * that ends in fallbackOuter, which gives false for eq and true for neq. The two members mirror
 * each other, with && and true/false swapped for || and false/true, and they report the same type.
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

// Eq instance for lists: compares element-wise using the element type's Eq instance.
public class Isilver_core_Eq_List_a0 implements CEq {
	/**
	 * Root node passed as the DecoratedNode argument to every PatternLazy.eval below; the pattern
	 * bodies shown here do not read it.
	 */
	final static DecoratedNode context = TopNode.singleton;
	/**
	 * Element-type Eq dictionary; only head comparisons use it, so comparing two empty lists never
	 * touches it.
	 */
	public final CEq d_silver_core_Eq_a0;
	
	/**
	 * No null check here: a null dictionary shows up only as a NullPointerException once a pair of
	 * heads is compared, while eq on [] and [] still returns true.
	 */
	public Isilver_core_Eq_List_a0(CEq d_silver_core_Eq_a0) {
		this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
	}
	/**
	 * Each call returns a new factory object; invoke expects args[0] and args[1] to be the two
	 * lists and does not read the third, named-argument array.
	 */
	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotReallyUsedHereNamedNotationIsUsedInterproceduallyOnly) {
				return new Thunk.Evaluable<Boolean>() {
					public final Boolean eval() {
						// Deferred read of the left list. It is forced only when the outer
						// PatternLazy is handed leftMatch.eval(), and a non-ConsCell argument
						// fails the cast with ClassCastException at that point.
						final Thunk<ConsCell> leftMatch = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
							public final ConsCell eval() {
								return (ConsCell) Util.demandIndex(args, 0);
							}
						});
						return new Thunk.Evaluable<Boolean>() {
							public final Boolean eval() {
								// The right list stays unforced until the left list's shape is
								// known; both the cons branch and the nil branch force it only
								// inside their own nested match.
								final Thunk<ConsCell> rightMatch = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
									public final ConsCell eval() {
										return (ConsCell) Util.demandIndex(args, 1);
									}
								});
								return new Thunk.Evaluable<Boolean>() {
									public final Boolean eval() {
										// Terminal fallback for mismatched shapes: every failure
										// path (fallbackA through fallbackE) ends here, and the
										// value returned is false, so [1] vs [] or [] vs [1]
										// compares unequal.
										final Thunk<Boolean> fallbackOuter = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												return new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														final Thunk<Boolean> fallbackInner = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																return Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core:List.sv:5:4\n")));
															}
														});
														return new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		return fallbackInner.eval();
																	}
																});
																return false;
															}
														}.eval();
													}
												}.eval();
											}
										});
										// Outer match on the left list: the cons case binds head
										// and tail lazily and then matches the right list, while
										// the nil case only checks the right list for nil.
										return new PatternLazy<ConsCell, Boolean>() { public final Boolean eval(final DecoratedNode context, final ConsCell scrutineeIter) {
											final ConsCell scrutinee = scrutineeIter;
											if (!scrutineeIter.nil()) {
												// head() and tail() are wrapped in thunks, so a
												// cell's head is taken only if the element
												// comparison is actually reached.
												final Thunk<Object> leftHeadPv = new Thunk<Object>(new Thunk.Evaluable<Object>() {
													public final Object eval() {
														return scrutinee.head();
													}
												});
												final Thunk<ConsCell> leftTailPv = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													public final ConsCell eval() {
														return scrutinee.tail();
													}
												});
												return new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														// Each nested fallback just forwards to the one
														// outside it, so a failure at any depth reaches
														// fallbackOuter and yields false.
														final Thunk<Boolean> fallbackA = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																return fallbackOuter.eval();
															}
														});
														return new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																final Thunk<Boolean> fallbackB = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		return fallbackA.eval();
																	}
																});
																return new Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		final Thunk<Boolean> fallbackC = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																			public final Boolean eval() {
																				return fallbackB.eval();
																			}
																		});
																		// Inner match on the right list, reached only when
																		// the left list is a cons cell.
																		return new PatternLazy<ConsCell, Boolean>() { public final Boolean eval(final DecoratedNode context, final ConsCell scrutineeIter) {
																			final ConsCell scrutinee = scrutineeIter;
																			if (!scrutineeIter.nil()) {
																				final Thunk<Object> rightHeadPv = new Thunk<Object>(new Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return scrutinee.head();
																					}
																				});
																				final Thunk<ConsCell> rightTailPv = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																					public final ConsCell eval() {
																						return scrutinee.tail();
																					}
																				});
																				return new Thunk.Evaluable<Boolean>() {
																					public final Boolean eval() {
																						final Thunk<Boolean> fallbackD = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																							public final Boolean eval() {
																								return fallbackC.eval();
																							}
																						});
																						return new Thunk.Evaluable<Boolean>() {
																							public final Boolean eval() {
																								new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																									public final Boolean eval() {
																										return fallbackD.eval();
																									}
																								});
																								return new Thunk.Evaluable<Boolean>() {
																									public final Boolean eval() {
																										// These four thunks rename the pattern variables
																										// without changing evaluation order; each one simply
																										// forwards to the matching Pv thunk bound above.
																										final Thunk<ConsCell> rightTail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																											public final ConsCell eval() {
																												return rightTailPv.eval();
																											}
																										});
																										return new Thunk.Evaluable<Boolean>() {
																											public final Boolean eval() {
																												final Thunk<Object> rightHead = new Thunk<Object>(new Thunk.Evaluable<Object>() {
																													public final Object eval() {
																														return rightHeadPv.eval();
																													}
																												});
																												return new Thunk.Evaluable<Boolean>() {
																													public final Boolean eval() {
																														final Thunk<ConsCell> leftTail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																															public final ConsCell eval() {
																																return leftTailPv.eval();
																															}
																														});
																														return new Thunk.Evaluable<Boolean>() {
																															public final Boolean eval() {
																																final Thunk<Object> leftHead = new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																	public final Object eval() {
																																		return leftHeadPv.eval();
																																	}
																																});
																																// Short-circuit &&: heads are compared with the
																																// element dictionary, and tails are compared only if
																																// the heads are equal. Example: [1,2] vs [1,3]
																																// compares 1 with 1 (true), then recurses on [2] vs
																																// [3], where 2 with 3 gives false. For [1] vs [1,2]
																																// the recursion reaches [] vs [2] and falls back to
																																// false. Each step of an equal prefix adds one
																																// nested invoke call.
																																return Util.<Boolean>uncheckedCast(Util.<NodeFactory<Boolean>>uncheckedCast(d_silver_core_Eq_a0.getMember_eq()).invoke(originCtx, new Object[]{leftHead, rightHead}, null))
																																&& Util.<Boolean>uncheckedCast(Util.<NodeFactory<Boolean>>uncheckedCast(currentInstance().getMember_eq()).invoke(originCtx, new Object[]{leftTail, rightTail}, null));
																															}
																														}.eval();
																													}
																												}.eval();
																											}
																										}.eval();
																									}
																								}.eval();
																							}
																						}.eval();
																					}
																				}.eval();
																			}
																			// Left is a cons cell but right is empty: forwards
																			// through fallbackC, B and A to fallbackOuter,
																			// giving false.
																			return fallbackC.eval();
																		} }.eval(Isilver_core_Eq_List_a0.context, rightMatch.eval());
																	}
																}.eval();
															}
														}.eval();
													}
												}.eval();
											}
											// Left list is empty, so the result depends only on
											// whether the right list is empty too.
											if (scrutinee.nil()) {
												return new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														final Thunk<Boolean> fallbackE = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																return fallbackOuter.eval();
															}
														});
														// The right list is forced here for the first time
														// on this branch.
														return new PatternLazy<ConsCell, Boolean>() { public final Boolean eval(final DecoratedNode context, final ConsCell scrutineeIter) {
															final ConsCell scrutinee = scrutineeIter;
															// Both lists are empty and therefore equal, so [] vs
															// [] returns true without consulting the element
															// dictionary.
															if (scrutinee.nil()) {
																return true;
															}
															// Left empty, right a cons cell: falls back to false
															// via fallbackOuter.
															return fallbackE.eval();
														} }.eval(Isilver_core_Eq_List_a0.context, rightMatch.eval());
													}
												}.eval();
											}
											return fallbackOuter.eval();
										} }.eval(Isilver_core_Eq_List_a0.context, leftMatch.eval());
									}
								}.eval();
							}
						}.eval();
					}
				}.eval();
			}
			// Describes the member as a two-argument function taking two lists and returning
			// Boolean.
			public final TypeRep getType() {
				final VarTypeRep freshTypeVar_330 = new VarTypeRep();
				// Both list arguments share the one fresh type variable, so the type states that
				// the two lists have the same element type.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_330)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_330)), new BaseTypeRep("Boolean"));
			}
			// Label shown when the factory is printed, naming the source location of the eq
			// lambda.
			public final String toString() {
				return "lambda at silver:core:List.sv:4:7";
			}
		};
	}
	/**
	 * Inequality member built with the same matching structure as getMember_eq, but with the
	 * outcomes inverted instead of negating the result of eq.
	 */
	public NodeFactory<Boolean> getMember_neq() {
		return new NodeFactory<Boolean>() {
			// Same argument contract as eq: args[0] and args[1] are the two lists, and the
			// named-argument array is not read.
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotReallyUsedHereNamedNotationIsUsedInterproceduallyOnly) {
				return new Thunk.Evaluable<Boolean>() {
					public final Boolean eval() {
						// Argument reads mirror eq: the left list is forced by the outer match,
						// and the right list only inside each branch.
						final Thunk<ConsCell> leftMatch = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
							public final ConsCell eval() {
								return (ConsCell) Util.demandIndex(args, 0);
							}
						});
						return new Thunk.Evaluable<Boolean>() {
							public final Boolean eval() {
								final Thunk<ConsCell> rightMatch = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
									public final ConsCell eval() {
										return (ConsCell) Util.demandIndex(args, 1);
									}
								});
								return new Thunk.Evaluable<Boolean>() {
									public final Boolean eval() {
										// Terminal fallback for neq: mismatched shapes yield true,
										// so [1] vs [] and [] vs [1] are both reported unequal.
										final Thunk<Boolean> fallbackOuter = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												return new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														final Thunk<Boolean> patternError = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																return Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core:List.sv:11:4\n")));
															}
														});
														return new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		return patternError.eval();
																	}
																});
																return true;
															}
														}.eval();
													}
												}.eval();
											}
										});
										// Same left-then-right matching as in eq; only the leaf
										// values and the combining operator differ.
										return new PatternLazy<ConsCell, Boolean>() { public final Boolean eval(final DecoratedNode context, final ConsCell scrutineeIter) {
											final ConsCell scrutinee = scrutineeIter;
											if (!scrutineeIter.nil()) {
												final Thunk<Object> leftHeadPv = new Thunk<Object>(new Thunk.Evaluable<Object>() {
													public final Object eval() {
														return scrutinee.head();
													}
												});
												final Thunk<ConsCell> leftTailPv = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													public final ConsCell eval() {
														return scrutinee.tail();
													}
												});
												return new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														// As in eq, each fallback forwards outward, so any
														// failed match ends at fallbackOuter and yields
														// true.
														final Thunk<Boolean> fallbackA = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																return fallbackOuter.eval();
															}
														});
														return new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																final Thunk<Boolean> fallbackB = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		return fallbackA.eval();
																	}
																});
																return new Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		final Thunk<Boolean> fallbackC = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																			public final Boolean eval() {
																				return fallbackB.eval();
																			}
																		});
																		// Inner match on the right list, reached only when
																		// the left list is a cons cell.
																		return new PatternLazy<ConsCell, Boolean>() { public final Boolean eval(final DecoratedNode context, final ConsCell scrutineeIter) {
																			final ConsCell scrutinee = scrutineeIter;
																			if (!scrutineeIter.nil()) {
																				final Thunk<Object> rightHeadPv = new Thunk<Object>(new Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return scrutinee.head();
																					}
																				});
																				final Thunk<ConsCell> rightTailPv = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																					public final ConsCell eval() {
																						return scrutinee.tail();
																					}
																				});
																				return new Thunk.Evaluable<Boolean>() {
																					public final Boolean eval() {
																						final Thunk<Boolean> fallbackD = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																							public final Boolean eval() {
																								return fallbackC.eval();
																							}
																						});
																						return new Thunk.Evaluable<Boolean>() {
																							public final Boolean eval() {
																								new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																									public final Boolean eval() {
																										return fallbackD.eval();
																									}
																								});
																								return new Thunk.Evaluable<Boolean>() {
																									public final Boolean eval() {
																										final Thunk<ConsCell> rightTail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																											public final ConsCell eval() {
																												return rightTailPv.eval();
																											}
																										});
																										return new Thunk.Evaluable<Boolean>() {
																											public final Boolean eval() {
																												final Thunk<Object> rightHead = new Thunk<Object>(new Thunk.Evaluable<Object>() {
																													public final Object eval() {
																														return rightHeadPv.eval();
																													}
																												});
																												return new Thunk.Evaluable<Boolean>() {
																													public final Boolean eval() {
																														final Thunk<ConsCell> leftTail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																															public final ConsCell eval() {
																																return leftTailPv.eval();
																															}
																														});
																														return new Thunk.Evaluable<Boolean>() {
																															public final Boolean eval() {
																																final Thunk<Object> leftHead = new Thunk<Object>(new Thunk.Evaluable<Object>() {
																																	public final Object eval() {
																																		return leftHeadPv.eval();
																																	}
																																});
																																// Short-circuit ||: if the element dictionary's neq
																																// reports the heads unequal, the tails are never
																																// examined; otherwise neq recurses on the tails.
																																// Example: [1,2] vs [1,3] gives neq(1,1) false, then
																																// [2] vs [3] gives true. The result follows the
																																// element's own neq, not a negation of its eq.
																																return Util.<Boolean>uncheckedCast(Util.<NodeFactory<Boolean>>uncheckedCast(d_silver_core_Eq_a0.getMember_neq()).invoke(originCtx, new Object[]{leftHead, rightHead}, null))
																																|| Util.<Boolean>uncheckedCast(Util.<NodeFactory<Boolean>>uncheckedCast(currentInstance().getMember_neq()).invoke(originCtx, new Object[]{leftTail, rightTail}, null));
																															}
																														}.eval();
																													}
																												}.eval();
																											}
																										}.eval();
																									}
																								}.eval();
																							}
																						}.eval();
																					}
																				}.eval();
																			}
																			// Left is a cons cell but right is empty: reaches
																			// fallbackOuter and gives true.
																			return fallbackC.eval();
																		} }.eval(Isilver_core_Eq_List_a0.context, rightMatch.eval());
																	}
																}.eval();
															}
														}.eval();
													}
												}.eval();
											}
											// Left list is empty; the answer hinges on whether the
											// right list is empty.
											if (scrutinee.nil()) {
												return new Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														final Thunk<Boolean> fallbackE = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																return fallbackOuter.eval();
															}
														});
														return new PatternLazy<ConsCell, Boolean>() { public final Boolean eval(final DecoratedNode context, final ConsCell scrutineeIter) {
															final ConsCell scrutinee = scrutineeIter;
															if (scrutinee.nil()) {
																// Both lists are empty, so they are not unequal and
																// the result is false.
																return false;
															}
															// Left empty, right a cons cell: yields true via
															// fallbackOuter.
															return fallbackE.eval();
														} }.eval(Isilver_core_Eq_List_a0.context, rightMatch.eval());
													}
												}.eval();
											}
											return fallbackOuter.eval();
										} }.eval(Isilver_core_Eq_List_a0.context, leftMatch.eval());
									}
								}.eval();
							}
						}.eval();
					}
				}.eval();
			}
			// Same type as the eq member: two lists of one shared element type, returning Boolean.
			public final TypeRep getType() {
				final VarTypeRep freshTypeVar_330 = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_330)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_330)), new BaseTypeRep("Boolean"));
			}
			// Label shown when the factory is printed, naming the source location of the neq
			// lambda.
			public final String toString() {
				return "lambda at silver:core:List.sv:10:8";
			}
		};
	}
}
