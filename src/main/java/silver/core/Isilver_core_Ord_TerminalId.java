/*
 * Ord instance for TerminalId: Eq for TerminalId as its superclass. It provides compare, lt, lte
 * and gte, each returning a shared factory for that TerminalId operation.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

public class Isilver_core_Ord_TerminalId implements COrd{
static final DecoratedNode context = TopNode.singleton;
public Isilver_core_Ord_TerminalId(){}

public CEq getSuper_silver_core_Eq(){return new Isilver_core_Eq_TerminalId();}

public NodeFactory<Integer> getMember_compare(){return PcompareTerminalId.factory;}

public NodeFactory<Boolean> getMember_lt(){return PltTerminalId.factory;}

public NodeFactory<Boolean> getMember_lte(){return PlteTerminalId.factory;}

public NodeFactory<Boolean> getMember_gte(){return PgteTerminalId.factory;}
}
