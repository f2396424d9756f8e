/*
 * Represents an IO<Unit> action node with two String children, src and dst, which are stored
 * unevaluated and forced on first access through getChild_src and getChild_dst. The node is
 * evaluated through two synthesized attributes installed by initProductionAttributeDefinitions:
 * stateOut passes both children, still unforced, and the inherited stateIn to PcopyFileT.invoke,
 * and stateVal is the unit value. Nodes come from the constructors, from Factory, or from
 * Prodleton, which rebuilds one from an AST after checking its type and shape. Attribute and local
 * lookups all index static tables shared by every instance.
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

public final class PcopyFile extends NIO {

  /**
   * Child indices used by the switch-based accessors and by the attribute equations; src is child
   * 0 and dst child 1, matching the order in childNames and in the constructor arguments.
   */
  public static final int i_src = 0;
  public static final int i_dst = 1;
  public static final String[] childNames = { "src", "dst" };
  public static final String[] childTypes = {
    null,
    null
  };

  /**
   * Main constructor; the origin argument is not kept by this class, and the children are stored
   * as given, possibly unevaluated, until a getter forces them.
   */
  public PcopyFile(final NOriginInfo origin, final boolean unique, Object c_src, Object c_dst) {
    super(unique);
    this.child_src = c_src;
    this.child_dst = c_dst;
  }
  /**
   * The convenience overloads default unique to false and origin to null, and all delegate to the
   * main constructor.
   */
  public PcopyFile(final NOriginInfo origin, Object c_src, Object c_dst) {
    this(origin, false, c_src, c_dst);
  }
  public PcopyFile(final boolean unique, Object c_src, Object c_dst) {
    this(null, unique, c_src, c_dst);
  }
  public PcopyFile(Object c_src, Object c_dst) {
    this(null, c_src, c_dst);
  }

  private Object child_src;
  /**
   * Forces the src child with Util.demand and casts it to StringCatter. It then writes the result
   * back into the field, so later calls and getChildLazy see the evaluated string rather than
   * whatever was first passed in. A child that does not evaluate to a StringCatter fails with
   * ClassCastException.
   */
  public final StringCatter getChild_src() {
    StringCatter result = (StringCatter) Util.demand(child_src);
    child_src = result;
    return result;

  }

  private Object child_dst;
  /**
   * Same forcing and write-back as getChild_src, applied to dst.
   */
  public final StringCatter getChild_dst() {
    StringCatter result = (StringCatter) Util.demand(child_dst);
    child_dst = result;
    return result;

  }

  @Override
  public final PcopyFile updateAnnos(final Object[] annos) {
    // Callers must not rebuild a unique node. A null array means no annotation change and returns
    // this node itself; otherwise the array must be empty because the production has no
    // annotations. In that case a fresh non-unique copy is returned that shares the same child
    // objects.
    assert(!isUnique);
    if (annos == null) {
      return this;
    }
    assert(annos.length == 0);
    PcopyFile newNode = new PcopyFile(child_src, child_dst);
    return newNode;
  }

  @Override
  public String getNameOfChild(final int index) {

    // Maps child indices to names; any index other than 0 or 1 yields null.
    switch(index) {
    case i_src:
      return "src";
    case i_dst:
      return "dst";
      default:
      return null;
    }
  }

  @Override
  public boolean isChildDecorable(final int index) {
    // No child is decorable, and out-of-range indices also report false, so there are no child
    // decoration sites.
    switch(index) {
    case i_src:
      return false;
    case i_dst:
      return false;
      default:
      return false;
    }
  }

  @Override
  public Object getChild(final int index) {

    // Returns forced child values through the caching getters, whereas getChildLazy returns the
    // raw fields, which stay unevaluated until a getter has run.
    switch(index) {
    case i_src:
      return getChild_src();
    case i_dst:
      return getChild_dst();
      default:
      return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {

    switch(index) {
    case i_src:
      return child_src;
    case i_dst:
      return child_dst;
      default:
      return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // Always null, because no child is decorable.
    switch(index) {
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
      return 2;
  }

  @Override
  public Lazy getSynthesized(final int index) {
      // Entries are null until initProductionAttributeDefinitions has run. An index outside
      // NIO.num_syn_attrs throws ArrayIndexOutOfBoundsException.
      return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
      // The node carries no decoration-dependent structure, so undecorating returns the node
      // itself.
      return this;
  }

  @Override
  public boolean hasForward() {
      return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
      // hasForward reports false, so this should never be reached; if it is, the call fails with
      // an internal error naming the production.
      throw new SilverInternalError("Production " + getName() + " erroneously claimed to forward");
  }

  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  @Override
  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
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
  public String getName() {
    return "silver:core:copyFile";
  }

  @Override
  public final TypeRep getType() {

      // Built anew on each call; the node's type is IO applied to Unit.
      return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"));
          }

  /**
   * Initializes the synthesized attribute definitions for production
   * <code>silver:core:copyFile</code> as static fields.
   */
  static void initProductionAttributeDefinitions() {

    // stateOut hands both children, without forcing them, to PcopyFileT.invoke, together with the
    // lazily read inherited stateIn. The OriginContext passed along is built from this node with
    // no further origin.
    synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // access to the context stored here
        OriginContext originCtx = context.originCtx;
        return PcopyFileT.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0), context.childAsIsLazy(1), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));

      }
      @Override
      public final NLocation getSourceLocation() {
         // return location of attribute definition
        return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), 334, 2, 334, 50, 7828, 7876);
      }
    };
    // stateVal is always the unit singleton, independent of the children and of stateIn.
    synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // access to the context stored here
        OriginContext originCtx = context.originCtx;
        return Punit.singleton;

      }
      @Override
      public final NLocation getSourceLocation() {
         // return location of attribute definition
        return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), 335, 2, 335, 24, 7879, 7901);
      }
    };

   }

  public static final RTTIManager.Prodleton<PcopyFile> prodleton =  new Prodleton();
  /**
   * Runtime descriptor for the production, used for reification and for direct construction by
   * name; its metadata methods return the static tables of the enclosing class.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PcopyFile> {
    @Override
    public PcopyFile reify(
        final NAST origAST,
        final ConsCell rules,
        final TypeRep resultType,
        final NAST[] childASTs,
        final String[] annotationNames,
        final NAST[] annotationASTs)
    {
      // Checks run in a fixed order: result type, child count, then annotation names. The first
      // mismatch throws SilverError before any child is reified; for example, an AST with three
      // children fails with "expected 2 child(ren), but got 3."
      assert (annotationNames.length == annotationASTs.length);

      // Check that the production type matches that expected by the reifier
      TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"));
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " +
          givenType.toString() + " production silver:core:copyFile AST.");
      }

      // Verify that the expected number of children and annotations were produced.
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:core:copyFile expected 2 child(ren), but got " + childASTs.length + ".");
      }
      {
        // An empty expected list means that any annotation name at all is rejected.
        String[] expectedAnnotationNames = new String[0];
        if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new SilverError("Production silver:core:copyFile expected " + Util.namesToString(expectedAnnotationNames, "no") +
           " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
        }
      }

      // Declare children and introduce as variables for use in forwards/equations
      Object c_src = null;
      // Each child is reified as String. A failure is rewrapped with the production name, the
      // child name, the child count 2 and the child's index, so the trace shows which child broke.
      try {
        c_src = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:core:copyFile", "src", 2, 0, e);
      }
      Object c_dst = null;
      try {
        c_dst = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:core:copyFile", "dst", 2, 1, e);
      }

      // The rebuilt node is non-unique and has no origin.
      PcopyFile result = new PcopyFile(c_src, c_dst);
      return result;
    }

    @Override
    public PcopyFile constructDirect(final Object[] children, final Object[] annos) {
      // Reads src from children[0] and dst from children[1]; annos is not read.
      int counter = 0;
      Object c_src = children[counter];
      counter++;
      Object c_dst = children[counter];
      counter++;
      counter = 0;
      PcopyFile result = new PcopyFile(c_src, c_dst);
      return result;
    }

    @Override
    public String getName() {
      return "silver:core:copyFile";
    }

    @Override
    public RTTIManager.Nonterminalton<NIO> getNonterminalton() {
      return NIO.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "(silver:core:IO<silver:core:Unit> ::= String String)";
    }

    @Override
    public int getChildCount() {
      return 2;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildNames() {
      return childNames;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PcopyFile> getProdleton() {
    return prodleton;
  }

  /**
   * All local-attribute tables are sized by this same count from Init, and each is indexed by the
   * key passed to the local accessors above.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_copyFile;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[NIO.num_syn_attrs];
  /**
   * One slot per child, in i_src then i_dst order.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NIO.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  public static final NodeFactory<NIO> factory = new Factory();

  public static final class Factory extends NodeFactory<NIO> {
    /**
     * Ignores originCtx and annotations, and builds a non-unique node from children[0] and
     * children[1].
     */
    public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PcopyFile(false, children[0], children[1]); }

    public final AppTypeRep getType() {
      // Describes the constructor as a two-argument function from String and String to IO<Unit>; a
      // new description is built on each call.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(
              new FunctionTypeRep(2, new String[]{}),
              new BaseTypeRep("String")),
              new BaseTypeRep("String")),
              new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
    }

    public final String toString() {
      return "silver:core:copyFile";
    }
  }

}
