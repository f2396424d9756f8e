/*
 * Boolean algebra on one-argument functions, built from the result type's algebra passed to the
 * constructor. It defines no members; its Heyting super instance wraps the Heyting instance
 * obtained from that stored algebra.
 */
package silver.core;

import common.DecoratedNode;
import common.TopNode;

public class Isilver_core_BooleanAlgebra_Fn_1__a0_a1 implements CBooleanAlgebra{
static final DecoratedNode context = TopNode.singleton;
public Isilver_core_BooleanAlgebra_Fn_1__a0_a1(CBooleanAlgebra V_a1){d_silver_core_BooleanAlgebra_a1 = V_a1;}
/**
 * This dictionary must be non-null, since the super instance calls through it.
 */
public final CBooleanAlgebra d_silver_core_BooleanAlgebra_a1;

public final CHeytingAlgebra getSuper_silver_core_HeytingAlgebra(){return new Isilver_core_HeytingAlgebra_Fn_1__a0_a1(d_silver_core_BooleanAlgebra_a1.getSuper_silver_core_HeytingAlgebra());}
// no instance members
}
