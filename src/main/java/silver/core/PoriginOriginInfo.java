/*
 * Represents an OriginInfo node with two children, origin of any type and a Boolean
 * newlyConstructed, plus the originNotes and originType annotations, which are handed to the
 * NOriginInfo superclass. Children are kept as possibly unevaluated values, and the getChild_
 * methods force them on first access and cache the result in the field. New nodes come from the
 * public constructors, from Factory.invoke with positional arrays, from Prodleton.constructDirect,
 * or from Prodleton.reify, which validates an AST before reifying each part. The static attribute
 * tables are sized once and shared by every instance.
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
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

public final 		class 			PoriginOriginInfo 		extends NOriginInfo {
/**
 * Positions of the children. getNameOfChild, getChild and getChildLazy switch on these, and
 * childNames, reify and constructDirect use the same order.
 */
public static final int i_origin = 0;
public static final int i_newlyConstructed = 1;
public static final String[] childNames = {"origin", "newlyConstructed"};
public static final String[] childTypes = {null, null};
/**
 * Every local-attribute table below is sized by this count and is static, so all instances share
 * one set of slots.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_originOriginInfo;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * One row per child, matching the child count of 2; the rows start out null here.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object child_origin;
private Object child_newlyConstructed;
/**
 * Stores both children exactly as passed, so a thunk stays unevaluated until a getter demands it;
 * the annotations go straight to the superclass.
 */
public PoriginOriginInfo(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_origin, final Object c_newlyConstructed, final Object a_silver_core_originNotes, final Object a_silver_core_originType) {
super(a_silver_core_originNotes, a_silver_core_originType);
this.child_origin = c_origin;
this.child_newlyConstructed = c_newlyConstructed;
	}
/**
 * The shorter constructors supply false for isUniqueInvocation and null for origin before reaching
 * the full constructor.
 */
public PoriginOriginInfo(final NOriginInfo origin, final Object c_origin, final Object c_newlyConstructed, final Object a_silver_core_originNotes, final Object a_silver_core_originType) {
	this(origin, false, c_origin, c_newlyConstructed, a_silver_core_originNotes, a_silver_core_originType);
	}
public PoriginOriginInfo(final boolean isUniqueInvocation, final Object c_origin, final Object c_newlyConstructed, final Object a_silver_core_originNotes, final Object a_silver_core_originType) {
	this(null, isUniqueInvocation, c_origin, c_newlyConstructed, a_silver_core_originNotes, a_silver_core_originType);
	}
public PoriginOriginInfo(final Object c_origin, final Object c_newlyConstructed, final Object a_silver_core_originNotes, final Object a_silver_core_originType) {
	this(null, c_origin, c_newlyConstructed, a_silver_core_originNotes, a_silver_core_originType);
	}
/**
 * Util.demand forces a lazy value, and writing the result back means a second call finds the
 * forced value in the field instead of the original thunk.
 */
public final Object getChild_origin() {
	Object tmp = Util.demand(this.child_origin);
	this.child_origin = tmp;
	return tmp;
	}
public final Boolean getChild_newlyConstructed() {
	// The cast throws ClassCastException if the forced value is not a Boolean.
	Boolean tmp = (Boolean)Util.demand(this.child_newlyConstructed);
	this.child_newlyConstructed = tmp;
	return tmp;
	}
// for newly constructed annotation values
@Override
public final PoriginOriginInfo updateAnnos(final Object[] newAnnos) {
	assert(! isUnique);
	// A null array means no annotation changes, so the same instance is returned.
	if (newAnnos == null) return this;
	assert(newAnnos.length == 2);
	
	// Each null slot keeps the current annotation: newAnnos {null, t} keeps the notes and replaces
	// the type with t. Children are passed from the raw fields, so they stay unforced, and the new
	// node is built with isUniqueInvocation false.
	return new PoriginOriginInfo(this.child_origin, this.child_newlyConstructed, (newAnnos[0] != null ? newAnnos[0] : this.anno_silver_core_originNotes), (newAnnos[1] != null ? newAnnos[1] : this.anno_silver_core_originType));
	}
@Override
public final String getNameOfChild(final int index) {
	switch (index) {
	case i_origin: return "origin";
	case i_newlyConstructed: return "newlyConstructed";
	default: return null;
	}
	}
