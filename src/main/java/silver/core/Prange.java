/*
 * Lazily builds the list of consecutive Integers from lower up to but excluding upper. For
 * example, lower 2 and upper 5 yield 2, 3 and 4. Each cell's tail is a thunk that recurs with
 * lower plus one only when the tail is forced. Factory passes its first two arguments straight
 * through.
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
import common.Util;
import common.exceptions.TraceException;

public final class Prange {
  
  public static ConsCell invoke(final OriginContext originCtx, final Object lower, final Object upper) {
    

 final DecoratedNode context = TopNode.singleton;
    try {
      // When lower is at least upper the result is the empty list, as with (5, 5) or (6, 2).
      // Otherwise the head is the lower object as passed, and the tail thunk calls invoke again
      // with lower plus one.
      return (((Integer) Util.demand(lower)).intValue() >= ((Integer) Util.demand(upper)).intValue() ? ConsCell.nil : new ConsCell(lower, new Thunk( new Thunk.Evaluable() {
        public final Object eval() {
          return invoke(originCtx, new Thunk( new Thunk.Evaluable() {
            public final Object eval() {
              return (((Integer) Util.demand(lower)).intValue() + 1);
            }
          }), upper); } })));
    }
    catch (Throwable t) {
      // Any failure while evaluating this call, including a failed cast to Integer, is wrapped in
      // a TraceException naming this function.
      throw new TraceException("Error while evaluating function silver:core:range", t);
    }
  }
  
  public static final NodeFactory<ConsCell> factory = new Factory();
  
  public static final class Factory extends NodeFactory<ConsCell> {
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return Prange.invoke(originCtx, children[0], children[1]);
    }
    
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("Integer")));
    }
    
    public final String toString() {
      return "silver:core:range";
    }
    
  }
  
}
