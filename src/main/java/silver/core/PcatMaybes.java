/*
 * Builds a list by folding c_l from the right with consMaybe's factory, starting from the empty
 * list ConsCell.nil. The factory's type maps a list of Maybe values to a list of their contents.
 * The foldr result is cast to ConsCell through Util.uncheckedCast. Factory forwards children[0] as
 * the list.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PcatMaybes  {
	public static  ConsCell invoke(final OriginContext originCtx, final Object c_l) {
		 DecoratedNode context = TopNode.singleton;
		
		try {
			// Any failure from foldr or consMaybe propagates into the catch below and is wrapped
			// with this function's name.
			return (ConsCell) Util.uncheckedCast(Pfoldr.invoke(originCtx,PconsMaybe.factory,ConsCell.nil,c_l));
		} catch (Throwable t) {
			throw new TraceException("Error while evaluating function " + "silver:core:catMaybes", t);
		}
	}
public static final NodeFactory<ConsCell> factory = new Factory();

public static final class Factory extends NodeFactory<ConsCell> {
	public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return PcatMaybes.invoke(originCtx, children[0]);
	}

	public final AppTypeRep getType() {
		VarTypeRep tv0 = new VarTypeRep();
		// Type [Maybe a] -> [a]; tv0 links each element's contents to the element type of the
		// result.
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), tv0))), new AppTypeRep(new BaseTypeRep("[]"), tv0));
	}

	public final String toString() { return "silver:core:catMaybes"; }
}}
