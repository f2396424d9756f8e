package silver.core;

import common.NodeFactory;

/**
 * Functor: a container whose elements can be mapped.
 */
public interface CFunctor {
 /**
  * Returns this object unchanged, so an instance stands for itself.
  */
 default CFunctor currentInstance() {
  return this;
 }

	/** Applies a function to each element. */
	public NodeFactory<? extends Object> getMember_map();

}
