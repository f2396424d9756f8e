/*
 * Gives Float a CSemiring instance: the add and mul members return the PaddFloat and PmulFloat
 * node factories, while zero and one return 0.0f and 1.0f.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

public class Isilver_core_Semiring_Float  implements CSemiring   {
	static final DecoratedNode context = TopNode.singleton;
	@Override
	public NodeFactory<Float> getMember_add() {
		return PaddFloat.factory;
	}
	@Override
	public Float getMember_zero() {
		return 0.0f;
	}
	@Override
	public NodeFactory<Float> getMember_mul() {
		return PmulFloat.factory;
	}
	@Override
	public Float getMember_one() {
		return 1.0f;
	}

}
