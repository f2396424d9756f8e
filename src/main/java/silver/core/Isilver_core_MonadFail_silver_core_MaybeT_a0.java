/*
 * Provides MonadFail for MaybeT over an inner monad dictionary given to the constructor. The fail
 * function builds a maybeT node whose wrapped computation is deferred. When forced, it fetches
 * pure from the inner monad's Applicative superclass and applies it to nothing, giving the inner
 * monad holding nothing. The same stored dictionary is handed to the MaybeT Monad instance
 * returned as the superclass.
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

public class Isilver_core_MonadFail_silver_core_MaybeT_a0 implements CMonadFail {
	final static DecoratedNode context = TopNode.singleton;
	public final CMonad d_silver_core_Monad_a0;
	public Isilver_core_MonadFail_silver_core_MaybeT_a0(final CMonad monad) {
		this.d_silver_core_Monad_a0 = monad;
	}

	public final CMonad getSuper_silver_core_Monad() {
		return new Isilver_core_Monad_silver_core_MaybeT_a0(d_silver_core_Monad_a0);
	}

	@Override
	public NodeFactory<NMaybeT> getMember_fail() {
		return new NodeFactory<NMaybeT>() {
			@Override
			public final NMaybeT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The Thunk delays the lookup and call of pure until the wrapped value is
				// demanded; the failure message in args is not used.
				return new PmaybeT(false, new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return ((NodeFactory) Util.<NodeFactory>uncheckedCast(d_silver_core_Monad_a0.getSuper_silver_core_Applicative().getMember_pure())).invoke(originCtx, new Object[]{Pnothing.singleton}, null);
					}
				}));
			}
			
			@Override
			public final TypeRep getType() {
				TypeRep freshTypeVar_2578 = new VarTypeRep();
				TypeRep freshTypeVar_5291 = new VarTypeRep();
				// The two fresh variables stand for the inner monad and the element type, giving
				// String -> MaybeT m a.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), freshTypeVar_2578), freshTypeVar_5291));
			}
			
			@Override
			public final String toString() {
				return "lambda at silver:core:Maybe.sv:137:9";
			}
		};
	}
	
}
