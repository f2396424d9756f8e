/*
 * Eq instance for String without state; eq and neq return the factories of PeqString and
 * PneqString.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

public class Isilver_core_Eq_String implements CEq{
static final DecoratedNode context = TopNode.singleton;
public Isilver_core_Eq_String(){}

public NodeFactory<Boolean> getMember_eq(){return PeqString.factory;}

public NodeFactory<Boolean> getMember_neq(){return PneqString.factory;}
}
