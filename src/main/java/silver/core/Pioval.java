/*
 * Represents one node of the IOVal pair production: an IO token child and a value child of any
 * type, each stored in a form that may still be deferred. The typed getters force a child through
 * Util.demand and write the result back into its field, and getChild goes through them while
 * getChildLazy does not. The static attribute tables are shared by every node and stay empty until
 * initProductionAttributeDefinitions runs; it makes io and iovalue return the two children
 * unchanged. Prodleton rebuilds a node from an AST after type and shape checks, and Factory builds
 * one from an argument array.
 */
package silver.core;

import common.OriginContext;

// production ioval top::IOVal<a> ::= i::IOToken v::a { top.io = i; top.iovalue = v; }
public final class Pioval extends NIOVal {
	/**
	 * Child positions used by getChild, getChildLazy and the attribute equations; they must stay
	 * in the order of childNames and of the constructor parameters.
	 */
	public static final int i_i = 0;
	public static final int i_v = 1;
	public static final java.lang.String[] childNames = new java.lang.String[]
		{"i", "v"};
	/**
	 * Both entries are null, so no type name string is recorded for either child; reify builds
	 * each child's expected type itself.
	 */
	public static final java.lang.String[] childTypes = new java.lang.String[]
		{null, null};
	/**
	 * Every per-local array below is sized by this count, so all of them line up index for index.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_ioval;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the nonterminal's synthesized-attribute count; each slot stays null until
	 * initProductionAttributeDefinitions fills the io and iovalue entries, and the other slots
	 * stay null.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NIOVal.num_syn_attrs];
	/**
	 * One slot per child, but the inner arrays are not created here, so
	 * getChildInheritedAttributes returns null for a child until something assigns its slot.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]
		{-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field holds either a finished value or a deferred one until its typed getter
	 * replaces it with the demanded result.
	 */
	private Object child_i;
	private Object child_v;

	/**
	 * Only the two children are recorded; the shorter overloads supply a null origin and a false
	 * uniqueness flag before reaching this one.
	 */
	public Pioval(final NOriginInfo a_origin, final boolean a_isUniqueInvocation, final Object a_i, final Object a_v) {
		super();
		this.child_i = a_i;
		this.child_v = a_v;
	}
	public Pioval(final NOriginInfo a_origin, final Object a_i, final Object a_v) {
		this(a_origin, false, a_i, a_v);
	}
	public Pioval(final boolean a_isUniqueInvocation, final Object a_i, final Object a_v) {
		this(null, a_isUniqueInvocation, a_i, a_v);
	}
	public Pioval(final Object a_i, final Object a_v) {
		this(null, a_i, a_v);
	}
	@Override
	public final Pioval updateAnnos(final java.lang.Object[] a_annos) {
		// A null array means there is nothing to change, so the same node is returned; otherwise
		// the array must be empty, and a new node is built from the children exactly as stored,
		// which may still be deferred.
		assert(!isUnique);
		if (a_annos == null)
			 return this;
		assert(a_annos.length == 0);
		return new Pioval(child_i, child_v);
	}
	@Override
	public Object getChild(final int i) {
		// getChild forces a child before returning it, while getChildLazy returns the stored
		// object as is; both return null for any index outside 0 and 1.
		switch(i) {
			case 0: return this.getChild_i();
			case 1: return this.getChild_v();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return child_i;
			case 1: return child_v;
			default: return null;
		}
	}

	public final common.IOToken getChild_i() {
		// The demanded value goes back into the field, so later calls and getChildLazy see the
		// forced IOToken instead of the original object.
		final common.IOToken tmp_i = common.Util.demand(child_i);
		child_i = tmp_i;
		return tmp_i;
	}
	public final Object getChild_v() {
		final Object tmp_v = common.Util.demand(child_v);
		child_v = tmp_v;
		return tmp_v;
	}
	@Override
	public common.Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	@Override
	public common.Lazy getLocal(final int i) {
		// These accessors index the static tables directly, so an out-of-range index throws
		// ArrayIndexOutOfBoundsException instead of returning null as getChild does.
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
		switch(i) {
			case 0: return "i";
			case 1: return "v";
			default: return null;
		}
	}

	@Override
	public java.lang.String getName() {
		return "silver:core:ioval";
	}

