/*
 * Defines an AST node holding one Boolean value, as a production of the AST nonterminal with a
 * single child and no annotations. The child is stored as a possibly lazy object and forced on
 * first use by getChild_b. The nested Prodleton rebuilds such a node from generic child ASTs
 * during reification, after checking the target type, the child count and the annotation names.
 * Factory builds one from an argument array with a fresh construction origin. duplicate and
 * updateOriginInfo return copies that share the same child object but carry new origin
 * information.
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
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

public final class PbooleanAST extends silver.core.NAST {
/**
 * Index of the only child; reify uses it to select the matching entry of childAST.
 */
public static final int i_b = 0;

	/**
	 * Child names and types are indexed in the same order as the child positions used by getChild
	 * and getNameOfChild.
	 */
	public static final String childNames[] = {"b"};
	public static final String[] childTypes = {null};
	
	/**
	 * The per-local tables below are all sized from this count. They are only allocated here, and
	 * nothing in this class stores into them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_booleanAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by NAST's synthesized-attribute count so that getSynthesized can be indexed with
	 * NAST's attribute indices.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NAST.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_b;
	public PbooleanAST(final NOriginInfo oi, final boolean isUnique, final Object c_b) {
		super(oi, isUnique);
		this.child_b = c_b;
	}

	public PbooleanAST(final NOriginInfo oi, final Object c_b) {
		this(oi, false, c_b);
	}

	public PbooleanAST(final boolean isUnique, final Object c_b) {
		this(null, isUnique, c_b);
	}

	public PbooleanAST(final Object c_b) {
		this(null, c_b);
	}

	/**
	 * Util.demand forces the stored value, which may be a thunk. The Boolean result is written
	 * back into child_b so later calls skip evaluation. A demanded value that is not a Boolean
	 * fails the cast.
	 */
	public final Boolean getChild_b() {
		Boolean tmp = (Boolean) Util.demand(child_b);
		child_b = tmp;
		return tmp;
	}

	/**
	 * A null input means the annotations are unchanged and returns this node. Because the
	 * production has no annotations, any other input must be empty. The copy keeps the current
	 * origin and the still-unforced child, and it is always non-unique.
	 */
	public final PbooleanAST updateAnnos(final Object[] anno_vals_in) {
		assert (!isUnique);
		
		if (anno_vals_in == null) return this;
		
		assert (anno_vals_in.length == 0);
		
		return new PbooleanAST(this.origin, child_b);
	}
	
	public String getNameOfChild(int i) {
		switch(i) {
		case 0: return "b";
		default: return null;
		}
	}
	
	/**
	 * Both branches return false because the Boolean child is a plain value and is never
	 * decorated.
	 */
	public boolean isChildDecorable(int i) {
		switch(i) {
		case 0: return false;
		default: return false;
		}
	}
	
	public Object getChild(int i) {
		switch(i) {
		case 0: return getChild_b();
		default: return null;
		}
	}
	/**
	 * Returns the stored object without forcing it. This may still be a thunk if getChild_b has
	 * not yet run.
	 */
	public Object getChildLazy(int i) {
		switch(i) {
		case 0: return child_b;
		default: return null;
		}
	}
	/**
	 * No child has a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(int i) {
		switch(i) {
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public Lazy getSynthesized(int i) { return synthesizedAttributes[i]; }
	public Lazy[] getLocalInheritedAttributes(int key) {
	return localInheritedAttributes[key];
}
	public Lazy[] getChildInheritedAttributes(int key) {
	return childInheritedAttributes[key];
}
	/**
	 * Undecorating returns the node itself, since none of its children are decorated.
	 */
	public Node evalUndecorate(DecoratedNode context)  {
	
			return this;
	}
	public boolean hasForward() {return false;}
	/**
	 * Only reached if a caller ignores hasForward, which returns false.
	 */
	public Node evalForward(DecoratedNode context) { 
			throw new SilverInternalError("Production silver:core:booleanAST erroneously claimed to forward");
	}
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes; }
	public boolean getLocalIsForward(int i) { return localIsForward[i]; }
	public boolean isLocalDecorable(int i) { return localDecorable[i]; }
	public Lazy getLocal(int i) {
		return localAttributes[i];
	}
	public Lazy getLocalDecSite(int i) {
		return localDecSites[i];
	}
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
	public String getName() { return "silver:core:booleanAST"; }
	/**
	 * When forward$top is non-null, the origin records both this node and the forwarding node.
	 * Otherwise it records only this node. Both branches use SET_AT_NEW_OIT, and the copy keeps
	 * isUnique and the unforced child.
	 */
	public silver.core.NAST duplicate(Node forward$top, ConsCell forwardProds$top) {
		NOriginInfo oi;
		if(forward$top != null) {
			oi = (new PoriginAndRedexOriginInfo(this, forward$top, forwardProds$top, Boolean.valueOf(true), forwardProds$top, OriginsUtil.SET_AT_NEW_OIT));
		} else {
			oi = (new PoriginOriginInfo(this, Boolean.valueOf(true), forwardProds$top, OriginsUtil.SET_AT_NEW_OIT));
		}
		return new PbooleanAST(oi, isUnique, child_b);
	}
	public silver.core.NAST updateOriginInfo(NOriginInfo origin) {
		return new PbooleanAST(origin, isUnique, child_b);
	}
	public final TypeRep getType()  { return new BaseTypeRep("silver:core:AST"); }
	static void initProductionAttributeDefinitions() { }
