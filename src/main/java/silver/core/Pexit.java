/*
 * Represents the exit action of the IO nonterminal as a tree node with one Integer child, val,
 * which is held unevaluated until first demanded. Its behaviour lives in two synthesized
 * attributes that initProductionAttributeDefinitions installs. stateOut hands val and the
 * inherited stateIn to PexitT.invoke. stateVal builds an error message naming the exit code and
 * passes it to Perror. The Prodleton rebuilds nodes from reflected ASTs or raw child arrays, and
 * the Factory builds them from function-style calls; both end in the one-argument constructor. The
 * node never forwards and carries no annotations.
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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

// production silver:core:exit
public final class Pexit extends NIO {
  /**
   * Position of val in the child arrays and in decorated-node lookups such as childAsIsLazy.
   */
  public static final int i_val = 0;
  public static final String[] childNames={"val"};
  public static final String[] childTypes={null};
  public static final int num_local_attrs = Init.count_local__ON__silver_core_exit;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by the IO nonterminal's attribute count and indexed by Init's attribute indices; every
   * slot stays null until initProductionAttributeDefinitions fills the stateOut and stateVal
   * entries, so getSynthesized returns null for any other index.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NIO.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NIO.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // fields
  private Object val;

  // constructors
  public Pexit(final NOriginInfo origin, final boolean isUniqueInvocation, final Object val) {
    // The origin argument is dropped here; only the uniqueness flag reaches NIO.
    super(isUniqueInvocation);
    this.val = val;
  }
  public Pexit(final NOriginInfo origin, final Object val) {
    this(origin, false, val);
  }
  public Pexit(final boolean isUniqueInvocation, final Object val) {
    this(null, isUniqueInvocation, val);
  }
  public Pexit(final Object val) {
    this(null, val);
  }

  // child access
  public final Integer getChild_val() {
    // Demands val and writes the result back into the field, so later reads skip evaluation; a
    // value that is not an Integer fails the cast.
    Integer result = (Integer)Util.demand(val);
    val = result;
    return result;
  }

  public final Pexit updateAnnos(final Object[] annos) {
    // The production has no annotations, so null means there is nothing to update and the node is
    // returned as is. Otherwise the array must be empty, and a new node sharing the same val is
    // built.
    assert(!isUnique);
    if (annos == null)
      return this;
    assert(annos.length == 0);
    return new Pexit(val);
  }

  @Override
  public String getNameOfChild(final int index) {
    switch (index) {
    case 0:
      return "val";
    }
    return null;
  }
  @Override
  public boolean isChildDecorable(final int index) {
    switch (index) {
    case 0:
      return false;
    }
    return false;
  }
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0:
      return getChild_val();
    }
    return null;
  }
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      // Returns the raw field, which may still be unevaluated, whereas getChild forces it through
      // getChild_val.
      return val;
    }
    return null;
  }
  @Override
  public Lazy getChildDecSite(final int index) {
    // No case: val is an Integer and is not decorable, so no index has a decoration site.
    switch (index) {
    }
    return null;
  }
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public Node evalUndecorate(final DecoratedNode context) {
    // The node carries no decoration state of its own, so it is already its own undecorated form.
    return this;
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  public Node evalForward(final DecoratedNode context) {
    // hasForward reports false, so a call here means the evaluator reached an inconsistent state.
    throw new SilverInternalError("Production silver:core:exit erroneously claimed to forward");
  }
  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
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
    return "silver:core:exit";
  }
  public final TypeRep getType() {
    // A fresh type variable on each call leaves the IO parameter open, so each use can unify it
    // with a different result type.
    VarTypeRep freshTypeVar_1339 = new VarTypeRep();
    return new AppTypeRep(new BaseTypeRep("silver:core:IO"), freshTypeVar_1339);
  }

  static void initProductionAttributeDefinitions() {
    // to set up the array of synthesized attributes
    synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
      // Both val and stateIn are passed lazily, so neither is evaluated here; the origin context
      // records this node as the origin of the result.
      @Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return PexitT.invoke(new OriginContext((Node)context.getNode(), null), (Object)context.childAsIsLazy(Pexit.i_val), (Object)((Object)context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO)));
      }
      @Override public final NLocation getSourceLocation() {
        return new Ploc((StringCatter)(new StringCatter("../grammars/silver/core/IO.sv")), (Integer)(Integer.valueOf(162)), (Integer)(Integer.valueOf(2)), (Integer)(Integer.valueOf(162)), (Integer)(Integer.valueOf(41)), (Integer)(Integer.valueOf(3699)), (Integer)(Integer.valueOf(3738)));
      }
    };
    synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The message is built inside thunks. val is turned into text by the Integer
        // ConvertiblePrim toString, and that text is appended with the String Semigroup. For val 3
        // this gives "Exit called lazily - code 3", which is passed to Perror.
        return Perror.invoke(new OriginContext((Node)context.getNode(), null), (Object)(new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return (Object)new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext((Node)context.getNode(), null), new Object[]{(Object)((Object)(new StringCatter("Exit called lazily - code "))), (Object)((Object)(new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval() { return (Object)new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext((Node)context.getNode(), null), new Object[]{(Object)context.childAsIsLazy(Pexit.i_val)}, null); }})))}, null); }})));
      }
      @Override public final NLocation getSourceLocation() {
        return new Ploc((StringCatter)(new StringCatter("../grammars/silver/core/IO.sv")), (Integer)(Integer.valueOf(164)), (Integer)(Integer.valueOf(2)), (Integer)(Integer.valueOf(164)), (Integer)(Integer.valueOf(70)), (Integer)(Integer.valueOf(3785)), (Integer)(Integer.valueOf(3853)));
      }
    };
  }

  public static final RTTIManager.Prodleton<Pexit> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<Pexit> {
    @Override
    public Pexit reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Check for assertion failure...
      assert(annotationNames.length == annotationASTs.length);
      // Fetch a fresh version of our type signature for the whole production
      VarTypeRep freshTypeVar_1339 = new VarTypeRep();
      // A fresh type variable per reify means unifying with resultType binds only this copy and
      // not any shared signature.
      TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), freshTypeVar_1339);
      // Check that return type actually unifies with the reification target type
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:exit AST.");
      // Check the number of children
      if (childASTs.length != 1)
        throw new SilverError("Production silver:core:exit expected " + 1 + " child(ren), but got " + childASTs.length + ".");
      // The production declares no annotations, so any supplied annotation name makes the
      // comparison fail.
      String[] expectedAnnotationNames = new String[]{};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:core:exit expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      // Declare children-to-be
      Object val = null;
      // Reify each child
      try {
        // The child is reified at the fixed type Integer, matching the cast in getChild_val.
        val = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[0]); // child types are monotypes
      } catch (SilverException e) {
        // The failure is wrapped with the production and child names, so the trace shows which
        // child could not be rebuilt.
        throw new ChildReifyTraceException("silver:core:exit", "val", 1, 0, e);
      }
      // Construct the node
      return new Pexit(val);
    }
    /**
     * Children are taken by position; annos is ignored because the production has none.
     */
    @Override
    public Pexit constructDirect(final Object[] children, final Object[] annos) {
      // Initialize the index to be at the start of the children list
      int counter = 0;
      // Copy over the children to the new production
      Object val = children[counter];
      counter++;
      // Reset the index for the annotations
      counter = 0;
      // Construct the node
      return new Pexit(val);
    }
    @Override
    public String getName() { return "silver:core:exit"; }
    @Override
    public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
    @Override
    public String getTypeUnparse() { return "(silver:core:IO<a> ::= Integer)"; }
    @Override
    public int getChildCount() { return 1; }
    @Override
    public int getAnnoCount() { return 0; }
    /**
     * occurs_inh is inherited from NIO, because inherited-attribute occurrence belongs to the
     * nonterminal rather than this production.
     */
    public String[] getOccursInh() { return occurs_inh; }
    @Override
    public String[] getChildNames() { return Pexit.childNames; }
    @Override
    public String[] getChildTypes() { return Pexit.childTypes; }
    @Override
    public Lazy[][] getChildInheritedAttributes() { return Pexit.childInheritedAttributes; }
  }
  public RTTIManager.Prodleton<Pexit> getProdleton() { return prodleton; }

  public static final NodeFactory<NIO> factory = new Factory();
  public static final class Factory extends NodeFactory<NIO> {
    @Override
    public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Origin and annotations are ignored, and the node is always built as a non-unique
      // invocation.
      return new Pexit(false, (Object)children[0]);
    }
    public final AppTypeRep getType() {
      VarTypeRep freshTypeVar_1339 = new VarTypeRep();
      // Curried function type from Integer to IO of a fresh variable, which matches
      // getTypeUnparse.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), freshTypeVar_1339));
    }
    @Override
    public final String toString() {
      return "silver:core:exit";
    }
  }

}
