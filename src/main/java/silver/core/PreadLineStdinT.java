/*
 * Implements the function readLineStdinT, which takes one IOToken and returns
 * IOVal<Maybe<String>>. The static invoke forces the token, which may still be lazy, and delegates
 * the read to IOToken.readLineStdin. It wraps any Throwable in a TraceException that names the
 * function. Node instances keep their one child either unforced or already demanded, and
 * getChild_i swaps in the forced value on first access. The nested Factory adapts array-style
 * calls to invoke, using the first array element.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

public final class PreadLineStdinT extends FunctionNode {
  /**
   * Index of the single child i, used by every index-based accessor below.
   */
  public static final int i_i = 0;

  // Occurs domain
  public static final int num_local_attrs = Init.count_local__ON__silver_core_readLineStdinT;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * One outer slot for the single child; its inner array is left null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  public static final boolean[] localDecorable = new boolean[num_local_attrs];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * One entry, aligned with child index 0.
   */
  public static final int[] childInhContextTypeVars =
      new int[] {
      (-1)
      };

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either an unforced value or the IOToken itself, depending on whether getChild_i has run.
   */
  private Object /*IOToken*/ i;

  public PreadLineStdinT(final Object i) {
    super();
    this.i = i;
  }

  /**
   * Demands the value and writes it back, so later calls and getChildLazy see the forced token
   * without forcing again.
   */
  public final IOToken getChild_i() {
    final IOToken undec = (IOToken) Util.demand(i);
    i = undec;
    return undec;
  }

  @Override
  public final String getNameOfChild(final int index) {
    switch (index) {
    case i_i:
      return "i";
    default:
      return null;
    }
  }

  /**
   * Both branches return false, so the token child is never decorated.
   */
  @Override
  public final boolean isChildDecorable(final int index) {
    switch (index) {
    case i_i:
      return false;
    default:
      return false;
    }
  }

  @Override
  public final Object getChild(final int index) {
    switch (index) {
    case i_i:
      return getChild_i();
    default:
      return null;
    }
  }

  @Override
  public final Object getChildLazy(final int index) {
    switch (index) {
    case i_i:
      // May return either a thunk or the forced token, depending on whether getChild_i was called
      // before.
      return i;
    default:
      return null;
    }
  }

  /**
   * No decoration sites exist, so every index returns null.
   */
  @Override
  public final Lazy getChildDecSite(final int index) {
    switch (index){
    default:
      return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public final boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }

  @Override
  public final Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public final Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public final String getName() {
    return "silver:core:readLineStdinT";
  }

  /**
   * Works without constructing a node; callers such as PreadLineStdin pass the inherited state
   * straight in.
   */
  public static NIOVal invoke(final OriginContext originCtx, final Object i) {
    // default implementation:
    try {
      return ((IOToken) Util.demand(i)).readLineStdin();
    } catch(final java.lang.Throwable t) {
	throw new TraceException("Error while evaluating function silver:core:readLineStdinT", t);
    }
  }

  public static final NodeFactory<NIOVal> factory = new Factory();
  public static final class Factory extends NodeFactory<NIOVal> {
    @Override
    public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is read before invoke's try block, so an empty array throws
      // ArrayIndexOutOfBoundsException unwrapped.
      return PreadLineStdinT.invoke(originCtx, children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Type IOToken -> IOVal<Maybe<String>>, built as one-argument application with no named
      // parameters.
      return new AppTypeRep(
          new AppTypeRep(
              new FunctionTypeRep(1, new String [] {
      }),
              new BaseTypeRep("silver:core:IOToken")),
          new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String"))));
    }

    @Override
    public final String toString() {
      return "silver:core:readLineStdinT";
    }
  }
  
}
