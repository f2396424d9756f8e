package silver.core;

import common.NodeFactory;

/**
 * Semigroup type class.
 */
public interface CSemigroup {
 /**
  * Members are looked up through this, so instance overrides apply.
  */
 default CSemigroup currentInstance() {
  return this;
 }

 /**
  * Combines two values.
  */
 public NodeFactory<? extends Object> getMember_append();

}
