/*
 * Implements the fixIO production of the IO nonterminal as a runtime tree node. Its single child
 * fn is a function from a value to an IO node, and decorating this node runs fn with a lazy handle
 * on the value that same run will produce. A local attribute holds the IO node returned by fn: it
 * receives this node's stateIn, and this node's stateOut and stateVal are read directly from it.
 * initProductionAttributeDefinitions fills the static Lazy tables, which the getSynthesized,
 * getLocal and inherited-attribute getters then read. Prodleton rebuilds the node from an AST
 * after type checks, and Factory builds it when the production is used as a function value.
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

public final class PfixIO extends silver.core.NIO {
	public static final int i_fn = 0;
	public static final String[] childNames = { "fn" };
	public static final String[] childTypes = { null };
	/**
	 * Sizes every per-local array below; each array is indexed by the Init keys ending in
	 * __ON__silver_core_fixIO.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_fixIO;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by NIO's synthesized-attribute keys; initProductionAttributeDefinitions sets only
	 * the stateOut and stateVal slots.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.core.NIO.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	/**
	 * The array creation leaves every row null, so the row for the local must be allocated before
	 * initProductionAttributeDefinitions stores its stateIn equation, or that store throws
	 * NullPointerException.
	 */
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.core.NIO.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Holds either the unevaluated child or, once getChild_fn has run, the demanded NodeFactory.
	 */
	private Object child_fn;

	public PfixIO(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn) {
		super(isUniqueInvocation);
		child_fn = c_fn;
	}
	public PfixIO(final NOriginInfo origin, final Object c_fn) {
		this(origin, false, c_fn);
	}
	public PfixIO(final boolean isUniqueInvocation, final Object c_fn) {
		this((NOriginInfo)null, isUniqueInvocation, c_fn);
	}
	public PfixIO(final Object c_fn) {
		this((NOriginInfo)null, c_fn);
	}

	/**
	 * Forces child_fn with Util.demand and writes the result back, so later calls, including
	 * getChildLazy, see the evaluated factory instead of demanding again.
	 */
	public final common.NodeFactory<silver.core.NIO> getChild_fn() {
		common.NodeFactory<silver.core.NIO> result = (common.NodeFactory<silver.core.NIO>)Util.demand(child_fn);
		child_fn = result;
		return result;
	}

	/**
	 * fixIO has no annotations, so a null array returns this node and an empty array returns a
	 * fresh non-unique copy sharing the same child. With assertions enabled, unique nodes and
	 * non-empty arrays are rejected.
	 */
	@Override
	public final PfixIO updateAnnos(final Object[] annos) {
		assert(!isUnique);
		if(annos == null) return this;
		assert(annos.length == 0);
		
		return new PfixIO(child_fn);
	}

	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
			case 0: return "fn";
			default: return null;
		}
	}
	
	/**
	 * fn is a function value rather than a tree, so no index is decorable.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		switch(index) {
			case 0: return false;
			default: return false;
		}
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return this.getChild_fn();
			default: return null;
		}
	}

	/**
	 * Returns child_fn without forcing it; before getChild_fn has been called this may still be a
	 * thunk.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_fn;
			default: return null;
		}
	}

	/**
	 * With no decorable children there is no decoration site for any index.
	 */
	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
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
	
	/**
	 * With no forward and no decorated children, the undecorated form is the node itself.
	 */
	@Override
	public common.Node evalUndecorate(DecoratedNode context) {
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * Reached only if a caller ignores hasForward returning false.
	 */
	@Override
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:core:fixIO erroneously claimed to forward");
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
	public boolean isLocalDecorable(final int attrKey) {
		return localDecorable[attrKey];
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
		return "silver:core:fixIO";
	}

	/**
	 * Builds the child's expected type, a function from tv0 to IO<tv0>, and unifies it with the
	 * runtime type of fn, which binds tv0; the returned IO<tv0> carries that binding. For example,
	 * if fn has type (IO<Integer> ::= Integer), tv0 becomes Integer and the result is IO<Integer>.
	 * Calling this forces the child.
	 */
	@Override
	public final TypeRep getType() {
		final VarTypeRep tv0 = new VarTypeRep();
		
		try {
			if (!TypeRep.unify(
				new AppTypeRep(
					new AppTypeRep(
						new FunctionTypeRep(1, new String[0]),
					tv0),
				new AppTypeRep(
					new BaseTypeRep("silver:core:IO"),
				tv0)),
			Reflection.getType(getChild_fn()))
			)
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException t) {
			// A failed unification, or any SilverException raised while reading fn's type, is
			// rethrown naming the child and the production.
			throw new TraceException("While constructing type of child 'fn' of production 'silver:core:fixIO'", t);
		}
		
		return new AppTypeRep(
			new BaseTypeRep("silver:core:IO"),
			tv0);
	}

	/**
	 * Stores this production's equations into the static tables; the getters return null for these
	 * slots until this has run.
	 */
	static void initProductionAttributeDefinitions() {
		// Local st demands the factory in child 0 and invokes it with one argument, a thunk. When
		// that thunk is forced, it passes two values to PunsafeTrace: the local's own stateVal,
		// copied with attrAccessCopyPoly, and its stateOut. Because the argument reads back from
		// the local being defined, fn must return its IO node without forcing the argument;
		// forcing it during that call would ask for the very local still being computed.
		localAttributes[Init.silver_core_IO_sv_44_8_st__ON__silver_core_fixIO] = new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// childAsIs leaves the child undecorated, consistent with isChildDecorable
				// returning false.
				return ((common.NodeFactory<silver.core.NIO>)context.childAsIs(0 /* PfixIO.i_fn */)).invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
								public final Object eval() {
				return PunsafeTrace.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
								public final Object eval() {
				return new common.OriginContext(context.getNode(), null).attrAccessCopyPoly(context.localDecorated(Init.silver_core_IO_sv_44_8_st__ON__silver_core_fixIO).synthesized(Init.silver_core_stateVal__ON__silver_core_IO));
			}
			}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
								public final Object eval() {
				return context.localDecorated(Init.silver_core_IO_sv_44_8_st__ON__silver_core_fixIO).synthesized(Init.silver_core_stateOut__ON__silver_core_IO);
			}
			}));
			}
			})}, null);
			}
			
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/core/IO.sv"), Integer.valueOf(44), Integer.valueOf(2), Integer.valueOf(44), Integer.valueOf(62), Integer.valueOf(1371), Integer.valueOf(1431));
			}
		};
		
		// The IO node returned by fn starts from the state this node was given, so the incoming
		// state passes straight into fn's action.
		localInheritedAttributes[Init.silver_core_IO_sv_44_8_st__ON__silver_core_fixIO][Init.silver_core_stateIn__ON__silver_core_IO] = new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_core_stateIn__ON__silver_core_IO);
			}
			
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/core/IO.sv"), Integer.valueOf(45), Integer.valueOf(2), Integer.valueOf(45), Integer.valueOf(27), Integer.valueOf(1434), Integer.valueOf(1459));
			}
		};
		
		// This node's output state is the local's output state, so the action fn returns is what
		// advances the IO state.
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.localDecorated(Init.silver_core_IO_sv_44_8_st__ON__silver_core_fixIO).synthesized(Init.silver_core_stateOut__ON__silver_core_IO);
			}
			
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/core/IO.sv"), Integer.valueOf(46), Integer.valueOf(2), Integer.valueOf(46), Integer.valueOf(29), Integer.valueOf(1462), Integer.valueOf(1489));
			}
		};
		
		// The result value is the local's stateVal, the same value fed back to fn through the
		// thunk argument.
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new common.Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.OriginContext(context.getNode(), null).attrAccessCopyPoly(context.localDecorated(Init.silver_core_IO_sv_44_8_st__ON__silver_core_fixIO).synthesized(Init.silver_core_stateVal__ON__silver_core_IO));
			}
			
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new common.StringCatter("../grammars/silver/core/IO.sv"), Integer.valueOf(47), Integer.valueOf(2), Integer.valueOf(47), Integer.valueOf(29), Integer.valueOf(1492), Integer.valueOf(1519));
			}
		};
	}

	public static final RTTIManager.Prodleton<PfixIO> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PfixIO> {

		public Prodleton() {

		}

		/**
		 * Checks, in order, that the requested result type unifies with IO<tv0>, that there is
		 * exactly one child AST, and that there are no annotations; each failure throws
		 * SilverError. The child is then reified at (IO<tv0> ::= tv0) with the same tv0, so the
		 * result type fixes the child's type: a requested IO<String> requires a child of type
		 * (IO<String> ::= String).
		 */
		@Override
		public PfixIO reify(final NAST origAST, final common.ConsCell rules,
				final TypeRep resultType, final NAST[] childASTs,
				final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			
			final VarTypeRep tv0 = new VarTypeRep();
			
			final TypeRep givenType = new AppTypeRep(
				new BaseTypeRep("silver:core:IO"),
				tv0);
			
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:fixIO AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:core:fixIO expected 1 child(ren), but got " + childASTs.length + ".");
			
			final String[] expectedAnnotationNames = new String[0];
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:core:fixIO expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			
			Object c_fn = null;
			
			try {
				c_fn = Reflection.reify(rules, new AppTypeRep(
					new AppTypeRep(
						new FunctionTypeRep(1, new String[0]),
					tv0),
				new AppTypeRep(
					new BaseTypeRep("silver:core:IO"),
				tv0)),
				childASTs[0]);
			} catch (SilverException t) {
				// Wraps a child failure with the production name, child name fn, child count 1 and
				// index 0.
				throw new ChildReifyTraceException("silver:core:fixIO", "fn", 1, 0, t);
			}
			return new PfixIO(c_fn);
		}

		/**
		 * Takes children[0] as fn without any type check; annos is not read.
		 */
		@Override
		public PfixIO constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_fn = children[counter];
			counter++;
			counter = 0;
			
			return new PfixIO(c_fn);
		}

		@Override
		public String getName() {
			return "silver:core:fixIO";
		}

		@Override
		public RTTIManager.Nonterminalton<silver.core.NIO> getNonterminalton() {
			return silver.core.NIO.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "(silver:core:IO<a> ::= (silver:core:IO<a> ::= a))";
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
	public RTTIManager.Prodleton<PfixIO> getProdleton() {
		return prodleton;
	}

	/**
	 * One shared factory instance serves every use of fixIO as a function value.
	 */
	public static final common.NodeFactory<silver.core.NIO> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.core.NIO> {

		public Factory() {

		}

		/**
		 * Always builds a non-unique node from children[0]; the origin context and annotations are
		 * not used.
		 */
		@Override
		public final silver.core.NIO invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PfixIO(false, children[0]);
		}

		/**
		 * Gives the production's type as a function from (IO<tv0> ::= tv0) to IO<tv0>. A fresh tv0
		 * is created on each call, so separate uses never share a binding.
		 */
		@Override
		public final AppTypeRep getType() {
			final VarTypeRep tv0 = new VarTypeRep();

			return new AppTypeRep(
				new AppTypeRep(
					new FunctionTypeRep(1, new String[0]),
				new AppTypeRep(
					new AppTypeRep(
						new FunctionTypeRep(1, new String[0]),
					tv0),
				new AppTypeRep(
					new BaseTypeRep("silver:core:IO"),
				tv0))),
			new AppTypeRep(
				new BaseTypeRep("silver:core:IO"),
			tv0));
		}

		@Override
		public final String toString() {
			return "silver:core:fixIO";
		}
	}

}
