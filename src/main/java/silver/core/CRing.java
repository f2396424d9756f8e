/*
 * Adds subtraction to a semiring. Instances must provide sub, and negate is derived by subtracting
 * its argument from the Semiring superclass's zero.
 */
package silver.core;

import common.AppTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

/**
 * Ring
 * A ring is a semiring with subtraction.
 */
public interface CRing {
 default CRing currentInstance() {
  return this;
 }

 public CSemiring getSuper_silver_core_Semiring();

	/** Subtract two elements. */
	public NodeFactory<? extends Object> getMember_sub();

 /**
  * Negates an element by subtracting it from zero
  */
 public default NodeFactory<? extends Object> getMember_negate(){ final DecoratedNode context = TopNode.singleton;
  return new NodeFactory<Object>() {
   public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNonterminalAccess) {
    // Calls sub with zero as the left operand and the argument as the right, both wrapped in
    // thunks. If sub is ordinary integer subtraction, negate(4) becomes sub(0, 4) = -4.
    return ((NodeFactory)currentInstance().getMember_sub()).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { 
       // zero is fetched through the semiring superclass whenever this thunk is evaluated, then
       // cast to whatever type sub expects.
       public final Object eval() { return Util.uncheckedCast(currentInstance().getSuper_silver_core_Semiring().getMember_zero()); } }),new Thunk<Object>(new Thunk.Evaluable<Object>() { 
       public final Object eval() { return Util.demandIndex(args,0); } })},null);
   }

   // One-argument function whose result shares its parameter's type variable.
   public final TypeRep getType() {
    TypeRep typeVarA = new VarTypeRep();
    return
    new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),typeVarA),
    typeVarA);

   }

   public final String toString() {
    return "lambda at silver:core:Ring.sv:16:24";

   }
  };
 }

}
