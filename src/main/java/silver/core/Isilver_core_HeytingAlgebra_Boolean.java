/*
 * Heyting algebra on Boolean: ff is false, tt is true, and conj and disj return the shared
 * conjBoolean and disjBoolean factories.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

public class Isilver_core_HeytingAlgebra_Boolean implements CHeytingAlgebra{
static final DecoratedNode context = TopNode.singleton;
public Isilver_core_HeytingAlgebra_Boolean(){}

public Boolean getMember_ff(){return false;}

public Boolean getMember_tt(){return true;}

public NodeFactory<Boolean> getMember_conj(){return PconjBoolean.factory;}

public NodeFactory<Boolean> getMember_disj(){return PdisjBoolean.factory;}
}
