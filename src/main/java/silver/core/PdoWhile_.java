/*
 * Builds the silver:core:doWhile_ loop by handing cond to PwhenM together with a deferred call
 * back into this same function. A Factory fixes the Monad instance when it is built and takes cond
 * from its first child.
 */
package silver.core;

import common.DecoratedNode;
import common.OriginContext;

public final class PdoWhile_ {
public static Object invoke(final OriginContext origin, final CMonad monad, final Object cond) {
    final DecoratedNode context =  common.TopNode.singleton;
    try {
    // Wrapping the recursive call in a Thunk delays it until PwhenM demands it. Without the Thunk,
    // building the argument would itself recurse endlessly.
    return PwhenM.invoke(origin, monad, cond, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){ public final Object eval() { return PdoWhile_.invoke(origin, monad, cond); }}));
} catch (Throwable t) { throw new common.exceptions.TraceException("Error while evaluating function silver:core:doWhile_", t); }
    
  }

public static final common.NodeFactory<? extends Object> getFactory(final CMonad monad) {
	return new Factory(monad);
}
public static final class Factory extends common.NodeFactory<Object> {
	public final CMonad d_silver_core_Monad_a0;
	public Factory(final CMonad monad) {
		super();
		this.d_silver_core_Monad_a0 = monad;
	}

	public final Object invoke(final OriginContext origin, final Object[] children, final Object[] namedNotApplicable) {
		return PdoWhile_.invoke(origin, d_silver_core_Monad_a0, children[0]);
	}

	
  
	
	public final common.AppTypeRep getType() {
		// Reusing one fresh variable makes the argument m Boolean and the result m Unit refer to
		// the same monad m.
		final common.VarTypeRep freshTypeVar = new common.VarTypeRep();
		return new common.AppTypeRep(
		new common.AppTypeRep(
		
		new common.FunctionTypeRep(1, new String[0]),
		
		new common.AppTypeRep(
		
		freshTypeVar,
		
		new common.BaseTypeRep("Boolean"))),
		
		new common.AppTypeRep(
		
		freshTypeVar,
		
		new common.BaseTypeRep("silver:core:Unit")));
	}

	public final String toString() {
		return "silver:core:doWhile_";
	}
}
}
