/*
 * Group instance for MPowerHelper, built around a Monoid dictionary passed to the constructor. Its
 * Monoid superclass is rebuilt from that same dictionary each time it is requested. Its invert
 * ignores its argument and calls error with a fixed message.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.TypeRep;
import common.VarTypeRep;

// The Group that mpower runs power in: a Monoid's values wrapped in mPowerHelper; a Monoid has no inverses, so invert is an error.
public class Isilver_core_Group_silver_core_MPowerHelper_a0 implements CGroup{
static final DecoratedNode context = TopNode.singleton;
public Isilver_core_Group_silver_core_MPowerHelper_a0(CMonoid V_a0){d_silver_core_Monoid_a0 = V_a0;}
public final CMonoid d_silver_core_Monoid_a0;

/**
 * A new MPowerHelper Monoid wrapping the same inner dictionary, so the group and its superclass
 * agree on append and mempty.
 */
public final CMonoid getSuper_silver_core_Monoid(){return new Isilver_core_Monoid_silver_core_MPowerHelper_a0(d_silver_core_Monoid_a0);}

public NodeFactory<NMPowerHelper> getMember_invert(){
return new NodeFactory<NMPowerHelper>() {
@Override
public final NMPowerHelper invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
// The argument in args is never read; the cast only matches the declared return type of the
// factory.
return (NMPowerHelper)Perror.invoke(originCtx, new StringCatter("mpower: a Monoid has no inverse, the exponent must not be negative"));
}
@Override
public final TypeRep getType() {
// One fresh variable shared by argument and result, so invert has type MPowerHelper<a> to
// MPowerHelper<a>.
final TypeRep m = new AppTypeRep(new BaseTypeRep("silver:core:MPowerHelper"), new VarTypeRep());
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), m), m);
}
@Override
public final String toString() {
return "lambda at silver:core:Monoid.sv:invert";
}
};
}
}
