/*
 * Makes Either a Functor over its right value, with the left type fixed. map demands the Either to
 * find its constructor, rebuilds a right and returns any other value as it came.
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

public class Isilver_core_Functor_silver_core_Either_a0 implements CFunctor {
	static final DecoratedNode context = TopNode.singleton;
	public Isilver_core_Functor_silver_core_Either_a0() {}

	// map f e: right(f(x)) for right(x); a left is kept
	@Override
	public NodeFactory<NEither> getMember_map() {
		return new NodeFactory<NEither>() {
			@Override
			public final NEither invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				final NEither e = Util.demandIndex(args, 1);
				// Only a Pright is rebuilt: map(f, right(2)) with an f that adds one gives
				// right(3) once the new child is read.
				if (e instanceof Pright) {
					// The old child is passed lazily through getChildLazy(0), and f is applied
					// inside a thunk, so neither f nor the old value is demanded until the new
					// child is read.
					return new Pright(false, new Thunk<Object>(() -> ((NodeFactory<?>)Util.demandIndex(args, 0)).invoke(originCtx, new Object[]{e.getChildLazy(0)}, null)));
				}
				// A left is returned as the same object, not a rebuilt one.
				return e;
			}
			@Override
			public final TypeRep getType() {
				final VarTypeRep l = new VarTypeRep();
				final VarTypeRep a = new VarTypeRep();
				final VarTypeRep b = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), b)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), l), a)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), l), b));
			}
			@Override
			public final String toString() {
				return "silver:core:map";
			}
		};
	}
}
