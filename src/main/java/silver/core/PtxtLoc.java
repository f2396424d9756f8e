/*
 * Represents a Location node built from a single String child, with no annotations and no forward.
 * initProductionAttributeDefinitions fills the static synthesized table that all instances share:
 * filename returns the child, and each of six position attributes returns -1 through its own
 * noPosition equation. The Prodleton rebuilds a node from an AST after checking the type, the
 * single child and the empty annotation list. The Factory builds a node from an argument array
 * without checks.
 */
package silver.core;

import common.OriginContext;

// production txtLoc top::Location ::= txt::String  -- a location known only by a text (builtinLoc): filename is the text, the positions -1
public final class PtxtLoc extends NLocation {
	public static final int i_txt = 0;
	public static final java.lang.String[] childNames = new java.lang.String[] {"txt"};
	public static final java.lang.String[] childTypes = new java.lang.String[] {"String"};
	/**
	 * Every local table below is sized from this count from Init and shared by all instances.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_txtLoc;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by Location attribute numbers from Init; entries stay null until
	 * initProductionAttributeDefinitions runs.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NLocation.num_syn_attrs];
	/**
	 * One slot for txt, which this class never fills.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the text unevaluated at first, and the forced StringCatter once getChild_txt has run.
	 */
	private Object child_txt;

	/**
	 * All constructors end here; the superclass gets no arguments, so this class keeps neither the
	 * origin nor isUniqueInvocation.
	 */
	public PtxtLoc(final NOriginInfo a_origin, final boolean a_isUniqueInvocation, final Object a_txt) {
		super();
		this.child_txt = a_txt;
	}
	public PtxtLoc(final NOriginInfo a_origin, final Object a_txt) {
		this(a_origin, false, a_txt);
	}
	public PtxtLoc(final boolean a_isUniqueInvocation, final Object a_txt) {
		this(null, a_isUniqueInvocation, a_txt);
	}
	public PtxtLoc(final Object a_txt) {
		this(null, a_txt);
	}
	@Override
	public final PtxtLoc updateAnnos(final java.lang.Object[] a_annos) {
		assert(!isUnique);
		if (a_annos == null)
			 return this;
		assert(a_annos.length == 0);
		// A non-null annotation array must be empty, since txtLoc declares none; the copy shares
		// child_txt as it stands.
		return new PtxtLoc(child_txt);
	}
	@Override
	public Object getChild(final int i) {
		// Any index other than 0 gives null.
		return i == i_txt ? getChild_txt() : null;
	}
	@Override
	public Object getChildLazy(final int i) {
		// Returns the field without forcing it, so it may still be a thunk.
		return i == i_txt ? child_txt : null;
	}
	public final common.StringCatter getChild_txt() {
		// Forcing the text and storing it back lets later calls and getChildLazy reuse the
		// StringCatter.
		final common.StringCatter tmp_txt = common.Util.demand(child_txt);
		child_txt = tmp_txt;
		return tmp_txt;
	}
	@Override
	public common.Lazy getChildDecSite(final int i) {
		// The child is a plain String, so it has no decoration site; isChildDecorable agrees by
		// returning false.
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	@Override
	public common.Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}
	@Override
	public common.Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(int i) {
		return occurs_local[i];
	}
	@Override
	public boolean isLocalDecorable(int i) {
		return localDecorable[i];
	}
	@Override
	public boolean isChildDecorable(int i) {
		return false;
	}
	@Override
	public String getNameOfChild(final int i) {
		return i == i_txt ? "txt" : null;
	}
	@Override
	public java.lang.String getName() {
		return "silver:core:txtLoc";
	}
	@Override
	public final common.TypeRep getType() {
		// There are no type variables: the node is a plain Location whatever its text.
		return new common.BaseTypeRep("silver:core:Location");
	}

