/*
 * Performs the jar-entry check as a function of a jar string, an entry string and an IOToken,
 * returning an NIOVal. The static invoke, which the production's local calls, forces its arguments
 * and delegates to the token's jarContainsEntry. Any Throwable raised there is wrapped in a
 * TraceException naming this function. Factory calls the same static method with positional
 * children. The instance form keeps its three children lazily and caches each one on first access.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

public final class PjarContainsEntryT extends FunctionNode {
	/**
	 * Child positions; the IOToken i is third, after the two strings.
	 */
	public static final int i_jar = 0;
	public static final int i_entry = 1;
	public static final int i_i = 2;

	public static final int num_local_attrs = Init.count_local__ON__silver_core_jarContainsEntryT;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row per child, three in all, indexed by child position.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Held as Object so each may start unevaluated; the getters overwrite it with the forced
	 * value.
	 */
	private Object child_jar;
	private Object child_entry;
	private Object child_i;

	public PjarContainsEntryT(final Object c_jar, final Object c_entry, final Object c_i) {
		super();
		child_jar = c_jar;
		child_entry = c_entry;
		child_i = c_i;
	}

	public final StringCatter getChild_jar() {
		final StringCatter result = (StringCatter) Util.demand(child_jar);
		child_jar = result;
		return result;
	}

	public final StringCatter getChild_entry() {
		final StringCatter result = (StringCatter) Util.demand(child_entry);
		child_entry = result;
		return result;
	}

	/**
	 * Forces the token child, casts it to IOToken, and caches it back in the field.
	 */
	public final IOToken getChild_i() {
		final IOToken result = (IOToken) Util.demand(child_i);
		child_i = result;
		return result;
	}

	public String getNameOfChild(final int index) {
		switch (index) {
			case 0:
				return "jar";
			case 1:
				return "entry";
			case 2:
				return "i";
			default:
				return null;
		}
	}

	/**
	 * All indices report false; no child is decorated.
	 */
	public boolean isChildDecorable(final int index) {
		switch (index) {
			case 0:
				return false;
			case 1:
				return false;
			case 2:
				return false;
			default:
				return false;
		}
	}

	public Object getChild(final int index) {
		switch (index) {
			case 0:
				return getChild_jar();
			case 1:
				return getChild_entry();
			case 2:
				return getChild_i();
			default:
				return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch (index) {
			case 0:
				return child_jar;
			case 1:
				return child_entry;
			case 2:
				return child_i;
			default:
				return null;
		}
	}

	/**
	 * No child has a decoration site, so any index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default:
				return null;
		}
	}

	public final int getNumberOfChildren() {
		return 3;
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:core:jarContainsEntryT";
	}

	/**
	 * Java evaluates the receiver before the arguments, so the token is forced first, then jar,
	 * then entry. A failed cast or a failure inside any demand is caught as a Throwable and
	 * rethrown as a TraceException. The originCtx argument is not read.
	 */
	public static NIOVal invoke(final OriginContext originCtx, final Object c_jar, final Object c_entry, final Object c_i) {
		try {
			return ((IOToken) Util.demand(c_i)).jarContainsEntry((StringCatter) Util.demand(c_jar), (StringCatter) Util.demand(c_entry));
		} catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:core:jarContainsEntryT", t); }
	}

	public static final NodeFactory<NIOVal> factory =
		new Factory();

	public static final class Factory extends NodeFactory<NIOVal> {
		/**
		 * Children map by position to jar, entry and token; named arguments are ignored.
		 */
		public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PjarContainsEntryT.invoke(originCtx, children[0], children[1], children[2]);
		}
		/**
		 * Curried type: String, String, then IOToken, giving IOVal<Boolean>.
		 */
		public final AppTypeRep getType() {
			return
				new AppTypeRep(
					new AppTypeRep(
						new AppTypeRep(
							new AppTypeRep(
								new FunctionTypeRep(3, new String[] {}),
								new BaseTypeRep("String")),
							new BaseTypeRep("String")),
						new BaseTypeRep("silver:core:IOToken")),
					new AppTypeRep(
						new BaseTypeRep("silver:core:IOVal"),
						new BaseTypeRep("Boolean")));
		}
		public final String toString() {
			return "silver:core:jarContainsEntryT";
		}
	}
}
