/*
 * Returns the first element of a list. invoke demands the list and calls head() on it, and any
 * Throwable is rethrown wrapped in a TraceException naming the function. Factory reports the type
 * [a] to a, with one fresh variable shared by the argument and the result.
 */
package silver.core;

// function head a ::= l::[a]  -- the first element of a list; an error on the empty list
public final class Phead {

	public static Object invoke(final common.OriginContext originCtx, final Object l) {
		try {
			return ((common.ConsCell)common.Util.demand(l)).head();
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:head", t);
		}
	}

	public static final common.NodeFactory<? extends Object> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Object> {
		public Factory() { }

		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return silver.core.Phead.invoke(originCtx, /* l */ children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			common.VarTypeRep typeVar = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), typeVar)), typeVar);
		}

		@Override
		public final String toString() {
			return "silver:core:head";
		}
	}

}
