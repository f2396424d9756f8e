/*
 * Implements Apply for EitherT over an inner monad, which is given as a Monad dictionary. ap runs
 * the function-side computation and then matches its Either result. On Left, it returns that error
 * through the inner monad's pure. On Right f, it runs the argument side and matches again,
 * returning pure(Left e) or pure(Right (f x)). Every inner step goes through the dictionary's bind
 * and pure, and the whole result is built lazily inside a new PeitherT. Each nested factory
 * reports its type through getType, with shared type variables tying the two operands to the
 * result.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

public class Isilver_core_Apply_silver_core_EitherT_a0_a1 implements CApply{
	 /**
	  * Context handed to the outer pattern match when it is evaluated against the function side's
	  * Either.
	  */
	 static final DecoratedNode context = TopNode.singleton;
	/**
	 * Dictionary for the inner monad; every bind and pure in ap is looked up through it, so it
	 * must be non-null when ap is invoked.
	 */
	public final CMonad d_silver_core_Monad_a1;
	public Isilver_core_Apply_silver_core_EitherT_a0_a1(final CMonad d_silver_core_Monad_a1){    
	this.d_silver_core_Monad_a1 = d_silver_core_Monad_a1;
}
	@Override
	public final silver.core.CFunctor getSuper_silver_core_Functor(){
	      // The Functor parent is reached by walking the inner Monad up through Bind and Apply to
	      // its Functor, so the EitherT functor maps over the same inner monad.
	      return new silver.core.Isilver_core_Functor_silver_core_EitherT_a0_a1(d_silver_core_Monad_a1.getSuper_silver_core_Bind().getSuper_silver_core_Apply().getSuper_silver_core_Functor());
	}
	@Override
	public common.NodeFactory<silver.core.NEitherT> getMember_ap(){    return new NodeFactory<silver.core.NEitherT>() {

	    @Override
	    public final silver.core.NEitherT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
 // run the function side; on Right f, run the argument side and wrap f applied to its Right value
 return new silver.core.PeitherT(false, new Thunk(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
 // Binds the function side's run value, an inner-monad computation yielding an Either, to the
 // continuation defined below.
 return ((NodeFactory<Object>)
Util.uncheckedCast(Isilver_core_Apply_silver_core_EitherT_a0_a1.this.d_silver_core_Monad_a1.getSuper_silver_core_Bind().getMember_bind())).invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
// Reads the synthesized run attribute of args[0]; attrAccessCopyPoly ties the access to originCtx.
return originCtx.attrAccessCopyPoly(((silver.core.NEitherT)Util.demandIndex(args, 0)).synthesized(Init.silver_core_run__ON__silver_core_EitherT));
		      }

		    }), new NodeFactory<Object>() {
		 @Override
		 public final Object invoke(final OriginContext originCtx, final Object[] args2, final Object[] namedArgs) {
 return new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
 final Thunk<silver.core.NEither> matchExpr = new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() {

		      @Override
		      public final silver.core.NEither eval() {
return (silver.core.NEither)Util.demandIndex(args2, 0);
		      }

		    });
return new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
 final Thunk<Object> matchFail = new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
// Reached only when the scrutinee is neither Pleft nor Pright; it raises an error naming the match
// position rather than returning a value.
return Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core:Either.sv:132:6\n"));
		      }

		    });
return new PatternLazy<NEither, Object>() {

		      @Override
		      public final Object eval(final DecoratedNode context, final NEither scrutineeIter) {
 final silver.core.NEither scrutineeNode = scrutineeIter;
// Left short-circuits: args[1] is never run, and the result is pure(Left e). For example, a
// function side that yields Left "bad" gives pure(Left "bad") whatever args[1] holds.
if ((scrutineeNode instanceof silver.core.Pleft)) {
		      final Thunk<Object> leftY = new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
return ((silver.core.Pleft)scrutineeNode).getChild_value();
		      }

		    });
return new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
 new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
return matchFail.eval();
		      }

		    });
return new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
 final Thunk<Object> y = new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
return leftY.eval();
		      }

		    });
