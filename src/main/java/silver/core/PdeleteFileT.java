/*
 * Exposes the IOToken's file deletion as a function value. invoke demands the token and the path,
 * then returns the IOVal that deleteFile gives back, which pairs the Boolean result with the token
 * for later IO. Factory adapts a two-element argument array and reports the type String, IOToken
 * to IOVal<Boolean>.
 */
package silver.core;

// function deleteFileT IOVal<Boolean> ::= s::String i::IOToken  -- deletes the file; the value is whether it was deleted
public final class PdeleteFileT {

	public static NIOVal invoke(final common.OriginContext originCtx, final Object s, final Object i) {
		try {
			// The token is demanded before the path; any Throwable is rethrown wrapped in a
			// TraceException naming the function.
			return ((common.IOToken)common.Util.demand(i)).deleteFile((common.StringCatter)common.Util.demand(s));
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:deleteFileT", t);
		}
	}

	public static final common.NodeFactory<NIOVal> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NIOVal> {
		public Factory() { }

		@Override
		public final NIOVal invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return silver.core.PdeleteFileT.invoke(originCtx, /* s */ children[0], /* i */ children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// The result type is the application IOVal<Boolean>, not a bare IOToken as in the
			// other IO functions here.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:IOToken")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IOVal"), new common.BaseTypeRep("Boolean")));
		}

		@Override
		public final String toString() {
			return "silver:core:deleteFileT";
		}
	}

}
