/*
 * Implements the Apply instance for Either, whose ap takes an Either holding a function and an
 * Either holding an argument, and pattern-matches the first. A Left is rebuilt as a new Left
 * carrying the same lazily read value. A Right hands its function and the still-unforced second
 * argument to the Either Functor's map. Anything else reaches the error call. The factory also
 * reports its polymorphic type and a source-location name.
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

// specialized: silver:core:Either:silver:core:Apply<a>
public class Isilver_core_Apply_silver_core_Either_a0 implements CApply {
	/**
	 * Top-level decorated node passed as the context to the pattern matcher in ap.
	 */
	static final DecoratedNode context = TopNode.singleton;
	public Isilver_core_Apply_silver_core_Either_a0() {
		super();

	}
	/**
	 * Returns a fresh Functor instance for Either on each call; ap creates its own Functor
	 * instance directly rather than going through this method.
	 */
	public final CFunctor getSuper_silver_core_Functor() {
		return new silver.core.Isilver_core_Functor_silver_core_Either_a0();
	}
	@SuppressWarnings("unchecked")
	public NodeFactory<NEither> getMember_ap() {
		// Each invoke demands args[0] to pick a branch, while args[1] is forwarded only as a
		// thunk, so it is forced only if map forces it.
		return new NodeFactory<NEither>() {
			public final NEither invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return (NEither)new Thunk(new Thunk.Evaluable() { public final Object eval() {
					Thunk<NEither> __match_expr;
					{
						// Reading args[0] is deferred until the matcher's eval call at the end of
						// this block pulls the scrutinee.
						__match_expr = new Thunk(new Thunk.Evaluable() { public final Object eval() {
							return Util.<NEither>demandIndex(args, 0);
						}});
					}
					return new Thunk(new Thunk.Evaluable() { public final Object eval() {
						Thunk<NEither> __match_fail;
						{
							// Built once per match and shared by both branches and the
							// fall-through; evaluating it raises the error with this fixed
							// message.
							__match_fail = new Thunk(new Thunk.Evaluable() { public final Object eval() {
								return (NEither)Util.<NEither>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core:Either.sv:56:4\n")));
							}});
						}
						return new PatternLazy<NEither, NEither>() { public final NEither eval(final DecoratedNode context, final NEither scrutineeIter) {
							final NEither scrutineeNode = scrutineeIter;
							// Left carries no function, so its value passes through unchanged:
							// Left e applied to anything gives Left e without touching args[1].
							if (scrutineeNode instanceof Pleft)
							{
								;
								final Thunk<Object> x = new Thunk(new Thunk.Evaluable() { public final Object eval() {
									return ((Pleft)scrutineeNode).getChild_value();
								}});
								return (NEither)new Thunk(new Thunk.Evaluable() { public final Object eval() {
									{
										new Thunk(new Thunk.Evaluable() { public final Object eval() {
											return __match_fail.eval();
										}});
									}
									return new Thunk(new Thunk.Evaluable() { public final Object eval() {
										final Thunk<Object> leftValue = new Thunk(new Thunk.Evaluable() { public final Object eval() {
											return x.eval();
										}});
										return new Pleft(false, leftValue);
									}
									}).eval();
								}
								}).eval();
							}
							// Right f delegates to Functor map, so Right f applied to Right v
							// gives map(f, Right v), and applied to Left e gives whatever map
							// returns for Left e.
							if (scrutineeNode instanceof Pright)
							{
								;
								final Thunk<NodeFactory<? extends Object>> f = new Thunk(new Thunk.Evaluable() { public final Object eval() {
									return Util.<NodeFactory<? extends Object>>uncheckedCast(((Pright)scrutineeNode).getChild_value());
								}});
								return (NEither)new Thunk(new Thunk.Evaluable() { public final Object eval() {
									{
										new Thunk(new Thunk.Evaluable() { public final Object eval() {
											return __match_fail.eval();
										}});
									}
									return new Thunk(new Thunk.Evaluable() { public final Object eval() {
										final Thunk<NodeFactory<? extends Object>> fLocal = new Thunk(new Thunk.Evaluable() { public final Object eval() {
											return f.eval();
										}});
										// map gets an argument array of the function thunk
										// followed by a thunk over args[1], and a null
										// named-argument array.
										return (NEither)((NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Functor_silver_core_Either_a0().getMember_map())).invoke(originCtx, new Object[] { fLocal, new Thunk(new Thunk.Evaluable() { public final Object eval() {
											return Util.demandIndex(args, 1);
										}}) }, null);
									}
									}).eval();
								}
								}).eval();
							}
							// Reached only when the scrutinee is neither Pleft nor Pright.
							return (NEither)__match_fail.eval();
						}}.eval(context, __match_expr.eval());
					}
					}).eval();
				}
				}).eval();
			}
			// Each call creates fresh type variables, so two calls to getType share none.
			public final TypeRep getType() {
				VarTypeRep t_a_m;
				{
					t_a_m = new VarTypeRep();
				}
				VarTypeRep t_b_m;
				{
					t_b_m = new VarTypeRep();
				}
				VarTypeRep _ARG_a_m;
				{
					_ARG_a_m = new VarTypeRep();
				}
				// Encodes a two-argument function from Either a (ArgA -> b) and Either a ArgA to
				// Either a b, where each Either application takes the error-side variable t_a_m
				// first.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { }), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), t_a_m), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), _ARG_a_m), t_b_m))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), t_a_m), _ARG_a_m)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), t_a_m), t_b_m));
			}
			public final String toString() {
				// Names the factory by the source location it was built from, in place of a
				// function name.
				return "lambda at silver:core:Either.sv:55:7";
			}
		};
	}
}
