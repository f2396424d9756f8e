package silver.core;

import common.NodeFactory;

/**
 * Apply: a Functor whose wrapped functions can be applied to wrapped values.
 */
public interface CApply {
 default CApply currentInstance() {
  return this;
 }

 public CFunctor getSuper_silver_core_Functor();

	/** Applies the wrapped function to the wrapped value. */
	public NodeFactory<? extends Object> getMember_ap();

}
