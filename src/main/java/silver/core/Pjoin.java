/*
 * Derives join from a Bind dictionary. invoke fetches the dictionary's bind member as a function
 * value and applies it to the nested value and an identity continuation, so each inner value comes
 * back unchanged and bind does the flattening. Factory captures one dictionary, so join can be
 * passed around as a one-argument function value.
 */
package silver.core;

import common.OriginContext;

public final class Pjoin {
	public static Object invoke(final common.OriginContext originCtx, final CBind c_bind, final Object c_x) {
		common.DecoratedNode context = common.TopNode.singleton;
		try {
			// bind is then called with c_x first, the continuation second and null annotations, so
			// the dictionary's member must accept that argument order.
			final common.NodeFactory<Object> local_bind = common.Util.uncheckedCast(c_bind.getMember_bind());
			return local_bind.invoke(originCtx, new Object[]{c_x, new common.NodeFactory<Object>() {
				public final Object invoke(final common.OriginContext originCtx, final Object[] c, final Object[] anno) {
					// Identity continuation: it demands and returns its first argument, so bind(x,
					// f) yields each inner value itself.
					return common.Util.demandIndex(c, 0);
				}

				public final common.TypeRep getType() {
					final common.VarTypeRep freshVar1 = new common.VarTypeRep();
					final common.VarTypeRep freshVar2 = new common.VarTypeRep();

					return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("b271"), new common.BaseTypeRep("b273"))), new common.AppTypeRep(new common.BaseTypeRep("b271"), new common.BaseTypeRep("b273")));
				}


				public final String toString() {
					return "lambda at silver:core:Bind.sv:18:49";
				}
			}}, null);
		}
		catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:join", t);
		}
	}
	/**
	 * Each call builds a new Factory bound to the given dictionary.
	 */
	public static final common.NodeFactory<? extends Object> getFactory(final CBind c_bind) {
		return new Factory(c_bind);
	}

	public static final class Factory extends common.NodeFactory<Object> {
		public final CBind d_silver_core_Bind_a0;
		public Factory(final CBind d_silver_core_Bind_a0) {
			this.d_silver_core_Bind_a0 = d_silver_core_Bind_a0;
		}
		public final Object invoke(final OriginContext originCtx, final Object[] c, final Object[] anno) {
			return Pjoin.invoke(originCtx, d_silver_core_Bind_a0, c[0]);
		}

		public final common.AppTypeRep getType() {
			final common.VarTypeRep a = new common.VarTypeRep();
			final common.VarTypeRep b = new common.VarTypeRep();

			// Encodes a<a<b>> -> a<b>; reusing the same variable a for the outer and inner layer
			// forces both layers to be the same type constructor.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(a, new common.AppTypeRep(a, b))), new common.AppTypeRep(a, b));
		}

		public final String toString() {
			return "silver:core:join";
		}
	}
}
