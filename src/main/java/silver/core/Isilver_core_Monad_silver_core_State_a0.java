/*
 * Monad instance for State with no members of its own: each superclass request returns a fresh
 * Applicative or Bind instance for State.
 */
package silver.core;

import common.DecoratedNode;
import common.TopNode;

public class Isilver_core_Monad_silver_core_State_a0 implements CMonad {
	final static DecoratedNode context = TopNode.singleton;
	public Isilver_core_Monad_silver_core_State_a0() {}
	public final CApplicative getSuper_silver_core_Applicative() {
		return new Isilver_core_Applicative_silver_core_State_a0();
	}

	public final CBind getSuper_silver_core_Bind() {
		return new Isilver_core_Bind_silver_core_State_a0();
	}

}
