/*
 * Represents the right-hand case of a Silver Either value as a runtime node with one child, which
 * is kept lazy until something asks for its value. Static tables hold the attribute equations.
 * initProductionAttributeDefinitions fills them with the four Either attributes, and the instance
 * accessors index into them. The nested Prodleton rebuilds nodes from ASTs or from child arrays,
 * and Factory builds them from invocation arguments. getType derives Either<a b> by unifying the
 * right type variable with the child's runtime type and leaving the left one free.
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
public final class Pright extends silver.core.NEither {

  /**
   * Position of the single child; it matches index 0 in childNames and in every child dispatch
   * switch below.
   */
  public static final int i_value = 0;

  public static final String[] childNames = {"value"};
  public static final String[] childTypes = {null};
  /**
   * Every local table below is sized from this count, so a key that is valid in one local array is
   * valid in all of them.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_right;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by the nonterminal's synthesized attribute count, so any Either attribute index fits.
   * Slots that initProductionAttributeDefinitions does not assign stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[silver.core.NEither.num_syn_attrs];
  /**
   * Has one row per child, so there is a single row, for value.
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
  public Pright(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_value) {
    // The child is stored exactly as given, which may be an unevaluated thunk; getChild_value
    // forces it later.
    this.child_value = c_value;
  }

  // These constructors are semantically the same.
  public Pright(final NOriginInfo origin, final Object c_value) {
    // Delegates with isUniqueInvocation set to false.
    this(origin, false, c_value);
  }

  public Pright(final boolean isUniqueInvocation, final Object c_value) {
    // Delegates with a null origin.
    this(null, isUniqueInvocation, c_value);
  }

  public Pright(final Object c_value) {
    this(null, c_value);
  }

  // Child access methods
  // Node child value
  private Object child_value;

  public final Object getChild_value() {
    // Util.demand evaluates a lazy child. Writing the result back means later calls, and
    // getChildLazy, see the evaluated value instead of re-running the thunk.
    final Object result = Util.demand(child_value);
    child_value = result;
    return result;
  }

  // Annotation methods
  public final Pright updateAnnos(final Object[] annos) {
    // Precondition: the node must not be unique. A null annos returns this same node. Otherwise
    // only an empty array is accepted, because right has no annotations, and the copy shares the
    // child as currently stored, evaluated or not.
    assert(!isUnique);
    if (annos == null) return this;
    assert(annos.length == 0);
    return new Pright(this.child_value);
  }

  // Child dispatch methods
  public String getNameOfChild(final int index) {
    // Only index 0 names a child; any other index gives null.
    switch (index) {
    case 0: return "value";
    default: return null;
    }
  }

  public boolean isChildDecorable(final int index) {
    switch (index) {
    // The child is never decorable, whatever the index.
    case 0: return false;
    default: return false;
    }
  }

  public Object getChild(final int index) {
    switch (index) {
    // Forces the child, unlike getChildLazy, which returns the stored value untouched.
    case 0: return getChild_value();
    default: return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return child_value;
    default: return null;
    }
  }

  public Lazy getChildDecSite(final int index) {
    switch (index) {
    // No child has a decoration site, so every index gives null.
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  // Synthesized attributes
  public Lazy getSynthesized(final int index) {
    // There is no bounds check: an index outside the nonterminal's attribute count throws
    // ArrayIndexOutOfBoundsException, and an unassigned slot returns null.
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
    return "silver:core:right";
  }

  // Type methods. Should probably be cached, not re-created a lot.
  public final TypeRep getType() {
    // Fresh variables are built on each call. leftTypeVar is never constrained, so the left type
    // stays free, because a right value holds no left data.
    VarTypeRep rightTypeVar =
        new VarTypeRep();
    VarTypeRep leftTypeVar =
        new VarTypeRep();
    try {
      // Forces the child to read its runtime type and binds rightTypeVar to it. A failed
      // unification becomes an internal error, and any SilverException is wrapped with a trace
      // naming the child.
      if (!TypeRep.unify(rightTypeVar, Reflection.getType(getChild_value()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException __silvex) {
      throw new TraceException("While constructing type of child '" + "value" + "' of production 'silver:core:right'", __silvex);
    }
    // Builds the curried application Either applied to the left type, then to the right type.
    return new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), leftTypeVar), rightTypeVar);
  }
  static void initProductionAttributeDefinitions() {
    // Asking fromLeft of a right value is an error: evaluation goes to Perror with this message
    // instead of returning a value.
    synthesizedAttributes[Init.silver_core_fromLeft__ON__silver_core_Either] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return Perror.invoke(new OriginContext(context.getNode(), null), 
            (new StringCatter("fromLeft accessed on a Either that was actually right!")));
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/core/Either.sv"), 40, 2, 40, 81, 1035, 1114);
      }
    };
    synthesizedAttributes[Init.silver_core_fromRight__ON__silver_core_Either] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // fromRight yields child 0 as stored, without decorating it.
        return (context.childAsIs(0));
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/core/Either.sv"), 41, 2, 41, 24, 1117, 1139);
      }
    };
    synthesizedAttributes[Init.silver_core_isLeft__ON__silver_core_Either] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // isLeft is constantly false and isRight constantly true for this case.
        return (false);
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/core/Either.sv"), 42, 2, 42, 21, 1142, 1161);
      }
    };
    synthesizedAttributes[Init.silver_core_isRight__ON__silver_core_Either] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return (true);
      }
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/core/Either.sv"), 43, 2, 43, 21, 1164, 1183);
      }
    };
  }

  // Prodleton class
  public static final RTTIManager.Prodleton<Pright> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<Pright> {
    public Prodleton() { }

    // Reify method
    @Override
    public Pright reify(final NAST origAST, final ConsCell rules,
        final TypeRep resultType, final NAST[] childASTs,
        final String[] annotationNames, final NAST[] annotationASTs) {
      // Precondition: annotation names and annotation ASTs come in equal-length, paired arrays.
      assert(annotationNames.length == annotationASTs.length);
      VarTypeRep rightTypeVar =
          new VarTypeRep();
      VarTypeRep leftTypeVar =
          new VarTypeRep();
      // Expected shape Either<left right>. Unifying it with resultType lets rightTypeVar pick up
      // the caller's right type before the child is reified.
      TypeRep givenType = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), leftTypeVar), rightTypeVar);
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:right AST.");
      }
      // Exactly one child AST is required; any other count throws.
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:core:right expected 1 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = {};
      // No annotations are expected, so any non-empty name list throws, with both lists rendered
      // in the message.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:core:right expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      // Reify children types and inherited attributes
      Object value = null;
      try {
        // rightTypeVar, already unified with resultType, is passed as the expected type of the
        // child AST.
        value = Reflection.reify(rules, rightTypeVar, childASTs[0]);
      } catch (final SilverException __silvex) {
        // The failure is wrapped with the production name, the child name, the child count 1 and
        // the failing index 0.
        throw new ChildReifyTraceException("silver:core:right", "value", 1, 0, __silvex);
      }

      return new Pright(value);
    }

    // Direct construct method
    @Override
    public Pright constructDirect(final Object[] children, final Object[] annos) {
      // Takes children[0] as the child. annos is not read, because right has no annotations.
      int counter = 0;
      Object value = children[counter];
      counter++;
      counter = 0;

      return new Pright(value);
    }

    // Prodleton AST Methods
    @Override
    public String getName() {
      return "silver:core:right";
    }
    @Override
    public RTTIManager.Nonterminalton<silver.core.NEither> getNonterminalton() {
      return silver.core.NEither.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // Readable signature: one child of type b producing Either<a b>.
      return "(silver:core:Either<a b> ::= b)";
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
      return Pright.occurs_inh;
    }

    // Prodleton attributes methods
    public String[] getChildNames() {
      return Pright.childNames;
    }
    public String[] getChildTypes() {
      return Pright.childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return Pright.childInheritedAttributes;
    }
  }

  // Prodleton field method
  @Override
  public RTTIManager.Prodleton<Pright> getProdleton() {
    return prodleton;
  }

  // Factory
  public static final NodeFactory<NEither> factory = new Factory();

  public static final class Factory extends NodeFactory<NEither> {
    public Factory() { super(); }
    public final NEither invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Always builds a non-unique node. The origin context and annotations are not passed on.
      return new Pright(false, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      VarTypeRep rightTypeVar =
          new VarTypeRep();
      VarTypeRep leftTypeVar =
          new VarTypeRep();
      // A one-argument function type with no named parameters, applied first to the argument type
      // b and then to the result Either<a b>. The same rightTypeVar links the two.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), rightTypeVar), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), leftTypeVar), rightTypeVar));
    }
    @Override
    public final String toString() {
      return "silver:core:right";
    }
  }
}
