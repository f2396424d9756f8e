package silver.core;

import common.NodeFactory;

/**
 * Bind: an Apply whose values can be bound to a function producing the next one.
 */
public interface CBind {
 default CBind currentInstance() {
  return this;
 }

 public CApply getSuper_silver_core_Apply();

	/** Passes the wrapped value to the function. */
	public NodeFactory<? extends Object> getMember_bind();

}
