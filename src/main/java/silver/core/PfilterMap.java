/*
 * Maps each list element through a function that returns a Maybe, and keeps only the values inside
 * Just results. invoke hands PflatMap two things: a list monoid instance, built by wrapping
 * Isilver_core_Plus_List in Isilver_core_Monoid_a0_a1, and a lambda. The lambda turns each
 * element's Maybe into a list of zero or one elements. Factory wraps invoke as a two-argument
 * NodeFactory with its type and name.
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

public final class PfilterMap
{
	/**
	 * Take a function that returns Just of the doubled value for a positive number and Nothing
	 * otherwise. For the list [1, -1, 2], the lambda produces the per-element lists [2], [] and
	 * [4], which PflatMap combines using the supplied monoid instance.
	 */
	public static ConsCell invoke(final OriginContext originCtx, final Object f, final Object lst) {
		final DecoratedNode context = TopNode.singleton;
		try {
			return ((ConsCell)(silver.core.PflatMap.invoke(originCtx, new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
						public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
							return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
								public final ConsCell eval() {
									final Thunk<NMaybe> matchExpr = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
										public final NMaybe eval() {
											// The element reaches f as a thunk over args[0], so it
											// is not demanded until f needs it.
											return (NMaybe)(((NodeFactory)(Util.demand(f))).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
														public final Object eval() {
															return ((Object)(Util.demandIndex(args, 0)));
														}
													})}, null));
										}
									});
									final Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
										public final ConsCell eval() {
											return (ConsCell)(Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core:List.sv:100:13\n"))));
										}
									});
									return new PatternLazy<NMaybe, ConsCell>() {
										public final ConsCell eval(final DecoratedNode context, final NMaybe scrutineeIter) {
											final NMaybe scrutineeNode = scrutineeIter;
											// Just becomes a one-element list holding a thunk of
											// the Just's child, and Nothing becomes the empty
											// list. Any other Maybe node falls through to
											// matchFail, which raises a Perror with the recorded
											// source position.
											return ((scrutineeNode instanceof Pjust) ? new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
												public final ConsCell eval() {
													final Thunk<Object> scrutineeHead = new Thunk<Object>(new Thunk.Evaluable<Object>() {
														public final Object eval() {
															return ((Object)(((Pjust)(scrutineeNode)).getChild__G_0()));
														}
													});
													new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
														public final ConsCell eval() {
															return ((ConsCell)(matchFail.eval()));
														}
													});
													return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
															public final ConsCell eval() {
																return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																		public final ConsCell eval() {
																			// The tail is the shared empty list, so each Just
																			// contributes exactly one element.
																			return new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return ((Object)(scrutineeHead.eval()));
																					}
																				}), ConsCell.nil);
																		}
																	}).eval();
															}
														}).eval();
												}
											}).eval() : ((scrutineeNode instanceof Pnothing) ? ConsCell.nil : ((ConsCell)(matchFail.eval()))));
										}
									}.eval(context, (NMaybe)matchExpr.eval());
								}
							}).eval();
						}
						// Type descriptor of the per-element lambda: one argument mapped to a
						// list.
						public final TypeRep getType() {
							new VarTypeRep();
							new VarTypeRep();
							return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1586")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("b1588")));
						}
						public final String toString() {
							return "lambda at silver:core:List.sv:100:4";
						}
					}, lst)));
		}
		catch(Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:filterMap", t);
		}
	}

	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {
		/**
		 * args[0] is the Maybe-returning function and args[1] the list.
		 */
		public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
			return PfilterMap.invoke(originCtx, args[0], args[1]);
		}
		public final AppTypeRep getType() {
			VarTypeRep a = new VarTypeRep();
			VarTypeRep b = new VarTypeRep();
			// The type is (a -> Maybe b) -> [a] -> [b], with the element types a and b as separate
			// type variables.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), b))), new AppTypeRep(new BaseTypeRep("[]"), a)), new AppTypeRep(new BaseTypeRep("[]"), b));
		}
		public final String toString() {
			return "silver:core:filterMap";
		}
	}
}
