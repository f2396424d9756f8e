package silver.core;

import common.NodeFactory;

/**
 * Heyting algebra: conjunction and disjunction with a top and a bottom element.
 */
public interface CHeytingAlgebra {
 /**
  * Returns this object unchanged. Bottom and top are plain values, while conj and disj are
  * function factories.
  */
 default CHeytingAlgebra currentInstance() {
  return this;
 }

	/** The bottom element. */
	public Object getMember_ff();

	/** The top element. */
	public Object getMember_tt();

	/** Conjunction. */
	public NodeFactory<? extends Object> getMember_conj();

	/** Disjunction. */
	public NodeFactory<? extends Object> getMember_disj();

}