// A fresh Pleft is built around the lazy thunk y, so the error value is not forced just to rewrap
// it.
return ((NodeFactory<Object>)
Util.uncheckedCast(Isilver_core_Apply_silver_core_EitherT_a0_a1.this.d_silver_core_Monad_a1.getSuper_silver_core_Applicative().getMember_pure())).invoke(originCtx, new Object[]{new silver.core.Pleft(false, y)}, null);
		      }

		    }).eval();
		      }

		    }).eval();
		      }
// On Right, the payload is treated as a one-argument function; the cast is unchecked, so a
// non-function payload fails only later, when it is invoked.
if ((scrutineeNode instanceof silver.core.Pright)) {
		      final Thunk<NodeFactory<? extends Object>> rightF = new Thunk<>(new Thunk.Evaluable<NodeFactory<? extends Object>>() {

		      @Override
		      public final NodeFactory<? extends Object> eval() {
return (NodeFactory)Util.uncheckedCast(((silver.core.Pright)scrutineeNode).getChild_value());
		      }

		    });
return new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
 new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
return matchFail.eval();
		      }

		    });
return new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
 final Thunk<NodeFactory<? extends Object>> f = new Thunk<>(new Thunk.Evaluable<NodeFactory<? extends Object>>() {

		      @Override
		      public final NodeFactory<? extends Object> eval() {
return (NodeFactory)rightF.eval();
		      }

		    });
// Only on Right f is the argument side's run value bound, so its inner effects follow the function
// side's effects.
return ((NodeFactory<Object>)Util.uncheckedCast(Isilver_core_Apply_silver_core_EitherT_a0_a1.this.d_silver_core_Monad_a1.getSuper_silver_core_Bind().getMember_bind())).invoke(originCtx, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
return originCtx.attrAccessCopyPoly(((silver.core.NEitherT)Util.demandIndex(args, 1)).synthesized(Init.silver_core_run__ON__silver_core_EitherT));
		      }

		    }), new NodeFactory<Object>() {
		 @Override
		 public final Object invoke(final OriginContext originCtx, final Object[] args3, final Object[] namedArgs) {
 return new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
 final Thunk<silver.core.NEither> matchExpr2 = new Thunk<>(new Thunk.Evaluable<silver.core.NEither>() {

		      @Override
		      public final silver.core.NEither eval() {
return (silver.core.NEither)Util.demandIndex(args3, 0);
		      }

		    });
return new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
 final Thunk<Object> matchFail2 = new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
return Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core:Either.sv:132:6\n"));
		      }

		    });
return new PatternLazy<NEither, Object>() {

		      @Override
		      public final Object eval(final DecoratedNode context, final NEither scrutineeIter) {
 final silver.core.NEither scrutineeNode = scrutineeIter;
// A Left from the argument side is returned as pure(Left e), discarding f unapplied.
if ((scrutineeNode instanceof silver.core.Pleft)) {
		      final Thunk<Object> leftY = new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
return ((silver.core.Pleft)scrutineeNode).getChild_value();
		      }

		    });
return new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
 new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
return matchFail2.eval();
		      }

		    });
return new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
 final Thunk<Object> y = new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
return leftY.eval();
		      }

		    });
return ((NodeFactory<Object>)
Util.uncheckedCast(Isilver_core_Apply_silver_core_EitherT_a0_a1.this.d_silver_core_Monad_a1.getSuper_silver_core_Applicative().getMember_pure())).invoke(originCtx, new Object[]{new silver.core.Pleft(false, y)}, null);
		      }

		    }).eval();
		      }

		    }).eval();
		      }
// On Right x, the result is pure(Right (f x)). For example, with f adding one and x equal to 2,
// forcing the Right payload yields 3.
if ((scrutineeNode instanceof silver.core.Pright)) {
		      final Thunk<Object> rightX = new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
return ((silver.core.Pright)scrutineeNode).getChild_value();
		      }

		    });
return new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
 new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
return matchFail2.eval();
		      }

		    });
return new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
 final Thunk<Object> x = new Thunk<>(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
return rightX.eval();
		      }

		    });
