/*
 * Adds two Floats that may arrive unevaluated. The static invoke forces and unboxes both, and any
 * failure is rethrown with the function's name. The nested Factory exposes the same operation as a
 * two-argument function value taking an argument array.
 */
package silver.core;

// function addFloat Float ::= a::Float b::Float  -- the sum, Semiring Float's add
public final class PaddFloat {

	public static Float invoke(final common.OriginContext originCtx, final Object a, final Object b) {
		try {
			// demand forces a thunk; a null or non-Float value fails at the cast or unboxing and
			// is caught below.
			return (Float)common.Util.demand(a) + (Float)common.Util.demand(b);
		} catch (Throwable t) {
			// Any Throwable, including a cast or null failure in either argument, is wrapped so
			// the trace names addFloat.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:addFloat", t);
		}
	}

	public static final common.NodeFactory<Float> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Float> {
		public Factory() { }

		@Override
		public final Float invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Positional: index 0 is a and index 1 is b; the named-argument array is not read.
			return silver.core.PaddFloat.invoke(originCtx, /* a */ children[0], /* b */ children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("Float")), new common.BaseTypeRep("Float")), new common.BaseTypeRep("Float"));
		}

		@Override
		public final String toString() {
			return "silver:core:addFloat";
		}
	}

}
