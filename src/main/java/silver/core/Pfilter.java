/*
 * Keeps the elements of a list for which a predicate returns true, and builds the result lazily.
 * invoke tests the head with the predicate. It then either conses the head onto a deferred
 * recursive call on the tail or recurses on the tail straight away. Factory exposes the same
 * function as a NodeFactory that takes the predicate and the list as positional arguments, and it
 * also reports the function's type and name.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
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
 * function filter
 * 
 * returns a list with only the elements of the original that satisfy the predicate
 * 
 * @return resulting list
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class Pfilter {
	// Both f and lst may be thunks: f is demanded into a NodeFactory, and lst is only inspected
	// through Pnull, Phead and Ptail. For an evenness predicate and the list [1, 2, 3], 1 fails,
	// so the tail is filtered at once. 2 passes and becomes the head of a cell whose tail thunk
	// holds the filtering of [3], and that filtering is not evaluated until the tail is demanded.
	static public ConsCell invoke(final OriginContext originCtx, final Object f, final Object lst) {
		final DecoratedNode context = TopNode.singleton;
		try {
			return ((((Boolean)(silver.core.Pnull.invoke(originCtx, lst))).booleanValue() ? ConsCell.nil : ((((Boolean)(((NodeFactory)(Util.demand(f))).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return ((Object)(silver.core.Phead.invoke(originCtx, lst)));
							}
						})}, null)))).booleanValue() ? new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return ((Object)(silver.core.Phead.invoke(originCtx, lst)));
						}
					}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return ((Object)(invoke(originCtx, f, new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return ((Object)(silver.core.Ptail.invoke(originCtx, lst)));
									}
								}))));
						}
					})) : ((ConsCell)(invoke(originCtx, f, new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return ((Object)(silver.core.Ptail.invoke(originCtx, lst)));
								}
							})))))));
		}
		catch(Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:filter", t);
		}
	}

	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {
		public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
			return Pfilter.invoke(originCtx, args[0], args[1]);
		}
		public final AppTypeRep getType() {
			VarTypeRep a0 = new VarTypeRep();
			// The type is (a -> Boolean) -> [a] -> [a]; the single a0 is shared by every position.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a0), new BaseTypeRep("Boolean"))), new AppTypeRep(new BaseTypeRep("[]"), a0)), new AppTypeRep(new BaseTypeRep("[]"), a0));
		}
		public final String toString() {
			return "silver:core:filter";
		}
	}
}
