/*
 * Represents an OriginInfo node that carries one String child, source, alongside the originNotes
 * and originType annotations stored by the NOriginInfo superclass. The child may arrive
 * unevaluated, and it is forced and cached the first time getChild_source or getChild runs.
 * Instances are built by the constructors, by Factory.invoke, by Prodleton.constructDirect, or by
 * Prodleton.reify after it checks the AST's result type, child count and annotation names. All
 * attribute tables are static and shared across instances.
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
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

public final 		class 			PotherOriginInfo 		extends NOriginInfo {
/**
 * The only child index: every switch below maps 0 to source and anything else to its default.
 */
public static final int i_source = 0;
public static final String[] childNames = {"source"};
public static final String[] childTypes = {null};
public static final int num_local_attrs = Init.count_local__ON__silver_core_otherOriginInfo;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * A single row for the one child, left null here.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object child_source;
/**
 * The child is kept as given, possibly a thunk, and the annotations go to the superclass
 * constructor.
 */
public PotherOriginInfo(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_source, final Object a_silver_core_originNotes, final Object a_silver_core_originType) {
super(a_silver_core_originNotes, a_silver_core_originType);
this.child_source = c_source;
	}
public PotherOriginInfo(final NOriginInfo origin, final Object c_source, final Object a_silver_core_originNotes, final Object a_silver_core_originType) {
	this(origin, false, c_source, a_silver_core_originNotes, a_silver_core_originType);
	}
/**
 * Constructors without isUniqueInvocation pass false, and those without origin pass null.
 */
public PotherOriginInfo(final boolean isUniqueInvocation, final Object c_source, final Object a_silver_core_originNotes, final Object a_silver_core_originType) {
	this(null, isUniqueInvocation, c_source, a_silver_core_originNotes, a_silver_core_originType);
	}
public PotherOriginInfo(final Object c_source, final Object a_silver_core_originNotes, final Object a_silver_core_originType) {
	this(null, c_source, a_silver_core_originNotes, a_silver_core_originType);
	}
public final StringCatter getChild_source() {
	// Forces the child, casts it to StringCatter and writes it back, so later calls find the
	// forced value instead of a thunk. A value that is not a StringCatter throws
	// ClassCastException.
	StringCatter tmp = (StringCatter)Util.demand(this.child_source);
	this.child_source = tmp;
	return tmp;
	}
// for newly constructed annotation values
@Override
public final PotherOriginInfo updateAnnos(final Object[] newAnnos) {
	assert(! isUnique);
	// With no new annotations, the node itself is returned rather than a new one.
	if (newAnnos == null) return this;
	assert(newAnnos.length == 2);
	
	// For newAnnos {notes2, null}, the new node gets notes2 and keeps the current originType.
	// Source is passed unforced, and the node is built with isUniqueInvocation false.
	return new PotherOriginInfo(this.child_source, (newAnnos[0] != null ? newAnnos[0] : this.anno_silver_core_originNotes), (newAnnos[1] != null ? newAnnos[1] : this.anno_silver_core_originType));
	}
@Override
public final String getNameOfChild(final int index) {
	switch (index) {
	case i_source: return "source";
	default: return null;
	}
	}
@Override
public final boolean isChildDecorable(final int index) {
	switch (index) {
	// The source child is never decorable, and unknown indices also give false.
	case i_source: return false;
	default: return false;
	}
	}
@Override
public final Object getChild(final int index) {
	switch (index) {
	// Unlike getChildLazy below, this forces source; any other index gives null.
	case i_source: return getChild_source();
	default: return null;
	}
	}
@Override
public final Object getChildLazy(final int index) {
	switch (index) {
	case i_source: return this.child_source;
	default: return null;
	}
	}
public final Lazy getChildDecSite(final int index) {
	switch (index) {
	// The switch has only a default, so the result is null for every index.
	default: return null;
	}
	}
