/*
 * Builds one string from a list of origin notes: a one-argument function reads each note's notepp
 * attribute, and filterMap's result goes to Pimplode together with a ", " StringCatter. The list
 * is not forced here, because the filterMap call runs inside a thunk that is evaluated only when
 * Pimplode demands it. Factory offers the same call through NodeFactory with the type [OriginNote]
 * -> String.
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
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

public final class PoriginNotesToString {
public static StringCatter invoke(final OriginContext originCtx, Object c_ns) {
	final DecoratedNode context = TopNode.singleton;
	try {
	return 
	Pimplode.invoke(originCtx, new StringCatter(", "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval() {
	return 
	PfilterMap.invoke(originCtx, new NodeFactory<NMaybe>() {
	public final NMaybe invoke(final OriginContext originCtx, final Object[] lambda_6064_args, final Object[] namedArgs) {
	// Each note arrives as element 0 of the argument array, and its notepp synthesized attribute
	// is cast to NMaybe, which matches the OriginNote -> Maybe String type built in getType.
	return (NMaybe)((NOriginNote)Util.demandIndex(lambda_6064_args, 0)).
	synthesized(Init.silver_core_notepp__ON__silver_core_OriginNote)
	;
	}
	public final TypeRep getType() {
	TypeRep res_0;
	res_0 = new FunctionTypeRep(1,new String[0]);	
	res_0 = new AppTypeRep(res_0,new BaseTypeRep("silver:core:OriginNote"));
	res_0 = new AppTypeRep(res_0,new AppTypeRep(new BaseTypeRep("silver:core:Maybe"),new BaseTypeRep("String")));
	return res_0;
	}
	public final String toString() {
	return "lambda at silver:core:Origins.sv:207:78";
	}
	}
	
	, c_ns)
	
	;
	}
	}));
	} catch (Throwable t) {
	// Any Throwable raised while setting up the call is rethrown as a TraceException that carries
	// the function name.
	throw new TraceException("Error while evaluating function " + "silver:core:originNotesToString", t);
	}
	
	}
public static final NodeFactory<StringCatter> factory = new Factory();
public static final class Factory extends NodeFactory<StringCatter> {
public Factory() {}
public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
	return PoriginNotesToString.invoke(originCtx, children[0]);
	}
public final AppTypeRep getType() {
	return 
	(
	new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[0]),new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:core:OriginNote"))),new BaseTypeRep("String"))
	)
	;
	}
public final String toString() {
	return "silver:core:originNotesToString";
	}
}
}
