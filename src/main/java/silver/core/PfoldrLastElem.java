/*
 * Right fold in which the last element is mapped by its own function instead of being combined
 * with a seed value. The list is matched lazily in two steps. The outer match splits off the head
 * and the tail, and an inner match on the tail decides whether the head is the last element. Each
 * nested thunk is created and forced at once, so evaluation follows the nesting. Only the
 * recursive fold of the tail stays deferred, inside the second argument to f.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Thunk.Evaluable;
import common.TopNode;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PfoldrLastElem {
public static Object invoke(final OriginContext originCtx, final Object c_f, final Object c_i, final Object c_l) {
DecoratedNode context = TopNode.singleton;
try {
// For f and g over [a, b], the outer match gives a and [b]. The inner match finds [b] non-empty,
// so the result is f(a, fold([b])). In that recursive call the inner match sees [] and yields
// g(b), giving f(a, g(b)) overall.
return new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
final Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Evaluable<ConsCell>(){ public final ConsCell eval() {
return (ConsCell)Util.demand(c_l);
}});
final Thunk<Object> matchFail = new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
return Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core:List.sv:148:2\n"));
}});
return new PatternLazy<ConsCell, Object>() {
public final Object eval(final DecoratedNode context, final ConsCell scrutinee) {
// An empty list has no last element, so there is nothing to pass to c_i.
if(scrutinee.nil()) {
return new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
return Perror.invoke(originCtx, new StringCatter("You can't call foldrLastElem with an empty list"));
}}).eval();
} else {
// Head and tail are wrapped in thunks, so each is read from the cell only when a branch needs it.
final Thunk<Object> elem$sv76 = new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
return scrutinee.head();
}});
final Thunk<ConsCell> restList$sv77 = new Thunk<ConsCell>(new Evaluable<ConsCell>(){ public final ConsCell eval() {
return scrutinee.tail();
}});
return new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
final Thunk<Object> consMatchFail = new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
return matchFail.eval();
}});
return new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
// More than one element left: combine the head with the fold of the tail
final Thunk<Object> notLastMatch = new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
return new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
return consMatchFail.eval();
}});
return new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
final Thunk<ConsCell> tail$sv1 = new Thunk<ConsCell>(new Evaluable<ConsCell>(){ public final ConsCell eval() {
return (ConsCell)restList$sv77.eval();
}});
return new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
final Thunk<Object> head$sv2 = new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
return elem$sv76.eval();
}});
// The recursive call receives the tail thunk unforced, so the rest of the list is folded only if f
// demands its second argument.
return ((NodeFactory)Util.demand(c_f)).invoke(originCtx, new Object[]{head$sv2, new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
return PfoldrLastElem.invoke(originCtx, c_f, c_i, tail$sv1);
}})}, null);
}}).eval();
}}).eval();
}}).eval();
}});
// The inner match looks at the tail, not the element. An empty tail means elem$sv76 is the final
// element.
return new PatternLazy<ConsCell, Object>() {
public final Object eval(final DecoratedNode context, final ConsCell scrutinee) {
if(scrutinee.nil()) {
// Last element: apply the last-element function
return new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
final Thunk<Object> lastElem$sv3 = new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
return elem$sv76.eval();
}});
// c_i has type t1 -> t4 and is called with one argument. Its result becomes the innermost value of
// the fold, in place of a seed.
return ((NodeFactory)Util.demand(c_i)).invoke(originCtx, new Object[]{lastElem$sv3}, null);
}}).eval();
} else {
// A non-empty tail uses the combining case built above.
return notLastMatch.eval();
}
}
}.eval(context, (ConsCell)restList$sv77.eval());
}}).eval();
}}).eval();
}
}
}.eval(context, (ConsCell)matchExpr.eval());
}}).eval();
} catch (Throwable t) {
// Errors from the empty-list branch, f, c_i or the recursion are all wrapped with this function's
// name.
throw new TraceException("Error while evaluating function silver:core:foldrLastElem", t);
}
}

public static final NodeFactory<? extends Object> factory = new Factory();
public static final class Factory extends NodeFactory<Object> {
public Factory() {}
public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
return PfoldrLastElem.invoke(originCtx, children[0], children[1], children[2]);
}
public final AppTypeRep getType() {
VarTypeRep t1 = new VarTypeRep();
VarTypeRep t4 = new VarTypeRep();
// Builds (t1 -> t4 -> t4), (t1 -> t4), [t1] -> t4.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), t1), t4), t4)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), t1), t4)), new AppTypeRep(new BaseTypeRep("[]"), t1)), t4);
}
public final String toString() {
return "silver:core:foldrLastElem";
}
}
}
