/*
 * Defines Monoid as a Semigroup that adds an identity value, mempty, and derives concat from the
 * two. concat hands the superclass's append, this instance's mempty and the list to Pfoldr,
 * reaching both through currentInstance() so that an implementing class's own members are used.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.VarTypeRep;

/**
 * Monoid: a Semigroup with an identity element.
 */
public interface CMonoid {
 default CMonoid currentInstance() {
  return this;
 }

 public CSemigroup getSuper_silver_core_Semigroup();

	/** The identity of append. */
	public Object getMember_mempty();

	/**
	 * Appends all the values of a list, starting from mempty.
	 */
	public default NodeFactory<? extends Object> getMember_concat(){ final DecoratedNode context = TopNode.singleton;
		return new NodeFactory<Object>() {
			public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNonterminalAccess) {
				// args[0] is passed on as it stands, without being demanded here.
				return Pfoldr.invoke(originCtx, currentInstance().getSuper_silver_core_Semigroup().getMember_append(), currentInstance().getMember_mempty(), args[0]);
			}

   public final TypeRep getType() {
    TypeRep typeVarA = new VarTypeRep();
    return
    new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),new AppTypeRep(new BaseTypeRep("[]"), typeVarA)),
    typeVarA);

   }

   public final String toString() {
    return "lambda at silver:core:Monoid.sv:concat";

   }
  };
 }

}
