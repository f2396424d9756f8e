/*
 * MonadPlus instance for Maybe with no state of its own. Each superclass getter constructs a fresh
 * Maybe MonadZero or Maybe Alternative instance on every call.
 */
package silver.core;

import common.DecoratedNode;
import common.TopNode;

public class Isilver_core_MonadPlus_silver_core_Maybe implements CMonadPlus {
	final static DecoratedNode context = TopNode.singleton;
	public Isilver_core_MonadPlus_silver_core_Maybe() {}
	public final CMonadZero getSuper_silver_core_MonadZero() {
		return new Isilver_core_MonadZero_silver_core_Maybe();
	}

	public final CAlternative getSuper_silver_core_Alternative() {
		return new Isilver_core_Alternative_silver_core_Maybe();
	}

}
