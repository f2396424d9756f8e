/*
 * Builds and describes the node for the `silver:core:unit` production, which has no children and
 * no annotations. Per-local attribute data lives in static tables sized by `num_local_attrs`, and
 * the instance getters index straight into them. Every child lookup falls through to a default
 * that reports "no child". The `factory` always hands back one shared `singleton`. The `Prodleton`
 * first checks an AST's type, child count and annotation names, then builds a fresh node from it.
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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;

import java.util.Arrays;

public final class Punit extends NUnit {
	
	public static final String[] childNames = new String[]{};
	public static final String[] childTypes = new String[]{};



	/**
	 * Sizes every per-local table below, so any key passed to `getLocal`, `isLocalDecorable`,
	 * `getLocalDecSite` or `getNameOfLocalAttr` must lie in 0 to `num_local_attrs` - 1.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_unit;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	// Synthesized attributes
	public static final Lazy[] synthesizedAttributes = new Lazy[NUnit.num_syn_attrs]; 

	// Inherited attributes
	public static final Lazy[][] childInheritedAttributes = new Lazy[][] {};
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	/**
	 * Only the outer array is allocated, so `getLocalInheritedAttributes` returns null for any key
	 * whose inner array was never assigned.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	/**
	 * Empty because the production has no children, unlike the local counterpart on the next line.
	 */
	public static final int[] childInhContextTypeVars = {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Neither parameter is stored; only `super()` runs, so all four constructors yield equivalent
	 * nodes.
	 */
	public Punit(final NOriginInfo originInfo, final boolean isUniqueInvocation) {
		super();
	}
	public Punit(final NOriginInfo originInfo) {
		this(originInfo, false);
	}
	public Punit(final boolean isUniqueInvocation) {
		this(null, isUniqueInvocation);
	}
	public Punit() {
		this(null);
	}
	/**
	 * Built through the chain `Punit()` to `Punit(null)` to `Punit(null, false)`, and returned by
	 * every `Factory.invoke` call.
	 */
	public final static Punit singleton = new Punit();
	/**
	 * A null array means there is nothing to replace, so the same node comes back. Any other array
	 * must be empty because unit carries no annotations, and a fresh node is returned in place of
	 * `this`.
	 */
	public final Punit updateAnnos(Object[] newAnnos) {
		// Only non-unique nodes should invoke this.
		assert(!isUnique);
		
		// If this node has no annos to update, return itself.
		if (newAnnos == null) {
      		return this;
      	}
		// Enforce this nodes annos length.
		assert(newAnnos.length == 0);
		
		// Return a new node with the new annos.
		return new Punit();
	}
	/**
	 * The switch has only a default case, so every index, even 0, yields null; the other child
	 * accessors below follow the same pattern with null or false.
	 */
	public String getNameOfChild(final int index) {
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
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		

		default:
			return null;
		}
	}
	public final int getNumberOfChildren() {
		return 0;
	}
	//Override
	public Lazy getSynthesized(final int index) {
		// Entries stay null unless assigned, and an index outside 0 to `NUnit.num_syn_attrs` - 1
		// throws.
		return synthesizedAttributes[index];
	}
	
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		// `childInheritedAttributes` has no rows, so every key throws
		// `ArrayIndexOutOfBoundsException`.
		return childInheritedAttributes[key];
	}

	//Override
	public boolean isLocalDecorable(int key) {
		return localDecorable[key];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	// Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	// Override
	public String getName() { return "silver:core:unit"; }
	public final TypeRep getType() {
		return new BaseTypeRep("silver:core:Unit");
	}
	
	static void initProductionAttributeDefinitions() {
		// Do not forward on anything for production silver:core:unit
	}
	
	

  
	public static final RTTIManager.Prodleton<Punit> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Punit> {
		/**
		 * The checks run in order and the first failure throws `SilverError`. The result type must
		 * unify with Unit, there must be no child ASTs, and the annotation names must be exactly
		 * empty. For example, one child AST gives "expected 0 child(ren), but got 1."
		 */
		public Punit reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		    assert(annotationNames.length == annotationASTs.length);

		    TypeRep givenType = new BaseTypeRep("silver:core:Unit");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:unit AST.");
			}
					    
			if(childASTs.length != 0) {
				throw new SilverError("Production silver:core:unit expected " + 0 + " child(ren), but got " + childASTs.length + ".");
			}

			String[] expectedAnnotationNames = new String[]{};
			// Comparing against an empty array means any non-empty name list fails, and the
			// message lists both sides.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new SilverError("Production silver:core:unit expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			return new Punit();
		}
		
		/**
		 * Children and annotations are not read, since unit has none to take.
		 */
		public Punit constructDirect(Object[] children, Object[] annos) {
		    int counter = 0;
		    counter = 0;

		    return new Punit();
		}

		// Override
		public String getName() { return "silver:core:unit"; }
		// Override
		public RTTIManager.Nonterminalton<NUnit> getNonterminalton() { return NUnit.nonterminalton; }
		public String getTypeUnparse() { return "(silver:core:Unit ::= )"; }
		public int getChildCount() { return 0; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildNames() { return childNames; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return Punit.childInheritedAttributes; }
	}
	public RTTIManager.Prodleton<Punit> getProdleton() {
		return prodleton;
	}
	
	public static final NodeFactory<NUnit> factory = new Factory();
	public static final class Factory extends NodeFactory<NUnit> {
		/**
		 * All arguments are ignored and the shared singleton is returned, so every unit built
		 * through this factory is the same object.
		 */
		public final NUnit invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return singleton;
		}
		
		public final AppTypeRep getType() {
			// Describes a function of zero arguments whose result is Unit.
			return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:core:Unit"));
		}
		
		public final String toString() {
			return "silver:core:unit";
		}
}
}
