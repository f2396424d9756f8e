/*
 * Exposes the IOToken's file copy as a function value. invoke demands the token and both path
 * strings, copies through the token, and returns the token that copyFile gives back, so later IO
 * can be ordered after the copy. Factory adapts the three-element argument array to invoke and
 * reports the type String, String, IOToken to IOToken.
 */
package silver.core;

// function copyFileT IOToken ::= src::String dst::String i::IOToken  -- copies src to dst (replacing it), then hands on the token
public final class PcopyFileT {

	public static common.IOToken invoke(final common.OriginContext originCtx, final Object src, final Object dst, final Object i) {
		try {
			// Demands i, then src, then dst. Any Throwable, including failures inside copyFile, is
			// rethrown wrapped in a TraceException that names the function.
			return ((common.IOToken)common.Util.demand(i)).copyFile((common.StringCatter)common.Util.demand(src), (common.StringCatter)common.Util.demand(dst));
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:copyFileT", t);
		}
	}

	public static final common.NodeFactory<common.IOToken> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.IOToken> {
		public Factory() { }

		@Override
		public final common.IOToken invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Argument order in the array is src, dst, then the token.
			return silver.core.PcopyFileT.invoke(originCtx, /* src */ children[0], /* dst */ children[1], /* i */ children[2]);
		}

		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:IOToken")), new common.BaseTypeRep("silver:core:IOToken"));
		}

		@Override
		public final String toString() {
			return "silver:core:copyFileT";
		}
	}

}
