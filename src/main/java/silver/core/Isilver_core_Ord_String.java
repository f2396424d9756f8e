/*
 * Ord instance for String: Eq for String as its superclass, and the shared ltString, lteString and
 * gteString factories for lt, lte and gte.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

public class Isilver_core_Ord_String implements COrd{
static final DecoratedNode context = TopNode.singleton;
public Isilver_core_Ord_String(){}

public CEq getSuper_silver_core_Eq(){return new Isilver_core_Eq_String();}

public NodeFactory<Boolean> getMember_lt(){return PltString.factory;}

public NodeFactory<Boolean> getMember_lte(){return PlteString.factory;}

public NodeFactory<Boolean> getMember_gte(){return PgteString.factory;}
}
