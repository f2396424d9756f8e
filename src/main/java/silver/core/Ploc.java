/*
 * Represents a source location node: a file name and six integers for start line and column, end
 * line and column, and start and end index, each stored in a form that may still be deferred. The
 * typed getters force a child and cache it, and each of the seven synthesized attributes set up by
 * initProductionAttributeDefinitions returns the matching child unchanged. Prodleton.reify checks
 * the result type, child count and annotations, reifies every child against the type name in
 * childTypes, and then builds the node through constructDirect; Factory builds a node from a
 * positional array.
 */
package silver.core;

import common.OriginContext;

// production loc top::Location ::= filename::String line::Integer column::Integer endLine::Integer endColumn::Integer index::Integer endIndex::Integer
public final class Ploc extends NLocation {
	/**
	 * Positions 0 to 6 must agree with childNames, childTypes, the constructor parameter order,
	 * constructDirect and Factory.invoke, all of which rely on this same order.
	 */
	public static final int i_filename = 0;
	public static final int i_line = 1;
	public static final int i_column = 2;
	public static final int i_endLine = 3;
	public static final int i_endColumn = 4;
	public static final int i_index = 5;
	public static final int i_endIndex = 6;
	public static final java.lang.String[] childNames = new java.lang.String[]
		{"filename", "line", "column", "endLine", "endColumn", "index", "endIndex"};
	/**
	 * reify turns these strings straight into base types, one per child, so editing an entry
	 * changes what reify accepts for that child position.
	 */
	public static final java.lang.String[] childTypes = new java.lang.String[]
		{"String", "Integer", "Integer", "Integer", "Integer", "Integer", "Integer"};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_loc;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NLocation.num_syn_attrs];
	/**
	 * One inner array per child, all left unallocated here, so each lookup returns null until a
	 * slot is assigned.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]
		{-1, -1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_filename;
	private Object child_line;
	private Object child_column;
	private Object child_endLine;
	private Object child_endColumn;
	private Object child_index;
	private Object child_endIndex;

	/**
	 * The children are kept exactly as passed, with no check of type or of the line and column
	 * values; the origin and the uniqueness flag are not recorded.
	 */
	public Ploc(final NOriginInfo a_origin, final boolean a_isUniqueInvocation, final Object a_filename, final Object a_line, final Object a_column, final Object a_endLine, final Object a_endColumn, final Object a_index, final Object a_endIndex) {
		super();
		this.child_filename = a_filename;
		this.child_line = a_line;
		this.child_column = a_column;
		this.child_endLine = a_endLine;
		this.child_endColumn = a_endColumn;
		this.child_index = a_index;
		this.child_endIndex = a_endIndex;
	}
	public Ploc(final NOriginInfo a_origin, final Object a_filename, final Object a_line, final Object a_column, final Object a_endLine, final Object a_endColumn, final Object a_index, final Object a_endIndex) {
		this(a_origin, false, a_filename, a_line, a_column, a_endLine, a_endColumn, a_index, a_endIndex);
	}
	public Ploc(final boolean a_isUniqueInvocation, final Object a_filename, final Object a_line, final Object a_column, final Object a_endLine, final Object a_endColumn, final Object a_index, final Object a_endIndex) {
		this(null, a_isUniqueInvocation, a_filename, a_line, a_column, a_endLine, a_endColumn, a_index, a_endIndex);
	}
	public Ploc(final Object a_filename, final Object a_line, final Object a_column, final Object a_endLine, final Object a_endColumn, final Object a_index, final Object a_endIndex) {
		this(null, a_filename, a_line, a_column, a_endLine, a_endColumn, a_index, a_endIndex);
	}
	@Override
	public final Ploc updateAnnos(final java.lang.Object[] a_annos) {
		// A null array returns this node unchanged; a non-null one must be empty, and a copy is
		// made that shares the children as stored.
		assert(!isUnique);
		if (a_annos == null)
			 return this;
		assert(a_annos.length == 0);
		return new Ploc(child_filename, child_line, child_column, child_endLine, child_endColumn, child_index, child_endIndex);
	}
	@Override
	public Object getChild(final int i) {
		// getChild forces each child through its typed getter, while getChildLazy below returns
		// the stored object; both return null outside 0 to 6.
		switch(i) {
			case 0: return this.getChild_filename();
			case 1: return this.getChild_line();
			case 2: return this.getChild_column();
			case 3: return this.getChild_endLine();
			case 4: return this.getChild_endColumn();
			case 5: return this.getChild_index();
			case 6: return this.getChild_endIndex();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return child_filename;
			case 1: return child_line;
			case 2: return child_column;
			case 3: return child_endLine;
			case 4: return child_endColumn;
			case 5: return child_index;
			case 6: return child_endIndex;
			default: return null;
		}
	}

	/**
	 * The demanded value is assigned to a StringCatter variable and written back, so later reads
	 * return this forced value instead of the deferred one.
	 */
	public final common.StringCatter getChild_filename() {
		final common.StringCatter tmp_filename = common.Util.demand(child_filename);
		child_filename = tmp_filename;
		return tmp_filename;
	}
	/**
	 * The six Integer getters work the same way, each caching its forced value back into its own
	 * field.
	 */
	public final Integer getChild_line() {
		final Integer tmp_line = common.Util.demand(child_line);
		child_line = tmp_line;
		return tmp_line;
	}
	public final Integer getChild_column() {
		final Integer tmp_column = common.Util.demand(child_column);
		child_column = tmp_column;
		return tmp_column;
	}
	public final Integer getChild_endLine() {
		final Integer tmp_endLine = common.Util.demand(child_endLine);
		child_endLine = tmp_endLine;
		return tmp_endLine;
	}
	public final Integer getChild_endColumn() {
		final Integer tmp_endColumn = common.Util.demand(child_endColumn);
		child_endColumn = tmp_endColumn;
		return tmp_endColumn;
	}
	public final Integer getChild_index() {
		final Integer tmp_index = common.Util.demand(child_index);
		child_index = tmp_index;
		return tmp_index;
	}
	public final Integer getChild_endIndex() {
		final Integer tmp_endIndex = common.Util.demand(child_endIndex);
		child_endIndex = tmp_endIndex;
		return tmp_endIndex;
	}
	@Override
	public common.Lazy getChildDecSite(final int i) {
		// Every index falls through to the default branch, so no child has a decoration site.
		switch(i) {
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 7;
	}
	/**
	 * These accessors index the static tables without a bounds check, so an index outside a
	 * table's size throws instead of returning null.
	 */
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
	public common.Lazy[] getLocalInheritedAttributes(final int i){
		return localInheritedAttributes[i];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int i){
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
		// The bounds check keeps a bad index from throwing: 3 gives "endLine", while -1 or 7 give
		// null.
		return i >= 0 && i < childNames.length ? childNames[i] : null;
	}

	@Override
	public java.lang.String getName() {
		return "silver:core:loc";
	}

	@Override
	public final common.TypeRep getType() {
		// The type is fixed, so no child is forced to compute it, unlike productions whose type
		// depends on a child.
		return new common.BaseTypeRep("silver:core:Location");
	}

	static void initProductionAttributeDefinitions() {
		// Each equation returns one child from the decorated context without changing it, and none
		// reports a source location. The attribute slot numbers come from Init, and there is one
		// equation per child.
		synthesizedAttributes[Init.silver_core_filename__ON__silver_core_Location] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(i_filename);
			}
			public final NLocation getSourceLocation() {
				return null;
			}
		};
		synthesizedAttributes[Init.silver_core_line__ON__silver_core_Location] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(i_line);
			}
			public final NLocation getSourceLocation() {
				return null;
			}
		};
		synthesizedAttributes[Init.silver_core_column__ON__silver_core_Location] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(i_column);
			}
			public final NLocation getSourceLocation() {
				return null;
			}
		};
		synthesizedAttributes[Init.silver_core_endLine__ON__silver_core_Location] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(i_endLine);
			}
			public final NLocation getSourceLocation() {
				return null;
			}
		};
		synthesizedAttributes[Init.silver_core_endColumn__ON__silver_core_Location] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(i_endColumn);
			}
			public final NLocation getSourceLocation() {
				return null;
			}
		};
		synthesizedAttributes[Init.silver_core_index__ON__silver_core_Location] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(i_index);
			}
			public final NLocation getSourceLocation() {
				return null;
			}
		};
		synthesizedAttributes[Init.silver_core_endIndex__ON__silver_core_Location] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(i_endIndex);
			}
			public final NLocation getSourceLocation() {
				return null;
			}
		};
	}

	public static final common.RTTIManager.Prodleton<Ploc> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<Ploc> {
		@Override
		public Ploc reify(final NAST ast, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
			// The annotation name and AST arrays must be the same length. The result type must
			// unify with Location, the AST must have exactly seven children, and it must carry no
			// annotations; otherwise a SilverError describes the mismatch.
			assert(annoNames.length == annoASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:core:Location");
			if(!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found "
					+ givenType.toString() + " production silver:core:loc AST.");
			if(childASTs.length != 7) {
				throw new common.exceptions.SilverError("Production silver:core:loc expected 7 child(ren), but got " +
				childASTs.length + ".");
			}
			final java.lang.String[] expectedAnnoNames = new java.lang.String[]{};
			if(!java.util.Arrays.equals(annoNames, expectedAnnoNames)) {
				throw new common.exceptions.SilverError("Production silver:core:loc expected " +
				common.Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " +
				common.Util.namesToString(annoNames, "none") + ".");
			}
			// Each child is reified against the base type named in childTypes: position 0 as
			// String and position 3 as Integer. A failure at position 3 is reported under the name
			// "endLine" with count 7 and index 3.
			final Object[] children = new Object[7];
			for (int i = 0; i < 7; i++) {
				try {
					children[i] = common.Reflection.reify(rules, new common.BaseTypeRep(childTypes[i]), childASTs[i]);
				}
				catch(final common.exceptions.SilverException e) {
					throw new common.exceptions.ChildReifyTraceException("silver:core:loc", childNames[i], 7, i, e);
				}
			}
			// Reuses constructDirect with an empty annotation array, since this production takes
			// no annotations.
			return constructDirect(children, new Object[0]);
		}
		@Override
		public Ploc constructDirect(final Object[] child, final Object[] anno) {
			// Reads exactly seven positional children and ignores the anno array.
			return new Ploc(child[0], child[1], child[2], child[3], child[4], child[5], child[6]);
		}
		@Override
		public java.lang.String getName() {
			return "silver:core:loc";
		}
		@Override
		public common.RTTIManager.Nonterminalton<NLocation> getNonterminalton() {
			return NLocation.nonterminalton;
		}
		@Override
		public java.lang.String getTypeUnparse() {
			// A readable signature: Location built from a String followed by six Integers.
			return "(silver:core:Location ::= String Integer Integer Integer Integer Integer Integer)";
		}
		@Override
		public int getChildCount() {
			return 7;
		}
		@Override
		public int getAnnoCount() {
			return 0;
		}
		@Override
		public java.lang.String[] getChildNames() {
			return Ploc.childNames;
		}
		@Override
		public java.lang.String[] getChildTypes() {
			return Ploc.childTypes;
		}
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return Ploc.childInheritedAttributes;
		}
	}
	@Override
	public common.RTTIManager.Prodleton<Ploc> getProdleton() {
		return prodleton;
	}
	public static final common.NodeFactory<NLocation> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NLocation> {
		public final NLocation invoke(final OriginContext originCtx, final Object[] c, final Object[] anno) {
			// The origin context and the annotations are ignored, and the uniqueness flag is
			// always false.
			return new Ploc(false, c[0], c[1], c[2], c[3], c[4], c[5], c[6]);
		}

		public final common.AppTypeRep getType() {
			// Curried form of a seven-parameter function with no named annotations. It is applied
			// to String, then six times to Integer, and finally to Location as the result type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(7, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("silver:core:Location"));
		}

		public final String toString() {
			return "silver:core:loc";
		}
	}
}
