/*
 * Collapses runs of neighbouring equal elements for a type with an Eq dictionary, by passing that
 * dictionary's eq member to uniqBy; Factory captures the dictionary given to getFactory.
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

public final class Puniq {

	public static common.ConsCell invoke(final common.OriginContext __originCtx, final CEq eq, final Object xs) {
		final common.DecoratedNode context = common.TopNode.singleton;
		try {
			// The eq member is read lazily, so a list of zero or one element, which uniqBy returns
			// without comparing, never touches the dictionary.
			return PuniqBy.invoke(__originCtx, new common.Thunk(new common.Thunk.Evaluable() { @Override public final Object eval() {
				return Util.uncheckedCast(eq.getMember_eq());
			}}), xs);
		} catch (final Throwable t) {
			final TraceException tt = new TraceException("Error while evaluating function silver:core:uniq", t );
			throw tt;
		}
	}

	public static final class Factory extends NodeFactory<common.ConsCell> {
		public final CEq d_silver_core_Eq_a0;
		public Factory(final CEq eq) { super(); this.d_silver_core_Eq_a0 = eq; }

		@Override
		public final ConsCell invoke(final common.OriginContext __originCtx, final Object[] args, final Object[] namedargs) {
			return Puniq.invoke(__originCtx, d_silver_core_Eq_a0, args[0]);
		}

		@Override
		public final AppTypeRep getType() {
			final VarTypeRep freshTypeVar_5044 = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_5044)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_5044));
		}
		@Override public final String toString() { return "silver:core:uniq"; }
	}
	/**
	 * Each call builds a fresh Factory, because each one is bound to a single dictionary.
	 */
	public static final NodeFactory<common.ConsCell> getFactory(final CEq memberEq) { return new Factory(memberEq); }
}
