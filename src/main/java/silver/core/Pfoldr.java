/*
 * Right fold over a lazy list. An empty list yields the initial value. Otherwise the combining
 * function receives the head and a deferred fold of the tail, so the recursion only goes as deep
 * as the function demands its second argument. Factory lets the fold be passed around and called
 * as a function value.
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

public final class Pfoldr {
public static Object invoke(final OriginContext originCtx, final Object c_f, final Object c_i, final Object c_l) {
DecoratedNode context = TopNode.singleton;
try {
// Both arguments to f are thunks. For foldr(+, 0, [1,2]) this builds f(1, foldr(+, 0, [2])), which
// once forced becomes f(1, f(2, 0)) = 3.
return Pnull.invoke(originCtx, c_l).booleanValue() ? Util.demand(c_i) : ((NodeFactory)Util.demand(c_f)).invoke(originCtx, new Object[]{new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
return Phead.invoke(originCtx, c_l);
}}), new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
return Pfoldr.invoke(originCtx, c_f, c_i, new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
return Ptail.invoke(originCtx, c_l);
}}));
}})}, null);
} catch (Throwable t) {
// Any Throwable raised while evaluating is wrapped with this function's name, so nested failures
// form a readable trace.
throw new TraceException("Error while evaluating function silver:core:foldr", t);
}
}

public static final NodeFactory<? extends Object> factory = new Factory();
public static final class Factory extends NodeFactory<Object> {
public Factory() {}
public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
// children must hold f, the initial value and the list, in that order.
return Pfoldr.invoke(originCtx, children[0], children[1], children[2]);
}
public final AppTypeRep getType() {
VarTypeRep t1 = new VarTypeRep();
VarTypeRep t4 = new VarTypeRep();
// Builds (t1 -> t4 -> t4), t4, [t1] -> t4, reusing the same t1 and t4 objects so that matching
// occurrences unify.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), t1), t4), t4)), t4), new AppTypeRep(new BaseTypeRep("[]"), t1)), t4);
}
public final String toString() {
return "silver:core:foldr";
}
}
}
