/*
 * Ring instance for Float: the Float Semiring as its superclass, and the shared subFloat and
 * negateFloat factories for sub and negate.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

public class Isilver_core_Ring_Float implements CRing{
static final DecoratedNode context = TopNode.singleton;
public Isilver_core_Ring_Float(){}

public final CSemiring getSuper_silver_core_Semiring(){return new Isilver_core_Semiring_Float();}

public NodeFactory<Float> getMember_sub(){return PsubFloat.factory;}

public NodeFactory<Float> getMember_negate(){return PnegateFloat.factory;}
}
