/*
 * Monoid instance for MPowerHelper over an inner Monoid. Its Semigroup wraps the inner one's
 * Semigroup. Its mempty wraps the inner mempty in mPowerHelper behind a thunk, so the inner mempty
 * is fetched only when demanded.
 */
package silver.core;

import common.DecoratedNode;
import common.TopNode;

public class Isilver_core_Monoid_silver_core_MPowerHelper_a0 implements CMonoid{
static final DecoratedNode context = TopNode.singleton;
public Isilver_core_Monoid_silver_core_MPowerHelper_a0(CMonoid V_a0){d_silver_core_Monoid_a0 = V_a0;}
public final CMonoid d_silver_core_Monoid_a0;

public final CSemigroup getSuper_silver_core_Semigroup(){return new Isilver_core_Semigroup_silver_core_MPowerHelper_a0(d_silver_core_Monoid_a0.getSuper_silver_core_Semigroup());}

/**
 * Each call builds a new node whose thunk fetches the inner mempty.
 */
public NMPowerHelper getMember_mempty(){return new PmPowerHelper(false, new common.Thunk<Object>(() -> d_silver_core_Monoid_a0.getMember_mempty()));}
}
