/*
 * Sequences two IO steps as a tree node whose behavior lives in attribute equations rather than
 * Java control flow. Its two children are the first IO and a function that yields the next IO.
 * Both are stored lazily, and the getters force and cache them. initProductionAttributeDefinitions
 * fills static equation tables that all bindIO nodes share. The runtime evaluates those tables
 * against each decorated node. Prodleton rebuilds a node from an AST after checking type, arity
 * and annotations. Factory builds one straight from an argument array.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

// production bindIO top::IO<b> ::= io::IO<a> fn::(IO<b> ::= a)
//   io runs first (io.stateIn = top.stateIn); local res = fn(io.stateVal) runs after it (res.stateIn = io.stateOut);
//   top.stateOut = res.stateOut; top.stateVal = res.stateVal
public final class PbindIO extends silver.core.NIO {
	/**
	 * Child positions; the equations use them to index childInheritedAttributes and to fetch
	 * children from the decorated node.
	 */
	public static final int i_io = 0;
	public static final int i_fn = 1;
	public static final String[] childNames = { "io", "fn" };
	public static final String[] childTypes = { null, null };
	/**
	 * Sizes the local tables; res, the IO produced by fn, is one of these locals.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_bindIO;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.core.NIO.num_syn_attrs];
	/**
	 * Rows start null, and initProductionAttributeDefinitions writes into the io row, so that row
	 * has to be allocated before the method runs.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	/**
	 * Same as for childInheritedAttributes: the res row must exist before
	 * initProductionAttributeDefinitions stores res's stateIn equation in it.
	 */
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.core.NIO.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each holds a thunk until its getter forces it, then the forced value, so later reads skip
	 * demand.
	 */
	private Object child_io;
	private Object child_fn;

	public PbindIO(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_io, final Object c_fn) {
		super(isUniqueInvocation);
		child_io = c_io;
		child_fn = c_fn;
	}
	public PbindIO(final NOriginInfo origin, final Object c_io, final Object c_fn) {
		this(origin, false, c_io, c_fn);
	}
	public PbindIO(final boolean isUniqueInvocation, final Object c_io, final Object c_fn) {
		this((NOriginInfo)null, isUniqueInvocation, c_io, c_fn);
	}
	public PbindIO(final Object c_io, final Object c_fn) {
		this((NOriginInfo)null, c_io, c_fn);
	}

	/**
	 * Forces io once and stores the result back. getChild and getType go through this getter,
	 * while getChildLazy returns whatever is stored, forced or not.
	 */
	public final silver.core.NIO getChild_io() {
		final silver.core.NIO result = (silver.core.NIO)Util.demand(child_io);
		child_io = result;
		return result;
	}

	@SuppressWarnings("unchecked")
	public final common.NodeFactory<silver.core.NIO> getChild_fn() {
		// The cast is unchecked: a value that isn't a NodeFactory fails here, and a wrong result
		// type fails only when fn is invoked.
		final common.NodeFactory<silver.core.NIO> result = (common.NodeFactory<silver.core.NIO>)Util.demand(child_fn);
		child_fn = result;
		return result;
	}

	@Override
	public final PbindIO updateAnnos(final Object[] annos) {
		// Only for non-unique nodes. With null annos it returns this node; with the zero
		// annotations bindIO has, it returns a new node sharing the same child values.
		assert(!isUnique);
		if(annos == null) return this;
		assert(annos.length == 0);
		return new PbindIO(child_io, child_fn);
	}

	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
			case 0: return "io";
			case 1: return "fn";
			default: return null;
		}
	}

	@Override
	public boolean isChildDecorable(final int index) {
		// Only io is decorated; fn is a function value that the res equation reads as-is.
		switch(index) {
			case 0: return true;
			default: return false;
		}
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_io();
			case 1: return this.getChild_fn();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_io;
			case 1: return child_fn;
			default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index gives null.
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public common.Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		// bindIO never forwards, so callers have to check hasForward first; reaching this is an
		// internal error.
		throw new SilverInternalError("Production silver:core:bindIO erroneously claimed to forward");
	}

	@Override
	public common.Lazy[] getForwardInheritedAttributes() {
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
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(final int key) {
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
		return "silver:core:bindIO";
	}

	@Override
	public final TypeRep getType() {
		// Fresh a and b per call. io's type must unify with IO<a>, then fn's with (IO<b> ::= a),
		// and IO<b> is returned; for example, IO<Integer> and (IO<String> ::= Integer) give
		// IO<String>. Asking for the type forces both children.
		final VarTypeRep tv_a = new VarTypeRep();
		final VarTypeRep tv_b = new VarTypeRep();
		try {
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("silver:core:IO"), tv_a), Reflection.getType(getChild_io())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException t) {
			// A unification failure or a runtime error while typing io is rethrown with the child
			// and production named.
			throw new TraceException("While constructing type of child 'io' of production 'silver:core:bindIO'", t);
		}
		try {
			if (!TypeRep.unify(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), tv_a), new AppTypeRep(new BaseTypeRep("silver:core:IO"), tv_b)), Reflection.getType(getChild_fn())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException t) {
			throw new TraceException("While constructing type of child 'fn' of production 'silver:core:bindIO'", t);
		}
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"), tv_b);
	}

	static void initProductionAttributeDefinitions() {
		// io is decorated with this node's own incoming state, so it is the first step to consume
		// it.
		childInheritedAttributes[i_io][Init.silver_core_stateIn__ON__silver_core_IO] = new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.inherited(Init.silver_core_stateIn__ON__silver_core_IO);
			}

			@Override
			public final NLocation getSourceLocation() {
				return null;
			}
		};

		localAttributes[Init.res__ON__silver_core_bindIO] = new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// fn is applied to a thunk, so io's stateVal is read only when the produced IO
				// needs it; the new origin context records this node as the origin.
				return ((common.NodeFactory<silver.core.NIO>)context.childAsIs(i_fn)).invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new common.OriginContext(context.getNode(), null).attrAccessCopyPoly(context.childDecorated(i_io).synthesized(Init.silver_core_stateVal__ON__silver_core_IO));
					}
				})}, null);
			}

			@Override
			public final NLocation getSourceLocation() {
				return null;
			}
		};

		// res starts from io's outgoing state; this link orders the steps, because res cannot
		// produce its state before io's stateOut is computed.
		localInheritedAttributes[Init.res__ON__silver_core_bindIO][Init.silver_core_stateIn__ON__silver_core_IO] = new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_io).synthesized(Init.silver_core_stateOut__ON__silver_core_IO);
			}

			@Override
			public final NLocation getSourceLocation() {
				return null;
			}
		};

		// Demanding this node's stateOut pulls res's stateOut, which needs res's stateIn, which is
		// io's stateOut; that chain makes io run before res.
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.localDecorated(Init.res__ON__silver_core_bindIO).synthesized(Init.silver_core_stateOut__ON__silver_core_IO);
			}

			@Override
			public final NLocation getSourceLocation() {
				return null;
			}
		};

		// io's value reaches the result only through fn; the value returned here is res's, read
		// through attrAccessCopyPoly.
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return new common.OriginContext(context.getNode(), null).attrAccessCopyPoly(context.localDecorated(Init.res__ON__silver_core_bindIO).synthesized(Init.silver_core_stateVal__ON__silver_core_IO));
			}

			@Override
			public final NLocation getSourceLocation() {
				return null;
			}
		};
	}

	public static final RTTIManager.Prodleton<PbindIO> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PbindIO> {
		@Override
		public PbindIO reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Names and ASTs must pair up one to one before the annotation check below.
			assert(annotationNames.length == annotationASTs.length);
			final VarTypeRep tv_a = new VarTypeRep();
			final VarTypeRep tv_b = new VarTypeRep();
			// Unifying the requested type with IO<b> binds b before any child is reified.
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), tv_b);
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:bindIO AST.");
			// Exactly two children are accepted, and because the expected annotation list is
			// empty, any annotation is an error.
			if (childASTs.length != 2)
				throw new SilverError("Production silver:core:bindIO expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[0];
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:core:bindIO expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_io = null;
			try {
				// Reifying io against IO<a> binds a. fn is then reified against (IO<b> ::= a) with
				// the same a and b, so an io of type IO<Integer> requires fn to take Integer.
				c_io = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:core:IO"), tv_a), childASTs[0]);
			} catch (SilverException t) {
				// The exception carries production, child name, child count and child index.
				throw new ChildReifyTraceException("silver:core:bindIO", "io", 2, 0, t);
			}
			Object c_fn = null;
			try {
				c_fn = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), tv_a), new AppTypeRep(new BaseTypeRep("silver:core:IO"), tv_b)), childASTs[1]);
			} catch (SilverException t) {
				throw new ChildReifyTraceException("silver:core:bindIO", "fn", 2, 1, t);
			}
			return new PbindIO(c_io, c_fn);
		}

		@Override
		public PbindIO constructDirect(final Object[] children, final Object[] annos) {
			// Uses the first two entries as io and fn without forcing or checking them; annos is
			// not read.
			return new PbindIO(children[0], children[1]);
		}

		@Override
		public String getName() {
			return "silver:core:bindIO";
		}

		@Override
		public RTTIManager.Nonterminalton<silver.core.NIO> getNonterminalton() {
			return silver.core.NIO.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Matches the type built by getType and Factory.getType.
			return "(silver:core:IO<b> ::= silver:core:IO<a> (silver:core:IO<b> ::= a))";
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
	public RTTIManager.Prodleton<PbindIO> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<silver.core.NIO> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.core.NIO> {
		@Override
		public final silver.core.NIO invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds a non-unique node from indices 0 and 1 with no type or arity check.
			return new PbindIO(false, children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			final VarTypeRep tv_a = new VarTypeRep();
			final VarTypeRep tv_b = new VarTypeRep();
			// The curried type IO<a> (IO<b> ::= a) to IO<b>, with a and b fresh on each call.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:IO"), tv_a)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), tv_a), new AppTypeRep(new BaseTypeRep("silver:core:IO"), tv_b))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), tv_b));
		}

		@Override
		public final String toString() {
			return "silver:core:bindIO";
		}
	}
}
