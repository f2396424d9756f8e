/*
 * Computes right division in any division ring by multiplying left by the reciprocal of right,
 * using operations taken from the passed dictionary. invoke reaches mul through the Ring and
 * Semiring supertypes, and recip directly on the DivisionRing. Any failure is wrapped in a
 * TraceException naming the function. Factory captures one dictionary so callers can invoke the
 * function with a two-element children array.
 */
package silver.core;

import common.AppTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PrightDiv {

  public static Object invoke(final common.OriginContext originCtx, final CDivisionRing dDivisionRing, final Object left, final Object right) {
    final DecoratedNode context = TopNode.singleton;
    try{
    

    // The reciprocal is passed as a Thunk, so recip(right) runs only if mul demands its second
    // argument. For example, over rationals, 3 and 4 give 3 * recip(4) = 3/4.
    return ((NodeFactory<Object>)Util.uncheckedCast(dDivisionRing.getSuper_silver_core_Ring().getSuper_silver_core_Semiring().getMember_mul())).invoke(originCtx, new Object[] {left, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
      return ((NodeFactory<Object>)Util.uncheckedCast(dDivisionRing.getMember_recip())).invoke(originCtx, new Object[] {right}, null);
    }})}, null);
    }
  catch (Throwable t) {
    // Catching Throwable means runtime errors inside mul or recip are wrapped too, not only
    // SilverExceptions.
    throw new TraceException("Error while evaluating function " + "silver:core:rightDiv", t);
    }
  }

  public static final NodeFactory<? extends Object> getFactory(final CDivisionRing dDivisionRing) {
    return new Factory(dDivisionRing);
  }

  public static final class Factory extends NodeFactory<Object> {
    public final CDivisionRing dDivisionRing;
    public Factory(final CDivisionRing dDivisionRing) {
      this.dDivisionRing = dDivisionRing;
    }
    public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PrightDiv.invoke(originCtx, dDivisionRing, (Object)children[0], (Object)children[1]);
    }
    public final AppTypeRep getType() {
      VarTypeRep elemTypeVar = new VarTypeRep();
      // Both arguments and the result share one type variable, giving elem -> elem -> elem.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { }), elemTypeVar), elemTypeVar), elemTypeVar);
    }
    public final String toString() {
      return "silver:core:rightDiv";
    }
  }

}
