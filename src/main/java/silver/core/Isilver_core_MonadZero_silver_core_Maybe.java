/*
 * MonadZero instance for Maybe with no fields of its own. Each superclass getter returns a freshly
 * built Maybe Monad or Maybe Alternative instance.
 */
package silver.core;

import common.DecoratedNode;
import common.TopNode;

public class Isilver_core_MonadZero_silver_core_Maybe implements CMonadZero {
	final static DecoratedNode context = TopNode.singleton;
	public Isilver_core_MonadZero_silver_core_Maybe() {}
	public final CMonad getSuper_silver_core_Monad() {
		return new Isilver_core_Monad_silver_core_Maybe();
	}

	public final CAlternative getSuper_silver_core_Alternative() {
		return new Isilver_core_Alternative_silver_core_Maybe();
	}

}
