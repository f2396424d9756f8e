/*
 * Represents the listAST production: a node of type AST with one child of type ASTs. It supplies
 * the runtime tables, child accessors and reflection hooks that the generic tree machinery reads
 * through the overridden methods. The child starts as whatever object the caller passes, possibly
 * an unevaluated thunk, and is forced and cached on first demand. Nodes are built through chained
 * constructors, through the Factory for ordinary calls, and through the Prodleton for reification
 * or direct construction. The production does not forward, and initProductionAttributeDefinitions
 * is empty, so this class writes no attribute definitions into its tables.
 */
package silver.core;

import java.util.Arrays;

public final class PlistAST extends NAST {
	public static final int i_vals = 0;
	public static final String[] childNames = { "vals" };
	public static final String[] childTypes = { "silver:core:ASTs" };
	/**
	 * Every per-local table below is sized by this count, so keys passed to getLocal and the
	 * similar accessors must stay below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_listAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	// Value is the index into the context vector indicating which variable holds the type variable
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	// Same as above, but for locals
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
	// Only child 0 exists, and its type ASTs sets the size of this slot, so 0 is the only valid
	// key for getChildInheritedAttributes.
	childInheritedAttributes[0] = new common.Lazy[NASTs.num_inh_attrs];
}

	/**
	 * Holds either the unforced child or, once getChild_vals has run, the NASTs value itself.
	 */
	private Object vals;

	public PlistAST(final NOriginInfo origin, final boolean isUniqueInvocation, final Object vals) {
		super(origin, isUniqueInvocation);
		this.vals = vals;
	}
	public PlistAST(final NOriginInfo origin, final Object vals) {
		this(origin, false, vals);
	}
	public PlistAST(final boolean isUniqueInvocation, final Object vals) {
		this(null, isUniqueInvocation, vals);
	}
	public PlistAST(final Object vals) {
		this(null, vals);
	}
	public final NASTs getChild_vals() {
		// Forcing and then writing back means later calls, and getChildLazy, see the evaluated
		// value instead of demanding the thunk again.
		final NASTs result = (NASTs) common.Util.demand(vals);
		vals = result;
		return result;
	}
	@Override
	public final PlistAST updateAnnos(final Object[] annos) {
		assert(!isUnique);
		// Only non-unique nodes may be rebuilt: a null array keeps this node, and an empty one
		// yields a copy with the same origin and child, because the production has no annotations.
		if (annos == null) { return this; }
		assert(annos.length == 0);
		return new PlistAST(origin, vals);
	}
	@Override
	public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "vals";
			default: return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return true;
			default: return false;
		}
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_vals();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			// Unlike getChild, this returns the stored object unforced, so a thunk stays a thunk
			// unless getChild_vals has already run.
			case 0: return vals;
			default: return null;
		}
	}
	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		// Keeps this node's origin and takes the child lazily from the decorated context, so the
		// rebuilt node holds the undecorated child.
		return new PlistAST(origin, context.childUndecoratedLazy(0));
	}
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Production silver:core:listAST erroneously claimed to forward"); }
	@Override
	public common.Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	@Override
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
	@Override
	public boolean isLocalDecorable(final int key) { return localDecorable[key]; }
	@Override
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "silver:core:listAST"; }
	@Override
	public NAST duplicate(final common.Node redex, final common.ConsCell notes) {
		final NOriginInfo oi;
		// With a redex, the new origin records both this node and the redex; either way the notes
		// are attached and the SET_AT_NEW_OIT kind is used.
		if (redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, common.OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, true, notes, common.OriginsUtil.SET_AT_NEW_OIT);
		}
		// Forces the child and duplicates it with no redex, passing the same notes down, so only
		// this top node records the redex.
		return new PlistAST(oi, isUnique, getChild_vals().duplicate(null, notes));
	}
	@Override
	public NAST updateOriginInfo(final NOriginInfo oi) {
		// Replaces only the origin; uniqueness and the child, forced or not, carry over unchanged.
		return new PlistAST(oi, isUnique, vals);
	}
	@Override
	public final common.TypeRep getType() {
		return new common.BaseTypeRep("silver:core:AST");
	}
	static void initProductionAttributeDefinitions() { }
	public static final common.RTTIManager.Prodleton<PlistAST> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PlistAST> {
		@Override
		public PlistAST reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);

			final common.TypeRep givenType = new common.BaseTypeRep("silver:core:AST");

			// Fails when the requested result type cannot unify with AST, for example when a
			// String is asked for from a listAST value.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:listAST AST.");
			}

			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:core:listAST expected 1 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = new String[]{ };
			// Any annotation name at all fails this check, because the expected list is empty.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:listAST expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object vals = null;
			try {
				// The child is reified as ASTs under the same rules, and errors are rewrapped with
				// the child name vals, one child in total and index 0, so the trace shows where
				// reification failed.
				vals = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:ASTs"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:listAST", "vals", 1, 0, e);
			}
			// The origin points at the source AST and is marked as set from reification.
			return new PlistAST(new PoriginOriginInfo(origAST, true, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), vals);
		}

		@Override
		public PlistAST constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Takes the single child as given and reads no annotations; the new node has no origin
			// and is not unique.
			final Object vals = children[counter];
			++counter;
			counter = 0;
			return new PlistAST(vals);
		}

		@Override
		public String getName() { return "silver:core:listAST"; }
		@Override
		public common.RTTIManager.Nonterminalton<NAST> getNonterminalton() { return NAST.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "(silver:core:AST ::= silver:core:ASTs)"; }
		@Override
		public int getChildCount() { return 1; }
		@Override
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return PlistAST.occurs_inh; }
		@Override
		public String[] getChildNames() { return PlistAST.childNames; }
		@Override
		public String[] getChildTypes() { return PlistAST.childTypes; }
		@Override
		public common.Lazy[][] getChildInheritedAttributes() { return PlistAST.childInheritedAttributes; }
	}
	@Override
	public common.RTTIManager.Prodleton<PlistAST> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<NAST> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NAST> {
		@Override
		public final NAST invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Each call yields a non-unique node whose origin comes from the caller's origin
			// context; annotations are not read.
			return new PlistAST(originCtx.makeNewConstructionOrigin(true), false, children[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Encodes the function type ASTs to AST as a one-parameter function type applied first
			// to its argument type and then to its result type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:ASTs")), new common.BaseTypeRep("silver:core:AST"));
		}
		@Override
		public final String toString() { return "silver:core:listAST"; }
	}

}
