/*
 * Supplies the map operation of CFunctor for zero-argument functions: mapping f over g yields a
 * new zero-argument function whose value is f applied to g's result. getMember_map returns a
 * factory that takes f and g and builds the composed factory without calling either. The composed
 * factory hands f a single Thunk, and only evaluating that Thunk calls g.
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

public class Isilver_core_Functor_Fn_0_ implements CFunctor {
  static final DecoratedNode context = TopNode.singleton;

  @Override
  public NodeFactory<? extends NodeFactory<? extends Object>> getMember_map() {
    return new NodeFactory<NodeFactory<? extends Object>>() {
      @Override
      public final NodeFactory<? extends Object> invoke(final OriginContext originCtx, final Object[] outerArgs, final Object[] namedNotUsed) {
        return new NodeFactory<Object>() {
          @Override
          public final Object invoke(final OriginContext originCtx, final Object[] innerArgs, final Object[] namedNotUsed) {
            // Any innerArgs are ignored. outerArgs[0] is f and outerArgs[1] is g, both captured
            // from the enclosing invoke, so each call of the composed factory reuses the same
            // pair.
            return ((NodeFactory)Util.demandIndex(outerArgs, 0)).invoke(originCtx, new Object[]{
              new Thunk(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return ((NodeFactory)Util.demandIndex(outerArgs, 1)).invoke(originCtx, new Object[]{}, null);
                }
              })}, (Object[])null);
          }
          @Override
          public final TypeRep getType() {
            new VarTypeRep();
            return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("b3798"));
          }
          @Override
          public final String toString() {
            return "lambda at silver:core:Function.sv:29:39";
          }
        };
      }
      @Override
      public final TypeRep getType() {
        TypeRep t2 = new VarTypeRep();
        TypeRep t3 = new VarTypeRep();
        // Describes map(a->b, ()->a) as ()->b: the same t2 object sits in g's result and f's
        // parameter, and t3 sits in f's result and the composed result, tying those positions
        // together.
        return new AppTypeRep(    
          new AppTypeRep(     
            new AppTypeRep(
              new FunctionTypeRep(2, new String[0]),
              new AppTypeRep(
                new AppTypeRep(new FunctionTypeRep(1, new String[0]),
                  t2), t3)),
          new AppTypeRep(new FunctionTypeRep(0, new String[0]), t2)),
        new AppTypeRep(new FunctionTypeRep(0, new String[0]), t3));
      }
      @Override
      public final String toString() {
        return "lambda at silver:core:Function.sv:29:8";
      }
    };
  }
}
