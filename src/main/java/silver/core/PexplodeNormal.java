/*
 * Splits a string on a non-empty separator recursively, producing a ConsCell list whose head and
 * tail are both thunks, so each piece is cut only when the list is walked. invoke wraps its
 * arguments in a node and decorates it, which lets both branches share the local i.
 * initProductionAttributeDefinitions must install that local's definition before invoke runs,
 * because the slot is null until then. Errors are rethrown as a TraceException naming the
 * function.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

public final class PexplodeNormal extends FunctionNode {
  public static final int i_sep = 0;
  public static final int i_str = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_explodeNormal;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // fields
  private Object sep;
  private Object str;

  // constructors
  public PexplodeNormal(final Object sep, final Object str) {
    this.sep = sep;
    this.str = str;
  }

  // child access
  public final StringCatter getChild_sep() {
    StringCatter result = (StringCatter)Util.demand(sep);
    // Writing the forced value back means the separator is evaluated at most once through this
    // accessor.
    sep = result;
    return result;
  }
  public final StringCatter getChild_str() {
    StringCatter result = (StringCatter)Util.demand(str);
    str = result;
    return result;
  }

  @Override
  public String getNameOfChild(final int index) {
    switch (index) {
    case 0:
      return "sep";
    case 1:
      return "str";
    }
    return null;
  }
  @Override
  public boolean isChildDecorable(final int index) {
    switch (index) {
    case 0:
      return false;
    case 1:
      return false;
    }
    return false;
  }
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0:
      return getChild_sep();
    case 1:
      return getChild_str();
    }
    return null;
  }
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return sep;
    case 1:
      return str;
    }
    return null;
  }
  @Override
  public Lazy getChildDecSite(final int index) {
    // No case: neither String child is decorable, so no index has a decoration site.
    switch (index) {
    }
    return null;
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:core:explodeNormal";
  }

  // local i :: Integer = indexOf(sep, str): where sep first stands in str, -1 when it does not
  static void initProductionAttributeDefinitions() {
    localAttributes[Init.silver_core_String_sv_50_18_i__ON__silver_core_explodeNormal] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Forces both children. indexOf returns 0 for an empty sep whatever str is, so this
        // function relies on callers such as explode to pass a non-empty separator.
        return Integer.valueOf(((common.StringCatter)context.childAsIs(i_str)).toString().indexOf(((common.StringCatter)context.childAsIs(i_sep)).toString()));
      }
      @Override
      public final NLocation getSourceLocation() {
        return null;
      }
    };
  }

  public static ConsCell invoke(final OriginContext originCtx, final Object sep, final Object str) {
    try {
      // Decorating the node gives access to the local i through localAsIs and localAsIsLazy, so
      // both list branches use the same position.
      final DecoratedNode context = new PexplodeNormal(sep, str).decorate(originCtx);
      // When i is -1, sep is absent and the result is the single-element list holding str.
      // Otherwise the head is the substring of str between 0 and i. The tail recurses on the
      // substring from i plus sep's length up to str's length. For example, sep "," and str "a,b"
      // give i 1 and head "a". The tail recurses on "b", where i is -1, giving ["b"]. The result
      // is ["a","b"], and a trailing separator yields a final "".
      return (((Integer)context.localAsIs(Init.silver_core_String_sv_50_18_i__ON__silver_core_explodeNormal)).intValue() == -1) ? new ConsCell(context.childAsIsLazy(PexplodeNormal.i_str), ConsCell.nil) : new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return Psubstring.invoke(originCtx, (Object)((Object)0), (Object)context.localAsIsLazy(Init.silver_core_String_sv_50_18_i__ON__silver_core_explodeNormal), (Object)context.childAsIsLazy(PexplodeNormal.i_str)); }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return PexplodeNormal.invoke(originCtx, (Object)context.childAsIsLazy(PexplodeNormal.i_sep), (Object)((Object)(new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return Psubstring.invoke(originCtx, (Object)((Object)(new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return (Object)(Integer)(((Integer)context.localAsIs(Init.silver_core_String_sv_50_18_i__ON__silver_core_explodeNormal)).intValue() + ((Integer)new Isilver_core_Length_String().getMember_length().invoke(originCtx, new Object[]{(Object)context.childAsIsLazy(PexplodeNormal.i_sep)}, null)).intValue()); }}))), (Object)((Object)(new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return new Isilver_core_Length_String().getMember_length().invoke(originCtx, new Object[]{(Object)context.childAsIsLazy(PexplodeNormal.i_str)}, null); }}))), (Object)context.childAsIsLazy(PexplodeNormal.i_str)); }})))); }}));
    } catch (Throwable t) {
      throw new TraceException("Error while evaluating function silver:core:explodeNormal", t);
    }
  }

  public static final NodeFactory<ConsCell> factory = new Factory();
  public static final class Factory extends NodeFactory<ConsCell> {
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Children arrive in declared order, sep then str.
      return PexplodeNormal.invoke(originCtx, (Object)children[0], (Object)children[1]);
    }
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
    }
    @Override
    public final String toString() {
      return "silver:core:explodeNormal";
    }
  }

}
