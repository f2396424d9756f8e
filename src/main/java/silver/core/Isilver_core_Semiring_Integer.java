/*
 * Gives Integer a CSemiring instance: the add and mul members return the PaddInteger and
 * PmulInteger node factories, while zero and one return 0 and 1.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

public class Isilver_core_Semiring_Integer  implements CSemiring   {
	static final DecoratedNode context = TopNode.singleton;
	@Override
	public NodeFactory<Integer> getMember_add() {
		return PaddInteger.factory;
	}
	@Override
	public Integer getMember_zero() {
		return 0;
	}
	@Override
	public NodeFactory<Integer> getMember_mul() {
		return PmulInteger.factory;
	}
	@Override
	public Integer getMember_one() {
		return 1;
	}

}
