/*
 * Tests whether two float arguments differ, as a function that can exist either as a tree node or
 * as a direct call. A PneqFloat instance stores its two arguments undemanded and exposes them
 * through index-based child accessors. The static invoke computes the result straight from its
 * arguments and never builds a node. The Factory adapts invoke to an argument array and reports
 * the function's type. Local-attribute metadata lives in static arrays sized from Init and shared
 * by every instance.
 */
package silver.core;

public final class PneqFloat extends common.FunctionNode {

/**
 * Child index of x. It matches case 0 in the index switches and children[0] in Factory.invoke.
 */
public static final int i_x = 0;
public static final int i_y = 1;
/**
 * Sizes every local-attribute array below. If it is zero, those arrays are empty and any key
 * passed to the local accessors throws ArrayIndexOutOfBoundsException.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_neqFloat;

public static final String[] occurs_local = new String[PneqFloat.num_local_attrs];
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
public static final boolean[] localDecorable = new boolean[PneqFloat.num_local_attrs];
public static final common.Lazy[] localAttributes = new common.Lazy[PneqFloat.num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[PneqFloat.num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PneqFloat.num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1, -1};
public static final int[] localInhContextTypeVars = new int[PneqFloat.num_local_attrs];
private Object child_x;
private Object child_y;

public PneqFloat(final Object c_x, final Object c_y) {
  super();
  this.child_x = c_x;
  this.child_y = c_y;
}

/**
 * Demands the stored child and writes the result back over the field, so getChildLazy returns the
 * demanded Float after this runs. The cast throws ClassCastException if the value is not a Float.
 */
public final Float getChild_x() {
  final Float result = (Float) common.Util.demand(this.child_x);
  this.child_x = result;
  return result;
}
public final Float getChild_y() {
  final Float result = (Float) common.Util.demand(this.child_y);
  this.child_y = result;
  return result;
}

@Override
public String getNameOfChild(final int index) {
  switch(index) {
    case 0:
      return "x";
    case 1:
      return "y";
    default:
      return null;
  }
}

@Override
public boolean isChildDecorable(final int index) {
  switch(index) {
    case 0:
      return false;
    case 1:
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
    case 1:
      return this.getChild_y();
    default:
      return null;
  }
}

/**
 * Returns the field as stored, without demanding it. This is the constructor argument until
 * getChild_x or getChild has run, and the demanded value afterwards.
 */
@Override
public Object getChildLazy(final int index) {
  switch(index) {
    case 0:
      return this.child_x;
    case 1:
      return this.child_y;
    default:
      return null;
  }
}

/**
 * The switch has no case labels, so this is null for every index.
 */
@Override
public common.Lazy getChildDecSite(final int index) {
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
public common.Lazy[] getLocalInheritedAttributes(final int key) {
  return PneqFloat.localInheritedAttributes[key];
}
@Override
public common.Lazy[] getChildInheritedAttributes(final int key) {
  return PneqFloat.childInheritedAttributes[key];
}
@Override
public boolean isLocalDecorable(final int key) {
  return PneqFloat.localDecorable[key];
}
@Override
public common.Lazy getLocal(final int key) {
  return PneqFloat.localAttributes[key];
}

@Override
public common.Lazy getLocalDecSite(final int key) {
  return PneqFloat.localDecSites[key];
}

@Override
public final int getNumberOfLocalAttrs() {
  return PneqFloat.num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(final int index) {
  return PneqFloat.occurs_local[index];
}

@Override
public String getName() {
  return "silver:core:neqFloat";
}

public static Boolean invoke(final common.OriginContext originCtx, final Object c_x, final Object c_y) {
  try {

		// Compares unboxed primitives, so NaN != NaN gives true, while 0.0f != -0.0f gives false
		// because the two zeros compare equal.
		return ((Float) common.Util.demand(c_x)). floatValue () != (( Float ) common.Util.demand(c_y)). floatValue ();
		
  } catch (Throwable t) {
    // Wraps any failure, such as a ClassCastException or unboxing a null, in a TraceException that
    // names this function.
    throw new common.exceptions.TraceException("Error while evaluating function silver:core:neqFloat", t);
  }
}

public static final common.NodeFactory<Boolean> factory = new Factory();

public static final class Factory extends common.NodeFactory<Boolean> {
  @Override
  public final Boolean invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    // Reads children[0] and children[1] before invoke's try block runs. An array shorter than two
    // therefore throws unwrapped. namedNotApplicable is ignored.
    return PneqFloat.invoke(originCtx, children[0], children[1]);
  }
  @Override
  public final common.AppTypeRep getType() {
    // Applies a two-argument function type to each parameter type in order, then to the result:
    // Float, Float to Boolean.
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("Float")), new common.BaseTypeRep("Float")), new common.BaseTypeRep("Boolean"));
  }
  @Override
  public final String toString() {
    return "silver:core:neqFloat";
  }
}

}

// vim: set expandtab softtabstop=2 shiftwidth=2:
