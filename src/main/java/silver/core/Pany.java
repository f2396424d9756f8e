/*
 * Static invoke does the work: it hands Pfoldr the algebra's disjunction and bottom element, each
 * wrapped in a thunk, together with the list. Factory fixes one HeytingAlgebra instance so the
 * runtime can call the same function with only a child array. Any failure is rethrown under the
 * function's name.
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

/**
 * Folds a list with the algebra's disjunction, starting from its bottom element.
 */
public  final class Pany {


public static Object invoke(final OriginContext originCtx, final CHeytingAlgebra heytingAlgebra, Object list) {

	DecoratedNode context = (DecoratedNode)TopNode.singleton;

	try {
	// Both algebra members are wrapped in thunks, so getMember_disj and getMember_ff run only when
	// Pfoldr forces them, not before the call.
	return (Pfoldr.invoke(originCtx, new Thunk(new Thunk.Evaluable() {
		public final Object eval() {
			return (Object)Util.<Object>uncheckedCast(heytingAlgebra.getMember_disj());
		}
	}), new Thunk(new Thunk.Evaluable() {
		public final Object eval() {
			return (Object)Util.<Object>uncheckedCast(heytingAlgebra.getMember_ff());
		}
	}), list));
	}
	catch (Throwable t) {
		// Any Throwable, including one raised while a thunk is forced, is wrapped with the
		// function name so the trace shows where evaluation failed.
		throw new TraceException("Error while evaluating function silver:core:any", t);
	}
}


// One factory is produced for each HeytingAlgebra instance.
public final static NodeFactory<? extends Object> getFactory(final CHeytingAlgebra heytingAlgebra) {return new Factory(heytingAlgebra);}
public  static final class Factory extends NodeFactory<Object> {
	public final CHeytingAlgebra d_silver_core_HeytingAlgebra_a0;
	public Factory( final CHeytingAlgebra heytingAlgebra) {
	
		this.d_silver_core_HeytingAlgebra_a0 = heytingAlgebra;
	}
	public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
	// Only the first child is read, and it is used as the list; annotations are ignored.
	return Pany.invoke(originCtx, d_silver_core_HeytingAlgebra_a0, children[0]);
	}
	public final AppTypeRep getType() {
		VarTypeRep h0;
// The same h0 instance appears as the list element type and as the result type, so unification
// forces both to one type.
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1 , new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), h0 = new VarTypeRep())), h0);
	}
	public final String toString() {return "silver:core:any";}
}

}
