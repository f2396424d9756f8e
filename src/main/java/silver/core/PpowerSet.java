/*
 * Builds the list of all sublists of a list, keeping element order inside each sublist. invoke
 * matches on the demanded list. The empty list gives a list holding only the empty list. A cons
 * cell recurses on its tail and appends that result to a copy with the head prepended to every
 * entry, so each added element doubles the length. The nested thunks are each evaluated as soon as
 * they are created, so the matching runs during the call to invoke, while the recursive result and
 * the mapped copy are handed to append as thunks. Factory exposes the same function as a value.
 */
package silver.core;

// Power set of a list: the power set of the tail, followed by each of its members with the head consed on.
public final class PpowerSet {
	public static common.ConsCell invoke(final common.OriginContext __originCtx, final Object xs) {
		// The function has no tree of its own, so matching runs against the shared top-level node.
		final common.DecoratedNode context = common.TopNode.singleton;
		try {
			return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
				public final common.ConsCell eval() {
					final common.Thunk<common.ConsCell> scrutineeThunk_1302 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
						public final common.ConsCell eval() {
							// Forcing xs here is what lets the match below test for nil; the
							// list's elements are not forced.
							return (common.ConsCell) common.Util.demand(xs);
						}
					});
					return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
						public final common.ConsCell eval() {
							final common.Thunk<common.ConsCell> matchFail_1303 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
								public final common.ConsCell eval() {
									// Used when the list is neither a cons cell nor empty; the
									// message carries the source position of the match.
									return (common.ConsCell) common.Util.uncheckedCast(silver.core.Perror.invoke(__originCtx, new common.StringCatter("Error: pattern match failed at silver:core:List.sv:529:2\n")));
								}
							});
							return new common.PatternLazy<common.ConsCell, common.ConsCell>() {
								public final common.ConsCell eval(final common.DecoratedNode context, final common.ConsCell scrutinee) {
									// Cons case: head and tail are wrapped in thunks, so neither
									// is read until the body below needs it.
									if (!scrutinee.nil()) {
										final common.Thunk<Object> headThunk_1304 = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return scrutinee.head();
											}
										});
										final common.Thunk<common.ConsCell> tailThunk_1305 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
											public final common.ConsCell eval() {
												return scrutinee.tail();
											}
										});
										return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
											public final common.ConsCell eval() {
												final common.Thunk<common.ConsCell> innerMatchFail_1306 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
													public final common.ConsCell eval() {
														return (common.ConsCell) matchFail_1303.eval();
													}
												});
												return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
													public final common.ConsCell eval() {
														new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
															public final common.ConsCell eval() {
																return (common.ConsCell) innerMatchFail_1306.eval();
															}
														});
														return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
															public final common.ConsCell eval() {
																final common.Thunk<common.ConsCell> t_1284 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																	public final common.ConsCell eval() {
																		return (common.ConsCell) tailThunk_1305.eval();
																	}
																});
																return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																	public final common.ConsCell eval() {
																		final common.Thunk<Object> h_1283 = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return headThunk_1304.eval();
																			}
																		});
																		return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																			public final common.ConsCell eval() {
																				final common.Thunk<common.ConsCell> rest_1281 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																					public final common.ConsCell eval() {
																						// Recursing on the tail; for xs = [1, 2] this gives
																						// [[], [2]].
																						return PpowerSet.invoke(__originCtx, t_1284);
																					}
																				});
																				// Appends the recursive result to its mapped copy,
																				// with rest_1281 passed to both sides so they come
																				// from the same thunk. For [1, 2]: [[], [2]] ++
																				// [[1], [1, 2]] gives [[], [2], [1], [1, 2]], four
																				// entries for two elements.
																				return (common.ConsCell) ((common.NodeFactory<common.ConsCell>) common.Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(__originCtx, new Object[] {rest_1281, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return new Isilver_core_Functor_List().getMember_map().invoke(__originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								// Partially applies cons with its first child fixed
																								// to the head and the tail left open, so map
																								// prepends h to each sublist.
																								return Pcons.factory.invokePartial(new int[] {0}, new Object[] {h_1283});
																							}
																						}), rest_1281}, null);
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
										}).eval();
									}
									if (scrutinee.nil()) {
										// Base case: a one-element list whose only entry is the
										// empty list, so the empty list has exactly one sublist
										// and the doubling above starts from a count of 1.
										return new common.ConsCell(common.ConsCell.nil, common.ConsCell.nil);
									}
									return (common.ConsCell) matchFail_1303.eval();
								}
							}.eval(context, scrutineeThunk_1302.eval());
						}
					}).eval();
				}
			}).eval();
		} catch (final Throwable __t) {
			// Failures anywhere in the match or the recursion are rethrown tagged with this
			// function's name.
			throw new common.exceptions.TraceException("Error while evaluating function " + "silver:core:powerSet", __t);
		}
	}
	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		public Factory() {
			super();
		}
		@Override
		public final common.ConsCell invoke(final common.OriginContext __originCtx, final Object[] children, final Object[] annotations) {
			return PpowerSet.invoke(__originCtx, children[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep freshTypeVar_2121 = new common.VarTypeRep();
			// Type is [a] to [[a]], with the same type variable inside both list types.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), freshTypeVar_2121)), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), freshTypeVar_2121)));
		}
		public final String toString() {
			return "silver:core:powerSet";
		}
	}
}
