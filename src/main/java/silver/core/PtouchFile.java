/*
 * Represents an IO<Unit> action node with one child, a string naming a file. The result state
 * comes from PtouchFileT applied to that child and the incoming state, and the result value is
 * always the unit singleton. The node holds the child as a possibly unevaluated object and forces
 * it on demand, caching what it gets. Attribute behaviour lives in static tables shared by all
 * instances: initProductionAttributeDefinitions fills them and the accessor overrides index into
 * them. Two nested singletons rebuild nodes: Prodleton builds one from an AST, checking type,
 * arity and annotations, and Factory builds one from a plain children array.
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

public final class PtouchFile extends NIO {
  /**
   * Index of the only child, matching case 0 in the switch methods and children[0] in
   * constructDirect and the factory.
   */
  public static final int i_file = 0;

  public static final String[] childNames = new String[]
    { "file" };

  public static final String[] childTypes = new String[]
    { null };

  /**
   * The count comes from Init, and every local table below is sized by it; with a count of zero
   * those tables are empty and any keyed local lookup throws ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs =
      Init.count_local__ON__silver_core_touchFile;

  public static final String[] occurs_local =
      new String[PtouchFile.num_local_attrs];

  /**
   * Indexed by the synthesized attribute indices from Init. Slots stay null until
   * initProductionAttributeDefinitions runs, and it fills only the stateOut and stateVal slots.
   */
  public static final Lazy[] synthesizedAttributes =
      new Lazy[NIO.num_syn_attrs];

  /**
   * One row for the single child, but nothing in this class fills it, so
   * getChildInheritedAttributes(0) yields null unless the row is set elsewhere.
   */
  public static final Lazy[][] childInheritedAttributes =
      new Lazy[1][];

  public static final boolean[] localDecorable =
      new boolean[PtouchFile.num_local_attrs];

  public static final Lazy[] localAttributes =
      new Lazy[PtouchFile.num_local_attrs];

  public static final Lazy[] localDecSites =
      new Lazy[PtouchFile.num_local_attrs];

  public static final Lazy[][] localInheritedAttributes =
      new Lazy[PtouchFile.num_local_attrs][];

  public static final Lazy[] forwardInheritedAttributes =
      new Lazy[NIO.num_inh_attrs];

  public static final boolean[] localIsForward =
      new boolean[PtouchFile.num_local_attrs];

  public static final int[] childInhContextTypeVars = new int[] {
    -1,
  };

  public static final int[] localInhContextTypeVars =
      new int[PtouchFile.num_local_attrs];

  /**
   * Holds either a value still to be demanded or the forced StringCatter; getChild_file replaces
   * the first with the second.
   */
  private Object file;

  /**
   * Every other constructor funnels here, supplying null for the origin or false for uniqueness as
   * defaults.
   */
  public PtouchFile(final NOriginInfo origin,
      final boolean isUniqueInvocation, Object file) {
    super(isUniqueInvocation);
    this.file = file;
  }

  public PtouchFile(final NOriginInfo origin, Object file) {
    this(origin, false, file);
  }

  public PtouchFile(final boolean isUniqueInvocation, Object file) {
    this(null, isUniqueInvocation, file);
  }

  public PtouchFile(Object file) {
    this(null, file);
  }

  /**
   * Forces the child through Util.demand and writes the result back into the field, so later calls
   * and getChildLazy see the computed string; a non-StringCatter result fails the cast with
   * ClassCastException.
   */
  public final StringCatter getChild_file() {
    StringCatter result = (StringCatter) Util.demand(this.file);
    this.file = result;
    return result;
  }

  @Override
  public final PtouchFile updateAnnos(Object[] annos) {
    // Annotation updates are only valid on non-unique nodes; this holds only when assertions are
    // enabled.
    assert !this.isUnique;
    // Null means nothing to update, so the same node comes back instead of a copy.
    if (annos == null)
      return this;
    assert annos.length == 0;
    // The production has no annotations, so the copy shares the current child object as it stands,
    // forced or not.
    return new PtouchFile(this.file);
  }

  @Override
  public String getNameOfChild(int index) {
    switch(index) {
    case 0:
      return "file";
    default:
      return null;
    }
  }

  @Override
  public boolean isChildDecorable(final int index) {
    // Both branches give false, so the string child is never decorated whatever index is asked
    // for.
    switch (index) {
    case 0:
      return false;
    default:
      return false;
    }
  }

  @Override
  public Object getChild(int index) {
    // Index 0 forces and caches the child; any other index yields null rather than throwing.
    switch(index) {
    case 0:
      return getChild_file();
    default:
      return null;
    }
  }

  @Override
  public Object getChildLazy(int index) {
    // Returns the field untouched, possibly still unevaluated; unlike getChild it neither forces
    // nor caches.
    switch(index) {
    case 0:
      return this.file;
    default:
      return null;
    }
  }

  @Override
  public Lazy getChildDecSite(int index) {
    // No child has a decoration site, so every index gives null.
    switch(index) {
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(int index) {
    return PtouchFile.synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(int key) {
    return PtouchFile.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(int key) {
    return PtouchFile.childInheritedAttributes[key];
  }

  /**
   * With no decorated children to strip, undecorating yields this same node.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }

  @Override
  public boolean hasForward()
  { return false; }

  /**
   * Only reached if a caller ignores hasForward returning false; it throws instead of producing a
   * node.
   */
  @Override
  public Node evalForward(DecoratedNode context)
  { throw new SilverInternalError("Production silver:core:touchFile erroneously claimed to forward"); }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return PtouchFile.forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(int key) {
    return PtouchFile.localIsForward[key];
  }

  @Override
  public boolean isLocalDecorable(int key) {
    return PtouchFile.localDecorable[key];
  }

  @Override
  public Lazy getLocal(int key) {
    return PtouchFile.localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(int key) {
    return PtouchFile.localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs()
  { return num_local_attrs; }

  @Override
  public final String getNameOfLocalAttr(int index)
  { return occurs_local[index]; }

  public String getName() {
    return "silver:core:touchFile";
  }

  public final TypeRep getType() {
    return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"));
  }

  static void initProductionAttributeDefinitions() {
    // stateOut calls PtouchFileT with a fresh OriginContext built from the current node, the child
    // still unforced and the inherited stateIn still lazy, so neither is evaluated until
    // PtouchFileT demands it.
    PtouchFile.synthesizedAttributes[silver.core.Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PtouchFileT.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0), context.contextInheritedLazy(silver.core.Init.silver_core_stateIn__ON__silver_core_IO));
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"),341,2,341,47,7970,8015);
        }
      };
    // stateVal ignores both the child and the incoming state and returns the shared unit value.
    PtouchFile.synthesizedAttributes[silver.core.Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return Punit.singleton;
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"),342,2,342,24,8018,8040);
        }
      };
  }

  /**
   * Shared Prodleton for runtime type information and reification; getProdleton hands out this
   * instance.
   */
  public static final RTTIManager.Prodleton<PtouchFile> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PtouchFile> {

    @Override
    public PtouchFile reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The annotation name and AST arrays must pair up; since none are allowed, both should be
      // empty.
      assert annotationNames.length == annotationASTs.length;
      // The requested type must unify with IO<Unit>. For example, asking for IO<Integer> fails
      // unification and raises SilverError before any child is reified.
      final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"));
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:touchFile AST.");
      // Exactly one child AST is accepted; passing two raises SilverError reporting a count of 2.
      if (childASTs.length != 1)
        throw new SilverError("Production silver:core:touchFile expected " + 1 + " child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {};
      // Any annotation name at all makes the arrays unequal, because the expected list is empty.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:core:touchFile expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object file = null;
      try {
        // Reifies the child as a String under the given rules; a failure is rethrown with the
        // production name, the child name, child count 1 and index 0.
        file = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:core:touchFile", "file", 1, 0, e);
      }
      return new PtouchFile(file);
    }

    @Override
    public PtouchFile constructDirect(final Object[] children, final Object[] annos) {
      // Takes children[0] as the file without checking the array length, and leaves it unforced.
      int counter = 0;
      final Object file = children[counter++];

      counter = 0;
      return new PtouchFile(file);
    }

    @Override
    public String getName() {
      return "silver:core:touchFile";
    }

    @Override
    public RTTIManager.Nonterminalton<NIO> getNonterminalton() {
      return NIO.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Readable signature: one String argument producing IO<Unit>.
      return "(silver:core:IO<silver:core:Unit> ::= String)";
    }

    @Override
    public int getChildCount() {
      return 1;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    /**
     * Returns the inherited-attribute name table declared on NIO, reached through this class.
     */
    public String[] getOccursInh() {
      return PtouchFile.occurs_inh;
    }

    @Override
    public String[] getChildNames() {
      return PtouchFile.childNames;
    }

    @Override
    public String[] getChildTypes() {
      return PtouchFile.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PtouchFile.childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PtouchFile> getProdleton()
  { return prodleton; }

  /**
   * Shared factory that lets the production be applied like a function value.
   */
  public static final NodeFactory<NIO> factory = new Factory();

  public static final class Factory extends NodeFactory<NIO> {

    @Override
    public final NIO invoke(final OriginContext originCtx,
        final Object[] children, final Object[] annotations) {
      // Builds a non-unique node around children[0] without forcing it.
      return new PtouchFile(false, children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Type formed by applying a one-argument function type to String and then to the IO<Unit>
      // result.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
    }

    @Override
    public final String toString()
    { return "silver:core:touchFile"; }
  }
}
