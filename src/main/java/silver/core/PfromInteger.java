/*
 * Converts an Integer into any ring by using the ring's dictionary. Non-negative values go
 * straight to the conversion of the Semiring superclass. Negative values are converted from their
 * magnitude and then negated with the ring's negate member.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Thunk.Evaluable;
import common.TopNode;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PfromInteger {
public static Object invoke(final OriginContext originCtx, final CRing d_silver_core_Ring_a0, final Object c_n) {
DecoratedNode context = TopNode.singleton;
try {
// For n = -3, the magnitude 3 is converted through the Semiring dictionary and the result is
// passed to negate. For n = 0 the value takes the non-negative branch unchanged.
return ((Integer)Util.demand(c_n)).intValue() < 0 ? ((NodeFactory)Util.uncheckedCast(d_silver_core_Ring_a0.getMember_negate())).invoke(originCtx, new Object[]{new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
return PfromNonnegativeInteger.invoke(originCtx, d_silver_core_Ring_a0.getSuper_silver_core_Semiring(), new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
return -((Integer)Util.demand(c_n)).intValue();
}}));
}})}, null) : PfromNonnegativeInteger.invoke(originCtx, d_silver_core_Ring_a0.getSuper_silver_core_Semiring(), c_n);
} catch (Throwable t) {
throw new TraceException("Error while evaluating function silver:core:fromInteger", t);
}
}

/**
 * Each call makes a new Factory bound to the given ring, since the dictionary has to be supplied
 * at runtime.
 */
public static final NodeFactory<? extends Object> getFactory(final CRing ring) {
return new Factory(ring);
}
public static final class Factory extends NodeFactory<Object> {
/**
 * The dictionary is captured at construction and passed to every invoke, so one factory serves
 * exactly one ring instance.
 */
public final CRing d_silver_core_Ring_a0;
public Factory(final CRing ring) {
super();
this.d_silver_core_Ring_a0 = ring;
}
public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Only children[0], the integer, comes from the caller. The ring comes from the field.
return PfromInteger.invoke(originCtx, d_silver_core_Ring_a0, children[0]);
}
public final AppTypeRep getType() {
VarTypeRep t2 = new VarTypeRep();
// Builds Integer -> t2, where t2 stands for the ring's type.
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("Integer")), t2);
}
public final String toString() {
return "silver:core:fromInteger";
}
}
}
