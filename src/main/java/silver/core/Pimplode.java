/*
 * Joins a list of strings with a separator into a single string. invoke demands the separator,
 * then walks the demanded list once, appending each element's toString. Factory adapts the
 * two-element argument array and reports the type String, [String] to String.
 */
package silver.core;

// function implode String ::= sep::String l::[String]  -- the strings of l joined, sep between each two
public final class Pimplode {

	public static common.StringCatter invoke(final common.OriginContext originCtx, final Object sep, final Object l) {
		try {
			final String s = ((common.StringCatter)common.Util.demand(sep)).toString();
			final StringBuilder sb = new StringBuilder();
			// The separator is written only when another element follows. With sep ", " and
			// ["a","b","c"] the result is "a, b, c"; a single element gives it with no separator,
			// and nil gives the empty string.
			for (common.ConsCell c = (common.ConsCell)common.Util.demand(l); !c.nil(); c = c.tail()) {
				sb.append(c.head().toString());
				if (!c.tail().nil()) {
					sb.append(s);
				}
			}
			// Any Throwable during the walk, including a non-list argument, is rethrown wrapped in
			// a TraceException naming the function.
			return new common.StringCatter(sb.toString());
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:implode", t);
		}
	}

	public static final common.NodeFactory<common.StringCatter> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		public Factory() { }

		@Override
		public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return silver.core.Pimplode.invoke(originCtx, /* sep */ children[0], /* l */ children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("String"));
		}

		@Override
		public final String toString() {
			return "silver:core:implode";
		}
	}

}
