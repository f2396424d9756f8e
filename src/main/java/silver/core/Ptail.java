/*
 * Implements the function silver:core:tail, which returns a list without its first element by
 * forcing the argument to a ConsCell and calling its tail method. The static invoke does the work;
 * the instance side exposes one child l for the node interface, and Factory lets the function be
 * passed around as a value whose type keeps the element type of input and output linked.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class Ptail extends FunctionNode {

  public static final int i_l = 0;

  // local attribute name constants
  public static final int num_local_attrs = Init.count_local__ON__silver_core_tail;

  public static final String[] occurs_local =
      new String[Ptail.num_local_attrs];

  // childInheritedAttributes[i][j] is the attribute j of child i that is defined by this production
  public static final common.Lazy[][] childInheritedAttributes =
      new common.Lazy[1][];

  // does anything occur on local (i)
  public static final boolean[] localDecorable =
      new boolean[Ptail.num_local_attrs];

  public static final Lazy[] localAttributes =
  new common.Lazy[Ptail.num_local_attrs];

  public static final Lazy[] localDecSites =
  new common.Lazy[Ptail.num_local_attrs];

  // denotes the inherited attributes within local (i)
  public static final common.Lazy[][] localInheritedAttributes =
      new common.Lazy[Ptail.num_local_attrs][];

  // context tvs for each child element and local attribute (if they occur on a polytype)

  public static final int[] childInhContextTypeVars =
      { -1 };

  public static final int[] localInhContextTypeVars =
      new int[Ptail.num_local_attrs];

private Object child_l;

public Ptail(  Object c_l) {
	super();

	child_l = c_l;
	}

/**
 * Forces the list argument and caches the ConsCell in child_l, so a second call does not demand
 * the original thunk again.
 */
public final ConsCell getChild_l() { ConsCell result = (ConsCell)Util.demand(child_l); this.child_l = result; return result; }

@Override
public String getNameOfChild(final int index) {
	switch (index) {

      case i_l : return "l";
		default : return null;
	}
}

@Override
public boolean isChildDecorable(final int index) {
	switch (index) {

  			case i_l : return false;
		default : return false;
	}
}

/**
 * getChild forces the list, while getChildLazy returns it unforced.
 */
@Override
public Object getChild(final int index) {
	switch (index) {
		case i_l: return this.getChild_l();
		default : return null;
	}
}

@Override
public Object getChildLazy(final int index) {
	switch (index) {
		case i_l: return child_l;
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
public final int getNumberOfChildren() { return 1; }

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
public String getName() { return "silver:core:tail"; }

/**
 * Whatever ConsCell.tail does on an empty list happens here, with no check in this method;
 * originCtx is not used.
 */
public static ConsCell invoke(final OriginContext originCtx, final Object c_l) {
try {
return  ((ConsCell)Util.demand(c_l)).tail();
} catch (final Throwable t) {
	// Any failure, whether from forcing the argument or from tail, is rethrown with this
	// function's name in the trace.
	throw new TraceException("Error while evaluating function silver:core:tail", t);
}
}

	public static final NodeFactory<common.ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<common.ConsCell> {
		public Factory() {}

		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return Ptail.invoke(originCtx, children[0]
	);
		}

		@Override
		public final AppTypeRep getType() {
		 // One type variable serves both sides, so unifying the input list's element type also
		 // fixes the result's, as in [a] to [a].
		 VarTypeRep freshTypeVar = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar));
		}

		@Override
		public final String toString() { return "silver:core:tail"; }
	}
	}
