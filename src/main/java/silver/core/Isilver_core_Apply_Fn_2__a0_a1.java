/*
 * Implements the applicative ap for two-argument functions. ap(f, g) returns a function of (x0,
 * x1) that applies f(x0, x1) to g(x0, x1), so f and g read the same pair of arguments. The outer
 * factory captures f and g, and the inner factory receives the pair. getType gives both levels
 * their type terms and creates new variables on each call.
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
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

public class Isilver_core_Apply_Fn_2__a0_a1 implements CApply {

static final DecoratedNode context = TopNode.singleton;


/* instance of silver.core.CFunctor representing the 'silver_core_Functor' supertype. */
public final silver.core.CFunctor getSuper_silver_core_Functor() {
  // Each call creates a new two-argument Functor instance, so no instance is shared between
  // callers.
  return new silver.core.Isilver_core_Functor_Fn_2__a0_a1();
}


public NodeFactory<? extends NodeFactory<? extends Object>> getMember_ap() {
return new NodeFactory<NodeFactory<? extends Object>>() {
public final NodeFactory<? extends Object> invoke(final OriginContext originCtx, final Object[] outerArgs, final Object[] namedArgs) {
return new NodeFactory<Object>() {
public final Object invoke(final OriginContext originCtx, final Object[] innerArgs, final Object[] namedArgs) {
// f receives thunks of both inner arguments in their original order. Swapping the indices here or
// in g's call would make f and g see different argument orders.
return ((NodeFactory)((NodeFactory)Util.demandIndex(outerArgs, 0)).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {return Util.demandIndex(innerArgs, 0);}
})
,new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {return Util.demandIndex(innerArgs, 1);}
})
}, null)).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
// g's result is passed as a thunk, so g(x0, x1) is evaluated only if the function returned by f
// demands it. Example: f = (a, b) -> y -> a + b + y, g = (a, b) -> a * b, x0 = 1 and x1 = 2 give g
// = 2, then f(1, 2)(2) = 5.
public final Object eval() {return ((NodeFactory)Util.demandIndex(outerArgs, 1)).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {return Util.demandIndex(innerArgs, 0);}
})
,new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {return Util.demandIndex(innerArgs, 1);}
})
}, null);}
})}, null);
}
@Override
public final TypeRep getType() {
final TypeRep _res;
{
TypeRep _ty0;
TypeRep _ty1;
TypeRep _ty2;

_ty0 = new VarTypeRep();
_ty1 = new VarTypeRep();
_ty2 = new VarTypeRep();
// Types the inner lambda by applying FunctionTypeRep(2) to two fixed parameter types and then the
// result type.
_res = new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("b55")), new BaseTypeRep("b56")), new BaseTypeRep("b4003"));}
return _res;
}
public final String toString() {
return "lambda at silver:core:Function.sv:64:51";
}
};
}
public final TypeRep getType() {
final TypeRep _res;
{
TypeRep _ty0;
TypeRep _ty1;
TypeRep _ty2;
TypeRep _ty3;

_ty0 = new VarTypeRep();
_ty1 = new VarTypeRep();
_ty2 = new VarTypeRep();
_ty3 = new VarTypeRep();
// Types ap as (a0 a1 -> (b -> c)), (a0 a1 -> b) -> (a0 a1 -> c). _ty0 and _ty1 are the shared
// arguments, _ty2 is g's result and _ty3 is the final result.
_res = new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), _ty0), _ty1), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), _ty2), _ty3))), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), _ty0), _ty1), _ty2)), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), _ty0), _ty1), _ty3));}
return _res;
}
public final String toString() {
return "lambda at silver:core:Function.sv:64:7";
}
};
}


}
