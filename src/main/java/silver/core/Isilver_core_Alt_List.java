/*
 * Supplies list alternation. alt is the shared list-append factory, so alt(xs, ys) concatenates,
 * and each call for the Functor superclass builds a new list Functor instance.
 */
package silver.core;

import common.ConsCell;
import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

/**
 * Alt instance for lists, using list append
 */
public class Isilver_core_Alt_List implements CAlt {
	static final DecoratedNode context = TopNode.singleton;

	public final CFunctor getSuper_silver_core_Functor(){

		return new Isilver_core_Functor_List();
	}

	public NodeFactory<ConsCell> getMember_alt(){

		return silver.core.PappendList.factory;
	}

}
