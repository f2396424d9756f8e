/*
 * Prints str followed by a newline by passing eprintT a lazily built string. That string is str
 * joined to "\n" through the String Semigroup's append member; for example, "abc" becomes "abc\n".
 * ioIn is passed on unforced, and the IOToken that PeprintT returns is the result.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.exceptions.TraceException;

public final class PeprintlnT {

	public static IOToken invoke(final common.OriginContext originCtx,final Object str, final Object ioIn) {
		DecoratedNode context = TopNode.singleton;
		try {
			// The append sits in a Thunk. Because PeprintT.invoke forces ioIn before str, the
			// concatenation runs only after the token has been forced.
			return (IOToken)PeprintT.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{str, new StringCatter("\n")}, null);
				}
			}), ioIn);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:eprintlnT", t);
		}
	}

	public static final NodeFactory<IOToken> factory = new Factory();

	public static final class Factory extends NodeFactory<IOToken> {
		public final IOToken invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] and children[1] become str and ioIn; named arguments are ignored.
			return PeprintlnT.invoke(originCtx, children[0], children[1]);
		}

		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:IOToken")), new BaseTypeRep("silver:core:IOToken"));
		}

		@Override
		public final String toString() {
			return "silver:core:eprintlnT";
		}
	}

}
