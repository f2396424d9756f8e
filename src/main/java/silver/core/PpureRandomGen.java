/*
 * Represents a RandomGen node that holds one child of any type a, with no annotations and no
 * attribute definitions in this class. The child is stored as a possibly lazy value and is forced
 * only through getChild__G_0, which caches the forced result. getType forces it through that
 * method. A node can be built from the constructors, from the Factory, from the Prodleton's
 * constructDirect using a child array, or from reify, which rebuilds it from an AST after checking
 * type, child count and annotations. The attribute tables are static arrays shared by every
 * instance and read by key.
 */
package silver.core;

public final class PpureRandomGen extends silver.core.NRandomGen {
public static final int i__G_0 = 0;
public static final String[] childNames = {"_G_0"};
public static final String[] childTypes = {null};
/**
 * The local-attribute count comes from Init and sizes every local table below, so those tables are
 * allocated once, when the class is loaded.
 */
public static final int num_local_attrs = silver.core.Init.count_local__ON__silver_core_pureRandomGen;
public static final String[] occurs_local = new String[PpureRandomGen.num_local_attrs];

/**
 * Sized by the nonterminal's synthesized-attribute count. getSynthesized reads it by key, so a key
 * outside that count throws ArrayIndexOutOfBoundsException.
 */
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.core.NRandomGen.num_syn_attrs];
/**
 * Has one slot, for the single child; the inner array is not allocated here.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];

public static final boolean[] localDecorable = new boolean[PpureRandomGen.num_local_attrs];
public static final common.Lazy[] localAttributes = new common.Lazy[PpureRandomGen.num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[PpureRandomGen.num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PpureRandomGen.num_local_attrs][];

public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[PpureRandomGen.num_local_attrs];

private Object child__G_0;

/**
 * The other three constructors delegate here, and only the child value is stored.
 */
public PpureRandomGen(final silver.core.NOriginInfo originNotes, final boolean isUniqueInvocation, final Object c__G_0) {
  super();
  child__G_0 = c__G_0;
}
public PpureRandomGen(final silver.core.NOriginInfo originNotes, final Object c__G_0) {
  this(originNotes, false, c__G_0);
}
public PpureRandomGen(final boolean isUniqueInvocation, final Object c__G_0) {
  this(null, isUniqueInvocation, c__G_0);
}
public PpureRandomGen(final Object c__G_0) {
  this(null, c__G_0);
}

public final java.lang.Object getChild__G_0() {
  // Util.demand forces the child if it is still lazy. Writing the result back lets later calls
  // skip the evaluation. getChildLazy returns whatever is stored at that moment, either the thunk
  // or the forced value.
  final java.lang.Object result = common.Util.demand(child__G_0);
  child__G_0 = result;
  return result;
}

public PpureRandomGen updateAnnos(final Object[] annotations) {
  // Asserts that the node is not unique. A null array means no change and returns this node.
  // Otherwise the array must be empty, because the production takes no annotations, and a new node
  // sharing the same unforced child is returned.
  assert(!this.isUnique);
  if (annotations == null)
    return this;
  assert(annotations.length==0);
  return new PpureRandomGen(this.child__G_0);
}

public String getNameOfChild(final int i) {
  switch(i) {
    case i__G_0 : return "_G_0";
    default : return null;
  }
}

public boolean isChildDecorable(final int i) {
  switch(i) {
    case i__G_0 : return false;
    default : return false;
  }
}

public Object getChild(final int i) {
  switch(i) {
    case i__G_0 : return getChild__G_0();
    default : return null;
  }
}

public Object getChildLazy(final int i) {
  switch(i) {
    case i__G_0 : return child__G_0;
    default : return null;
  }
}

/**
 * No child has a decoration site, so null is returned for every index.
 */
public common.Lazy getChildDecSite(final int i) {
  switch(i) {
    default : return null;
  }
}

public final int getNumberOfChildren() {
  return 1;
}

public common.Lazy getSynthesized(final int key) {
  return this.synthesizedAttributes[key];
}

public common.Lazy[] getLocalInheritedAttributes(final int key) {
  return this.localInheritedAttributes[key];
}

public common.Lazy[] getChildInheritedAttributes(final int key) {
  return this.childInheritedAttributes[key];
}

public boolean isLocalDecorable(final int key)
{
  return this.localDecorable[key];
}

public common.Lazy getLocal(final int key)
{
  return this.localAttributes[key];
}

public common.Lazy getLocalDecSite(final int key)
{
  return this.localDecSites[key];
}

