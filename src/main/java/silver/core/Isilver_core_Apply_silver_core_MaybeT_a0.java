/*
 * Supplies the Apply instance for MaybeT over an inner monad, which is given as a Monad
 * dictionary, so that ap can combine a wrapped function computation with a wrapped argument
 * computation. The result is a new MaybeT whose inner computation is built lazily. It binds the
 * run of the function's MaybeT and matches the Maybe it yields; on just, it binds the run of the
 * argument's MaybeT and matches again. Two justs give pure(just(f(x))) and any nothing gives
 * pure(nothing); when the first run yields nothing, the second MaybeT is never run. Every bind and
 * pure comes from the one stored dictionary, and the Functor superclass is derived from it too.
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

public class Isilver_core_Apply_silver_core_MaybeT_a0 implements CApply
{
  /**
   * Top-level decorated node, passed as the context to both lazy pattern matches inside ap.
   */
  static final DecoratedNode context = TopNode.singleton;
  
  /**
   * Monad dictionary of the inner monad m; every bind and pure used by ap is looked up through it.
   */
  public final CMonad d_silver_core_Monad_a0;
  
  /**
   * Stores the dictionary only; no members are built here, so each superclass or member is created
   * when it is requested.
   */
  public Isilver_core_Apply_silver_core_MaybeT_a0(final CMonad d_silver_core_Monad_a0) {
    this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;
  }
  
  /**
   * Walks the inner dictionary from Monad to Bind to Apply to Functor and wraps that Functor in a
   * MaybeT Functor; a new wrapper is made on every call.
   */
  public final CFunctor getSuper_silver_core_Functor() {
    return new Isilver_core_Functor_silver_core_MaybeT_a0(d_silver_core_Monad_a0.getSuper_silver_core_Bind().getSuper_silver_core_Apply().getSuper_silver_core_Functor());
  }
  
  // Runs the wrapped function computation, then the argument computation; nothing short-circuits.
  public NodeFactory<NMaybeT> getMember_ap() {
    {return new NodeFactory<NMaybeT>() {
      
      // Expects args[0] as MaybeT m (a -> b) and args[1] as MaybeT m a. Neither is forced here,
      // because all the work sits in the thunk given to PmaybeT, which runs only when that child
      // is demanded.
      public final NMaybeT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {return new PmaybeT(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval()
      {
        // Outer bind: its first argument is a thunk over the run of args[0], and its second is the
        // continuation that inspects the Maybe that run yields.
        return (Object)((NodeFactory)Util.uncheckedCast(d_silver_core_Monad_a0.getSuper_silver_core_Bind().getMember_bind())).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() { public final Object eval()
            {
              // Reads the synthesized run attribute of the function's MaybeT through the origin
              // context, giving the inner m (Maybe (a -> b)) value.
              return originCtx.attrAccessCopyPoly(((NMaybeT)Util.demandIndex(args, 0)).synthesized(Init.silver_core_run__ON__silver_core_MaybeT));
            }}), new NodeFactory<Object>() {
                
                // Continuation for the outer bind, where fArgs[0] is the Maybe (a -> b) produced
                // by the inner monad; it must return an m (Maybe b) for the bind to type-check.
                public final Object invoke(final OriginContext originCtx, final Object[] fArgs, final Object[] namedArgs) {
                  // Each thunk wrapping the match is evaluated at once, so the continuation
                  // returns the match result directly rather than a deferred value.
                  return new Thunk(new Thunk.Evaluable<Object>() { public final Object eval()
                  {
                    // Forcing this thunk demands fArgs[0]; the pattern match below forces it
                    // immediately as its scrutinee.
                    final Thunk matchExpr = new Thunk(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval()
                          {
                            return (NMaybe)Util.demandIndex(fArgs, 0);
                          }});
                    return new Thunk(new Thunk.Evaluable<Object>() { public final Object eval()
                          {
                            // Deferred error for a scrutinee that is neither just nor nothing; it
                            // is only evaluated in that fallthrough branch.
                            final Thunk matchFail = new Thunk(new Thunk.Evaluable<Object>() { public final Object eval()
                                  {
                                    return Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core:Maybe.sv:106:6\n"));
                                  }});
                            // Three-way match over the Maybe: just(f) continues to the argument
                            // computation, nothing returns pure(nothing), and anything else raises
                            // the match error.
                            return (Object)new PatternLazy<NMaybe, Object>() {
                              public final Object eval(final DecoratedNode context, final NMaybe scrutineeNode)
                              {
                                
                                // Holds the function inside the just lazily, so the child is not
                                // read until f is actually applied to an argument.
                                if (scrutineeNode instanceof Pjust) {final Thunk<NodeFactory<? extends Object>> pvF = new Thunk<NodeFactory<? extends Object>>(new Thunk.Evaluable<NodeFactory<? extends Object>>() {
                                            public final NodeFactory<? extends Object> eval()
                                            {
                                              return (NodeFactory<? extends Object>)Util.uncheckedCast(((Pjust)scrutineeNode).getChild__G_0());
                                            }});
                                      return new Thunk(new Thunk.Evaluable<Object>() { public final Object eval()
                                          {
                                            new Thunk(new Thunk.Evaluable<Object>() { public final Object eval()
                                                {
                                                  return matchFail.eval();
                                                }});
                                            return new Thunk(new Thunk.Evaluable<Object>() { public final Object eval()
                                                {
                                                  // bindF forwards to pvF so that the innermost
                                                  // continuation, which runs only after the second
                                                  // bind, can still reach the function.
                                                  final Thunk<NodeFactory<? extends Object>> bindF = new Thunk<NodeFactory<? extends Object>>(new Thunk.Evaluable<NodeFactory<? extends Object>>() {
                                                      public final NodeFactory<? extends Object> eval()
                                                      {
                                                        return (NodeFactory<? extends Object>)pvF.eval();
                                                      }});
                                                  
                                                  // Second bind, reached only after the first run
                                                  // yielded just: it sequences the run of args[1] and
                                                  // matches the Maybe a that run yields.
                                                  return (Object)((NodeFactory)Util.uncheckedCast(d_silver_core_Monad_a0.getSuper_silver_core_Bind().getMember_bind())).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() { public final Object eval()
                                                      {
                                                        // Same run-attribute access as for args[0], now
                                                        // giving the inner m (Maybe a) value.
                                                        return originCtx.attrAccessCopyPoly(((NMaybeT)Util.demandIndex(args, 1)).synthesized(Init.silver_core_run__ON__silver_core_MaybeT));
                                                      }}), new NodeFactory<Object>() {
                                                          
                                                          // Inner continuation, where xArgs[0] is the Maybe a
                                                          // from the argument computation.
                                                          public final Object invoke(final OriginContext originCtx, final Object[] xArgs, final Object[] namedArgs) {
                                                            return new Thunk(new Thunk.Evaluable<Object>() { public final Object eval()
                                                            {
                                                              final Thunk matchExpr = new Thunk(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval()
                                                                    {
                                                                      return (NMaybe)Util.demandIndex(xArgs, 0);
                                                                    }});
                                                              return new Thunk(new Thunk.Evaluable<Object>() { public final Object eval()
                                                                    {
                                                                      final Thunk matchFail = new Thunk(new Thunk.Evaluable<Object>() { public final Object eval()
                                                                            {
                                                                              return Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core:Maybe.sv:106:6\n"));
                                                                            }});
                                                                      // Same three-way match as the outer one, now over
                                                                      // Maybe a; nothing here also yields
                                                                      // pure(Pnothing.singleton).
                                                                      return (Object)new PatternLazy<NMaybe, Object>() {
                                                                        public final Object eval(final DecoratedNode context, final NMaybe scrutineeNode)
                                                                        {
                                                                          
                                                                          // Lazily holds the argument value carried by the
                                                                          // just.
                                                                          if (scrutineeNode instanceof Pjust) {final Thunk<Object> x = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                      public final Object eval()
                                                                                      {
                                                                                        return (Object)((Pjust)scrutineeNode).getChild__G_0();
                                                                                      }});
                                                                                return new Thunk(new Thunk.Evaluable<Object>() { public final Object eval()
                                                                                    {
                                                                                      new Thunk(new Thunk.Evaluable<Object>() { public final Object eval()
                                                                                          {
                                                                                            return matchFail.eval();
                                                                                          }});
                                                                                      return new Thunk(new Thunk.Evaluable<Object>() { public final Object eval()
                                                                                          {
                                                                                            final Thunk<Object> xValue = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                public final Object eval()
                                                                                                {
                                                                                                  return (Object)x.eval();
                                                                                                }});
                                                                                            // Wraps just(f(x)) in the inner monad's pure. The
                                                                                            // application of f is itself a thunk inside the
                                                                                            // just, so f is not called until that child is
                                                                                            // demanded. For example, just(g) and just(3) give
                                                                                            // pure(just(g(3))) with g(3) still unevaluated.
                                                                                            return (Object)((NodeFactory)Util.uncheckedCast(d_silver_core_Monad_a0.getSuper_silver_core_Applicative().getMember_pure())).invoke(originCtx, new Object[]{new Pjust(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval()
                                                                                                {
                                                                                                  // Invokes the function factory with xValue as its
                                                                                                  // single positional argument and no named arguments.
                                                                                                  return (Object)((NodeFactory)bindF.eval()).invoke(originCtx, new Object[]{xValue}, null);
                                                                                                }}))}, null);
                                                                                          }}).eval();
                                                                                    }}).eval();
                                                                              } else
                                                                              
                                                                              if (scrutineeNode instanceof Pnothing) {return (Object)((NodeFactory)Util.uncheckedCast(d_silver_core_Monad_a0.getSuper_silver_core_Applicative().getMember_pure())).invoke(originCtx, new Object[]{Pnothing.singleton}, null);} else 
                                                                              
                                                                                {return matchFail.eval();}
                                                                        }
                                                                      }.eval(context, (NMaybe)matchExpr.eval());
                                                                    }}).eval();
                                                            }}).eval();
                                                          }
                                                          
                                                          // Describes the inner lambda as a one-argument
                                                          // function taking Maybe b5259 and returning b42
                                                          // applied to Maybe b5260.
                                                          public final TypeRep getType() {
                                                            {
                                                              new VarTypeRep();
                                                              new VarTypeRep();
                                                              new VarTypeRep();
                                                              return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("b5259"))), new AppTypeRep(new BaseTypeRep("b42"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("b5260"))));
                                                            }
                                                          }
                                                          
                                                          // Label naming the inner lambda's source position.
                                                          public final String toString() {
                                                            {
                                                              return "lambda at silver:core:Maybe.sv:106:6";
                                                            }
                                                          }}}, null);
                                                }}).eval();
                                          }}).eval(); }
                                
                                
                                // The first run yielded nothing, so this returns pure(nothing)
                                // straight away; args[1] is never read, and the second bind never
                                // happens.
                                if (scrutineeNode instanceof Pnothing) {return (Object)((NodeFactory)Util.uncheckedCast(d_silver_core_Monad_a0.getSuper_silver_core_Applicative().getMember_pure())).invoke(originCtx, new Object[]{Pnothing.singleton}, null);} else 
                                
                                {return matchFail.eval();}
                              }
                            }.eval(context, (NMaybe)matchExpr.eval());
                          }}).eval();
                  }}).eval();
                }
                
                // Describes the outer lambda as a one-argument function taking Maybe (b5259 ->
                // b5260) and returning b42 applied to Maybe b5260.
                public final TypeRep getType() {
                  {
                    new VarTypeRep();
                    new VarTypeRep();
                    new VarTypeRep();
                    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b5259")), new BaseTypeRep("b5260")))), new AppTypeRep(new BaseTypeRep("b42"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("b5260"))));
                  }
                }
                
                // Label naming the outer lambda's source position.
                public final String toString() {
                  {
                    return "lambda at silver:core:Maybe.sv:105:6";
                  }
                }}}, null);
      }})); }
      
      // Fresh variables m, a and b on each call give the two-argument type MaybeT m (a -> b) ->
      // MaybeT m a -> MaybeT m b.
      public final TypeRep getType() {
        {
          final VarTypeRep m = new VarTypeRep();
          final VarTypeRep a = new VarTypeRep();
          final VarTypeRep b = new VarTypeRep();
          return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), m), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), a), b))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), m), a)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), m), b));
        }
      }
      
      // Label naming the source position of ap itself.
      public final String toString() {
        {
          return "lambda at silver:core:Maybe.sv:103:7";
        }
      }}
    ;
    }
  }
  
}
