/*
 * Models the zero-child production silver:core:setFromEntryOIT of the OriginInfoType nonterminal
 * at run time. Tree-building code reaches it through Factory.invoke, which always returns one
 * shared singleton. The Prodleton instead makes a new instance, either from an AST in reify or
 * from raw values in constructDirect. Static per-production arrays, sized from Init's local count
 * and the inherited synthesized count, back the key-indexed attribute getters. Lacking children
 * and annotations, the child accessors answer every index from a default case.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;

import java.util.Arrays;

public final class PsetFromEntryOIT extends NOriginInfoType {

public static final String[] childNames = new String[]{};

public static final String[] childTypes = new String[]{};


/**
 * This count from Init fixes the length of each local-attribute array below and is returned by
 * getNumberOfLocalAttrs.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_setFromEntryOIT;
public static final String occurs_local[] = new String[num_local_attrs];

/**
 * getSynthesized reads this by raw key. The empty initProductionAttributeDefinitions fills in
 * nothing, so each entry begins as null.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

/**
 * With an empty childNames, the outer array is zero-length, so getChildInheritedAttributes throws
 * ArrayIndexOutOfBoundsException for every key.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[childNames.length][];

public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = new int[childNames.length];
public static final int localInhContextTypeVars[] = new int[num_local_attrs];



/**
 * Neither origin nor isUnique is used, because only super() is called, so the arguments make no
 * difference to the object built.
 */
public PsetFromEntryOIT(final NOriginInfo origin, final boolean isUnique) {
  super();
}
public PsetFromEntryOIT(final NOriginInfo origin) {
  this(origin, false);
}
public PsetFromEntryOIT(final boolean isUnique) {
  this(null, isUnique);
}
public PsetFromEntryOIT() {
  this(null);
}



/**
 * A single instance created when the class loads. Factory.invoke hands this out on every call.
 */
public static final PsetFromEntryOIT singleton = new PsetFromEntryOIT();

/**
 * If the array is null, the same object comes back. Otherwise the array is asserted empty, which
 * is enforced only with assertions on, and a new instance is returned, so new Object[0] yields a
 * separate but identical node.
 */
@Override
public final PsetFromEntryOIT updateAnnos(final Object[] newAnnotationVals) {
  assert !isUnique;

  if (newAnnotationVals == null) return this;

  assert newAnnotationVals.length == 0;

  return new PsetFromEntryOIT();
}

/**
 * With no children, this and the four accessors after it consist only of a default branch,
 * returning null or false for every index rather than throwing.
 */
@Override public String getNameOfChild(final int i) {
  switch (i) {
  default: return null;
  }
}
@Override public boolean isChildDecorable(final int i) {
  switch (i) {
  default: return false;
  }
}
@Override public Object getChild(final int i) {
  switch (i) {
  default: return null;
  }
}
@Override public Object getChildLazy(final int i) {
  switch (i) {
  default: return null;
  }
}
@Override public Lazy getChildDecSite(final int i) {
  switch (i) {
  default: return null;
  }
}
@Override public final int getNumberOfChildren() { return 0; }

/**
 * The key is used as a plain array index, so anything outside 0..num_syn_attrs-1 raises
 * ArrayIndexOutOfBoundsException.
 */
@Override
public Lazy getSynthesized(final int key) { return synthesizedAttributes[key]; }

@Override
public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
@Override
public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

@Override
public boolean isLocalDecorable(final int key) { return localDecorable[key]; }
@Override
public Lazy getLocal(final int key) { return localAttributes[key]; }
@Override
public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

@Override
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
@Override
public final String getNameOfLocalAttr(final int key) { return occurs_local[key]; }

@Override
public String getName() { return "silver:core:setFromEntryOIT"; }
@Override
public final common.TypeRep getType() { return new BaseTypeRep("silver:core:OriginInfoType"); }

static void initProductionAttributeDefinitions() {
}



public static final RTTIManager.Prodleton<PsetFromEntryOIT> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PsetFromEntryOIT> {
  /**
   * Validation happens in order before construction: matching annotation array lengths (assertion
   * only), unification of the result type, no child ASTs, then no annotation names. For instance,
   * two child ASTs produce "expected 0 child(ren), but got 2."
   */
  @Override
  public PsetFromEntryOIT reify(final NAST locationAST, final common.ConsCell rulesParam,
      final common.TypeRep resultTypeInfer, final NAST[] childASTs, final String[] annoNms,
      final NAST[] annoVals) {
    assert annoNms.length == annoVals.length;

    final TypeRep resultType = new BaseTypeRep("silver:core:OriginInfoType");

    // Unify result type with declared result type
    if (!TypeRep.unify(resultTypeInfer, resultType)) {
      throw new SilverError("reify is constructing " + resultTypeInfer.toString() + ", but found " + resultType.toString() + " production silver:core:setFromEntryOIT AST.");
    }

    // Check the number of children
    if (childASTs.length != 0) throw new SilverError("Production silver:core:setFromEntryOIT expected 0 child(ren), but got " + childASTs.length + ".");

    // Check that annotation names conform to the expected set
    final String[] expectedAnnotationNames = new String[]{};
    // Only a zero-length annoNms equals the empty expected array. Something like {"x"} fails, and
    // the error shows the supplied names.
    if (!Arrays.equals(annoNms, expectedAnnotationNames)) {
      throw new SilverError("Production silver:core:setFromEntryOIT expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annoNms, "none") + ".");
    }

    return new PsetFromEntryOIT();
  }
  /**
   * The child and annotation arrays are not read, and each call allocates a new instance instead
   * of the shared singleton.
   */
  @Override
  public PsetFromEntryOIT constructDirect(final Object[] childReps, final Object[] annoReps) {
    int c = 0, a = 0;


    return new PsetFromEntryOIT();
  }


  @Override public String getName() { return "silver:core:setFromEntryOIT"; }
  @Override public RTTIManager.Nonterminalton<NOriginInfoType> getNonterminalton() { return NOriginInfoType.nonterminalton; }
  @Override public String getTypeUnparse() {
    return "(silver:core:OriginInfoType ::= )";
  }
  @Override public int getChildCount() { return 0; }
  @Override public int getAnnoCount() { return 0; }
  public String[] getOccursInh() { return PsetFromEntryOIT.occurs_inh; }
  @Override public String[] getChildNames() { return PsetFromEntryOIT.childNames; }
  @Override public  String[] getChildTypes() { return PsetFromEntryOIT.childTypes; }
  @Override public  Lazy[][] getChildInheritedAttributes() { return PsetFromEntryOIT.childInheritedAttributes; }

}

@Override
public RTTIManager.Prodleton<PsetFromEntryOIT> getProdleton() { return prodleton; }


public static final NodeFactory<NOriginInfoType> factory = new Factory();

public static final class Factory extends NodeFactory<NOriginInfoType> {
  public Factory() {}

  /**
   * The origin context and both arrays are ignored, and the result is always the singleton.
   */
  @Override
  public final NOriginInfoType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return singleton; // PsetFromEntryOIT
  }

  @Override
  public final AppTypeRep getType() {
    // FunctionTypeRep(0, empty names) stands for no parameters, with OriginInfoType as the result
    // type.
    return new AppTypeRep(new FunctionTypeRep(0, new String[]{}), new BaseTypeRep("silver:core:OriginInfoType"));
  }

  @Override
  public final String toString() {
    return "silver:core:setFromEntryOIT";
  }
}
}
