/*
 * Forces the I/O token and the file name, then returns whatever token the token's touchFile method
 * gives back for that name. The Factory takes the name first and the token second, the same order
 * as invoke.
 */
package silver.core;

// function touchFileT IOToken ::= s::String i::IOToken  -- makes the file exist with its modification time now
public final class PtouchFileT {

	public static common.IOToken invoke(final common.OriginContext originCtx, final Object s, final Object i) {
		try {
			// Java evaluates the receiver first, so the token i is forced before the name s; any
			// failure in either step is wrapped with this function's name.
			return ((common.IOToken)common.Util.demand(i)).touchFile((common.StringCatter)common.Util.demand(s));
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:touchFileT", t);
		}
	}

	public static final common.NodeFactory<common.IOToken> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.IOToken> {
		public Factory() { }

		@Override
		public final common.IOToken invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return silver.core.PtouchFileT.invoke(originCtx, /* s */ children[0], /* i */ children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:IOToken")), new common.BaseTypeRep("silver:core:IOToken"));
		}

		@Override
		public final String toString() {
			return "silver:core:touchFileT";
		}
	}

}
