/*
 * Makes Either Applicative over a fixed left type. pure is the right constructor's factory, so
 * pure(x) is right(x), and ap comes from the Either Apply instance.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

public class Isilver_core_Applicative_silver_core_Either_a0 implements CApplicative {
	static final DecoratedNode context = TopNode.singleton;
	public Isilver_core_Applicative_silver_core_Either_a0() {}

	public final CApply getSuper_silver_core_Apply() {
		return new Isilver_core_Apply_silver_core_Either_a0();
	}

	public NodeFactory<NEither> getMember_pure() {
		return Pright.factory;
	}
}
