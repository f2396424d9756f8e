package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

// Semigroup instance for every Alt: append is the Alt's alt
public class Isilver_core_Semigroup_a0_a1 implements CSemigroup {
static final DecoratedNode context = TopNode.singleton;
public final CAlt d_silver_core_Alt_a0;
public Isilver_core_Semigroup_a0_a1(final CAlt alt){ this.d_silver_core_Alt_a0 = alt; }

public NodeFactory<? extends Object> getMember_append(){return d_silver_core_Alt_a0.getMember_alt();}
}
