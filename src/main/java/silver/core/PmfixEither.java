/*
 * Computes a fixed point of a function that returns an Either: the result x is f applied to a lazy
 * reference to x's own fromRight. invoke wraps f in a one-child node, decorates it, and demands
 * the local whose Lazy is installed by initProductionAttributeDefinitions. That Lazy hands f a
 * thunk that reads the same local back, which ties the knot. Factory exposes the function as a
 * value for higher-order use.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PmfixEither extends FunctionNode {

public static final int i_f = 0;

/**
 * Each per-local table below is sized by this count from Init and is indexed by a local's Init
 * key, not by its position in the source.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_mfixEither;

public static final String[] occurs_local = new String[num_local_attrs];

/**
 * One slot for the single child f, which is never decorated (see isChildDecorable).
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

public static final boolean[] localDecorable = new boolean[num_local_attrs];

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = new int[] {-1};

public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  public PmfixEither(final Object c_f) {
    super();
    this.child_f = c_f;
  }

  private Object child_f;
  /**
   * Demands the stored child once and writes the result back into child_f, so later calls return
   * the forced factory without demanding it again.
   */
  public final NodeFactory<NEither> getChild_f() {
    final NodeFactory<NEither> result = (NodeFactory<NEither>)Util.demand(child_f);
    child_f = result;
    return result;
  }

  public final String getNameOfChild(final int index) {
    switch(index) {
    case 0:
      return "f";
    default:
      return null;
    }
  }

  /**
   * Every index answers false, so f is never decorated as a child.
   */
  public final boolean isChildDecorable(final int index) {
    switch(index) {
    case 0:
      return false;
    default:
      return false;
    }
  }

  public final Object getChild(final int index) {
    switch(index) {
    case 0:
      return getChild_f();
    default:
      return null;
    }
  }

  /**
   * Unlike getChild, this returns child_f as stored, which may still be an unforced thunk.
   */
  public final Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      return child_f;
    default:
      return null;
    }
  }

  public final Lazy getChildDecSite(final int index) {
    switch(index) {
    default:
      return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public final boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }

  public final Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public final String getName() {
    return "silver:core:mfixEither";
  }

  // x = f(x.fromRight)
  static void initProductionAttributeDefinitions() {
    // This must run before invoke demands the local, or the slot the node reads stays null. The
    // argument thunk is forced only if f demands it, and then it reads the very local being
    // computed, so f must return its Either without first reading its argument. Example with a
    // list on the right: f(v) = Right(1 :: v) yields Right of an endless list of 1s, since v reads
    // back the list inside x.
    localAttributes[Init.silver_core_Either_sv_83_8_x__ON__silver_core_mfixEither] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ((NodeFactory<?>)context.childAsIs(i_f)).invoke(context.originCtx, new Object[]{new common.Thunk<Object>(() ->
          ((NEither)context.localAsIs(Init.silver_core_Either_sv_83_8_x__ON__silver_core_mfixEither)).synthesized(Init.silver_core_fromRight__ON__silver_core_Either))}, null);
      }
      public final NLocation getSourceLocation() { return null; }
    };
  }

  public static final NEither invoke(final OriginContext originCtx, final Object c_f) {
    try {
    // Each call decorates a fresh node, so the computed x is not shared between calls.
    final DecoratedNode context = new PmfixEither(c_f).decorate(originCtx);
    return (NEither)context.localAsIs(Init.silver_core_Either_sv_83_8_x__ON__silver_core_mfixEither);
    } catch (final Throwable t) {
      throw new TraceException("Error while evaluating function silver:core:mfixEither", t);
    }
  }

  
  public static final NodeFactory<NEither> factory = new Factory();
  

  public static final class Factory extends NodeFactory<NEither> {

    public final NEither invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PmfixEither.invoke(originCtx, children[0]);
    }

    public final AppTypeRep getType() {
      final VarTypeRep freshTypeVar_3534 = new VarTypeRep();
      final VarTypeRep freshTypeVar_3533 = new VarTypeRep();
      // Reads as (b -> Either a b) -> Either a b, with freshTypeVar_3533 as a and
      // freshTypeVar_3534 as b.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar_3534), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), freshTypeVar_3533), freshTypeVar_3534))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), freshTypeVar_3533), freshTypeVar_3534));
    }

    public final String toString() {
      return "silver:core:mfixEither";
    }

}

}
