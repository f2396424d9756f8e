/*
 * Represents origin-tracking data for a node: an origin and a redex of any two types, a list of
 * origin notes for the redex and a Boolean flag. The two annotations, originNotes and originType,
 * are handed to the NOriginInfo superclass. Children are forced and cached by the typed getters,
 * and getChild uses them while getChildLazy does not. No attribute equations are defined, so the
 * synthesized table stays all null. Prodleton.reify checks the type, child count and the exact
 * annotation names, then reifies the four children and the two annotations before construction;
 * Factory and constructDirect build a node from positional arrays.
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

// production originAndRedexOriginInfo top::OriginInfo ::= origin::a redex::b redexNotes::[OriginNote] newlyConstructed::Boolean
public final class PoriginAndRedexOriginInfo extends NOriginInfo {
/**
 * These constants are the case labels in getChild and getChildLazy, so their values must match the
 * order in childNames.
 */
public static final int i_origin = 0;
public static final int i_redex = 1;
public static final int i_redexNotes = 2;
public static final int i_newlyConstructed = 3;
public static final String[] childNames = {"origin", "redex", "redexNotes", "newlyConstructed"};
/**
 * Every entry is null; reify uses its own childTypeReps array instead of these names.
 */
public static final String[] childTypes = {null, null, null, null};
public static final int num_local_attrs = Init.count_local__ON__silver_core_originAndRedexOriginInfo;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * num_syn_attrs is inherited from NOriginInfo, and every slot stays null because
 * initProductionAttributeDefinitions assigns none.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object child_origin;
private Object child_redex;
private Object child_redexNotes;
private Object child_newlyConstructed;
public PoriginAndRedexOriginInfo(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_origin, final Object c_redex, final Object c_redexNotes, final Object c_newlyConstructed, final Object a_silver_core_originNotes, final Object a_silver_core_originType) {
// The two annotation values go to the superclass, which holds them in anno_silver_core_originNotes
// and anno_silver_core_originType for updateAnnos to read. The first NOriginInfo argument and the
// flag are not kept.
super(a_silver_core_originNotes, a_silver_core_originType);
this.child_origin = c_origin;
this.child_redex = c_redex;
this.child_redexNotes = c_redexNotes;
this.child_newlyConstructed = c_newlyConstructed;
	}
public PoriginAndRedexOriginInfo(final NOriginInfo origin, final Object c_origin, final Object c_redex, final Object c_redexNotes, final Object c_newlyConstructed, final Object a_silver_core_originNotes, final Object a_silver_core_originType) {
	this(origin, false, c_origin, c_redex, c_redexNotes, c_newlyConstructed, a_silver_core_originNotes, a_silver_core_originType);
	}
public PoriginAndRedexOriginInfo(final boolean isUniqueInvocation, final Object c_origin, final Object c_redex, final Object c_redexNotes, final Object c_newlyConstructed, final Object a_silver_core_originNotes, final Object a_silver_core_originType) {
	this(null, isUniqueInvocation, c_origin, c_redex, c_redexNotes, c_newlyConstructed, a_silver_core_originNotes, a_silver_core_originType);
	}
public PoriginAndRedexOriginInfo(final Object c_origin, final Object c_redex, final Object c_redexNotes, final Object c_newlyConstructed, final Object a_silver_core_originNotes, final Object a_silver_core_originType) {
	this(null, c_origin, c_redex, c_redexNotes, c_newlyConstructed, a_silver_core_originNotes, a_silver_core_originType);
	}
/**
 * origin and redex have no fixed type, so they are returned as plain Object after being forced and
 * cached.
 */
public final Object getChild_origin() {
	Object tmp = Util.demand(this.child_origin);
	this.child_origin = tmp;
	return tmp;
	}
public final Object getChild_redex() {
	Object tmp = Util.demand(this.child_redex);
	this.child_redex = tmp;
	return tmp;
	}
public final ConsCell getChild_redexNotes() {
	// The explicit cast throws ClassCastException if the demanded value is not a ConsCell.
	ConsCell tmp = (ConsCell)Util.demand(this.child_redexNotes);
	this.child_redexNotes = tmp;
	return tmp;
	}
public final Boolean getChild_newlyConstructed() {
	Boolean tmp = (Boolean)Util.demand(this.child_newlyConstructed);
	this.child_newlyConstructed = tmp;
	return tmp;
	}
