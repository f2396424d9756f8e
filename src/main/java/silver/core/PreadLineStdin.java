/*
 * Defines a production of the IO nonterminal that has no children and reads one line from standard
 * input. initProductionAttributeDefinitions fills one local with the IOVal returned by
 * PreadLineStdinT.invoke. That call receives the node's inherited stateIn value. The synthesized
 * stateOut and stateVal attributes are both projections of that single local result. The static
 * attribute arrays start empty, so initProductionAttributeDefinitions must run before any
 * decorated node reads them. The nested Prodleton supports reflection and checks type, child count
 * and annotations when rebuilding from an AST. The nested Factory hands out the shared singleton.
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
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

public final class PreadLineStdin extends NIO {
  public static final String[] childNames =
      new String[] {
      };

  public static final String[] childTypes =
      new String[] {
      };

  // Occurs domain
  public static final int num_local_attrs = Init.count_local__ON__silver_core_readLineStdin;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Indexed by NIO's synthesized-attribute numbers; only the stateOut and stateVal slots are
   * assigned, in initProductionAttributeDefinitions, and every other slot stays null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NIO.num_syn_attrs];

  /**
   * The outer array has length zero because there are no children, so getChildInheritedAttributes
   * throws ArrayIndexOutOfBoundsException for any key.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];

  public static final boolean[] localDecorable = new boolean[num_local_attrs];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Never assigned here, because hasForward returns false and no forward is ever built.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NIO.num_inh_attrs];

  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  /**
   * Empty because the production has no children to attach type variables to.
   */
  public static final int[] childInhContextTypeVars =
      new int[] {
      };

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The other three constructors all end here, defaulting to a null origin and to non-unique
   * invocation; only the uniqueness flag is passed on to NIO.
   */
  public PreadLineStdin(final NOriginInfo origin, final boolean isUniqueInvocation) {
    super(isUniqueInvocation);
  }

  public PreadLineStdin(final NOriginInfo origin) {
    this(origin, false);
  }

  public PreadLineStdin(final boolean isUniqueInvocation) {
    this(null, isUniqueInvocation);
  }

  public PreadLineStdin() {
    this((NOriginInfo) null);
  }

  /**
   * Shared instance with no children or annotations; Factory.invoke returns it instead of
   * allocating a new node per call.
   */
  public static final PreadLineStdin singleton = new PreadLineStdin();

  /**
   * With no annotations to apply, a null array returns this node unchanged and anything else
   * yields a fresh instance; the two asserts are checked only when assertions are enabled.
   */
  @Override
  public PreadLineStdin updateAnnos(final Object[] annos) {
    assert(!isUnique);
    if (annos == null) { return this; }
    assert(annos.length == 0);
    return new PreadLineStdin();
  }

  @Override
  public final String getNameOfChild(final int index) {
    // The only case is default, so every index, including 0, yields null.
    switch (index) {
    default:
      return null;
    }
  }

  @Override
  public final boolean isChildDecorable(final int index) {
    switch (index) {
    default:
      return false;
    }
  }

  @Override
  public final Object getChild(final int index) {
    switch (index) {
    default:
      return null;
    }
  }

  @Override
  public final Object getChildLazy(final int index) {
    switch (index) {
    default:
      return null;
    }
  }

  @Override
  public final Lazy getChildDecSite(final int index) {
    switch (index){
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 0;
  }

  /**
   * Returns null for any synthesized attribute this production does not define, and null for all
   * of them if initProductionAttributeDefinitions has not run yet.
   */
  @Override
  public final Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * With no children that carry decorations, the undecorated form is this node itself.
   */
  @Override
  public final Node evalUndecorate(final DecoratedNode context) {
    return this;
  }

  @Override
  public final boolean hasForward() {
    return false;
  }

  /**
   * Reached only if a caller ignores hasForward returning false, so it reports an internal
   * inconsistency rather than a user error.
   */
  @Override
  public final Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:core:readLineStdin erroneously claimed to forward");
  }

  @Override
  public final Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }

  @Override
  public final boolean getLocalIsForward(final int key) {
    return localIsForward[key];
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
    return "silver:core:readLineStdin";
  }

  @Override
  public final TypeRep getType() {
    // Builds IO<Maybe<String>> as a new object on each call.
    return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String")));
  }

  // Attribute definitions
  static void initProductionAttributeDefinitions() {
    // The local holds the IOVal from the read; the stateIn inherited value is passed as a lazy
    // value, so the token is forced inside PreadLineStdinT rather than here.
    localAttributes[Init.silver_core_IO_sv_146_8_res__ON__silver_core_readLineStdin] =
        new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            return PreadLineStdinT.invoke(
                    new OriginContext(context.getNode(), null),
                    context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
          }

          // Reports where this definition sits in the grammar source, for error traces.
          @Override
          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), Integer.valueOf(146), Integer.valueOf(2), Integer.valueOf(146), Integer.valueOf(64), Integer.valueOf(3347), Integer.valueOf(3409));
          }

        };
    // stateOut takes the io field of the IOVal in the local, so the next action in the sequence
    // sees the state after the read.
    synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] =
        new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            return ((NIOVal) context.localAsIs(Init.silver_core_IO_sv_146_8_res__ON__silver_core_readLineStdin)).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
          }

          @Override
          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), Integer.valueOf(147), Integer.valueOf(2), Integer.valueOf(147), Integer.valueOf(24), Integer.valueOf(3412), Integer.valueOf(3434));
          }

        };
    // stateVal takes the iovalue field of the same IOVal, which is the Maybe<String> produced by
    // the read.
    synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] =
        new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            return ((NIOVal) context.localAsIs(Init.silver_core_IO_sv_146_8_res__ON__silver_core_readLineStdin)).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
          }

          @Override
          public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), Integer.valueOf(148), Integer.valueOf(2), Integer.valueOf(148), Integer.valueOf(29), Integer.valueOf(3437), Integer.valueOf(3464));
          }

        };
  }


  /**
   * Reflection descriptor used to rebuild or inspect this production at runtime.
   */
  public static final RTTIManager.Prodleton<PreadLineStdin> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PreadLineStdin> {

    @Override
    public final PreadLineStdin reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final PreadLineStdin res;
      final TypeRep givenType;
      givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String")));
      // Unification fails if the requested result type cannot match IO<Maybe<String>>, for
      // instance IO<Maybe<Integer>>, and the error message names both types.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:core:readLineStdin" + " AST.");
      }
      if (childASTs.length != 0) {
        throw new SilverError("Production " + "silver:core:readLineStdin" + " expected 0 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {
      };
      // Comparison is against an empty array, so only a zero-length name list passes; any
      // annotation name at all raises the error.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production " + "silver:core:readLineStdin" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      res = new PreadLineStdin();
      return res;
    }
    @Override
    public final PreadLineStdin constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final PreadLineStdin res;
      
      res = new PreadLineStdin();
      counter = 0;
      return res;
    }
    @Override
    public final String getName() {
      return "silver:core:readLineStdin";
    }
    @Override
    public final RTTIManager.Nonterminalton<NIO> getNonterminalton() {
      return NIO.nonterminalton;
    }
    @Override
    public final String getTypeUnparse() {
      return "(silver:core:IO<silver:core:Maybe<String>> ::= )";
    }
    @Override
    public final int getChildCount() {
      return 0;
    }
    public final String[] getOccursInh() {
      return occurs_inh;
    }
    @Override
    public final String[] getChildNames() {
      return childNames;
    }
    @Override
    public final String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public final Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
    @Override
    public final int getAnnoCount() {
      return 0;
    }
  }
  @Override
  public final RTTIManager.Prodleton<PreadLineStdin> getProdleton() {
    return prodleton;
  }

  /**
   * Callers that invoke through the factory all receive the same singleton node.
   */
  public static final NodeFactory<NIO> factory = new Factory();
  public static final class Factory extends NodeFactory<NIO> {
    @Override
    public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PreadLineStdin.singleton;
    }

    @Override
    public final AppTypeRep getType() {
      // A function type with zero positional and no named parameters whose result is
      // IO<Maybe<String>>.
      return new AppTypeRep(
          new FunctionTypeRep(0, new String [] {
      }),
          new AppTypeRep(new BaseTypeRep("silver:core:IO"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String"))));
    }

    @Override
    public final String toString () {
      return "silver:core:readLineStdin";
    }
  }
  
}
