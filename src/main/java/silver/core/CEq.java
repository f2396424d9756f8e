/*
 * Defines equality as a type class whose instances supply eq, and derives neq from it. The default
 * neq calls eq on the current instance and negates its Boolean result. Each argument is passed as
 * a thunk that demands it only if eq reads it. So an instance that gives only eq gets both.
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

/**
 * Type class for equality of values.
 */
public interface CEq {
 default CEq currentInstance() {
  return this;
 }

	/** Whether the two values are equal. */
	public NodeFactory<Boolean> getMember_eq();

	/**
	 * Whether the two values are not equal: by default the negation of eq.
	 */
	public default NodeFactory<Boolean> getMember_neq(){ final DecoratedNode context = TopNode.singleton;
		return new NodeFactory<Boolean>() {
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNonterminalAccess) {
				// currentInstance() returns this unless it is overridden, so an eq given by the
				// implementing class is the one called; when eq(3, 3) gives true, neq gives false.
				return Boolean.valueOf(!((Boolean) ((NodeFactory)currentInstance().getMember_eq()).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { 
							public final Object eval() { return Util.demandIndex(args,0); } }),new Thunk<Object>(new Thunk.Evaluable<Object>() { 
							public final Object eval() { return Util.demandIndex(args,1); } })},null)).booleanValue());
			}

   // Both arguments share one type variable, so the reported type is a -> a -> Boolean for a
   // function of two parameters with no named ones.
   public final TypeRep getType() {
    TypeRep typeVarA = new VarTypeRep();
    return
    new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]),typeVarA),
    typeVarA),new BaseTypeRep("Boolean"));

   }

   public final String toString() {
    return "lambda at silver:core:Eq.sv:neq";

   }
  };
 }

}
