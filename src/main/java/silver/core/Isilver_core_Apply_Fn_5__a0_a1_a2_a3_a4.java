/*
 * Implements Apply for five-argument functions: ap takes two such functions f and g and yields a
 * new five-argument function. That function calls both f and g on the same arguments and applies
 * f's result to g's result. getMember_ap returns two nested NodeFactory objects: the outer one
 * captures f and g, and the inner one captures the five call arguments. Each call argument, and
 * g's result, is passed through a Thunk, so none is forced until f's body demands it.
 * getSuper_silver_core_Functor supplies the matching Functor instance, and getType on each factory
 * reports its function type.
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

public class Isilver_core_Apply_Fn_5__a0_a1_a2_a3_a4 implements CApply{
	 static final DecoratedNode context = TopNode.singleton;
	public Isilver_core_Apply_Fn_5__a0_a1_a2_a3_a4(){    }
	@Override
	public final silver.core.CFunctor getSuper_silver_core_Functor(){
	      // A new Functor instance is built on every call; nothing is cached, so callers should
	      // not compare the results by identity.
	      return new silver.core.Isilver_core_Functor_Fn_5__a0_a1_a2_a3_a4();
	}
	@Override
	public common.NodeFactory<? extends common.NodeFactory<? extends Object>> getMember_ap(){    return
 new NodeFactory<NodeFactory<? extends Object>>() {

	    @Override
	    public final NodeFactory<? extends Object> invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
 return new NodeFactory<Object>() {
		 @Override
		 public final Object invoke(final OriginContext originCtx, final Object[] args2, final Object[] namedArgs) {
 // (f(a..e))(g(a..e)): both functions are applied to the same five arguments
 return ((NodeFactory)((NodeFactory)Util.demandIndex(args, 0)).invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
// Each slot gets its own Thunk around Util.demandIndex, so an argument that f never uses is never
// evaluated.
return Util.demandIndex(args2, 0);
		      }

		    }), new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
return Util.demandIndex(args2, 1);
		      }

		    }), new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
return Util.demandIndex(args2, 2);
		      }

		    }), new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
return Util.demandIndex(args2, 3);
		      }

		    }), new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
return Util.demandIndex(args2, 4);
		      }

		    })}, null)).invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
// g's call sits inside a Thunk passed as the single argument to f's result, so g runs only if that
// result forces its argument, and then with fresh thunks over the same args2 slots.
return ((NodeFactory)Util.demandIndex(args, 1)).invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
return Util.demandIndex(args2, 0);
		      }

		    }), new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
return Util.demandIndex(args2, 1);
		      }

		    }), new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
return Util.demandIndex(args2, 2);
		      }

		    }), new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
return Util.demandIndex(args2, 3);
		      }

		    }), new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
return Util.demandIndex(args2, 4);
		      }

		    })}, null);
     }

   })}, null);
     }

	@Override
	public final common.TypeRep getType() {
		// The result type is closed: FunctionTypeRep(5) applied to six fixed base types, meaning
		// five parameter types followed by one result type, with no fresh variables bound.
		new VarTypeRep();
		new VarTypeRep();
		new VarTypeRep();
		new VarTypeRep();
		new VarTypeRep();
		new VarTypeRep();
		return 
new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(
new FunctionTypeRep(5, new String[0]), 
new BaseTypeRep("b43")), 
new BaseTypeRep("b44")), 
new BaseTypeRep("b45")), 
new BaseTypeRep("b46")), 
new BaseTypeRep("b47")), 
new BaseTypeRep("b4605"));
                                    }
	@Override
	public final String toString() {
		// Label used when the inner function is printed, naming the source position of the lambda
		// it was built from.
		return "lambda at silver:core:Function.sv:112:63";
	      }
};
     }

	@Override
	public final common.TypeRep getType() {
		// Variables 43 to 47 stand for the five shared parameter types and appear in every
		// operand, so unifying one occurrence fixes all of them. The shape is (43..47 -> (4604 ->
		// 4605)) -> (43..47 -> 4604) -> (43..47 -> 4605): FunctionTypeRep(2) applied to two
		// parameter types and then the result type.
		VarTypeRep freshTypeVar_43 = new VarTypeRep();
		VarTypeRep freshTypeVar_44 = new VarTypeRep();
		VarTypeRep freshTypeVar_45 = new VarTypeRep();
		VarTypeRep freshTypeVar_46 = new VarTypeRep();
		VarTypeRep freshTypeVar_47 = new VarTypeRep();
		VarTypeRep freshTypeVar_4604 = new VarTypeRep();
		VarTypeRep freshTypeVar_4605 = new VarTypeRep();
		return 
new AppTypeRep(new AppTypeRep(new AppTypeRep(
new FunctionTypeRep(2, new String[0]), 
new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(
new FunctionTypeRep(5, new String[0]), 
freshTypeVar_43), 
freshTypeVar_44), 
freshTypeVar_45), 
freshTypeVar_46), 
freshTypeVar_47), 
new AppTypeRep(new AppTypeRep(
new FunctionTypeRep(1, new String[0]), 
freshTypeVar_4604), 
freshTypeVar_4605))), 
new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(
new FunctionTypeRep(5, new String[0]), 
freshTypeVar_43), 
freshTypeVar_44), 
freshTypeVar_45), 
freshTypeVar_46), 
freshTypeVar_47), 
freshTypeVar_4604)), 
new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(
new FunctionTypeRep(5, new String[0]), 
freshTypeVar_43), 
freshTypeVar_44), 
freshTypeVar_45), 
freshTypeVar_46), 
freshTypeVar_47), 
freshTypeVar_4605));
                                    }
	@Override
	public final String toString() {
		return "lambda at silver:core:Function.sv:112:7";
	      }
};
     }
}
