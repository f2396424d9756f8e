/*
 * Makes MaybeT Applicative over an inner monad given at construction. ap comes from the MaybeT
 * Apply built with the same dictionary, and pure lifts a value into a just inside the inner monad.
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
import common.VarTypeRep;

public class Isilver_core_Applicative_silver_core_MaybeT_a0 implements CApplicative {
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * The inner monad's dictionary, handed to the Apply superclass each time it is built.
	 */
	public final CMonad d_silver_core_Monad_a0;
	public Isilver_core_Applicative_silver_core_MaybeT_a0(final CMonad d_silver_core_Monad_a0) {
		this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;
	}

	public final CApply getSuper_silver_core_Apply() {
		return new Isilver_core_Apply_silver_core_MaybeT_a0(d_silver_core_Monad_a0);
	}

	// pure x: maybeT(pure(just(x))) in the inner monad
	public NodeFactory<NMaybeT> getMember_pure() {
		return new NodeFactory<NMaybeT>() {
			@Override
			public final NMaybeT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The inner pure is deferred in a thunk: pure("a") gives a maybeT whose child,
				// when demanded, is the inner pure(just("a")), and the value goes to just
				// undemanded.
				return new PmaybeT(false, new Thunk<Object>(() -> ((NodeFactory<?>)d_silver_core_Monad_a0.getSuper_silver_core_Applicative().getMember_pure()).invoke(originCtx, new Object[]{new Pjust(false, args[0])}, null)));
			}
			@Override
			public final TypeRep getType() {
				final VarTypeRep m = new VarTypeRep();
				final VarTypeRep a = new VarTypeRep();
				// m is left free, since pure fixes only the value type a.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), m), a));
			}
			@Override
			public final String toString() {
				return "silver:core:pure";
			}
		};
	}
}
