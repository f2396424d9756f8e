package silver.core;

import common.NodeFactory;

/**
 * Semiring: a type with addition, multiplication and their identities.
 */
public interface CSemiring {
 /**
  * Members are looked up through this, so instance overrides apply in dispatched calls.
  */
 default CSemiring currentInstance() {
  return this;
 }

	/** Add two elements. */
	public NodeFactory<? extends Object> getMember_add();

	/** Additive identity. */
	public Object getMember_zero();

	/** Multiply two values. */
	public NodeFactory<? extends Object> getMember_mul();

	/** Multiplicative identity. */
	public Object getMember_one();

}
