/*
 * Monad instance for List, stateless, whose getters build a new List Applicative or List Bind
 * instance for each superclass request.
 */
package silver.core;

import common.DecoratedNode;
import common.TopNode;

public class Isilver_core_Monad_List implements CMonad {
	final static DecoratedNode context = TopNode.singleton;
	public Isilver_core_Monad_List() {}
	public final CApplicative getSuper_silver_core_Applicative() {
		return new Isilver_core_Applicative_List();
	}

	public final CBind getSuper_silver_core_Bind() {
		return new Isilver_core_Bind_List();
	}

}
