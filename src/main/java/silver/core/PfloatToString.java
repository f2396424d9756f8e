/*
 * Renders a Float as text. The static invoke does the formatting, and Factory calls it with the
 * first positional child. The node form keeps one child x, forces it once in getChild_x and caches
 * the result. It answers the runtime's per-child and per-local queries from static tables whose
 * local-indexed entries are sized by the count from Init. Only child index 0 exists, and it is
 * never decorable.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

public final class PfloatToString extends FunctionNode {

    /**
     * String.valueOf on the boxed Float uses Float.toString, which always prints a decimal point
     * or an exponent. For example, 1.5 gives "1.5", 2.0 gives "2.0", 1.0e10 gives "1.0E10", and
     * NaN gives "NaN". The text is returned inside a StringCatter, and any failure is rethrown as
     * a TraceException naming the function.
     */
    public static StringCatter invoke(final OriginContext originCtx, final Object x) {
        try {
            return new StringCatter(String.valueOf(((Object)Util.<Float>demand(x))));
        } catch (Throwable t) {
            throw new TraceException("Error while evaluating function silver:core:floatToString", t);
        }
    }

    public PfloatToString(final Object x) {
        this.child_x = x;
    }

    public static final int i_x = 0;

    public static final int num_local_attrs = Init.count_local__ON__silver_core_floatToString;

    public static final String[] occurs_local = new String[num_local_attrs];

    public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

    public static final boolean[] localDecorable = new boolean[num_local_attrs];

    public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

    public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

    public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

    public static final int[] childInhContextTypeVars = { -1 };

    public static final int[] localInhContextTypeVars = new int[num_local_attrs];

    private Object child_x;

    /**
     * Writing the demanded Float back means later reads skip evaluation.
     */
    public final Float getChild_x() {
        final Float result = (Float)Util.demand(this.child_x);
        this.child_x = result;
        return result;
    }

    
    /**
     * Indexes other than 0 yield null here and in getChild and getChildLazy, and false in
     * isChildDecorable.
     */
    public String getNameOfChild(int childIndex)
    {
        switch (childIndex) {
            case 0: return "x";default: return null; }
    }

    public boolean isChildDecorable(int childIndex)
    {
        switch (childIndex) {
            case 0: return false;default: return false; }
    }

    
    public Object getChild(int childIndex)
    {
        switch (childIndex) {
            case 0: return this.getChild_x();default: return null; }
    }

    public Object getChildLazy(int childIndex)
    {
        switch (childIndex) {
            case 0: return this.child_x;default: return null; }
    }

    /**
     * There is no case, so x has no decoration site for any index.
     */
    public Lazy getChildDecSite(int childIndex)
    {
        switch (childIndex) {
            default: return null; }
    }

    public final int getNumberOfChildren() { return 1; }

    
    
    /**
     * These tables are indexed directly, so an out-of-range index throws
     * ArrayIndexOutOfBoundsException.
     */
    public Lazy[] getLocalInheritedAttributes(int prodIndex)
    {
        return localInheritedAttributes[prodIndex];
    }

    
    
    public Lazy[] getChildInheritedAttributes(int childIndex)
    {
        return childInheritedAttributes[childIndex];
    }

    
    
	public boolean isLocalDecorable(int prodIndex)
    { return localDecorable[prodIndex]; }

    
    
    public Lazy getLocal(int prodIndex)
    { return localAttributes[prodIndex]; }

    
    
    public Lazy getLocalDecSite(int prodIndex)
    { return localDecSites[prodIndex]; }

	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

    public final String getNameOfLocalAttr(int i) { return occurs_local[i]; }

    
    
    
    public String getName() { return "silver:core:floatToString"; }

	public static final class Factory extends NodeFactory<StringCatter>
	{
		public Factory() {}
		/**
		 * Only children[0] is read; named arguments are ignored.
		 */
		@Override
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) { return PfloatToString.invoke(originCtx, children[0]); }
		@Override
		public final AppTypeRep getType() {
		// Describes a one-argument function from Float to String.
		return new AppTypeRep(
            new AppTypeRep(
                new FunctionTypeRep(1, // arity
                    new String[] { // no names
                    }),
                new BaseTypeRep("Float")),
            new BaseTypeRep("String"));
		}
		@Override
		public final String toString() { return "silver:core:floatToString"; }
	}
	public static final NodeFactory<StringCatter> factory = new Factory();

}
