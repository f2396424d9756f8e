/*
 * Removes each element of ys from xs under the comparison eq by recursing on ys. An empty ys
 * returns xs forced. Otherwise the function calls itself with the tail of ys and with a deferred
 * xs from which PremoveBy drops the head of ys. Because each level nests the previous removal in a
 * new thunk, no removal runs until the empty-ys level demands xs. The Factory takes eq, ys and xs
 * from a three-element array.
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

public final class PremoveAllBy  {
    public static ConsCell invoke(final OriginContext originCtx, final Object eq, final Object ys, final Object xs) {

      final DecoratedNode context = TopNode.singleton;
      
      // default implementation:
      try {
        // Example with ys=[1,2] and xs=[1,2,3]. Level one recurses with [2] and removeBy(1,xs),
        // and level two recurses with [] and removeBy(2, that). Level three then demands
        // removeBy(2, removeBy(1,[1,2,3])), leaving [3] when removeBy drops the matching element.
        // Java stack depth grows with the length of ys, and a failure is wrapped once per level.
        return /*if*/ (Pnull.invoke(originCtx, ys)) ? (ConsCell) Util.demand(xs) : /*else*/ invoke(
                originCtx,
                eq,
                new Thunk<>(
                        new Thunk.Evaluable<Object>(){
                          // Deferred tail of ys; Pnull forces it at the next level.
                          @Override
                          public final Object eval(){
                              return Ptail.invoke(originCtx, ys);}
                        }),
                new Thunk<>(
                        new Thunk.Evaluable<Object>(){
                          @Override
                          public final Object eval(){
                              // Captures the current xs unforced, so the removals pile up as
                              // nested thunks and run together when the base case demands them.
                              return PremoveBy.invoke(
                                      originCtx,
                                      eq,
                                      new Thunk<>(
                                              new Thunk.Evaluable<Object>(){
                                                @Override
                                                public final Object eval(){
                                                    return Phead.invoke(originCtx, ys);}
                                              }),
                                      xs);}
                        }));
      } catch(final java.lang.Throwable t) {
        throw new TraceException("Error while evaluating function silver:core:removeAllBy", t);
      }
    }
    
    public static final NodeFactory<ConsCell> factory = new Factory();
    
    public static final class Factory extends NodeFactory<ConsCell> {
      @Override
      public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
        // Argument order is eq, ys, xs, matching children[0] through children[2].
        return PremoveAllBy.invoke(originCtx, children[0], children[1], children[2]);
      }

      @Override
      public final AppTypeRep getType() {
        // Type (a -> a -> Boolean) -> [a] -> [a] -> [a], with one type variable shared by the
        // comparison and both lists.
        final VarTypeRep a = new VarTypeRep();
        return new AppTypeRep(
                new AppTypeRep(
                        new AppTypeRep(
                                new AppTypeRep(
                                        new FunctionTypeRep(3, new String [] {
      }),
                                        new AppTypeRep(
                                                new AppTypeRep(
                                                        new AppTypeRep(
                                                                new FunctionTypeRep(2, new String [] {
      }),
                                                                a),
                                                        a),
                                                new BaseTypeRep("Boolean"))),
                                new AppTypeRep(new BaseTypeRep("[]"), a)),
                        new AppTypeRep(new BaseTypeRep("[]"), a)),
                new AppTypeRep(new BaseTypeRep("[]"), a));
      }

      @Override
      public final String toString() {
        return "silver:core:removeAllBy";
      }
    }
}