@Override
public final PoriginAndRedexOriginInfo updateAnnos(final Object[] newAnnos) {
	assert(! isUnique);
	if (newAnnos == null) return this;
	// The array must hold exactly two entries, and a null entry keeps the current annotation. For
	// example, {null, t} keeps originNotes and replaces originType with t. The children are copied
	// as stored, without forcing them.
	assert(newAnnos.length == 2);
	return new PoriginAndRedexOriginInfo(this.child_origin, this.child_redex, this.child_redexNotes, this.child_newlyConstructed, (newAnnos[0] != null ? newAnnos[0] : this.anno_silver_core_originNotes), (newAnnos[1] != null ? newAnnos[1] : this.anno_silver_core_originType));
	}
@Override
public final String getNameOfChild(final int index) {
	// The bounds check returns null for a bad index instead of throwing.
	return index >= 0 && index < childNames.length ? childNames[index] : null;
	}
@Override
public final boolean isChildDecorable(final int index) {
	return false;
	}
@Override
public final Object getChild(final int index) {
	switch (index) {
	case i_origin: return getChild_origin();
	case i_redex: return getChild_redex();
	case i_redexNotes: return getChild_redexNotes();
	case i_newlyConstructed: return getChild_newlyConstructed();
	default: return null;
	}
	}
@Override
public final Object getChildLazy(final int index) {
	switch (index) {
	case i_origin: return this.child_origin;
	case i_redex: return this.child_redex;
	case i_redexNotes: return this.child_redexNotes;
	case i_newlyConstructed: return this.child_newlyConstructed;
	default: return null;
	}
	}
/**
 * Always null: no child has a decoration site.
 */
public final Lazy getChildDecSite(final int index) {
	return null;
	}
