/*
 * Returns the payload of a Maybe when it holds one, otherwise the fallback value. Both the test
 * and the payload come from synthesized attributes of the Maybe rather than a constructor check.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PfromMaybe {
public static Object invoke(final OriginContext originCtx, final Object c_otherwise, final Object c_ifJust) {
DecoratedNode context = TopNode.singleton;
try {
// isJust is read first, and fromJust is read only when isJust is true; its value passes through
// attrAccessCopyPoly. The fallback is demanded only when isJust is false.
return ((Boolean)((NMaybe)Util.demand(c_ifJust)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ? originCtx.attrAccessCopyPoly(((NMaybe)Util.demand(c_ifJust)).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe)) : Util.demand(c_otherwise);
} catch (Throwable t) {
throw new TraceException("Error while evaluating function silver:core:fromMaybe", t);
}
}

public static final NodeFactory<? extends Object> factory = new Factory();
public static final class Factory extends NodeFactory<Object> {
public Factory() {}
public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
// The fallback comes first, then the Maybe.
return PfromMaybe.invoke(originCtx, children[0], children[1]);
}
public final AppTypeRep getType() {
VarTypeRep t1 = new VarTypeRep();
// Builds t1, Maybe t1 -> t1.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), t1), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), t1)), t1);
}
public final String toString() {
return "silver:core:fromMaybe";
}
}
}