public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}

public final String getNameOfLocalAttr(final int i) {
  return occurs_local[i];
}

public String getName() {
  return "silver:core:pureRandomGen";
}

public final common.TypeRep getType() {
  final common.VarTypeRep freshTypeVar_5605 = new common.VarTypeRep();
  try {
    // Forces the child and unifies a fresh variable with its runtime type, so a child of runtime
    // type T yields RandomGen<T>. A failed unification, or a SilverException raised while forcing
    // the child, becomes a TraceException naming the child.
    if(!common.TypeRep.unify(freshTypeVar_5605, common.Reflection.getType(getChild__G_0())))
      throw new common.exceptions.SilverInternalError("Unification failed.");
  } catch(common.exceptions.SilverException ex) {
    throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:core:pureRandomGen'", ex);
  }
  return new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), freshTypeVar_5605);
}
static void initProductionAttributeDefinitions() {

}

public static final common.RTTIManager.Prodleton<PpureRandomGen> prodleton = new Prodleton();
public static final class Prodleton extends common.RTTIManager.Prodleton<PpureRandomGen> {
  @Override
  public PpureRandomGen reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs)
  {
    assert(annotationNames.length == annotationASTs.length);
    final common.VarTypeRep freshTypeVar_5605 = new common.VarTypeRep();
    final common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), freshTypeVar_5605);
    // Unifying the requested resultType with RandomGen<fresh> binds the fresh variable to the
    // requested element type, and that binding drives the child reify below. For example, a
    // request for RandomGen<String> makes the child be reified as String.
    if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:pureRandomGen AST.");
    // Exactly one child AST and an empty annotation list are required; anything else raises a
    // SilverError stating what was expected and what was found.
    if (childASTs.length != 1)
      throw new common.exceptions.SilverError("Production silver:core:pureRandomGen expected " + 1 + " child(ren), but got " + childASTs.length + ".");
    final String[] expectedAnnotationNames = new String[] {};
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:core:pureRandomGen expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      Object c__G_0 = null;
    // A failure while reifying the child is rewrapped with the production name, the child name and
    // the child's position.
    try { c__G_0 = common.Reflection.reify(rules, freshTypeVar_5605, childASTs[0]); } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:core:pureRandomGen", "_G_0", 1, 0, e); }
    return new PpureRandomGen(c__G_0);
  }

  @Override
  public PpureRandomGen constructDirect(final Object[] c_children, final Object[] a_annotations)
  {
    int counter = 0;
    // Takes the child from slot 0 of c_children and does not read a_annotations, since the
    // production has none.
    Object c__G_0 = (Object)c_children[counter];
    counter++;
    counter = 0;
    return new PpureRandomGen(c__G_0);
  }

  @Override
  public String getName() { return "silver:core:pureRandomGen"; }
  @Override
  public common.RTTIManager.Nonterminalton<silver.core.NRandomGen> getNonterminalton() {
    return silver.core.NRandomGen.nonterminalton;
  }
  @Override
  public String getTypeUnparse() { return "(silver:core:RandomGen<a> ::= a)"; }
  @Override
  public int getChildCount() { return 1; }
  @Override
  public int getAnnoCount() { return 0; }

  public String[] getOccursInh() {
    return PpureRandomGen.occurs_inh;
  }

  public String[] getChildNames() {
    return PpureRandomGen.childNames;
  }

  public String[] getChildTypes() {
    return PpureRandomGen.childTypes;
  }

  public common.Lazy[][] getChildInheritedAttributes() {
    return PpureRandomGen.childInheritedAttributes;
  }
}
public common.RTTIManager.Prodleton<PpureRandomGen> getProdleton() { return prodleton; }
public static final common.NodeFactory<silver.core.NRandomGen> factory = new Factory();
public static final class Factory extends common.NodeFactory<silver.core.NRandomGen> {
  public final silver.core.NRandomGen invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // originCtx is not used; the node is built as a non-unique invocation with the array's first
    // element as its child.
    return new PpureRandomGen(false, children[0]);
  }
  public final common.AppTypeRep getType() {
    final common.VarTypeRep freshTypeVar_5605 = new common.VarTypeRep();
    // The type is a -> RandomGen<a>: one fresh variable is both the argument and the result's
    // parameter, which ties the element type to the child's type.
    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), freshTypeVar_5605), new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), freshTypeVar_5605));
  }
  public final String toString() { return "silver:core:pureRandomGen"; }
}
}
