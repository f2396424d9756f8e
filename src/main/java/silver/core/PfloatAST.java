/*
 * Defines the AST production that holds a single Float child, with a reflection path for
 * rebuilding it from a generic AST and an ordinary construction path. Prodleton.reify checks the
 * requested type, the child count and the annotation list before it reifies the child as a Float;
 * constructDirect and Factory.invoke build nodes from positional arrays instead. Nodes carry
 * origin info, never forward and have no decorable children. They answer the runtime's index-based
 * queries from the static per-production tables declared here. Copies made by updateAnnos,
 * duplicate and updateOriginInfo reuse the same stored child value, whether lazy or already
 * forced.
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
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

public final class PfloatAST extends NAST {
    static void initProductionAttributeDefinitions() {
        
    }

/**
 * One shared reflection handle, returned by getProdleton for every instance.
 */
@SuppressWarnings("unchecked")
	public static final RTTIManager.Prodleton<PfloatAST> prodleton = new Prodleton();

    public static final class Prodleton extends RTTIManager.Prodleton<PfloatAST> {
        @Override
        public final PfloatAST reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
            assert(annotationNames.length == annotationASTs.length);

            TypeRep givenType = new BaseTypeRep("silver:core:AST");
            // For example, a request to reify a String fails here with a message naming both
            // types.
            if(!TypeRep.unify(resultType, givenType)) {
                throw new SilverError(
                        "reify is constructing " + resultType.toString()
                      + ", but found " + givenType.toString()
                      + " production silver:core:floatAST AST.");
            }
            if(childASTs.length != 1) {
                throw new SilverError("Production silver:core:floatAST expected "
                        + 1 + " child(ren), but got " + childASTs.length + '.');
            }
            // The production declares no annotations, so only an empty name array passes. A single
            // extra annotation makes Arrays.equals false and throws.
            final String []expectedAnnotationNames = new String[]{};
            if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
                throw new SilverError("Production silver:core:floatAST expected "
                        + Util.namesToString(expectedAnnotationNames, "no")
                        + " annotation(s), but got "
                        + Util.namesToString(annotationNames, "none") + '.');
            }

            // A SilverException from reifying the child is rewrapped with the production name and
            // the child name f, so the failure points at this child. Other exception types
            // propagate unchanged.
            Object f = null;
            try {
                f = Reflection.reify(rules, new BaseTypeRep("Float"), childASTs[0]);
            } catch(SilverException e) {
                throw new ChildReifyTraceException("silver:core:floatAST", "f", 1, 0, e);
            }

            // The new node's origin records the source AST and the rules, marked as set from
            // reification.
            final PfloatAST result = new PfloatAST(
            new PoriginOriginInfo(origAST,Boolean.valueOf(true),
                rules, OriginsUtil.SET_FROM_REIFICATION_OIT)
,
                f);
            return result;
        }

        @Override
        public final PfloatAST constructDirect(final Object[] children, final Object[] annos) {
            int counter = 0;
            final Object f = children[counter];
            counter += 1;
            return new PfloatAST(f);
        }
        @Override
        public final String getName() { return "silver:core:floatAST"; }

        @Override
        public final RTTIManager.Nonterminalton<NAST> getNonterminalton() { return NAST.nonterminalton; }

        @Override
        public final String getTypeUnparse() { return "(silver:core:AST ::= Float)"; }

        @Override
        public final int getChildCount() { return 1; }

        @Override
        public final int getAnnoCount() { return 0; }

        public final String[] getOccursInh() { return PfloatAST.occurs_inh; }

        @Override
        public final String[] getChildNames() { return PfloatAST.childNames; }

        @Override
        public final String[] getChildTypes() { return PfloatAST.childTypes; }

        @Override
        public final Lazy[][] getChildInheritedAttributes() { return PfloatAST.childInheritedAttributes; }
    }

    @Override
    public final RTTIManager.Prodleton<PfloatAST> getProdleton() { return prodleton; }

    // Constructors
    public PfloatAST(final NOriginInfo origin, final boolean isUniqueInvocation, final Object f) {
        super(origin, isUniqueInvocation);
        this.child_f = f;
    }
    public PfloatAST(final NOriginInfo origin, final Object f) { this(origin, false, f); }
    public PfloatAST(final boolean isUniqueInvocation, final Object f) { this(null, isUniqueInvocation, f); }
    public PfloatAST(final Object f) { this(null, f); }

    /**
     * Index of the child in the per-child tables and in the switch methods below.
     */
    public static final int i_f = 0;

    public static final String[] childNames = {
        "f"
    };

    public static final String[] childTypes = {
        null
    };

    /**
     * Local count taken from Init. Every local-indexed table below is allocated with this length,
     * so an index passed to getLocal and its siblings must be below it.
     */
    public static final int num_local_attrs = Init.count_local__ON__silver_core_floatAST;

    public static final String[] occurs_local = new String[num_local_attrs];

    public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

    /**
     * One slot for the single child; the inner array starts out null.
     */
    public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

    public static final boolean[] localDecorable = new boolean[num_local_attrs];

    public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

    public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

    public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

    public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

    public static final boolean[] localIsForward = new boolean[num_local_attrs];

    public static final int[] childInhContextTypeVars = { -1 };

    public static final int[] localInhContextTypeVars = new int[num_local_attrs];

    /**
     * Holds either the unforced lazy value or, after getChild_f has run, the Float itself.
     */
    private Object child_f;

    /**
     * Demands the stored value and writes the result back. Later calls, and copies made
     * afterwards, then see the forced Float instead of evaluating it again.
     */
    public final Float getChild_f() {
        final Float result = (Float)Util.demand(this.child_f);
        this.child_f = result;
        return result;
    }

    @Override
    public final PfloatAST updateAnnos(Object[] annos) {
        assert(!isUnique);
        if(annos == null) {
            return this;
        } else {
            assert(annos.length == 0);
            return new PfloatAST(this.origin, this.child_f);
        }
    }

    
    /**
     * Out-of-range indexes yield null rather than throwing, here and in getChild and getChildLazy.
     */
    public String getNameOfChild(int childIndex)
    {
        switch (childIndex) {
            case 0: return "f";default: return null; }
    }

    /**
     * Returns false for every index, so the Float child is never decorated.
     */
    public boolean isChildDecorable(int childIndex)
    {
        switch (childIndex) {
            case 0: return false;default: return false; }
    }

    
    /**
     * getChild forces and caches the value; getChildLazy below returns whatever is stored, forced
     * or not.
     */
    public Object getChild(int childIndex)
    {
        switch (childIndex) {
            case 0: return this.getChild_f();default: return null; }
    }

    public Object getChildLazy(int childIndex)
    {
        switch (childIndex) {
            case 0: return this.child_f;default: return null; }
    }

    /**
     * There is no case, so every index gets null: the child has no decoration site.
     */
    public Lazy getChildDecSite(int childIndex)
    {
        switch (childIndex) {
            default: return null; }
    }

    public final int getNumberOfChildren() { return 1; }

    
    
    /**
     * These lookups index the static tables directly, so an out-of-range index throws
     * ArrayIndexOutOfBoundsException.
     */
    public Lazy getSynthesized(int attrIndex)
    {
        return synthesizedAttributes[attrIndex];
    }

    
    
    public Lazy[] getLocalInheritedAttributes(int prodIndex)
    {
        return localInheritedAttributes[prodIndex];
    }

    
    
    public Lazy[] getChildInheritedAttributes(int childIndex)
    {
        return childInheritedAttributes[childIndex];
    }

    /**
     * The node has no decoration-specific state to remove, so undecorating yields the node itself.
     */
    public Node evalUndecorate(final DecoratedNode context) {
        
        return this;
    }

    /**
     * This production never forwards; evalForward below throws if the runtime asks for a forward
     * anyway.
     */
    public boolean hasForward() { return false; }

    public Node evalForward(final DecoratedNode context)
    { throw new SilverInternalError("Production silver:core:floatAST erroneously claimed to forward"); }

    public Lazy[] getForwardInheritedAttributes()
    { return forwardInheritedAttributes; }

    public boolean getLocalIsForward(int prodIndex)
    { return localIsForward[prodIndex]; }

    
    
	public boolean isLocalDecorable(int prodIndex)
    { return localDecorable[prodIndex]; }

    
    
    public Lazy getLocal(int prodIndex)
    { return localAttributes[prodIndex]; }

    
    
    public Lazy getLocalDecSite(int prodIndex)
    { return localDecSites[prodIndex]; }

	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

    public final String getNameOfLocalAttr(int i) { return occurs_local[i]; }

    
    
    
    public String getName() { return "silver:core:floatAST"; }

    /**
     * Builds new origin info that points at this node, adding the redex when one is given. The
     * copy keeps the current uniqueness flag and the stored child.
     */
    public NAST duplicate(final Node redex, final ConsCell notes) {
        NOriginInfo oi;
        if(redex != null) {
            oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes,
                                               OriginsUtil.SET_AT_NEW_OIT);
        } else {
            oi = new PoriginOriginInfo(this,Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
        }
        return new PfloatAST(oi, this.isUnique, this.child_f);
    }

    @Override
    public NAST updateOriginInfo(NOriginInfo oi) {
        return new PfloatAST(oi, this.isUnique, this.child_f);}

    @Override
    public final TypeRep getType() { return new BaseTypeRep("silver:core:AST"); }

	public static final class Factory extends NodeFactory<NAST>
	{
		public Factory() {}

		@Override
		public final NAST invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
            // Nodes made through the factory get a fresh construction origin from the caller's
            // context and are never marked unique. The child is stored without being demanded.
            return new PfloatAST(originCtx.makeNewConstructionOrigin(true), false, children[0]);
		}

		@Override
		public final AppTypeRep getType() {
		// Describes a one-argument function from Float to silver:core:AST.
		return new AppTypeRep(
            new AppTypeRep(
                new FunctionTypeRep(1, // arity
                    new String[] { // no names
                    }),
                new BaseTypeRep("Float")),
            new BaseTypeRep("silver:core:AST"));
		}

		@Override
		public final String toString() { return "silver:core:floatAST"; }
	}
	/**
	 * A single shared instance; the factory holds no state.
	 */
	public static final NodeFactory<NAST> factory = new Factory();

}
