/*
 * Computes, lazily, the longest prefix of a list whose elements all satisfy a predicate. invoke
 * tests only the head: if the list is non-empty and the predicate holds, it returns a cons cell
 * whose head and tail are both thunks, and the tail recurses on the list's tail only when
 * demanded. Factory exposes the same operation as a callable value with a polymorphic type.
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

public final class PtakeWhile {
  public static ConsCell invoke(final OriginContext originCtx, Object function, final Object list) {
    final DecoratedNode context = TopNode.singleton;
    try {
  // The && short-circuits, so an empty list yields nil without calling the predicate. The
  // predicate is demanded as a NodeFactory and given the head wrapped in a thunk.
  return (!Pnull.invoke(originCtx, list).booleanValue() && (((Boolean) (((NodeFactory)Util.demand(function)).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return Phead.invoke(originCtx, list);
          }
        })}, null))).booleanValue()) ? new ConsCell(new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return Phead.invoke(originCtx, list);
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The recursion is deferred, so elements are tested only as far as the result is
            // consumed. For example, [1,2,5,3] with x<3 yields [1,2]: 5 fails the test, giving
            // nil, and 3 is never examined.
            return PtakeWhile.invoke(originCtx, function, new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return Ptail.invoke(originCtx, list);
          }
        }));
          }
        })) : ConsCell.nil);
    } catch(Throwable t) { throw new TraceException("Error while evaluating function silver:core:takeWhile", t); }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();
public static final class Factory extends common.NodeFactory<ConsCell> {
public final ConsCell invoke(final common.OriginContext originCtx, final Object[] c, final Object[] a) {
// Child slot 0 is the predicate and slot 1 is the list. The annotation array is not read.
return PtakeWhile.invoke(originCtx, c[0] /* function */, c[1] /* list */);
}
public final AppTypeRep getType() {
  VarTypeRep freshTypeVar_1829 = new VarTypeRep();
  // The type is (a -> Boolean) -> [a] -> [a], with the one fresh variable shared by the
  // predicate's argument, the input list and the result list.
  return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar_1829), new BaseTypeRep("Boolean"))), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_1829)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_1829));
}
public final String toString() { return "silver:core:takeWhile"; }
}
}
