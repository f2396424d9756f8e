/*
 * Represents one node of the AST nonterminal: a production name, a list of child ASTs and a list
 * of named annotation ASTs. The three children are stored as untyped objects and are only
 * evaluated when a typed getter passes them through common.Util.demand, which then writes the
 * result back into the field. Static tables sized from Init counts describe the synthesized, local
 * and inherited attribute slots, and the runtime reads them through the indexed accessors. The
 * nested Prodleton builds instances reflectively, and its reify checks the type, the child count
 * and the annotations before it reifies each child. Factory builds instances that carry a
 * construction origin.
 */
package silver.core;

import common.Node;

public final class PnonterminalAST extends silver.core.NAST {
	/**
	 * These index constants select the three children in declaration order; getChild,
	 * getChildLazy, getNameOfChild, the evalUndecorate path and Factory.invoke all rely on them.
	 */
	public final static int i_prodName = 0;
	public final static int i_children = 1;
	public final static int i_annotations = 2;
	public final static String[] childNames = new String[] { "prodName", "children", "annotations" };
	/**
	 * The prodName slot holds null here, while the other two carry nonterminal names;
	 * isChildDecorable returns false only for that same child.
	 */
	public final static String[] childTypes = new String[] { null, "silver:core:ASTs", "silver:core:NamedASTs" };
	/**
	 * This count sizes every per-local table below, so arrays indexed by local keys stay in step
	 * only as long as they come from this one Init counter.
	 */
	public final static int num_local_attrs = Init.count_local__ON__silver_core_nonterminalAST;
	public final static String[] occurs_local = new String[num_local_attrs];
	public final static common.Lazy[] synthesizedAttributes = new common.Lazy[silver.core.NAST.num_syn_attrs];
	/**
	 * The outer index is the child position, and slot 0 is left null because prodName is not
	 * decorable. Slots 1 and 2 are sized by the inherited-attribute counts of ASTs and NamedASTs,
	 * so keys for those children must fall below those counts.
	 */
	public final static common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	static {
		childInheritedAttributes[1] = new common.Lazy[silver.core.NASTs.num_inh_attrs];
		childInheritedAttributes[2] = new common.Lazy[silver.core.NNamedASTs.num_inh_attrs];
	}
	/**
	 * Adds no attribute equations, so every table keeps the contents it was given when allocated.
	 */
	static void initProductionAttributeDefinitions() {
	}
	public final static boolean[] localDecorable = new boolean[num_local_attrs];
	public final static common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public final static common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public final static common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public final static common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.core.NAST.num_inh_attrs];
	public final static boolean[] localIsForward = new boolean[num_local_attrs];
	public final static int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_prodName;

	public final common.StringCatter getChild_prodName() {
		// Writing the demanded result back replaces the stored value, so later calls hand demand
		// the already-demanded String object instead of the original value.
		common.StringCatter result = (common.StringCatter)common.Util.demand(child_prodName);
		child_prodName = result;
		return result;
	}

	private Object child_children;

	public final silver.core.NASTs getChild_children() {
		// Same demand-and-store step as getChild_prodName, with a cast to NASTs; if the demanded
		// value has any other type, the cast throws ClassCastException.
		silver.core.NASTs result = (silver.core.NASTs)common.Util.demand(child_children);
		child_children = result;
		return result;
	}

	private Object child_annotations;

	public final silver.core.NNamedASTs getChild_annotations() {
		silver.core.NNamedASTs result = (silver.core.NNamedASTs)common.Util.demand(child_annotations);
		child_annotations = result;
		return result;
	}

	/**
	 * The production declares no annotations, so a null array returns this unchanged. A non-null
	 * array must be empty, which is asserted, and the result is a new node that shares the origin
	 * and the raw, possibly unevaluated, child values.
	 */
	@Override
	public final silver.core.PnonterminalAST updateAnnos(final Object[] annos) {
		assert(!isUnique);
		if (annos == null) return this;
		assert(annos.length == 0);
		return new PnonterminalAST(origin, child_prodName, child_children, child_annotations);
	}

	/**
	 * Each shorter constructor fills in a null origin and/or a false uniqueness flag and delegates
	 * to the four-argument form, which stores the children without demanding them.
	 */
	public PnonterminalAST(final Object c_prodName, final Object c_children, final Object c_annotations) {
		this(null, c_prodName, c_children, c_annotations);
	}

	public PnonterminalAST(final boolean isUniqueInvocation, final Object c_prodName, final Object c_children, final Object c_annotations) {
		this(null, isUniqueInvocation, c_prodName, c_children, c_annotations);
	}

	public PnonterminalAST(final NOriginInfo origin, final Object c_prodName, final Object c_children, final Object c_annotations) {
		this(origin, false, c_prodName, c_children, c_annotations);
	}

	public PnonterminalAST(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prodName, final Object c_children, final Object c_annotations) {
		super(origin, isUniqueInvocation);
		this.child_prodName = c_prodName;
		this.child_children = c_children;
		this.child_annotations = c_annotations;
	}

	@Override
	public final java.lang.String getNameOfChild(final int i) {
		switch(i) {
			case i_prodName: return "prodName";
			case i_children: return "children";
			case i_annotations: return "annotations";
			default: return null;
		}
	}

	@Override
	public final boolean isChildDecorable(final int i) {
		switch(i) {
			case i_prodName: return false;
			case i_children: return true;
			case i_annotations: return true;
			default: return false;
		}
	}

	/**
	 * Unlike getChildLazy, this forces each child through its typed getter, so reading a child
	 * here evaluates it and caches it. An out-of-range index yields null.
	 */
	@Override
	public final  java.lang.Object  getChild(final int i) {
		switch(i) {
			case i_prodName: return getChild_prodName();
			case i_children: return getChild_children();
			case i_annotations: return getChild_annotations();
			default: return null;
		}
	}

	@Override
	public final Object getChildLazy(final int i) {
		switch(i) {
			case i_prodName: return child_prodName;
			case i_children: return child_children;
			case i_annotations: return child_annotations;
			default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index reaches the default and returns null.
	 */
	@Override
	public final common.Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public common.Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int prodOccursInhAttrKey) { return localInheritedAttributes[prodOccursInhAttrKey]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int childOccursInhAttrKey) { return childInheritedAttributes[childOccursInhAttrKey]; }

	/**
	 * prodName is copied as is because it is not decorable, while the two decorable children are
	 * taken back from the decorated context in undecorated form; the origin is kept.
	 */
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return new silver.core.PnonterminalAST(
			this.origin,
			this.child_prodName,
			context.childUndecoratedLazy(i_children),
			context.childUndecoratedLazy(i_annotations)
		);
	}

	@Override
	public final boolean hasForward() { return false; }

	/**
	 * hasForward returns false, so reaching this method means the runtime took a path the
	 * production does not support, and it raises an internal error.
	 */
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:core:nonterminalAST erroneously claimed to forward");
	}

	@Override
	public common.Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	@Override
	public final boolean getLocalIsForward(final int i) { return localIsForward[i]; }

	@Override
	public final boolean isLocalDecorable(final int i) { return localDecorable[i]; }

	@Override
	public final common.Lazy getLocal(final int i) { return localAttributes[i]; }

	@Override
	public final common.Lazy getLocalDecSite(final int i) { return localDecSites[i]; }

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public final java.lang.String getName() {
		return "silver:core:nonterminalAST";
	}

	/**
	 * When a redex is given, the new origin records both this node and the redex; otherwise it
	 * records only this node. The children and annotations lists are themselves duplicated with a
	 * null redex, which forces both getters, while prodName is shared raw and the uniqueness flag
	 * is carried over.
	 */
	@Override
	public silver.core.NAST duplicate(final Node redex, final common.ConsCell notes) {
		final NOriginInfo oi;
		if (redex != null)
			oi = new silver.core.PoriginAndRedexOriginInfo(this, redex, notes, true, notes, common.OriginsUtil.SET_AT_NEW_OIT);
		else
			oi = new silver.core.PoriginOriginInfo(this, true, notes, common.OriginsUtil.SET_AT_NEW_OIT);

		return new silver.core.PnonterminalAST(oi, this.isUnique, this.child_prodName, this.getChild_children().duplicate(null, notes), this.getChild_annotations().duplicate(null, notes));
	}

	/**
	 * A shallow copy that changes only the origin. The children are passed raw, so values that
	 * have not been evaluated stay that way.
	 */
	@Override
	public final silver.core.NAST updateOriginInfo(final NOriginInfo oi) {
		return new silver.core.PnonterminalAST(oi, this.isUnique, this.child_prodName, this.child_children, this.child_annotations);
	}

	@Override
	public final common.RTTIManager.Prodleton<silver.core.PnonterminalAST> getProdleton() {
		return prodleton;
	}

	@Override
	public final common.TypeRep getType() {
		return new common.BaseTypeRep("silver:core:AST");

	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<silver.core.PnonterminalAST> {

		@Override
		public final String getName() {
			return "silver:core:nonterminalAST";

		}

		@Override
		public final int getChildCount() {
			return 3;

		}

		public final String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public final String[] getChildNames() {
			return childNames;
		}

		@Override
		public final String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public final int getAnnoCount() {
			return 0;

		}

		@Override
		public final common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;

		}

		@Override
		public final String getTypeUnparse() {
			return "(silver:core:AST ::= String silver:core:ASTs silver:core:NamedASTs)";
		}

		@Override
		public final common.RTTIManager.Nonterminalton<silver.core.NAST> getNonterminalton() {
			return NAST.nonterminalton;
		}

		/**
		 * Reads the children by position (0 prodName, 1 children, 2 annotations). The annos
		 * argument is not read, and an array shorter than three entries throws on indexing.
		 */
		@Override
		public final silver.core.PnonterminalAST constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_prodName = children[counter];
			counter++;

			final Object c_children = children[counter];
			counter++;

			final Object c_annotations = children[counter];
			counter++;

			counter = 0;
			return new PnonterminalAST(c_prodName, c_children, c_annotations);
		}

		/**
		 * The checks run in a fixed order: resultType must unify with AST, there must be exactly 3
		 * child ASTs, and the annotation names must equal the empty list. For example, names {"x"}
		 * fail that check, and so do 2 child ASTs. The resulting origin records origAST and rules,
		 * marked as coming from reification.
		 */
		@Override
		public PnonterminalAST reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:core:AST");
			if (!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:nonterminalAST AST.");
			if (childASTs.length != 3)
				throw new common.exceptions.SilverError("Production silver:core:nonterminalAST expected 3 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:core:nonterminalAST expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
	
			// Declare children
			final Object c_prodName;
			final Object c_children;
			final Object c_annotations;

			// Each child is reified in its own try block, so a failure is rethrown as a
			// ChildReifyTraceException that names the child, the total of 3 and that child's
			// index, and keeps the cause.
			try {
				c_prodName = (Object)common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException(getName(), "prodName", 3, 0, e);
			}
			try {
				c_children = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:ASTs"), childASTs[1]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException(getName(), "children", 3, 1, e);
			}
			try {
				c_annotations = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:NamedASTs"), childASTs[2]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException(getName(), "annotations", 3, 2, e);
			}

			return new PnonterminalAST(
				new silver.core.PoriginOriginInfo(origAST, true, rules, common.OriginsUtil.SET_FROM_REIFICATION_OIT),
				c_prodName,
				c_children,
				c_annotations
			);
		}
	}

	public final static common.RTTIManager.Prodleton<silver.core.PnonterminalAST> prodleton = new Prodleton();

  // Node factory
  
	public final static common.NodeFactory<silver.core.NAST> factory = new Factory();

	public final static class Factory extends common.NodeFactory<silver.core.NAST> {
		/**
		 * Takes its origin from originCtx and always sets the uniqueness flag to false; children
		 * are read with the index constants, and the annotations argument is ignored.
		 */
		@Override
		public final silver.core.NAST invoke(final common.OriginContext originCtx, final java.lang.Object[] children, final java.lang.Object[] annotations) {
			return new silver.core.PnonterminalAST(originCtx.makeNewConstructionOrigin(true), false,
				children[i_prodName],
				children[i_children],
				children[i_annotations]);
		}

		/**
		 * Builds the curried type String -> ASTs -> NamedASTs -> AST by wrapping a 3-argument
		 * FunctionTypeRep, with an empty name list, in one AppTypeRep per parameter and then one
		 * for the result.
		 */
		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String [] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:ASTs")), new common.BaseTypeRep("silver:core:NamedASTs")), new common.BaseTypeRep("silver:core:AST"));
		}

		@Override
		public final String toString() {
			return "silver:core:nonterminalAST";
		}
	}
}
