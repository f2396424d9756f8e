/*
 * Supplies map for two-argument functions by post-composition: map(f, g) gives h(x, y) = f(g(x,
 * y)). The outer factory captures f and g from outerArgs and returns h without calling anything.
 * Calling h also defers all work: f gets one Thunk, and evaluating it calls g with a separate
 * Thunk for each of h's two arguments.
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

public class Isilver_core_Functor_Fn_2__a0_a1 implements CFunctor {
  static final DecoratedNode context = TopNode.singleton;

  @Override
  public NodeFactory<? extends NodeFactory<? extends Object>> getMember_map() {
    return new NodeFactory<NodeFactory<? extends Object>>() {
      @Override
      final public NodeFactory<? extends Object> invoke(final OriginContext originCtx, final Object[] outerArgs, final Object[] namedNotUsed) {
        return new NodeFactory<Object>() {
          @Override
          final public Object invoke(final OriginContext originCtx, final Object[] innerArgs, final Object[] namedNotUsed) {
            // f always gets exactly one argument whatever h's arity, since f maps over g's single
            // result.
            return ((NodeFactory)Util.demandIndex(outerArgs, 0)).invoke(originCtx, new Object[]{
              new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                final public Object eval() {
                  return ((NodeFactory)Util.demandIndex(outerArgs, 1)).invoke(originCtx, new Object[]{
                    new Thunk(new Thunk.Evaluable<Object>() {
                      @Override
                      final public Object eval() {
                        // Indices 0 and 1 keep their order, so h(3, 4) reaches g as g(3, 4); each
                        // Thunk reads innerArgs only when evaluated.
                        return Util.demandIndex(innerArgs, 0);
                      }
                      }),
                    new Thunk(new Thunk.Evaluable<Object>() {
                      @Override
                      final public Object eval() {
                        return Util.demandIndex(innerArgs, 1);
                      }
                      })}, null);
                }
              })}, (Object[])null);
          }
          @Override
          final public TypeRep getType() {
            new VarTypeRep();
            new VarTypeRep();
            new VarTypeRep();
            // Unlike the outer getType, this builds FunctionTypeRep(2, ...) over fixed named base
            // types for the two parameters and the result rather than over fresh type variables.
            return new AppTypeRep(
              new AppTypeRep(
              new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("b108")), new BaseTypeRep("b109")), new BaseTypeRep("b3988"));
          }
          @Override
          public final String toString() {
            return "lambda at silver:core:Function.sv:61:42";
          }
        };
      }
      @Override
      final public TypeRep getType() {
        TypeRep a0 = new VarTypeRep();
        TypeRep a1 = new VarTypeRep();
        TypeRep a2 = new VarTypeRep();
        TypeRep a3 = new VarTypeRep();
        // Describes map(a0->a1, (a2, a3)->a0) -> ((a2, a3)->a1); the same a2 and a3 objects appear
        // in g and in the result, so h keeps g's parameter types while its result type follows f.
        return new AppTypeRep(
        new AppTypeRep(
          new AppTypeRep(
            new FunctionTypeRep(2, new String[0]),
            new AppTypeRep(
              new AppTypeRep(new FunctionTypeRep(1, new String[0]), a0), a1)
          ),
          new AppTypeRep(
            new AppTypeRep(
              new AppTypeRep(new FunctionTypeRep(2, new String[0]),
                a2),
              a3),
          a0)
        ),
        new AppTypeRep(
          new AppTypeRep(
            new AppTypeRep(new FunctionTypeRep(2, new String[0]),
              a2),
            a3),
        a1)
        );
      }
      @Override
      final public String toString() {
        return "lambda at silver:core:Function.sv:61:8";
      }
    };
  }
}
