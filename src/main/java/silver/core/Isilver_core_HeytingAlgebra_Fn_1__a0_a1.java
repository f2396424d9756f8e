/*
 * Lifts a Heyting algebra on results to functions into it, using the result algebra's dictionary
 * from the constructor. ff and tt wrap that algebra's constants in functions that ignore their
 * argument. conj and disj wrap its operators through pointwise, a two-argument factory that takes
 * the functions f and g and returns a new function. That function feeds one argument to both f and
 * g, and hands the two delayed results to the operator.
 */
package silver.core;

import common.AppTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

// Functions into a Heyting algebra, pointwise: ff and tt are constant functions, conj and disj apply both functions to the argument.
public class Isilver_core_HeytingAlgebra_Fn_1__a0_a1 implements CHeytingAlgebra{
static final DecoratedNode context = TopNode.singleton;
public Isilver_core_HeytingAlgebra_Fn_1__a0_a1(CHeytingAlgebra V_a1){d_silver_core_HeytingAlgebra_a1 = V_a1;}
/**
 * Dictionary for the result type; every member reads its constant or operator from here when the
 * member is requested.
 */
public final CHeytingAlgebra d_silver_core_HeytingAlgebra_a1;

public NodeFactory<Object> getMember_ff(){return constant(d_silver_core_HeytingAlgebra_a1.getMember_ff(), "ff");}

public NodeFactory<Object> getMember_tt(){return constant(d_silver_core_HeytingAlgebra_a1.getMember_tt(), "tt");}

public NodeFactory<NodeFactory<Object>> getMember_conj(){return pointwise(d_silver_core_HeytingAlgebra_a1.getMember_conj(), "conj");}

public NodeFactory<NodeFactory<Object>> getMember_disj(){return pointwise(d_silver_core_HeytingAlgebra_a1.getMember_disj(), "disj");}

/**
 * Each call of the returned function ignores args and returns the captured value after demand, so
 * a thunked constant is forced on first use, not when the factory is built.
 */
private static NodeFactory<Object> constant(final Object value, final String member) {
return new NodeFactory<Object>() {
@Override
public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
return Util.demand(value);
}
@Override
public final TypeRep getType() {
// Separate fresh variables for argument and result, so the constant function accepts any argument
// type.
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new VarTypeRep()), new VarTypeRep());
}
@Override
public final String toString() {
return "lambda at silver:core:HeytingAlgebra.sv:" + member;
}
};
}

/**
 * Two levels of application: the outer invoke takes fs = [f, g] and returns a function, and
 * calling that function with x runs op on f(x) and g(x).
 */
private static NodeFactory<NodeFactory<Object>> pointwise(final NodeFactory<? extends Object> op, final String member) {
return new NodeFactory<NodeFactory<Object>>() {
@Override
public final NodeFactory<Object> invoke(final OriginContext originCtx, final Object[] fs, final Object[] namedArgs) {
return new NodeFactory<Object>() {
@Override
public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
// Both applications are passed as thunks, so f or g runs only if op demands that operand; for conj
// with f(3) and g(3), op receives two unevaluated thunks, one per function.
return op.invoke(originCtx, new Object[]{applied(originCtx, fs[0], args[0]), applied(originCtx, fs[1], args[0])}, null);
}
@Override
public final TypeRep getType() {
return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new VarTypeRep()), new VarTypeRep());
}
@Override
public final String toString() {
return "lambda at silver:core:HeytingAlgebra.sv:" + member;
}
};
}
@Override
public final TypeRep getType() {
final TypeRep a = new VarTypeRep();
final TypeRep b = new VarTypeRep();
final TypeRep fn = new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), a), b);
// The three function types share a and b, giving (b ::= a) (b ::= a) to (b ::= a), so both inputs
// and the result take the same argument and result types.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), fn), fn), fn);
}
@Override
public final String toString() {
return "lambda at silver:core:HeytingAlgebra.sv:" + member;
}
};
}

/**
 * Forces f only when the thunk is forced, then applies it to x, leaving x itself undemanded for f
 * to force.
 */
private static Thunk<Object> applied(final OriginContext originCtx, final Object f, final Object x) {
return new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
return ((NodeFactory<?>)Util.demand(f)).invoke(originCtx, new Object[]{x}, null);
}});
}
}
