/*
 * Implements bind for Either by matching on the first argument. A Left keeps its content, and the
 * function is not called. A Right's value is handed to the function, and the Either it returns
 * becomes the result. Payloads stay wrapped in thunks and are forced only by whoever uses them.
 * Any other constructor leads to a runtime error naming the source position.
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

public class Isilver_core_Bind_silver_core_Either_a0 implements CBind {
/**
 * Root context handed to the lazy pattern match as its decoration context.
 */
static final DecoratedNode     context = TopNode.singleton;

public Isilver_core_Bind_silver_core_Either_a0() {
}
@Override
public final CApply getSuper_silver_core_Apply() {
// Builds a fresh Apply instance on each call.
return new Isilver_core_Apply_silver_core_Either_a0();
}

public NodeFactory<NEither> getMember_bind() {
return new NodeFactory<NEither>() {
  // lambdaArgs[0] is the Either to match and lambdaArgs[1] is a one-argument factory returning an
  // Either. Every thunk here is evaluated at once, so invoking forces lambdaArgs[0] and runs the
  // match immediately.
  public final NEither invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
return (NEither)new Thunk(new Thunk.Evaluable<NEither>() {
 public final NEither eval() {
Thunk<NEither> matchExpr = new Thunk(new Thunk.Evaluable<NEither>() {
 public final NEither eval() {
return (NEither)Util.demandIndex(lambdaArgs,0);
}
});
return (NEither)new Thunk(new Thunk.Evaluable<NEither>() {
 public final NEither eval() {
Thunk<NEither> matchFail = new Thunk(new Thunk.Evaluable<NEither>() {
 public final NEither eval() {
return (NEither)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core:Either.sv:68:4\012")));
}
});
return new PatternLazy<NEither, NEither>() {
public final NEither eval(final DecoratedNode context, final NEither scrutineeIter) {
NEither scrutineeNode = scrutineeIter;
// Example: bind(Left(e), f) rebuilds Left(e) around the same lazy payload, giving it the result's
// type, and f is never invoked.
if (scrutineeNode instanceof Pleft) {
Thunk<Object> pvLeftX = new Thunk(new Thunk.Evaluable<Object>() {
 public final Object eval() {
return ((Pleft)scrutineeNode).getChild_value();
}
});
return (NEither)new Thunk(new Thunk.Evaluable<NEither>() {
 public final NEither eval() {
new Thunk(new Thunk.Evaluable<NEither>() {
 public final NEither eval() {
return (NEither)matchFail.eval();
}
});
return (NEither)new Thunk(new Thunk.Evaluable<NEither>() {
 public final NEither eval() {
Thunk<Object> x = new Thunk(new Thunk.Evaluable<Object>() {
 public final Object eval() {
return pvLeftX.eval();
}
});
return new Pleft(false, x);
}
}).eval();
}
}).eval();
}
// Example: bind(Right(3), f) calls f with a thunk for 3 and returns whatever Either f produces,
// whether Left or Right.
if (((scrutineeNode) instanceof Pright)) {
Thunk<Object> pvRightX = new Thunk(new Thunk.Evaluable<Object>() {
 public final Object eval() {
return ((Pright)scrutineeNode).getChild_value();
}
});
return (NEither)new Thunk(new Thunk.Evaluable<NEither>() {
 public final NEither eval() {
new Thunk(new Thunk.Evaluable<NEither>() {
 public final NEither eval() {
return (NEither)matchFail.eval();
}
});
return (NEither)new Thunk(new Thunk.Evaluable<NEither>() {
 public final NEither eval() {
Thunk<Object> x = new Thunk(new Thunk.Evaluable<Object>() {
 public final Object eval() {
return pvRightX.eval();
}
});
return (NEither)((NodeFactory)Util.demandIndex(lambdaArgs,1)).invoke(originCtx, new Object[] {x}, null);
}
}).eval();
}
}).eval();
}
else {
// Reached only for a constructor that is neither Left nor Right, and raises the positioned error.
return (NEither)matchFail.eval();
}
}
}.eval(context, (NEither)matchExpr.eval()); }
}).eval();
}
}).eval();
}
// Signature Either a b, (b -> Either a c) -> Either a c, with fresh type variables created on
// every call.
public final TypeRep getType() {
TypeRep typeVarA=new VarTypeRep();
TypeRep typeVarB=new VarTypeRep();
TypeRep typeVarC=new VarTypeRep();
return (((TypeRep) new AppTypeRep((TypeRep) new AppTypeRep((TypeRep) new AppTypeRep((TypeRep) new FunctionTypeRep(2, new String[0]), (TypeRep) new AppTypeRep((TypeRep) new AppTypeRep((TypeRep) new BaseTypeRep("silver:core:Either"), typeVarA), typeVarB)), (TypeRep) new AppTypeRep((TypeRep) new AppTypeRep((TypeRep) new FunctionTypeRep(1, new String[0]), typeVarB), (TypeRep) new AppTypeRep((TypeRep) new AppTypeRep((TypeRep) new BaseTypeRep("silver:core:Either"), typeVarA), typeVarC))), (TypeRep) new AppTypeRep((TypeRep) new AppTypeRep((TypeRep) new BaseTypeRep("silver:core:Either"), typeVarA), typeVarC))));
}
public final String toString() {
  return "lambda at silver:core:Either.sv:67:9";
}
};
}
}
