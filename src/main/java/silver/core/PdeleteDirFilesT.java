/*
 * Performs the directory-file deletion step that sits behind the IO production. The static invoke
 * demands the token and the path string, then calls deleteDirFiles on the token with the string
 * and returns the resulting IOVal<Boolean>. Anything thrown, including cast failures, is rethrown
 * as a TraceException that names the function. The instance side holds the two children s and i
 * with demand-and-cache accessors and empty local-attribute tables. The Factory passes its
 * children array straight to invoke.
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
import common.exceptions.TraceException;

public final class PdeleteDirFilesT extends FunctionNode {
	// Logical (Occurs) Children
	public static final int i_s = 0;
	/**
	 * Child i is the IOToken, at index 1 after the path string.
	 */
	public static final int i_i = 1;

	// The number of local attributes
	public static final int num_local_attrs = Init.count_local__ON__silver_core_deleteDirFilesT;

	// The names of the local attributes
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Two slots, one per child, both left unassigned here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	// static information: context types
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[PdeleteDirFilesT.num_local_attrs];

	// The children themselves
	private Object s;
	private Object i;

	/**
	 * Both children are stored unresolved; the accessors demand them on first use.
	 */
	public PdeleteDirFilesT(Object s, Object i) {
		super();

		this.s= s;
		this.i= i;
	}

	// Child accessors for deleteDirFilesT
	public final StringCatter getChild_s() {
		// Demands the path and caches it back into s, so later reads skip the demand.
		StringCatter result = (StringCatter)common.Util.demand(s);
		s = result;
		return result;
	}
	public final IOToken getChild_i() {
		// Same caching for the token, so a later getChild_i returns the resolved IOToken directly.
		IOToken result = (IOToken)common.Util.demand(i);
		i = result;
		return result;
	}

	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
			case i_s:
				return "s";
			case i_i:
				return "i";
			default:
				return null;
		}
	}

	@Override
	public boolean isChildDecorable(final int index) {
		// Neither the string nor the token is decorable, and any other index also reports false.
		switch(index) {
			case i_s:
				return false;
			case i_i:
				return false;
			default:
				return false;
		}
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_s:
				return this.getChild_s();
			case i_i:
				return this.getChild_i();
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_s:
				return s;
			case i_i:
				return i;
			default:
				return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// There are no decoration sites, so every index yields null.
		switch(index) {
			default:
				return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}
	@Override
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(int key) {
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
		return "silver:core:deleteDirFilesT";
	}

	/**
	 * Works on the raw arguments without building a PdeleteDirFilesT instance, and the origin
	 * context is unused. Java evaluates the receiver first, so the token i is demanded before the
	 * path s.
	 */
	public static NIOVal invoke(final OriginContext originCtx, Object s, Object i) {
		try {

		return
			/*delegate*/((IOToken)common.Util.demand(i)).deleteDirFiles(
							(StringCatter)common.Util.demand(s));
		} catch (final Throwable t) {
			// Catching Throwable wraps errors as well as exceptions, so a failed demand, a bad
			// cast or a failure inside deleteDirFiles surfaces as one trace that names this
			// function.
			throw new TraceException("Error while evaluating function silver:core:deleteDirFilesT", t);
		}
	}

	public static final NodeFactory<NIOVal> factory = new Factory();
	public static final class Factory extends NodeFactory<NIOVal> {
		public Factory() {}

		@Override
		public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Position 0 is the path and position 1 is the token; the named-argument array is
			// ignored.
			return PdeleteDirFilesT.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes a two-argument function with no named parameters, taking String and
			// IOToken to IOVal<Boolean>.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), new BaseTypeRep("String")), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new BaseTypeRep("Boolean")));
		}
		@Override
		public final String toString() { return "silver:core:deleteDirFilesT"; }
	}
}
