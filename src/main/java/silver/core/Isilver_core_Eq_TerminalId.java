/*
 * Eq instance for TerminalId without state; eq and neq return the factories of PeqTerminalId and
 * PneqTerminalId.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

public class Isilver_core_Eq_TerminalId implements CEq{
static final DecoratedNode context = TopNode.singleton;
public Isilver_core_Eq_TerminalId(){}

public NodeFactory<Boolean> getMember_eq(){return PeqTerminalId.factory;}

public NodeFactory<Boolean> getMember_neq(){return PneqTerminalId.factory;}
}