return ((NodeFactory<Object>)
Util.uncheckedCast(Isilver_core_Apply_silver_core_EitherT_a0_a1.this.d_silver_core_Monad_a1.getSuper_silver_core_Applicative().getMember_pure())).invoke(originCtx, new Object[]{new silver.core.Pright(false, new Thunk(new Thunk.Evaluable<Object>() {

		      @Override
		      public final Object eval() {
// f is applied inside a Thunk, so f x is computed only when the Right payload is demanded, not
// when pure is called.
return ((NodeFactory)f.eval()).invoke(originCtx, new Object[]{x}, null);
		      }

		    }))}, null);
		      }

		    }).eval();
		      }

		    }).eval();
		      }
// Fallback when neither branch returned, which raises the error held in matchFail2.
return matchFail2.eval();
		      }
		    }.eval(context, (silver.core.NEither)matchExpr2.eval());
		      }

		    }).eval();
		      }

		    }).eval();
     }

		@Override
		public final common.TypeRep getType() {
			// Type of the inner continuation: FunctionTypeRep(1) applied to an Either parameter
			// type and to a result type formed by applying another base type to an Either whose
			// right side differs from the parameter's.
			new VarTypeRep();
			new VarTypeRep();
			new VarTypeRep();
			new VarTypeRep();
			return 
new AppTypeRep(new AppTypeRep(
new FunctionTypeRep(1, new String[0]), 
new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), 
new BaseTypeRep("b58")), 
new BaseTypeRep("b3586"))), 
new AppTypeRep(
new BaseTypeRep("b59"), 
new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), 
new BaseTypeRep("b58")), 
new BaseTypeRep("b3587"))));
                                    }
		@Override
		public final String toString() {
			return "lambda at silver:core:Either.sv:132:6";
		      }
}}, null);
		      }

		    }).eval();
		      }

		    }).eval();
		      }
return matchFail.eval();
		      }
		    }.eval(Isilver_core_Apply_silver_core_EitherT_a0_a1.context, (silver.core.NEither)matchExpr.eval());
		      }

		    }).eval();
		      }

		    }).eval();
     }

		@Override
		public final common.TypeRep getType() {
			// Type of the outer continuation: its Either parameter has a one-argument function
			// type on its right side, and its result applies a base type to an Either over that
			// function's result type.
			new VarTypeRep();
			new VarTypeRep();
			new VarTypeRep();
			new VarTypeRep();
			return 
new AppTypeRep(new AppTypeRep(
new FunctionTypeRep(1, new String[0]), 
new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), 
new BaseTypeRep("b58")), 
new AppTypeRep(new AppTypeRep(
new FunctionTypeRep(1, new String[0]), 
new BaseTypeRep("b3586")), 
new BaseTypeRep("b3587")))), 
new AppTypeRep(
new BaseTypeRep("b59"), 
new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), 
new BaseTypeRep("b58")), 
new BaseTypeRep("b3587"))));
                                    }
		@Override
		public final String toString() {
			return "lambda at silver:core:Either.sv:131:6";
		      }
}}, null);
		      }
		    }));
     }

	@Override
	public final common.TypeRep getType() {
		// Variables 58 and 59 are shared by all three EitherT types, so both operands and the
		// result must agree on those two parameters. Variables 3586 and 3587 carry the argument
		// and result types of the function: EitherT 58 59 (3586 -> 3587), EitherT 58 59 3586,
		// result EitherT 58 59 3587.
		VarTypeRep freshTypeVar_58 = new VarTypeRep();
		VarTypeRep freshTypeVar_59 = new VarTypeRep();
		VarTypeRep freshTypeVar_3586 = new VarTypeRep();
		VarTypeRep freshTypeVar_3587 = new VarTypeRep();
		return 
new AppTypeRep(new AppTypeRep(new AppTypeRep(
new FunctionTypeRep(2, new String[0]), 
new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), 
freshTypeVar_58), 
freshTypeVar_59), 
new AppTypeRep(new AppTypeRep(
new FunctionTypeRep(1, new String[0]), 
freshTypeVar_3586), 
freshTypeVar_3587))), 
new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), 
freshTypeVar_58), 
freshTypeVar_59), 
freshTypeVar_3586)), 
new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), 
freshTypeVar_58), 
freshTypeVar_59), 
freshTypeVar_3587));
                                    }
	@Override
	public final String toString() {
		// Label used when the ap factory is printed, naming the source position of its lambda.
		return "lambda at silver:core:Either.sv:129:7";
	      }
};
     }
}
