/*
 * Builds a lazy list with a separator placed between each pair of adjacent elements of a list, and
 * exposes that function through a NodeFactory whose type takes a separator and a list of one
 * element type and returns a list of that type.
 */
package silver.core;

import common.ConsCell;
import common.NodeFactory;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

public final class Pintersperse {
public static ConsCell invoke(final common.OriginContext originCtx, final Object sep, final Object xs) {
final common.DecoratedNode context = TopNode.singleton;
try {
// Three cases: an empty list gives nil; a list whose tail is empty is returned as is; otherwise
// the head is consed onto sep and onto a thunk that recurses on the tail, so [a, b, c] with s
// yields a, s, b, s, c, built only as far as it is demanded.
return Pnull.invoke(originCtx, xs).booleanValue() ? ConsCell.nil : Pnull.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return Ptail.invoke(originCtx, xs); } })).booleanValue() ? ((ConsCell)Util.demand(xs)) : new ConsCell(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return Phead.invoke(originCtx, xs); } }), new ConsCell(sep, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return Pintersperse.invoke(originCtx, sep, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return Ptail.invoke(originCtx, xs); } })); } })));
} catch (final Throwable t) {
// Failures while testing or forcing xs here are rethrown with a trace naming this function.
throw new TraceException("Error while evaluating function " + "silver:core:intersperse", t); }
}

// For NodeFactory:

public static final NodeFactory<ConsCell> factory = new Factory();

public static final class Factory extends NodeFactory<ConsCell> {
	public Factory() {}

	@Override
	public final ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		return Pintersperse.invoke(originCtx, children[0], children[1]);
	}

	@Override
	public final common.AppTypeRep getType() {
		final common.VarTypeRep freshTypeVar_2082 = new common.VarTypeRep();
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), freshTypeVar_2082), new common.AppTypeRep(new common.BaseTypeRep("[]"), freshTypeVar_2082)), new common.AppTypeRep(new common.BaseTypeRep("[]"), freshTypeVar_2082));
	}

	@Override
	public final String toString() {
		return "silver:core:intersperse";
	}
}
}
