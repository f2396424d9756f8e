/*
 * Supplies the Apply instance for IO, taking its Functor from the IO Functor instance and its ap
 * from the generic apM factory built over the IO Monad instance.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;
import common.Util;

public class Isilver_core_Apply_silver_core_IO implements CApply {
	static final DecoratedNode context = TopNode.singleton;
	public Isilver_core_Apply_silver_core_IO() {
		super();

	}
	public final CFunctor getSuper_silver_core_Functor() {
		return new silver.core.Isilver_core_Functor_silver_core_IO();
	}
	@SuppressWarnings("unchecked")
	public NodeFactory<NIO> getMember_ap() {
		return Util.<NodeFactory<NIO>>uncheckedCast(PapM.getFactory(new silver.core.Isilver_core_Monad_silver_core_IO()));
	}
}
