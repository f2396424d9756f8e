/*
 * Makes EitherT Applicative over an inner monad given at construction. ap comes from the EitherT
 * Apply built with the same dictionary, and pure lifts a value into a right inside the inner
 * monad.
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

public class Isilver_core_Applicative_silver_core_EitherT_a0_a1 implements CApplicative {
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * The inner monad's dictionary; only its Applicative pure is used here, and it is handed on to
	 * the Apply superclass.
	 */
	public final CMonad d_silver_core_Monad_a1;
	public Isilver_core_Applicative_silver_core_EitherT_a0_a1(final CMonad d_silver_core_Monad_a1) {
		this.d_silver_core_Monad_a1 = d_silver_core_Monad_a1;
	}

	public final CApply getSuper_silver_core_Apply() {
		return new Isilver_core_Apply_silver_core_EitherT_a0_a1(d_silver_core_Monad_a1);
	}

	// pure x: eitherT(pure(right(x))) in the inner monad
	public NodeFactory<NEitherT> getMember_pure() {
		return new NodeFactory<NEitherT>() {
			@Override
			public final NEitherT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The inner pure is deferred in a thunk. So pure(5) yields an eitherT whose child,
				// once demanded, is the inner monad's pure(right(5)), and 5 itself is passed to
				// right undemanded.
				return new PeitherT(false, new Thunk<Object>(() -> ((NodeFactory<?>)d_silver_core_Monad_a1.getSuper_silver_core_Applicative().getMember_pure()).invoke(originCtx, new Object[]{new Pright(false, args[0])}, null)));
			}
			@Override
			public final TypeRep getType() {
				final VarTypeRep e = new VarTypeRep();
				final VarTypeRep m = new VarTypeRep();
				final VarTypeRep a = new VarTypeRep();
				// e and m stay free in the result, since pure fixes only the value type a.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), e), m), a));
			}
			@Override
			public final String toString() {
				return "silver:core:pure";
			}
		};
	}
}
