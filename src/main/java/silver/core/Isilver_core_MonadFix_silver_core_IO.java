/*
 * Provides the MonadFix instance for IO, using the shared PfixIO factory as mfix and building a
 * new IO Monad instance on each superclass request.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

public class Isilver_core_MonadFix_silver_core_IO implements CMonadFix {
	final static DecoratedNode context = TopNode.singleton;
	public Isilver_core_MonadFix_silver_core_IO() {}
	public final CMonad getSuper_silver_core_Monad() {
		return new Isilver_core_Monad_silver_core_IO();
	}

	@Override
	public NodeFactory<NIO> getMember_mfix() {
		return PfixIO.factory;
	}
	
}
