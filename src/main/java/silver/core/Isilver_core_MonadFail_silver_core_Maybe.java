/*
 * Supplies the MonadFail instance for Maybe. Its fail ignores the String message and returns the
 * shared nothing value. Each request for the Monad superclass builds a new Maybe Monad instance.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.VarTypeRep;

public class Isilver_core_MonadFail_silver_core_Maybe implements CMonadFail {
	final static DecoratedNode context = TopNode.singleton;
	public Isilver_core_MonadFail_silver_core_Maybe() {}
	public final CMonad getSuper_silver_core_Monad() {
		return new Isilver_core_Monad_silver_core_Maybe();
	}

	@Override
	public NodeFactory<NMaybe> getMember_fail() {
		return new NodeFactory<NMaybe>() {
			@Override
			public final NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The message in args is never read, so every failure collapses to the same
				// Pnothing.singleton whatever text it carries.
				return Pnothing.singleton;
			}
			
			@Override
			public final TypeRep getType() {
				// A new type variable per call leaves the element type open, so the reported type
				// is String -> Maybe a for any a.
				TypeRep freshTypeVar_5233 = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_5233));
			}
			
			@Override
			public final String toString() {
				return "lambda at silver:core:Maybe.sv:53:9";
			}
		};
	}
	
}
