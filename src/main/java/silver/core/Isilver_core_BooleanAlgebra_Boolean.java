/*
 * Boolean's BooleanAlgebra instance has no members of its own and only yields a new Boolean
 * HeytingAlgebra as its super instance.
 */
package silver.core;

import common.DecoratedNode;
import common.TopNode;

public class Isilver_core_BooleanAlgebra_Boolean implements CBooleanAlgebra{
static final DecoratedNode context = TopNode.singleton;
public Isilver_core_BooleanAlgebra_Boolean(){}

public final CHeytingAlgebra getSuper_silver_core_HeytingAlgebra(){return new Isilver_core_HeytingAlgebra_Boolean();}
// no instance members
}
