/*
 * Defines a leaf production of the OriginInfoType nonterminal that takes no children and no
 * annotations. Its static tables describe that empty shape, so each child accessor answers null or
 * false, and attribute lookups read the per-production arrays. Factory hands out one shared
 * instance. Prodleton rebuilds a node from a reflected AST only after checking the requested type,
 * child count and annotation names, and its constructDirect builds a fresh node.
 */
package silver.core;

public final class PsetAtAccessOIT extends NOriginInfoType {

	// References for initial children of this type.
	public static final String[] childNames = new String[]{};
	public static final String[] childTypes = new String[]{};
	
	// Collections for attributes.
	public static final int num_local_attrs = Init.count_local__ON__silver_core_setAtAccessOIT;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NOriginInfoType.num_syn_attrs];
	/**
	 * It has zero rows because there are no children, so getChildInheritedAttributes throws
	 * ArrayIndexOutOfBoundsException for any key.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[0];
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Constructors.

	public PsetAtAccessOIT(final NOriginInfo origin, final boolean isUniqueInvocation) {
	
	}
	/**
	 * The shorter constructors delegate to the two-argument one, with origin defaulting to null
	 * and isUniqueInvocation to false.
	 */
	public PsetAtAccessOIT(final NOriginInfo origin) {
		this(origin, false);
	}
	public PsetAtAccessOIT(final boolean isUniqueInvocation) {
		this(null, isUniqueInvocation);
	}
	public PsetAtAccessOIT() {
		this(null);
	}	
	/**
	 * This is the shared instance that Factory.invoke returns; it carries no per-node data to
	 * differ between uses.
	 */
	public static final PsetAtAccessOIT singleton = new PsetAtAccessOIT();
	public final PsetAtAccessOIT updateAnnos(final Object[] annos) {
		// A null array means the annotations are unchanged, so the node itself is returned.
		// Otherwise the array must be empty, and a new instance is built.
		assert(!isUnique);
		if(annos == null) { return this; }
		assert(annos.length == 0);
		return new PsetAtAccessOIT();
	}


	// Access functionality for nodes of this type.

	public String getNameOfChild(final int index) {		
		// No case labels exist, so every index falls to default; the same holds for each child
		// accessor below.
		switch(index) {
			
			default:
				return null;
		}
	}
	
	public boolean isChildDecorable(final int index) {
		switch(index) {
			
			default:
				return false;
		}
	}

	public Object getChild(final int index) {
		switch(index) {
			
			default:
				return null;
		}
	}
	
	public Object getChildLazy(final int index) {
		switch(index) {
			
			default:
				return null;
		}
	}
	
	public common.Lazy getChildDecSite(final int index) {
		switch(index) {
			
			default:
				return null;
		}
	}
	public final int getNumberOfChildren() { return 0 ; }

	// Access functionality for attribute values of nodes of this type.
	public common.Lazy getSynthesized(final int index) {
		// The index is the nonterminal's synthesized-attribute number, and the array length is
		// NOriginInfoType.num_syn_attrs. Entries start as null.
		return synthesizedAttributes[index];
	}

	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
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
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	public String getName() {
		return "silver:core:setAtAccessOIT";
	}
	public final common.TypeRep getType() {
		return new common.BaseTypeRep("silver:core:OriginInfoType");
	}

	// Static initialization and related.
	static void initProductionAttributeDefinitions() {
		
	}
	
	public static final common.RTTIManager.Prodleton<PsetAtAccessOIT> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<PsetAtAccessOIT> {
		@Override
		public PsetAtAccessOIT reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The checks run in order: annotation names and ASTs must pair up, the requested type
			// must unify with OriginInfoType, there must be zero child ASTs, and the names must
			// match the empty list. Failing any of the last three throws SilverError naming this
			// production.
			assert(annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:core:OriginInfoType");
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:setAtAccessOIT AST.");
			}
			if(childASTs.length != 0) { throw new common.exceptions.SilverError("Production silver:core:setAtAccessOIT expected 0 child(ren), but got " + childASTs.length + "."); }
			final String[] expectedAnnotationNames = new String[0];
			// Because the expected array is empty, supplying even one annotation name fails this
			// comparison.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:setAtAccessOIT expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			
			
			
			
			
			
			return new PsetAtAccessOIT();
		}
		
		/**
		 * There are no children or annotations to place, so neither array is read and a new node
		 * is returned.
		 */
		@Override
		public PsetAtAccessOIT constructDirect(final Object[] children, final Object[] annos) {
			
			int counter = 0;
			counter = 0;
			return new PsetAtAccessOIT();
		}
		
		
		@Override
		public String getName() {
			return "silver:core:setAtAccessOIT";
		}
		@Override
		public common.RTTIManager.Nonterminalton<NOriginInfoType> getNonterminalton() {
			return NOriginInfoType.nonterminalton;
		}
	
		@Override
		public String getTypeUnparse() {
			// Nothing after ::= matches the zero counts reported by getChildCount and
			// getAnnoCount.
			return "(silver:core:OriginInfoType ::= )";
		}
		@Override
		public int getChildCount() {
			return 0;
		}
		@Override
		public int getAnnoCount(){
			return 0;
		}
		
		public String[] getOccursInh() { return occurs_inh; } 
		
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

	@Override
	public common.RTTIManager.Prodleton<PsetAtAccessOIT> getProdleton() {
		return prodleton;
	}


	public static final common.NodeFactory<NOriginInfoType> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NOriginInfoType> {
		/**
		 * Every call yields the same singleton whatever the origin context or arguments, so the
		 * results are identical by reference.
		 */
		public final NOriginInfoType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return singleton;
		}
		public final common.AppTypeRep getType() {
			// This is a zero-argument function type with no named parameters that returns
			// OriginInfoType.
			return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[]{}), new common.BaseTypeRep("silver:core:OriginInfoType"));
		}
		public final String toString() {
			return "silver:core:setAtAccessOIT";
		}
	}
}