public final int getNumberOfChildren() { return 4; }
public final Lazy getSynthesized(final int index) {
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
public String getName() { return "silver:core:originAndRedexOriginInfo"; }
public final TypeRep getType() {
	// Two separate fresh variables let origin and redex have different types. Unifying them forces
	// both children, and any SilverException is wrapped in a TraceException naming the child. The
	// returned type is always OriginInfo whatever the children hold.
	final VarTypeRep freshTypeVar_a = new VarTypeRep();
	final VarTypeRep freshTypeVar_b = new VarTypeRep();
	try {
	if (!TypeRep.unify(freshTypeVar_a, Reflection.getType(getChild_origin())))
	throw new SilverInternalError("Unification failed.");
	} catch(SilverException e) {
	throw new TraceException("While constructing type of child 'origin' of production 'silver:core:originAndRedexOriginInfo'", e);
	}
	try {
	if (!TypeRep.unify(freshTypeVar_b, Reflection.getType(getChild_redex())))
	throw new SilverInternalError("Unification failed.");
	} catch(SilverException e) {
	throw new TraceException("While constructing type of child 'redex' of production 'silver:core:originAndRedexOriginInfo'", e);
	}
	return new BaseTypeRep("silver:core:OriginInfo");
	}
/**
 * No equations are registered, so getSynthesized returns null for every index.
 */
static void initProductionAttributeDefinitions()  {
	}
public final static RTTIManager.Prodleton<PoriginAndRedexOriginInfo> prodleton = new Prodleton();
public final static class Prodleton extends RTTIManager.Prodleton<PoriginAndRedexOriginInfo> {
	public Prodleton() {}
	public final PoriginAndRedexOriginInfo reify(final NAST origAST, ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
	// The result type must unify with OriginInfo, and the AST must have four children. Any
	// mismatch raises a SilverError.
	assert(annotationNames.length == annotationASTs.length);
	TypeRep givenType = new BaseTypeRep("silver:core:OriginInfo");
	if (!TypeRep.unify(resultType, givenType)) {
	throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:core:originAndRedexOriginInfo" + " AST.");
	}
	if (childASTs.length != 4)
	throw new SilverError("Production " + "silver:core:originAndRedexOriginInfo" + " expected 4 child(ren), but got " + childASTs.length + ".");
	// Arrays.equals compares in order, so the two annotations must appear exactly in this order; a
	// reversed or partial list is rejected.
	String[] expectedAnnotationNames = {"silver:core:originNotes", "silver:core:originType"};
	if (!Arrays.equals(annotationNames, expectedAnnotationNames))
	throw new SilverError("Production " + "silver:core:originAndRedexOriginInfo" + " expected " + Util.namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + Util.namesToString(annotationNames,"none") + ".");
	// Expected type for each child position: a fresh variable for origin and for redex, a list of
	// OriginNote for redexNotes, and Boolean for newlyConstructed.
	final TypeRep[] childTypeReps = {new VarTypeRep(), new VarTypeRep(), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:OriginNote")), new BaseTypeRep("Boolean")};
	final Object[] c = new Object[4];
	// A failure at position i is reported under childNames[i] with count 4; for example, index 2
	// is named redexNotes.
	for (int i = 0; i < 4; i++) {
	try {
	c[i] = Reflection.reify(rules, childTypeReps[i], childASTs[i]);
	} catch(SilverException e) {
	throw new ChildReifyTraceException("silver:core:originAndRedexOriginInfo", childNames[i], 4, i, e);
	}
	}
	Object a_silver_core_originNotes = null;
	Object a_silver_core_originType = null;
	// The name check above fixes the order, so annotationASTs[0] is always originNotes and
	// annotationASTs[1] is always originType.
	try {
	a_silver_core_originNotes = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:core:OriginNote")), annotationASTs[0]);
	} catch (SilverException e) {
	throw new AnnotationReifyTraceException("silver:core:originAndRedexOriginInfo", "silver:core:originNotes", e);
	}
	try {
	a_silver_core_originType = Reflection.reify(rules, new BaseTypeRep("silver:core:OriginInfoType"), annotationASTs[1]);
	} catch (SilverException e) {
	throw new AnnotationReifyTraceException("silver:core:originAndRedexOriginInfo", "silver:core:originType", e);
	}
	// Children go in positions 0 to 3, followed by the two annotations, matching the six-argument
	// constructor.
	return new PoriginAndRedexOriginInfo(c[0], c[1], c[2], c[3], a_silver_core_originNotes, a_silver_core_originType);
	}

	public final PoriginAndRedexOriginInfo constructDirect(Object[] children, Object[] annos) {
	// Needs at least four children and two annotations, in the same positional order as reify.
	return new PoriginAndRedexOriginInfo(children[0], children[1], children[2], children[3], annos[0], annos[1]);
	}
	public final String getName() {
	return "silver:core:originAndRedexOriginInfo";
	}
	public final RTTIManager.Nonterminalton<NOriginInfo> getNonterminalton() {
	return NOriginInfo.nonterminalton;
	}
	public final String getTypeUnparse() {
	// A readable signature listing the four positional children, then the named annotations after
	// the semicolon.
	return "(silver:core:OriginInfo ::= a b [silver:core:OriginNote] Boolean; originNotes::[silver:core:OriginNote] originType::silver:core:OriginInfoType)";
	}
	public final int getChildCount() { return 4; }
	public final int getAnnoCount() { return 2; }
	public final String[] getChildNames() { return childNames; }
	public final String[] getChildTypes() { return childTypes; }
	public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
public final RTTIManager.Prodleton<PoriginAndRedexOriginInfo> getProdleton() { return prodleton; }
public static final NodeFactory<NOriginInfo> factory = new Factory();
public static final class Factory extends NodeFactory<NOriginInfo> {
	public Factory() {}
	public final NOriginInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
	// The origin context is ignored, the uniqueness flag is false, and annotations[0] and [1]
	// become originNotes and originType.
	return new PoriginAndRedexOriginInfo(false, children[0], children[1], children[2], children[3], annotations[0], annotations[1]);
	}
	public final AppTypeRep getType() {
	// A function of four positional parameters plus the named annotations originNotes and
	// originType. It is applied in order to two independent fresh variables, the note list,
	// Boolean, then the two annotation types, and finally OriginInfo as the result.
	TypeRep result = new FunctionTypeRep(4,new String[]{"originNotes", "originType"});
	result = new AppTypeRep(result,new VarTypeRep());
	result = new AppTypeRep(result,new VarTypeRep());
	result = new AppTypeRep(result,new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:core:OriginNote")));
	result = new AppTypeRep(result,new BaseTypeRep("Boolean"));
	result = new AppTypeRep(result,new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:core:OriginNote")));
	result = new AppTypeRep(result,new BaseTypeRep("silver:core:OriginInfoType"));
	result = new AppTypeRep(result,new BaseTypeRep("silver:core:OriginInfo"));
	return (AppTypeRep) result;
	}
	public final String toString() { return "silver:core:originAndRedexOriginInfo"; }
	}
}
