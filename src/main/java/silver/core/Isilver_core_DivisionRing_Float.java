/*
 * DivisionRing instance for Float. It supplies a new Float Ring as its super instance and defines
 * recip, a factory made per call that returns the reciprocal of its single Float argument.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.Util;

public class Isilver_core_DivisionRing_Float implements CDivisionRing{
static final DecoratedNode context = TopNode.singleton;
public Isilver_core_DivisionRing_Float(){}

public final CRing getSuper_silver_core_Ring(){return new Isilver_core_Ring_Float();}
// instance recip

public NodeFactory<Float> getMember_recip(){return recipMethod_0(context);}
private NodeFactory<Float> recipMethod_0(final DecoratedNode context){
return new NodeFactory<Float>() {
@Override
public final Float invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
// Plain Java float division, so recip(4.0f) = 0.25f, recip(0.0f) = Infinity and recip(-0.0f) =
// -Infinity, with no exception raised.
return (1.0f / ((Float)Util.demandIndex(args,0)));
}
@Override
public final TypeRep getType() {
return new AppTypeRep(
new AppTypeRep(
new FunctionTypeRep( 1, new String[0] ),
new BaseTypeRep("Float")),
new BaseTypeRep("Float"));}
@Override
public final String toString() {
return "lambda at silver:core:DivisionRing.sv:18:10";}
};}
}
