/*
 * Extracts the value held by a Left, or returns the given default when the Either is a Right. The
 * Either is demanded and matched by its runtime class. The default is demanded only in the Right
 * case, and a value of neither class falls to the pattern-failure error.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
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

public final class PfromLeft {
public static Object invoke(final OriginContext originCtx, final Object c_e, final Object c_o) {
DecoratedNode context = TopNode.singleton;
try {
return new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
final Thunk<NEither> matchExpr = new Thunk<NEither>(new Evaluable<NEither>(){ public final NEither eval() {
// Forcing the Either here is the only strict step before matching.
return (NEither)Util.demand(c_e);
}});
final Thunk<Object> matchFail = new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
return Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core:Either.sv:215:2\n"));
}});
return new PatternLazy<NEither, Object>() {
public final Object eval(final DecoratedNode context, final NEither scrutinee) {
// In the Left case the child-value thunk is forced and returned directly as the result.
if(scrutinee instanceof Pleft) {
final Thunk<Object> leftValue$sv99 = new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
return ((Pleft)scrutinee).getChild_value();
}});
return new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
final Thunk<Object> leftMatchFail = new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
return matchFail.eval();
}});
return new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
final Thunk<Object> leftValue = new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
return leftValue$sv99.eval();
}});
return leftValue.eval();
}}).eval();
}}).eval();
}
// The Right case ignores the value it contains, so fromLeft(right(5), 0) gives 0.
if(scrutinee instanceof Pright) {
new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
return ((Pright)scrutinee).getChild_value();
}});
return new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
final Thunk<Object> rightMatchFail = new Thunk<Object>(new Evaluable<Object>(){ public final Object eval() {
return matchFail.eval();
}});
// The default is demanded only here, so a default that would fail is never evaluated when the
// Either is a Left.
return Util.demand(c_o);
}}).eval();
}
// Reached only for an Either that is neither a Pleft nor a Pright.
return matchFail.eval();
}
}.eval(context, (NEither)matchExpr.eval());
}}).eval();
} catch (Throwable t) {
// Any Throwable raised during matching is wrapped with this function's name.
throw new TraceException("Error while evaluating function silver:core:fromLeft", t);
}
}

public static final NodeFactory<? extends Object> factory = new Factory();
public static final class Factory extends NodeFactory<Object> {
public Factory() {}
public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
return PfromLeft.invoke(originCtx, children[0], children[1]);
}
public final AppTypeRep getType() {
VarTypeRep t3 = new VarTypeRep();
VarTypeRep t5 = new VarTypeRep();
// Builds Either t3 t5, t3 -> t3. The result shares t3 with both the Left payload and the default.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), t3), t5)), t3), t3);
}
public final String toString() {
return "silver:core:fromLeft";
}
}
}
