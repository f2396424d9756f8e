/*
 * Extracts the right-hand value of an Either, or falls back to a default when the value is a left.
 * The chain of thunks is evaluated immediately with eval, so the result is produced during the
 * call itself and is not returned unevaluated. The scrutinee e is demanded as NEither and tested
 * against Pleft and then Pright. Any other node goes to matchFail, which raises an error through
 * Perror.
 */
package silver.core;

public final class PfromRight {

	public PfromRight() {
		super();

	}

	// left yields the default o, right yields its own value
	public static Object invoke(final common.OriginContext _origin, final Object e, final Object o) {
		final common.DecoratedNode context = common.TopNode.singleton;
		try {
			return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					// Demands e only when the pattern match evaluates it; a non-NEither value
					// fails the cast here.
					final common.Thunk<silver.core.NEither> matchExpr = new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() {
						public final silver.core.NEither eval() {
							return (silver.core.NEither)common.Util.demand(e);
						}
					});
					return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							// Reached only when the scrutinee is neither a Pleft nor a Pright;
							// Perror reports the match location in its message.
							final common.Thunk<Object> matchFail = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
								public final Object eval() {
									return Perror.invoke(_origin, new common.StringCatter("Error: pattern match failed at silver:core:Either.sv:227:2\n"));
								}
							});
							return new common.PatternLazy<silver.core.NEither, Object>(){ public final Object eval(final common.DecoratedNode context, final silver.core.NEither scrutineeIter) {
								final silver.core.NEither scrutineeNode = scrutineeIter;
								// For a left, the stored value is never demanded; only the default
								// o is forced.
								if(scrutineeNode instanceof silver.core.Pleft) {
									final common.Thunk<Object> pvA = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
										public final Object eval() {
											return ((silver.core.Pleft)scrutineeNode).getChild_value();
										}
									});
									return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
										public final Object eval() {
											final common.Thunk<Object> a = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
												public final Object eval() {
													return matchFail.eval();
												}
											});
											// o is demanded only on this path, so a right never
											// evaluates the default.
											return common.Util.demand(o);
										}
									}).eval();
								}
								// Checked after Pleft; a node that is neither falls through to
								// matchFail below.
								if(scrutineeNode instanceof silver.core.Pright) {
									final common.Thunk<Object> pvB = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
										public final Object eval() {
											return ((silver.core.Pright)scrutineeNode).getChild_value();
										}
									});
									return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
										public final Object eval() {
											final common.Thunk<Object> a = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
												public final Object eval() {
													return matchFail.eval();
												}
											});
											return new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
												public final Object eval() {
													final common.Thunk<Object> b = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
														public final Object eval() {
															return pvB.eval();
														}
													});
													// Forces pvB, which reads the Pright child, so the
													// contained value is evaluated before being
													// returned.
													return b.eval();
												}
											}).eval();
										}
									}).eval();
								}
								return matchFail.eval();
							}}.eval(common.TopNode.singleton,  matchExpr.eval());
						}
					}).eval();
				}
			}).eval();
		} catch (java.lang.Throwable __cause) {
			// Errors from demanding e or o, or from a failed match, surface wrapped with this
			// function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:fromRight", __cause);
		}
	}

	public static final common.NodeFactory<? extends Object> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Object> {
		public Factory() {
			super();
		}

		@Override
		public final Object invoke(final common.OriginContext _origin, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the Either, children[1] the default.
			return PfromRight.invoke(_origin, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			common.VarTypeRep typeVarA = new common.VarTypeRep();
			common.VarTypeRep typeVarB = new common.VarTypeRep();
			// Type is Either a b -> b -> b, with the default sharing the right-hand type variable.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), typeVarA), typeVarB)), typeVarB), typeVarB);
		}

		@Override
		public final String toString() {
			return "silver:core:fromRight";
		}

	}

}
