/*
 * Turns a decorated node back into an undecorated value and passes it, with the caller's origin
 * context, to OriginsUtil.duplicatePoly, returning what that yields. A Pnew node holds its single
 * argument undemanded until getChild_x or getChild demands and caches it. The static invoke works
 * from its argument directly and never reads a node. Factory forwards one array slot to invoke and
 * reports a polymorphic type.
 */
package silver.core;

import common.DecoratedNode;

public final class Pnew extends common.FunctionNode {

public static final int i_x = 0;
/**
 * Length of each local table below. If it is zero, every local accessor throws on any key.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_new;

public static final String[] occurs_local = new String[Pnew.num_local_attrs];
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final boolean[] localDecorable = new boolean[Pnew.num_local_attrs];
public static final common.Lazy[] localAttributes = new common.Lazy[Pnew.num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[Pnew.num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[Pnew.num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[Pnew.num_local_attrs];
private Object child_x;

public Pnew(final Object c_x) {
  super();
  this.child_x = c_x;
}

/**
 * Demands the child and caches it. It must be a DecoratedNode, or the cast throws
 * ClassCastException.
 */
public final common.DecoratedNode getChild_x() {
  final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(this.child_x);
  this.child_x = result;
  return result;
}

@Override
public String getNameOfChild(final int index) {
  switch(index) {
    case 0:
      return "x";
    default:
      return null;
  }
}

@Override
public boolean isChildDecorable(final int index) {
  switch(index) {
    case 0:
      return false;
    default:
      return false;
  }
}

@Override
public Object getChild(final int index) {
  switch(index) {
    case 0:
      return this.getChild_x();
    default:
      return null;
  }
}

@Override
public Object getChildLazy(final int index) {
  switch(index) {
    case 0:
      return this.child_x;
    default:
      return null;
  }
}

@Override
public common.Lazy getChildDecSite(final int index) {
  switch(index) {
    default:
      return null;
  }
}

/**
 * One child, matching i_x and the single-entry arrays above.
 */
@Override
public final int getNumberOfChildren() {
  return 1;
}

@Override
public common.Lazy[] getLocalInheritedAttributes(final int key) {
  return Pnew.localInheritedAttributes[key];
}
@Override
public common.Lazy[] getChildInheritedAttributes(final int key) {
  return Pnew.childInheritedAttributes[key];
}
@Override
public boolean isLocalDecorable(final int key) {
  return Pnew.localDecorable[key];
}
@Override
public common.Lazy getLocal(final int key) {
  return Pnew.localAttributes[key];
}

@Override
public common.Lazy getLocalDecSite(final int key) {
  return Pnew.localDecSites[key];
}

@Override
public final int getNumberOfLocalAttrs() {
  return Pnew.num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(final int index) {
  return Pnew.occurs_local[index];
}

@Override
public String getName() {
  return "silver:core:new";
}

public static Object invoke(final common.OriginContext originCtx, final Object c_x) {
  try {

		// Undecorates before duplicating, so duplicatePoly receives the plain value. originCtx is
		// passed through here unchanged.
		return common.OriginsUtil.duplicatePoly((( DecoratedNode ) common.Util.demand(c_x)). undecorate (), originCtx);
		
  } catch (Throwable t) {
    // Errors from demanding, casting, undecorating or duplicating become a TraceException naming
    // this function.
    throw new common.exceptions.TraceException("Error while evaluating function silver:core:new", t);
  }
}

/**
 * Uses a wildcard because the result type is polymorphic, so the factory's type argument is just
 * Object.
 */
public static final common.NodeFactory<? extends Object > factory = new Factory();

public static final class Factory extends common.NodeFactory<Object> {
  @Override
  public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    // Only children[0] is read, outside invoke's try block, so an empty array throws unwrapped.
    return Pnew.invoke(originCtx, children[0]);
  }
  @Override
  public final common.AppTypeRep getType() {
    // One type variable is used both inside the Decorated argument type and as the result, giving
    // Decorated a to a: the result has the same type the decoration wraps.
    final common.VarTypeRep freshTypeVar_1342 = new common.VarTypeRep();
    new common.VarTypeRep();
    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.DecoratedTypeRep(freshTypeVar_1342)), freshTypeVar_1342);
  }
  @Override
  public final String toString() {
    return "silver:core:new";
  }
}

}

// vim: set expandtab softtabstop=2 shiftwidth=2:
