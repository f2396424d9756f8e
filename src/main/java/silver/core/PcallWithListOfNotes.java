/*
 * Runs a zero-argument function inside an origin context extended by every note in c_notes. Each
 * call pattern-matches the list. For a non-empty list, it recurses on the tail with a new
 * OriginContext wrapping the current one plus the head note. For the empty list, it invokes c_fn
 * with the context built so far. Each nested Thunk is evaluated immediately with eval(), so the
 * whole list is walked during invoke. For notes [a, b], the contexts are C1 =
 * OriginContext(originCtx, [a]) and then C2 = OriginContext(C1, [b]), and c_fn runs under C2.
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
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PcallWithListOfNotes  {
	public static  Object invoke(final OriginContext originCtx, final Object c_notes, final Object c_fn) {
		 DecoratedNode context = TopNode.singleton;
		
		try {
			return new Thunk<Object>( new Thunk.Evaluable<Object>() { public final Object eval() {
					
					final Thunk<ConsCell> __SV_LOCAL_3108___match_expr_3109 = new Thunk<ConsCell>( new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
							return (ConsCell) Util.demand(c_notes);
					}});
					return new Thunk<Object>( new Thunk.Evaluable<Object>() { public final Object eval() {
							// This fallback reports a failed match through Perror. It is evaluated
							// only if neither the non-empty nor the empty case returns.
							final Thunk<Object> __SV_LOCAL_3112___match_fail_3113 = new Thunk<Object>((new Thunk.Evaluable<Object>() { public final Object eval() {
									return Perror.invoke(originCtx,new StringCatter("Error: pattern match failed at silver:core:Origins.sv:266:2\n"));
							}}));
							return new PatternLazy<ConsCell, Object>() {
								public final Object eval(final DecoratedNode context, final ConsCell scrutineeIter) {
									final ConsCell scrutinee = scrutineeIter;
									// Non-empty case: head and tail are bound as thunks and are
									// forced only when the recursive call needs them.
									if(!scrutineeIter.nil()) {
										final Thunk<NOriginNote> __SV_LOCAL_3114___sv_pv_3115_x = new Thunk<NOriginNote>( new Thunk.Evaluable<NOriginNote>() {public final NOriginNote eval() {
												return (NOriginNote) scrutinee.head();
										}}
										);
										final Thunk<ConsCell> __SV_LOCAL_3116___sv_pv_3117_xs = new Thunk<ConsCell>( new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
												return (ConsCell) scrutinee.tail();
										}}
										);
										return new Thunk<Object>( new Thunk.Evaluable<Object>() { public final Object eval() {
												final Thunk<Object> __SV_LOCAL_3119___match_fail_3118 = new Thunk<Object>((new Thunk.Evaluable<Object>() { public final Object eval() {
														return __SV_LOCAL_3112___match_fail_3113.eval();
												}}));
												return new Thunk<Object>( new Thunk.Evaluable<Object>() { public final Object eval() {
														new Thunk<Object>((new Thunk.Evaluable<Object>() { public final Object eval() {
																return __SV_LOCAL_3119___match_fail_3118.eval();
														}}));
														return new Thunk<Object>( new Thunk.Evaluable<Object>() { public final Object eval() {
																final Thunk<ConsCell> __SV_LOCAL_3122_xs = new Thunk<ConsCell>( new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
																		return (ConsCell) __SV_LOCAL_3116___sv_pv_3117_xs.eval();
																}}
																);
																return new Thunk<Object>( new Thunk.Evaluable<Object>() { public final Object eval() {
																		final Thunk<NOriginNote> __SV_LOCAL_3123_x = new Thunk<NOriginNote>( new Thunk.Evaluable<NOriginNote>() {public final NOriginNote eval() {
																				return (NOriginNote) __SV_LOCAL_3114___sv_pv_3115_x.eval();
																		}}
																		);
																		// The head note is forced here to build the note
																		// array. The tail goes on as a thunk and is forced
																		// by the next call's Util.demand on c_notes.
																		return PcallWithListOfNotes.invoke(new OriginContext(originCtx, new NOriginNote[] {__SV_LOCAL_3123_x.eval()}),__SV_LOCAL_3122_xs,c_fn);
																}}).eval();
														}}).eval();
												}}).eval();
										}}).eval();
									}
									if(scrutinee.nil()) {
										// Empty case: c_fn is demanded, cast to NodeFactory and
										// called with no children under the accumulated context.
										// If c_notes was empty from the start, it runs in the
										// caller's own context.
										return ((NodeFactory) Util.demand(c_fn)).invoke(originCtx, new Object[] {}, null);
									}
									return __SV_LOCAL_3112___match_fail_3113.eval();
								}
							}.eval(context, (ConsCell) __SV_LOCAL_3108___match_expr_3109.eval());
					}}).eval();
			}}).eval();
		} catch (Throwable t) {
			// Any Throwable is wrapped, including one from c_fn. Since the recursion happens
			// inside this try, each list level adds its own TraceException layer.
			throw new TraceException("Error while evaluating function " + "silver:core:callWithListOfNotes", t);
		}
	}
public static final NodeFactory<? extends Object> factory = new Factory();

public static final class Factory extends NodeFactory<Object> {
	@SuppressWarnings("unchecked")
	public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return PcallWithListOfNotes.invoke(originCtx, children[0], children[1]);
	}

	public final AppTypeRep getType() {
		VarTypeRep tv1 = new VarTypeRep();
		// Type ([OriginNote], (a ::=)) -> a, where tv1 ties the function's result to the overall
		// result.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:OriginNote"))), new AppTypeRep(new FunctionTypeRep(0, new String[0]), tv1)), tv1);
	}

	public final String toString() { return "silver:core:callWithListOfNotes"; }
}}
