/*
 * Models a file-read action as a tree node of the IO nonterminal, with one String child naming the
 * path and a result type of IO<ByteArray>. Evaluation flows through one local attribute: it passes
 * the child and the inherited stateIn token to PreadBinaryFileT.invoke, and both synthesized
 * attributes, stateOut and stateVal, read that IOVal's io and iovalue attributes. The static
 * attribute tables are shared by every instance and are filled only by
 * initProductionAttributeDefinitions, so that method must run before any node is evaluated. The
 * Prodleton and Factory nested classes build nodes from ASTs, child arrays or applied arguments.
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

public final class PreadBinaryFile extends NIO {

	/**
	 * Index of the only child, s; the switch statements and the reify child lookup all use it.
	 */
	public static final int i_s = 0;
	public static final String[] childNames = new String[] { "s" };
	public static final String[] childTypes = new String[] { null };
	/**
	 * The size comes from Init, and it dimensions all the per-local tables below, so they stay
	 * parallel arrays indexed by the same local key.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_readBinaryFile;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Indexed by synthesized-attribute key; entries stay null, as Java defaults leave them, until
	 * initProductionAttributeDefinitions assigns stateOut and stateVal.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One outer slot per child; the inner array for child 0 is left unset here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];


	/**
	 * The origin argument is not stored; only the uniqueness flag and the possibly lazy child are
	 * kept.
	 */
	public PreadBinaryFile(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_s) {
		super(isUniqueInvocation);
		this.child_s = c_s;
	}
	public PreadBinaryFile(final NOriginInfo origin, Object c_s) {
		this(origin, false, c_s);
	}
	public PreadBinaryFile(final boolean isUniqueInvocation, Object c_s) {
		this(null, isUniqueInvocation, c_s);
	}
	public PreadBinaryFile(Object c_s) {
		this(null, c_s);
	}

	private Object child_s;
	/**
	 * Forces the stored child and writes the StringCatter back over it, so a later getChildLazy
	 * returns the forced value rather than the original thunk.
	 */
	public final StringCatter getChild_s() {
		StringCatter result = (StringCatter) Util.demand(child_s);
		child_s = result;
		return result;
	}

	@Override
	public final PreadBinaryFile updateAnnos(final Object[] annos) {
		// The annotation array must be empty because readBinaryFile declares none; a null array
		// returns this node unchanged, otherwise a copy is built from the current child.
		assert !isUnique;
		if (annos == null)
			return this;
		assert annos.length == 0;
		return new PreadBinaryFile(this.child_s);
	}

	@Override
	public String getNameOfChild(final int index) {
		switch (index) {
		case i_s:
			return "s";
		}
		return null;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		switch (index) {
		case i_s:
			return false;
		}
		return false;
	}

	/**
	 * Forces the child through getChild_s, while getChildLazy below returns whatever is stored
	 * without forcing it.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_s:
			return getChild_s();
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_s:
			return child_s;
		}
		return null;
	}

	/**
	 * The switch has no cases, so this returns null for every index, including the undecorable
	 * child s.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		}
		return null;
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

	
	/**
	 * The node has no decoration-dependent parts to strip, so undecorating yields the node itself.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}
	/**
	 * hasForward always returns false, so callers must check it first; reaching this method is
	 * treated as an internal error.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:readBinaryFile erroneously claimed to forward");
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
		return "silver:core:readBinaryFile";
	}

	/**
	 * Builds a fresh IO<ByteArray> type representation on every call.
	 */
	@Override
	public final TypeRep getType() {
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:ByteArray"));
	}

	/**
	 * Fills the shared tables with the three attribute equations; every instance reads these same
	 * Lazy objects, each evaluated against the node's own DecoratedNode context.
	 */
	static void initProductionAttributeDefinitions() {
		// Defines the local res, whose IOVal result the two synthesized equations below read
		// through localAsIs.
		localAttributes[Init.silver_core_IO_sv_239_8_res__ON__silver_core_readBinaryFile] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				// Location: ../grammars/silver/core/IO.sv:239:8
				final OriginContext originCtx = context.originCtx;
				// Child 0 and the inherited stateIn are passed lazily, so neither is forced until
				// PreadBinaryFileT.invoke demands them.
				return PreadBinaryFileT.invoke(new OriginContext(context.getNode(), null), 
					context.childAsIsLazy(0) /* String for: s */, 
					context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO) /* IOToken for: stateIn */);
			}
			@Override public final NLocation getSourceLocation() {
				// The first two numbers are the start line and column, the next two the end line
				// and column, and the last two character offsets of the equation in IO.sv.
				return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), 239, 2, 239, 64, 5496, 5558);
			}
		};

		// stateOut is the io attribute of the res IOVal, so the token after the read flows on to
		// later IO steps.
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				// Location: ../grammars/silver/core/IO.sv:240:2
				final OriginContext originCtx = context.originCtx;
				return ((NIOVal) context.localAsIs(Init.silver_core_IO_sv_239_8_res__ON__silver_core_readBinaryFile)).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
			}
			@Override public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), 240, 2, 240, 24, 5561, 5583);
			}
		};

		// stateVal is the iovalue attribute of the same local, the ByteArray the read produced;
		// both synthesized equations share one evaluation of res.
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				// Location: ../grammars/silver/core/IO.sv:241:2
				final OriginContext originCtx = context.originCtx;
				return ((NIOVal) context.localAsIs(Init.silver_core_IO_sv_239_8_res__ON__silver_core_readBinaryFile)).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
			}
			@Override public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), 241, 2, 241, 29, 5586, 5613);
			}
		};
	}

	/**
	 * A single shared Prodleton instance, returned by getProdleton for runtime type information
	 * and reification.
	 */
	public static final RTTIManager.Prodleton<PreadBinaryFile> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PreadBinaryFile> {
		@SuppressWarnings("unchecked")
		@Override
		public PreadBinaryFile reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			
			// The result type requested by the caller must unify with IO<ByteArray>, or
			// reification fails before any child is examined.
			TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:ByteArray"));
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:readBinaryFile AST.");
			}
			// Exactly one child AST is accepted; for example, a two-child AST fails with the
			// message "expected 1 child(ren), but got 2".
			if (childASTs.length != 1)
				throw new SilverError("Production silver:core:readBinaryFile expected 1 child(ren), but got " + childASTs.length + ".");

			final String[] expectedAnnotationNames = new String[] {};
			// Comparing with an empty array means any annotation at all is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:core:readBinaryFile expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			
			Object c_s = null;
			try {
				// The child is reified as a String; a failure is rethrown, naming the production,
				// the child s, an arity of 1 and a child index of 0.
				c_s = (Object) Reflection.reify(rules, new BaseTypeRep("String"), childASTs[i_s]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:core:readBinaryFile", "s", 1, 0, e);
			}
			return new PreadBinaryFile(c_s);
		}
		@SuppressWarnings("unchecked")
		@Override
		public PreadBinaryFile constructDirect(final Object[] children, final Object[] annos) {
			// The counter walks the children array in declaration order, and the annotation array
			// is not read.
			int counter = 0;
			Object c_s = children[counter]; counter++;
			counter = 0;
			return new PreadBinaryFile(c_s);
		}
		@Override
		public String getName() {
			return "silver:core:readBinaryFile";
		}
		@Override
		@SuppressWarnings("unchecked")
		public RTTIManager.Nonterminalton<NIO> getNonterminalton() {
			return NIO.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			return "(silver:core:IO<silver:core:ByteArray> ::= String)";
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
			return PreadBinaryFile.occurs_inh;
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

	/**
	 * Shared factory used when readBinaryFile is applied as a function value.
	 */
	public static final NodeFactory<NIO> factory = new Factory();

	public static final class Factory extends NodeFactory<NIO> {
		public Factory() {}
		@Override
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Each call builds a non-unique node from the first argument, ignoring the origin
			// context and annotations.
			return new PreadBinaryFile(false, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Encodes an arity-1 function with no named parameters, from String to IO<ByteArray>.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}),
					 new BaseTypeRep("String")), new AppTypeRep(
					 new BaseTypeRep("silver:core:IO"), 
					 new BaseTypeRep("silver:core:ByteArray")));
		}
		@Override
		public final String toString() {
			return "silver:core:readBinaryFile";
		}
	}

	@Override
	public RTTIManager.Prodleton<PreadBinaryFile> getProdleton() {
		return prodleton;
	}
}
