/*
 * Eq instance for Integer without state; eq and neq return the factories of PeqInteger and
 * PneqInteger.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

public class Isilver_core_Eq_Integer implements CEq{
static final DecoratedNode context = TopNode.singleton;
public Isilver_core_Eq_Integer(){}

public NodeFactory<Boolean> getMember_eq(){return PeqInteger.factory;}

public NodeFactory<Boolean> getMember_neq(){return PneqInteger.factory;}
}
