/*
 * Ord instance for Float: Eq for Float as its superclass, and the shared ltFloat and lteFloat
 * factories for lt and lte.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

public class Isilver_core_Ord_Float implements COrd{
static final DecoratedNode context = TopNode.singleton;
public Isilver_core_Ord_Float(){}

public CEq getSuper_silver_core_Eq(){return new Isilver_core_Eq_Float();}

public NodeFactory<Boolean> getMember_lt(){return PltFloat.factory;}

public NodeFactory<Boolean> getMember_lte(){return PlteFloat.factory;}
}
