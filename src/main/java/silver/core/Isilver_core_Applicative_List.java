/*
 * Makes lists Applicative. Apply comes from a new list Apply instance, and pure wraps one value in
 * a list.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.VarTypeRep;

public class Isilver_core_Applicative_List implements CApplicative {
	static final DecoratedNode context = TopNode.singleton;
	public Isilver_core_Applicative_List() {}

	public final CApply getSuper_silver_core_Apply() {
		return new Isilver_core_Apply_List();
	}

	// pure x: the one-element list [x]
	public NodeFactory<ConsCell> getMember_pure() {
		return new NodeFactory<ConsCell>() {
			@Override
			public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// args[0] goes into the cell as it is, so the value is not demanded here; pure(7)
				// is the one-element list [7], ending in the shared nil.
				return new ConsCell(args[0], ConsCell.nil);
			}
			@Override
			public final TypeRep getType() {
				final VarTypeRep a = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), new AppTypeRep(new BaseTypeRep("[]"), a));
			}
			@Override
			public final String toString() {
				return "silver:core:pure";
			}
		};
	}
}
