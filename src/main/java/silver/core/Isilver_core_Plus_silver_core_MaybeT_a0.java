/*
 * Plus instance for MaybeT over an inner monad whose dictionary is passed to the constructor. The
 * Alt superclass is built from that same dictionary. empty is a maybeT whose run is the inner
 * monad's pure applied to nothing.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

// Plus instance for MaybeT: maybeT(pure(nothing)) in the inner monad
public class Isilver_core_Plus_silver_core_MaybeT_a0 implements CPlus {
	static final DecoratedNode context = TopNode.singleton;
	public final CMonad d_silver_core_Monad_a0;
	public Isilver_core_Plus_silver_core_MaybeT_a0(final CMonad d_silver_core_Monad_a0) {
		this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;
	}

	public final CAlt getSuper_silver_core_Alt() {
		return new Isilver_core_Alt_silver_core_MaybeT_a0(d_silver_core_Monad_a0);
	}

	public Object getMember_empty() {
		// A new node on every call; the thunk delays asking for the inner Applicative and calling
		// pure. It runs under the top node's origin context, because empty takes no caller
		// context.
		return new PmaybeT(false, new common.Thunk<Object>(() -> ((NodeFactory<?>)d_silver_core_Monad_a0.getSuper_silver_core_Applicative().getMember_pure()).invoke(TopNode.singleton.originCtx, new Object[]{Pnothing.singleton}, null)));
	}
}
