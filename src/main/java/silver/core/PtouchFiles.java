/*
 * Represents an IO<Unit> action node whose single child is a list of strings naming files. The
 * result state comes from PtouchFilesT applied to that list and the incoming state, and the result
 * value is always the unit singleton. The child is stored possibly unevaluated and is forced and
 * cached on first access through getChild_files. Static tables shared by every instance carry
 * attribute definitions, filled by initProductionAttributeDefinitions and read by the accessor
 * overrides. Prodleton rebuilds a node from an AST after checking type, child count and
 * annotations, and Factory builds one straight from a children array.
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

public final class PtouchFiles extends NIO {
  /**
   * Position of the only child, matching case 0 in every switch and children[0] in the builders.
   */
  public static final int i_files = 0;

  public static final String[] childNames = new String[]
    { "files" };

  public static final String[] childTypes = new String[]
    { null };

  /**
   * Taken from Init, and used to size every local table below; a count of zero makes each keyed
   * local lookup throw ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs =
      Init.count_local__ON__silver_core_touchFiles;

  public static final String[] occurs_local =
      new String[PtouchFiles.num_local_attrs];

  /**
   * Slots follow Init's synthesized attribute indices. They stay null until
   * initProductionAttributeDefinitions runs, and only stateOut and stateVal are assigned.
   */
  public static final Lazy[] synthesizedAttributes =
      new Lazy[NIO.num_syn_attrs];

  /**
   * A single row for the list child; this class never fills it, so the row reads as null unless
   * set elsewhere.
   */
  public static final Lazy[][] childInheritedAttributes =
      new Lazy[1][];

  public static final boolean[] localDecorable =
      new boolean[PtouchFiles.num_local_attrs];

  public static final Lazy[] localAttributes =
      new Lazy[PtouchFiles.num_local_attrs];

  public static final Lazy[] localDecSites =
      new Lazy[PtouchFiles.num_local_attrs];

  public static final Lazy[][] localInheritedAttributes =
      new Lazy[PtouchFiles.num_local_attrs][];

  public static final Lazy[] forwardInheritedAttributes =
      new Lazy[NIO.num_inh_attrs];

  public static final boolean[] localIsForward =
      new boolean[PtouchFiles.num_local_attrs];

  public static final int[] childInhContextTypeVars = new int[] {
    -1,
  };

  /**
   * Sized like the other local tables, by the local attribute count from Init.
   */
  public static final int[] localInhContextTypeVars =
      new int[PtouchFiles.num_local_attrs];

  /**
   * Either a value yet to be demanded or the forced ConsCell; getChild_files swaps the first for
   * the second.
   */
  private Object files;

  /**
   * The remaining constructors delegate here, passing null origin or false uniqueness by default.
   */
  public PtouchFiles(final NOriginInfo origin,
      final boolean isUniqueInvocation, Object files) {
    super(isUniqueInvocation);
    this.files = files;
  }

  public PtouchFiles(final NOriginInfo origin, Object files) {
    this(origin, false, files);
  }

  public PtouchFiles(final boolean isUniqueInvocation, Object files) {
    this(null, isUniqueInvocation, files);
  }

  public PtouchFiles(Object files) {
    this(null, files);
  }

  /**
   * Demands the list, casts it to ConsCell and stores it back, so evaluation happens once and
   * getChildLazy afterwards returns the forced list; a value of another class throws
   * ClassCastException.
   */
  public final ConsCell getChild_files() {
    ConsCell result = (ConsCell) Util.demand(this.files);
    this.files = result;
    return result;
  }

  @Override
  public final PtouchFiles updateAnnos(Object[] annos) {
    // Only non-unique nodes may have annotations updated; this check runs only with assertions
    // enabled.
    assert !this.isUnique;
    // A null array means no change, so this node itself is returned.
    if (annos == null)
      return this;
    assert annos.length == 0;
    // With no annotations defined, the copy simply shares the current list object, whether forced
    // yet or not.
    return new PtouchFiles(this.files);
  }

  @Override
  public String getNameOfChild(int index) {
    switch(index) {
    case 0:
      return "files";
    default:
      return null;
    }
  }

  @Override
  public boolean isChildDecorable(final int index) {
    // Every index, including 0, reports false, so the list child is never decorated.
    switch (index) {
    case 0:
      return false;
    default:
      return false;
    }
  }

  @Override
  public Object getChild(int index) {
    // Index 0 forces the list; other indices give null instead of an exception.
    switch(index) {
    case 0:
      return getChild_files();
    default:
      return null;
    }
  }

  @Override
  public Object getChildLazy(int index) {
    // Hands back the raw field, which may still be unevaluated, without forcing or caching it.
    switch(index) {
    case 0:
      return this.files;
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
    return PtouchFiles.synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(int key) {
    return PtouchFiles.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(int key) {
    return PtouchFiles.childInheritedAttributes[key];
  }

  /**
   * Nothing here is decorated, so undecorating returns the node unchanged.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }

  @Override
  public boolean hasForward()
  { return false; }

  /**
   * hasForward is false, so this throws if a caller asks for a forward anyway.
   */
  @Override
  public Node evalForward(DecoratedNode context)
  { throw new SilverInternalError("Production silver:core:touchFiles erroneously claimed to forward"); }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return PtouchFiles.forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(int key) {
    return PtouchFiles.localIsForward[key];
  }

  @Override
  public boolean isLocalDecorable(int key) {
    return PtouchFiles.localDecorable[key];
  }

  @Override
  public Lazy getLocal(int key) {
    return PtouchFiles.localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(int key) {
    return PtouchFiles.localDecSites[key];
  }

  @Override
  public final int getNumberOfLocalAttrs()
  { return num_local_attrs; }

  @Override
  public final String getNameOfLocalAttr(int index)
  { return occurs_local[index]; }

  public String getName() {
    return "silver:core:touchFiles";
  }

  public final TypeRep getType() {
    return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"));
  }

  static void initProductionAttributeDefinitions() {
    // stateOut calls PtouchFilesT with an OriginContext for the current node, the list child as-is
    // and the inherited stateIn still lazy, leaving all forcing to PtouchFilesT.
    PtouchFiles.synthesizedAttributes[silver.core.Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PtouchFilesT.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0), context.contextInheritedLazy(silver.core.Init.silver_core_stateIn__ON__silver_core_IO));
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"),348,2,348,49,8113,8160);
        }
      };
    // stateVal does not look at the list or the incoming state; it always yields the unit
    // singleton.
    PtouchFiles.synthesizedAttributes[silver.core.Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return Punit.singleton;
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"),349,2,349,24,8163,8185);
        }
      };
  }

  /**
   * Single Prodleton instance returned by getProdleton for type information and reification.
   */
  public static final RTTIManager.Prodleton<PtouchFiles> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PtouchFiles> {

    @Override
    public PtouchFiles reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and ASTs must have equal length; for this production both should be
      // empty.
      assert annotationNames.length == annotationASTs.length;
      // The requested type has to unify with IO<Unit>. For example, IO<String> fails unification
      // and raises SilverError before the list is touched.
      final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"));
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:touchFiles AST.");
      // One child AST is required; zero or two produce SilverError with the actual count.
      if (childASTs.length != 1)
        throw new SilverError("Production silver:core:touchFiles expected " + 1 + " child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {};
      // The expected annotation list is empty, so any supplied name fails the equality check.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:core:touchFiles expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object files = null;
      try {
        // Reifies the child as a list of String; any SilverException is wrapped with the
        // production name, the child name "files", child count 1 and index 0.
        files = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:core:touchFiles", "files", 1, 0, e);
      }
      return new PtouchFiles(files);
    }

    @Override
    public PtouchFiles constructDirect(final Object[] children, final Object[] annos) {
      // Reads children[0] as the list without a length check, leaving it unforced.
      int counter = 0;
      final Object files = children[counter++];

      counter = 0;
      return new PtouchFiles(files);
    }

    @Override
    public String getName() {
      return "silver:core:touchFiles";
    }

    @Override
    public RTTIManager.Nonterminalton<NIO> getNonterminalton() {
      return NIO.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Readable signature: a list of String producing IO<Unit>.
      return "(silver:core:IO<silver:core:Unit> ::= [String])";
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
     * Exposes the inherited-attribute name table declared on NIO.
     */
    public String[] getOccursInh() {
      return PtouchFiles.occurs_inh;
    }

    @Override
    public String[] getChildNames() {
      return PtouchFiles.childNames;
    }

    @Override
    public String[] getChildTypes() {
      return PtouchFiles.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PtouchFiles.childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PtouchFiles> getProdleton()
  { return prodleton; }

  /**
   * Shared factory through which the production is applied as a function value.
   */
  public static final NodeFactory<NIO> factory = new Factory();

  public static final class Factory extends NodeFactory<NIO> {

    @Override
    public final NIO invoke(final OriginContext originCtx,
        final Object[] children, final Object[] annotations) {
      // Creates a non-unique node around children[0], keeping it unforced.
      return new PtouchFiles(false, children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Type formed by applying a one-argument function type to the String list argument and then
      // to the IO<Unit> result.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
    }

    @Override
    public final String toString()
    { return "silver:core:touchFiles"; }
  }
}
