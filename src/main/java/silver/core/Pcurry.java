/*
 * Turns a two-argument function into nested one-argument functions: applying the result of invoke
 * to x yields a function that, applied to y, calls c_f with x and y. Both arguments reach c_f as
 * thunks, so each is evaluated only if c_f demands it. c_f itself is forced only at that final
 * call. Factory exposes invoke as a first-class function value and reports its polymorphic type.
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
import common.exceptions.TraceException;

public final class Pcurry {

  /**
   * Only the construction of the outer function lies inside the try. Errors raised later, when the
   * returned functions are applied, do not pass through this handler.
   */
  public static NodeFactory<? extends NodeFactory<? extends Object>> invoke(final OriginContext originCtx, final Object c_f) {
    final DecoratedNode context = TopNode.singleton;
    try {

    return  new NodeFactory<NodeFactory<? extends Object>>() {
      public final NodeFactory<? extends Object> invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
        // Captures the first call's arguments so the inner function can read them when it is
        // eventually applied.
        final Object[] firstArgs = args;
        return  new NodeFactory<Object>() {
          public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
            final Object[] secondArgs = args;
             // Example: curry(f) applied to 3 and then to 4 calls f with two thunks yielding 3 and
             // 4. Only element 0 of each argument array is read, so any extra arguments are
             // ignored.
             return ((NodeFactory)Util.demand(c_f)).invoke(originCtx, new Object[]{
              new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                return Util.demandIndex(firstArgs, 0);}
              })
              , new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                return Util.demandIndex(secondArgs, 0);}
              })}, null);

          }
          public final TypeRep getType() {
            new VarTypeRep();
            new VarTypeRep();
            // Reports the inner function as taking one argument of b160 and returning b161.
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b160")), new BaseTypeRep("b161"));
          }
          public final String toString() { return "lambda at silver:core:Function.sv:9:58"; }
        };

      }
      public final TypeRep getType() {
        new VarTypeRep();
        new VarTypeRep();
        new VarTypeRep();
        // Reports the outer function as taking b159 and returning a function of the inner
        // function's type.
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b159")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b160")), new BaseTypeRep("b161")));
      }
      public final String toString() { return "lambda at silver:core:Function.sv:9:49"; }
    };

    } catch (Throwable t) {
      throw new TraceException("Error while evaluating function silver:core:curry", t);
    }
  }

  public static final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>> factory = new Factory();

  public static final class Factory extends NodeFactory<NodeFactory<? extends NodeFactory<? extends Object>>> {
    /**
     * Only args[0] is passed on; named arguments are ignored.
     */
    public final NodeFactory<? extends NodeFactory<? extends Object>> invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) { return Pcurry.invoke(originCtx, args[0]); }

    public final AppTypeRep getType() {
      // Fresh type variables are created on each call, so every use of curry unifies
      // independently. The type reads: from a two-argument function (159, 160 to 161) to a
      // function taking 159 that returns a function from 160 to 161.
      VarTypeRep freshTypeVar_159 = new VarTypeRep();
      VarTypeRep freshTypeVar_160 = new VarTypeRep();
      VarTypeRep freshTypeVar_161 = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}),
             new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), freshTypeVar_159), freshTypeVar_160), freshTypeVar_161)),
             new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_159),
               new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_160), freshTypeVar_161)));
    }

    public final String toString() {
      return "silver:core:curry";
    }
  }

}
