/*
 * Implements lift for the EitherT transformer. Given the inner monad's dictionary, it returns a
 * function that turns an inner computation m a into an EitherT whose contents are m (Either e a).
 * It gets there by mapping right over the computation. The map operation is reached from the inner
 * monad through its Bind, Apply and Functor superclasses in that order.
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

public class Isilver_core_MonadTrans_silver_core_EitherT_a0 implements CMonadTrans {
	final static DecoratedNode context = TopNode.singleton;
	public Isilver_core_MonadTrans_silver_core_EitherT_a0() {}
	public NodeFactory<NEitherT> getMember_lift(final CMonad monad) {
		return new NodeFactory<NEitherT>() {
			@Override
			public final NEitherT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return new PeitherT(false, new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// Mapping Pright.factory over args[0] marks every value the inner
						// computation yields as a success. The argument sits in a Thunk so it is
						// only demanded when map forces it.
						return ((NodeFactory) Util.<NodeFactory>uncheckedCast(monad.getSuper_silver_core_Bind().getSuper_silver_core_Apply().getSuper_silver_core_Functor().getMember_map())).invoke(originCtx, new Object[]{Pright.factory, new Thunk<Object>(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return (Util.<Object>demandIndex(args, 0));
							}
						})}, null);
					}
				}));
			}
			
			@Override
			public final TypeRep getType() {
				TypeRep freshTypeVar_3725 = new VarTypeRep();
				TypeRep freshTypeVar_3726 = new VarTypeRep();
				TypeRep freshTypeVar_926 = new VarTypeRep();
				// Fresh variables for the inner monad, its result and the error type give m a ->
				// EitherT e m a.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(freshTypeVar_3725, freshTypeVar_3726)), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), freshTypeVar_926), freshTypeVar_3725), freshTypeVar_3726));
			}
			
			@Override
			public final String toString() {
				return "lambda at silver:core:Either.sv:189:9";
			}
		};
	}
	
}
