/*
 * Builds the Functor instance for MaybeT on top of an inner functor, whose dictionary is passed to
 * the constructor and kept in a field. The map member returns a factory. Invoking that factory
 * only allocates a maybeT node around a thunk. When the thunk is forced, it calls the inner
 * functor's map with two arguments: Maybe's map with f already fixed, and a thunk that reads the
 * run attribute of the second argument. So neither f nor the argument's run is touched until the
 * node's payload is demanded.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

public class Isilver_core_Functor_silver_core_MaybeT_a0 implements CFunctor {
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * The inner functor's dictionary; map reaches it each time a maybeT payload is forced.
	 */
	public final CFunctor d_silver_core_Functor_a0;
	public Isilver_core_Functor_silver_core_MaybeT_a0(final CFunctor d_silver_core_Functor_a0) {
		this.d_silver_core_Functor_a0 = d_silver_core_Functor_a0;
	}

	// map f m: maybeT(map(map(f, _), m.run)), the inner functor's map over the Maybe's map
	@Override
	public NodeFactory<NMaybeT> getMember_map() {
		return new NodeFactory<NMaybeT>() {
			@Override
			public final NMaybeT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// invokePartial with index 0 fixes f as the first argument of Maybe's map, leaving
				// a one-argument function that the inner map applies to the Maybe inside run.
				return new PmaybeT(false, new Thunk<Object>(() -> ((NodeFactory<?>)d_silver_core_Functor_a0.getMember_map()).invoke(originCtx, new Object[]{
					new Isilver_core_Functor_silver_core_Maybe().getMember_map().invokePartial(new int[]{0}, new Object[]{args[0]}),
					new Thunk<Object>(() -> originCtx.attrAccessCopyPoly(((NMaybeT)Util.demandIndex(args, 1)).synthesized(Init.silver_core_run__ON__silver_core_MaybeT)))}, null)));
			}
			@Override
			public final TypeRep getType() {
				final VarTypeRep m = new VarTypeRep();
				final VarTypeRep a = new VarTypeRep();
				final VarTypeRep b = new VarTypeRep();
				// The curried two-argument type (b ::= a) MaybeT<m a> to MaybeT<m b>; m, a and b
				// are fresh on every call, so unifying one result type doesn't bind another.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), b)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), m), a)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), m), b));
			}
			@Override
			public final String toString() {
				return "silver:core:map";
			}
		};
	}
}
