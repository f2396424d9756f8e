/*
 * Makes lists Alternative by pairing the list Applicative with the list Plus, each built fresh on
 * every call.
 */
package silver.core;

import common.DecoratedNode;
import common.TopNode;

public class Isilver_core_Alternative_List implements CAlternative {
	static final DecoratedNode context = TopNode.singleton;
	public Isilver_core_Alternative_List() {}

	public final CApplicative getSuper_silver_core_Applicative() {
		return new Isilver_core_Applicative_List();
	}

	public final CPlus getSuper_silver_core_Plus() {
		return new Isilver_core_Plus_List();
	}
}
