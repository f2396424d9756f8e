/*
 * Represents the cons case of a NamedASTs list: a node with a head NamedAST child h and a tail
 * NamedASTs child t, stored as whatever objects the caller passes in. The static tables below are
 * shared by every instance and answer the per-index lookups for synthesized, inherited and local
 * attributes. Nodes come from the constructors, from Factory when the production is applied as a
 * function value, or from Prodleton when rebuilding from an AST. duplicate, updateOriginInfo and
 * evalUndecorate build a fresh node rather than changing this one.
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

public final class PconsNamedAST extends NNamedASTs {

	/**
	 * Child indexes used to look up the per-child tables; childNames and childTypes list the
	 * children in the same order.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	public static final String[] childNames = { "h", "t" };
	public static final String[] childTypes = { "silver:core:NamedAST", "silver:core:NamedASTs", };
	/**
	 * The local attribute count comes from Init, and every local-attribute array below is sized
	 * from it, so these tables stay aligned by key.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_consNamedAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer index is the child index; the inner arrays are allocated in the static block
	 * below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Each child's inner array is sized by its own nonterminal's inherited attribute count:
		// NamedAST for the head, NamedASTs for the tail.
		childInheritedAttributes[i_h] = new Lazy[NNamedAST.num_inh_attrs];
		childInheritedAttributes[i_t] = new Lazy[NNamedASTs.num_inh_attrs];
	}

	/**
	 * Holds either the object as passed in or, after the first getChild_h call, the demanded
	 * NamedAST.
	 */
	private Object child_h;
	public final NNamedAST getChild_h() {
		// The result of Util.demand is written back into the field, so later reads get the stored
		// value without demanding again.
		NNamedAST result = (NNamedAST) Util.demand(child_h);
		child_h = result;
		return result;
	}

	private Object child_t;
	public final NNamedASTs getChild_t() {
		NNamedASTs result = (NNamedASTs) Util.demand(child_t);
		child_t = result;
		return result;
	}

	/**
	 * The children are stored untouched, so producing their values is left to the getters.
	 */
	public PconsNamedAST(final NOriginInfo origin, final boolean removedAttr, final Object c_h, final Object c_t) {
		super(origin, removedAttr);
		child_h = c_h;
		child_t = c_t;
	}

	public PconsNamedAST(final NOriginInfo origin, final Object c_h, final Object c_t) {
		this(origin, false, c_h, c_t);
	}

	public PconsNamedAST(final boolean removedAttr, final Object c_h, final Object c_t) {
		this(null, removedAttr, c_h, c_t);
	}

	public PconsNamedAST(final Object c_h, final Object c_t) {
		this(null, c_h, c_t);
	}

	@Override
	public final PconsNamedAST updateAnnos(final Object[] annotations) {
		// The caller must not hold a unique node here. A null array leaves the node as it is; any
		// other array must be empty, because this production has no annotations.
		assert (!isUnique);
		if(annotations == null) {
			return this;
		}
		assert (annotations.length == 0);

		// The new node shares this node's origin and the current child field values.
		return new PconsNamedAST(origin, child_h, child_t);
	}

	@Override
	public String getNameOfChild(final int index) {
		switch (index) {
		case 0:
			return "h";
		case 1:
			return "t";
		default:
			return null;
		}
	}

	@Override
	public boolean isChildDecorable(final int index) {
		switch (index) {
		case 0:
			return true;
		case 1:
			return true;
		default:
			return false;
		}
	}

	@Override
	public Object getChild(final int index) {
		// Unlike getChildLazy, this goes through the getters and so demands the child.
		switch (index) {
		case 0:
			return getChild_h();
		case 1:
			return getChild_t();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw field, which may not have been demanded yet.
		switch (index) {
		case 0:
			return child_h;
		case 1:
			return child_t;
		default:
			return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index yields null.
		switch (index) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * Indexes are not bounds-checked here; an index outside the table throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode contextDn) {
		// Rebuilds the node from the context's undecorated values for children 0 and 1 and keeps
		// this node's origin.
		return new PconsNamedAST(origin, contextDn.childUndecoratedLazy(0), contextDn.childUndecoratedLazy(1));
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode contextDn) {
		// hasForward returns false, so reaching this means the runtime asked a non-forwarding
		// production to forward.
		throw new SilverInternalError("Production silver:core:consNamedAST erroneously claimed to forward");
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	@Override
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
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
	public String getName() {
		return "silver:core:consNamedAST";
	}

	public static final class Factory extends NodeFactory<NNamedASTs> {

		@Override
		public final NNamedASTs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node from the first two entries of children and ignores annotations; the
			// origin comes from the calling context.
			return new PconsNamedAST(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried type NamedAST -> NamedASTs -> NamedASTs: a two-argument function type
			// applied first to the head type, then the tail type, then the result type.
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new FunctionTypeRep(2, new String[] {}),
						new BaseTypeRep("silver:core:NamedAST")),
					new BaseTypeRep("silver:core:NamedASTs")),
				new BaseTypeRep("silver:core:NamedASTs"));
		}

		@Override
		public final String toString() {
			return "silver:core:consNamedAST";
		}

	}

	public static final NodeFactory<NNamedASTs> factory = new Factory();

	@Override
	public NNamedASTs duplicate(final Node redex, final ConsCell notes) {
		// With a redex, the origin records it together with this node and the notes; without one,
		// it records only this node and the notes.
		final NOriginInfo oi;
		if(redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		}
		// The children are duplicated with a null redex, so only the top node of the copy records
		// the redex. The copy recurses through the whole tail list and keeps isUnique.
		return new PconsNamedAST(oi, isUnique, this.getChild_h().duplicate(null, notes), this.getChild_t().duplicate(null, notes));
	}

	@Override
	public NNamedASTs updateOriginInfo(final NOriginInfo newOriginInfo) {
		// Keeps the child fields as they are, without demanding them.
		return new PconsNamedAST(newOriginInfo, isUnique, this.child_h, this.child_t);
	}

	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:core:NamedASTs");
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PconsNamedAST> {

		@Override
		public PconsNamedAST reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The checks run in order: result type, then child count, then annotation names. Each
			// failure throws a SilverError before any child is reified.
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:core:NamedASTs");
			if(! TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:consNamedAST AST.");
			}
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:core:consNamedAST expected 2 child(ren), but got " + childASTs.length + ".");
			}
			// Empty because the production declares no annotations, so any name in annotationNames
			// fails the comparison.
			final String[] expectedAnnotationNames = {  };
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:consNamedAST expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_h = null;
			Object c_t = null;
			try {
				// Each child is reified against its declared type. A failure is rethrown with the
				// child's name, the child count 2 and the child's index.
				c_h = Reflection.reify(rules, new BaseTypeRep("silver:core:NamedAST"), childASTs[0]);
			} catch(final SilverException s) {
				throw new ChildReifyTraceException("silver:core:consNamedAST", "h", 2, 0, s);
			}
			try {
				c_t = Reflection.reify(rules, new BaseTypeRep("silver:core:NamedASTs"), childASTs[1]);
			} catch(final SilverException s) {
				throw new ChildReifyTraceException("silver:core:consNamedAST", "t", 2, 1, s);
			}
			// The origin records the source AST and the rules, marked as set from reification.
			return new PconsNamedAST(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_h, c_t);
		}

		@Override
		public PconsNamedAST constructDirect(final Object[] children, final Object[] annotations) {
			// Reads the children in declaration order, h then t; annotations are ignored.
			int cIndx = 0;
			final Object c_h = children[cIndx];
			++cIndx;
			final Object c_t = children[cIndx];
			++cIndx;
			cIndx = 0;
			return new PconsNamedAST(c_h, c_t);
		}

		@Override
		public String getName() {
			return "silver:core:consNamedAST";
		}

		@Override
		public RTTIManager.Nonterminalton<NNamedASTs> getNonterminalton() {
			return NNamedASTs.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "(silver:core:NamedASTs ::= silver:core:NamedAST silver:core:NamedASTs)";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return PconsNamedAST.occurs_inh;
		}

		@Override
		public String[] getChildNames() {
			return childNames;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	public static final RTTIManager.Prodleton<PconsNamedAST> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<PconsNamedAST> getProdleton() {
		return prodleton;
	}
}
