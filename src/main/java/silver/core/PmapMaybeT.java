/*
 * Builds the result of silver:core:mapMaybeT lazily. invoke wraps a thunk in a new PmaybeT node.
 * When that thunk is forced, it demands fn as a NodeFactory and applies it to a thunk over the run
 * attribute of arg. The nested Factory lets the runtime call the same function from a children
 * array and report its polymorphic type.
 */
package silver.core;

public final class PmapMaybeT {
	public static final  NMaybeT invoke(final common.OriginContext originCtx, final Object fn, final Object arg) {
		final common.DecoratedNode context = common.TopNode.singleton;

		try {
			// Nothing inside this thunk runs during invoke, so fn and arg stay unforced until the
			// new node's child is demanded.
			return new PmaybeT(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return ((common.NodeFactory)common.Util.demand(fn)).invoke(originCtx, new Object[] { new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					// Reads run from the demanded arg through attrAccessCopyPoly on originCtx.
					// This read sits in its own thunk, so fn receives it unevaluated.
					return originCtx.attrAccessCopyPoly(((NMaybeT)common.Util.demand(arg)).synthesized(Init.silver_core_run__ON__silver_core_MaybeT));
				}
			})
		}, null);
		}
	}));
		} catch(final Throwable t) {
			// Only failures while building the node reach this handler, because the function call
			// and the attribute read are deferred inside thunks.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:mapMaybeT", t);
		}
	}
	public static final common.NodeFactory<NMaybeT> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NMaybeT> {
		public Factory() { super(); }
		
		@Override
		public final NMaybeT invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0] is fn and children[1] is arg; annotations are ignored.
			return PmapMaybeT.invoke(originCtx, children[0], children[1]);
		}
		
		@Override
		public final common.AppTypeRep getType() {
			final common.VarTypeRep t__1 = new common.VarTypeRep();
			final common.VarTypeRep t__2 = new common.VarTypeRep();
			final common.VarTypeRep t__3 = new common.VarTypeRep();
			final common.VarTypeRep t__4 = new common.VarTypeRep();
			// Encodes (MaybeT<t3, t4> ::= (t3<Maybe<t4>> ::= t1<Maybe<t2>>) MaybeT<t1, t2>). The
			// four variables are created fresh on each call, so separate calls never share
			// bindings.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(t__1, new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), t__2))), new common.AppTypeRep(t__3, new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), t__4)))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:MaybeT"), t__1), t__2)), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:MaybeT"), t__3), t__4));
		}
		
		@Override
		public final String toString() {
			return "silver:core:mapMaybeT";
		}
	}
}
