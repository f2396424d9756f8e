/*
 * Builds a list union with a caller-supplied two-argument equality function. Each element of l is
 * kept unless containsBy finds it in r, and r is appended whole at the end. The result is
 * assembled lazily through list append, with the rest of l handled by a deferred recursive call.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PunionBy {
	public static common.ConsCell invoke(final common.OriginContext __originCtx, final Object eq, final Object l, final Object r) {
		final common.DecoratedNode context = common.TopNode.singleton;
		try {
			// An empty l returns r as is. Otherwise head l becomes either an empty list or a
			// one-element list, and that chunk is appended to the union of tail l with r. Elements
			// of l are checked only against r, not against each other, so duplicates inside l
			// survive: with plain equality, [1,2,1] and [2,3] yield [1,1,2,3].
			return (Pnull.invoke(__originCtx, l).booleanValue())?((ConsCell) Util.demand(r)):(( (ConsCell) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(__originCtx, new Object[] {new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
				return (((PcontainsBy.invoke(__originCtx, eq, new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
					return Phead.invoke(__originCtx, l);
				}}), r).booleanValue())))?(ConsCell.nil):((new ConsCell(new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
					return Phead.invoke(__originCtx, l);
				}}), ConsCell.nil)));
			}}), new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
				// The recursive call sits in a Thunk, so each further element of l is processed
				// only when a consumer reaches it.
				return PunionBy.invoke(__originCtx, eq, new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
					return Ptail.invoke(__originCtx, l);
				}}), r);
			}})}, null)));
		} catch (final Throwable t) {
			final TraceException tt = new TraceException("Error while evaluating function silver:core:unionBy", t );
			throw tt;
		}
	}

	public static final class Factory extends NodeFactory<common.ConsCell> {
		public Factory() { super(); }

		@Override
		public final ConsCell invoke(final common.OriginContext __originCtx, final Object[] args, final Object[] namedargs) {
			return PunionBy.invoke(__originCtx, args[0], args[1], args[2]);
		}

		@Override
		public final AppTypeRep getType() {
			final VarTypeRep freshTypeVar_2092 = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { }), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { }), freshTypeVar_2092), freshTypeVar_2092), new BaseTypeRep("Boolean"))), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_2092)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_2092)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_2092));
		}
		@Override public final String toString() { return "silver:core:unionBy"; }
	}
	public static final NodeFactory<common.ConsCell> factory = new Factory();
}
