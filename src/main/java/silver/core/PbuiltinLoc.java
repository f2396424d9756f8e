/*
 * Produces a Location for built-in definitions whose text is "Built in from " followed by the
 * module string. The text is wrapped in a Thunk, so the String semigroup append runs only when the
 * location's text is demanded. Factory forwards children[0] as the module.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.exceptions.TraceException;

public final class PbuiltinLoc  {
	public static  NLocation invoke(final OriginContext originCtx, final Object c_module) {
		 DecoratedNode context = TopNode.singleton;
		
		try {
			// The try only covers building the txtLoc. A failure inside the append surfaces later,
			// when the thunk is forced outside this method.
			return new PtxtLoc(false, new Thunk( new Thunk.Evaluable<Object>() { public final Object eval() {
					return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx , new Object[] { new StringCatter("Built in from "), c_module }, null );
				}}));
		} catch (Throwable t) {
			throw new TraceException("Error while evaluating function " + "silver:core:builtinLoc", t);
		}
	}
public static final NodeFactory<NLocation> factory = new Factory();

public static final class Factory extends NodeFactory<NLocation> {
	@SuppressWarnings("unchecked")
	public final NLocation invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return PbuiltinLoc.invoke(originCtx, children[0]);
	}

	public final AppTypeRep getType() {
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location"));
	}

	public final String toString() { return "silver:core:builtinLoc"; }
}}
