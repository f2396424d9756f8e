/*
 * Builds the IO action that takes a jar name and an entry name and yields a ByteArray, as a node
 * of type IO<ByteArray> with two lazily forced String children. Its behaviour lives in the
 * attribute equations that initProductionAttributeDefinitions installs into static arrays indexed
 * by Init constants. The local res calls PreadBinaryJarEntryT.invoke with both children and the
 * inherited stateIn. The synthesized stateOut and stateVal are then read off the io and iovalue
 * attributes of that IOVal. The Prodleton rebuilds instances from an AST during reification, and
 * the Factory builds them from a positional child array.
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

public  final class PreadBinaryJarEntry extends NIO {
	public static final int i_jar = 0;
	public static final int i_entry = 1;
	public static final String[] childNames = new String[]{ "jar", "entry" };

	public static final String[] childTypes = new String[]{ null, null };

	/**
	 * The count from Init sizes every per-local array below, so any local key passed to getLocal,
	 * isLocalDecorable, getLocalDecSite or getNameOfLocalAttr must be below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_readBinaryJarEntry;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Only the stateOut and stateVal slots are filled, by initProductionAttributeDefinitions;
	 * every other slot stays null and getSynthesized returns null for it.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * There is one row per child, jar at 0 and entry at 1, and no row is assigned in this class.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

	// Local attribute values
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	public static final int[] childInhContextTypeVars = new int[]{ -1, -1 };

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];


	/**
	 * Each child holds either an unevaluated value or the forced StringCatter; the getters below
	 * overwrite the field with the forced result.
	 */
	private Object child_jar;
	private Object child_entry;

	/**
	 * Only isUniqueInvocation reaches NIO; origin is accepted but not stored by this constructor.
	 */
	public  PreadBinaryJarEntry(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_jar, final Object c_entry) {

		super(isUniqueInvocation);
		this.child_jar = c_jar;
		this.child_entry = c_entry;

	}

	/**
	 * The shorter constructors here and below fill in false for isUniqueInvocation or null for
	 * origin, and all end in the first constructor.
	 */
	public  PreadBinaryJarEntry(final NOriginInfo origin, final Object c_jar, final Object c_entry) {
		this(origin, false, c_jar, c_entry);

	}

	public  PreadBinaryJarEntry(final boolean isUniqueInvocation, final Object c_jar, final Object c_entry) {
		this(null, isUniqueInvocation, c_jar, c_entry);
	}

	public  PreadBinaryJarEntry(final Object c_jar, final Object c_entry) {
		this(null, c_jar, c_entry);
	}

	/**
	 * Util.demand forces the child and the result is written back, so later calls skip forcing; a
	 * value that is not a StringCatter fails the cast with ClassCastException.
	 */
	public final StringCatter getChild_jar() {
		final StringCatter result = (StringCatter) Util.demand(this.child_jar);
		this.child_jar = result;
		return result;
	}

	/**
	 * Same force-and-cache pattern as getChild_jar, for the entry child.
	 */
	public final StringCatter getChild_entry() {
		final StringCatter result = (StringCatter) Util.demand(this.child_entry);
		this.child_entry = result;
		return result;
	}

	@Override
	public final PreadBinaryJarEntry updateAnnos(final Object[] annos) {
		// A null array means there are no annotations to change, so the same node is returned;
		// otherwise only an empty array is allowed, since the production declares none, and the
		// copy shares the children as they stand, forced or not.
		assert !isUnique;
		if (annos == null) {
			return this;
		}
		assert annos.length == 0;
		return new PreadBinaryJarEntry(this.child_jar, this.child_entry);
	}

	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
		case 0:
			return "jar";
		case 1:
			return "entry";
		default:
			return null;
		}
	}

	/**
	 * Neither String child is decorated, so every index, including out-of-range ones, gives false.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		switch(index) {
		case 0:
			return false;
		case 1:
			return false;
		default:
			return false;
		}
	}

	/**
	 * Forces the child through its getter, unlike getChildLazy, which returns the stored field
	 * unforced; indexes other than 0 and 1 give null.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0:
			return this.getChild_jar();
		case 1:
			return this.getChild_entry();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return this.child_jar;
		case 1:
			return this.child_entry;
		default:
			return null;
		}
	}

	/**
	 * No child has a decoration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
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
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	/**
	 * There is no forward, so the evalForward that follows is not meant to be called and throws if
	 * it is.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {

		throw new SilverInternalError("Production silver:core:readBinaryJarEntry erroneously claimed to forward");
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
		return "silver:core:readBinaryJarEntry";
	}

	@Override
	public final TypeRep getType() {
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:ByteArray"));
	}

	/**
	 * Must run before any instance is evaluated; until then getLocal and getSynthesized return
	 * null for these slots.
	 */
	static void initProductionAttributeDefinitions() {
		localAttributes[Init.silver_core_IO_sv_263_8_res__ON__silver_core_readBinaryJarEntry] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {

					final OriginContext originCtx = context.originCtx;
					// The children go in unforced, so the function decides when to demand them.
					// The IO state comes from the inherited stateIn of the decorated node, and a
					// fresh OriginContext names this node.
					return PreadBinaryJarEntryT.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0), context.childAsIsLazy(1), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
				}
				@Override
				public final NLocation getSourceLocation() {
					// Reports the span of the grammar source that defines this equation.
					return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"),Integer.valueOf(263),Integer.valueOf(2),Integer.valueOf(263),Integer.valueOf(77),Integer.valueOf(6106),Integer.valueOf(6181));
				}
		};
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {

					final OriginContext originCtx = context.originCtx;
					// stateOut is the io part of the IOVal computed by the local res, so it
					// carries the state after the read.
					return ((NIOVal) context.localAsIs(Init.silver_core_IO_sv_263_8_res__ON__silver_core_readBinaryJarEntry)).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"),Integer.valueOf(264),Integer.valueOf(2),Integer.valueOf(264),Integer.valueOf(24),Integer.valueOf(6184),Integer.valueOf(6206));
				}
		};
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {

					final OriginContext originCtx = context.originCtx;
					// stateVal is the iovalue part of the same local res, which is the ByteArray
					// read from the entry.
					return ((NIOVal) context.localAsIs(Init.silver_core_IO_sv_263_8_res__ON__silver_core_readBinaryJarEntry)).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"),Integer.valueOf(265),Integer.valueOf(2),Integer.valueOf(265),Integer.valueOf(29),Integer.valueOf(6209),Integer.valueOf(6236));
				}
		};
	}

	public static final RTTIManager.Prodleton<PreadBinaryJarEntry> prodleton = new Prodleton();
	/**
	 * The singleton above exposes the production's metadata for reflection and rebuilds nodes of
	 * it from ASTs.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PreadBinaryJarEntry> {
		@Override
		public PreadBinaryJarEntry reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checks run in a fixed order: result type, then child count, then annotations, and
			// only then are the children reified as Strings.
			assert(annotationNames.length == annotationASTs.length);

			// Type check
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:ByteArray"));
			// For example, asking for IO<Integer> does not unify with IO<ByteArray>, so a
			// SilverError naming both types is thrown.
			if (!TypeRep.unify(resultType, givenType)){
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:readBinaryJarEntry AST.");
			}
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:core:readBinaryJarEntry expected " + 2 + " child(ren), but got " + childASTs.length + ".");
			}
			// Check for extra/missing annotations
			final String[] expectedAnnotationNames = new String[]{};
			// The expected list is empty, so any supplied annotation name, such as a single "foo",
			// makes Arrays.equals false and raises an error.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:readBinaryJarEntry expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			// Build the children
			Object c_jar = null;
			Object c_entry = null;
			// A failure in either child is rewrapped in ChildReifyTraceException with the
			// production name, child name, child count 2 and the child's index, so a trace points
			// at the failing child.
			try {
				c_jar  = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:core:readBinaryJarEntry", "jar", 2, 0, e);
			}
			try {
				c_entry  = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:core:readBinaryJarEntry", "entry", 2, 1, e);
			}

			// return a new instance of this production's node
			return new PreadBinaryJarEntry(c_jar, c_entry);
		}

		@Override
		public  PreadBinaryJarEntry constructDirect(final Object[] children, final Object[] annos) {

			int counter = 0;
			// The children are taken positionally, jar from index 0 and entry from index 1; annos
			// is not read.
			final Object c_jar = children[counter++];
			final Object c_entry = children[counter++];
			counter = 0;
			return new PreadBinaryJarEntry(c_jar, c_entry);
		}

		@Override
		public String getName() {
			return "silver:core:readBinaryJarEntry";
		}

		@Override
		public RTTIManager.Nonterminalton<NIO> getNonterminalton() {
			return NIO.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "(silver:core:IO<silver:core:ByteArray> ::= String String)";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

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
	public RTTIManager.Prodleton<PreadBinaryJarEntry> getProdleton() {
		return prodleton;
	}

	public final static NodeFactory<NIO> factory = new Factory();

	public final static class Factory extends NodeFactory<NIO> {
		@Override
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx and annotations are not used, and the node is always built with
			// isUniqueInvocation set to false.
			return new PreadBinaryJarEntry(false, children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// The curried type String -> String -> IO<ByteArray> is built from nested AppTypeRep
			// over a two-parameter FunctionTypeRep with no named parameters, matching
			// getTypeUnparse.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{ }), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:ByteArray")));
		}

		@Override
		public final String toString() {
			return "silver:core:readBinaryJarEntry";
		}
	}
}
