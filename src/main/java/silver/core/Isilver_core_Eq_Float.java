/*
 * Eq instance for Float with no fields; equality and inequality delegate to PeqFloat and
 * PneqFloat.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

public class Isilver_core_Eq_Float implements CEq{
static final DecoratedNode context = TopNode.singleton;
public Isilver_core_Eq_Float(){}

public NodeFactory<Boolean> getMember_eq(){return PeqFloat.factory;}

public NodeFactory<Boolean> getMember_neq(){return PneqFloat.factory;}
}
