/*
 * Ord instance for Boolean: Eq for Boolean as its superclass, and the shared ltBoolean and
 * lteBoolean factories for lt and lte.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

public class Isilver_core_Ord_Boolean implements COrd{
static final DecoratedNode context = TopNode.singleton;
public Isilver_core_Ord_Boolean(){}

public CEq getSuper_silver_core_Eq(){return new Isilver_core_Eq_Boolean();}

public NodeFactory<Boolean> getMember_lt(){return PltBoolean.factory;}

public NodeFactory<Boolean> getMember_lte(){return PlteBoolean.factory;}
}
