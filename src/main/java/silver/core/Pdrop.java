/*
 * Removes up to number leading elements from a list for silver:core:drop. It recurses one element
 * at a time, passing the decremented count and the tail as Thunks.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;

public final class Pdrop {
// Take all but the first given n elements in the list.
public static common.ConsCell invoke(final OriginContext origin, final Object number, final Object lst) {
    final DecoratedNode context =  common.TopNode.singleton;
    try {
    // Pnull is tested first, so number is demanded only for a non-empty list. Trace: drop(2,
    // [a,b,c]) recurses to drop(1, [b,c]) and then drop(0, [c]), which returns [c]. A count of
    // zero or less returns lst unchanged, and a count past the length stops at the empty list.
    // Each dropped element adds one nested Java call.
    return (((!Pnull.invoke(origin, lst)) && ((java.lang.Integer)common.Util.demand(number) > 0)) ? Pdrop.invoke(origin, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){ public final Object eval() { return (((java.lang.Integer)common.Util.demand(number)) - ((java.lang.Integer)(1))); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){ public final Object eval() { return Ptail.invoke(origin, lst); }})) : ((common.ConsCell)common.Util.demand(lst)));
} catch (Throwable t) { throw new common.exceptions.TraceException("Error while evaluating function silver:core:drop", t); }
    
  }

public static final NodeFactory<common.ConsCell> factory = new Factory();
public static final class Factory extends NodeFactory<common.ConsCell> {
	public Factory() { super(); }

	public final common.ConsCell invoke(final OriginContext origin, final Object[] children, final Object[] namedNotApplicable) {
		return Pdrop.invoke(origin, children[0], children[1]);
	}

	
  
	
	/**
	 * Builds Integer -> [a] -> [a], with one fresh variable shared by the input and output element
	 * types.
	 */
	public final common.AppTypeRep getType() {
		final common.VarTypeRep freshTypeVar = new common.VarTypeRep();
		return new common.AppTypeRep(
		new common.AppTypeRep(
		new common.AppTypeRep(
		
		new common.FunctionTypeRep(2, new String[0]),
		
		new common.BaseTypeRep("Integer")),
		
		new common.AppTypeRep(
		
		new common.BaseTypeRep("[]"),
		
		freshTypeVar)),
		
		new common.AppTypeRep(
		
		new common.BaseTypeRep("[]"),
		
		freshTypeVar));
	}

	public final String toString() {
		return "silver:core:drop";
	}
}
}
