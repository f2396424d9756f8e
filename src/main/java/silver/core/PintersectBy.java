/*
 * Computes the intersection of two lists with a caller-supplied equality function by recursing on
 * the left list. An empty left list gives nil. Otherwise the head of the left list is kept as a
 * one-element list when containsBy finds it in the right list, and is appended to the result for
 * the tail. The order of the left list is kept, and repeats in it survive, so [1,2,2,3] with [2,3]
 * gives [2,2,3].
 */
package silver.core;

import common.ConsCell;
import common.NodeFactory;
import common.Util;

/**
* Take the intersection of two lists with a custom equality predicate
*/
@SuppressWarnings({"unused", "unchecked"})
public final class PintersectBy {

	public static common.ConsCell invoke(final common.OriginContext _ORIG_originCtx,final Object eq,final Object l,final Object r) {
		common.DecoratedNode context = common.TopNode.singleton;
		try {
			// Both arguments to the List Semigroup append are thunks, so the membership test and
			// the recursive call on the tail run only when append demands them. Each of the two
			// thunks reads the head of l separately.
			return Pnull.invoke(_ORIG_originCtx, l).booleanValue() ? common.ConsCell.nil : (common.ConsCell)((NodeFactory<common.ConsCell>)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(_ORIG_originCtx, new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return PcontainsBy.invoke(_ORIG_originCtx, eq, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return Phead.invoke(_ORIG_originCtx, l);
						}
					}), r).booleanValue() ? new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return Phead.invoke(_ORIG_originCtx, l);
						}
					}), common.ConsCell.nil) : common.ConsCell.nil;
				}
			}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// Recursing on the tail with the same r and eq ends when the tail becomes
					// empty and Pnull returns true.
					return PintersectBy.invoke(_ORIG_originCtx, eq, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return Ptail.invoke(_ORIG_originCtx, l);
						}
					}), r);
				}
			})}, null);
		} catch(final Throwable _ERROR_t) {
			// Any Throwable from the recursion or from eq is wrapped with this function's name, so
			// deep recursion yields nested traces.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:intersectBy", _ERROR_t);
		}
	}

	public static final common.NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<ConsCell> {
		public final ConsCell invoke(final common.OriginContext originCtx,
				final Object[] children, final Object[] namedNotApplicable) {
			// The argument order is eq, then the left list, then the right list.
			return PintersectBy.invoke(originCtx, children[0], children[1], children[2]);
		}
		/**
		 * Describes a three-argument function from (Boolean ::= a a), [a] and [a] to [a], with one
		 * shared type variable a.
		 */
		public final common.AppTypeRep getType() {
			final common.VarTypeRep a = new common.VarTypeRep();
			return
			new common.AppTypeRep(
				new common.AppTypeRep(
					new common.AppTypeRep(
						new common.AppTypeRep(
							new common.FunctionTypeRep(3, new String[] { }),
							new common.AppTypeRep(
								new common.AppTypeRep(
									new common.AppTypeRep(
										new common.FunctionTypeRep(2, new String[] { }),
										a
									),
									a
								),
								new common.BaseTypeRep("Boolean")
							)
						),
						new common.AppTypeRep(
							new common.BaseTypeRep("[]"),
							a
						)
					),
					new common.AppTypeRep(
						new common.BaseTypeRep("[]"),
						a
					)
				),
				new common.AppTypeRep(
					new common.BaseTypeRep("[]"),
					a
				)
			);
		}
		public final String toString() { return "silver:core:intersectBy"; }
	}
}
