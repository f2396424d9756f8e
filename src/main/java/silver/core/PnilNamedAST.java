/*
 * Defines the nilNamedAST production of the NamedASTs nonterminal: a node with no children or
 * annotations that stands for an empty list of named ASTs. New nodes come from the Factory, with
 * an origin from the caller's OriginContext. They also come from Prodleton.reify, which checks the
 * requested type, the child count and the annotation names before building. A third route is
 * Prodleton.constructDirect, which attaches no origin. Since the production has no children and
 * never forwards, attribute evaluation draws only on static tables shared by every instance.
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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

public final class PnilNamedAST extends NNamedASTs {


	/**
	 * Empty because the production has no children. The Prodleton returns them as its child
	 * metadata.
	 */
	public static final String[] childNames = new String[0];
	public static final String[] childTypes = new String[0];

	public static final int num_local_attrs = Init.count_local__ON__silver_core_nilNamedAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the synthesized-attribute count inherited from NNamedASTs. getSynthesized returns
	 * entries directly by index.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Handed out by getForwardInheritedAttributes even though hasForward is false.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[0];
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];


	/**
	 * All other constructors delegate here. Missing arguments become a null origin and a
	 * non-unique node.
	 */
	public PnilNamedAST(final NOriginInfo origin_, final boolean isUnique_) {
		super(origin_, isUnique_);
	}


	public PnilNamedAST(final NOriginInfo origin_) {
		this(origin_, false);
	}


	public PnilNamedAST(final boolean isUnique_) {
		this(null, isUnique_);
	}


	public PnilNamedAST() {
		this(null);
	}


	@Override
	public final PnilNamedAST updateAnnos(final Object[] newAnnos$$) {
		// Only non-unique nodes may be re-annotated, because the result may be a separate copy.
		assert !this.isUnique;
		// A null array means the annotations are unchanged, so the same node returns. Any other
		// array must be empty since no annotations exist, and a new non-unique node with the same
		// origin is built.
		if (newAnnos$$ == null) {
			return this;
		}
		assert newAnnos$$.length == 0;
		return new PnilNamedAST(this.origin);
	}


	@Override
	public final String getNameOfChild(final int index) {
		// Only a default case exists, so every index gets null, the same as the other child
		// accessors with their defaults.
		switch (index) {
		default: return null;
		}
	}


	@Override
	public final boolean isChildDecorable(final int index) {
		switch (index) {
		default: return false;
		}
	}


	@Override
	public final Object getChild(final int index) {
		switch (index) {
		default: return null;
		}
	}


	@Override
	public final Object getChildLazy(final int index) {
		switch (index) {
		default: return null;
		}
	}


	@Override
	public final Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}


	@Override
	public final int getNumberOfChildren() {
		return 0;
	}


	@Override
	public final Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}


	@Override
	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}


	@Override
	public final Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}


	@Override
	public final Node evalUndecorate(final DecoratedNode ctrl$$) {
		// No children means no undecoration work, so the node is returned as is.
		return this;
	}


	@Override
	public final boolean hasForward() {
		return false;
	}


	@Override
	public final Node evalForward(final DecoratedNode ctrl$$) {
		// Only a caller that ignores hasForward can get here.
		throw new SilverInternalError("Production silver:core:nilNamedAST erroneously claimed to forward");
	}


	@Override
	public final Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}


	@Override
	public final boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}


	@Override
	public final boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}


	@Override
	public final Lazy getLocal(final int key) {
		return localAttributes[key];
	}


	@Override
	public final Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}


	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}


	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}


	@Override
	public final String getName() {
		return "silver:core:nilNamedAST";
	}


	@Override
	public final NNamedASTs duplicate(final Node duplicatingSelf$$, final ConsCell currentCommitStack$$) {
		final NOriginInfo oi;
		// With a duplicating node, the origin records this node plus that redex; with null it
		// records only this node. The commit stack goes into either variant, and the copy stays as
		// unique as the original.
		if (duplicatingSelf$$ != null) {
			oi = new PoriginAndRedexOriginInfo(this, duplicatingSelf$$, currentCommitStack$$, Boolean.valueOf(true), currentCommitStack$$, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, Boolean.valueOf(true), currentCommitStack$$, OriginsUtil.SET_AT_NEW_OIT);
		}
		return new PnilNamedAST(oi, this.isUnique);
	}


	@Override
	public final NNamedASTs updateOriginInfo(final NOriginInfo oi) {
		// Replaces only the origin and keeps the uniqueness flag.
		return new PnilNamedAST(oi, this.isUnique);
	}


	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:core:NamedASTs");
	}


	static final void initProductionAttributeDefinitions() {
	}


	public static final RTTIManager.Prodleton<PnilNamedAST> prodleton = new Prodleton();


	public static final class Prodleton extends RTTIManager.Prodleton<PnilNamedAST> {


		@Override
		public final PnilNamedAST reify(final NAST origAST_, final ConsCell rules_, final TypeRep resultType_, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Names and annotation ASTs must pair up one to one. After this, the type, children
			// and annotations are checked in turn, and the first failure throws.
			assert annotationNames.length == annotationASTs.length;

			final TypeRep givenType = new BaseTypeRep("silver:core:NamedASTs");
			// The requested result type must unify with NamedASTs. For example, asking for ASTs
			// throws here.
			if (!TypeRep.unify(resultType_, givenType)) {
				throw new SilverError("reify is constructing " + resultType_.toString() + ", but found " + givenType.toString() + " production silver:core:nilNamedAST AST.");
			}

			// Any child is an error. Passing three gives expected 0 child(ren), but got 3.
			if (childASTs.length != 0) {
				throw new SilverError("Production silver:core:nilNamedAST expected 0 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[0];
			// Equal only when no names were passed. For example, ["a", "b"] fails, and the message
			// shows that no annotations were expected and that a and b were given.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:nilNamedAST expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// The new node's origin records the reflected AST and the rules, marked as coming from
			// reification.
			return new PnilNamedAST(new PoriginOriginInfo(origAST_, Boolean.valueOf(true), rules_, OriginsUtil.SET_FROM_REIFICATION_OIT));
		}


		@Override
		public final PnilNamedAST constructDirect(final Object[] childValues, final Object[] annotationValues) {
			@SuppressWarnings("unused")
			int counter = 0;
			// Both input arrays go unread, and the node carries no origin.
			final PnilNamedAST result = new PnilNamedAST();
			return result;
		}


		@Override
		public final String getName() {
			return "silver:core:nilNamedAST";
		}


		@Override
		public final RTTIManager.Nonterminalton<NNamedASTs> getNonterminalton() {
			return NNamedASTs.nonterminalton;
		}


		@Override
		public final String getTypeUnparse() {
			return "(silver:core:NamedASTs ::= )";
		}


		@Override
		public final int getChildCount() {
			return 0;
		}


		@Override
		public final int getAnnoCount() {
			return 0;
		}


		/**
		 * Returns the inherited-attribute name table inherited from NNamedASTs.
		 */
		public final String[] getOccursInh() {
			return PnilNamedAST.occurs_inh;
		}


		@Override
		public final String[] getChildNames() {
			return PnilNamedAST.childNames;
		}


		@Override
		public final String[] getChildTypes() {
			return PnilNamedAST.childTypes;
		}


		@Override
		public final Lazy[][] getChildInheritedAttributes() {
			return PnilNamedAST.childInheritedAttributes;
		}
	}


	@Override
	public final RTTIManager.Prodleton<PnilNamedAST> getProdleton() {
		return prodleton;
	}


	public static final NodeFactory<silver.core.NNamedASTs> factory = new Factory();


	public static final class Factory extends NodeFactory<silver.core.NNamedASTs> {


		@Override
		public final silver.core.NNamedASTs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Origin is created from the caller's context, and the node is built as non-unique.
			return new PnilNamedAST(originCtx.makeNewConstructionOrigin(true), false);
		}


		@Override
		public final AppTypeRep getType() {
			// A function type with no positional or named parameters and NamedASTs as the result,
			// freshly built per call.
			return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:core:NamedASTs"));
		}


		@Override
		public final String toString() {
			return "silver:core:nilNamedAST";
		}


	}
}
