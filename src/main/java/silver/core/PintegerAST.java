/*
 * Builds the AST value that stands for an Integer, holding one child that may still be
 * unevaluated. The child is stored as given and turned into an Integer only on first use, which
 * then replaces the stored value. The node has no forward and no annotations, and every child
 * query covers only index 0. Nodes are created by the constructors, by Factory with a construction
 * origin, and by Prodleton.reify from a reflected AST. Prodleton.reify first checks that the type
 * unifies, that there is one child and that there are no annotations, then reifies the child as an
 * Integer. duplicate and updateOriginInfo each build a new node that carries the same child with
 * different origin info.
 */
package silver.core;

import common.Lazy;
import common.Util;

import java.util.Arrays;

/**
* An AST built from an Integer
*/
@SuppressWarnings({"unused", "unchecked"})
public final class PintegerAST extends NAST {

	// Index of the only child, i, matching case 0 in the switch methods below.
	public static final int i_i = 0;

	public static final String[] childNames = new String[] {
		"i", // i (index 0)
	};
	public static final String[] childTypes = new String[] {
		null, // i (index 0)
	};

	// Every per-local array below is sized by this count from Init.
	public static final int num_local_attrs = Init.count_local__ON__silver_core_integerAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAST.num_syn_attrs];
	// One slot for the single child; the inner array is not allocated here.
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAST.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Common constructor used by both the normal and reflective ways
	public PintegerAST(final NOriginInfo origin, final boolean isUniqueInvocation, final Object i) {
		// origin may be null, because the convenience constructors pass null.
		super(origin, isUniqueInvocation);
		// Stored as given, possibly a thunk, and resolved only when getChild_i demands it.
		child_i = i;
	}

	// Normal constructor
	public PintegerAST(final NOriginInfo origin, final Object i) { this(origin, false, i); }

	public PintegerAST(final boolean isUniqueInvocation, final Object i) { this(null, isUniqueInvocation, i); }

	// Convenience constructor without origin information
	public PintegerAST(final Object i) {
		this(null, i);
	}

	// Children:

	private Object child_i;
	// Demands the child and writes the result back into the field, so later calls return it
	// without evaluating again. The cast throws ClassCastException if the demanded value is not an
	// Integer.
	public final Integer getChild_i() {
		final Integer undecChild = (Integer) common.Util.demand(child_i);
		child_i = undecChild; // cache the demanded value
		return undecChild;
	}

	// Only null or an empty array is accepted, since the production declares no annotations. Null
	// returns this same node; an empty array returns a new node with the same origin and the child
	// still undemanded. The assertion rejects unique nodes.
	public final PintegerAST updateAnnos(final Object[] annos) {
		assert(!isUnique);
		if (annos == null) { return this; }
		assert(annos.length == 0);
		return new PintegerAST(origin, child_i);
	}

	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
			case 0: return "i";
			default: return null;
		}
	}

	@Override
	public boolean isChildDecorable(final int index) {
		switch(index) {
			case 0: return false;
			// The child is a plain Integer and never a decorable node, so every index reports
			// false.
			default: return false;
		}
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_i();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			// Returns the raw field without demanding it, unlike getChild, which forces and caches
			// the value.
			case 0: return child_i;
			default: return null;
		}

	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			// No child has a decoration site, so every index yields null.
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	// Because the node does not forward, undecorating returns the node itself and hasForward
	// reports false.
	public common.Node evalUndecorate(final common.DecoratedNode context) { return this; }
	public boolean hasForward() { return false; }
	public common.Node evalForward(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Production silver:core:integerAST erroneously claimed to forward"); }
	public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }

	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }

	public boolean isLocalDecorable(final int key) { return localDecorable[key]; }
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	public String getName() {
		return "silver:core:integerAST";
	}

	// When a redex is given, the new origin records both this node and the redex, with notes in
	// both note slots; otherwise it records only this node. isUnique and the child, still
	// undemanded, are copied into the new node.
	public NAST duplicate(final common.Node redex, final common.ConsCell notes) {
		final NOriginInfo oi;
		if (redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, common.OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, common.OriginsUtil.SET_AT_NEW_OIT);
		}
		return new PintegerAST(oi, isUnique, child_i);
	}

	public NAST updateOriginInfo(final NOriginInfo oi) {
		return new PintegerAST(oi, isUnique, child_i);
	}

	@Override
	public final common.TypeRep getType() {
		return new common.BaseTypeRep("silver:core:AST");
	}

	static void initProductionAttributeDefinitions() { }

	public static final common.RTTIManager.Prodleton<PintegerAST> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PintegerAST> {
		public PintegerAST reify(final NAST origAST, final common.ConsCell rules,
				final common.TypeRep resultType,
				final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The annotation names and annotation ASTs are parallel arrays.
			assert(annotationNames.length == annotationASTs.length);

			common.TypeRep givenType = new common.BaseTypeRep("silver:core:AST");

			// A resultType that cannot unify with silver:core:AST, for example String, raises a
			// SilverError before any child is examined.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:integerAST AST.");
			}
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:core:integerAST expected 1 child(ren), but got " + childASTs.length + ".");
			}

			// The expected list is empty, so any annotation name at all makes Arrays.equals false
			// and raises the error.
			final String[] expectedAnnotationNames = new String[] {  };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:integerAST expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object i = null;
			try {
				// The child AST is reified against the Integer type using the same rules. A
				// failure is rethrown as ChildReifyTraceException naming this production and child
				// i.
				i = common.Reflection.reify(rules, new common.BaseTypeRep("Integer"), childASTs[0]);
			} catch (common.exceptions.SilverException e)  {
				throw new common.exceptions.ChildReifyTraceException("silver:core:integerAST", "i", 1, 0, e);
			}

			// The origin points at the reflected AST it came from and is marked as set by
			// reification.
			return new PintegerAST(new PoriginOriginInfo(origAST,
				Boolean.valueOf(true), rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), i);
		}

		/**
		 * Reads children[0] as the child and ignores annos. The result is built with no origin.
		 */
		public PintegerAST constructDirect(Object[] children, Object[] annos) {
			int counter = 0;
			final Object i = children[counter++];
			counter = 0;
			return new PintegerAST(i);
		}

		public String getName() {
			return "silver:core:integerAST";
		}
		public common.RTTIManager.Nonterminalton<NAST> getNonterminalton() {
			return NAST.nonterminalton;
		}
		public String getTypeUnparse() { return "(silver:core:AST ::= Integer)"; }
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return PintegerAST.occurs_inh; }
		public String[] getChildNames() { return PintegerAST.childNames; }
		public String[] getChildTypes() { return PintegerAST.childTypes; }
		public common.Lazy[][] getChildInheritedAttributes() { return PintegerAST.childInheritedAttributes; }
	}

	public common.RTTIManager.Prodleton<PintegerAST> getProdleton() { return prodleton; }

	public static final common.NodeFactory<NAST> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NAST> {
		public final NAST invoke(final common.OriginContext originCtx,
				final Object[] children, final Object[] annotations) {
			// Uses a fresh construction origin from originCtx and always builds a non-unique node.
			return new PintegerAST(originCtx.makeNewConstructionOrigin(true), false, children[0]);
		}
		public final common.AppTypeRep getType() {
			// Describes a one-argument function from Integer to silver:core:AST, the same shape as
			// the text (silver:core:AST ::= Integer).
			return new common.AppTypeRep(
				new common.AppTypeRep(
					new common.FunctionTypeRep(1, new String[] { }),
					new common.BaseTypeRep("Integer")
				),
				new common.BaseTypeRep("silver:core:AST")
			);
		}
		public final String toString() { return "silver:core:integerAST"; }
	}
}
