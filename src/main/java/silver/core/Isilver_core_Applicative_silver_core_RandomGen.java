/*
 * Makes RandomGen Applicative. pure is the factory of PpureRandomGen, and ap comes from a
 * RandomGen Apply instance built anew on each call.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

public class Isilver_core_Applicative_silver_core_RandomGen implements CApplicative {
	static final DecoratedNode context = TopNode.singleton;
	public Isilver_core_Applicative_silver_core_RandomGen() {}

	public final CApply getSuper_silver_core_Apply() {
		return new Isilver_core_Apply_silver_core_RandomGen();
	}

	public NodeFactory<NRandomGen> getMember_pure() {
		return PpureRandomGen.factory;
	}
}
