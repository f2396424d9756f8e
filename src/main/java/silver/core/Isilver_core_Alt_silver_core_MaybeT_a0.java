/*
 * Provides alt for MaybeT over an inner monad given at construction. alt(a, b) builds a maybeT
 * whose child binds a's run in the inner monad. When that gives a just, the just is returned
 * through the inner pure; otherwise b's run is used, so b's run is read only when a does not give
 * a just. The functor superclass is built from the same monad dictionary.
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

// Alt instance for MaybeT: runs the first computation, and the second one only when the first gives nothing
public class Isilver_core_Alt_silver_core_MaybeT_a0 implements CAlt {
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * The inner monad's dictionary; its Bind, Applicative and Functor are all reached through it.
	 */
	public final CMonad d_silver_core_Monad_a0;
	public Isilver_core_Alt_silver_core_MaybeT_a0(final CMonad d_silver_core_Monad_a0) {
		this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;
	}

	public final CFunctor getSuper_silver_core_Functor() {
		return new Isilver_core_Functor_silver_core_MaybeT_a0(d_silver_core_Monad_a0.getSuper_silver_core_Bind().getSuper_silver_core_Apply().getSuper_silver_core_Functor());
	}

	public NodeFactory<NMaybeT> getMember_alt() {
		return new NodeFactory<NMaybeT>() {
			@Override
			public final NMaybeT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The whole bind sits in a thunk, so neither argument is demanded until the
				// maybeT's child is.
				return new PmaybeT(false, new Thunk<Object>(() -> ((NodeFactory<?>)d_silver_core_Monad_a0.getSuper_silver_core_Bind().getMember_bind()).invoke(originCtx, new Object[]{
					new Thunk<Object>(() -> originCtx.attrAccessCopyPoly(((NMaybeT)Util.demandIndex(args, 0)).synthesized(Init.silver_core_run__ON__silver_core_MaybeT))),
					new NodeFactory<Object>() {
						@Override
						public final Object invoke(final OriginContext originCtx, final Object[] bindArgs, final Object[] namedArgs) {
							// Only a Pjust counts as success; any other Maybe, such as nothing,
							// falls through to the second computation.
							if (Util.demandIndex(bindArgs, 0) instanceof Pjust) {
								// bindArgs[0] is rewrapped unchanged, so a just(x) from the first
								// computation becomes pure(just(x)) in the inner monad.
								return ((NodeFactory<?>)d_silver_core_Monad_a0.getSuper_silver_core_Applicative().getMember_pure()).invoke(originCtx, new Object[]{bindArgs[0]}, null);
							}
							// args here are alt's own two arguments, captured from the enclosing
							// invoke, not the bind lambda's bindArgs.
							return originCtx.attrAccessCopyPoly(((NMaybeT)Util.demandIndex(args, 1)).synthesized(Init.silver_core_run__ON__silver_core_MaybeT));
						}
						@Override
						public final TypeRep getType() {
							final VarTypeRep m = new VarTypeRep();
							final VarTypeRep a = new VarTypeRep();
							return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), a)), new AppTypeRep(m, new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), a)));
						}
					}}, null)));
			}
			@Override
			public final TypeRep getType() {
				final VarTypeRep m = new VarTypeRep();
				final VarTypeRep a = new VarTypeRep();
				final TypeRep t = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), m), a);
				// The type is MaybeT m a -> MaybeT m a -> MaybeT m a, with both arguments and the
				// result sharing m and a.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), t), t), t);
			}
			@Override
			public final String toString() {
				return "silver:core:alt";
			}
		};
	}
}
