/*
 * Represents a non-empty sequence of AST values, made of a head AST followed by a tail ASTs. Nodes
 * are built in four ways: constructors with an optional origin and uniqueness flag, the Factory,
 * which records a construction origin, the Prodleton's reify, which validates its input before
 * reifying each child, and constructDirect. Children stay lazy until the typed accessors force
 * them. duplicate, evalUndecorate and updateOriginInfo each build a new node instead of changing
 * this one. The production never forwards.
 */
package silver.core;

public final class PconsAST extends silver.core.NASTs {
	public static final int i_h = 0;
	public static final int i_t = 1;
	public static final String[] childNames = {"h", "t"};
	public static final String[] childTypes = new String[] {"silver:core:AST","silver:core:ASTs"};
	
	public static final int num_local_attrs = Init.count_local__ON__silver_core_consAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	
	public static final int[] childInhContextTypeVars = new int[] {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	public static final common.RTTIManager.Prodleton<PconsAST> prodleton;
	
	static {
		// Child 0 is an AST and child 1 is an ASTs, so each slot is sized by its own nonterminal's
		// inherited-attribute count.
		childInheritedAttributes[0] = new common.Lazy[NAST.num_inh_attrs];
		childInheritedAttributes[1] = new common.Lazy[NASTs.num_inh_attrs];
		
		prodleton = new PconsAST.Prodleton();
	}
	
	private Object h;
	public final silver.core.NAST getChild_h() { silver.core.NAST undecH = (silver.core.NAST)common.Util.demand(h); h = undecH; return undecH; }
	private Object t;
	public final silver.core.NASTs getChild_t() { silver.core.NASTs undecT = (silver.core.NASTs)common.Util.demand(t); t = undecT; return undecT; }
	
	/**
	 * This is the primary constructor; the other three default origin to null and isUnique to
	 * false.
	 */
	public PconsAST(final NOriginInfo origin, final boolean isUnique, final Object h, final Object t) {
		super(origin, isUnique);
		this.h = h; this.t = t;
	}
	
	public PconsAST(final NOriginInfo origin, final Object h, final Object t) {
		this(origin, false, h, t);
	}
	
	public PconsAST(final boolean isUnique, final Object h, final Object t) {
		this(null, isUnique, h, t);
	}
	
	public PconsAST(final Object h, final Object t) {
		this(null, h, t);
	}
	
	
	@Override
	public final silver.core.PconsAST updateAnnos(final Object[] annoVals) {
		// Only non-unique nodes may be re-annotated, and this check is skipped when assertions are
		// disabled.
		assert(!isUnique);
		// A null array means no annotation change, so the same node comes back. Otherwise the
		// production has no annotations, and the copy is a new non-unique node with the same
		// origin and children.
		if (annoVals == null) return this;
		assert(annoVals.length == 0);
		return new silver.core.PconsAST(origin, h, t);
	}
	
	@Override
	public String getNameOfChild(int ch) {
		switch(ch) {
			case i_h: return "h";
			case i_t: return "t";
		}
		return null;
	}
	
	@Override
	public boolean isChildDecorable(int ch) {
		switch(ch) {
			// Both children are decorable nonterminals, while an unknown index reports false.
			case i_h: return true;
			case i_t: return true;
		}
		return false;
	}
	
	@Override
	public Object getChild(int ch) {
		switch(ch) {
			case i_h: return getChild_h();
			case i_t: return getChild_t();
		}
		return null;
	}
	
	@Override
	public Object getChildLazy(int ch) {
		switch(ch) {
			case i_h: return h;
			case i_t: return t;
		}
		return null;
	}
	
	@Override
	public common.Lazy getChildDecSite(int i)  {
		switch(i) {
		}
		return null;
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	
	@Override
	public common.Lazy getSynthesized(int attr) {
		return synthesizedAttributes[attr];
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(int attr) {
		return localInheritedAttributes[attr];
	}
	
	@Override
	public common.Lazy[] getChildInheritedAttributes(int ch) {
		return childInheritedAttributes[ch];
	}
	
	
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		// Rebuilds the node from the context's undecorated children, passed lazily, and keeps this
		// node's origin. isUnique resets to false through the three-argument constructor.
		return new silver.core.PconsAST(this.origin, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1));
	}
	
	@Override
	public boolean hasForward() {
		// Because this returns false, evalForward below is never expected to run, and it throws an
		// internal error if it does.
		return false;
	}
	
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:core:consAST erroneously claimed to forward");
	}
	
	@Override
	public common.Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	
	@Override
	public boolean getLocalIsForward(int attr) {
		return localIsForward[attr];
	}
	
	@Override
	public boolean isLocalDecorable(int attr) {
		return localDecorable[attr];
	}
	
	@Override
	public common.Lazy getLocal(int attr) { return localAttributes[attr]; }
	
