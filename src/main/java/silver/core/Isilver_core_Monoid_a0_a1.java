package silver.core;

import common.DecoratedNode;
import common.TopNode;

// Monoid instance for every Plus: append is the Plus's alt, mempty its empty
public class Isilver_core_Monoid_a0_a1 implements CMonoid {
static final DecoratedNode context = TopNode.singleton;
public final CPlus d_silver_core_Plus_a0;
public Isilver_core_Monoid_a0_a1(final CPlus plus){ this.d_silver_core_Plus_a0 = plus; }

public final CSemigroup getSuper_silver_core_Semigroup(){return new Isilver_core_Semigroup_a0_a1(d_silver_core_Plus_a0.getSuper_silver_core_Alt());}

public Object getMember_mempty(){return d_silver_core_Plus_a0.getMember_empty();}
}