	@Override
	public final common.TypeRep getType() {
		// The fresh variable a is unified with the runtime type reported for child v, which forces
		// v. If that type is Integer, the result is IOVal applied to Integer. Any SilverException
		// raised here is wrapped in a TraceException that names child v.
		final common.VarTypeRep typevar_a = new common.VarTypeRep();
		try {
			if(!common.TypeRep.unify(typevar_a, common.Reflection.getType(getChild_v())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		}
		catch(final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'v' of production 'silver:core:ioval'", e);
		}
		return new common.AppTypeRep(new common.BaseTypeRep("silver:core:IOVal"), typevar_a);
	}

	static void initProductionAttributeDefinitions() {
		// Both equations read a child from the decorated node without changing it: io yields child
		// i and iovalue yields child v. Neither equation reports a source location.
		synthesizedAttributes[Init.silver_core_io__ON__silver_core_IOVal] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(i_i);
			}
			public final NLocation getSourceLocation() {
				return null;
			}
		};
		synthesizedAttributes[Init.silver_core_iovalue__ON__silver_core_IOVal] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return context.childAsIs(i_v);
			}
			public final NLocation getSourceLocation() {
				return null;
			}
		};
	}

	/**
	 * A single shared instance describes this production at run time; getProdleton returns it for
	 * every node.
	 */
	public static final common.RTTIManager.Prodleton<Pioval> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<Pioval> {
		@Override
		public Pioval reify(final NAST ast, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
			// The result type must unify with IOVal<a>, which ties a to the caller's element type.
			// For a resultType of IOVal<Integer>, child v is then reified against Integer, while
			// child i is always reified as IOToken.
			assert(annoNames.length == annoASTs.length);
			final common.VarTypeRep typevar_a = new common.VarTypeRep();
			final common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:IOVal"), typevar_a);
			if(!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found "
					+ givenType.toString() + " production silver:core:ioval AST.");
			if(childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:core:ioval expected 2 child(ren), but got " +
				childASTs.length + ".");
			}
			final java.lang.String[] expectedAnnoNames = new java.lang.String[]{};
			// The expected list is empty, so any AST that carries even one annotation is rejected
			// with an error that names the annotations it found.
			if(!java.util.Arrays.equals(annoNames, expectedAnnoNames)) {
				throw new common.exceptions.SilverError("Production silver:core:ioval expected " +
				common.Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " +
				common.Util.namesToString(annoNames, "none") + ".");
			}
			Object new_i = null;
			try {
				new_i = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:IOToken"), childASTs[Pioval.i_i]);
			}
			catch(final common.exceptions.SilverException e) {
				// A failure in a child is wrapped with the production name, the child name, the
				// child count 2 and the child's position, here 0 for i and 1 for v.
				throw new common.exceptions.ChildReifyTraceException("silver:core:ioval", "i", 2, 0, e);
			}
			Object new_v = null;
			try {
				new_v = common.Reflection.reify(rules, typevar_a, childASTs[Pioval.i_v]);
			}
			catch(final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:ioval", "v", 2, 1, e);
			}
			return new Pioval(new_i, new_v);
		}
		@Override
		public Pioval constructDirect(final Object[] child, final Object[] anno) {
			// Only child[0] and child[1] are read; the anno array is ignored.
			return new Pioval(child[0], child[1]);
		}
		@Override
		public java.lang.String getName() {
			return "silver:core:ioval";
		}
		@Override
		public common.RTTIManager.Nonterminalton<NIOVal> getNonterminalton() {
			return NIOVal.nonterminalton;
		}
		@Override
		public java.lang.String getTypeUnparse() {
			return "(silver:core:IOVal<a> ::= silver:core:IOToken a)";
		}
		@Override
		public int getChildCount() {
			return 2;
		}
		@Override
		public int getAnnoCount() {
			return 0;
		}
		@Override
		public java.lang.String[] getChildNames() {
			return Pioval.childNames;
		}
		@Override
		public java.lang.String[] getChildTypes() {
			return Pioval.childTypes;
		}
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return Pioval.childInheritedAttributes;
		}
	}
	@Override
	public common.RTTIManager.Prodleton<Pioval> getProdleton() {
		return prodleton;
	}
	public static final common.NodeFactory<NIOVal> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NIOVal> {
		/**
		 * The origin context and the annotation array are ignored, and the node is always created
		 * with the uniqueness flag set to false.
		 */
		public final NIOVal invoke(final OriginContext originCtx, final Object[] c, final Object[] anno) {
			return new Pioval(false, c[0], c[1]);
		}

		public final common.AppTypeRep getType() {
			// Builds the curried type IOToken -> a -> IOVal<a> from a function of two parameters
			// with no named annotations. One fresh variable fills both places, so the argument
			// type and the result's element type stay linked.
			final common.VarTypeRep freshVar1VarType = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:core:IOToken")), freshVar1VarType), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IOVal"), freshVar1VarType));
		}

		public final String toString() {
			return "silver:core:ioval";
		}
	}
}
