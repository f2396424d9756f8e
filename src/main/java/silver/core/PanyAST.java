/*
 * Implements the AST production that wraps a single child value of any type, with no annotations
 * and no forwarding. The child is stored as given, possibly lazy, and is resolved on first access
 * through getChild_x; the resolved value then replaces the stored one. Nodes are built in three
 * ways. The constructors build them directly. The Factory builds them when the production is
 * applied as a function. Prodleton.reify checks an AST against the production's signature before
 * rebuilding the node. The static arrays sized by the attribute counts are shared by every
 * instance.
 */
package silver.core;

import common.ConsCell;
import common.RTTIManager;

public final class PanyAST extends silver.core.NAST {
	public static final int i_x = 0;
	public static final String[] childNames = {"x"};
	/**
	 * The one entry is null because the child's type in the signature is the variable a rather
	 * than a named type.
	 */
	public static final String[] childTypes = {null};
	public static final int num_local_attrs = silver.core.Init.count_local__ON__silver_core_anyAST;

	public static final String[] occurs_local =
		new String[num_local_attrs];
	public static final common.Lazy[] synthesizedAttributes =
		new common.Lazy[silver.core.NAST.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes =
		new common.Lazy[1][];
	public static final boolean[] localDecorable =
		new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes =
		new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites =
		new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes =
		new common.Lazy[num_local_attrs][];
	public static final common.Lazy[] forwardInheritedAttributes =
		new common.Lazy[silver.core.NAST.num_inh_attrs];
	public static final boolean[] localIsForward =
		new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars =
		new int[num_local_attrs];


	private Object child_x;

	/**
	 * Main constructor; x may be an unevaluated value and is kept as is until getChild_x resolves
	 * it.
	 */
	public PanyAST(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object x) {
		super(origin, isUniqueInvocation);
		child_x = x;
	}
	public PanyAST(final silver.core.NOriginInfo origin, final Object x) { this(origin, false, x); }
	public PanyAST(final boolean isUniqueInvocation, final Object x) { this(null, isUniqueInvocation, x); }
	public PanyAST(final Object x) { this(null, x); }
	/**
	 * Later calls find the already resolved value in child_x, so the child is evaluated at most
	 * once per stored reference.
	 */
	public final Object getChild_x() {
		final Object result = common.Util.demand(child_x);
		child_x = result; //Clear the reference so it can be GCd
		return result;
	}

	/**
	 * Only valid on non-unique nodes. A null array means nothing to change and returns this same
	 * node. Otherwise the array must be empty, since the production has no annotations, and a copy
	 * is returned that keeps the origin and the still-unresolved child.
	 */
	public final silver.core.PanyAST updateAnnos(final Object[] annos) {
		assert !isUnique;
		if (annos == null) return this;

		assert annos.length == 0;
		return new silver.core.PanyAST(this.origin, child_x);
	}

	public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "x";
			default: return null;
		}
	}

	/**
	 * The child is never decorable, so both branches return false.
	 */
	public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return false;
			default: return false; //should be unreachable
		}
	}

	public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_x();
			default: return null; //should be unreachable
		}
	}

	/**
	 * Unlike getChild, this returns the stored child without resolving it, so a lazy value stays
	 * lazy.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_x;
			default: return null; //should be unreachable
		}
	}

	/**
	 * No child has a decoration site, so every index returns null.
	 */
	public common.Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null; //should be unreachable
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * Undecorating needs no rebuild here, so the node itself is returned.
	 */
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}

	/**
	 * hasForward is false, so evalForward is reached only by a caller that ignores that answer,
	 * and it always throws.
	 */
	public boolean hasForward() { return false; }
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:core:anyAST erroneously claimed to forward");
	}
	public common.Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:core:anyAST";
	}

	/**
	 * Copies the node with new origin info that records this node as the source. With a redex, the
	 * origin also records the redex; without one, it records only this node and the notes. The
	 * child is resolved first, and if it is Tracked it is duplicated as well, with a null redex,
	 * so only the top node carries the redex.
	 */
	@Override
	public silver.core.NAST duplicate(final common.Node redex, final common.ConsCell notes) {
		silver.core.NOriginInfo oi;
		if (redex != null)
			oi = new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, common.OriginsUtil.SET_AT_NEW_OIT);
		else
			oi = new silver.core.PoriginOriginInfo(this, Boolean.valueOf(true), notes, common.OriginsUtil.SET_AT_NEW_OIT);
		return new silver.core.PanyAST(oi, isUnique, getChild_x() instanceof common.Tracked ? ((common.Tracked)child_x).duplicate(null, notes) : child_x);
	}

	/**
	 * Keeps the same child and uniqueness flag and replaces only the origin info; the child is not
	 * resolved.
	 */
	@Override
	public silver.core.NAST updateOriginInfo(final silver.core.NOriginInfo oi) {
		return new silver.core.PanyAST(oi, isUnique, child_x);
	}

	/**
	 * The result is always AST whatever the child is, but the child is still resolved and its
	 * runtime type unified with a fresh variable. Any SilverException from that step is rethrown
	 * as a TraceException that names child x.
	 */
	public final common.TypeRep getType() {
		final common.VarTypeRep typeVar = new common.VarTypeRep();
		try {
			if (!common.TypeRep.unify(typeVar, common.Reflection.getType(getChild_x())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'x' of production 'silver:core:anyAST'", e);
		}

		return new common.BaseTypeRep("silver:core:AST");
	}

	static void initProductionAttributeDefinitions() {

	}

	public static final RTTIManager.Prodleton<silver.core.PanyAST> prodleton = new Prodleton();
	/**
	 * Runtime descriptor of the production, used to reify ASTs into nodes and to report its name,
	 * arity and signature.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<silver.core.PanyAST> {
		public Prodleton() {}
		/**
		 * Three checks run before the child is rebuilt: resultType must unify with AST, there must
		 * be exactly one child AST, and the annotation name list must be empty. Each failure
		 * throws SilverError; for example, two children give "expected 1 child(ren), but got 2".
		 * The child is reified against a fresh type variable, so a child of any type is accepted.
		 */
		public final silver.core.PanyAST reify(final silver.core.NAST origAST, final ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);

			//resultType must be silver:core:AST - check any type variables would unify with given
			final common.VarTypeRep typeVar = new common.VarTypeRep();
			final common.TypeRep givenType = new common.BaseTypeRep("silver:core:AST");
			if (!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:anyAST AST.");

			//children and annotations must match exactly the specified signature
			if (childASTs.length != 1)
				throw new common.exceptions.SilverError("Production silver:core:anyAST expected 1 child(ren), but got " + childASTs.length + ".");
			// With an empty expected list, Arrays.equals passes only when annotationNames is also
			// empty.
			final String annoNamesToCheck[] = new String[] {  };
			if (!java.util.Arrays.equals(annotationNames, annoNamesToCheck))
				throw new common.exceptions.SilverError("Production silver:core:anyAST expected " + common.Util.namesToString(annoNamesToCheck, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

			//reify children
			Object x = null;
			// A reification error in the child is wrapped so that the trace names the production
			// and child x.
			try { x = common.Reflection.reify(rules, typeVar, childASTs[0]); } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:core:anyAST", "x", 1, 0, e); }

			return new silver.core.PanyAST(
				new silver.core.PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT),
				x);
		}
		/**
		 * Takes the child from position 0 and ignores annos; the node is built without origin
		 * info.
		 */
		public silver.core.PanyAST constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object x = (Object) children[counter++];
			counter = 0;
			return new silver.core.PanyAST(x);
		}
		public final String getName() { return "silver:core:anyAST"; }
		public final RTTIManager.Nonterminalton<silver.core.NAST> getNonterminalton() {
			return silver.core.NAST.nonterminalton;
		}
		/**
		 * Matches childTypes and Factory.getType: one child of any type a, and the result is AST.
		 */
		public final String getTypeUnparse() { return "(silver:core:AST ::= a)"; }


		public final int getChildCount() { return 1; }
		public final int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return occurs_inh; }


		@Override
		public String[] getChildNames() { return childNames; }
		@Override
		public String[] getChildTypes() { return childTypes; }

		@Override
		public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	@Override
	public RTTIManager.Prodleton<silver.core.PanyAST> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<silver.core.NAST> factory = new Factory();

	/**
	 * Builds the node when the production is applied as a function. children[0] becomes x,
	 * annotations are ignored, the origin comes from the calling context, and the uniqueness flag
	 * is false.
	 */
	public static final class Factory extends common.NodeFactory<silver.core.NAST> {
		public Factory() {}
		@SuppressWarnings("unchecked")
		@Override
		public final silver.core.NAST invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new silver.core.PanyAST(originCtx.makeNewConstructionOrigin(true), false,  
    children[0]
    	);
		}

		/**
		 * A one-argument function type from a fresh type variable to AST. The variable is created
		 * per call, so separate uses never share it.
		 */
		@SuppressWarnings("unchecked")
		public final common.AppTypeRep getType() {
			final common.VarTypeRep typeVar = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), //lhs
						typeVar
					), //rhs
				new common.BaseTypeRep("silver:core:AST"));
		}

		public final String toString() { return "silver:core:anyAST"; }
	}
}