public final int getNumberOfChildren() { return 1; }
public final Lazy getSynthesized(final int index) {
	// These index the shared static tables directly, so an out-of-range key throws
	// ArrayIndexOutOfBoundsException.
	return synthesizedAttributes[index];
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
public final int getNumberOfLocalAttrs() { return num_local_attrs; }
@Override
public final String getNameOfLocalAttr(final int i) {
	return occurs_local[i];
	}
public String getName() { return "silver:core:otherOriginInfo"; }
public final TypeRep getType() {
	// No unification is needed because the only child is fixed to String. Source is therefore not
	// forced, and the result is always OriginInfo.
	TypeRep result;
	result = new BaseTypeRep("silver:core:OriginInfo");
	return result;
	}
static void initProductionAttributeDefinitions()  {
	
	}
public final static RTTIManager.Prodleton<PotherOriginInfo> prodleton = new Prodleton();
public final static class Prodleton extends RTTIManager.Prodleton<PotherOriginInfo> {
	public Prodleton() {}
	/**
	 * Validation comes first: resultType must unify with OriginInfo, exactly one child AST is
	 * allowed, and the annotation names must equal the expected pair in order. Passing two child
	 * ASTs, say, throws a SilverError ending "expected 1 child(ren), but got 2."
	 */
	public final PotherOriginInfo reify(final NAST origAST, ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
	assert(annotationNames.length == annotationASTs.length);
	int ia_silver_core_originNotes = 0;
	int ia_silver_core_originType = 1;
	{
	TypeRep givenType = new BaseTypeRep("silver:core:OriginInfo");
	if (!TypeRep.unify(resultType, givenType)) {
	throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:core:otherOriginInfo" + " AST.");
	}
	}
	if (childASTs.length != 1)
	throw new SilverError("Production " + "silver:core:otherOriginInfo" + " expected 1 child(ren), but got " + childASTs.length + ".");
	String[] expectedAnnotationNames = {"silver:core:originNotes", "silver:core:originType"};
	// A missing, extra or reordered name fails Arrays.equals and throws.
	if (!Arrays.equals(annotationNames, expectedAnnotationNames))
	throw new SilverError("Production " + "silver:core:otherOriginInfo" + " expected " + Util.namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + Util.namesToString(annotationNames,"none") + ".");
	Object c_source = null;
	Object a_silver_core_originNotes = null;
	Object a_silver_core_originType = null;
	try {
	// Source must reify as String; a failure is reported with count 1 and index 0.
	c_source = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
	} catch(SilverException e) {
	throw new ChildReifyTraceException("silver:core:otherOriginInfo", "source", 1, 0, e);
	}
	try {
	// The annotations are reified in order, the notes as a list of OriginNote and then the type as
	// OriginInfoType, and each failure is wrapped with the annotation's name.
	a_silver_core_originNotes = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:core:OriginNote")), annotationASTs[0]);
	} catch (SilverException e) {
	throw new AnnotationReifyTraceException("silver:core:otherOriginInfo", "silver:core:originNotes", e);
	}
	try {
	a_silver_core_originType = Reflection.reify(rules, new BaseTypeRep("silver:core:OriginInfoType"), annotationASTs[1]);
	} catch (SilverException e) {
	throw new AnnotationReifyTraceException("silver:core:otherOriginInfo", "silver:core:originType", e);
	}
	return new PotherOriginInfo(c_source, a_silver_core_originNotes, a_silver_core_originType);
	}
	
	public final PotherOriginInfo constructDirect(Object[] children, Object[] annos) {
	// Takes children[0] and then annos[0] and annos[1] by position. Counter is reset between the
	// two arrays, and the array lengths are not checked.
	int counter = 0;
	Object c_source = children[counter];
	counter = counter + 1;
	counter = 0;
	Object a_silver_core_originNotes = annos[counter];
	counter = counter + 1;
	Object a_silver_core_originType = annos[counter];
	counter = counter + 1;
	return new PotherOriginInfo(c_source, a_silver_core_originNotes, a_silver_core_originType);
	}
	public final String getName() {
	return "silver:core:otherOriginInfo";
	}
	public final RTTIManager.Nonterminalton<NOriginInfo> getNonterminalton() {
	return NOriginInfo.nonterminalton;
	}
	public final String getTypeUnparse() {
	// Text form of the signature: one String child, then the two annotations with their types.
	return "(silver:core:OriginInfo ::= String; originNotes::[silver:core:OriginNote] originType::silver:core:OriginInfoType)";
	}
	public final int getChildCount() { return 1; }
	public final int getAnnoCount() { return 2; }
	public final String[] getOccursInh() { return occurs_inh; }
	public final String[] getChildNames() { return childNames; }
	public final String[] getChildTypes() { return childTypes; }
	public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
public final RTTIManager.Prodleton<PotherOriginInfo> getProdleton() { return prodleton; }
public static final NodeFactory<NOriginInfo> factory = new Factory();
public static final class Factory extends NodeFactory<NOriginInfo> {
	public Factory() {}
	public final NOriginInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
	// Maps children[0], annotations[0] and annotations[1] to source, originNotes and originType,
	// with isUniqueInvocation false.
	return new PotherOriginInfo(false, children[0], annotations[0], annotations[1]);
	}
	public final AppTypeRep getType() {
	TypeRep result;
	// One positional parameter plus the named annotations. The following applications add String,
	// the notes list type, OriginInfoType and the OriginInfo result, in that order.
	result = new FunctionTypeRep(1,new String[]{"originNotes", "originType"});
	result = new AppTypeRep(result,new BaseTypeRep("String"));
	result = new AppTypeRep(result,new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:core:OriginNote")));
	result = new AppTypeRep(result,new BaseTypeRep("silver:core:OriginInfoType"));
	result = new AppTypeRep(result,new BaseTypeRep("silver:core:OriginInfo"));
	return (AppTypeRep) result;
	}
	public final String toString() { return "silver:core:otherOriginInfo"; }
	}
}
