/*
 * Returns the characters of str from index start up to endl. It calls Java's String.substring on
 * the forced string and wraps the result in a StringCatter; the Factory passes start, endl and str
 * in that order.
 */
package silver.core;

// function substring String ::= start::Integer endl::Integer str::String  -- the characters of str from start up to (not including) endl
public final class Psubstring {

	public static common.StringCatter invoke(final common.OriginContext originCtx, final Object start, final Object endl, final Object str) {
		try {
			// substring(1, 3, "hello") gives "el". A negative start, an endl past the length, or a
			// start greater than endl makes substring throw IndexOutOfBoundsException, which the
			// handler below wraps with this function's name.
			return new common.StringCatter(((common.StringCatter)common.Util.demand(str)).toString().substring(
				((Integer)common.Util.demand(start)).intValue(), ((Integer)common.Util.demand(endl)).intValue()));
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:substring", t);
		}
	}

	public static final common.NodeFactory<common.StringCatter> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		public Factory() { }

		@Override
		public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return silver.core.Psubstring.invoke(originCtx, /* start */ children[0], /* endl */ children[1], /* str */ children[2]);
		}

		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"));
		}

		@Override
		public final String toString() {
			return "silver:core:substring";
		}
	}

}
