/*
 * Prints two values as s-expression text between start and end marker lines, threading an IO token
 * through PprintT. The whole string is built from nested lazy thunks of String-semigroup appends,
 * so neither Psexprify call runs until PprintT demands the text. The Factory offers the same call
 * to callers that hold the arguments in an array. It reports the type as a three-argument function
 * whose first two arguments get independent fresh type variables.
 */
package silver.core;

public final class PprintObjectPairForOriginsViz {
public static common.IOToken invoke(final common.OriginContext originCtx, final Object c_start, final Object c_stop, final Object c_io) {
  final common.DecoratedNode context = common.TopNode.singleton;
  try
  {
    // The text argument is a thunk, so the string below is assembled only if PprintT demands it;
    // c_io goes through unchanged as the token to print against.
    return PprintT.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
      // The appends nest to the right, and each right operand is another thunk: start marker,
      // newline, sexprify(c_start), newline, sexprify(c_stop), newline, end marker. The start
      // marker has three leading newlines and the end marker three trailing ones, which set the
      // block apart from the output around it.
      return (Object)new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { (Object)new common.StringCatter("\n\n\n---SVDRAW2 START---"), (Object)new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
        return (Object)new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { (Object)new common.StringCatter("\n"), (Object)new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
          return (Object)new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { (Object)new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
            return (Object)silver.core.Psexprify.invoke(originCtx, c_start);
          } }), (Object)new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
            return (Object)new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { (Object)new common.StringCatter("\n"), (Object)new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
              return (Object)new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { (Object)new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
                return (Object)silver.core.Psexprify.invoke(originCtx, c_stop);
              } }), (Object)new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
                return (Object)new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { (Object)new common.StringCatter("\n"), (Object)new common.StringCatter("---SVDRAW2 END---\n\n\n") }, null);
              } }) }, null);
            } }) }, null);
          } }) }, null);
        } }) }, null);
      } }) }, null);
    } }), c_io);
  }
  catch (Throwable __cause)
  {
    // Any Throwable raised inside the try is rewrapped with this function's qualified name, so the
    // trace shows which function was evaluating.
    throw new common.exceptions.TraceException("Error while evaluating function " + "silver:core:printObjectPairForOriginsViz", __cause);
  }
}
public static final common.NodeFactory<common.IOToken> factory = new Factory();
public static final class Factory extends common.NodeFactory<common.IOToken> {
  public final common.IOToken invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    return PprintObjectPairForOriginsViz.invoke(originCtx, children[0], children[1], children[2]);
  }
  public final common.AppTypeRep getType() {
    final common.VarTypeRep freshTypeVar_3102 = new common.VarTypeRep();
    final common.VarTypeRep freshTypeVar_3106 = new common.VarTypeRep();
    // The type is built curried: a three-argument function applied to a fresh type for start, a
    // second, unrelated fresh type for stop, and IOToken, giving IOToken. Start and stop may
    // therefore have different types.
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {}), freshTypeVar_3102), freshTypeVar_3106), new common.BaseTypeRep("silver:core:IOToken")), new common.BaseTypeRep("silver:core:IOToken"));
  }
  public final String toString() { return "silver:core:printObjectPairForOriginsViz"; }
}
}
