/*
 * Implements lift for the MaybeT transformer. Given the inner monad's dictionary, it returns a
 * function that turns an inner computation m a into a MaybeT wrapping m (Maybe a). Inside a
 * deferred thunk, it fetches map through the inner Bind, Apply and Functor superclasses and
 * applies just to every value.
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

public class Isilver_core_MonadTrans_silver_core_MaybeT implements CMonadTrans {
	final static DecoratedNode context = TopNode.singleton;
	public Isilver_core_MonadTrans_silver_core_MaybeT() {}
	public NodeFactory<NMaybeT> getMember_lift(final CMonad monad) {
		return new NodeFactory<NMaybeT>() {
			@Override
			public final NMaybeT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return new PmaybeT(false, new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// Mapping Pjust.factory over args[0] turns each inner result into a
						// present value. The lifted computation is never nothing unless the inner
						// monad itself fails.
						return ((NodeFactory) Util.<NodeFactory>uncheckedCast(monad.getSuper_silver_core_Bind().getSuper_silver_core_Apply().getSuper_silver_core_Functor().getMember_map())).invoke(originCtx, new Object[]{Pjust.factory, new Thunk<Object>(new Thunk.Evaluable() {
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
				TypeRep freshTypeVar_5328 = new VarTypeRep();
				TypeRep freshTypeVar_5329 = new VarTypeRep();
				// Two fresh variables give m a -> MaybeT m a.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(freshTypeVar_5328, freshTypeVar_5329)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), freshTypeVar_5328), freshTypeVar_5329));
			}
			
			@Override
			public final String toString() {
				return "lambda at silver:core:Maybe.sv:161:9";
			}
		};
	}
	
}
