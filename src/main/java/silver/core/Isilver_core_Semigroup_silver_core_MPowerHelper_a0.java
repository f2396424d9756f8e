/*
 * Semigroup instance for MPowerHelper over an inner Semigroup: append is the mPowerHelperAppend
 * factory built for that inner dictionary on every call.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

public class Isilver_core_Semigroup_silver_core_MPowerHelper_a0 implements CSemigroup{
static final DecoratedNode context = TopNode.singleton;
public Isilver_core_Semigroup_silver_core_MPowerHelper_a0(CSemigroup V_a0){d_silver_core_Semigroup_a0 = V_a0;}
public final CSemigroup d_silver_core_Semigroup_a0;

public NodeFactory<NMPowerHelper> getMember_append(){return PmPowerHelperAppend.getFactory(d_silver_core_Semigroup_a0);}
}
