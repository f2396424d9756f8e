/*
 * Makes IO Applicative. ap comes from the IO Apply instance, and pure builds an action that does
 * nothing but yield its value.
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

public class Isilver_core_Applicative_silver_core_IO implements CApplicative {
	static final DecoratedNode context = TopNode.singleton;
	public Isilver_core_Applicative_silver_core_IO() {}

	public final CApply getSuper_silver_core_Apply() {
		return new Isilver_core_Apply_silver_core_IO();
	}

	// pure x: the action that does nothing and yields x, stateIO(\i -> ioval(i, x))
	public NodeFactory<NIO> getMember_pure() {
		return new NodeFactory<NIO>() {
			public final NIO invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The ioval factory is partially applied with x at parameter index 1, which leaves
				// index 0 for the incoming IO token. stateIO thus gets a function that pairs
				// whatever token it is handed with x.
				return new PstateIO(false, Pioval.factory.invokePartial(new int[]{1}, new Object[]{args[0]}));
			}
			public final TypeRep getType() {
				final VarTypeRep a = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(new BaseTypeRep("silver:core:IO"), a));
			}
			public final String toString() {
				return "pure of silver:core:IO";
			}
		};
	}
}
