/*
 * Represents an IO<Boolean> action with one String child, s, as a node of the IO nonterminal that
 * has no forward. initProductionAttributeDefinitions fills the static tables that every instance
 * shares. The local res is computed by calling PmkdirT.invoke with the still-lazy child and the
 * inherited stateIn. The synthesized stateOut and stateVal both read that one local, taking its io
 * and iovalue attributes, so PmkdirT is not called separately for each output. Until the init
 * method runs, getSynthesized and getLocal return null entries.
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

public final class Pmkdir extends NIO {
	/**
	 * Index of child s, used by the res definition and by Factory to pick the child out of an
	 * argument array.
	 */
	public static final int i_s = 0;
	public static final String[] childNames = {"s"};
	public static final String[] childTypes = {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_mkdir;
	public static final String[] occurs_local = new String[Pmkdir.num_local_attrs];
	/**
	 * These tables are static and indexed by Init slot numbers, so every instance shares the same
	 * attribute definitions; only the child value is per node.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NIO.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[Pmkdir.num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[Pmkdir.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[Pmkdir.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[Pmkdir.num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NIO.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[Pmkdir.num_local_attrs];
	// Child inh context type variables
 	public static final int[] childInhContextTypeVars = {
 		-1,
 	};
 	// Local attr inh context type variables
 	public static final int[] localInhContextTypeVars = new int[Pmkdir.num_local_attrs];
 	
 	/**
 	 * Holds either the unevaluated child or, once getChild_s has run, the StringCatter it
 	 * produced.
 	 */
 	private Object child_s;
 	
 	public Pmkdir (NOriginInfo origin, boolean isUniqueInvocation, Object c_s) {
 		super(isUniqueInvocation);
 		child_s = c_s;
 	}
 	public Pmkdir (NOriginInfo origin, Object c_s) {
 		this(origin, false, c_s);
 	}
 	/**
 	 * Convenience constructors supply a null origin and, where missing, false for
 	 * isUniqueInvocation.
 	 */
 	public Pmkdir (boolean isUniqueInvocation, Object c_s) {
 		this(null, isUniqueInvocation, c_s);
 	}
 	public Pmkdir (Object c_s) {
 		this(null, c_s);
 	}
 	/**
 	 * The value returned by Util.demand replaces the stored child, so later calls return it
 	 * without demanding again; a value that is not a StringCatter fails the cast.
 	 */
 	public final StringCatter getChild_s() {
  		StringCatter result = (StringCatter) Util.demand(child_s);
  		child_s = result;
  		return result;
  	}
 	
 	/**
 	 * With no annotations declared, a null array leaves this node unchanged, and an empty array
 	 * yields a fresh node sharing the same child object.
 	 */
 	public final Pmkdir updateAnnos(Object[] annos) {
 		assert(!isUnique);
 		if (annos == null) {
 			return this;
 		}
 		assert(annos.length == 0);
 		return new Pmkdir(child_s);
 	}

	
	public String getNameOfChild(int index) {
		switch (index) {
			case 0: return "s";
			default: return null;
		}
	}
	
	/**
	 * Every index, including out-of-range ones, reports false, and getChildDecSite likewise
	 * returns null for all indices.
	 */
	public boolean isChildDecorable(int index) {
		switch (index) {
			case 0: return false;
			default: return false;
		}
	}
	
	public Object getChild(int index) {
		switch (index) {
			case 0: return this.getChild_s();
			default: return null;
		}
	}
	
	/**
	 * Returns the stored object without demanding it, so the result may be unevaluated or already
	 * evaluated depending on whether getChild_s ran.
	 */
	public Object getChildLazy(int index) {
		switch (index) {
			case 0: return child_s;
			default: return null;
		}
	}
	
	public Lazy getChildDecSite(int index) {
		switch (index) {
			default: return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 1;
	}
	
	public Lazy getSynthesized(int index) {
		return synthesizedAttributes[index];
	}
	
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}
	
	public Node evalUndecorate(DecoratedNode context) {
		return this;
	}
	
	/**
	 * Kept consistent with evalForward, which throws if reached.
	 */
	public boolean hasForward() {
		return false;
	}
		
	public Node evalForward(DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:mkdir erroneously claimed to forward");
	}
	
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	
	public boolean getLocalIsForward(int key) {
		return localIsForward[key];
	}
	
	public boolean isLocalDecorable(int key) {
		return localDecorable[key];
	}
	
	public Lazy getLocal (int key) {
		return localAttributes[key];
	}
	
	public Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	
	static void initProductionAttributeDefinitions() {
		// The local res carries the IOVal result of the directory call; both synthesized outputs
		// below depend on it.
		Pmkdir.localAttributes[Init.silver_core_IO_sv_170_8_res__ON__silver_core_mkdir] = new Lazy() {
			public final Object eval (final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
																
																// Passes the child and the incoming stateIn lazily,
																// so PmkdirT.invoke decides when each is demanded.
																return PmkdirT.invoke(new OriginContext(context.getNode(), null),context.childAsIsLazy(Pmkdir.i_s),context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
			}
			
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), Integer.valueOf(170), Integer.valueOf(2), Integer.valueOf(170), Integer.valueOf(53), Integer.valueOf(3918), Integer.valueOf(3969));
			}
		};
		
		Pmkdir.synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
			public final Object eval (final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
																
																// stateOut is the io token inside the IOVal held by
																// res, letting later actions continue from the state
																// after the call.
																return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_170_8_res__ON__silver_core_mkdir)).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
			}
			
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), Integer.valueOf(171), Integer.valueOf(2), Integer.valueOf(171), Integer.valueOf(24), Integer.valueOf(3972), Integer.valueOf(3994));
			}
		};
		
			Pmkdir.synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
			public final Object eval (final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
																
																// stateVal is the IOVal's iovalue, the Boolean
																// result of the action.
																return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_170_8_res__ON__silver_core_mkdir)).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
			}
			
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"), Integer.valueOf(172), Integer.valueOf(2), Integer.valueOf(172), Integer.valueOf(29), Integer.valueOf(3997), Integer.valueOf(4024));
			}
		};
		
	}
	
	public String getName() {
		return "silver:core:mkdir";
	}
	
	/**
	 * Builds a fresh type representation on each call, matching the IO<Boolean> checked in reify.
	 */
	public final TypeRep getType() {
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
	}
	

	public static final RTTIManager.Prodleton<Pmkdir> prodleton = new Prodleton();
	
	public final static class Prodleton extends RTTIManager.Prodleton<Pmkdir> {
		public String getName() {
			return "silver:core:mkdir";
		}
		
		public RTTIManager.Nonterminalton<NIO> getNonterminalton() {
			return NIO.nonterminalton;
		}
		
		public String getTypeUnparse() {
			return "(silver:core:IO<Boolean> ::= String)";
		}

		public int getChildCount() {
			return 1;
		}

		public int getAnnoCount() {
			return 0;
		}
		
		public String[] getOccursInh() {
			return Pmkdir.occurs_inh;
		}
		
		public String[] getChildNames() {
			return Pmkdir.childNames;
		}
		
		public String[] getChildTypes() {
			return Pmkdir.childTypes;
		}
		
		public Lazy[][] getChildInheritedAttributes() {
			return Pmkdir.childInheritedAttributes;
		}
		
		/**
		 * Rebuilds a node from an AST, checking type, child count and annotations before reifying
		 * child s.
		 */
		public Pmkdir reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
			// Unification fails when the requested type cannot match IO<Boolean>, and the build
			// stops with a SilverError.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:mkdir AST.");
			}
			// Exactly one child AST is accepted; zero or two raise an error naming the count
			// received.
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:core:mkdir expected 1 child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = new String[0];
			// Any annotation name makes the arrays differ from the empty expected list and is
			// rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:mkdir expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_s = null;
try {
c_s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
} catch (SilverException e) { throw new ChildReifyTraceException("silver:core:mkdir", "s", 1, 0, e); }

			return new Pmkdir(c_s);
		}
		
		/**
		 * Takes the first element as child s; other elements and namedNotApplicable are not read.
		 */
		public Pmkdir constructDirect(Object[] refCountChildren, Object[] namedNotApplicable) {
			int i = 0;
			Object c_s = refCountChildren[i++];
			
			i=0;
			return new Pmkdir(c_s);
		}
		



	}
	
	public RTTIManager.Prodleton<Pmkdir> getProdleton() { return prodleton; }

	
	public static final NodeFactory<NIO> factory = new Factory();
	
	public final static class Factory extends NodeFactory<NIO> {
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Always builds a non-unique node from the child at index i_s; the origin context is
			// not passed on.
			return new Pmkdir(false, children[i_s]);
		}
		
		public final AppTypeRep getType() {
			// Encodes the function type String -> IO<Boolean>.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean")));
		}
		
		public final String toString() {
			return "silver:core:mkdir";
		}
	}
	
	
	
}
