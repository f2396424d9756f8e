/*
 * Implements mfix for EitherT on top of an inner MonadFix dictionary. The result is an eitherT
 * node whose contents, when forced, run the inner mfix with a step function. That step receives
 * the inner fixed point, an Either, and lazily takes fromRight of it. It passes that value to the
 * user function in args[0] and returns the run attribute of the EitherT that the user function
 * produces. The Monad superclass comes from the inner dictionary's own Monad superclass, so only
 * one dictionary is stored.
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

public class Isilver_core_MonadFix_silver_core_EitherT_a0_a1 implements CMonadFix {
	final static DecoratedNode context = TopNode.singleton;
	public final CMonadFix d_silver_core_MonadFix_a1;
	public Isilver_core_MonadFix_silver_core_EitherT_a0_a1(final CMonadFix monadFix) {
		this.d_silver_core_MonadFix_a1 = monadFix;
	}

	public final CMonad getSuper_silver_core_Monad() {
		// The inner Monad is obtained from the stored MonadFix rather than kept separately,
		// keeping both views of the inner monad consistent.
		return new Isilver_core_Monad_silver_core_EitherT_a0_a1(d_silver_core_MonadFix_a1.getSuper_silver_core_Monad());
	}

	@Override
	public NodeFactory<NEitherT> getMember_mfix() {
		return new NodeFactory<NEitherT>() {
			@Override
			public final NEitherT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return new PeitherT(false, new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// The user function in args[0] is not called here. It is captured by the
						// step function and only runs when the inner mfix invokes that step.
						return ((NodeFactory) Util.<NodeFactory>uncheckedCast(d_silver_core_MonadFix_a1.getMember_mfix())).invoke(originCtx, new Object[]{new NodeFactory<Object>() {
							@Override
							public final Object invoke(final OriginContext originCtx, final Object[] fixArgs, final Object[] namedArgs) {
								// fixArgs[0] is the recursive Either still being defined. Passing
								// fromRight of it inside a Thunk lets the user function receive it
								// without demanding the unfinished value.
								return (originCtx.attrAccessCopyPoly(((NEitherT) ((NodeFactory) Util.<NodeFactory>demandIndex(args, 0)).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable() {
									@Override
									public final Object eval() {
										// The fromRight attribute is only evaluated if the user
										// function actually uses its argument.
										return (originCtx.attrAccessCopyPoly(((NEither) Util.<NEither>demandIndex(fixArgs, 0)).synthesized(Init.silver_core_fromRight__ON__silver_core_Either)));
									}
								})}, null)).synthesized(Init.silver_core_run__ON__silver_core_EitherT)));
							}
							
							@Override
							public final TypeRep getType() {
								new VarTypeRep();
								new VarTypeRep();
								new VarTypeRep();
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("b905")), new BaseTypeRep("b3713"))), new AppTypeRep(new BaseTypeRep("b906"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("b905")), new BaseTypeRep("b3713"))));
							}
							
							@Override
							public final String toString() {
								return "lambda at silver:core:Either.sv:185:17";
							}
						}}, null);
					}
				}));
			}
			
			@Override
			public final TypeRep getType() {
				TypeRep freshTypeVar_3713 = new VarTypeRep();
				TypeRep freshTypeVar_905 = new VarTypeRep();
				TypeRep freshTypeVar_906 = new VarTypeRep();
				// Each call makes fresh variables for the value, error and monad types, giving (x
				// -> EitherT e m x) -> EitherT e m x.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar_3713), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), freshTypeVar_905), freshTypeVar_906), freshTypeVar_3713))), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), freshTypeVar_905), freshTypeVar_906), freshTypeVar_3713));
			}
			
			@Override
			public final String toString() {
				return "lambda at silver:core:Either.sv:184:9";
			}
		};
	}
	
}
