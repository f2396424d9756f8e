/*
 * Skips the leading elements of a list that satisfy a predicate for silver:core:dropWhile. It
 * recurses on the tail, passed as a Thunk, until the list is empty or the predicate fails, then
 * returns the remaining list.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;

public final class PdropWhile {
// Take all elements in the list excluding the first elements that start the list satisfying the predicate f.
public static common.ConsCell invoke(final OriginContext origin, final Object f, final Object lst) {
    final DecoratedNode context =  common.TopNode.singleton;
    try {
    // An empty list is returned without calling f. Otherwise f is demanded as a NodeFactory of
    // Boolean and invoked with a one-element array holding a Thunk for the head, with null for the
    // named arguments. The first element for which f yields false stops the recursion and is kept.
    // Trace with f = (x < 3): [1,2,5,1] drops 1 and 2 and returns [5,1].
    return (((!Pnull.invoke(origin, lst)) && ((java.lang.Boolean)(((NodeFactory<java.lang.Boolean>)common.Util.demand(f)).invoke(origin, new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){ public final Object eval() { return Phead.invoke(origin, lst); }}) }, null)))) ? PdropWhile.invoke(origin, f, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){ public final Object eval() { return Ptail.invoke(origin, lst); }})) : ((common.ConsCell)common.Util.demand(lst)));
} catch (Throwable t) { throw new common.exceptions.TraceException("Error while evaluating function silver:core:dropWhile", t); }
    
  }

public static final NodeFactory<common.ConsCell> factory = new Factory();
public static final class Factory extends NodeFactory<common.ConsCell> {
	public Factory() { super(); }

	public final common.ConsCell invoke(final OriginContext origin, final Object[] children, final Object[] namedNotApplicable) {
		return PdropWhile.invoke(origin, children[0], children[1]);
	}

	
  
	
	/**
	 * The predicate type is the arity-1 function type applied to a and then Boolean, with a shared
	 * by the predicate, the input list and the output list.
	 */
	public final common.AppTypeRep getType() {
		final common.VarTypeRep freshTypeVar = new common.VarTypeRep();
		return new common.AppTypeRep(
		new common.AppTypeRep(
		new common.AppTypeRep(
		
		new common.FunctionTypeRep(2, new String[0]),
		
		new common.AppTypeRep(
		new common.AppTypeRep(
		
		new common.FunctionTypeRep(1, new String[0]),
		
		freshTypeVar),
		
		new common.BaseTypeRep("Boolean"))),
		
		new common.AppTypeRep(
		
		new common.BaseTypeRep("[]"),
		
		freshTypeVar)),
		
		new common.AppTypeRep(
		
		new common.BaseTypeRep("[]"),
		
		freshTypeVar));
	}

	public final String toString() {
		return "silver:core:dropWhile";
	}
}
}
