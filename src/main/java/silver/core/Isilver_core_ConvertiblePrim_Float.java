/*
 * ConvertiblePrim instance for Float. toString and toInteger delegate to PfloatToString and
 * PfloatToInteger, toFloat is identity via Pid, and toBoolean is a new factory per call that tests
 * against zero.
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

public class Isilver_core_ConvertiblePrim_Float implements CConvertiblePrim{
static final DecoratedNode context = TopNode.singleton;
public Isilver_core_ConvertiblePrim_Float(){}

public NodeFactory<StringCatter> getMember_toString(){return PfloatToString.factory;}

public NodeFactory<Integer> getMember_toInteger(){return PfloatToInteger.factory;}
// instance toFloat

public NodeFactory<Float> getMember_toFloat(){return (NodeFactory)Util.uncheckedCast(Pid.factory);}
// instance toBoolean

public NodeFactory<Boolean> getMember_toBoolean(){return toBooleanMethod_0(context);}
private NodeFactory<Boolean> toBooleanMethod_0(final DecoratedNode context){
return new NodeFactory<Boolean>() {
@Override
public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
// Any nonzero value is true. -0.0f equals 0.0f under float comparison and gives false, while NaN
// is unequal to everything and gives true.
return (((float)((Float)Util.demandIndex(args,0))) != 0.0f);
}
// Type reported is Float -> Boolean, as a one-parameter function type.
@Override
public final TypeRep getType() {
return new AppTypeRep(
new AppTypeRep(
new FunctionTypeRep( 1, new String[0] ),
new BaseTypeRep("Float")),
new BaseTypeRep("Boolean"));}
@Override
public final String toString() {
return "lambda at silver:core:ConvertiblePrim.sv:80:14";}
};}
}
