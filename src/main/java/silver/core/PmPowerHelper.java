/*
 * Defines the node for the single-child production silver:core:mPowerHelper, an MPowerHelper that
 * wraps one value of type m. The child is stored possibly unevaluated and is forced on first
 * access by getChild__G_0, which writes the forced value back into the field. The static tables
 * sized by num_local_attrs and num_syn_attrs back the index-based attribute lookups that
 * NMPowerHelper declares. Prodleton rebuilds a node from an AST or from a child array after
 * checking the result type, the child count and that no annotations are given. Factory builds
 * nodes when the production is applied as a function.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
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

public final class PmPowerHelper extends NMPowerHelper  {
	/**
	 * Index 0 is the only child slot, and childNames and childTypes are parallel one-element
	 * arrays that follow that index.
	 */
	public static final int i__G_0 = 0;
	public static final String[] childNames = { "_G_0" };
	public static final String[] childTypes = { null };
	/**
	 * Every local-attribute table below is sized by this count, so any key passed to the local
	 * lookups must be below it or the array access throws.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_mPowerHelper;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NMPowerHelper.num_syn_attrs];
	/**
	 * One row exists for the one child and is left null here; getChildInheritedAttributes(0)
	 * returns that row, and any other key throws.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each overload below funnels into this constructor, which records the child whether or not it
	 * has been forced yet.
	 */
	public PmPowerHelper(final NOriginInfo origin, final boolean isUniqueInvocation, final Object child) {
		this.child = child;
	}

	public PmPowerHelper(final NOriginInfo origin, final Object child) {
		this(origin, false, child);
	}

	public PmPowerHelper(final boolean isUniqueInvocation, final Object child) {
		this(null, isUniqueInvocation, child);
	}

	public PmPowerHelper(final Object child) {
		this(null, child);
	}
	
	/**
	 * Holds either the unforced child or, after the first getChild__G_0 call, its forced result.
	 */
	private Object child;
	public final Object getChild__G_0() {
		// Forcing and then storing the result means a second call returns the stored object
		// without evaluating again; for example, a pending computation is run once and its value
		// is reused afterwards.
		final Object result = Util.demand(child);
		child = result;
		return result;
	}
	
	/**
	 * A null array means nothing changes, so the same node is returned. Because the production
	 * declares no annotations, any other array must be empty, and a fresh node is built around the
	 * same child, which may still be unforced.
	 */
	public final PmPowerHelper updateAnnos(final Object [] annos) {
		assert !isUnique;
		if (annos == null) {
			return this;
		} else {
			assert annos.length == 0;
			return new PmPowerHelper(child);
		}
	}

	@Override
	public String getNameOfChild(final int index) {
		// Any index other than 0 falls through to null rather than throwing.
		switch (index) {
			case 0:
				return "_G_0";
		}
		return null;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0:
				return false;
		}
		return false;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0:
				return this.getChild__G_0();
		}
		return null;
	}

	/**
	 * Unlike getChild, this returns the raw field, which is still unforced if getChild__G_0 has
	 * never been called.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0:
				return this.child;
		}
		return null;
	}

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

	/**
	 * These lookups index the static arrays directly, so an out-of-range index throws instead of
	 * returning null as the child accessors do.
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
		return "silver:core:mPowerHelper";
	}

	@Override
	public final TypeRep getType() {
		// A fresh type variable is unified with the runtime type of the forced child. If the
		// child's type is T, the node's type becomes MPowerHelper<T>. A failed unification is
		// rethrown with the child and production named.
		final VarTypeRep m = new VarTypeRep();
		try {
			if (!TypeRep.unify(m, Reflection.getType(getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (final SilverException e) {
			throw new TraceException(
				"While constructing type of child '_G_0' of production 'silver:core:mPowerHelper'", e);
		}
		return new AppTypeRep(new BaseTypeRep("silver:core:MPowerHelper"), m);
	}

	static void initProductionAttributeDefinitions() {
		// nothing to do here
	}

	public static final RTTIManager.Prodleton<PmPowerHelper> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PmPowerHelper> {
		@Override
		public PmPowerHelper reify(
			final NAST origAST,
			final ConsCell rules,
			final TypeRep resultType,
			final NAST[] childASTs,
			final String[] annotationNames,
			final NAST[] annotationASTs
		) {
			// The result type is unified first, which binds m before the child is reified against
			// it. For example, an expected MPowerHelper<String> makes the child AST be reified as
			// a String.
			assert(annotationNames.length == annotationASTs.length);
			final VarTypeRep m = new VarTypeRep();
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:MPowerHelper"), m);
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() +
					", but found " + givenType.toString() + " production silver:core:mPowerHelper AST.");
			if (childASTs.length != 1)
				throw new SilverError("Production silver:core:mPowerHelper expected 1 " +
					"child(ren), but got " + childASTs.length + '.');
			final String[] expectedAnnotationNames = new String[] {  };
			// The expected name list is empty, so any supplied annotation name makes the check
			// fail.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:core:mPowerHelper expected " +
					Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
					Util.namesToString(annotationNames, "none") + '.');
			Object _G_0 = null;
			try {
				_G_0 = Reflection.reify(rules, m, childASTs[0]);
			} catch (final SilverException e) {
				// A failure while reifying the child is wrapped with the production and child name
				// so that the trace shows where it happened.
				throw new ChildReifyTraceException("silver:core:mPowerHelper", "_G_0", 1, 0, e);
			}
			return new PmPowerHelper(_G_0);
		}

		@Override
		public PmPowerHelper constructDirect(final Object [] children, final Object [] annos) {
			int counter = 0;
			final Object _G_0 = children[counter++];
			counter = 0;
			return new PmPowerHelper(_G_0);
		}

		@Override
		public String getName() {
			return "silver:core:mPowerHelper";
		}

		@Override
		public RTTIManager.Nonterminalton<NMPowerHelper> getNonterminalton() {
			return NMPowerHelper.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "(silver:core:MPowerHelper<m> ::= m)";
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
			return PmPowerHelper.occurs_inh;
		}

		@Override
		public String[] getChildNames() {
			return PmPowerHelper.childNames;
		}

		@Override
		public String[] getChildTypes() {
			return PmPowerHelper.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PmPowerHelper.childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PmPowerHelper> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NMPowerHelper> factory = new Factory();

	public static final class Factory extends NodeFactory<NMPowerHelper> {
		@Override
		public final NMPowerHelper invoke(final OriginContext originCtx, final Object [] children, final Object [] annotations) {
			// Builds a node that is not a unique invocation from children[0]; originCtx and
			// annotations are not read.
			return new PmPowerHelper(false, children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// The one shared variable m makes the argument type and the wrapped result type agree:
			// a one-argument function from m to MPowerHelper<m>.
			final VarTypeRep m = new VarTypeRep();
			return new AppTypeRep(
				new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), m),
				new AppTypeRep(new BaseTypeRep("silver:core:MPowerHelper"), m)
			);
		}

		@Override
		public final String toString() {
			return "silver:core:mPowerHelper";
		}
	}

}