public static final class Prodleton extends RTTIManager.Prodleton<PbooleanAST> {
	/**
	 * The checks run in order (type, child count, annotation names) before any child is reified. A
	 * mismatch throws SilverError without doing any reification work.
	 */
	public PbooleanAST reify(final NAST forward$top$origAST,final ConsCell forward$top$prodGraph,final TypeRep translateTo,final NAST[] childAST,final String[] namedAnnoNames$child,final NAST[] namedAnnoNodes$child) {
		assert (namedAnnoNames$child.length == namedAnnoNodes$child.length);
		
		/* Type checking */
		
		TypeRep expectedType = new BaseTypeRep("silver:core:AST");
		// For example, asking reify to build a String fails to unify with AST, so the error names
		// both types.
		if (!TypeRep.unify(translateTo, expectedType)) {
			throw new SilverError("reify is constructing " + translateTo.toString()
					+ ", but found " + expectedType.toString() + " production silver:core:booleanAST AST.");
		}
		if (childAST.length != 1) {
			throw new SilverError("Production silver:core:booleanAST expected 1 child(ren), but got " + childAST.length + ".");
		}
		String[] expectedAnnotationNames = new String[] {};
		// Only an empty names array passes, because expectedAnnotationNames is empty.
		if(!Arrays.equals(namedAnnoNames$child,expectedAnnotationNames)){
			throw new SilverError("Production silver:core:booleanAST expected " + Util.namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + Util.namesToString(namedAnnoNames$child,"none") + ".");
		}
		
		Object c_b = null;
		
		/* Reification */
		
		try { /* Reify children */
			// The child AST is reified as a Boolean through the same production graph. A
			// SilverException is rewrapped with the production and child name so the trace shows
			// which child failed.
			c_b = Reflection.reify(forward$top$prodGraph, new BaseTypeRep("Boolean"), childAST[i_b]);
		} catch (SilverException reifyException) {
			throw new ChildReifyTraceException("silver:core:booleanAST", "b",1,0,reifyException);
		}
		
		
		// The origin points back to the original AST and is tagged SET_FROM_REIFICATION_OIT. The
		// node is created non-unique.
		return new PbooleanAST(
				new PoriginOriginInfo(forward$top$origAST, Boolean.valueOf(true), forward$top$prodGraph, OriginsUtil.SET_FROM_REIFICATION_OIT),
				c_b
			);
	}

	/**
	 * Reads childO[0] positionally and ignores annoO. The result has a null origin and is
	 * non-unique.
	 */
	public PbooleanAST constructDirect(final Object[] childO, final Object[] annoO) {
		int i = 0;
		final Object c_b = childO[i++];
		i = 0;
		return new PbooleanAST(c_b);
	}

	@Override
	public String getName() { return "silver:core:booleanAST"; }

	@Override
	public RTTIManager.Nonterminalton<NAST> getNonterminalton() {
		return NAST.nonterminalton;
	}

	@Override
	public String getTypeUnparse() { return "(silver:core:AST ::= Boolean)"; }

	@Override
	public int getChildCount() { return 1; }

	@Override
	public int getAnnoCount() { return 0; }

	/**
	 * occurs_inh comes from NAST, so this production reports the inherited attributes of the
	 * nonterminal.
	 */
	public String[] getOccursInh() { return PbooleanAST.occurs_inh; }

	@Override
	public String[] getChildNames() { return PbooleanAST.childNames; }

	@Override
	public String[] getChildTypes() { return PbooleanAST.childTypes; }

	@Override
	public Lazy[][] getChildInheritedAttributes() { return PbooleanAST.childInheritedAttributes; }
}
public RTTIManager.Prodleton<PbooleanAST> getProdleton() { return prodleton; }
public static final RTTIManager.Prodleton<PbooleanAST> prodleton = new Prodleton();
public static final NodeFactory<NAST> factory = new Factory();

public static final class Factory extends NodeFactory<NAST> {
	public final NAST invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Always builds a non-unique node with an origin from makeNewConstructionOrigin(true).
		// Only children[0] is read, and annotations are ignored.
		return new PbooleanAST(originCtx.makeNewConstructionOrigin(true), false, children[0]);
	}

	public final AppTypeRep getType() {
		// Encodes a one-argument function type from Boolean to AST.
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:core:AST"));
	}

	public final String toString() { return "silver:core:booleanAST"; }
}}
