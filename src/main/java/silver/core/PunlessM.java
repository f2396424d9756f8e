/*
 * Implements `unlessM`, where the condition is itself a monadic Boolean. The condition is passed
 * to the monad's `bind`, together with a continuation that runs `unless` with the body already
 * fixed. `Factory` stores the Monad dictionary so that callers supply only the condition and the
 * body.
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
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PunlessM {
  public static Object invoke(final OriginContext originCtx, final CMonad monad, final Object cond, final Object body) {
	DecoratedNode context = TopNode.singleton;
	try {
    // `bind` is taken from the monad's Bind superclass; its arguments are the monadic condition
    // and a lazily built continuation.
    return Util.<common.NodeFactory<Object>>uncheckedCast(monad.getSuper_silver_core_Bind().getMember_bind())
	  .invoke(originCtx, new Object[]{
		cond,
		new Thunk<Object>(new Thunk.Evaluable<Object>() {
		  // Builds the continuation only when it is demanded. It is `Punless`'s factory for this
		  // monad's Applicative with position 1 (the body) filled in, which leaves position 0 for
		  // the Boolean that `bind` supplies. For example, `bind` passing false gives
		  // `unless(false, body)`, which is the body.
		  public final Object eval() {
			return Punless.getFactory(monad.getSuper_silver_core_Applicative()).invokePartial(new int[] { 1 }, new Object[] { body });
		  }
		})
	  }, null);
      } catch(Throwable t) {
  		// Failures from `bind` or the continuation are wrapped with this function's name.
  		throw new TraceException("Error while evaluating function silver:core:unlessM", t);
      }}
  public static final NodeFactory<? extends Object> getFactory(final CMonad monad) {
	  return new Factory(monad);
	}
	public static final class Factory extends NodeFactory<Object> {
	  public final CMonad d_silver_core_Monad_a0;
	  public Factory(final CMonad monad) {
	   this.d_silver_core_Monad_a0 = monad;
	  }
	  public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
	    // Child 0 is the monadic condition and child 1 is the body.
	    return PunlessM.invoke(originCtx, d_silver_core_Monad_a0, children[0], children[1]);
	  }

	public final AppTypeRep getType() {
		VarTypeRep freshTypeVar_2684 = new VarTypeRep();
		// Encodes `m Boolean -> m Unit -> m Unit`, sharing one fresh variable so that the
		// condition and the result live in the same monad.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(freshTypeVar_2684, new BaseTypeRep("Boolean"))), new AppTypeRep(freshTypeVar_2684, new BaseTypeRep("silver:core:Unit"))), new AppTypeRep(freshTypeVar_2684, new BaseTypeRep("silver:core:Unit")));
	  }
	  public final String toString() {
	    return "silver:core:unlessM";
	  }
	}
}
