/*
 * Implements bind for an Either that sits inside another monad, given that inner monad's
 * dictionary. The returned factory builds a new EitherT whose run is computed lazily. It reads run
 * from the first argument and feeds it to the inner monad's own bind, along with a continuation
 * that matches each Either result. A Left is rewrapped with the inner monad's pure and the user
 * function is skipped. A Right's value goes to the user function, and the run of the EitherT it
 * returns becomes the next inner computation.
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

public class Isilver_core_Bind_silver_core_EitherT_a0_a1 implements CBind {
/**
 * Root context handed to the lazy pattern match as its decoration context.
 */
static final DecoratedNode     context = TopNode.singleton;
/**
 * Dictionary of the inner monad: its bind sequences the steps, its pure lifts a short-circuited
 * Left, and it is also passed on to build the Apply superclass instance.
 */
public final CMonad d_silver_core_Monad_a1;
public Isilver_core_Bind_silver_core_EitherT_a0_a1(final CMonad d_silver_core_Monad_a1) {
this.d_silver_core_Monad_a1 = d_silver_core_Monad_a1;
}
@Override
public final CApply getSuper_silver_core_Apply() {
return new Isilver_core_Apply_silver_core_EitherT_a0_a1(this.d_silver_core_Monad_a1);
}

/**
 * lambdaArgs[0] is the EitherT to bind and lambdaArgs[1] is a factory that takes one value and
 * produces an EitherT; named arguments are ignored.
 */
