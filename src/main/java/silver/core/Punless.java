/*
 * Implements `unless` for any Applicative. When the condition is true it yields `pure` applied to
 * unit; otherwise it yields the body's value. `Factory` captures the Applicative dictionary so the
 * function can be called with just the two positional children.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class Punless {
  public static Object invoke(final OriginContext originCtx, final CApplicative applicative, final Object cond, final Object body) {
	DecoratedNode context = TopNode.singleton;
	try {
    // The condition is forced first, and the body is forced only when it is false. For example,
    // with cond true the result is `pure(unit)` and body is never evaluated.
    return ((boolean)Util.demand(cond)) ?
      Util.<common.NodeFactory<Object>>uncheckedCast(applicative.getMember_pure()).invoke(originCtx, new Object[]{ Punit.singleton }, null) :
      Util.demand(body);
    	   
	} catch(Throwable t) {
		// Any failure, including one from forcing cond or body, is rethrown wrapped with this
		// function's name for tracing.
		throw new TraceException("Error while evaluating function silver:core:unless", t);
	}}
  public static final NodeFactory<? extends Object> getFactory(final CApplicative applicative) {
	  return new Factory(applicative);
	}
  public static final class Factory extends NodeFactory<Object> {
	  public final CApplicative d_silver_core_Applicative_a0;

	  public Factory(final CApplicative applicative) {
	    this.d_silver_core_Applicative_a0 = applicative;
	  }

	  public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
	    // Child 0 is the condition and child 1 is the body; named arguments are ignored.
	    return Punless.invoke(originCtx, d_silver_core_Applicative_a0, children[0], children[1]);
	  }

	  public final AppTypeRep getType() {
		  VarTypeRep freshTypeVar_64 = new VarTypeRep();
		  // Encodes `Boolean -> f Unit -> f Unit`, using one fresh type variable for both `f`
		  // positions so that they must agree.
		  return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Boolean")), new AppTypeRep(freshTypeVar_64, new BaseTypeRep("silver:core:Unit"))), new AppTypeRep(freshTypeVar_64, new BaseTypeRep("silver:core:Unit")));
	  }
	  public final String toString() {
		  return "silver:core:unless";
	  }
	}
}
