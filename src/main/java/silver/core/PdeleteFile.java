/*
 * Models a deleteFile IO action as a tree node with one String child that never forwards.
 * Decoration evaluates a local result by calling PdeleteFileT.invoke with the child, still
 * unevaluated, and the inherited stateIn. It then publishes that result's io and iovalue as the
 * stateOut and stateVal synthesized attributes. The static attribute tables start out holding null
 * and get their thunks only from initProductionAttributeDefinitions, so that method has to run
 * before any instance is decorated. Prodleton rebuilds the node from an AST after checking type,
 * child count and annotations, and Factory builds it from a plain children array.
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

// Production
public final class PdeleteFile extends NIO {

	/**
	 * Index of the single child. The switch statements below use it, and childNames, childTypes
	 * and childInhContextTypeVars list that child at this same position 0.
	 */
	public static final int i_s = 0;
public static final String[] childNames = 
	{
		"s",
	};
public static final String[] childTypes = 
	{
		null,
	};
/**
 * Every per-local table below is sized by this count, but only the slot for the res local is
 * filled in this class.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_deleteFile;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final int[] childInhContextTypeVars = 
	{
		-1,
	};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either an unevaluated thunk or the StringCatter it produced; getChild_s overwrites the
	 * field after the first demand, so later reads skip evaluation.
	 */
	private Object child_s;
	/**
	 * The origin argument is accepted but not stored; only the uniqueness flag reaches NIO.
	 */
	public PdeleteFile(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s) {
		super(isUniqueInvocation);
		
		this.child_s = c_s;
	}
	public PdeleteFile(final NOriginInfo origin, final Object c_s) { this(origin, false, c_s); }
	public PdeleteFile(final boolean isUniqueInvocation, final Object c_s) { this(null, isUniqueInvocation, c_s); }
	public PdeleteFile(final Object c_s) { this(null, c_s); }

	public final StringCatter getChild_s() {
			// The cast throws if the demanded value is not a StringCatter, so the child must
			// always evaluate to a Silver string.
			final StringCatter result = (StringCatter) Util.demand(child_s);
			child_s = result;
			return result;
	}

	@Override
	public final PdeleteFile updateAnnos(final Object[] annos) {
		// Unique nodes must not be copied. A null array returns this same node, and because the
		// production has no annotations a non-null array must be empty. The copy shares child_s as
		// is, whether forced or not.
		assert !isUnique;
		if (annos == null) { return this; }
		assert annos.length == 0;
		return new PdeleteFile(child_s);
	}

	@Override
	public String getNameOfChild(int index) {
		switch (index) {
		case i_s:
			return "s";
		default:
			return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
		// Both branches return false, so the String child is never decorated, whatever the index.
		switch (index) {
		case i_s:
			return false;
		default:
			return false;
		}
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_s:
			return this.getChild_s();
		default:
			return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_s:
			return this.child_s;
		default:
			return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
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
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:deleteFile erroneously claimed to forward");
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
		return "silver:core:deleteFile";
	}
	@Override
	public final TypeRep getType() {
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
	}
	/**
	 * Fills three slots: the res local, then stateOut and stateVal, which both read res back
	 * through localAsIs. Without this call, getLocal and getSynthesized return null for these
	 * keys.
	 */
	static void initProductionAttributeDefinitions() {
		localAttributes[Init.silver_core_IO_sv_303_8_res__ON__silver_core_deleteFile] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// The child goes in as a lazy value, so reading the string file name is left
					// to PdeleteFileT. The new origin context points at the node being decorated.
					return PdeleteFileT.invoke(
						new OriginContext(context.getNode(), null),
						context.childAsIsLazy(0),
						context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO)
					);
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), 
						303, 2, 303, 58, 7121, 7177);
				}
			}
		;
		// stateOut is the io attribute of the IOVal held in res, so the state threaded after this
		// action comes from PdeleteFileT.
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return ((NIOVal)
						context.localAsIs(Init.silver_core_IO_sv_303_8_res__ON__silver_core_deleteFile))
						.synthesized(Init.silver_core_io__ON__silver_core_IOVal);
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), 
						304, 2, 304, 24, 7180, 7202);
				}
			}
		;
		// stateVal is the iovalue attribute of the same IOVal, which gives the action its Boolean
		// result.
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return ((NIOVal)
						context.localAsIs(Init.silver_core_IO_sv_303_8_res__ON__silver_core_deleteFile))
						.synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), 
						305, 2, 305, 29, 7205, 7232);
				}
			}
		;
	}

	// Prodleton
	public static final RTTIManager.Prodleton<PdeleteFile> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PdeleteFile> {
		@Override
		public PdeleteFile reify(final NAST origAST,
			final ConsCell rules, final TypeRep resultType,
			final NAST[] childASTs,
			final String[] annotationNames,
			final NAST[] annotationASTs)
		{
			// The checks run in a fixed order: result type, then child count, then annotation
			// names. For example, an AST with 2 children fails with "expected 1 child(ren), but
			// got 2."
			assert (annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
			if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:deleteFile AST."); }
			if (childASTs.length != 1) { throw new SilverError("Production silver:core:deleteFile expected 1 child(ren), but got " + childASTs.length + "."); }
			final String[] expectedAnnotationNames = {
			};
			// The expected list is empty, so any AST carrying even one annotation is rejected
			// here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:core:deleteFile expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }

			Object c_s = null;
			// Child 's'
			try {
				// A reify failure is rewrapped with the production name, the child name "s", the
				// child count 1 and the index 0, so the trace shows which child broke.
				c_s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:core:deleteFile", "s", 1, 0, e);
			}
			return new PdeleteFile(c_s);
		}
		@Override
		public PdeleteFile constructDirect(final Object[] children, final Object[] annos) {
			// The counter walks the children array and is reset to 0 for annotations, which are
			// ignored because this production has none. Only children[0] is read.
			int counter = 0;
			final Object c_s = children[counter];
			++counter;
			counter = 0;
			return new PdeleteFile(c_s);
		}
		@Override
		public String getName() { return "silver:core:deleteFile"; }
		@Override
		public RTTIManager.Nonterminalton<NIO> getNonterminalton() {
			return NIO.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			return "(silver:core:IO<Boolean> ::= String)";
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
	public RTTIManager.Prodleton<PdeleteFile> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NIO> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NIO> {
		/**
		 * Ignores originCtx and annotations and always builds a non-unique node. children[0] is
		 * stored without being forced.
		 */
		public final NIO invoke(
			final OriginContext originCtx,
			final Object[] children,
			final Object[] annotations)
		{
			return new PdeleteFile(
			false,
			children[0]
			);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes a function from one String to IO<Boolean>, the same shape that
			// getTypeUnparse spells out as text.
			return new AppTypeRep(
				new AppTypeRep(
					new FunctionTypeRep(1, new String[]{}),
					new BaseTypeRep("String")
				),
				new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"))
			);
		}
		@Override
		public final String toString() {
			return "silver:core:deleteFile";
		}
	}

}
