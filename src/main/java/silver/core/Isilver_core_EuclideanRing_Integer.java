/*
 * Makes Integer a Euclidean ring whose mod is the PmodInteger factory. Its commutative ring
 * superclass is a fresh Integer instance built on each call.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

public class Isilver_core_EuclideanRing_Integer implements CEuclideanRing{
static final DecoratedNode context = TopNode.singleton;
public Isilver_core_EuclideanRing_Integer(){}

public final CCommutativeRing getSuper_silver_core_CommutativeRing(){return new Isilver_core_CommutativeRing_Integer();}

public NodeFactory<Integer> getMember_mod(){return PmodInteger.factory;}
}
