/*
 * Converts a Boolean to String, Integer or Float, and to Boolean itself by identity. Each
 * getMember call builds a new NodeFactory whose invoke demands args[0] and unboxes it to a
 * primitive boolean, so a null or non-Boolean argument fails at the cast or unboxing. Each getType
 * reports a one-argument function type from Boolean to the target. toBoolean reuses Pid.factory
 * through an unchecked cast instead of defining its own function.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.TypeRep;
import common.Util;

public class Isilver_core_ConvertiblePrim_Boolean implements CConvertiblePrim{
static final DecoratedNode context = TopNode.singleton;
public Isilver_core_ConvertiblePrim_Boolean(){}

// instance toString

public NodeFactory<StringCatter> getMember_toString(){return toStringMethod_0(context);}
private NodeFactory<StringCatter> toStringMethod_0(final DecoratedNode context){
return new NodeFactory<StringCatter>() {
@Override
public final StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
// true maps to the text "true" and false to "false"; no other output is possible.
return 
	(((boolean)((Boolean)Util.demandIndex(args,0))) ? new StringCatter("true") : new StringCatter("false"));
}
// The function type is built by applying a one-parameter FunctionTypeRep, with no named
// parameters, first to the argument type and then to the result type.
@Override
public final TypeRep getType() {
return new AppTypeRep(
new AppTypeRep(
new FunctionTypeRep( 1, new String[0] ),
new BaseTypeRep("Boolean")),
new BaseTypeRep("String"));}
@Override
public final String toString() {
return "lambda at silver:core:ConvertiblePrim.sv:100:13";}
};}
// instance toInteger

public NodeFactory<Integer> getMember_toInteger(){return toIntegerMethod_0(context);}
private NodeFactory<Integer> toIntegerMethod_0(final DecoratedNode context){
return new NodeFactory<Integer>() {
@Override
public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
// true gives 1 and false gives 0, for example toInteger(false) = 0.
return 
	(((boolean)((Boolean)Util.demandIndex(args,0))) ? 1 : 0);
}
@Override
public final TypeRep getType() {
return new AppTypeRep(
new AppTypeRep(
new FunctionTypeRep( 1, new String[0] ),
new BaseTypeRep("Boolean")),
new BaseTypeRep("Integer"));}
@Override
public final String toString() {
return "lambda at silver:core:ConvertiblePrim.sv:101:14";}
};}
// instance toFloat

public NodeFactory<Float> getMember_toFloat(){return toFloatMethod_0(context);}
private NodeFactory<Float> toFloatMethod_0(final DecoratedNode context){
return new NodeFactory<Float>() {
@Override
public final Float invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
// Same mapping as toInteger, but as floats: true gives 1.0f and false gives 0.0f.
return 
	(((boolean)((Boolean)Util.demandIndex(args,0))) ? 1.0f : 0.0f);
}
@Override
public final TypeRep getType() {
return new AppTypeRep(
new AppTypeRep(
new FunctionTypeRep( 1, new String[0] ),
new BaseTypeRep("Boolean")),
new BaseTypeRep("Float"));}
@Override
public final String toString() {
return "lambda at silver:core:ConvertiblePrim.sv:102:12";}
};}
// instance toBoolean

public NodeFactory<Boolean> getMember_toBoolean(){return (NodeFactory)Util.uncheckedCast(Pid.factory);}
}