	/** An equation giving a constant position. */
	private static common.Lazy noPosition() {
		// Each call makes a new Lazy, so each position attribute gets its own instance; eval
		// ignores the context and yields -1.
		return new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return Integer.valueOf(-1);
			}
			public final NLocation getSourceLocation() {
				return null;
			}
		};
	}

	static void initProductionAttributeDefinitions() {
		// filename is the child in the form it has, so txtLoc("foo") has filename "foo".
		synthesizedAttributes[Init.silver_core_filename__ON__silver_core_Location] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(i_txt);
			}
			public final NLocation getSourceLocation() {
				return null;
			}
		};
		// line, column, endLine, endColumn, index and endIndex read -1 for any text; txtLoc("foo")
		// has line -1 and endIndex -1.
		synthesizedAttributes[Init.silver_core_line__ON__silver_core_Location] = noPosition();
		synthesizedAttributes[Init.silver_core_column__ON__silver_core_Location] = noPosition();
		synthesizedAttributes[Init.silver_core_endLine__ON__silver_core_Location] = noPosition();
		synthesizedAttributes[Init.silver_core_endColumn__ON__silver_core_Location] = noPosition();
		synthesizedAttributes[Init.silver_core_index__ON__silver_core_Location] = noPosition();
		synthesizedAttributes[Init.silver_core_endIndex__ON__silver_core_Location] = noPosition();
	}

	public static final common.RTTIManager.Prodleton<PtxtLoc> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PtxtLoc> {
		@Override
		public PtxtLoc reify(final NAST ast, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
			assert(annoNames.length == annoASTs.length);
			// Location has no type parameters, so unification only checks that the caller asked
			// for a Location.
			final common.TypeRep givenType = new common.BaseTypeRep("silver:core:Location");
			if(!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found "
					+ givenType.toString() + " production silver:core:txtLoc AST.");
			// The single child AST must be present before childASTs[0] is read.
			if(childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:core:txtLoc expected 1 child(ren), but got " +
				childASTs.length + ".");
			}
			final java.lang.String[] expectedAnnoNames = new java.lang.String[]{};
			// Only an empty annotation-name array passes.
			if(!java.util.Arrays.equals(annoNames, expectedAnnoNames)) {
				throw new common.exceptions.SilverError("Production silver:core:txtLoc expected " +
				common.Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " +
				common.Util.namesToString(annoNames, "none") + ".");
			}
			final Object txt;
			try {
				// The child is reified at the fixed String type, so an AST of any other type fails
				// here.
				txt = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			}
			catch(final common.exceptions.SilverException e) {
				// Rethrown naming the production, the child txt, the child count 1 and index 0.
				throw new common.exceptions.ChildReifyTraceException("silver:core:txtLoc", "txt", 1, 0, e);
			}
			return new PtxtLoc(txt);
		}
		@Override
		public PtxtLoc constructDirect(final Object[] child, final Object[] anno) {
			// Makes no type, count or annotation checks; anno is ignored, and child must hold at
			// least one element.
			return new PtxtLoc(child[0]);
		}
		@Override
		public java.lang.String getName() {
			return "silver:core:txtLoc";
		}
		@Override
		public common.RTTIManager.Nonterminalton<NLocation> getNonterminalton() {
			return NLocation.nonterminalton;
		}
		@Override
		public java.lang.String getTypeUnparse() {
			return "(silver:core:Location ::= String)";
		}
		@Override
		public int getChildCount() {
			return 1;
		}
		@Override
		public int getAnnoCount() {
			return 0;
		}
		@Override
		public java.lang.String[] getChildNames() {
			return PtxtLoc.childNames;
		}
		@Override
		public java.lang.String[] getChildTypes() {
			return PtxtLoc.childTypes;
		}
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return PtxtLoc.childInheritedAttributes;
		}
	}
	@Override
	public common.RTTIManager.Prodleton<PtxtLoc> getProdleton() {
		return prodleton;
	}
	public static final common.NodeFactory<NLocation> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NLocation> {
		public final NLocation invoke(final OriginContext originCtx, final Object[] c, final Object[] anno) {
			// originCtx and annotations are ignored, and isUniqueInvocation is false.
			return new PtxtLoc(false, c[0]);
		}

		public final common.AppTypeRep getType() {
			// A one-argument function from String to Location, the same shape getTypeUnparse gives
			// as text.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location"));
		}

		public final String toString() {
			return "silver:core:txtLoc";
		}
	}
}
