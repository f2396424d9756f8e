/*
 * Implements alternation for EitherT over an inner monad passed to the constructor. alt takes two
 * EitherT values and runs the first one's run attribute through the inner monad's bind, then
 * matches the Either it yields. A Left discards its payload and continues with the second
 * EitherT's run attribute. A Right is put back into the inner monad with pure, and the second
 * argument is not read. The Functor superclass is built from the same monad dictionary by walking
 * its Bind, Apply and Functor superclasses.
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

/**
 * Alt instance for EitherT: runs the first computation and falls back
 * to the second one when the first yields a Left
 */
public class Isilver_core_Alt_silver_core_EitherT_a0_a1 implements CAlt {
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * Inner monad dictionary: its bind sequences the first computation, its pure re-wraps a Right,
	 * and its functor chain backs the Functor superclass.
	 */
	public final CMonad d_silver_core_Monad_a1;
	
	public Isilver_core_Alt_silver_core_EitherT_a0_a1(final CMonad m){

		this.d_silver_core_Monad_a1 = m;
	}
	
	public final CFunctor getSuper_silver_core_Functor(){

		// Builds a new Functor instance on every call from the monad's Functor, reached via Bind
		// and then Apply.
		return new Isilver_core_Functor_silver_core_EitherT_a0_a1(this.d_silver_core_Monad_a1.getSuper_silver_core_Bind(
					).getSuper_silver_core_Apply(
					).getSuper_silver_core_Functor());
	}
	
	public NodeFactory<NEitherT> getMember_alt(){
		return new NodeFactory<NEitherT>() {
			/**
			 * Binds the result of the first computation: a Left runs the second
			 * computation, a Right is returned unchanged via pure.
			 */
			public final NEitherT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNonterminalAccess) {
				// The whole bind pipeline sits inside a thunk given to the new EitherT rather than
				// being run during invoke.
				return new PeitherT(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { 
					public final Object eval() { return ((NodeFactory)d_silver_core_Monad_a1.getSuper_silver_core_Bind().getMember_bind()).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { 
							// First argument to bind is the run attribute synthesized on args[0],
							// read through the origin context.
							public final Object eval() { return originCtx.attrAccessCopyPoly(((NEitherT) Util.demandIndex(args,0)).synthesized(Init.silver_core_run__ON__silver_core_EitherT)); } }),new NodeFactory<Object>() {

    // Continuation handed to bind, where bindArgs[0] is the Either produced by the first
    // computation. The match is wrapped in a Thunk instead of running during this call.
    public final Object invoke(final OriginContext originCtx, final Object[] bindArgs, final Object[] namedNonterminalAccess)
    {
     return new Thunk<Object>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
       final Thunk<NEither> matchExpr= new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
        public final NEither eval() { return (NEither) Util.demandIndex(bindArgs, 0); } });

       return new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
         // Reported through Perror only when the scrutinee is neither Pleft nor Pright.
         final Thunk<Object> matchFail= new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
           return silver.core.Perror.invoke(originCtx,
           new StringCatter("Error: pattern match failed at silver:core:Either.sv:176:6\n"));
          }});

         return (new PatternLazy<NEither, Object>() {
          public final Object eval(final DecoratedNode context, final
           NEither scrutineeIter) {
           final NEither scrutineeNode= (NEither) scrutineeIter;

           // Left case: the payload is ignored and the continuation returns the run attribute of
           // args[1]. The bind therefore sequences the first computation, then the second.
           if (scrutineeNode instanceof silver.core.Pleft) {
            final Thunk<Object> matchPart_0= new Thunk<Object>(new Thunk.Evaluable<Object>() {
             public final Object eval() { return ((silver.core.Pleft) scrutineeNode).getChild_value(); } });

            return new Thunk<Object>(new Thunk.Evaluable<Object>() {
             public final Object eval() {
              new Thunk<Object>(new Thunk.Evaluable<Object>() {
               public final Object eval() { return matchFail.eval(); } });

              return originCtx.attrAccessCopyPoly(((NEitherT) Util.demandIndex(args,
              1)).synthesized(Init.silver_core_run__ON__silver_core_EitherT));

             }}).eval(); }

           else if (scrutineeNode instanceof silver.core.Pright) {
            final Thunk<Object> matchPart_0= new Thunk<Object>(new Thunk.Evaluable<Object>() {
             public final Object eval() { return ((silver.core.Pright) scrutineeNode).getChild_value(); } });

            return new Thunk<Object>(new Thunk.Evaluable<Object>() {
             public final Object eval() {
              new Thunk<Object>(new Thunk.Evaluable<Object>() {
               public final Object eval() { return matchFail.eval(); } });

              // Right case: pure receives the whole Either from bindArgs[0], not just its payload,
              // so a Right v from the first computation comes back as pure(Right v).
              return ((NodeFactory)d_silver_core_Monad_a1.getSuper_silver_core_Applicative().getMember_pure()).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { 
               public final Object eval() { return Util.demandIndex(bindArgs,0); } })},null);

             }}).eval(); }

           return matchFail.eval();
          }

         }).eval(context, (NEither) matchExpr.eval());
        }}).eval();
       }}).eval();
      }

     // Describes the continuation as a one-argument function from an Either to an inner-monad
     // application of that same Either, built from fixed base type names.
     public final TypeRep getType() {
      new VarTypeRep();
      new VarTypeRep();
      new VarTypeRep();

      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),
      new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"),new BaseTypeRep("b865")),
      new BaseTypeRep("b3696"))),new AppTypeRep(new BaseTypeRep("b866"),
      new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"),new BaseTypeRep("b865")),
      new BaseTypeRep("b3696"))));

     }

     public final String toString()
     {
       return "lambda at silver:core:Either.sv:175:6";

     }
    }},null); } })); }

   // Both parameters and the result share one set of three type variables, so alt requires two
   // EitherT values of identical type.
   public final TypeRep getType() {
    TypeRep typeVarA= new VarTypeRep();
    TypeRep typeVarB= new VarTypeRep();
    TypeRep typeVarC= new VarTypeRep();

    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]),
    new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"),typeVarA),
    typeVarB),typeVarC)),
    new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"),typeVarA),
    typeVarB),typeVarC)),
    new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"),typeVarA),
    typeVarB),typeVarC));

   }

   public final String toString() {
    return "lambda at silver:core:Either.sv:173:8";

   }
  };
 }

}
