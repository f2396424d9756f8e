/*
 * Eq instance for Boolean without state; eq and neq are the shared factories of PeqBoolean and
 * PneqBoolean.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

public class Isilver_core_Eq_Boolean implements CEq{
static final DecoratedNode context = TopNode.singleton;
public Isilver_core_Eq_Boolean(){}

public NodeFactory<Boolean> getMember_eq(){return PeqBoolean.factory;}

public NodeFactory<Boolean> getMember_neq(){return PneqBoolean.factory;}
}
