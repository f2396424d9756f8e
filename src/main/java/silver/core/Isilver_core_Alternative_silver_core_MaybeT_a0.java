/*
 * Makes MaybeT Alternative over the inner monad given at construction. The same dictionary is
 * passed to the MaybeT Applicative and Plus built on each call, so both superclasses work in one
 * inner monad.
 */
package silver.core;

import common.DecoratedNode;
import common.TopNode;

public class Isilver_core_Alternative_silver_core_MaybeT_a0 implements CAlternative {
	static final DecoratedNode context = TopNode.singleton;
	public final CMonad d_silver_core_Monad_a0;
	public Isilver_core_Alternative_silver_core_MaybeT_a0(final CMonad d_silver_core_Monad_a0) {
		this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;
	}

	public final CApplicative getSuper_silver_core_Applicative() {
		return new Isilver_core_Applicative_silver_core_MaybeT_a0(d_silver_core_Monad_a0);
	}

	public final CPlus getSuper_silver_core_Plus() {
		return new Isilver_core_Plus_silver_core_MaybeT_a0(d_silver_core_Monad_a0);
	}
}
