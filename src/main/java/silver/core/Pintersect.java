/*
 * Intersects two lists using the eq member of an Eq dictionary, by delegating to intersectBy. The
 * equality function is passed as a thunk, so the dictionary is read only when intersectBy needs a
 * comparison. Factory stores one dictionary so that it can be called with only the two lists.
 */
package silver.core;

import common.ConsCell;
import common.Util;

/**
* Take the intersection of two lists
*/
@SuppressWarnings({"unused", "unchecked"})
public final class Pintersect {

	public static common.ConsCell invoke(final common.OriginContext _ORIG_originCtx,final CEq eqDict,final Object l,final Object r) {
		common.DecoratedNode context = common.TopNode.singleton;
		try {
			// the Eq dictionary's equality is passed lazily to intersectBy
			return PintersectBy.invoke(_ORIG_originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return Util.uncheckedCast(eqDict.getMember_eq());
				}
			}), l, r);
		} catch(final Throwable _ERROR_t) {
			// Any Throwable from intersectBy is wrapped with this function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:intersect", _ERROR_t);
		}
	}

	// Each call returns a new Factory bound to the given dictionary.
	public static final common.NodeFactory<ConsCell> getFactory(final CEq eqDict) {
		return new Factory(eqDict);
	}

	public static final class Factory extends common.NodeFactory<ConsCell> {
		public final CEq d_silver_core_Eq_a0;

		public Factory(final CEq eqDict) {
			super();
			this.d_silver_core_Eq_a0 = eqDict;
		}

		public final ConsCell invoke(final common.OriginContext originCtx,
				final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the left list and children[1] is the right list.
			return Pintersect.invoke(originCtx, d_silver_core_Eq_a0, children[0], children[1]);
		}

		public final common.AppTypeRep getType() {
			final common.VarTypeRep a = new common.VarTypeRep();
			return
			new common.AppTypeRep(
				new common.AppTypeRep(
					new common.AppTypeRep(
						new common.FunctionTypeRep(2, new String[] { }),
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
		public final String toString() { return "silver:core:intersect"; }
	}
}
