/*
 * Collapses each run of blank elements in a list to its first element. It does this in one eager
 * pass that copies the kept elements into an ArrayList, then rebuilds a list from them back to
 * front.
 */
package silver.core;

// function stripExtraWhiteSpaceHelper [String] ::= l::[String]  -- the characters of l, each run of white space kept to its first character
public final class PstripExtraWhiteSpaceHelper {

	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object l) {
		try {
			final java.util.ArrayList<Object> kept = new java.util.ArrayList<>();
			// Starts false, so a leading blank element is kept.
			boolean afterSpace = false;
			for (common.ConsCell c = (common.ConsCell)common.Util.demand(l); !c.nil(); c = c.tail()) {
				// An element counts as blank when its text is empty or only white space, as
				// String.isBlank decides.
				final boolean space = c.head().toString().isBlank();
				// For ["a"," "," ","b"], the second blank follows a blank and is dropped, giving
				// ["a"," ","b"].
				if (!(space && afterSpace)) {
					kept.add(c.head());
				}
				afterSpace = space;
			}
			common.ConsCell result = common.ConsCell.nil;
			// Consing from the last index keeps the original order.
			for (int i = kept.size() - 1; i >= 0; i--) {
				result = new common.ConsCell(kept.get(i), result);
			}
			return result;
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:stripExtraWhiteSpaceHelper", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		public Factory() { }

		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return silver.core.PstripExtraWhiteSpaceHelper.invoke(originCtx, /* l */ children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")));
		}

		@Override
		public final String toString() {
			return "silver:core:stripExtraWhiteSpaceHelper";
		}
	}

}
