/*
 * Adapts writeFileT for the runtime: the static invoke forces the token and both strings and hands
 * the write to the token, while the nested Factory maps a positional children array onto that call
 * and reports its type.
 */
package silver.core;

// function writeFileT IOToken ::= file::String contents::String i::IOToken  -- writes the file (replacing it), then hands on the token
public final class PwriteFileT {

	public static common.IOToken invoke(final common.OriginContext originCtx, final Object file, final Object contents, final Object i) {
		try {
			// Java evaluates the receiver first, so the token is demanded before file and then
			// contents; a wrong runtime type throws ClassCastException, which the catch wraps too.
			return ((common.IOToken)common.Util.demand(i)).writeFile((common.StringCatter)common.Util.demand(file), (common.StringCatter)common.Util.demand(contents));
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:writeFileT", t);
		}
	}

	public static final common.NodeFactory<common.IOToken> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.IOToken> {
		public Factory() { }

		@Override
		public final common.IOToken invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return silver.core.PwriteFileT.invoke(originCtx, /* file */ children[0], /* contents */ children[1], /* i */ children[2]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// A three-argument function type applied in turn to String, String and IOToken, with
			// IOToken as its result type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:IOToken")), new common.BaseTypeRep("silver:core:IOToken"));
		}

		@Override
		public final String toString() {
			return "silver:core:writeFileT";
		}
	}

}
