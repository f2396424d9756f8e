/*
 * Builds silver:core:nubBy, which keeps the first element of a list and then applies itself again
 * to what removeBy returns for that element and the rest, using an equality the caller supplies.
 * Only the emptiness test runs eagerly. The head and the recursive tail are wrapped in thunks, so
 * each output cell's contents are computed only when forced. Errors surface as a TraceException
 * naming nubBy.
 */
package silver.core;

import common.ConsCell;
import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;

public final class PnubBy {
public static  ConsCell invoke(final OriginContext originCtx, final Object eq, final Object xs) {
  final DecoratedNode context = TopNode.singleton;
  try {
  return
  // if null(xs) then [] else head(xs) :: nubBy(eq, removeBy(eq, head(xs), tail(xs)))
    Pnull.invoke(originCtx, xs).booleanValue() ? ConsCell.nil : // null(xs)
          new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return
              // head(xs)
                Phead.invoke(originCtx, xs);
            }
          }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return
              // nubBy(eq, removeBy(eq, head(xs), tail(xs)))
                PnubBy.invoke(originCtx, eq, 
                  // removeBy(eq, head(xs), tail(xs))
                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      return
                      // removeBy(eq, head(xs), tail(xs))
                        PremoveBy.invoke(originCtx, eq, 
                          // head(xs)
                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return
                              // head(xs)
                                Phead.invoke(originCtx, xs);
                            }
                          }), 
                          // tail(xs)
                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                              return
                              // tail(xs)
                                Ptail.invoke(originCtx, xs);
                            }
                          }));
                    }
                  }));
            }
          }));
  } catch (final Throwable t) {
    throw new common.exceptions.TraceException("Error while evaluating function silver:core:nubBy", t);
  }}

public static final NodeFactory<ConsCell> factory = new Factory();
public static final class Factory extends NodeFactory<ConsCell> {


  @Override
  public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    // children[0] is the equality function and children[1] the list, matching the argument order
    // of invoke.
    return PnubBy.invoke(originCtx, children[0], children[1]);
  }

  @Override
  public final common.AppTypeRep getType() {
    final common.VarTypeRep typeVar = new common.VarTypeRep();
    // Type is a two-input function: the first input is a function from typeVar and typeVar to
    // Boolean, the second a list of typeVar, and the result a list of typeVar.
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2/*num input types*/, new String[]{}/*vars for input types*/), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2/*num input types*/, new String[]{}/*vars for input types*/), typeVar), typeVar)/*1*/, new common.BaseTypeRep("Boolean"/*cons*/))/*1*/)/*1*/, new common.AppTypeRep(new common.BaseTypeRep("[]"/*cons*/), typeVar/*0 (nubBy)*/)/*1*/)/*1*/, new common.AppTypeRep(new common.BaseTypeRep("[]"/*cons*/), typeVar/*0 (nubBy)*/)/*1*/);
  }
  @Override
  public final String toString() { return "silver:core:nubBy"; }
}
}
