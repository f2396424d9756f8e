/*
 * Builds a childless IO<String> node whose result comes from the IOToken supplied through its
 * inherited stateIn attribute. Attribute equations are installed into static arrays by
 * initProductionAttributeDefinitions, so that method must run before any decorated instance asks
 * for an attribute, because every array slot starts null. One local attribute passes stateIn to
 * PcwdT.invoke and keeps the returned IOVal. The stateOut and stateVal synthesized attributes both
 * read that one local rather than calling PcwdT again. The factory always hands out the shared
 * singleton, while Prodleton checks a reflected AST and builds a new instance from it.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.TypeRep;

public final class Pcwd extends NIO {
	public static final String[] childNames = new String[] {
	};
	public static final String[] childTypes = new String[] {
	};
	/**
	 * The Init count sizes every per-local array below, so all of those arrays are indexed by the
	 * same Init local-attribute indices.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_cwd;
	public static final String[] occurs_local = new String[num_local_attrs];
		/**
		 * The array is indexed by synthesized-attribute index. num_syn_attrs is declared on a
		 * supertype, and only the stateOut and stateVal slots get equations here.
		 */
		public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
		/**
		 * This has zero length because the production has no children, so any index passed to
		 * getChildInheritedAttributes falls outside the array.
		 */
		public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
		public static final boolean[] localDecorable = new boolean[num_local_attrs];
		public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
		public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
		public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
		/**
		 * The array is sized by the nonterminal's inherited-attribute count but is never filled
		 * here, since hasForward returns false.
		 */
		public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
			public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {
	};
		public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Only isUniqueInvocation reaches NIO; the origin argument is not kept on the node.
	 */
	public Pcwd(final NOriginInfo origin, final boolean isUniqueInvocation) {
		super(isUniqueInvocation);
	}
	public Pcwd(final NOriginInfo origin) {
		this(origin, false);
	}
	public Pcwd(final boolean isUniqueInvocation) {
		this(null, isUniqueInvocation);
	}
	public Pcwd() {
		this(null);
	}

	/**
	 * A single shared instance is enough because the node carries no children and no annotations.
	 * Factory.invoke returns it every time.
	 */
	public static final Pcwd singleton = new Pcwd();

	/**
	 * With assertions enabled, this may not be called on a unique instance. A null array leaves
	 * the node as is. Any other array must be empty, and a fresh non-unique Pcwd is returned.
	 */
	public final Pcwd updateAnnos(final Object[] anno_values) {
		assert !isUnique;
		if (anno_values == null) {
			return this;
		}
		assert anno_values.length == 0;
		return new Pcwd();
	}
	public final String getNameOfChild(final int i) {
		// With no children, every index falls to the default case, and the same holds for the
		// child accessors below.
		switch(i) {
			default:
				return null;
		}
	}
	public final boolean isChildDecorable(final int i) {
		switch(i) {
			default:
				return false;
		}
	}
	public final Object getChild(final int i) {
		switch(i) {
			default:
				return null;
		}
	}
	public final Object getChildLazy(final int i) {
		switch(i) {
			default:
				return null;
		}
	}
	public final common.Lazy getChildDecSite(final int i) {
		switch(i) {
			default:
				return null;
		}
	}
	public final int getNumberOfChildren() {
		return 0;
	}
	/**
	 * A slot holds null for any synthesized attribute without an equation in
	 * initProductionAttributeDefinitions.
	 */
	public final common.Lazy getSynthesized(final int attrOccurring) {
		return synthesizedAttributes[attrOccurring];
	}
	public final common.Lazy[] getLocalInheritedAttributes(final int attrOccurring) {
		return localInheritedAttributes[attrOccurring];
	}
	public final common.Lazy[] getChildInheritedAttributes(final int attrOccurring) {
		return childInheritedAttributes[attrOccurring];
	}
	public final Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}

	public final boolean hasForward() {
		return false;
	}
	/**
	 * Callers must check hasForward first; reaching this method means the false result was
	 * ignored.
	 */
	public final Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:core:cwd erroneously claimed to forward");
	}
	public final common.Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}	public final boolean getLocalIsForward(final int i) {
		return localIsForward[i];
	}
	public final boolean isLocalDecorable(final int i) {
		return localDecorable[i];
	}
	public common.Lazy getLocal(final int attrOccurring) {
		return localAttributes[attrOccurring];
	}
	public common.Lazy getLocalDecSite(final int attrOccurring) {
		return localDecSites[attrOccurring];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int attrOccurring) {
		return occurs_local[attrOccurring];
	}
	public final String getName() {
		return "silver:core:cwd";
	}
	/**
	 * A new TypeRep is built on each call and matches the type checked in Prodleton.reify and the
	 * factory's result type.
	 */
	public final TypeRep getType() {
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"),new BaseTypeRep("String"));
	}
	// Initialize attribute definitions
	static void initProductionAttributeDefinitions() {
			
		// Initialize local attribute definitions
		localAttributes[Init.silver_core_IO_sv_271_8_res__ON__silver_core_cwd /* silver:core:IO.silver:core:_sv_271_8_res */] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {

					final common.OriginContext originCtx = context.originCtx;

					// A fresh OriginContext is rooted at this node. stateIn is passed as a lazy
					// value, so the token is only forced inside PcwdT.invoke. The result, an
					// NIOVal, becomes the local read by both synthesized equations below.
					return PcwdT.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
	}
	public NLocation getSourceLocation() {
		return new silver.core.Ploc(new StringCatter("../grammars/silver/core/IO.sv"),271,2,271,47,6288,6333);
	}
		};	
			
		// Initialize synthesized attribute definitions
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] /* silver:core:IO.silver:core:stateOut */ = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {

					final common.OriginContext originCtx = context.originCtx;

					// localAsIs fetches the local IOVal, and its io attribute (the token after the
					// call) becomes stateOut, which lets the next IO action continue from the
					// updated state.
					return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_271_8_res__ON__silver_core_cwd)).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
	}
	public NLocation getSourceLocation() {
		return new silver.core.Ploc(new StringCatter("../grammars/silver/core/IO.sv"),272,2,272,24,6336,6358);
	}
		};
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] /* silver:core:IO.silver:core:stateVal */ = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {

					final common.OriginContext originCtx = context.originCtx;

					// This reads the same local as stateOut, taking its iovalue attribute, which
					// is the String result of the IO<String>.
					return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_271_8_res__ON__silver_core_cwd)).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
	}
	public NLocation getSourceLocation() {
		return new silver.core.Ploc(new StringCatter("../grammars/silver/core/IO.sv"),273,2,273,29,6361,6388);
	}
		};
			
	}
	public static final RTTIManager.Prodleton<Pcwd> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<Pcwd> {

		/**
		 * The checks run in order: type, then child count, then annotations. For example, a
		 * resultType of IO<Integer> fails to unify and throws, and an AST with one child throws
		 * "expected 0 child(ren), but got 1."
		 */
		public Pcwd reify(final NAST origAST, common.ConsCell rules, common.TypeRep resultType, NAST[] children, String[] annoNames, NAST[] annoAsts) {
				assert annoNames.length == annoAsts.length; // All reification targets must satisfy this.
			final common.TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"),new BaseTypeRep("String"));
			if ( !common.TypeRep.unify(resultType, givenType) )
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:cwd AST.");
			if ( children.length != 0 )
				throw new common.exceptions.SilverError("Production silver:core:cwd expected 0 child(ren), but got " + children.length + ".");
			final String[] expectedNames = new String[] {
			};
			// expectedNames is empty, so the check passes only when annoNames is an empty array.
			if(!java.util.Arrays.equals((String[])annoNames,expectedNames)) {
				throw new common.exceptions.SilverError("Production silver:core:cwd expected " + common.Util.namesToString(expectedNames, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");
			}
			return new Pcwd();
		}
		/**
		 * Both arrays are ignored and a new instance is returned, not the singleton.
		 */
		public Pcwd constructDirect(final Object[] children, final Object[] annotations) {
			int count = 0;
			count = 0;
			return new Pcwd();
		}
		public String getName() { return "silver:core:cwd"; }
		public common.RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
		public String getTypeUnparse() { return "(silver:core:IO<String> ::= )"; }
		public int getChildCount() { return 0; }
		public int getAnnoCount() { return 0; }
		/**
		 * occurs_inh is declared on a supertype; it is not one of this class's own arrays.
		 */
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildNames() { return childNames; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};

	public final RTTIManager.Prodleton<Pcwd> getProdleton() { return prodleton; }

	public static final NodeFactory<NIO> factory = new Factory();

	public static final class Factory extends NodeFactory<NIO> {
		/**
		 * The arguments and annotations are ignored because the production takes none; every call
		 * shares one node.
		 */
		public final NIO invoke(final OriginContext originCtx, final Object[] args, final Object[] annotations) {
				return Pcwd.singleton;
		}
	
		public final AppTypeRep getType() {
			// The type is a zero-argument function, shown by FunctionTypeRep(0, ...), that returns
			// IO<String>.
			return new AppTypeRep(new FunctionTypeRep(0, new String[] {}),new AppTypeRep(new BaseTypeRep("silver:core:IO"),new BaseTypeRep("String")));
		}
	
		public final String toString() {
			return "silver:core:cwd";
		}
	}

}
