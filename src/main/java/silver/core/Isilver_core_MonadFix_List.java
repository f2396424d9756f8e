/*
 * Gives List its MonadFix instance by returning the shared PmfixList factory as mfix, with a new
 * List Monad instance built for each superclass request.
 */
package silver.core;

import common.ConsCell;
import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

public class Isilver_core_MonadFix_List implements CMonadFix {
	final static DecoratedNode context = TopNode.singleton;
	public Isilver_core_MonadFix_List() {}
	public final CMonad getSuper_silver_core_Monad() {
		return new Isilver_core_Monad_List();
	}

	@Override
	public NodeFactory<ConsCell> getMember_mfix() {
		return PmfixList.factory;
	}
	
}
