/*
 * Computes a greatest common divisor with Euclid's algorithm over any type that has an Eq and a
 * EuclideanRing dictionary. The zero used for the stop test comes through the CommutativeRing,
 * Ring and Semiring super dictionaries.
 */
package silver.core;

public final class Pgcd {

	public Pgcd() {
		super();

	}

	public static Object invoke(final common.OriginContext _origin, final CEq eq, final CEuclideanRing euclideanRing, final Object a, final Object b) {
		final common.DecoratedNode context = common.TopNode.singleton;
		try {
			// Stops when b equals zero and returns a forced. Otherwise it recurses on (b, a mod
			// b); for example, gcd(12, 18) goes to (18, 12), (12, 6) and (6, 0), giving 6. Each
			// step is a Java call, so deep inputs use stack.
			return (((Boolean)((common.NodeFactory<Object>)common.Util.uncheckedCast(eq.getMember_eq())).invoke(_origin, new Object[] {b, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					return common.Util.uncheckedCast(euclideanRing.getSuper_silver_core_CommutativeRing().getSuper_silver_core_Ring().getSuper_silver_core_Semiring().getMember_zero());
				}
			})}, null)).booleanValue()) ? common.Util.demand(a) : invoke(_origin, eq, euclideanRing, b, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					// The mod stays in a thunk, so it is computed only when the next level
					// compares it with zero.
					return ((common.NodeFactory<Object>)common.Util.uncheckedCast(euclideanRing.getMember_mod())).invoke(_origin, new Object[] {a, b}, null);
				}
			}));
		} catch (java.lang.Throwable __cause) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:gcd", __cause);
		}
	}

	/**
	 * Each call builds a new factory bound to both dictionaries.
	 */
	public static final common.NodeFactory<? extends Object> getFactory(final CEq eq, final CEuclideanRing euclideanRing) {
		return new Factory(eq, euclideanRing);
	}

	public static final class Factory extends common.NodeFactory<Object> {
		public final CEq d_silver_core_Eq_a0;
		public final CEuclideanRing d_silver_core_EuclideanRing_a0;
		public Factory(final CEq eq, final CEuclideanRing euclideanRing) {
			super();
			this.d_silver_core_Eq_a0 = eq;
			this.d_silver_core_EuclideanRing_a0 = euclideanRing;
		}

		@Override
		public final Object invoke(final common.OriginContext _origin, final Object[] children, final Object[] namedNotApplicable) {
			return Pgcd.invoke(_origin, d_silver_core_Eq_a0, d_silver_core_EuclideanRing_a0, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			common.VarTypeRep typeVar = new common.VarTypeRep();
			// One type variable covers both arguments and the result: a -> a -> a.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), typeVar), typeVar), typeVar);
		}

		@Override
		public final String toString() {
			return "silver:core:gcd";
		}

	}

}
