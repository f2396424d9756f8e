/*
 * Prepends the value inside a Maybe to a list when the Maybe holds one, and otherwise returns the
 * list as it is. It is available as a static call and through a factory typed Maybe a, [a] -> [a].
 */
package silver.core;

public final class PconsMaybe {
	public PconsMaybe(){ super(); }
	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object h, final Object t) {
		final common.DecoratedNode context = common.TopNode.singleton;
				try {
		// h is forced to read isJust. When it is true, the new head is a thunk that reads fromJust
		// only when demanded, and t stays unforced. When it is false, t is forced and returned.
		// For example, a just 1 with [2] gives [1, 2], and an empty Maybe with [2] gives [2].
		return ((Boolean)((silver.core.NMaybe)common.Util.demand(h)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ? new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
            	// The fromJust value passes through attrAccessCopyPoly with this call's origin
            	// context before it becomes the list element.
            	return originCtx.attrAccessCopyPoly(((silver.core.NMaybe)common.Util.demand(h)).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe));
            }
        }), t) : (common.ConsCell)common.Util.demand(t);
	} catch(java.lang.Throwable e)  {
	throw new common.exceptions.TraceException("Error while evaluating function silver:core:consMaybe", e);
	}
}

public static final common.NodeFactory<common.ConsCell> factory = new Factory();

public static final class Factory extends common.NodeFactory<common.ConsCell> {
	public Factory() { super(); }
	@Override
	public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		return PconsMaybe.invoke(originCtx, children[0], children[1]);
	}
	@Override
	public final common.AppTypeRep getType() {
			common.VarTypeRep typeA = new common.VarTypeRep();
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), typeA)), new common.AppTypeRep(new common.BaseTypeRep("[]"), typeA)), new common.AppTypeRep(new common.BaseTypeRep("[]"), typeA));
	}
	@Override
	public final String toString() { return "silver:core:consMaybe"; }
}
}
