package silver.core;

import common.NodeFactory;

/**
 * Alt: a Functor with an associative choice between two values.
 */
public interface CAlt {
 default CAlt currentInstance() {
  return this;
 }

 public CFunctor getSuper_silver_core_Functor();

	/** Chooses between, or combines, two values. */
	public NodeFactory<? extends Object> getMember_alt();

}
