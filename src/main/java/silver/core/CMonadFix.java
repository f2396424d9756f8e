package silver.core;

import common.NodeFactory;

/**
 * MonadFix: a Monad whose computations may be given their own result.
 */
public interface CMonadFix {
 default CMonadFix currentInstance() {
  return this;
 }

 public CMonad getSuper_silver_core_Monad();

	/** The fixed point of a monadic function. */
	public NodeFactory<? extends Object> getMember_mfix();

}
