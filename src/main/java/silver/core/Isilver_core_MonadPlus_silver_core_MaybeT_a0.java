/*
 * MonadPlus for MaybeT over an inner monad dictionary supplied at construction. It stores only
 * that dictionary and forwards it unchanged to new MaybeT MonadZero and MaybeT Alternative
 * instances whenever either superclass is requested.
 */
package silver.core;

import common.DecoratedNode;
import common.TopNode;

public class Isilver_core_MonadPlus_silver_core_MaybeT_a0 implements CMonadPlus {
	final static DecoratedNode context = TopNode.singleton;
	public final CMonad d_silver_core_Monad_a0;
	public Isilver_core_MonadPlus_silver_core_MaybeT_a0(final CMonad monad) {
		this.d_silver_core_Monad_a0 = monad;
	}

	public final CMonadZero getSuper_silver_core_MonadZero() {
		return new Isilver_core_MonadZero_silver_core_MaybeT_a0(d_silver_core_Monad_a0);
	}

	public final CAlternative getSuper_silver_core_Alternative() {
		return new Isilver_core_Alternative_silver_core_MaybeT_a0(d_silver_core_Monad_a0);
	}

}
