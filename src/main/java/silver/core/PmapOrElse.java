/*
 * Computes silver:core:mapOrElse by pattern matching on a Maybe. A Pjust node yields ifJust
 * applied to its payload, a Pnothing node yields ifNothing, and any other node reaches a
 * match-failure error. The body is built from thunks, but each one is evaluated at once, so invoke
 * returns the computed result rather than a deferred one. The Factory adapts this to the
 * children-array calling convention and describes the type.
 */
package silver.core;

public final class PmapOrElse {
	public static final  Object invoke(final common.OriginContext originCtx, final Object ifNothing, final Object ifJust, final Object value) {
		final common.DecoratedNode context = common.TopNode.singleton;

		try {
			// Because every thunk here is evaluated immediately, any failure during matching stays
			// inside this try and is wrapped with the function name.
			return new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				final common.Thunk matchExpr = new common.Thunk(new common.Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
					return (NMaybe)common.Util.demand(value);
				}
				});
				return new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					// matchFail is forced only when the scrutinee is neither Pjust nor Pnothing;
					// it raises the error through Perror.
					final common.Thunk matchFail = new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
						return Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:core:Maybe.sv:190:2\n"));
					}
					});
					return new common.PatternLazy<NMaybe, Object>() {
						public final Object eval(final common.DecoratedNode context, final NMaybe scrutineeIter) {
							final NMaybe scrutineeNode = scrutineeIter;

							if(scrutineeNode instanceof Pjust) {
								// The payload of the just is read lazily, so if ifJust never uses
								// its argument the child is never demanded.
								final common.Thunk pvX = new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
									return ((Pjust)scrutineeNode).getChild__G_0();
								}
							});
								return new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
									new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
										return matchFail.eval();
									}
								});
									return new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
										final common.Thunk justValue = new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
											return pvX.eval();
										}
										});
										// For example, with value just(3) and an ifJust that adds
										// one, ifJust is invoked with a thunk over 3 and the
										// result is 4.
										return ((common.NodeFactory)common.Util.demand(ifJust)).invoke(originCtx, new Object[] { justValue }, null);
									}
								}).eval();
								}
							}).eval();
							}

							if(scrutineeNode instanceof Pnothing) {
								// ifNothing is demanded only on this branch, so for a just value
								// it is never evaluated.
								return common.Util.demand(ifNothing);
							}

							return matchFail.eval();
						}
					}.eval(context, (NMaybe)matchExpr.eval());
				}
			}).eval();
			}
		}).eval();
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:mapOrElse", t);
		}
	}
	public static final common.NodeFactory<? extends Object> factory = new Factory();
	public static final class Factory extends common.NodeFactory<Object> {
		public Factory() { super(); }
		
		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are positional: ifNothing, then ifJust, then the Maybe value. Annotations
			// are ignored.
			return PmapOrElse.invoke(originCtx, children[0], children[1], children[2]);
		}
		
		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep t__5 = new common.VarTypeRep();
			final common.VarTypeRep t__6 = new common.VarTypeRep();
			// Encodes (t5 ::= t5 (t5 ::= t6) Maybe<t6>), so the default and the mapped result
			// share type t5.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), t__5), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), t__6), t__5)), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), t__6)), t__5);
		}
		
		@Override
		public final String toString() {
			return "silver:core:mapOrElse";
		}
	}
}
