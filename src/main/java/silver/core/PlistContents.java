/*
 * Represents the listContents production, an IO action of type IO<[String]> with one String child,
 * path. Its behaviour is set up in initProductionAttributeDefinitions. There, a local res passes
 * the path and the incoming stateIn to PlistContentsT.invoke. The synthesized attributes stateOut
 * and stateVal then read the io and iovalue attributes of that IOVal result. That method must run
 * before decoration, because the slots it fills in localAttributes and synthesizedAttributes are
 * null until then. Nodes are built through chained constructors, the Factory, and the Prodleton's
 * reify and constructDirect, and the class stores no origin on any of these routes.
 */
package silver.core;

import common.StringCatter;

import java.util.Arrays;

/**
 * Extends NIO and, unlike the AST node class, passes no origin to its superclass.
 */
public final class PlistContents extends NIO {
	public static final int i_path = 0;
	public static final String[] childNames = { "path" };
	/**
	 * The path child is a String rather than a nonterminal, so it has no type name here.
	 */
	public static final String[] childTypes = { null };
	public static final int num_local_attrs = Init.count_local__ON__silver_core_listContents;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * No static block fills slot 0 here, since the String child takes no inherited attributes, so
	 * getChildInheritedAttributes(0) returns null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	// Value is the index into the context vector indicating which variable holds the type variable
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	// Same as above, but for locals
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds the unforced path or, once getChild_path has run, the StringCatter it produced.
	 */
	private Object path;

	public PlistContents(final NOriginInfo origin, final boolean isUniqueInvocation, final Object path) {
		// The origin argument is neither passed to super nor stored, so every constructor yields a
		// node without origin info.
		super(isUniqueInvocation);
		this.path = path;
	}
	public PlistContents(final NOriginInfo origin, final Object path) {
		this(origin, false, path);
	}
	public PlistContents(final boolean isUniqueInvocation, final Object path) {
		this(null, isUniqueInvocation, path);
	}
	public PlistContents(final Object path) {
		this(null, path);
	}
	public final StringCatter getChild_path() {
		// Forcing and writing back lets later reads, and getChildLazy, see the evaluated string
		// without demanding it again.
		final StringCatter result = (StringCatter) common.Util.demand(path);
		this.path = result;
		return result;
	}
	@Override
	public final PlistContents updateAnnos(final Object[] annos) {
		assert(!isUnique);
		// Null keeps this node; an empty array yields a fresh non-unique copy that shares the same
		// path object.
		if (annos == null) { return this; }
		assert(annos.length == 0);
		return new PlistContents(path);
	}
	@Override
	public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "path";
			default: return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
		switch (index) {
			// A String cannot be decorated, so both branches answer false.
			case 0: return false;
			default: return false;
		}
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_path();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return path;
			default: return null;
		}
	}
	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		// Returns the node itself: there is no decorable child to strip, so nothing needs
		// rebuilding.
		return this;
	}
	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Production silver:core:listContents erroneously claimed to forward"); }
	@Override
	public common.Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	@Override
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
	@Override
	public boolean isLocalDecorable(final int key) { return localDecorable[key]; }
	@Override
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "silver:core:listContents"; }
	@Override
	public final common.TypeRep getType() {
		return new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")));
	}
	static void initProductionAttributeDefinitions() {
		// The local res is the IOVal returned by PlistContentsT.invoke, given the child as stored
		// and the stateIn inherited from the context.
		localAttributes[Init.silver_core_IO_sv_295_8_res__ON__silver_core_listContents] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The call's origin context is built from this node, with null as its second
				// argument.
				return PlistContentsT.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(0), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
			}
			@Override
			public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), 295, 2, 295, 64, 6934, 6996); }
		};
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// stateOut passes on the io attribute of res as the outgoing state.
				return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_295_8_res__ON__silver_core_listContents)).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
			}
			@Override
			public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), 296, 2, 296, 24, 6999, 7021); }
		};
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// stateVal reads iovalue from the same local res, so the returned list and the
				// outgoing state come from one local definition.
				return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_295_8_res__ON__silver_core_listContents)).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
			}
			@Override
			public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), 297, 2, 297, 29, 7024, 7051); }
		};
	}
	public static final common.RTTIManager.Prodleton<PlistContents> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PlistContents> {
		@Override
		public PlistContents reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);

			final common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")));

			// The requested type must unify with IO<[String]>; asking for IO<String>, for
			// instance, raises the error below.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:listContents AST.");
			}

			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:core:listContents expected 1 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = new String[]{ };
			// Fails on any annotation name, because listContents takes none.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:listContents expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object path = null;
			try {
				// Reifies the child as a plain String, and failures are rewrapped with the child
				// name path, index 0 and a total of one child.
				path = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:listContents", "path", 1, 0, e);
			}
			// origAST plays no part in the result, and rules are used only to reify the child, so
			// the new node carries no origin.
			return new PlistContents(path);
		}

		@Override
		public PlistContents constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Takes children[0] unforced as the path; annos is not read.
			final Object path = children[counter];
			++counter;
			counter = 0;
			return new PlistContents(path);
		}

		@Override
		public String getName() { return "silver:core:listContents"; }
		@Override
		public common.RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "(silver:core:IO<[String]> ::= String)"; }
		@Override
		public int getChildCount() { return 1; }
		@Override
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return PlistContents.occurs_inh; }
		@Override
		public String[] getChildNames() { return PlistContents.childNames; }
		@Override
		public String[] getChildTypes() { return PlistContents.childTypes; }
		@Override
		public common.Lazy[][] getChildInheritedAttributes() { return PlistContents.childInheritedAttributes; }
	}
	@Override
	public common.RTTIManager.Prodleton<PlistContents> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<NIO> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NIO> {
		@Override
		public final NIO invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Neither originCtx nor annotations is read; each call builds a non-unique node around
			// children[0].
			return new PlistContents(false, children[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Encodes String to IO<[String]> as a one-parameter function type applied first to its
			// argument type and then to its result type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))));
		}
		@Override
		public final String toString() { return "silver:core:listContents"; }
	}

}
