/*
 * Implements remove for any type with an Eq dictionary. It wraps the dictionary's eq member in a
 * Thunk and delegates to PremoveBy, passing x and xs through unforced. Failures are wrapped in a
 * TraceException naming the function. The Factory captures the dictionary when created, so
 * array-based calls supply only the element and the list.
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
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class Premove {
  public static ConsCell invoke(final OriginContext originCtx, final CEq eq, final Object x, final Object xs){
      
      final DecoratedNode context = TopNode.singleton;
      // default implementation:
      try {
            return PremoveBy.invoke(
                    originCtx,
                    new Thunk<>(
                            new Thunk.Evaluable<Object>(){
                              @Override
                              public final Object eval(){
                                  return Util.uncheckedCast(eq.getMember_eq());}
                            }),
                    x,
                    xs);
      } catch(final java.lang.Throwable t) {
	throw new TraceException("Error while evaluating function silver:core:remove", t);
      }
  }
  
  public static final NodeFactory<ConsCell> getFactory(final CEq eq) {
      return new Factory(eq);
  }
  
  public static final class Factory extends NodeFactory<ConsCell> {
    /**
     * Dictionary fixed at construction and reused for every invoke call through this factory.
     */
    public final CEq d_silver_core_Eq_a0;

    
    public Factory(final CEq eq) { 
      this.d_silver_core_Eq_a0 = eq;
    }

    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is the element to remove and children[1] the list.
      return Premove.invoke(originCtx, this.d_silver_core_Eq_a0, children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // One shared type variable ties the element to the list elements, giving a -> [a] -> [a].
      final VarTypeRep a = new VarTypeRep();
      return new AppTypeRep(
          new AppTypeRep(
              new AppTypeRep(
                  new FunctionTypeRep(2, new String [] {
      }),
                  a),
              new AppTypeRep(new BaseTypeRep("[]"), a)),
          new AppTypeRep(new BaseTypeRep("[]"), a));
    }

    @Override
    public final String toString() {
      return "silver:core:remove";
    }
  }
}
