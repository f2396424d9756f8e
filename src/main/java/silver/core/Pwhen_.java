/*
 * Returns the body action when a Boolean is true, and otherwise the applicative's pure of unit.
 * The Factory stores the Applicative dictionary, so whenM can partially apply it with the body
 * already in place.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;

public final class Pwhen_ {
    public static Object invoke(final OriginContext originCtx, final CApplicative applicative, final Object cond, final Object body) {
        DecoratedNode context = TopNode.singleton;
        try {
          
          // Only the condition is forced up front. body is demanded only on the true branch, and
          // pure is called only on the false branch.
          return ((Boolean)common.Util.demand(cond)).booleanValue()
            ? common.Util.demand(body) 
            : (( NodeFactory<?>)common.Util .uncheckedCast((applicative.getMember_pure()))).invoke(originCtx , new Object[] { Punit.singleton  }  ,  null) ;
          
        } catch (Throwable t) {
          // Failures are wrapped in a TraceException that names when_.
          throw new common.exceptions.TraceException("Error while evaluating function silver:core:when_", t);
        }
    }
  
    /**
     * Binds an Applicative dictionary. whenM uses this to build its continuation.
     */
    public final static NodeFactory<? extends Object> getFactory(final CApplicative applicative) {
      return new Factory(applicative);
    }
  
    public final static class Factory extends NodeFactory<Object> {
      public final CApplicative d_silver_core_Applicative_a0;
  
      public Factory(final CApplicative applicative) {
        this.d_silver_core_Applicative_a0 = applicative;
      }
  
      @Override
      public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
        // children[0] is the Boolean condition and children[1] is the action.
        return Pwhen_.invoke(originCtx, this.d_silver_core_Applicative_a0, children[0], children[1]);
      }
  
      @Override
      public final common.AppTypeRep getType() {
        // The type is Boolean -> a Unit -> a Unit, where a is the applicative.
        common.TypeRep a = new common.VarTypeRep();return new common.AppTypeRep(
                            			new common.AppTypeRep(
                            				new common.AppTypeRep(
				new common.FunctionTypeRep(2, new String[]{}),
				new common.BaseTypeRep("Boolean")),
				new common.AppTypeRep(a, new common.BaseTypeRep("silver:core:Unit"))),
				new common.AppTypeRep(a, new common.BaseTypeRep("silver:core:Unit")));
        
      }
  
      @Override
      public final String toString() {
        return "silver:core:when_";
      }
    }
  }
