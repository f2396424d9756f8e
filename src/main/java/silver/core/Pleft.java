/*
 * The left production of Either: a node with one child, value, which holds the left-side value.
 * The child is stored possibly unevaluated and is forced on its first demand. The static attribute
 * table makes fromLeft give the child, isLeft true and isRight false, while fromRight is an error.
 * A Prodleton rebuilds the node for reflection, from an AST or from a child array. The Factory
 * exposes the production to Silver code as a one-argument function.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

// Production
public final class Pleft extends silver.core.NEither {

  /**
   * Index of the only child, shared by the child dispatch methods and the inherited-attribute
   * table.
   */
  public static final int i_value = 0;

  public static final String[] childNames = {"value"};
  /**
   * The child's type is a type variable, so no fixed type name is recorded for it.
   */
  public static final String[] childTypes = {null};
  public static final int num_local_attrs = Init.count_local__ON__silver_core_left;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[silver.core.NEither.num_syn_attrs];
  /**
   * One slot for the single child, null until assigned, and getChildInheritedAttributes reads it
   * by key without a check.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars =
      new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // Constructor with origins
  public Pleft(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_value) {
    // The child is stored exactly as passed, possibly unevaluated, and only getChild_value forces
    // it.
    this.child_value = c_value;
  }

  // These constructors are semantically the same.
  public Pleft(final NOriginInfo origin, final Object c_value) {
    // A node built without the uniqueness flag counts as not unique.
    this(origin, false, c_value);
  }

  public Pleft(final boolean isUniqueInvocation, final Object c_value) {
    this(null, isUniqueInvocation, c_value);
  }

  public Pleft(final Object c_value) {
    this(null, c_value);
  }

  // Child access methods
  // Node child value
  private Object child_value;

  public final Object getChild_value() {
    // Forcing the child and writing the result back memoises it. Later calls, and getChildLazy,
    // then see the evaluated value instead of evaluating it again.
    final Object result = Util.demand(child_value);
    child_value = result;
    return result;
  }

  // Annotation methods
  public final Pleft updateAnnos(final Object[] annos) {
    assert(!isUnique);
    // Left has no annotations. A null array returns this node unchanged; otherwise the array must
    // be empty and a new node sharing the same stored child is built.
    if (annos == null) return this;
    assert(annos.length == 0);
    return new Pleft(this.child_value);
  }

  // Child dispatch methods
  public String getNameOfChild(final int index) {
    switch (index) {
    case 0: return "value";
    default: return null;
    }
  }

  public boolean isChildDecorable(final int index) {
    switch (index) {
    // The child is not decorable at any index.
    case 0: return false;
    default: return false;
    }
  }

  public Object getChild(final int index) {
    switch (index) {
    // Index 0 is the only child, and any other index gives null rather than throwing.
    case 0: return getChild_value();
    default: return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch (index) {
    // Unlike getChild, this returns the stored child without forcing it.
    case 0: return child_value;
    default: return null;
    }
  }

  public Lazy getChildDecSite(final int index) {
    switch (index) {
    // No child has a decoration site, so this is null for every index.
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  // Synthesized attributes
  public Lazy getSynthesized(final int index) {
    // Every left node reads the one static table filled by initProductionAttributeDefinitions; a
    // slot that was never filled gives null.
    return synthesizedAttributes[index];
  }

  // Inherited attributes to locals
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  // Inherited attributes to children
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  // Local attributes, stored decorated forest
  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }

  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:core:left";
  }

  // Type methods. Should probably be cached, not re-created a lot.
  public final TypeRep getType() {
    // The right variable is never constrained, since a left node holds no right value. Only the
    // left variable is unified with the child's runtime type, which forces the child. The result
    // is Either applied to the child's type and a fresh unbound variable.
    VarTypeRep rightTypeVar =
        new VarTypeRep();
    VarTypeRep leftTypeVar =
        new VarTypeRep();
    try {
      if (!TypeRep.unify(leftTypeVar, Reflection.getType(getChild_value()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException __silvex) {
      throw new TraceException("While constructing type of child '" + "value" + "' of production 'silver:core:left'", __silvex);
    }
    return new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), leftTypeVar), rightTypeVar);
  }
  /**
   * Fills the shared table by attribute index from Init. It must run before any left node's
   * attributes are demanded, because getSynthesized only reads the slot.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_core_fromLeft__ON__silver_core_Either] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // fromLeft is the child itself, taken as is from the decorated context without
        // re-decorating it.
        return (context.childAsIs(0));
      }
      public final NLocation getSourceLocation() {
        return null;
      }
    };
    synthesizedAttributes[Init.silver_core_fromRight__ON__silver_core_Either] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // A left value has no right side, so fromRight evaluates to Silver's error with this
        // message. This happens only when the attribute is demanded.
        return Perror.invoke(new OriginContext(context.getNode(), null),
            (new StringCatter("fromRight accessed on a Either that was actually left!")));
      }
      public final NLocation getSourceLocation() {
        return null;
      }
    };
    synthesizedAttributes[Init.silver_core_isLeft__ON__silver_core_Either] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return (true);
      }
      public final NLocation getSourceLocation() {
        return null;
      }
    };
    synthesizedAttributes[Init.silver_core_isRight__ON__silver_core_Either] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return (false);
      }
      public final NLocation getSourceLocation() {
        return null;
      }
    };
  }

  // Prodleton class
  public static final RTTIManager.Prodleton<Pleft> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<Pleft> {
    public Prodleton() { }

    // Reify method
    @Override
    public Pleft reify(final NAST origAST, final ConsCell rules,
        final TypeRep resultType, final NAST[] childASTs,
        final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and their ASTs must pair up one to one.
      assert(annotationNames.length == annotationASTs.length);
      VarTypeRep rightTypeVar =
          new VarTypeRep();
      VarTypeRep leftTypeVar =
          new VarTypeRep();
      // Unifying the requested type with Either of two fresh variables binds leftTypeVar, which
      // then drives reifying the child. Asking for a non-Either type fails here.
      TypeRep givenType = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), leftTypeVar), rightTypeVar);
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:left AST.");
      }
      // Exactly one child AST is required, and the next check requires no annotations.
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:core:left expected 1 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = {};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:core:left expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      // Reify children types and inherited attributes
      Object value = null;
      try {
        // Failures reifying the child are rethrown with the production and child name attached.
        value = Reflection.reify(rules, leftTypeVar, childASTs[0]);
      } catch (final SilverException __silvex) {
        throw new ChildReifyTraceException("silver:core:left", "value", 1, 0, __silvex);
      }

      return new Pleft(value);
    }

    // Direct construct method
    @Override
    public Pleft constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Takes the child from children[0] as is, so the array must hold at least one element.
      Object value = children[counter];
      counter++;
      counter = 0;

      return new Pleft(value);
    }

    // Prodleton AST Methods
    @Override
    public String getName() {
      return "silver:core:left";
    }
    @Override
    public RTTIManager.Nonterminalton<silver.core.NEither> getNonterminalton() {
      return silver.core.NEither.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "(silver:core:Either<a b> ::= a)";
    }
    @Override
    public int getChildCount() {
      return 1;
    }
    @Override
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() {
      return Pleft.occurs_inh;
    }

    // Prodleton attributes methods
    public String[] getChildNames() {
      return Pleft.childNames;
    }
    public String[] getChildTypes() {
      return Pleft.childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return Pleft.childInheritedAttributes;
    }
  }

  // Prodleton field method
  @Override
  public RTTIManager.Prodleton<Pleft> getProdleton() {
    return prodleton;
  }

  // Factory
  public static final NodeFactory<NEither> factory = new Factory();

  public static final class Factory extends NodeFactory<NEither> {
    public Factory() { super(); }
    public final NEither invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Builds a non-unique left node from the first argument, left unevaluated.
      return new Pleft(false, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      VarTypeRep rightTypeVar =
          new VarTypeRep();
      VarTypeRep leftTypeVar =
          new VarTypeRep();
      // Function type of one argument, a to Either a b. The same leftTypeVar appears in the
      // argument and the result, linking them, while the right variable stays free.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), leftTypeVar), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), leftTypeVar), rightTypeVar));
    }
    @Override
    public final String toString() {
      return "silver:core:left";
    }
  }
}
