/*
 * Replaces the contents of a functor value with unit. It does this by calling the map member of
 * the given Functor dictionary with x and a one-argument function that always returns
 * Punit.singleton. The Factory stores a dictionary so the operation can be used as a function
 * value for a specific functor.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;

public final class Pvoid {
    public static Object invoke(final OriginContext originCtx, final CFunctor functor, final Object x) {
        DecoratedNode context = TopNode.singleton;
        try {
          // The map member is invoked with the constant function first and x second. The lambda
          // ignores its children and always returns the unit singleton, so a list of 3 elements
          // maps to a list of 3 units.
          return (( NodeFactory<Object>)common.Util .<Object>uncheckedCast((functor.getMember_map()))).invoke(originCtx , new Object[] { new NodeFactory<NUnit>() {public final NUnit invoke( final OriginContext originCtx , final Object[] children, final Object[] namedArgs) {
		  return Punit.singleton;
	  }public final common.TypeRep getType() {
		  // Describes the lambda as a one-argument function whose result is silver:core:Unit.
		  new common.VarTypeRep ();return new common.AppTypeRep(
                    	new common.AppTypeRep(
			new common.FunctionTypeRep(1, new String[]{}),
			new common.BaseTypeRep("b4824")),
			new common.BaseTypeRep("silver:core:Unit"));
        
      } public final String toString() {
        // Labels the lambda with its source position, for display.
        return "lambda at silver:core:Functor.sv:19:48";
      }},x }  ,  null);
          	
        } catch (Throwable t) {
          // Any failure from map, or from forcing x inside it, is wrapped in a TraceException that
          // names void.
          throw new common.exceptions.TraceException("Error while evaluating function silver:core:void", t);
        }
    }
  
    /**
     * Binds a Functor dictionary, so each returned factory works for one functor only.
     */
    public final static NodeFactory<? extends Object> getFactory(final CFunctor functor) {
      return new Factory(functor);
    }
  
    public final static class Factory extends NodeFactory<Object> {
      public final CFunctor d_silver_core_Functor_a0;
  
      public Factory(final CFunctor functor) {
        this.d_silver_core_Functor_a0 = functor;
      }
  
      @Override
      public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
        // children[0] becomes x, and the stored dictionary supplies map.
        return Pvoid.invoke(originCtx, this.d_silver_core_Functor_a0, children[0]);
      }
  
      @Override
      public final common.AppTypeRep getType() {
         // The type is f a -> f Unit, where f and a are fresh variables.
         common.TypeRep f = new common.VarTypeRep();
    	  common.TypeRep a = new common.VarTypeRep();
        return new common.AppTypeRep(
                            			new common.AppTypeRep(
			new common.FunctionTypeRep(1, new String[]{}),
			new common.AppTypeRep(f, a)),
			new common.AppTypeRep(f,new common.BaseTypeRep("silver:core:Unit")));
        
      }
  
      @Override
      public final String toString() {
        return "silver:core:void";
      }
    }
  }
