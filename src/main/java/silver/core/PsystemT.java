/*
 * Implements the function silver:core:systemT. invoke forces an IOToken and a command string and
 * hands the string to the token's system method, which returns an IOVal<Integer>. The class also
 * carries child-access methods for a node with children s and i, and a Factory that lets the
 * function be used as a value. Psystem calls invoke directly from its res lazy.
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

public final class PsystemT extends FunctionNode {

  /**
   * Child indices used by the switches: s at 0 and i at 1, matching the argument order of invoke
   * and the Factory's children array.
   */
  public static final int i_s = 0;
  public static final int i_i = 1;

  // local attribute name constants
  public static final int num_local_attrs = Init.count_local__ON__silver_core_systemT;

  public static final String[] occurs_local =
      new String[PsystemT.num_local_attrs];

  // childInheritedAttributes[i][j] is the attribute j of child i that is defined by this production
  public static final common.Lazy[][] childInheritedAttributes =
      new common.Lazy[2][];

  // does anything occur on local (i)
  public static final boolean[] localDecorable =
      new boolean[PsystemT.num_local_attrs];

  public static final Lazy[] localAttributes =
  new common.Lazy[PsystemT.num_local_attrs];

  public static final Lazy[] localDecSites =
  new common.Lazy[PsystemT.num_local_attrs];

  // denotes the inherited attributes within local (i)
  public static final common.Lazy[][] localInheritedAttributes =
      new common.Lazy[PsystemT.num_local_attrs][];

  // context tvs for each child element and local attribute (if they occur on a polytype)

  public static final int[] childInhContextTypeVars =
      { -1, -1 };

  public static final int[] localInhContextTypeVars =
      new int[PsystemT.num_local_attrs];

/**
 * Each field holds the argument as passed, possibly a thunk, until its getter demands it and
 * stores the forced value back.
 */
private Object child_s;
private Object child_i;

public PsystemT(  Object c_s,   Object c_i) {
	super();

	child_s = c_s;
	child_i = c_i;
	}

/**
 * Forces and stores the string child, so repeated calls skip Util.demand's work on the original
 * thunk.
 */
public final StringCatter getChild_s() { StringCatter result = (StringCatter)Util.demand(child_s); this.child_s = result; return result; }

/**
 * Same force-and-store scheme for the IO token child.
 */
public final IOToken getChild_i() { IOToken result = (IOToken)Util.demand(child_i); this.child_i = result; return result; }

@Override
public String getNameOfChild(final int index) {
	switch (index) {

      case i_s : return "s";

      case i_i : return "i";
		default : return null;
	}
}

@Override
public boolean isChildDecorable(final int index) {
	switch (index) {

  			case i_s : return false;

  			case i_i : return false;
		default : return false;
	}
}

@Override
public Object getChild(final int index) {
	switch (index) {
		case i_s: return this.getChild_s();
		case i_i: return this.getChild_i();
		default : return null;
	}
}

@Override
public Object getChildLazy(final int index) {
	switch (index) {
		case i_s: return child_s;
		case i_i: return child_i;
		default : return null;
	}
}

@Override
public Lazy getChildDecSite(final int index) {
	switch (index) {
		default : return null;
	}
}

@Override
public final int getNumberOfChildren() { return 2; }

@Override
public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

@Override
public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

@Override
public boolean isLocalDecorable(final int key) { return localDecorable[key]; }

@Override
public Lazy getLocal(final int key) { return localAttributes[key]; }

@Override
public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

@Override
public final int getNumberOfLocalAttrs() { return num_local_attrs; }

@Override
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

@Override
public String getName() { return "silver:core:systemT"; }

/**
 * Called statically, not through a node; originCtx is accepted for the common signature but not
 * used in the body.
 */
public static NIOVal invoke(final OriginContext originCtx, final Object c_s, final Object c_i) {
try {
// Java evaluates the receiver first, so the token is forced before the string; the IOVal comes
// straight from IOToken.system.
return  ((IOToken)Util.demand(c_i)).system(((StringCatter)Util.demand(c_s)));
} catch (final Throwable t) {
	// Any Throwable, including errors thrown while forcing either argument, is wrapped so the
	// trace names this function.
	throw new TraceException("Error while evaluating function silver:core:systemT", t);
}
}

	public static final NodeFactory<silver.core.NIOVal> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.core.NIOVal> {
		public Factory() {}

		@Override
		public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PsystemT.invoke(originCtx, children[0]
	, children[1]
	);
		}

		@Override
		public final AppTypeRep getType() {
			// Type is String, then IOToken, to IOVal<Integer>; the arity 2 in FunctionTypeRep
			// matches the two curried arguments.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:IOToken")), new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new BaseTypeRep("Integer")));
		}

		@Override
		public final String toString() { return "silver:core:systemT"; }
	}
	}
