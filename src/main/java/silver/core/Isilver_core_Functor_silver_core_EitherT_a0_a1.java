/*
 * Makes EitherT a Functor given only the inner functor's dictionary. map(f, e) builds an eitherT
 * whose child, when demanded, maps over e's run with the inner functor. The inner map applies the
 * Either map partly applied to f, so each right(x) inside becomes right(f(x)) and each left is
 * kept.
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

public class Isilver_core_Functor_silver_core_EitherT_a0_a1 implements CFunctor {
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * The inner functor's dictionary; its map is the only member used.
	 */
	public final CFunctor d_silver_core_Functor_a1;
	public Isilver_core_Functor_silver_core_EitherT_a0_a1(final CFunctor d_silver_core_Functor_a1) {
		this.d_silver_core_Functor_a1 = d_silver_core_Functor_a1;
	}

	// map f e: eitherT(map(map(f, _), e.run)), the inner functor's map over the Either's map
	@Override
	public NodeFactory<NEitherT> getMember_map() {
		return new NodeFactory<NEitherT>() {
			@Override
			public final NEitherT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// invokePartial fixes f at index 0 of the Either map, leaving index 1 for each
				// Either the inner map supplies; e's run attribute is read only when the inner map
				// demands that thunk.
				return new PeitherT(false, new Thunk<Object>(() -> ((NodeFactory<?>)d_silver_core_Functor_a1.getMember_map()).invoke(originCtx, new Object[]{
					new Isilver_core_Functor_silver_core_Either_a0().getMember_map().invokePartial(new int[]{0}, new Object[]{args[0]}),
					new Thunk<Object>(() -> originCtx.attrAccessCopyPoly(((NEitherT)Util.demandIndex(args, 1)).synthesized(Init.silver_core_run__ON__silver_core_EitherT)))}, null)));
			}
			@Override
			public final TypeRep getType() {
				final VarTypeRep e = new VarTypeRep();
				final VarTypeRep m = new VarTypeRep();
				final VarTypeRep a = new VarTypeRep();
				final VarTypeRep b = new VarTypeRep();
				// The type is (a -> b) -> EitherT e m a -> EitherT e m b, with e and m unchanged.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), b)), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), e), m), a)), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), e), m), b));
			}
			@Override
			public final String toString() {
				return "silver:core:map";
			}
		};
	}
}
