/*
 * Represents an IO action of type IO<Boolean> with one String child, s. It carries no behaviour of
 * its own: every attribute equation sits in the shared static tables, which
 * initProductionAttributeDefinitions must fill before any instance is decorated. When decorated, a
 * local calls PdeleteDirFilesT.invoke with the child and the inherited stateIn token. The
 * production's stateOut and stateVal are then read from the io and iovalue attributes of the
 * resulting IOVal. The Prodleton rebuilds instances from an AST after checking type, child count
 * and annotations, and the Factory builds them from a plain children array.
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

public final class PdeleteDirFiles extends NIO {
	// Logical (Occurs) Children
	public static final int i_s = 0;
	/**
	 * The single entry is null, so no declared type name is recorded for child s.
	 */
	public static final String[] childNames = {"s"};
	public static final String[] childTypes = {null};

	// The number of local attributes
	public static final int num_local_attrs = Init.count_local__ON__silver_core_deleteDirFiles;

	// The names of the local attributes
	public static final String[] occurs_local = new String[num_local_attrs];

	// The attributes
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * There is one slot for the one child, but nothing here assigns it, so the child receives no
	 * inherited-attribute equations.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Sized for every inherited attribute of the nonterminal even though this production never
	 * forwards, so these slots are never consulted through evalForward.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

	// Is the following a local attribute that is actually just equated to forward.xxx?
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	// static information: context types
	public static final int[] childInhContextTypeVars = {-1};
	/**
	 * One entry per local, all zero by Java default, unlike childInhContextTypeVars, which marks
	 * child s with -1.
	 */
	public static final int[] localInhContextTypeVars = new int[PdeleteDirFiles.num_local_attrs];

	// The children
	private Object s;

	/**
	 * Construct a new PdeleteDirFiles node, without knowing if we are unique or not
	 *
	 * @param origin The origin info (not stored)
	 * @param s Child (logical) s
	 */
	public PdeleteDirFiles(final NOriginInfo origin, Object s) {
		// Origin info is accepted but dropped, and the node is marked as not a unique invocation.
		this(origin, false, s);
	}
	/**
	 * Construct a new PdeleteDirFiles node with an explicit uniqueness flag
	 *
	 * @param origin The origin info (not stored)
	 * @param isUniqueInvocation Whether this is a unique invocation
	 * @param s Child (logical) s
	 */
	public PdeleteDirFiles(final NOriginInfo origin, boolean isUniqueInvocation, Object s) {
		super(isUniqueInvocation);

		// The child is stored as given, which may be a deferred value rather than a StringCatter;
		// getChild_s resolves it on first use.
		this.s= s;
	}

	public PdeleteDirFiles(boolean isUniqueInvocation, Object s) {
		// Delegates with a null origin, which the target constructor ignores anyway.
		this(null, isUniqueInvocation, s);
	}

	public PdeleteDirFiles(Object s) {
		this(null, s);
	}

	// Child accessors for this
	public final StringCatter getChild_s() {
		// The demanded value is written back into s, so later calls and getChildLazy see the
		// resolved StringCatter instead of the original deferred value.
		StringCatter result = (StringCatter)common.Util.demand(s);
		s = result;
		return result;
	}

	// Annotation accessors for this
	@Override
	public final PdeleteDirFiles updateAnnos(final Object[] annos) {
		// Only non-unique nodes may be re-annotated. A null array returns this node unchanged, and
		// only an empty array is accepted otherwise, giving a fresh non-unique copy that shares
		// the current child value.
		assert(!isUnique);
		if (annos == null) {
			return this;
		} else {
			assert(annos.length == 0);
			return new PdeleteDirFiles(s);
		}
	}

	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
			// Index 0 maps to child s; any other index yields null.
			case i_s:
				return "s";
			default:
				return null;
		}
	}

	@Override
	public boolean isChildDecorable(final int index) {
		switch(index) {
			case i_s:
				// The String child is never decorable, and neither is any out-of-range index.
				return false;
			default:
				return false;
		}
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_s:
				// Forces and caches the child, in contrast to getChildLazy, which returns whatever
				// is stored.
				return this.getChild_s();
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_s:
				return s;
			default:
				return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// The production has no decoration sites, so every index yields null.
		switch(index) {
			default:
				return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(int index) {
		// Reads the static table shared by all instances, so the index must be a valid
		// synthesized-attribute slot of the nonterminal.
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Node evalUndecorate(DecoratedNode context) {
		// The node holds no decoration state, so undecorating returns the same instance.
		return this;
	}

	// Forward definitions
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward is false, so this is reached only if a caller ignores that answer.
		throw new SilverInternalError("Production silver:core:deleteDirFiles erroneously claimed to forward");
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return this.forwardInheritedAttributes;
	}

	// Local accessors for deleteDirFiles
	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	@Override
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}
	@Override
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(int key) {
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
		return "silver:core:deleteDirFiles";
	}
	@Override
	public final TypeRep getType() {
		// Builds a fresh IO<Boolean> type on each call, matching the unification target used in
		// reify.
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
	}

	// The attribute equations:
	static void initProductionAttributeDefinitions() {
		// The local calls PdeleteDirFilesT.invoke with a new origin context for this node, the
		// child s as stored, and the inherited stateIn of the surrounding IO as the token
		// argument. Both synthesized equations below read this same local.
		localAttributes[Init.silver_core_IO_sv_319_8_res__ON__silver_core_deleteDirFiles] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return
					silver.core.PdeleteDirFilesT.invoke(
						new OriginContext(context.getNode(), null),
						context.childAsIsLazy(/*s*/i_s),
						context.contextInheritedLazy(/*stateIn*/Init.silver_core_stateIn__ON__silver_core_IO));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), 319, 2, 319, 62, 7499, 7559);
			}
		};
		// stateOut is the io attribute of the IOVal held in the local, so the next IO step
		// receives the token returned by the delete call.
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return
					/*stateOut*/(((NIOVal)context.localAsIs(Init.silver_core_IO_sv_319_8_res__ON__silver_core_deleteDirFiles)).synthesized(Init.silver_core_io__ON__silver_core_IOVal));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), 320, 2, 320, 24, 7562, 7584);
			}
		};
		// stateVal is the IOVal's iovalue, which is the Boolean produced by the call.
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return
					/*stateVal*/(((NIOVal)context.localAsIs(Init.silver_core_IO_sv_319_8_res__ON__silver_core_deleteDirFiles)).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), 321, 2, 321, 29, 7587, 7614);
			}
		};
	}

	/**
	 * The singleton through which runtime reflection reaches this production.
	 */
	public final static RTTIManager.Prodleton<PdeleteDirFiles> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PdeleteDirFiles> {
		public Prodleton() {}

		@Override
		public PdeleteDirFiles reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and ASTs must pair up one to one.
			assert annotationNames.length == annotationASTs.length;
			// Type unification:
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
			// Unification fails if the caller expects a different type. For example, a resultType
			// of IO<Integer> against IO<Boolean> raises a SilverError that names both types.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:deleteDirFiles AST.");
			}
			// There should be 1 children
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:core:deleteDirFiles expected " + 1 + " child(ren), but got " + childASTs.length + ".");
			}
			// There should be no annotations
			final String[] expectedAnnotationNames = new String[] {  };
			// The expected list is empty, so any annotation name at all causes a mismatch.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:deleteDirFiles expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			// Reify child(ren) (recursively)
			Object s = null;
			try {
				// The sole child is reified as a String. A failure is rethrown with the production
				// name, the child name s, the child count 1 and the position 0 so that nested
				// errors can be traced.
				s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:core:deleteDirFiles", "s", 1, 0, e);
			}
			// Construct
			return new PdeleteDirFiles(s);
		}
		@Override
		public PdeleteDirFiles constructDirect(final Object[] children, final Object[] annos) {
			// Reads children[0] as s; the counter reset and the ignored annos have no further
			// effect.
			int counter = 0;
			Object s = children[counter++];
			counter = 0;
			return new PdeleteDirFiles(s);
		}
		@Override
		public String getName() { return "silver:core:deleteDirFiles"; }
		@Override
		public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "(silver:core:IO<Boolean> ::= String)"; }
		@Override
		public int getChildCount() { return 1; }
		@Override
		public int getAnnoCount() { return 0; }
		/**
		 * occurs_inh is not declared here, so this returns the inherited field from the superclass
		 * hierarchy.
		 */
		public String[] getOccursInh() {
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
	public RTTIManager.Prodleton<PdeleteDirFiles> getProdleton() { return prodleton; }

	public final static NodeFactory<NIO> factory = new Factory();
	public static final class Factory extends NodeFactory<NIO> {
		public Factory() {}

		@Override
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Origin context and annotations are ignored, and the first array element becomes
			// child s of a non-unique node.
			return new PdeleteDirFiles(false, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes a one-argument function with no named parameters, taking String to
			// IO<Boolean>.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean")));
		}
		@Override
		public final String toString() { return "silver:core:deleteDirFiles"; }
	}
}
