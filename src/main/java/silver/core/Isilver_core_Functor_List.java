/*
 * Makes lists a Functor with a lazy map. map demands only the list argument, to see whether it is
 * empty. Otherwise it returns one cell: its head thunk applies f to the old head, and its tail
 * thunk calls the same map on the old tail. Each further cell is built only when the tail before
 * it is read.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

public class Isilver_core_Functor_List implements CFunctor {
  static final DecoratedNode context = TopNode.singleton;
  public Isilver_core_Functor_List() { }

  // map f l: f applied to each element of l, each element and the rest of the list computed when read
  @Override
  public NodeFactory<ConsCell> getMember_map() {
    return new NodeFactory<ConsCell>() {
      @Override
      public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotUsed) {
        final ConsCell l = Util.demandIndex(args, 1);
        // An empty list maps to the shared nil, and the function argument is never demanded in
        // that case.
        if (l.nil()) {
          return ConsCell.nil;
        }
        // Kept so that the tail thunk can recurse into this same factory.
        final NodeFactory<ConsCell> map = this;
        return new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // f is demanded from args when the head is read, and it gets the old head as a thunk,
            // so an f that ignores its argument never forces it.
            return ((NodeFactory)Util.demandIndex(args, 0)).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return l.head();
              }
            })}, null);
          }
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // args[0] is passed on undemanded. For map(f, [1, 2]), this tail gives map(f, [2]),
            // whose tail in turn gives map(f, []), the shared nil.
            return map.invoke(originCtx, new Object[]{args[0], new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return l.tail();
              }
            })}, null);
          }
        }));
      }
      @Override
      public final TypeRep getType() {
        final VarTypeRep a = new VarTypeRep();
        final VarTypeRep b = new VarTypeRep();
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), b)), new AppTypeRep(new BaseTypeRep("[]"), a)), new AppTypeRep(new BaseTypeRep("[]"), b));
      }
      @Override
      public final String toString() {
        return "silver:core:map";
      }
    };
  }
}
