package silver.core;

import common.NodeFactory;

/**
 * MonadTrans: a monad transformer, into which computations of the inner monad can be lifted.
 */
public interface CMonadTrans {
 /**
  * Returns this object unchanged; lift still takes the inner monad's instance on each call.
  */
 default CMonadTrans currentInstance() {
  return this;
 }

	/** Lifts a computation of the inner monad. */
	public NodeFactory<? extends Object> getMember_lift(final CMonad d_m);

}
