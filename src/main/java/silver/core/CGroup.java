package silver.core;

import common.NodeFactory;

/**
 * Group: a Monoid whose elements have inverses.
 */
public interface CGroup {
 default CGroup currentInstance() {
  return this;
 }

 public CMonoid getSuper_silver_core_Monoid();

	/** The inverse of an element. */
	public NodeFactory<? extends Object> getMember_invert();

}
