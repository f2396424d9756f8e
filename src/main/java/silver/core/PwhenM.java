/*
 * Runs a monadic action only when a monadic Boolean computes to true. It binds cond, which has
 * type m Boolean, to when_ with the body already fixed. The Applicative dictionary that when_
 * needs is taken from the Monad dictionary's superclass.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;

public final class PwhenM {
    public static Object invoke(final OriginContext originCtx, final CMonad monad, final Object cond, final Object body) {
        DecoratedNode context = TopNode.singleton;
        try {
          // The bind member of the Monad's Bind superclass receives the monadic condition and a
          // thunk producing the continuation function.
          return (( NodeFactory<?>)common.Util .uncheckedCast((monad.getSuper_silver_core_Bind().getMember_bind()))).invoke(originCtx , new Object[] { cond,new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
              // invokePartial fixes argument index 1 (the body) and leaves index 0 open. bind's
              // Boolean result then becomes the condition; for instance, a true result runs body,
              // and a false one gives pure(unit).
              return Pwhen_.getFactory(monad.getSuper_silver_core_Applicative()).invokePartial(new int[]{ 1 }, new Object[]{ body }); }}) }  ,  null);
          	
        } catch (Throwable t) {
          // Failures are wrapped in a TraceException that names whenM.
          throw new common.exceptions.TraceException("Error while evaluating function silver:core:whenM", t);
        }
    }
  
    public final static NodeFactory<? extends Object> getFactory(final CMonad monad) {
      return new Factory(monad);
    }
  
    public final static class Factory extends NodeFactory<Object> {
      public final CMonad d_silver_core_Monad_a0;
  
      public Factory(final CMonad monad) {
        this.d_silver_core_Monad_a0 = monad;
      }
  
      @Override
      public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
        // children[0] is the monadic condition and children[1] is the body.
        return PwhenM.invoke(originCtx, this.d_silver_core_Monad_a0, children[0], children[1]);
      }
  
      @Override
      public final common.AppTypeRep getType() {
         // The type is a Boolean -> a Unit -> a Unit, where a is the monad.
         common.TypeRep a = new common.VarTypeRep();
        return new common.AppTypeRep(
                            			new common.AppTypeRep(
                            				new common.AppTypeRep(
				new common.FunctionTypeRep(2, new String[]{}),
				new common.AppTypeRep(a, new common.BaseTypeRep("Boolean"))),
				new common.AppTypeRep(a, new common.BaseTypeRep("silver:core:Unit"))),
				new common.AppTypeRep(a, new common.BaseTypeRep("silver:core:Unit")));
        
      }
  
      @Override
      public final String toString() {
        return "silver:core:whenM";
      }
    }
  }
