/*
 * MonadPlus instance for List that holds no state and only links its superclasses. Each getter
 * builds a new List MonadZero or List Alternative instance.
 */
package silver.core;

import common.DecoratedNode;
import common.TopNode;

public class Isilver_core_MonadPlus_List implements CMonadPlus {
	final static DecoratedNode context = TopNode.singleton;
	public Isilver_core_MonadPlus_List() {}
	public final CMonadZero getSuper_silver_core_MonadZero() {
		return new Isilver_core_MonadZero_List();
	}

	public final CAlternative getSuper_silver_core_Alternative() {
		return new Isilver_core_Alternative_List();
	}

}
