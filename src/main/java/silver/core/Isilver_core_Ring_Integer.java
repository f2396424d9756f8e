/*
 * Ring instance for Integer: the Integer Semiring as its superclass, and the shared subInteger and
 * negateInteger factories for sub and negate, each returned unchanged.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

public class Isilver_core_Ring_Integer implements CRing{
static final DecoratedNode context = TopNode.singleton;
public Isilver_core_Ring_Integer(){}

public final CSemiring getSuper_silver_core_Semiring(){return new Isilver_core_Semiring_Integer();}

public NodeFactory<Integer> getMember_sub(){return PsubInteger.factory;}

public NodeFactory<Integer> getMember_negate(){return PnegateInteger.factory;}
}
