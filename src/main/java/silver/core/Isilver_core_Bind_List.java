/*
 * Bind instance for lists: bind(xs, f) is computed by flatMap, which applies f to the elements of
 * xs and combines the resulting lists through a Monoid built on the list Plus instance. The Apply
 * superclass is a list Apply created anew on each request.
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

public class Isilver_core_Bind_List implements CBind
{
  static final DecoratedNode context = TopNode.singleton;
  
  
  public final CApply getSuper_silver_core_Apply() {
    return new Isilver_core_Apply_List();
  }
  
  public NodeFactory<ConsCell> getMember_bind() {
    {return new NodeFactory<ConsCell>() {
      
      
      
      // flatMap takes the function before the list, so args[1] (f) is passed ahead of args[0]
      // (xs); each is wrapped in a thunk, so neither is demanded until flatMap needs it.
      public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {return (ConsCell)Util.uncheckedCast(PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval()
      {
        return Util.demandIndex(args, 1);
      }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval()
      {
        return Util.demandIndex(args, 0);
      }}))); }
      
      // Fresh variables a and b per call give the type [a] -> (a -> [b]) -> [b].
      public final TypeRep getType() {
        {
          final VarTypeRep a = new VarTypeRep();
          final VarTypeRep b = new VarTypeRep();
          return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), a)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), a), new AppTypeRep(new BaseTypeRep("[]"), b))), new AppTypeRep(new BaseTypeRep("[]"), b));
        }
      }
      
      // Label naming the source position of bind.
      public final String toString() {
        {
          return "lambda at silver:core:List.sv:43:9";
        }
      }}
    ;
    }
  }
  
}
