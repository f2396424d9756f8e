package silver.core;

import common.NodeFactory;

/**
 * Division ring: a ring in which every nonzero element has a multiplicative inverse.
 */
public interface CDivisionRing {
 default CDivisionRing currentInstance() {
  return this;
 }

 public CRing getSuper_silver_core_Ring();

	/** The multiplicative inverse. */
	public NodeFactory<? extends Object> getMember_recip();

}
