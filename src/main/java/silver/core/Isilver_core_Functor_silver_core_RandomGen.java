/*
 * Functor instance for RandomGen: map hands back the single shared mapRandomGen factory on every
 * call.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

public class Isilver_core_Functor_silver_core_RandomGen implements CFunctor {
	static final DecoratedNode context = TopNode.singleton;
	public Isilver_core_Functor_silver_core_RandomGen() {}

	@Override
	public NodeFactory<NRandomGen> getMember_map() {
		return PmapRandomGen.factory;
	}
}
