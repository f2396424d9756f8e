/*
 * Implements x >= y for terminal identifiers as a two-child function node with a static invoke and
 * a shared factory. Although the declared type is TerminalId, both children are demanded and cast
 * to java.lang.Integer, so the comparison is plain integer ordering. Each child field holds its
 * argument lazily and is overwritten with the demanded Integer on first access through its getter.
 * The static arrays supply local and inherited attribute data by index, and Factory.invoke
 * forwards a two-element child array to the static invoke.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

public final class PgteTerminalId extends FunctionNode {
  public static final int i_x = 0;

  public static final int i_y = 1;

  /**
   * Length of every local-attribute array below; indexes outside it throw from the array access in
   * the accessors.
   */
  public final static int num_local_attrs = Init.count_local__ON__silver_core_gteTerminalId;

  public final static String[] occurs_local = new String[PgteTerminalId.num_local_attrs];

  /**
   * Two entries, one for each of x and y, returned as is by getChildInheritedAttributes.
   */
  public final static Lazy[][] childInheritedAttributes = new Lazy[2][];

  public final static boolean[] localDecorable = new boolean[PgteTerminalId.num_local_attrs];

  public final static Lazy[] localAttributes = new Lazy[PgteTerminalId.num_local_attrs];

  public final static Lazy[] localDecSites = new Lazy[PgteTerminalId.num_local_attrs];

  public final static Lazy[][] localInheritedAttributes = new Lazy[PgteTerminalId.num_local_attrs][];

  public final static int[] childInhContextTypeVars = {-1, -1};

  public final static int[] localInhContextTypeVars = new int[PgteTerminalId.num_local_attrs];

  /**
   * Raw argument until getChild_x forces it, then the cached Integer.
   */
  private Object child_x;

  private Object child_y;

  public PgteTerminalId(final Object Pc_x, final Object Pc_y) {
    super();
    child_x = Pc_x;
    child_y = Pc_y;
  }

  /**
   * Demands, casts to Integer and stores the result back, so a second call passes an Integer to
   * demand.
   */
  public final java.lang.Integer getChild_x() {
    final java.lang.Integer result = ((java.lang.Integer)(Util.<java.lang.Integer>demand(child_x)));
    child_x = result;
    return result;
  }

  public final java.lang.Integer getChild_y() {
    final java.lang.Integer result = ((java.lang.Integer)(Util.<java.lang.Integer>demand(child_y)));
    child_y = result;
    return result;
  }

  /**
   * Any index other than i_x or i_y returns null.
   */
  public String getNameOfChild(final int i) {
    switch (i) {
      case i_x: {
        return "x";
      }
      case i_y: {
        return "y";
      }
    }
    return null;
  }

  public boolean isChildDecorable(final int i) {
    switch (i) {
      case i_x: {
        return false;
      }
      case i_y: {
        return false;
      }
    }
    return false;
  }

  public Object getChild(final int i) {
    switch (i) {
      case i_x: {
        return getChild_x();
      }
      case i_y: {
        return getChild_y();
      }
    }
    return null;
  }

  /**
   * Returns whatever the field holds now, forced or not, without calling demand.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_x: {
        return child_x;
      }
      case i_y: {
        return child_y;
      }
    }
    return null;
  }

  /**
   * No case labels, so the result is null for any index.
   */
  public Lazy getChildDecSite(final int i) {
    switch (i) {
    }
    return null;
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  public boolean isLocalDecorable(final int i) {
    return localDecorable[i];
  }

  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  public Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
    return PgteTerminalId.occurs_local[i];
  }

  public String getName() {
    return "silver:core:gteTerminalId";
  }

  /**
   * Values are unboxed with intValue and compared with >=, for example ids 7 and 4 give true and 4
   * and 7 give false. A non-Integer value, or a null that fails to unbox, surfaces as a
   * TraceException wrapping the original exception.
   */
  public static java.lang.Boolean invoke(final OriginContext origin, final Object Pc_x, final Object Pc_y) {
    try {

      return (
        ((java.lang.Integer)(Util.<java.lang.Integer>demand(Pc_x))).intValue() >= ((java.lang.Integer)(Util.<java.lang.Integer>demand(Pc_y))).intValue()
      );
    } catch ( Throwable t ) { throw new TraceException("Error while evaluating function silver:core:gteTerminalId", t); }
  }

  public static final NodeFactory<java.lang.Boolean> factory = new Factory();

  public static final class Factory extends NodeFactory<java.lang.Boolean> {
    public Factory() { super(); }
    /**
     * The first two children map to x and y and annotations are ignored; a shorter array fails
     * here, outside the TraceException wrapper.
     */
    public final java.lang.Boolean invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
      return PgteTerminalId.invoke(origin, children[0], children[1]);
    }
    public final AppTypeRep getType() {
      // Same shape as the other comparisons, but the argument types are named TerminalId.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { }), new BaseTypeRep("TerminalId")), new BaseTypeRep("TerminalId")), new BaseTypeRep("Boolean"));
    }
    public final String toString() {
      return "silver:core:gteTerminalId";
    }
  }
}
