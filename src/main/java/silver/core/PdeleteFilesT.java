/*
 * Provides the function node that deletes a list of files through an IO token and returns an
 * IOVal<Boolean>. It has two positional children: the list s at index 0 and the token i at index
 * 1. The static invoke does the actual work, and both PdeleteFiles' res local and the nested
 * Factory call it directly. It demands both arguments, calls deleteFiles on the token, and returns
 * that result unchanged, wrapping any failure in a TraceException that names the function.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.NodeFactory;
import common.Util;

public final class PdeleteFilesT extends FunctionNode {
  public static final int i_s = 0;
  public static final int i_i = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_deleteFilesT;
  public static final String[] occurs_local = new String[PdeleteFilesT.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final boolean[] localDecorable = new boolean[PdeleteFilesT.num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[PdeleteFilesT.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PdeleteFilesT.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PdeleteFilesT.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1,-1};
  public static final int[] localInhContextTypeVars = new int[PdeleteFilesT.num_local_attrs];

  /**
   * Each child field holds a thunk until its getter demands it, then the evaluated value.
   */
  private Object child_s;
  private Object child_i;

  public PdeleteFilesT(final Object c_s, final Object c_i) {
    super();
    this.child_s = c_s;
    this.child_i = c_i;
  }

  /**
   * Demands the list and caches it in child_s, so getChildLazy then returns the evaluated list.
   */
  public final ConsCell getChild_s() {
    ConsCell result = (ConsCell)Util.demand(child_s);
    child_s = result;
    return result;
  }

  /**
   * Demands the IO token and caches it in child_i in the same way.
   */
  public final IOToken getChild_i() {
    IOToken result = (IOToken)Util.demand(child_i);
    child_i = result;
    return result;
  }

  @Override
  public String getNameOfChild(int index) {
    switch(index) {
      case i_s: return "s";
      case i_i: return "i";
      default: return null;
    }
  }

  @Override
  public boolean isChildDecorable(int index) {
    // Neither the list nor the token is a decorable nonterminal, so every index reports false.
    switch (index) {
      case i_s: return false;
      case i_i: return false;
      default: return false;
    }
  }

  @Override
  public Object getChild(int index) {
    switch(index) {
      case i_s: return getChild_s();
      case i_i: return getChild_i();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(int index) {
    switch(index) {
      case i_s: return child_s;
      case i_i: return child_i;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(int index) {
    // No child has a decoration site, so every index yields null.
    switch(index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int index) {
    return localInheritedAttributes[index];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int index) {
    return childInheritedAttributes[index];
  }

  @Override
  public boolean isLocalDecorable(int index) {
    return localDecorable[index];
  }

  @Override
  public Lazy getLocal(int index) {
    return localAttributes[index];
  }

  @Override
  public Lazy getLocalDecSite(int index) {
    return localDecSites[index];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:core:deleteFilesT";
  }

  /**
   * The token is demanded before the list, because Java evaluates the method receiver before its
   * argument; the origin context is not used.
   */
  public static NIOVal invoke(final common.OriginContext originCtx, final Object c_s, final Object c_i) {
    try {
    return ((common.IOToken)common.Util.demand(c_i)).deleteFiles(((common.ConsCell)common.Util.demand(c_s)));
    } catch (java.lang.Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:core:deleteFilesT", t);
    }
  }

  /* -------------------------------------------------------------
     Support for construction of AST forms independent of a grammar
     ------------------------------------------------------------- */

  public static final NodeFactory<NIOVal> factory = new Factory();

  public static final class Factory extends NodeFactory<NIOVal> {
    @Override
    public final NIOVal invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Passes children by position, 0 as the list and 1 as the token; named arguments are
      // ignored.
      return PdeleteFilesT.invoke(originCtx, children[0], children[1]);

    }

    @Override
    public final AppTypeRep getType() {
      // Describes a two-argument function from a list of String and an IOToken to IOVal<Boolean>,
      // with no named parameters.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {
        }), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new BaseTypeRep("Boolean")));
    }

    @Override
    public final String toString() {
      return "silver:core:deleteFilesT";
    }
  }
}
