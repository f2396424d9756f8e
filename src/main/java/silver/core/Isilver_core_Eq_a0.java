/*
 * Eq instance for a type whose equality is computed by attributes rather than by a primitive. The
 * two ints given at construction are attribute indices. eq decorates the first argument, supplies
 * the second through the compareTo inherited slot, and reads the isEqual synthesized result.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

public class Isilver_core_Eq_a0 implements CEq{
static final DecoratedNode context = TopNode.singleton;
/**
 * Both indices must be valid for the argument's node type; compareTo sizes the inherited array,
 * and isEqual selects the synthesized attribute read.
 */
public Isilver_core_Eq_a0(int V_compareTo_a0,int V_isEqual_a0){d_silver_core_compareTo_a0 = V_compareTo_a0;d_silver_core_isEqual_a0 = V_isEqual_a0;}
public final int d_silver_core_compareTo_a0;
public final int d_silver_core_isEqual_a0;

// decorates the first argument with compareTo set to the second and reads isEqual

public NodeFactory<Boolean> getMember_eq(){return eqMethod_0(context);}
private NodeFactory<Boolean> eqMethod_0(final DecoratedNode context){
return new NodeFactory<Boolean>() {
@Override
public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
return (Boolean)
(((Decorable)Util.demandIndex(args,0)).decorate(context, Util.populateInh(d_silver_core_compareTo_a0 +1,new int[]{ d_silver_core_compareTo_a0 },new Lazy[]{new Lazy() {

public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
// args[1] is decorated with no inherited attributes, and only when compareTo is demanded during
// evaluation of isEqual.
return ((Decorable)Util.demandIndex(args,1)).decorate(context, (Lazy[]) null, (Lazy) null);
}

// Returns a fixed location object built from the literal values below.
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/core/Eq.sv"),Integer.valueOf(32),Integer.valueOf(39),Integer.valueOf(32),Integer.valueOf(70),Integer.valueOf(812),Integer.valueOf(843));
}
}}),(Lazy) null))
	.synthesized(d_silver_core_isEqual_a0);
}
@Override
public final TypeRep getType() {
// One fresh variable is used for both parameters, so the type reads a -> a -> Boolean and requires
// both arguments to have the same type.
VarTypeRep freshTypeVar_333 =new VarTypeRep();
return new AppTypeRep(
new AppTypeRep(
new AppTypeRep(
new FunctionTypeRep( 2, new String[0] ),freshTypeVar_333),freshTypeVar_333),
new BaseTypeRep("Boolean"));}
@Override
public final String toString() {
return "lambda at silver:core:Eq.sv:32:7";}
};}
}
