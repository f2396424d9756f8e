package silver.core;

import common.NodeFactory;

/**
 * Applicative: an Apply into which plain values can be put.
 */
public interface CApplicative {
 default CApplicative currentInstance() {
  return this;
 }

 public CApply getSuper_silver_core_Apply();

	/** Wraps a plain value. */
	public NodeFactory<? extends Object> getMember_pure();

}
