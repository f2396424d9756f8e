/*
 * Represents an IO action that yields a String: a tree node with one String child `s`. When the
 * node is decorated, its local `res` calls `PreadFileT.invoke` with that child and the inherited
 * `stateIn` token. The synthesized `stateOut` and `stateVal` attributes then read the `io` and
 * `iovalue` attributes of the `IOVal` that `res` returns. The equations live in static `Lazy`
 * tables shared by every instance, which `initProductionAttributeDefinitions` fills and the
 * accessors index. `Prodleton` rebuilds a node from an AST after checking its type, child count
 * and annotations, and `Factory` builds one straight from a children array.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

/**
 * The production never forwards, so every attribute it answers must come from the static tables
 * below.
 */
public final class PreadFile extends NIO {
  /**
   * Position of child `s` in children arrays; it matches `case 0` in each child accessor.
   */
  public final static int i_s = 0;
  // Child name list
  public static final String childNames[] = {"s"};
  // Child type list, null if poly
  public static final String childTypes[] = {null};
  /**
   * Size of every per-local table; each local index taken from `Init` must be below this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_readFile;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by synthesized-attribute number through `getSynthesized`; this class fills only the
   * `stateOut` and `stateVal` slots.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child, so key 0 is the only valid index for `getChildInheritedAttributes`.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final boolean[] localDecorable = new boolean[PreadFile.num_local_attrs];
  // Local attributes initialized to null
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PreadFile.num_local_attrs][];
  // Forward tree inherited attributes
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[PreadFile.num_local_attrs];
  /**
   * The single child has no inherited-context type variable, marked by -1.
   */
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PreadFile.num_local_attrs];
  // Child List
  private Object child_s;
  /**
   * The `origin` argument is accepted but not stored; only the uniqueness flag reaches the
   * superclass.
   */
  public PreadFile(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_s) {
    super(isUniqueInvocation);
    child_s = c_s;
  }
  /**
   * This and the next two constructors default `origin` to null and `isUniqueInvocation` to false.
   */
  public PreadFile(final NOriginInfo origin, Object c_s) {this(origin, false, c_s);}
  public PreadFile(final boolean isUniqueInvocation, Object c_s) {this(null, isUniqueInvocation, c_s);}
  public PreadFile(Object c_s) {this(null, c_s);}
  /**
   * Forces the stored child, which may still be a thunk, and writes the forced `StringCatter` back
   * so later calls skip the evaluation.
   */
  public final StringCatter getChild_s() {
    final StringCatter result = (StringCatter) Util.demand(child_s);
    child_s = result;
    return result;
  }
  /**
   * The production has no annotations: a null array returns this node, and an empty array returns
   * a fresh copy sharing the same child, forced or not. The assertion forbids the call on unique
   * nodes.
   */
  @Override public final PreadFile updateAnnos(final Object[] annos) {
    assert !isUnique;
    if (annos == null) {
      return this;
    } else {
      assert annos.length == 0;
      return new PreadFile(child_s);
    }
  }
  // Accessors for children
  @Override public String getNameOfChild(final int index) {
    switch(index) {
      case 0: return "s";
      default: return null;
    }
  }
  /**
   * Every index answers false, so the String child is never decorated.
   */
  @Override public boolean isChildDecorable(final int index) {
    switch(index) {
      case 0: return false;
      default: return false;
    }
  }
  @Override public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_s();
      default: return null;
    }
  }
  // Suspended child accessor
  @Override public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_s;
      default: return null;
    }
  }
  /**
   * No child has a decoration site, so every index yields null.
   */
  @Override public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  @Override public final int getNumberOfChildren() {return 1;}
  @Override public Lazy getSynthesized(final int index) {return synthesizedAttributes[index];}
  @Override public Lazy[] getLocalInheritedAttributes(final int key) {return localInheritedAttributes[key];}
  @Override public Lazy[] getChildInheritedAttributes(final int key) {return childInheritedAttributes[key];}
  /**
   * With no forward, undecorating yields this same node.
   */
  @Override public Node evalUndecorate(final DecoratedNode context) { return this; }
  @Override public boolean hasForward() {return false;}
  /**
   * Reached only if a caller ignores `hasForward` returning false.
   */
  @Override public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:core:readFile erroneously claimed to forward");
  }
  @Override public Lazy[] getForwardInheritedAttributes() {return forwardInheritedAttributes;}
  @Override public boolean getLocalIsForward(final int key) {return localIsForward[key];}
  @Override public boolean isLocalDecorable(final int key) {return localDecorable[key];}
  @Override public Lazy getLocal(final int key) {return localAttributes[key];}
  @Override public Lazy getLocalDecSite(final int key) {return localDecSites[key];}
  @Override public final int getNumberOfLocalAttrs() {return num_local_attrs;}
  @Override public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() { return "silver:core:readFile"; }
  public final TypeRep getType()  {
    return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("String"));
  }
  /**
   * Must run before any instance is evaluated, since the `Lazy` slots it fills are null until then
   * and are shared by all instances.
   */
  static void initProductionAttributeDefinitions() {
    // Local `res` calls `readFileT` with a new origin context wrapping this node, child 0
    // unforced, and the inherited `stateIn` as a lazy value, so the token is only forced inside
    // `invoke`.
    localAttributes[Init.silver_core_IO_sv_231_8_res__ON__silver_core_readFile] = new Lazy() { 
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PreadFileT.invoke(new OriginContext(context.getNode(), null),context.childAsIsLazy(0),context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
              }
      // Reports the span of the equation in `IO.sv` (start and end line and column, then character
      // offsets) for error messages.
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"),Integer.valueOf(231),Integer.valueOf(2),Integer.valueOf(231),Integer.valueOf(55),Integer.valueOf(5312),Integer.valueOf(5365));
      }
    };
    // `stateOut` is the `io` attribute of the `IOVal` held in local `res`, which is the token
    // after the read.
    synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() { 
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_231_8_res__ON__silver_core_readFile)).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
              }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"),Integer.valueOf(232),Integer.valueOf(2),Integer.valueOf(232),Integer.valueOf(24),Integer.valueOf(5368),Integer.valueOf(5390));
      }
    };
    // `stateVal` reads `iovalue` from the same local `res` rather than invoking `readFileT` again.
    synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() { 
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_231_8_res__ON__silver_core_readFile)).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
              }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"),Integer.valueOf(233),Integer.valueOf(2),Integer.valueOf(233),Integer.valueOf(29),Integer.valueOf(5393),Integer.valueOf(5420));
      }
    };
  }
  public static final RTTIManager.Prodleton<PreadFile> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PreadFile> {
    /**
     * Checks, in order, that the requested type unifies with `IO<String>`, that there is exactly
     * one child AST and no annotations, then reifies the child as a String. Each failed check
     * throws a `SilverError` naming the production.
     */
    @Override public PreadFile reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("String"));
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:readFile AST.");
      }
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:core:readFile expected 1 child(ren), but got " + childASTs.length + ".");
      }
      // Compared with `Arrays.equals`, so any supplied annotation name, even a single one, fails
      // the check.
      final String[] expectedAnnotationNames = new String[0];
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:core:readFile expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      // Get the child AST literals
      Object c_s = null;
      // A reify failure is wrapped with the production name, child name `s`, child count 1 and
      // index 0 so the trace shows which child failed.
      try {
        c_s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:core:readFile", "s", 1, 0, e);
      }
      return new PreadFile(c_s);
    }
    /**
     * Takes `children[0]` as the child as-is; `annos` is ignored because the production has none.
     */
    @Override public PreadFile constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_s = children[counter];
      counter++;
      counter = 0;
      return new PreadFile(c_s);
    }
    @Override public String getName() {return "silver:core:readFile";}
    @Override public RTTIManager.Nonterminalton<NIO> getNonterminalton() {return nonterminalton;}
    @Override public String getTypeUnparse() { return "(silver:core:IO<String> ::= String)"; }
    @Override public int getChildCount() { return 1; }
    @Override public int getAnnoCount() { return 0; }
    /**
     * Returns the `occurs_inh` field it inherits, since this class declares none.
     */
    public String[] getOccursInh() {return PreadFile.occurs_inh;}
    @Override public String[] getChildNames() {return PreadFile.childNames;}
    @Override public String[] getChildTypes() {return PreadFile.childTypes;}
    @Override public Lazy[][] getChildInheritedAttributes() {return PreadFile.childInheritedAttributes;}
  }
  @Override public RTTIManager.Prodleton<PreadFile> getProdleton() {
    return prodleton;
  }

  /**
   * Shared factory that builds nodes for function-style application.
   */
  public static final NodeFactory<NIO> factory = new Factory();
  public static final class Factory extends NodeFactory<NIO> {
    /**
     * Builds a non-unique node from `children[0]`; the origin context and annotations are ignored.
     */
    public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PreadFile(false, children[0]);
    }
    /**
     * Encodes a one-argument function with no named parameters, from String to `IO<String>`.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("String")));
    }
    public final String toString() {
      return "silver:core:readFile";
    }
  }
}
