package silver.core;

import common.NodeFactory;

/**
 * Euclidean ring: a commutative ring with division with remainder.
 */
public interface CEuclideanRing {
 default CEuclideanRing currentInstance() {
  return this;
 }

 public CCommutativeRing getSuper_silver_core_CommutativeRing();

	/** The remainder of division. */
	public NodeFactory<? extends Object> getMember_mod();

}
