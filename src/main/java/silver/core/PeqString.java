/*
 * Tests two string values for equality, as a two-child function node and as a static call.
 * Arguments are held untyped until a typed getter demands one, casts it to StringCatter and stores
 * it back in the field. The static invoke does the comparison by calling equals on the demanded
 * left value and needs no node. The Factory maps a positional argument array to that call and
 * reports the function's type. The local-attribute tables are static, so every instance shares
 * them.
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

// Function silver:core:eqString
public final class PeqString extends FunctionNode {
	private Object child_x;
	private Object child_y;
	public PeqString(final Object c_x, final Object c_y) {
		super();
		child_x = c_x;
		child_y = c_y;
	}
	public static final int i_x = 0;
/**
 * Demands x, casts it to StringCatter and overwrites the field, so later reads reuse the demanded
 * value.
 */
public final StringCatter getChild_x() {
		StringCatter tmp_x = (StringCatter) Util.demand(child_x);
		child_x = tmp_x;
		return tmp_x;
	}
	public static final int i_y = 1;
public final StringCatter getChild_y() {
		StringCatter tmp_y = (StringCatter) Util.demand(child_y);
		child_y = tmp_y;
		return tmp_y;
	}
	public String getNameOfChild(int i) {
		switch(i) {
			case i_x: return "x";
			case i_y: return "y";
			default: return null;
		}
	}
	/**
	 * Every case, default included, answers false, so no child is decorable.
	 */
	public boolean isChildDecorable(int i) {
		switch(i) {
			default: return false;
			case i_x: return false;
			case i_y: return false;
		}
	}

	public Object getChild(int i) {
		switch(i) {
			case i_x: return getChild_x();
			case i_y: return getChild_y();
			default: return null;
		}
	}
	/**
	 * Returns the raw field: the constructor argument until a typed getter has run, then the
	 * cached StringCatter.
	 */
	public Object getChildLazy(int i) {
		switch(i) {
			case i_x: return child_x;
			case i_y: return child_y;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}
	public static final int num_local_attrs = Init.count_local__ON__silver_core_eqString;
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[Init.count_local__ON__silver_core_eqString];
	public static final Lazy[] localAttributes = new Lazy[Init.count_local__ON__silver_core_eqString];
	public static final Lazy[] localDecSites = new Lazy[Init.count_local__ON__silver_core_eqString];
	public static final Lazy[][] localInheritedAttributes = new Lazy[Init.count_local__ON__silver_core_eqString][];
	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	public Lazy[] getChildInheritedAttributes(int i) {
		return childInheritedAttributes[i];
	}
	public boolean isLocalDecorable(final int i) {
		return localDecorable[i];
	}
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}
	public final int getNumberOfLocalAttrs() {
		return Init.count_local__ON__silver_core_eqString;
	}
	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	public static final int[] localInhContextTypeVars = new int[Init.count_local__ON__silver_core_eqString];
	public static final String[] occurs_local = new String[Init.count_local__ON__silver_core_eqString];
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	public String getName() {
		return "silver:core:eqString";
	}
	
	public static Boolean invoke(final OriginContext originCtx, final Object c_x, final Object c_y) {
		try {
			// Only the left value is cast; the right is passed as the raw demanded object, so the
			// result depends on StringCatter.equals. A null left value throws
			// NullPointerException.
			return ((StringCatter) Util.demand(c_x)).equals(Util.demand(c_y));
		} catch (Throwable e) {
			// Attaches the function's name to any error and keeps it as the cause.
			throw new TraceException("Error while evaluating function silver:core:eqString", e);
		}
	}
	public static final NodeFactory<Boolean> factory = new Factory();
	public static final class Factory extends NodeFactory<Boolean> {
		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Uses positions 0 and 1 of children as x and y, ignoring named arguments.
			return PeqString.invoke(originCtx, children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// Builds the type String, String to Boolean by applying the two-argument function type
			// to each in turn.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
		}
		public final String toString() { return "silver:core:eqString"; }
	}
}
