/*
 * Monad instance for MaybeT over an inner monad dictionary given to the constructor. That
 * dictionary is forwarded unchanged to new MaybeT Applicative and Bind instances.
 */
package silver.core;

import common.DecoratedNode;
import common.TopNode;

public class Isilver_core_Monad_silver_core_MaybeT_a0 implements CMonad {
	final static DecoratedNode context = TopNode.singleton;
	public final CMonad d_silver_core_Monad_a0;
	public Isilver_core_Monad_silver_core_MaybeT_a0(final CMonad monad) {
		this.d_silver_core_Monad_a0 = monad;
	}

	public final CApplicative getSuper_silver_core_Applicative() {
		return new Isilver_core_Applicative_silver_core_MaybeT_a0(d_silver_core_Monad_a0);
	}

	public final CBind getSuper_silver_core_Bind() {
		return new Isilver_core_Bind_silver_core_MaybeT_a0(d_silver_core_Monad_a0);
	}

}
