/*
 * Prints a string followed by a newline: it appends "\n" to the string and hands the result to
 * PprintT along with the incoming IO token, then returns whatever token PprintT yields.
 */
package silver.core;

public final class PprintlnT {
public static common.IOToken invoke(final common.OriginContext originCtx, final Object c_str, final Object c_ioIn) {
  final common.DecoratedNode context = common.TopNode.singleton;
  try
  {
    return PprintT.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
      // The concatenation is wrapped in a thunk, so c_str is not forced here. For a c_str of
      // "abc", PprintT receives "abc\n".
      return (Object)new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { (Object)c_str, (Object)new common.StringCatter("\n") }, null);
    } }), c_ioIn);
  }
  catch (Throwable __cause)
  {
    throw new common.exceptions.TraceException("Error while evaluating function " + "silver:core:printlnT", __cause);
  }
}
public static final common.NodeFactory<common.IOToken> factory = new Factory();
public static final class Factory extends common.NodeFactory<common.IOToken> {
  public final common.IOToken invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    // children[0] is the string and children[1] the IOToken, in the order of the String -> IOToken
    // -> IOToken type built below.
    return PprintlnT.invoke(originCtx, children[0], children[1]);
  }
  public final common.AppTypeRep getType() {
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:IOToken")), new common.BaseTypeRep("silver:core:IOToken"));
  }
  public final String toString() { return "silver:core:printlnT"; }
}
}
