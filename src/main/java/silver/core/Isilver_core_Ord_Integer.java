/*
 * Ord instance for Integer: Eq for Integer as its superclass, and the shared ltInteger, lteInteger
 * and gteInteger factories for lt, lte and gte, each returned unchanged.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

public class Isilver_core_Ord_Integer implements COrd{
static final DecoratedNode context = TopNode.singleton;
public Isilver_core_Ord_Integer(){}

public CEq getSuper_silver_core_Eq(){return new Isilver_core_Eq_Integer();}

public NodeFactory<Boolean> getMember_lt(){return PltInteger.factory;}

public NodeFactory<Boolean> getMember_lte(){return PlteInteger.factory;}

public NodeFactory<Boolean> getMember_gte(){return PgteInteger.factory;}
}