public NodeFactory<NEitherT> getMember_bind() {
return new NodeFactory<NEitherT>() {
  public final NEitherT invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
// The run child is a thunk, so neither argument is forced until something demands the result's
// run.
return new PeitherT(false, new Thunk(new Thunk.Evaluable<Object>() {
 public final Object eval() {
// The inner bind receives the first argument's run plus the continuation below, and the
// continuation must itself return an inner-monad value.
return ((NodeFactory)Util.uncheckedCast(d_silver_core_Monad_a1.getSuper_silver_core_Bind().getMember_bind())).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
 public final Object eval() {
return originCtx.attrAccessCopyPoly(((NEitherT)Util.demandIndex(lambdaArgs,0)).synthesized((Init.silver_core_run__ON__silver_core_EitherT)));
}
}), new NodeFactory<Object>() {
  public final Object invoke(final OriginContext originCtx, final Object[] innerArgs, final Object[] namedArgs) {
return new Thunk(new Thunk.Evaluable<Object>() {
 public final Object eval() {
// The Either produced by the inner computation, forced only when the match runs.
Thunk<NEither> matchExpr = new Thunk(new Thunk.Evaluable<NEither>() {
 public final NEither eval() {
return (NEither)Util.demandIndex(innerArgs,0);
}
});
return new Thunk(new Thunk.Evaluable<Object>() {
 public final Object eval() {
// Shared fallback that raises a runtime error carrying the source position; it is reached only
// when the value is neither Left nor Right.
Thunk<Object> matchFail = new Thunk(new Thunk.Evaluable<Object>() {
 public final Object eval() {
return Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core:Either.sv:159:6\012"));
}
});
return new PatternLazy<NEither, Object>() {
public final Object eval(final DecoratedNode context, final NEither scrutineeIter) {
NEither scrutineeNode = scrutineeIter;
// A Left short-circuits: for example, a run yielding Left e gives pure(Left e), and the user
// function is never called.
if (scrutineeNode instanceof Pleft) {
Thunk<Object> pvLeftY = new Thunk(new Thunk.Evaluable<Object>() {
 public final Object eval() {
return ((Pleft)scrutineeNode).getChild_value();
}
});
return new Thunk(new Thunk.Evaluable<Object>() {
 public final Object eval() {
new Thunk(new Thunk.Evaluable<Object>() {
 public final Object eval() {
return matchFail.eval();
}
});
return new Thunk(new Thunk.Evaluable<Object>() {
 public final Object eval() {
Thunk<Object> y = new Thunk(new Thunk.Evaluable<Object>() {
 public final Object eval() {
return pvLeftY.eval();
}
});
// A new Left is built around the same lazy payload, so only the wrapper changes type before it is
// lifted into the inner monad.
return ((NodeFactory)Util.uncheckedCast(d_silver_core_Monad_a1.getSuper_silver_core_Applicative().getMember_pure())).invoke(originCtx, new Object[] {new Pleft(false, y)}, null);
}
}).eval();
}
}).eval();
}
// For Right v, the user function gets v as an unforced thunk, and its EitherT is unwrapped to its
// run so the inner bind keeps chaining inner values.
if (((scrutineeNode) instanceof Pright)) {
Thunk<Object> pvRightVal = new Thunk(new Thunk.Evaluable<Object>() {
 public final Object eval() {
return ((Pright)scrutineeNode).getChild_value();
}
});
return new Thunk(new Thunk.Evaluable<Object>() {
 public final Object eval() {
new Thunk(new Thunk.Evaluable<Object>() {
 public final Object eval() {
return matchFail.eval();
}
});
return new Thunk(new Thunk.Evaluable<Object>() {
 public final Object eval() {
Thunk<Object> val = new Thunk(new Thunk.Evaluable<Object>() {
 public final Object eval() {
return pvRightVal.eval();
}
});
return originCtx.attrAccessCopyPoly(((NEitherT)((NodeFactory)Util.demandIndex(lambdaArgs,1)).invoke(originCtx, new Object[] {val}, null)).synthesized((Init.silver_core_run__ON__silver_core_EitherT)));
}
}).eval();
}
}).eval();
}
else {
return matchFail.eval();
}
}
}.eval(context, (NEither)matchExpr.eval()); }
}).eval();
}
}).eval();
}
// Describes the continuation as a one-argument function from an Either to another type applied to
// an Either, built from fixed base type names.
public final TypeRep getType() {
new VarTypeRep();
new VarTypeRep();
new VarTypeRep();
new VarTypeRep();
return ((TypeRep) new AppTypeRep((TypeRep) new AppTypeRep((TypeRep) new FunctionTypeRep(1, new String[0]), (TypeRep) new AppTypeRep((TypeRep) new AppTypeRep((TypeRep) new BaseTypeRep("silver:core:Either"), (TypeRep) new BaseTypeRep("b266")), (TypeRep) new BaseTypeRep("b3649"))), (TypeRep) new AppTypeRep((TypeRep) new BaseTypeRep("b267"), (TypeRep) new AppTypeRep((TypeRep) new AppTypeRep((TypeRep) new BaseTypeRep("silver:core:Either"), (TypeRep) new BaseTypeRep("b266")), (TypeRep) new BaseTypeRep("b3650")))));
}
public final String toString() {
  return "lambda at silver:core:Either.sv:158:6";
}
}}, null);
}
}));
}
// Reports the bind signature with fresh variables: an EitherT over value type c, a function from c
// to an EitherT over d, and that resulting EitherT over d.
public final TypeRep getType() {
TypeRep typeVarA=new VarTypeRep();
TypeRep typeVarB=new VarTypeRep();
TypeRep typeVarC=new VarTypeRep();
TypeRep typeVarD=new VarTypeRep();
return (((TypeRep) new AppTypeRep((TypeRep) new AppTypeRep((TypeRep) new AppTypeRep((TypeRep) new FunctionTypeRep(2, new String[0]), (TypeRep) new AppTypeRep((TypeRep) new AppTypeRep((TypeRep) new AppTypeRep((TypeRep) new BaseTypeRep("silver:core:EitherT"), typeVarA), typeVarB), typeVarC)), (TypeRep) new AppTypeRep((TypeRep) new AppTypeRep((TypeRep) new FunctionTypeRep(1, new String[0]), typeVarC), (TypeRep) new AppTypeRep((TypeRep) new AppTypeRep((TypeRep) new AppTypeRep((TypeRep) new BaseTypeRep("silver:core:EitherT"), typeVarA), typeVarB), typeVarD))), (TypeRep) new AppTypeRep((TypeRep) new AppTypeRep((TypeRep) new AppTypeRep((TypeRep) new BaseTypeRep("silver:core:EitherT"), typeVarA), typeVarB), typeVarD))));
}
public final String toString() {
  return "lambda at silver:core:Either.sv:156:9";
}
};
}
}
