/*
 * Supplies map for one-argument functions as composition: map(f, g) returns h with h(x) = f(g(x)).
 * getMember_map yields a factory over f and g whose invoke only builds h. h wraps the call to g in
 * a Thunk passed as f's sole argument, and that call in turn gets x wrapped in its own Thunk.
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

public class Isilver_core_Functor_Fn_1__a0 implements CFunctor {
  static final DecoratedNode context = TopNode.singleton;

  @Override
  public NodeFactory<? extends NodeFactory<? extends Object>> getMember_map() {
    return new NodeFactory<NodeFactory<? extends Object>>() {
      @Override
      final public NodeFactory<? extends Object> invoke(final OriginContext originCtx, final Object[] outerArgs, final Object[] namedNotUsed) {
        return new NodeFactory<Object>() {
          @Override
          final public Object invoke(final OriginContext originCtx, final Object[] innerArgs, final Object[] namedNotUsed) {
            // For h(5), f is called with one Thunk; evaluating it calls g with a Thunk that yields
            // 5, so g runs only if f evaluates its argument.
            return ((NodeFactory)Util.demandIndex(outerArgs, 0)).invoke(originCtx, new Object[]{
              new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                final public Object eval() {
                  return ((NodeFactory)Util.demandIndex(outerArgs, 1)).invoke(originCtx, new Object[]{
                    new Thunk(new Thunk.Evaluable<Object>() {
                      @Override
                      final public Object eval() {
                        // innerArgs is captured from h's call, so the value is read when this
                        // Thunk is evaluated rather than when h is invoked.
                        return Util.demandIndex(innerArgs, 0);
                      }
                      })}, null);
                }
              })}, (Object[])null);
          }
          @Override
          final public TypeRep getType() {
            new VarTypeRep();
            new VarTypeRep();
            return new AppTypeRep(
              new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b110")), new BaseTypeRep("b3872"));
          }
          @Override
          public final String toString() {
            return "lambda at silver:core:Function.sv:45:40";
          }
        };
      }
      @Override
      final public TypeRep getType() {
        TypeRep v0 = new VarTypeRep();
        TypeRep v1 = new VarTypeRep();
        TypeRep v2 = new VarTypeRep();
        // Each FunctionTypeRep(n, ...) here is followed by its n parameter types and then its
        // result, giving map(v0->v1, v2->v0) -> (v2->v1); reusing v0 links g's output to f's
        // input.
        return new AppTypeRep(
        new AppTypeRep(
          new AppTypeRep(
            new FunctionTypeRep(2, new String[0]),
            new AppTypeRep(
              new AppTypeRep(new FunctionTypeRep(1, new String[0]), v0), v1)
          ),
          new AppTypeRep(
            new AppTypeRep(new FunctionTypeRep(1, new String[0]), v2),
            v0
          )
        ),
        new AppTypeRep(
          new AppTypeRep(new FunctionTypeRep(1, new String[0]), v2),
          v1
        )
        );
      }
      @Override
      final public String toString() {
        return "lambda at silver:core:Function.sv:45:8";
      }
    };
  }
}
