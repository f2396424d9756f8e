/*
 * Removes neighbouring duplicates from a list under a caller-supplied equality function, keeping
 * the last element of each run. It forces xs, splits it into deferred head and tail, and compares
 * each head with the next element before recursing on the tail. A mismatch conses the head onto a
 * lazily computed rest. Factory applies it through NodeFactory with its arguments in the order eq,
 * list.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.StringCatter;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PuniqBy {
	// Drops an element when it equals the element right after it, so runs of equal neighbours collapse to one.
	public static common.ConsCell invoke(final common.OriginContext __originCtx, final Object eq, final Object xs) {
		final common.DecoratedNode context = common.TopNode.singleton;
		try {
			// The nested thunks carry out a single pattern match on xs: a non-empty list goes
			// through the branch below, and an empty list yields nil.
			return ( (ConsCell) new common.Thunk(new common.Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() {
				final common.Thunk<ConsCell> matchExpr = new common.Thunk(new common.Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() {
					return ((ConsCell) Util.demand(xs));
				}});
				return (ConsCell) new common.Thunk(new common.Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() {
					final common.Thunk<ConsCell> matchFail = new common.Thunk(new common.Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() {
						return (( ConsCell) Util.uncheckedCast(Perror.invoke(__originCtx, new StringCatter("Error: pattern match failed at silver:core:List.sv:268:2\n"))));
					}});
					return new common.PatternLazy<ConsCell, ConsCell>() { @Override public final ConsCell eval(final DecoratedNode context, final ConsCell iter) {
						ConsCell scrutinee = iter;
						// Head and tail are wrapped in thunks, so neither is read until the
						// comparison or the result needs it.
						if ((!iter.nil())) {
							final common.Thunk<Object> scrutineeHead = new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
								return scrutinee.head();
							}});
							final common.Thunk<ConsCell> scrutineeTail = new common.Thunk(new common.Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() {
								return scrutinee.tail();
							}});
							return (ConsCell) new common.Thunk(new common.Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() {
								final common.Thunk<ConsCell> innerMatchFail = new common.Thunk(new common.Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() {
									return (( ConsCell) matchFail.eval());
								}});
								return (ConsCell) new common.Thunk(new common.Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() {
									new common.Thunk(new common.Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() {
										return (( ConsCell) innerMatchFail.eval());
									}});
									return (ConsCell) new common.Thunk(new common.Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() {
										final common.Thunk<ConsCell> tl = new common.Thunk(new common.Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() {
											return (( ConsCell) scrutineeTail.eval());
										}});
										return (ConsCell) new common.Thunk(new common.Thunk.Evaluable<ConsCell>() { @Override public final ConsCell eval() {
											final common.Thunk<Object> hd = new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
												return scrutineeHead.eval();
											}});
											// A one-element list is returned as xs itself rather
											// than rebuilt. Otherwise eq is applied to the head
											// and the next element and must yield a Boolean. On a
											// match the head is dropped and the recursion runs at
											// once, so a run of n equal elements recurses n-1
											// times before returning; on a mismatch the head is
											// kept and the rest is deferred. Example:
											// [1,1,2,2,2,3] drops the first 1 and the first two
											// 2s, then returns [3] unchanged, giving [1,2,3],
											// while [1,2,1] stays as it is.
											return (Pnull.invoke(__originCtx, tl).booleanValue()) ? ((ConsCell) Util.demand(xs)) : (((Boolean) ((NodeFactory) Util.demand(eq)).invoke(__originCtx, new Object[] {hd, new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
												return Phead.invoke(__originCtx, tl);
											}})}, null)).booleanValue()) ? PuniqBy.invoke(__originCtx, eq, tl) : new ConsCell(hd, new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
												return PuniqBy.invoke(__originCtx, eq, tl);
											}}));
										}}).eval();
									}}).eval();
								}}).eval();
							}}).eval();
						}
						// This is reached only for an empty list, which yields nil, because a
						// non-empty list has already returned above.
						return (( (scrutinee.nil()))?(ConsCell.nil):(((ConsCell) matchFail.eval())));
					}}.eval(context, ( (ConsCell) matchExpr.eval()));
				}}).eval();
			}}).eval());
		} catch (final Throwable t) {
			// An error thrown inside eq or during the eager recursion is wrapped once per active
			// level. Errors in the deferred rest surface later, when a consumer forces that thunk.
			final TraceException tt = new TraceException("Error while evaluating function silver:core:uniqBy", t );
			throw tt;
		}
	}

	public static final class Factory extends NodeFactory<common.ConsCell> {
		public Factory() { super(); }

		@Override
		public final ConsCell invoke(final common.OriginContext __originCtx, final Object[] args, final Object[] namedargs) {
			return PuniqBy.invoke(__originCtx, args[0], args[1]);
		}

		@Override
		public final AppTypeRep getType() {
			final VarTypeRep freshTypeVar_1749 = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { }), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { }), freshTypeVar_1749), freshTypeVar_1749), new BaseTypeRep("Boolean"))), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_1749)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_1749));
		}
		@Override public final String toString() { return "silver:core:uniqBy"; }
	}
	public static final NodeFactory<common.ConsCell> factory = new Factory();
}
