/*
 * Represents the childless ambientOrigin production of AmbientOriginNT, whose instances carry only
 * origin information. The class declares no instance fields and takes no children or annotations.
 * Child accessors therefore fall through to defaults, and attribute lookups read shared static
 * tables by index. Nodes come from the Factory, which takes an origin from the calling
 * OriginContext, or from the Prodleton's reify, which checks an AST first and then records a
 * reification origin. Existing nodes are copied with new origin information by duplicate and
 * updateOriginInfo, and both copies keep the uniqueness flag.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;

import java.util.Arrays;

/**
 * Type: <b>AmbientOriginNT</b>
 */
public  final class PambientOrigin extends NAmbientOriginNT   {



public PambientOrigin(final NOriginInfo origin,final boolean isUniqueInvocation) {
	super(origin);
}

public PambientOrigin(final NOriginInfo origin) {
	this(origin, false);
}

public PambientOrigin(final boolean isUniqueInvocation) {
	this(null, isUniqueInvocation);
}

/**
 * Chains through this(null) and this(null, false), so the node starts with no origin information.
 */
public PambientOrigin() { this(null); }

public final PambientOrigin updateAnnos(final Object[] annos) {
	// Only a non-unique node may be rebuilt this way.
	assert !isUnique;
	if (annos == null) return this; // null means don't change them!
	// The production declares no annotations, so any non-null array must be empty; the result is a
	// fresh node sharing the same origin.
	assert annos.length == 0;
	return new PambientOrigin(origin);
}



public static final String[] childNames = new String[] {};
public static final String[] childTypes = new String[] {};
/**
 * Every local-attribute table below is sized by this count from Init, so keys passed to getLocal
 * and the related accessors must stay below it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_ambientOrigin;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * Empty because there are no children, so getChildInheritedAttributes with any key throws
 * ArrayIndexOutOfBoundsException.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[][]{};
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] {};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

public @Override String getNameOfChild(final int index) {
	// With no children, every index reaches the default branch, so this returns null.
	switch (index) {
		default:
			// Never should get here
			return null;
	}
}

public @Override boolean isChildDecorable(final int index) {
	switch (index) {
		default:
			// Never should get here
			return false;
	}
}

public @Override Object getChild(final int index) {
	switch (index) {
		default:
			// Never should get here
			return null;
	}
}

public @Override Object getChildLazy(final int index){
	switch (index) {
		default:
			// Never should get here
			return null;
	}
}

public @Override Lazy getChildDecSite(final int index){
	switch (index) {
		default:
			// Never should get here
			return null;
	}
}

public final @Override int getNumberOfChildren() {
	// childNames is empty, so this returns 0.
	return childNames.length;
}

public @Override Lazy getSynthesized(final int i) {
 	return synthesizedAttributes[i];
}
public @Override Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}
public @Override Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}
public @Override boolean isLocalDecorable(final int key) {
	return localDecorable[key];
}
public @Override Lazy getLocal(final int key) {
	return localAttributes[key];
}
public @Override Lazy getLocalDecSite(final int key) {
	return localDecSites[key];
}

public final @Override int getNumberOfLocalAttrs() { return num_local_attrs; }
public final @Override String getNameOfLocalAttr(final int index) { return occurs_local[index];}

public @Override String getName() {return "silver:core:ambientOrigin";}
/**
 * When a redex is given, the new origin records this node, the redex and the notes; otherwise it
 * records only this node and the notes.
 */
public @Override NAmbientOriginNT duplicate(final Node redex, final ConsCell notes) {
	final NOriginInfo oi;
	if(redex != null) {
		oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
	} else {
		oi = new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
	}
	return new PambientOrigin(oi,isUnique);
}

@Override
public NAmbientOriginNT updateOriginInfo(final NOriginInfo oi) {
	// Passing isUnique on means that replacing the origin info leaves uniqueness unchanged.
	return new PambientOrigin(oi,isUnique);
}

public final @Override TypeRep getType() { 	return new BaseTypeRep("silver:core:AmbientOriginNT"); }
static void initProductionAttributeDefinitions() {}

public static final RTTIManager.Prodleton<PambientOrigin> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PambientOrigin> {

	public @Override PambientOrigin reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
			
		final TypeRep givenType = new BaseTypeRep("silver:core:AmbientOriginNT");
		// If a caller asks to reify some other nonterminal type, the call fails here, before the
		// children are examined.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:ambientOrigin AST.");
		}
			
		// The production takes no children, so even one child AST raises an error.
		if (!(childASTs.length == 0)) {
			throw new SilverError("Production silver:core:ambientOrigin expected " + 0 + " child(ren), but got " + childASTs.length + ".");
		}

		final String[] expectedAnnotationNames = new String[] { };
		// With an empty expected array, Arrays.equals passes only for an empty, non-null names
		// array; a single name, for example, raises the error.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:core:ambientOrigin expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		
			// The origin records the source AST and the rules and is tagged as set by reification.
			return (PambientOrigin)new PambientOrigin(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT));
		
	} 

	public @Override PambientOrigin constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		counter=0;
			// Children and annotations are ignored, and the node is built without origin
			// information.
			return (PambientOrigin)new PambientOrigin();
	}
	public @Override String getName() { return "silver:core:ambientOrigin";}
	public @Override RTTIManager.Nonterminalton<NAmbientOriginNT> getNonterminalton() {return (RTTIManager.Nonterminalton<NAmbientOriginNT>)NAmbientOriginNT.nonterminalton;}
	public @Override String getTypeUnparse() {	return "(silver:core:AmbientOriginNT ::= )";}
	public @Override int getChildCount() { return 0; }
	public @Override int getAnnoCount() { return 0; }

	public String[] getOccursInh() { return occurs_inh; }
	public @Override String[] getChildNames() { return childNames; }
	public @Override String[] getChildTypes() { return childTypes; }
	public @Override Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
public @Override RTTIManager.Prodleton<PambientOrigin> getProdleton() { return prodleton; }

public static final NodeFactory<NAmbientOriginNT> factory = new Factory();

public static final class Factory extends NodeFactory<NAmbientOriginNT> {
	@Override
	public final NAmbientOriginNT invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// The origin is taken from the caller's context, and nodes built by this factory are
		// always non-unique.
		return (NAmbientOriginNT)new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false);
	}

	public final AppTypeRep getType() {
		// No argument types are applied to the function type before the result type, matching a
		// production without children.
		return new AppTypeRep(new FunctionTypeRep(0 , new String[] {}), new BaseTypeRep("silver:core:AmbientOriginNT"));
	}
	public final String toString() {return "silver:core:ambientOrigin";}
}

}
