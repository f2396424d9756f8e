/*
 * Maps a function over the computation inside an EitherT. The result is a new eitherT node whose
 * child is f applied to x's run attribute. At call time nothing is forced: the child thunk forces
 * f and x only when it is demanded, and it reads run through originCtx.attrAccessCopyPoly. Factory
 * exposes this as a two-argument function.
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
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PmapEitherT {
	public static NEitherT invoke(final OriginContext originCtx, final Object f, final Object x) {
		final DecoratedNode context = TopNode.singleton;
		try {
			// Because the work sits inside the child thunk, errors from forcing f or x surface
			// when the child is demanded, after this try block has already returned.
			return new PeitherT(false, new Thunk(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return ((NodeFactory) Util.demand(f)).invoke(originCtx, new Object [] {
						new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// x is forced and cast to NEitherT, and its run attribute is
								// wrapped in a further thunk, so f receives it unevaluated.
								return originCtx.attrAccessCopyPoly(((NEitherT) Util.demand(x)).synthesized(Init.silver_core_run__ON__silver_core_EitherT));
							}
						})
					}, null);
				}
			}));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:mapEitherT", t);
		}
	}

	public static final NodeFactory<NEitherT> factory = new Factory();

	public static final class Factory extends NodeFactory<NEitherT> {
		@Override
		public final NEitherT invoke(final OriginContext originCtx, final Object [] children, final Object [] namedNotApplicable) {
			return PmapEitherT.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Read from the type built below: f maps a applied to Either b c into d applied to
			// Either e f, x is EitherT b a c, and the result is EitherT e d f.
			final VarTypeRep a = new VarTypeRep();
			final VarTypeRep b = new VarTypeRep();
			final VarTypeRep c = new VarTypeRep();
			final VarTypeRep d = new VarTypeRep();
			final VarTypeRep e = new VarTypeRep();
			final VarTypeRep f = new VarTypeRep();
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(new FunctionTypeRep(2, new String[] {  }),
						new AppTypeRep(
							new AppTypeRep(new FunctionTypeRep(1, new String[] {  }),
								new AppTypeRep(a,
									new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), b), c))
							),
							new AppTypeRep(d, new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), e), f))
						)
					),
					new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), b), a), c)
				),
				new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), e), d), f)
			);
		}

		@Override
		public final String toString() {
			return "silver:core:mapEitherT";
		}
	}

}