@Override
public final boolean isChildDecorable(final int index) {
	switch (index) {
	case i_origin: return false;
	case i_newlyConstructed: return false;
	// Neither child is decorable, and any out-of-range index also gives false, whereas the other
	// switches return null for unknown indices.
	default: return false;
	}
	}
@Override
public final Object getChild(final int index) {
	// Forces and caches the child, whereas getChildLazy returns the stored field as it is,
	// possibly still a thunk.
	switch (index) {
	case i_origin: return getChild_origin();
	case i_newlyConstructed: return getChild_newlyConstructed();
	default: return null;
	}
	}
@Override
public final Object getChildLazy(final int index) {
	switch (index) {
	case i_origin: return this.child_origin;
	case i_newlyConstructed: return this.child_newlyConstructed;
	default: return null;
	}
	}
public final Lazy getChildDecSite(final int index) {
	// No child has a decoration site, so every index gives null.
	switch (index) {
	default: return null;
	}
	}
public final int getNumberOfChildren() { return 2; }
public final Lazy getSynthesized(final int index) {
	// These lookups index the shared static arrays directly, so a key outside the table size
	// throws ArrayIndexOutOfBoundsException.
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
public String getName() { return "silver:core:originOriginInfo"; }
/**
 * Forces the origin child and unifies its runtime type with a fresh type variable. A
 * SilverException raised during this is wrapped in a TraceException naming the child, and on
 * success the returned type is OriginInfo whatever the origin's type is.
 */
public final TypeRep getType() {
	TypeRep result;
	VarTypeRep freshTypeVar_2806;
	freshTypeVar_2806 = new VarTypeRep();
	try {
	if (!TypeRep.unify(freshTypeVar_2806,Reflection.getType(getChild_origin())))
	throw new SilverInternalError("Unification failed.");
	} catch(SilverException e_2806) {
	throw new TraceException("While constructing type of child 'origin' of production 'silver:core:originOriginInfo'", e_2806);
	}
	result = new BaseTypeRep("silver:core:OriginInfo");
	return result;
	}
static void initProductionAttributeDefinitions()  {
	
	}
public final static RTTIManager.Prodleton<PoriginOriginInfo> prodleton = new Prodleton();
public final static class Prodleton extends RTTIManager.Prodleton<PoriginOriginInfo> {
	public Prodleton() {}
	/**
	 * All checks run before any reification: the requested result type must unify with OriginInfo,
	 * exactly two child ASTs must be given, and the annotation names must match the expected pair.
	 * With three child ASTs, for instance, it throws a SilverError reporting "expected 2
	 * child(ren), but got 3."
	 */
	public final PoriginOriginInfo reify(final NAST origAST, ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
	assert(annotationNames.length == annotationASTs.length);
	int ia_silver_core_originNotes = 0;
	int ia_silver_core_originType = 1;
	VarTypeRep freshTypeVar_2806;
	freshTypeVar_2806 = new VarTypeRep();
	{
	TypeRep givenType = new BaseTypeRep("silver:core:OriginInfo");
	if (!TypeRep.unify(resultType, givenType)) {
	throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:core:originOriginInfo" + " AST.");
	}
	}
	if (childASTs.length != 2)
	throw new SilverError("Production " + "silver:core:originOriginInfo" + " expected 2 child(ren), but got " + childASTs.length + ".");
	String[] expectedAnnotationNames = {"silver:core:originNotes", "silver:core:originType"};
	// Arrays.equals compares element by element, so the names must appear in exactly this order;
	// {originType, originNotes} is rejected.
	if (!Arrays.equals(annotationNames, expectedAnnotationNames))
	throw new SilverError("Production " + "silver:core:originOriginInfo" + " expected " + Util.namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + Util.namesToString(annotationNames,"none") + ".");
	Object c_origin = null;
	Object c_newlyConstructed = null;
	Object a_silver_core_originNotes = null;
	Object a_silver_core_originType = null;
	try {
	// The origin child is reified against a fresh type variable, so any type is accepted, while
	// newlyConstructed must reify as Boolean.
	c_origin = Reflection.reify(rules, freshTypeVar_2806, childASTs[0]);
	} catch(SilverException e) {
	// The 2 and 0 match the child count and this child's index; the next child passes 2 and 1.
	throw new ChildReifyTraceException("silver:core:originOriginInfo", "origin", 2, 0, e);
	}
	try {
	c_newlyConstructed = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[1]);
	} catch(SilverException e) {
	throw new ChildReifyTraceException("silver:core:originOriginInfo", "newlyConstructed", 2, 1, e);
	}
	try {
	// The annotations are reified in order, the notes as a list of OriginNote and then the type as
	// OriginInfoType, and each failure is wrapped with the annotation's name.
	a_silver_core_originNotes = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:core:OriginNote")), annotationASTs[0]);
	} catch (SilverException e) {
	throw new AnnotationReifyTraceException("silver:core:originOriginInfo", "silver:core:originNotes", e);
	}
	try {
	a_silver_core_originType = Reflection.reify(rules, new BaseTypeRep("silver:core:OriginInfoType"), annotationASTs[1]);
	} catch (SilverException e) {
	throw new AnnotationReifyTraceException("silver:core:originOriginInfo", "silver:core:originType", e);
	}
	return new PoriginOriginInfo(c_origin, c_newlyConstructed, a_silver_core_originNotes, a_silver_core_originType);
	}
	
	public final PoriginOriginInfo constructDirect(Object[] children, Object[] annos) {
	// Reads children[0] and children[1], then resets counter to read annos[0] and annos[1].
	// Nothing checks the array lengths, so shorter arrays throw ArrayIndexOutOfBoundsException.
	int counter = 0;
	Object c_origin = children[counter];
	counter = counter + 1;
	Object c_newlyConstructed = children[counter];
	counter = counter + 1;
	counter = 0;
	Object a_silver_core_originNotes = annos[counter];
	counter = counter + 1;
	Object a_silver_core_originType = annos[counter];
	counter = counter + 1;
	return new PoriginOriginInfo(c_origin, c_newlyConstructed, a_silver_core_originNotes, a_silver_core_originType);
	}
	public final String getName() {
	return "silver:core:originOriginInfo";
	}
	public final RTTIManager.Nonterminalton<NOriginInfo> getNonterminalton() {
	return NOriginInfo.nonterminalton;
	}
	public final String getTypeUnparse() {
	return "(silver:core:OriginInfo ::= a Boolean; originNotes::[silver:core:OriginNote] originType::silver:core:OriginInfoType)";
	}
	public final int getChildCount() { return 2; }
	public final int getAnnoCount() { return 2; }
	public final String[] getOccursInh() { return occurs_inh; }
	public final String[] getChildNames() { return childNames; }
	public final String[] getChildTypes() { return childTypes; }
	public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
public final RTTIManager.Prodleton<PoriginOriginInfo> getProdleton() { return prodleton; }
public static final NodeFactory<NOriginInfo> factory = new Factory();
public static final class Factory extends NodeFactory<NOriginInfo> {
	public Factory() {}
	public final NOriginInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
	// Builds the node from children[0], children[1], annotations[0] and annotations[1], with
	// isUniqueInvocation false.
	return new PoriginOriginInfo(false, children[0], children[1], annotations[0], annotations[1]);
	}
	public final AppTypeRep getType() {
	TypeRep result;
	VarTypeRep freshTypeVar_2806;
	freshTypeVar_2806 = new VarTypeRep();
	// The function type starts with two positional parameters and the named annotations
	// originNotes and originType. Each following AppTypeRep adds, in order, the origin type
	// variable, Boolean, the two annotation types and finally the OriginInfo result.
	result = new FunctionTypeRep(2,new String[]{"originNotes", "originType"});
	result = new AppTypeRep(result,freshTypeVar_2806);
	result = new AppTypeRep(result,new BaseTypeRep("Boolean"));
	result = new AppTypeRep(result,new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:core:OriginNote")));
	result = new AppTypeRep(result,new BaseTypeRep("silver:core:OriginInfoType"));
	result = new AppTypeRep(result,new BaseTypeRep("silver:core:OriginInfo"));
	return (AppTypeRep) result;
	}
	public final String toString() { return "silver:core:originOriginInfo"; }
	}
}
