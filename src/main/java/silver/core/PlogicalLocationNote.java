/*
 * Defines an origin-note node with one child, a Location, and renders that location as text. The
 * child is stored lazily. getChild_loc forces it on first access and caches the result in place.
 * The notepp synthesized attribute, installed by initProductionAttributeDefinitions, builds the
 * string "logical <filename>:<line>:<column>" from the location's attributes and wraps it in a
 * Pjust. Prodleton rebuilds nodes from ASTs after checking type, arity and annotations, and
 * Factory builds them from a children array; both hand the first child to the constructor
 * unchanged.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

@SuppressWarnings("unused")
public final class PlogicalLocationNote extends NOriginNote {
	public static final int i_loc = 0;
	public static final String[] childNames = { "loc" };
	public static final String[] childTypes = { "silver:core:Location" };
	/**
	 * The local-attribute arrays below are sized from the count in Init and share the same local
	 * key as their index.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_logicalLocationNote;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Filled by initProductionAttributeDefinitions; getSynthesized reads straight from it, so
	 * slots stay null until that runs.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NOriginNote.num_syn_attrs];
	/**
	 * Has a single slot, for the loc child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/*
	 * Types of RHS LOC:
	 * BASE TYPE NODE: silver:core:Location
	 */
	private Object child_loc;

	/**
	 * c_loc may be an unevaluated thunk or an already evaluated Location; it is kept as given and
	 * forced only when read through getChild_loc.
	 */
	public PlogicalLocationNote(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_loc) {
		child_loc = c_loc;
	}
	public PlogicalLocationNote(final NOriginInfo origin, final Object c_loc) {
		this(origin, false, c_loc);
	}
	public PlogicalLocationNote(final boolean isUniqueInvocation, final Object c_loc) {
		this(null, isUniqueInvocation, c_loc);
	}
	public PlogicalLocationNote(final Object c_loc) {
		this(null, c_loc);
	}

	/**
	 * Util.demand forces the stored value, and writing it back means later calls, and
	 * getChildLazy, see the evaluated Location rather than forcing the thunk again.
	 */
	public final NLocation getChild_loc() {
		final NLocation result = (NLocation) Util.demand(child_loc);
		child_loc = result;
		return result;
	}

	@Override
	public final PlogicalLocationNote updateAnnos(final Object[] annos) {
		assert !isUnique;
		// A null array leaves the node as is; otherwise only an empty array is accepted, since the
		// production declares no annotations, and the copy shares the same child value.
		if (annos == null) {
			return this;
		}
		assert annos.length == 0;
		return new PlogicalLocationNote(child_loc);
	}

	@Override
	public String getNameOfChild(final int index) {
		switch (index) {
		case i_loc :
			return "loc";
		default :
			return null;
		}
	}

	@Override
	public boolean isChildDecorable(int index) {
		// The Location child is never decorable: both branches return false.
		switch (index) {
		case i_loc : 
			return false;
		default :
			return false;
		}
	}
	
	@Override
	public Object getChild(int index) {
		switch (index) {
		case i_loc : 
			return getChild_loc();
		default :
			return null;
		}
	}
	
	@Override
	public Object getChildLazy(int index) {
		// Returns the child without forcing it, so the result is a thunk or a Location depending
		// on whether getChild ran first.
		switch (index) {
		case i_loc : 
			return child_loc;
		default :
			return null;
		}
	}
	
	@Override
	public Lazy getChildDecSite(int index) {
		// No child has a decoration site, so every index yields null.
		switch (index) {
		default :
			return null;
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
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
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
		return "silver:core:logicalLocationNote";
	}
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:core:OriginNote");
	}

	/**
	 * Must run before notepp is demanded on any node of this production, or the lookup returns
	 * null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_core_notepp__ON__silver_core_OriginNote] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;

				return new Pjust(false, 
					new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
						return new StringCatter(new StringCatter("logical "), new StringCatter(
							(StringCatter) ((NLocation)context.childAsIs(i_loc)).synthesized(Init.silver_core_filename__ON__silver_core_Location),
							new StringCatter(new StringCatter(":"), new StringCatter(
								(StringCatter) new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(
									new OriginContext(context.getNode(), null), new Object[]
									{
										new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
											// (loc.line)
											return ((NLocation)context.childAsIs(i_loc)).synthesized(Init.silver_core_line__ON__silver_core_Location);
										}})
									}, null)
								, new StringCatter(
									new StringCatter(":"), 
									(StringCatter) new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(
										new OriginContext(context.getNode(), null), new Object[]
										{
											new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
												// (loc.column)
												return ((NLocation)context.childAsIs(i_loc)).synthesized(Init.silver_core_column__ON__silver_core_Location);
											}})
										}, null)
									)
								)
							)
						));
					}})
				);
			}
			@Override
			public final NLocation getSourceLocation() {
				// Reports where in the grammar source this equation is defined.
				return new Ploc(new StringCatter("../grammars/silver/core/Origins.sv"),
					Integer.valueOf(131), Integer.valueOf(15), Integer.valueOf(131), Integer.valueOf(93), Integer.valueOf(4729), Integer.valueOf(4807));
			}
		};
	}
	
	public static final RTTIManager.Prodleton<PlogicalLocationNote> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PlogicalLocationNote> {
		public Prodleton() {}
		
		@Override
		public PlogicalLocationNote reify(final NAST origAST, final ConsCell rules, final TypeRep resultType,
				final NAST[] childASTs, final String[] annotationNames,
				final NAST[] annotationASTs) {
			// annotationNames and annotationASTs are parallel arrays, one AST per name.
			assert (annotationNames.length == annotationASTs.length);

			// The type is checked first, so a mismatched request fails before any child is
			// examined.
			final TypeRep givenType = new BaseTypeRep("silver:core:OriginNote");
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:logicalLocationNote AST.");

			// Exactly one child AST is accepted, matching the single loc child.
			if (childASTs.length != 1)
				throw new SilverError("Production silver:core:logicalLocationNote expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = {};
			// Only an empty name array passes, because this production has no annotations.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:core:logicalLocationNote expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				
			Object c_loc = null;
			// A failure while reifying the child is rethrown with the production and child names,
			// so the trace shows which child failed.
			try {
				c_loc = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:core:logicalLocationNote", "loc", 1, 0, e);
			}
			return new PlogicalLocationNote(c_loc);
		}
		
		@Override
		public PlogicalLocationNote constructDirect(final Object[] children, final Object[] annos) {
			// counter walks the children in declaration order; with one child it reads only index
			// 0. annos are not read because the production has none.
			int counter = 0;
			final Object c_loc = children[counter];
			counter++;

			counter = 0;
			return new PlogicalLocationNote(c_loc);
		}
		
		@Override
		public String getName() {
			return "silver:core:logicalLocationNote";
		}
		@Override
		public RTTIManager.Nonterminalton<NOriginNote> getNonterminalton() {
			return NOriginNote.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			return "(silver:core:OriginNote ::= silver:core:Location)";
		}
		@Override
		public int getChildCount() {
			return 1;
		}
		@Override
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			// occurs_inh is resolved from the enclosing type hierarchy; it is not declared in this
			// class.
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
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	@Override
	public RTTIManager.Prodleton<PlogicalLocationNote> getProdleton() {
		return prodleton;
	}
	
	public static final NodeFactory<NOriginNote> factory = new Factory();
	public static final class Factory extends NodeFactory<NOriginNote> {
		public Factory() {}
		@Override
		public final NOriginNote invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The node is built as non-unique, with the first array element as its loc value.
			return new PlogicalLocationNote(false, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes a one-argument function from Location to OriginNote with no named
			// parameters.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:core:OriginNote"));
		}
		@Override
		public final String toString() { return "silver:core:logicalLocationNote"; }
	}
}
