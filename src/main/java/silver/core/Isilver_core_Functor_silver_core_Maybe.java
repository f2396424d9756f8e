/*
 * Makes Maybe a Functor. map demands the Maybe to see its constructor and rebuilds a just around a
 * deferred application of f, while any other value maps to the shared nothing.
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

public class Isilver_core_Functor_silver_core_Maybe implements CFunctor {
	static final DecoratedNode context = TopNode.singleton;
	public Isilver_core_Functor_silver_core_Maybe() {}

	// map f m: just(f(x)) for just(x), nothing for nothing
	@Override
	public NodeFactory<NMaybe> getMember_map() {
		return new NodeFactory<NMaybe>() {
			@Override
			public final NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				final NMaybe m = Util.demandIndex(args, 1);
				// map(f, just(4)) with an f that doubles gives just(8) once the child is read;
				// map(f, nothing) gives nothing and never demands f.
				if (m instanceof Pjust) {
					// getChildLazy(0) hands f the old value undemanded, and the application itself
					// waits in a thunk.
					return new Pjust(false, new Thunk<Object>(() -> ((NodeFactory<?>)Util.demandIndex(args, 0)).invoke(originCtx, new Object[]{m.getChildLazy(0)}, null)));
				}
				// The input is not returned here, as the Either map returns a left; the shared
				// Pnothing singleton is returned instead.
				return Pnothing.singleton;
			}
			@Override
			public final TypeRep getType() {
				final VarTypeRep a = new VarTypeRep();
				final VarTypeRep b = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), b)), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), a)), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), b));
			}
			@Override
			public final String toString() {
				return "silver:core:map";
			}
		};
	}
}
