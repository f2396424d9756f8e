/*
 * Implements the Apply instance for Maybe, where ap pattern-matches its first argument, a Maybe
 * holding a function. A Just hands that function and the still-unforced second argument to the
 * Maybe Functor's map. Nothing yields the shared Nothing singleton, and any other node calls the
 * error function with a fixed location message. getType describes the factory's polymorphic type,
 * and toString names its source location.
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
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

public class Isilver_core_Apply_silver_core_Maybe implements CApply {
	static final DecoratedNode context = TopNode.singleton;
	public Isilver_core_Apply_silver_core_Maybe() {
		super();
	}
	/**
	 * Returns a new Functor instance on each call; ap creates its own Maybe Functor directly
	 * instead of calling this.
	 */
	public final CFunctor getSuper_silver_core_Functor() {
		return new Isilver_core_Functor_silver_core_Maybe();
	}
	public NodeFactory<NMaybe> getMember_ap() {
		return new NodeFactory<NMaybe>() {
			// Demands args[0] during this call to choose a branch; args[1] is only wrapped in a
			// thunk, so it is evaluated only if map needs it.
			public final NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return (NMaybe)new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						final Thunk<NMaybe> __match_expr = new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								return Util.<NMaybe>demandIndex(args, 0);
							}
						});
						return new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								// Shared fail thunk: evaluating it raises the pattern-match error,
								// and the Just and Nothing branches return without evaluating it.
								final Thunk<NMaybe> __match_fail = new Thunk(new Thunk.Evaluable() {
									public final Object eval() {
										return Util.<NMaybe>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core:Maybe.sv:32:4\n")));
									}
								});
								return new PatternLazy<NMaybe, NMaybe>() {
									public final NMaybe eval(final DecoratedNode context, final NMaybe scrutineeIter) {
										final NMaybe scrutineeNode = scrutineeIter;
										// Example: Just f applied to Just v yields map(f, Just v);
										// applied to Nothing it yields whatever map returns for
										// Nothing.
										if (scrutineeNode instanceof Pjust) {
											final Thunk<NodeFactory<? extends Object>> f = new Thunk(new Thunk.Evaluable() {
												public final Object eval() {
													return Util.<NodeFactory<? extends Object>>uncheckedCast(((Pjust)scrutineeNode).getChild__G_0());
												}
											});
											return (NMaybe)new Thunk(new Thunk.Evaluable() {
												public final Object eval() {
													new Thunk(new Thunk.Evaluable() {
														public final Object eval() {
															return __match_fail.eval();
														}
													});
													return new Thunk(new Thunk.Evaluable() {
														public final Object eval() {
															final Thunk<NodeFactory<? extends Object>> fLocal = new Thunk(new Thunk.Evaluable() {
																public final Object eval() {
																	return f.eval();
																}
															});
															return (NMaybe)(new silver.core.Isilver_core_Functor_silver_core_Maybe()).getMember_map().invoke(originCtx, new Object[] { fLocal, new Thunk(new Thunk.Evaluable() {
																public final Object eval() {
																	return Util.demandIndex(args, 1);
																}
															}) }, null);
														}
													}).eval();
												}
											}).eval();
										}
										// Nothing holds no function, so the result is Nothing
										// regardless of args[1], which stays unevaluated.
										if (scrutineeNode instanceof Pnothing)
											return Pnothing.singleton;
										// Reached only for a node that is neither Pjust nor
										// Pnothing.
										return (NMaybe)__match_fail.eval();
									}
								}.eval(context, __match_expr.eval());
							}
						}).eval();
					}
				}).eval();
			}
			public final TypeRep getType() {
				VarTypeRep t_a = new VarTypeRep();
				VarTypeRep t_b = new VarTypeRep();
				// Builds a two-argument function type from Maybe (a -> b) and Maybe a to Maybe b,
				// using the fresh variables made just above on each call.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), t_a), t_b))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), t_a)), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), t_b));
			}
			public final String toString() {
				return "lambda at silver:core:Maybe.sv:31:7";
			}
		};
	}
}
