package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;
import common.Util;

public class Isilver_core_Functor_silver_core_State_a0 implements CFunctor {
	static final DecoratedNode context = TopNode.singleton;
	public Isilver_core_Functor_silver_core_State_a0() {}

	// map through State's Monad: bind, then pure of f's result
	@Override
	public NodeFactory<NState> getMember_map() {
		return (NodeFactory)Util.uncheckedCast(PliftM1.getFactory(new Isilver_core_Monad_silver_core_State_a0()));
	}
}
