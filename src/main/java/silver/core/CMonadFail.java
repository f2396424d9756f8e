package silver.core;

import common.NodeFactory;

/**
 * MonadFail: a Monad that can fail with a message.
 */
public interface CMonadFail {
 default CMonadFail currentInstance() {
  return this;
 }

 public CMonad getSuper_silver_core_Monad();

	/** The failed computation with the given message. */
	public NodeFactory<? extends Object> getMember_fail();

}