	@Override
	public common.Lazy getLocalDecSite(int attr) { return localDecSites[attr]; }
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(int attr) {
		return occurs_local[attr];
	}
	
	@Override
	public String getName() {
		return "silver:core:consAST";
	}
	
	@Override
	public common.RTTIManager.Prodleton<silver.core.PconsAST> getProdleton() {
		return prodleton;
	}
	
	static void initProductionAttributeDefinitions() {
	}
	
	@Override
	public silver.core.NASTs duplicate(final common.Node redex, common.ConsCell annotations) {
		final NOriginInfo oi;
		if (redex != null) {
			// With a redex, the origin records both this node and the redex; without one, it
			// records only this node. Both cases are tagged SET_AT_NEW_OIT.
			oi = new PoriginAndRedexOriginInfo(this, redex, annotations, true, annotations, common.OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, true, annotations, common.OriginsUtil.SET_AT_NEW_OIT);
		}
		// Forces both children and duplicates each with a null redex, so only the top node is
		// linked to the redex. The node keeps its uniqueness flag.
		return new silver.core.PconsAST(oi, this.isUnique, this.getChild_h().duplicate(null, annotations), this.getChild_t().duplicate(null, annotations));
	}
	
	@Override
	public silver.core.NASTs updateOriginInfo(final NOriginInfo origin) {
		// Unlike duplicate, this passes the children through unforced and does not copy them.
		return new silver.core.PconsAST(origin, isUnique, h, t);
	}
	
	@Override
	public final common.TypeRep getType() {
		return new common.BaseTypeRep("silver:core:ASTs");
	}
		
	
	public static final common.NodeFactory<silver.core.NASTs> factory = new Factory();
	public static final class Factory extends common.NodeFactory<silver.core.NASTs> {
		public Factory() { super(); }
		@Override
		public final silver.core.NASTs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Each call asks the origin context for a new construction origin and builds a
			// non-unique node; the annotations array is not read.
			return new silver.core.PconsAST(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]);
		}
		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:core:AST")), new common.BaseTypeRep("silver:core:ASTs")), new common.BaseTypeRep("silver:core:ASTs"));
		}
		@Override
		public final String toString() { return "silver:core:consAST"; }
	}
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PconsAST> {
		public Prodleton() {
			super();
		}
		@Override
		public PconsAST reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final String prodleton_name = "silver:core:consAST";
			// annotationNames and annotationASTs must pair up one-to-one.
			assert(annotationNames.length == annotationASTs.length);
			// The checks run in this order: result type, child count, then annotation names, and
			// the first failure throws before any child is reified. For example, three child ASTs
			// produce "Production silver:core:consAST expected 2 child(ren), but got 3.".
			final common.TypeRep givenType = new common.BaseTypeRep("silver:core:ASTs");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + prodleton_name + " AST.");
			}
			
			if (childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:core:consAST expected 2 child(ren), but got " + childASTs.length + ".");
			}
			
			final String[] annotationNamesExpected = new String[0];
			// This production takes no annotations, so any non-empty annotationNames is rejected.
			if (!java.util.Arrays.equals(annotationNames, annotationNamesExpected)) {
				throw new common.exceptions.SilverError("Production silver:core:consAST expected " + common.Util.namesToString(annotationNamesExpected, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			
			final Object h;
			try {
				// Each child is reified against its declared type. A failure is rewrapped with the
				// child's name, the child count 2 and its index, so the error points at h (0) or t
				// (1).
				h = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:AST"), childASTs[0]);
			} catch (final common.exceptions.SilverException se) {
				throw new common.exceptions.ChildReifyTraceException(prodleton_name, "h", 2, 0, se);
			}
			final Object t;
			try {
				t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:ASTs"), childASTs[1]);
			} catch (final common.exceptions.SilverException se) {
				throw new common.exceptions.ChildReifyTraceException(prodleton_name, "t", 2, 1, se);
			}
			
			// The origin records the source AST and the rules and is tagged as set by reification;
			// the node is non-unique.
			final PconsAST prodNode = new PconsAST(new PoriginOriginInfo(origAST, true, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT), h, t);
			
			return prodNode;
		}
		@Override
		public PconsAST constructDirect(Object[] children, Object[] annos) {
			// Reads the children by position in declared order, h and then t; annos is not read
			// because the production has no annotations.
			int counter = 0;
			final Object h = children[counter];
			counter++;
			final Object t = children[counter];
			counter++;
			counter = 0;
			return new PconsAST(h, t);
		}
		@Override
		public String getName() {
			return "silver:core:consAST";
		}
		@Override
		public common.RTTIManager.Nonterminalton<silver.core.NASTs> getNonterminalton() {
			return silver.core.NASTs.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// A readable signature that puts the result type first, followed by the child types in
			// order.
			return "(silver:core:ASTs ::= silver:core:AST silver:core:ASTs)";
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
			return occurs_inh;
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
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

}
