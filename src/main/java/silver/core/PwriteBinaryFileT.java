/*
 * Performs the binary file write as a token-threading function: given a file name, a byte array
 * and an IO token, it forces all three and returns the token produced by the token's
 * writeByteFile. Its node form stores the three children like PwriteBinaryFile does, forcing and
 * caching them in the getters. The static invoke is the entry used both by PwriteBinaryFile's
 * stateOut and by this class's Factory. Any failure during invoke is rethrown wrapped in a
 * TraceException naming the function.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;

public final class PwriteBinaryFileT extends common.FunctionNode {
  /**
   * Child order is file, contents, then the IO token i; the getters, name lookup and Factory all
   * follow this order.
   */
  public static final int i_file = 0;
  public static final int i_contents = 1;
  public static final int i_i = 2;
  
  public static final int num_local_attrs = Init.count_local__ON__silver_core_writeBinaryFileT;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Three rows, one per child, each left unallocated.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field holds a thunk or, after its getter has run once, the forced value.
   */
  private Object child_file;
  private Object child_contents;
  private Object child_i;
  public PwriteBinaryFileT(final Object c_file, final Object c_contents, final Object c_i) {
    super();
    child_file = c_file;
    child_contents = c_contents;
    child_i = c_i;
  }
  public final common.StringCatter getChild_file() {
    common.StringCatter result = (common.StringCatter)common.Util.demand(child_file);
    child_file = result;
    return result;
  }
  public final byte[] getChild_contents() {
    byte[] result = (byte[])common.Util.demand(child_contents);
    child_contents = result;
    return result;
  }
  /**
   * The third child must evaluate to an IOToken, otherwise the cast throws.
   */
  public final common.IOToken getChild_i() {
    common.IOToken result = (common.IOToken)common.Util.demand(child_i);
    child_i = result;
    return result;
  }
  public String getNameOfChild(final int index) {
    switch(index) {
    case 0:
      return "file";
    case 1:
      return "contents";
    case 2:
      return "i";
    default:
      return null;
    }
  }
  /**
   * None of the three children is decorable; every index yields false.
   */
  public boolean isChildDecorable(final int index) {
    switch(index) {
    case 0:
      return false;
    case 1:
      return false;
    case 2:
      return false;
    default:
      return false;
    }
  }
  public Object getChild(final int index) {
    switch(index) {
    case 0:
      return getChild_file();
    case 1:
      return getChild_contents();
    case 2:
      return getChild_i();
    default:
      return null;
    }
  }
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      return child_file;
    case 1:
      return child_contents;
    case 2:
      return child_i;
    default:
      return null;
    }
  }
  /**
   * No child decoration sites exist, so every index yields null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
    default:
      return null;
    }
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }

  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:core:writeBinaryFileT";
  }
  /**
   * Java evaluates the receiver before the arguments, so the token is forced first, then the file
   * name, then the contents; a cast failure or an error from writeByteFile is caught as Throwable
   * and wrapped.
   */
  public static common.IOToken invoke(final common.OriginContext originCtx, final Object c_file, final Object c_contents, final Object c_i) {
    try {
      return ((common.IOToken)common.Util.demand(c_i)).writeByteFile(((common.StringCatter)common.Util.demand(c_file)), ((byte[])common.Util.demand(c_contents)));
    } catch(Throwable t) { throw new common.exceptions.TraceException("Error while evaluating function silver:core:writeBinaryFileT", t); }
  }

  public static final common.NodeFactory<common.IOToken> factory = new Factory();
  public static final class Factory extends common.NodeFactory<common.IOToken> {
    public Factory() { super(); }
    /**
     * Children must be supplied as file, contents, token; the named-argument array is ignored.
     */
    public final common.IOToken invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PwriteBinaryFileT.invoke(originCtx, children[0], children[1], children[2]);
    }
    public final AppTypeRep getType() {
      // Curried function type of arity 3: String, ByteArray and IOToken, yielding a new IOToken.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:ByteArray")), new BaseTypeRep("silver:core:IOToken")), new BaseTypeRep("silver:core:IOToken"));
    }
    public final String toString() {
      return "silver:core:writeBinaryFileT";
    }
  }
}
