package silver.core;

import common.NodeFactory;

/**
 * Primitive types that can be converted to each other.
 */
public interface CConvertiblePrim {
 default CConvertiblePrim currentInstance() {
  return this;
 }

	public NodeFactory<common.StringCatter> getMember_toString();

	public NodeFactory<Integer> getMember_toInteger();

	public NodeFactory<Float> getMember_toFloat();

	public NodeFactory<Boolean> getMember_toBoolean();

}
