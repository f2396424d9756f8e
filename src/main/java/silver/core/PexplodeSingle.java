/*
 * Splits a string into a list holding one string per Java char, built as ConsCells. Factory adapts
 * the one-element argument array and reports the type String to [String].
 */
package silver.core;

// function explodeSingle [String] ::= str::String  -- each character of str as a one-character string
public final class PexplodeSingle {

	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object str) {
		try {
			final String s = ((common.StringCatter)common.Util.demand(str)).toString();
			common.ConsCell result = common.ConsCell.nil;
			// Builds the list from the last char toward the first so that each cons prepends and
			// the final order matches the string. For "abc", i=2 gives ["c"], then ["b","c"], then
			// ["a","b","c"]. An empty string skips the loop and returns nil.
			for (int i = s.length() - 1; i >= 0; i--) {
				// Each entry is one UTF-16 unit, so a character outside the Basic Multilingual
				// Plane comes out as two entries.
				result = new common.ConsCell(new common.StringCatter(s.substring(i, i + 1)), result);
			}
			return result;
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:explodeSingle", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		public Factory() { }

		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return silver.core.PexplodeSingle.invoke(originCtx, /* str */ children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")));
		}

		@Override
		public final String toString() {
			return "silver:core:explodeSingle";
		}
	}

}
