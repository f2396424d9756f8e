/*
 * Implements hashString, which maps a string to the Java String.hashCode of its flattened text, as
 * a one-child function node, a static invoke and a shared factory. The child is kept as passed and
 * demanded into a StringCatter only when getChild_s is called, after which the field holds that
 * StringCatter. Static arrays hold the local and inherited attribute data that the index-based
 * accessors return, and getType reports String to Integer.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

public final class PhashString extends FunctionNode {
  public static final int i_s = 0;

  /**
   * All local tables are this long, and the local accessors index them directly, so an
   * out-of-range index throws.
   */
  public final static int num_local_attrs = Init.count_local__ON__silver_core_hashString;

  public final static String[] occurs_local = new String[PhashString.num_local_attrs];

  /**
   * A single slot for the one child s.
   */
  public final static Lazy[][] childInheritedAttributes = new Lazy[1][];

  public final static boolean[] localDecorable = new boolean[PhashString.num_local_attrs];

  public final static Lazy[] localAttributes = new Lazy[PhashString.num_local_attrs];

  public final static Lazy[] localDecSites = new Lazy[PhashString.num_local_attrs];

  public final static Lazy[][] localInheritedAttributes = new Lazy[PhashString.num_local_attrs][];

  public final static int[] childInhContextTypeVars = {-1};

  public final static int[] localInhContextTypeVars = new int[PhashString.num_local_attrs];

  /**
   * Raw argument at first, replaced by the demanded StringCatter once getChild_s runs.
   */
  private Object child_s;

  public PhashString(final Object Pc_s) {
    super();
    child_s = Pc_s;
  }

  /**
   * Caching the demanded value means getChildLazy returns the forced StringCatter after this call.
   */
  public final StringCatter getChild_s() {
    final StringCatter result = ((StringCatter)(Util.<StringCatter>demand(child_s)));
    child_s = result;
    return result;
  }

  public String getNameOfChild(final int i) {
    switch (i) {
      case i_s: {
        return "s";
      }
    }
    return null;
  }

  public boolean isChildDecorable(final int i) {
    switch (i) {
      case i_s: {
        return false;
      }
    }
    return false;
  }

  public Object getChild(final int i) {
    switch (i) {
      case i_s: {
        return getChild_s();
      }
    }
    return null;
  }

  /**
   * Does not demand, so it may return the original argument if getChild_s has not run.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_s: {
        return child_s;
      }
    }
    return null;
  }

  /**
   * The switch is empty, so null comes back for any index.
   */
  public Lazy getChildDecSite(final int i) {
    switch (i) {
    }
    return null;
  }

  public final int getNumberOfChildren() {
    return 1;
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
    return PhashString.occurs_local[i];
  }

  public String getName() {
    return "silver:core:hashString";
  }

  /**
   * String.hashCode sums each char times 31 to the power of its distance from the end, with int
   * overflow wrapping. For example "ab" gives 97*31+98 = 3105 and the empty string gives 0. The
   * result depends only on the text, not on how the StringCatter was built, and any error is
   * wrapped in a TraceException.
   */
  public static java.lang.Integer invoke(final OriginContext origin, final Object Pc_s) {
    try {

      return ((StringCatter)(Util.<StringCatter>demand(Pc_s))).toString().hashCode();
    } catch ( Throwable t ) { throw new TraceException("Error while evaluating function silver:core:hashString", t); }
  }

  public static final NodeFactory<java.lang.Integer> factory = new Factory();

  public static final class Factory extends NodeFactory<java.lang.Integer> {
    public Factory() { super(); }
    public final java.lang.Integer invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
      // Only children[0] is read and annotations are ignored.
      return PhashString.invoke(origin, children[0]);
    }
    public final AppTypeRep getType() {
      // One-argument function type from String to Integer.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("String")), new BaseTypeRep("Integer"));
    }
    public final String toString() {
      return "silver:core:hashString";
    }
  }
}
