/*
 * Returns the last element of a list by recursion: if the tail is empty it returns the head,
 * otherwise it calls itself on the tail.
 */
package silver.core;

import common.OriginContext;

public final class Plast {
	public static Object invoke(final common.OriginContext originCtx, final Object c_lst) {
		common.DecoratedNode context = common.TopNode.singleton;
		try {
			// The tail is wrapped in two separate thunks, so it is computed once for the emptiness
			// test and again for the recursive call. For [1,2,3] the calls go last([2,3]), then
			// last([3]), whose tail is empty, giving head 3. Each step adds a Java stack frame,
			// and a failure gains one more TraceException layer per level.
			return Pnull.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					return Ptail.invoke(originCtx, c_lst);
				}
			})).booleanValue() ? Phead.invoke(originCtx, c_lst) : invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					return Ptail.invoke(originCtx, c_lst);
				}
			}));
		}
		catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:last", t);
		}
	}
	public static final common.NodeFactory<? extends Object> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Object> {public Factory() {}

		public final Object invoke(final OriginContext originCtx, final Object[] c, final Object[] anno) {
			return Plast.invoke(originCtx, c[0]);
		}

		public final common.AppTypeRep getType() {
			final common.VarTypeRep a = new common.VarTypeRep();

			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), a)), a);
		}

		public final String toString() {
			return "silver:core:last";
		}
	}
}
