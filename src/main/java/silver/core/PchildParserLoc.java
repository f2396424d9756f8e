/*
 * Builds a location for a child parse by shifting the child's coordinates relative to the parent's
 * location with the given offsets. invoke wraps each coordinate in its own thunk, so the parent,
 * child and offset values are demanded only when that field of the resulting Ploc is read. Lines
 * and indexes are plain sums. Columns add the parent's column only when the child position is on
 * its first line. Factory exposes the same computation to generic callers through a six-element
 * children array.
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
import common.exceptions.TraceException;

public final class PchildParserLoc {

	public static NLocation invoke(final OriginContext originCtx, final Object parent, final Object child, final Object linesOffset, final Object firstLineColsOffset, final Object allLinesColsOffset, final Object indexOffset) {
		DecoratedNode context = TopNode.singleton;
		// The try covers only building the Ploc; a failure inside a thunk appears later, when that
		// field is demanded, outside this handler.
		try {
			return new Ploc(
				false,
				new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval(){
					// The filename is taken from the parent unchanged.
					return ((NLocation)Util.demand(parent)).synthesized(Init.silver_core_filename__ON__silver_core_Location);
				}}),
				new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval(){
					return (((Integer)((NLocation)Util.demand(parent)).synthesized(Init.silver_core_line__ON__silver_core_Location)).intValue()-1+(((Integer)Util.demand(linesOffset)).intValue()+((Integer)((NLocation)Util.demand(child)).synthesized(Init.silver_core_line__ON__silver_core_Location)).intValue()));
				}}),
				new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval(){
					return ((((Integer)Util.demand(allLinesColsOffset)).intValue()+(((((Integer)((NLocation)Util.demand(child)).synthesized(Init.silver_core_line__ON__silver_core_Location)).intValue() == 1)) ? ((((Integer)((NLocation)Util.demand(parent)).synthesized(Init.silver_core_column__ON__silver_core_Location)).intValue()+((Integer)Util.demand(firstLineColsOffset)).intValue())+((Integer)((NLocation)Util.demand(child)).synthesized(Init.silver_core_column__ON__silver_core_Location)).intValue()) : ((Integer)((NLocation)Util.demand(child)).synthesized(Init.silver_core_column__ON__silver_core_Location)).intValue())));
				}}),
				new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval(){
					return (((Integer)((NLocation)Util.demand(parent)).synthesized(Init.silver_core_line__ON__silver_core_Location)).intValue()-1+(((Integer)Util.demand(linesOffset)).intValue()+((Integer)((NLocation)Util.demand(child)).synthesized(Init.silver_core_endLine__ON__silver_core_Location)).intValue()));
				}}),
				new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval(){
					// The first-line test here uses the child's endLine, not its line, so an end
					// that falls on a later line ignores the parent's column.
					return ((((Integer)Util.demand(allLinesColsOffset)).intValue()+(((((Integer)((NLocation)Util.demand(child)).synthesized(Init.silver_core_endLine__ON__silver_core_Location)).intValue() == 1)) ? ((((Integer)((NLocation)Util.demand(parent)).synthesized(Init.silver_core_column__ON__silver_core_Location)).intValue()+((Integer)Util.demand(firstLineColsOffset)).intValue())+((Integer)((NLocation)Util.demand(child)).synthesized(Init.silver_core_endColumn__ON__silver_core_Location)).intValue()) : ((Integer)((NLocation)Util.demand(child)).synthesized(Init.silver_core_endColumn__ON__silver_core_Location)).intValue())));
				}}),
				new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval(){
					// Unlike lines, indexes add directly with no minus one; for example parent
					// index 100, indexOffset 0 and child index 7 give 107.
					return (((Integer)((NLocation)Util.demand(parent)).synthesized(Init.silver_core_index__ON__silver_core_Location)).intValue()+(((Integer)Util.demand(indexOffset)).intValue()+((Integer)((NLocation)Util.demand(child)).synthesized(Init.silver_core_index__ON__silver_core_Location)).intValue()));
				}}),
				new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval(){
					return (((Integer)((NLocation)Util.demand(parent)).synthesized(Init.silver_core_index__ON__silver_core_Location)).intValue()+(((Integer)Util.demand(indexOffset)).intValue()+((Integer)((NLocation)Util.demand(child)).synthesized(Init.silver_core_endIndex__ON__silver_core_Location)).intValue()));
				}}));
		} catch (Throwable __t) {
			throw new TraceException("Error while evaluating function " + "silver:core:childParserLoc", __t);
		}
	}

	public static final NodeFactory<NLocation> factory = new Factory();

	public static final class Factory extends NodeFactory<NLocation> {
		public Factory() {}

		@Override
		public final NLocation invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children positions are fixed as parent, child, linesOffset, firstLineColsOffset,
			// allLinesColsOffset, then indexOffset; named arguments are ignored.
			return PchildParserLoc.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5]);
		}

		@Override
		public final AppTypeRep getType() {
			// Describes a six-argument function taking two Locations and four Integers and
			// returning a Location, in the same order that invoke reads them.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {
			}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("silver:core:Location"));
		}

		@Override
		public final String toString() {
			return "silver:core:childParserLoc";
		}
	}

}
