package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

// Alt instance for Maybe: the first one that is a just (orElse)
public class Isilver_core_Alt_silver_core_Maybe implements CAlt {
	static final DecoratedNode context = TopNode.singleton;
	public Isilver_core_Alt_silver_core_Maybe() {}

	public final CFunctor getSuper_silver_core_Functor() {
		return new Isilver_core_Functor_silver_core_Maybe();
	}

	public NodeFactory<NMaybe> getMember_alt() {
		return PorElse.factory;
	}
}
