/*
 * Implements bind for Maybe. On invoke, the first argument is forced and matched. A Just's
 * contents go lazily to the function, and the Maybe it returns becomes the result. Nothing yields
 * the shared Nothing value without calling the function, and any other constructor triggers a
 * runtime error naming the source position.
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

public class Isilver_core_Bind_silver_core_Maybe implements CBind {
/**
 * Root context handed to the lazy pattern match as its decoration context.
 */
static final DecoratedNode     context = TopNode.singleton;

public Isilver_core_Bind_silver_core_Maybe() {
}
@Override
public final CApply getSuper_silver_core_Apply() {
// Builds a fresh Apply instance on each call.
return new Isilver_core_Apply_silver_core_Maybe();
}

public NodeFactory<NMaybe> getMember_bind() {
return new NodeFactory<NMaybe>() {
  // lambdaArgs[0] is the Maybe and lambdaArgs[1] is a one-argument factory returning a Maybe;
  // every thunk is evaluated at once, so the match runs on invoke.
  public final NMaybe invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
 public final NMaybe eval() {
Thunk<NMaybe> matchExpr = new Thunk(new Thunk.Evaluable<NMaybe>() {
 public final NMaybe eval() {
return (NMaybe)Util.demandIndex(lambdaArgs,0);
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
 public final NMaybe eval() {
Thunk<NMaybe> matchFail = new Thunk(new Thunk.Evaluable<NMaybe>() {
 public final NMaybe eval() {
return (NMaybe)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core:Maybe.sv:44:4\012")));
}
});
return new PatternLazy<NMaybe, NMaybe>() {
public final NMaybe eval(final DecoratedNode context, final NMaybe scrutineeIter) {
NMaybe scrutineeNode = scrutineeIter;
// Example: bind(Just(5), f) returns f applied to a thunk of 5, and the 5 is not forced until f
// demands it.
if (scrutineeNode instanceof Pjust) {
Thunk<Object> pvJustX = new Thunk(new Thunk.Evaluable<Object>() {
 public final Object eval() {
return ((Pjust)scrutineeNode).getChild__G_0();
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
 public final NMaybe eval() {
new Thunk(new Thunk.Evaluable<NMaybe>() {
 public final NMaybe eval() {
return (NMaybe)matchFail.eval();
}
});
return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
 public final NMaybe eval() {
Thunk<Object> x = new Thunk(new Thunk.Evaluable<Object>() {
 public final Object eval() {
return pvJustX.eval();
}
});
return (NMaybe)((NodeFactory)Util.demandIndex(lambdaArgs,1)).invoke(originCtx, new Object[] {x}, null);
}
}).eval();
}
}).eval();
}
if (((scrutineeNode) instanceof Pnothing)) {
// Nothing short-circuits to the singleton, so f is never evaluated.
return Pnothing.singleton;
}
else {
// Reached only for a constructor that is neither Just nor Nothing, and raises the positioned
// error.
return (NMaybe)matchFail.eval();
}
}
}.eval(context, (NMaybe)matchExpr.eval()); }
}).eval();
}
}).eval();
}
// Signature Maybe a, (a -> Maybe b) -> Maybe b, with fresh type variables created on every call.
public final TypeRep getType() {
TypeRep typeVarA=new VarTypeRep();
TypeRep typeVarB=new VarTypeRep();
return (((TypeRep) new AppTypeRep((TypeRep) new AppTypeRep((TypeRep) new AppTypeRep((TypeRep) new FunctionTypeRep(2, new String[0]), (TypeRep) new AppTypeRep((TypeRep) new BaseTypeRep("silver:core:Maybe"), typeVarA)), (TypeRep) new AppTypeRep((TypeRep) new AppTypeRep((TypeRep) new FunctionTypeRep(1, new String[0]), typeVarA), (TypeRep) new AppTypeRep((TypeRep) new BaseTypeRep("silver:core:Maybe"), typeVarB))), (TypeRep) new AppTypeRep((TypeRep) new BaseTypeRep("silver:core:Maybe"), typeVarB))));
}
public final String toString() {
  return "lambda at silver:core:Maybe.sv:43:9";
}
};
}
}
