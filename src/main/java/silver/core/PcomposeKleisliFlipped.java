/*
 * Composes two monadic functions by forwarding to PcomposeKleisli.invoke with the two function
 * arguments swapped, and wraps any failure in a TraceException that names this function. The
 * Factory holds the Bind dictionary, so callers supply only the three value arguments.
 */
package silver.core;

public final class PcomposeKleisliFlipped {
	public PcomposeKleisliFlipped(){ super(); }
	public static Object invoke(final common.OriginContext originCtx, final CBind bind, Object g, Object f, final Object x) {
		final common.DecoratedNode context = common.TopNode.singleton;
		try {
		// g is taken first here but passed second, and that swap is the only difference from
		// calling PcomposeKleisli directly.
		return PcomposeKleisli.invoke(originCtx, bind, f, g, x);
	} catch(java.lang.Throwable t)  {
	throw new common.exceptions.TraceException("Error while evaluating function silver:core:composeKleisliFlipped", t);
	}
}

public static final common.NodeFactory<? extends Object> getFactory(final CBind bind) { return new Factory(bind); }
public static final class Factory extends common.NodeFactory<Object> {
	public final CBind d_silver_core_Bind_a0;
	public Factory(final CBind bind) { this.d_silver_core_Bind_a0 = bind; }
	@Override
	public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// children must hold g, f and x at indexes 0, 1 and 2, matching the order of the static
		// invoke.
		return PcomposeKleisliFlipped.invoke(originCtx, this.d_silver_core_Bind_a0, children[0], children[1], children[2]);
	}
	@Override
	public final common.AppTypeRep getType() {
			common.VarTypeRep typeA = new common.VarTypeRep();
		common.VarTypeRep typeM = new common.VarTypeRep();
		common.VarTypeRep typeB = new common.VarTypeRep();
		common.VarTypeRep typeC = new common.VarTypeRep();
		// Builds the type (a -> m b), (c -> m a), c -> m b with fresh type variables on each call,
		// so g : a -> m b, f : c -> m a and x : c.
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {}), new common.AppTypeRep(
        				new common.AppTypeRep(
                            new common.FunctionTypeRep(1, new String[] {}),
                            typeA
                        ),
        					new common.AppTypeRep(typeM, typeB)
    					)
        ), new common.AppTypeRep(
        				new common.AppTypeRep(
                            new common.FunctionTypeRep(1, new String[] {}),
                            typeC
                        ),
        					new common.AppTypeRep(typeM, typeA)
    					)
        ), typeC), new common.AppTypeRep(typeM, typeB));
	}
	@Override
	public final String toString() { return "silver:core:composeKleisliFlipped"; }
}
}
