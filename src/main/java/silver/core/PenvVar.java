/*
 * Builds the IO<String> node whose stateOut and stateVal come from calling envVar, through
 * PenvVarT, on an IO token with the single String child s. One local attribute does that call,
 * using the child as is and the inherited stateIn. The two synthesized attributes then read io and
 * iovalue from that one NIOVal result. The static attribute tables start empty, so
 * initProductionAttributeDefinitions must fill them before the node is decorated. Prodleton
 * rebuilds the node from an AST and checks its type, child count and annotations first; Factory
 * builds it straight from a children array.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

@SuppressWarnings("unused")
public final class PenvVar extends NIO  {
	/**
	 * Position of the s child; it matches case 0 in every index switch below.
	 */
	public static final int i_s = 0;
	public static final String[] childNames = new String[]{"s"};
	public static final String[] childTypes = new String[]{null};
	/**
	 * Every local-attribute table below is sized by this count, so an index taken from Init must
	 * stay below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_envVar;
	/**
	 * Names of the local attributes, looked up by getNameOfLocalAttr with the same index as
	 * localAttributes.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by num_syn_attrs from NIO; only the slots set in initProductionAttributeDefinitions
	 * hold a Lazy, and the rest stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, so index 0 is s; the row itself is left null here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Returned as is by getForwardInheritedAttributes; nothing in this class fills it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Holds -1 for the only child.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
	/**
	 * Holds either an unevaluated value or, once getChild_s has run, the StringCatter itself.
	 */
	private Object s;

	/**
	 * The origin argument is not stored; only isUniqueInvocation reaches the superclass.
	 */
	public PenvVar(final NOriginInfo origin, final boolean isUniqueInvocation, final Object s) {
		super(isUniqueInvocation);
		this.s = s;
	}

	/**
	 * The shorter constructors default to a null origin, a non-unique invocation, or both.
	 */
	public PenvVar(final NOriginInfo origin, final Object s) { this(origin, false, s); }
	public PenvVar(final boolean isUniqueInvocation, final Object s) { this(null, isUniqueInvocation, s); }
	public PenvVar(final Object s) { this(null, s); }
	
	/**
	 * Util.demand forces s. Writing the result back means later calls skip the evaluation. The
	 * cast fails with ClassCastException if the value is not a StringCatter.
	 */
	public final StringCatter getChild_s() {
		final StringCatter result = (StringCatter)Util.demand(s);
		s = result;
		return result;
	}

	/**
	 * Asserts the node is not unique. A null array returns this same node. Otherwise only an empty
	 * array is expected, because the production has no annotations, and the copy shares s, which
	 * may still be unforced.
	 */
	@Override
	public final PenvVar updateAnnos(final Object[] annos) {
		assert(!isUnique);
		if (annos == null) { return this; }
		assert(annos.length == 0);
		return new PenvVar(s);
	}

	@Override
	public String getNameOfChild(final int index) {
		switch (index) {
			case 0: return "s";
			default: return null;
		}
	}

	/**
	 * Both branches return false, so no index is ever reported as decorable.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0: return false;
			default: return false;
		}
	}

	/**
	 * Forces the child through getChild_s; any index other than 0 gives null.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_s();
			default: return null;
		}
	}

	/**
	 * Unlike getChild, returns the stored object without forcing it, so the caller may get a
	 * thunk.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return s;
			default: return null;
		}
	}

	/**
	 * Has no case labels, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * Returns null for any synthesized index this production does not define.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * The node has no decorated parts to strip, so undecorating gives back the node itself.
	 */
	@Override
	public Node evalUndecorate(DecoratedNode context) {
		return this;
	}
  
  /**
   * Because this returns false, evalForward is not expected to be called; if it is, it throws.
   */
  @Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:envVar erroneously claimed to forward");
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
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
		return "silver:core:envVar";
	}

	@Override
	public final TypeRep getType() {
		return 
		new AppTypeRep(new BaseTypeRep("silver:core:IO"),
		
		new BaseTypeRep("String"));
	}

	/**
	 * The local res calls PenvVarT.invoke with child 0 unforced and stateIn taken lazily from the
	 * context. The new OriginContext names this node as the origin. stateOut and stateVal both
	 * read res, so they rely on this local slot being set.
	 */
	static void initProductionAttributeDefinitions() {
		localAttributes[Init.silver_core_IO_sv_279_8_res__ON__silver_core_envVar] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx= context.originCtx;
				return PenvVarT.invoke(new OriginContext(context.getNode(), null),context.childAsIsLazy(0),context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
			}
			// Gives the span in IO.sv of the equation that defines res: the line and column range
			// plus the character offsets.
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new StringCatter("../grammars/silver/core/IO.sv"),Integer.valueOf(279),Integer.valueOf(2),Integer.valueOf(279),Integer.valueOf(53),Integer.valueOf(6453),Integer.valueOf(6504));
			}
		};
		// stateOut is the io attribute of the NIOVal held in res.
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx= context.originCtx;
				return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_279_8_res__ON__silver_core_envVar)).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new StringCatter("../grammars/silver/core/IO.sv"),Integer.valueOf(280),Integer.valueOf(2),Integer.valueOf(280),Integer.valueOf(24),Integer.valueOf(6507),Integer.valueOf(6529));
			}
		};
		// stateVal is the iovalue attribute of that same NIOVal, so both outputs come from one
		// envVar call result.
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx= context.originCtx;
				return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_279_8_res__ON__silver_core_envVar)).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
			}
			@Override
			public final silver.core.NLocation getSourceLocation() {
				return new silver.core.Ploc(new StringCatter("../grammars/silver/core/IO.sv"),Integer.valueOf(281),Integer.valueOf(2),Integer.valueOf(281),Integer.valueOf(29),Integer.valueOf(6532),Integer.valueOf(6559));
			}
		};
	}
	
	/**
	 * Shared descriptor that returns this production for reflection and reification.
	 */
	public static final RTTIManager.Prodleton<PenvVar> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PenvVar> {
		@Override
		public PenvVar reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"),
				
				new BaseTypeRep("String"));
			// A failed unify means the caller asked for another type; for example, a request for
			// IO<Integer> is rejected with both types in the message.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:envVar AST.");
			}
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:core:envVar expected 1 child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = new String[]{};
			// expectedAnnotationNames is empty, so any annotation name at all makes Arrays.equals
			// false and raises the error.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:envVar expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object s = null;
			// Reifies child 0 as String. A failure is rethrown with the production name, the child
			// name s, the child count 1 and the index 0.
			try {
				s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:core:envVar", "s", 1, 0, e);
			}
			return new PenvVar(
				s);
		}

		@Override
		public PenvVar constructDirect(Object[] children, Object[] annos) {
			int counter = 0;
			Object s = children[counter];
			counter++;

			counter = 0;
			return new PenvVar(s);
		}

		@Override
		public String getName() { return "silver:core:envVar"; }

		@Override
		public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }

		@Override
		public String getTypeUnparse() {
			return "(silver:core:IO<String> ::= String)";
		}

		@Override
		public int getChildCount() { return 1; }

		@Override
		public int getAnnoCount() { return 0; }

		/**
		 * occurs_inh comes from the superclass.
		 */
		public String[] getOccursInh() { return occurs_inh; }

		@Override
		public String[] getChildNames() { return childNames; }

		@Override
		public String[] getChildTypes() { return childTypes; }

		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	@Override
	public RTTIManager.Prodleton<PenvVar> getProdleton() { return prodleton; }
	
	public static final NodeFactory<NIO> factory = new Factory();

	public static final class Factory extends NodeFactory<NIO> {
		/**
		 * Ignores the origin context and annotations and always builds a non-unique node from
		 * children[0].
		 */
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PenvVar(false, children[0]);
		}

		/**
		 * Encodes String -> IO<String>: a one-argument function type applied to String, with the
		 * IO<String> result.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("String")));
		}

		@Override
		public final String toString() {
			return "silver:core:envVar";
		}
	}

}
