/*
 * Computes mpower for a Monoid instance. x is wrapped in a PmPowerHelper, and that wrapper and n
 * are passed to Ppower.invoke together with an instance object constructed from monoid. The helper
 * it returns is then pattern-matched back to its contents. Factory captures the monoid instance so
 * the function can also be applied through the generic NodeFactory interface, with children[0] as
 * x and children[1] as n.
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
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class Pmpower {
  public Pmpower() { super(); }

  // signature: (a ::= a, Integer)
  public static Object invoke(final OriginContext originCtx, final CMonoid monoid, final Object x, final Object n) {
    final DecoratedNode context = TopNode.singleton;
    // Any Throwable raised inside, whether from Ppower or from the match failure path, is rethrown
    // wrapped in a TraceException naming silver:core:mpower.
    try {
  
       // Each Thunk built in this method is followed directly by eval(), so the result is computed
       // before invoke returns rather than deferred to the caller.
       return new Thunk<Object>(new Thunk.Evaluable<Object>() { 
    public final Object eval() {
  final Thunk<NMPowerHelper> matchExpr = new Thunk<NMPowerHelper>(new Thunk.Evaluable<NMPowerHelper>() { 
    public final NMPowerHelper eval() {
  return (NMPowerHelper)Util.uncheckedCast(Ppower.invoke(originCtx,
         new Isilver_core_Group_silver_core_MPowerHelper_a0(monoid),
         new PmPowerHelper(
           false,  x),
         n)); 
} 
});
return new Thunk<Object>(new Thunk.Evaluable<Object>() { 
    public final Object eval() {
  final Thunk<Object> matchFail =new Thunk<Object> (new  Thunk.Evaluable<Object>() { 
    public final Object eval() {
  return Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core:Monoid.sv:55:2\n"));
  }
});
// Matches on the helper returned by Ppower. A PmPowerHelper yields its single child, read through
// getChild__G_0. Any other NMPowerHelper falls to matchFail, which calls Perror with the
// pattern-failure message.
return (new PatternLazy<NMPowerHelper, Object>() { 

    public final Object eval(final DecoratedNode context, final NMPowerHelper scrutineeIter) {
      final NMPowerHelper scrutineeNode = scrutineeIter;
      {
if ((scrutineeNode instanceof PmPowerHelper)) {

  {
final Thunk<Object> pvY = new Thunk<Object>(new Thunk.Evaluable<Object>() { 
    public final Object eval() {
  return ((PmPowerHelper)scrutineeNode).getChild__G_0();
  }
});
return new Thunk<Object>(new Thunk.Evaluable<Object>() { 
    public final Object eval() {
  new Thunk<Object>(new Thunk.Evaluable<Object>() { 
    public final Object eval() {
  return matchFail.eval();
  }
});
return new Thunk<Object>(new Thunk.Evaluable<Object>() { 
    public final Object eval() {
  final Thunk<Object> y =new Thunk<Object> (new  Thunk.Evaluable<Object>() { 
    public final Object eval() {
  return pvY.eval();
  }
});
return y.eval();
  }
}).eval();
  }
}).eval();
  }
} else 
return matchFail.eval(); 
}
}
}.eval(context,  (NMPowerHelper)matchExpr.eval())); 
} 
}).eval();
  }
}).eval();
} catch (final Throwable t) {throw new TraceException("Error while evaluating function silver:core:mpower", t);}


  }

  public static final NodeFactory<? extends Object> getFactory(final CMonoid monoid) {
      return new Factory(monoid);
  }
  public static final class Factory extends NodeFactory<Object> {
      public final CMonoid d_silver_core_Monoid_a0;

      public Factory(final CMonoid monoid) {
          this.d_silver_core_Monoid_a0 = monoid;
      }

      @Override
      public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
        return Pmpower.invoke(originCtx, d_silver_core_Monoid_a0, children[0], children[1]);
      }

      @Override
      public final AppTypeRep getType() {
          final VarTypeRep freshTypeVar = new VarTypeRep();
          // One fresh variable stands for both the first argument and the result, and Integer is
          // the second argument.
          return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), freshTypeVar), new BaseTypeRep("Integer")), freshTypeVar);
      }

      @Override
      public final String toString() { return "silver:core:mpower"; }
  }
}
