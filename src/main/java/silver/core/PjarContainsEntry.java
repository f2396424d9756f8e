/*
 * Models an IO action with two string children, jar and entry, which produces a Boolean. The node
 * does no work itself. Its static attribute tables, filled by initProductionAttributeDefinitions,
 * define one local that calls PjarContainsEntryT.invoke with both children and the inherited
 * stateIn attribute. The two synthesized attributes, stateOut and stateVal, read the io and
 * iovalue parts of that local's NIOVal. The tables are static and shared by every instance, and
 * their Lazy slots stay null until that initializer runs. Prodleton rebuilds instances from ASTs,
 * and Factory builds them from positional child arrays.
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

public final class PjarContainsEntry extends NIO {
	/**
	 * Positions of the children, in the same order used by getChild, getChildLazy, constructDirect
	 * and the childASTs array in reify.
	 */
	public static final int i_jar = 0;
	public static final int i_entry = 1;

	public static final String childNames[] = {
		"jar",
		"entry",
	};
	public static final String childTypes[] = {
		null,
		null,
	};
	/**
	 * The local-attribute count comes from Init and sizes every per-local table below, so all of
	 * them share one index space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_jarContainsEntry;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NIO.num_syn_attrs];
	/**
	 * One row per child (jar, entry), indexed by child position; the rows are not filled here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NIO.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child is held as Object so it can be an unevaluated value at first and be replaced by
	 * its forced StringCatter once a getter demands it.
	 */
	private Object child_jar;
	private Object child_entry;

	/**
	 * The origin argument is accepted but not kept by this constructor; only the uniqueness flag
	 * reaches the superclass.
	 */
	public PjarContainsEntry(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_jar, final Object c_entry) {
		super(isUniqueInvocation);
		child_jar = c_jar;
		child_entry = c_entry;
	}

	/**
	 * Without an explicit flag the node is treated as not a unique invocation.
	 */
	public PjarContainsEntry(final NOriginInfo origin, final Object c_jar, final Object c_entry) {
		this(origin, false, c_jar, c_entry);
	}

	public PjarContainsEntry(final boolean isUniqueInvocation, final Object c_jar, final Object c_entry) {
		this(null, isUniqueInvocation, c_jar, c_entry);
	}

	/**
	 * Shortest form: null origin and isUniqueInvocation false, as used by updateAnnos, reify and
	 * constructDirect.
	 */
	public PjarContainsEntry(final Object c_jar, final Object c_entry) {
		this(null, c_jar, c_entry);
	}

	/**
	 * Forces the child, casts it to StringCatter, and writes it back to the field. Later calls and
	 * getChildLazy then see the evaluated value instead of re-demanding it. A child of any other
	 * type fails here with a ClassCastException.
	 */
	public final StringCatter getChild_jar() {
		final StringCatter result = (StringCatter) Util.demand(child_jar);
		child_jar = result;
		return result;
	}

	public final StringCatter getChild_entry() {
		final StringCatter result = (StringCatter) Util.demand(child_entry);
		child_entry = result;
		return result;
	}

	@Override
	public final PjarContainsEntry updateAnnos(final Object[] annos) {
		// A null array returns this node unchanged. Otherwise only an empty array is allowed,
		// because the production has no annotations. The copy reuses the current child fields,
		// forced or not, and is non-unique.
		assert(!isUnique);
		if (annos == null) {
			return this;
		}
		assert(annos.length == 0);
		return new PjarContainsEntry(child_jar, child_entry);
	}

	public String getNameOfChild(final int index) {
		switch (index) {
			case 0:
				return "jar";
			case 1:
				return "entry";
			default:
				return null;
		}
	}

	/**
	 * Every index, including out-of-range ones, reports false, so neither child is decorated.
	 */
	public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0:
				return false;
			case 1:
				return false;
			default:
				return false;
		}
	}

	/**
	 * Unlike getChildLazy, this forces the child and caches it; indices other than 0 and 1 give
	 * null.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case 0:
				return getChild_jar();
			case 1:
				return getChild_entry();
			default:
				return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch (index) {
			case 0:
				return child_jar;
			case 1:
				return child_entry;
			default:
				return null;
		}
	}

	/**
	 * No child has a decoration site, so any index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default:
				return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * Only the stateOut and stateVal slots are set by initProductionAttributeDefinitions; other
	 * indices return null.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * The node holds no decoration-specific state, so undecorating returns the same instance.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	/**
	 * Because this returns false, evalForward should not be reached; it throws SilverInternalError
	 * if it is.
	 */
	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:jarContainsEntry erroneously claimed to forward");
	}

	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	public boolean isLocalDecorable(final int key) {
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

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:core:jarContainsEntry";
	}

	/**
	 * Builds a fresh representation of IO applied to Boolean on every call, the same shape that
	 * reify unifies against.
	 */
	public final TypeRep getType() {
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
	}
	/**
	 * Fills the shared static tables that all decorated instances of this production read; it must
	 * have run before stateOut or stateVal is demanded.
	 */
	static void initProductionAttributeDefinitions() {
		// The children are passed via childAsIsLazy, so the jar and entry strings are forced only
		// inside invoke. A new OriginContext built from this node is passed as the origin.
		localAttributes[Init.silver_core_IO_sv_255_8_res__ON__silver_core_jarContainsEntry] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PjarContainsEntryT.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0), context.childAsIsLazy(1), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), Integer.valueOf(255), Integer.valueOf(2), Integer.valueOf(255), Integer.valueOf(73), Integer.valueOf(5884), Integer.valueOf(5955));
			}
		};
		// Reads the local res as an NIOVal rather than calling invoke again, and exposes its io
		// attribute as the state after this action.
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_255_8_res__ON__silver_core_jarContainsEntry)).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), Integer.valueOf(256), Integer.valueOf(2), Integer.valueOf(256), Integer.valueOf(24), Integer.valueOf(5958), Integer.valueOf(5980));
			}
		};
		// Takes the iovalue attribute from the same local, giving the Boolean result of the check.
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_255_8_res__ON__silver_core_jarContainsEntry)).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), Integer.valueOf(257), Integer.valueOf(2), Integer.valueOf(257), Integer.valueOf(29), Integer.valueOf(5983), Integer.valueOf(6010));
			}
		};
	}

	public static final RTTIManager.Prodleton<PjarContainsEntry> prodleton =
		new PjarContainsEntry.Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PjarContainsEntry> {
		/**
		 * Checks run in order. First the requested type must unify with IO<Boolean>. Then there
		 * must be exactly two child ASTs and an empty annotation list. Each child is reified as a
		 * String, and a failure is wrapped with the production name, child name, child count and
		 * index. For example, a bad second child reports "entry", 2, 1.
		 */
		public PjarContainsEntry reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
			if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:jarContainsEntry AST."); }
			if (childASTs.length != 2) { throw new SilverError("Production silver:core:jarContainsEntry expected 2 child(ren), but got " + childASTs.length + "."); }
			final String[] expectedAnnotationNames = new String[0];
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:core:jarContainsEntry expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
			Object c_jar = null;
			Object c_entry = null;
			try {c_jar = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:core:jarContainsEntry", "jar", 2, 0, e); }
			try {c_entry = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]); } catch (final SilverException e) { throw new ChildReifyTraceException("silver:core:jarContainsEntry", "entry", 2, 1, e); }
			return new PjarContainsEntry(c_jar, c_entry);
		}

		/**
		 * Children are taken positionally, jar from index 0 and entry from index 1; the
		 * annotations array is not read.
		 */
		public PjarContainsEntry constructDirect(final Object[] children, final Object[] annotations) {
			int counter = 0;
			final Object c_jar = children[counter];
			counter++;
			final Object c_entry = children[counter];
			counter++;
			counter = 0;
			return new PjarContainsEntry(c_jar, c_entry);
		}
		public String getName() {
			return "silver:core:jarContainsEntry";
		}
		public RTTIManager.Nonterminalton<NIO> getNonterminalton() {
			return NIO.nonterminalton;
		}
		public String getTypeUnparse() {
			return "(silver:core:IO<Boolean> ::= String String)";
		}
		public int getChildCount() {
			return 2;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildNames() {
			return PjarContainsEntry.childNames;
		}
		public String[] getChildTypes() {
			return PjarContainsEntry.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PjarContainsEntry.childInheritedAttributes;
		}
	}

	/**
	 * Every instance returns the same shared prodleton.
	 */
	public RTTIManager.Prodleton<PjarContainsEntry> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NIO> factory =
		new Factory();

	/**
	 * Ignores originCtx and annotations and always builds a non-unique node from children[0] and
	 * children[1].
	 */
	public static final class Factory extends NodeFactory<NIO> {
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PjarContainsEntry(false, children[0], children[1]);
		}
		/**
		 * Curried function type: two String arguments applied in turn to a two-argument function,
		 * giving IO<Boolean>.
		 */
		public final AppTypeRep getType() {
			return
				new AppTypeRep(
					new AppTypeRep(
						new AppTypeRep(
							new FunctionTypeRep(2, new String[] {}),
							new BaseTypeRep("String")),
						new BaseTypeRep("String")),
					new AppTypeRep(
						new BaseTypeRep("silver:core:IO"),
						new BaseTypeRep("Boolean")));
		}
		public final String toString() {
			return "silver:core:jarContainsEntry";
		}
	}}
