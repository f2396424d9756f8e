/*
 * Adds two Integers that may arrive unevaluated. The static invoke forces and unboxes both, and
 * the nested Factory exposes the same operation as a two-argument function value over an argument
 * array.
 */
package silver.core;

// function addInteger Integer ::= a::Integer b::Integer  -- the sum, Semiring Integer's add
public final class PaddInteger {

	public static Integer invoke(final common.OriginContext originCtx, final Object a, final Object b) {
		try {
			// Plain int addition wraps on overflow: Integer.MAX_VALUE plus 1 gives
			// Integer.MIN_VALUE, with no error.
			return (Integer)common.Util.demand(a) + (Integer)common.Util.demand(b);
		} catch (Throwable t) {
			// Any Throwable, such as a cast or null failure in either argument, is rethrown
			// wrapped so the trace names addInteger.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:addInteger", t);
		}
	}

	public static final common.NodeFactory<Integer> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Integer> {
		public Factory() { }

		@Override
		public final Integer invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Index 0 is a and index 1 is b; the named-argument array is not read.
			return silver.core.PaddInteger.invoke(originCtx, /* a */ children[0], /* b */ children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer"));
		}

		@Override
		public final String toString() {
			return "silver:core:addInteger";
		}
	}

}
