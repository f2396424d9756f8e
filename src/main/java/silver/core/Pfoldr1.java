/*
 * Right fold with no seed value, so the list must have at least one element. The last element
 * plays the role of the initial value. The combining function is called with the head and a thunk
 * holding the fold of the rest, so the tail is folded only when f demands it.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Thunk.Evaluable;
import common.TopNode;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class Pfoldr1 {
public static Object invoke(final OriginContext originCtx, final Object c_f, final Object c_l) {
DecoratedNode context = TopNode.singleton;
try {
// The three cases are tested in order. An empty list reports an error, a one-element list returns
// its head unchanged, and a longer list recurses. For + over [1,2,3] the result is f(1, foldr1(f,
// [2,3])) = f(1, f(2, 3)) = 6.
return Pnull.invoke(originCtx, c_l).booleanValue() ? Perror.invoke(originCtx, new StringCatter("Applying foldr1 to empty list.")) : Pnull.invoke(originCtx, new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
return Ptail.invoke(originCtx, c_l);
}})).booleanValue() ? Phead.invoke(originCtx, c_l) : ((NodeFactory)Util.demand(c_f)).invoke(originCtx, new Object[]{new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
return Phead.invoke(originCtx, c_l);
}}), new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
return Pfoldr1.invoke(originCtx, c_f, new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
return Ptail.invoke(originCtx, c_l);
}}));
}})}, null);
} catch (Throwable t) {
// Any Throwable raised while evaluating f or the list is wrapped with this function's name.
throw new TraceException("Error while evaluating function silver:core:foldr1", t);
}
}

public static final NodeFactory<? extends Object> factory = new Factory();
public static final class Factory extends NodeFactory<Object> {
public Factory() {}
public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
// children must hold f and then the list.
return Pfoldr1.invoke(originCtx, children[0], children[1]);
}
public final AppTypeRep getType() {
VarTypeRep t1 = new VarTypeRep();
// Element and result share t1, giving (t1 -> t1 -> t1), [t1] -> t1.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), t1), t1), t1)), new AppTypeRep(new BaseTypeRep("[]"), t1)), t1);
}
public final String toString() {
return "silver:core:foldr1";
}
}
}
