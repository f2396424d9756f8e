/*
 * Implements bind for MaybeT on top of an inner monad, whose dictionary is kept in
 * d_silver_core_Monad_a0. The returned factory builds a PmaybeT that wraps a thunk. When forced,
 * the thunk reads the run attribute of the first argument and passes it to the inner monad's bind,
 * together with a continuation that matches the resulting Maybe. On just, the continuation calls
 * the second argument and reads run from the MaybeT it returns. On nothing, it returns
 * pure(nothing) in the inner monad. The Apply super instance is rebuilt from the same inner
 * dictionary on each call.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

public class Isilver_core_Bind_silver_core_MaybeT_a0 implements CBind{
static final DecoratedNode context = TopNode.singleton;
public Isilver_core_Bind_silver_core_MaybeT_a0(CMonad V_a0){d_silver_core_Monad_a0 = V_a0;}
public final CMonad d_silver_core_Monad_a0;

/**
 * A new Apply object is made per call, sharing the inner monad dictionary, so no instance state is
 * cached here.
 */
public final CApply getSuper_silver_core_Apply(){return new Isilver_core_Apply_silver_core_MaybeT_a0(d_silver_core_Monad_a0);}
// instance bind

public NodeFactory<NMaybeT> getMember_bind(){return bindMethod_0(context);}
private NodeFactory<NMaybeT> bindMethod_0(final DecoratedNode context){
return new NodeFactory<NMaybeT>() {
@Override
public final NMaybeT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
// All work sits inside this thunk, so invoking the factory neither forces args nor calls the inner
// monad until run is demanded.
return new PmaybeT(false,new Thunk(new Thunk.Evaluable() {
public final Object eval() {
// The inner bind is reached through the inner monad's Bind super instance, so this code works for
// any inner monad that supplies one.
return ((NodeFactory<Object>)
		Util.uncheckedCast(d_silver_core_Monad_a0
			.getSuper_silver_core_Bind()
			.getMember_bind()))
.invoke(originCtx,new Object[]{new Thunk(new Thunk.Evaluable() {
public final Object eval() {
// Demanding args[0] and reading its run attribute yields the inner-monad computation, whose result
// is a Maybe.
return originCtx.attrAccessCopyPoly(((NMaybeT)Util.demandIndex(args,0)).synthesized(
		Init.silver_core_run__ON__silver_core_MaybeT));
}
}),new NodeFactory<Object>() {
@Override
public final Object invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
return new Thunk(new Thunk.Evaluable() {
public final Object eval() {
// lambdaArgs[0] is the Maybe the inner bind feeds to the continuation, so the cast fails if the
// inner monad passes anything else.
Thunk matchExpr = (new Thunk(new Thunk.Evaluable() {
public final NMaybe eval() {
return (NMaybe) Util.demandIndex(lambdaArgs,0);
}
}));

return (new Thunk(new Thunk.Evaluable() {
public final Object eval() {
// Raised through Perror only when the value is neither just nor nothing, and only if forced.
Thunk matchFail = (new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return Perror.invoke(originCtx,new StringCatter("Error: pattern match failed at silver:core:Maybe.sv:127:6\n"));
}
}));

return (new PatternLazy<NMaybe,Object>() {
@Override 
public final Object eval(final DecoratedNode context,final NMaybe scrutineeIter) {
NMaybe scrutineeNode = scrutineeIter;

// The payload is child 0 of the just node, fetched lazily so the continuation decides whether it
// is ever evaluated.
if (scrutineeNode instanceof Pjust) { final Thunk pv_val = (new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return ((Pjust)scrutineeNode).getChild__G_0();
}
}));;
return (new Thunk(new Thunk.Evaluable() {
public final Object eval() {
new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return matchFail.eval();
}
});
return (new Thunk(new Thunk.Evaluable() {
public final Object eval() {
Thunk val = (new Thunk(new Thunk.Evaluable() {
public final Object eval() {
return pv_val.eval();
}
}));

// The continuation in args[1] must return a MaybeT, and reading its run gives an inner
// computation, which matches what the inner bind expects; for example, just(3) calls args[1] with
// 3.
return originCtx.attrAccessCopyPoly(((NMaybeT)((NodeFactory<Object>)Util.demandIndex(args,1)).invoke(originCtx, new Object[]{val}, null))
	.synthesized(
		Init.silver_core_run__ON__silver_core_MaybeT));
}
})).eval();
}
})).eval();
} else if (scrutineeNode instanceof Pnothing) {;
// On nothing, args[1] is never called, and pure lifts nothing so both branches return an inner
// computation of Maybe.
return ((NodeFactory<Object>) Util.uncheckedCast(d_silver_core_Monad_a0.getSuper_silver_core_Applicative()
		.getMember_pure()))
	.invoke(originCtx,new Object[]{Pnothing.singleton},null);
} else {return matchFail.eval();}
}
}).eval(context, (NMaybe) (matchExpr.eval()));
}
})).eval();
}
}).eval();
}
@Override
public final TypeRep getType() {
new VarTypeRep();
new VarTypeRep();
new VarTypeRep();
// Type of the continuation: a one-argument function from a Maybe to an inner-monad value of Maybe.
return new AppTypeRep(
new AppTypeRep(
new FunctionTypeRep( 1, new String[0] ),
new AppTypeRep(
new BaseTypeRep("silver:core:Maybe"),new BaseTypeRep("b5275"))),
new AppTypeRep(
new BaseTypeRep("b265"),
new AppTypeRep(
new BaseTypeRep("silver:core:Maybe"),new BaseTypeRep("b5276"))));}
@Override
public final String toString() {
return "lambda at silver:core:Maybe.sv:126:6";}
}}, null);
}
}));
}
@Override

public final TypeRep getType() {
// Fresh variables give MaybeT m a -> (a -> MaybeT m b) -> MaybeT m b, with m shared by all three
// positions and new variables made on each call.
VarTypeRep freshTypeVar_265 =new VarTypeRep();
VarTypeRep freshTypeVar_5275 =new VarTypeRep();
VarTypeRep freshTypeVar_5276 =new VarTypeRep();
return new AppTypeRep(
new AppTypeRep(
new AppTypeRep(
new FunctionTypeRep( 2, new String[0] ),
new AppTypeRep(
new AppTypeRep(
new BaseTypeRep("silver:core:MaybeT"),freshTypeVar_265),freshTypeVar_5275)),
new AppTypeRep(
new AppTypeRep(
new FunctionTypeRep( 1, new String[0] ),freshTypeVar_5275),
new AppTypeRep(
new AppTypeRep(
new BaseTypeRep("silver:core:MaybeT"),freshTypeVar_265),freshTypeVar_5276))),
new AppTypeRep(
new AppTypeRep(
new BaseTypeRep("silver:core:MaybeT"),freshTypeVar_265),freshTypeVar_5276));}
@Override
public final String toString() {
return "lambda at silver:core:Maybe.sv:124:9";}
};}
}
