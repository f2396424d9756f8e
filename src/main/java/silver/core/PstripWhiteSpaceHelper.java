/*
 * Removes blank elements at both ends of a list and keeps blank elements that lie between
 * non-blank ones. It copies the whole list into an ArrayList, moves two indices inward past blank
 * elements, and conses the remaining range back into a list.
 */
package silver.core;

// function stripWhiteSpaceHelper [String] ::= l::[String]  -- the characters of l without the white space at its start and end
public final class PstripWhiteSpaceHelper {

	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object l) {
		try {
			final java.util.ArrayList<Object> chars = new java.util.ArrayList<>();
			for (common.ConsCell c = (common.ConsCell)common.Util.demand(l); !c.nil(); c = c.tail()) {
				chars.add(c.head());
			}
			int start = 0;
			int end = chars.size();
			// Blank means empty or only white space, by String.isBlank; for [" ","a"," ","b"," "],
			// start stops at 1.
			while (start < end && chars.get(start).toString().isBlank()) {
				start++;
			}
			// In the example end stops at 4, giving ["a"," ","b"]; if every element is blank,
			// start already equals end and the result is empty.
			while (end > start && chars.get(end - 1).toString().isBlank()) {
				end--;
			}
			common.ConsCell result = common.ConsCell.nil;
			// Building from end - 1 down to start keeps the original order.
			for (int i = end - 1; i >= start; i--) {
				result = new common.ConsCell(chars.get(i), result);
			}
			return result;
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:stripWhiteSpaceHelper", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		public Factory() { }

		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return silver.core.PstripWhiteSpaceHelper.invoke(originCtx, /* l */ children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")));
		}

		@Override
		public final String toString() {
			return "silver:core:stripWhiteSpaceHelper";
		}
	}

}
