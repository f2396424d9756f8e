/*
 * Represents a call to appendFileT as a node with three children: a file name, the text to add and
 * an IO token, each possibly unevaluated until forced. The named child getters force a child once
 * and store the forced value back, so getChild by index forces too, while getChildLazy returns
 * whatever is stored. The static invoke forces all three arguments and asks the token to append
 * the text to the file. Factory passes positional arguments to invoke and reports the curried type
 * String, String, IOToken to IOToken.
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

public final class PappendFileT extends FunctionNode {

  /**
   * Child positions used by every switch below; they match the constructor argument order and the
   * order Factory reads from its children array.
   */
  public static final int i_file = 0;
  public static final int i_contents = 1;
  public static final int i_i = 2;
  /**
   * Sizes all per-local arrays below, so they share one key space; a key at or past this count
   * makes the local getters throw ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_appendFileT;
  public static final String[] occurs_local = new String[PappendFileT.num_local_attrs];
  /**
   * One outer slot per child; the inner arrays start as null because the creation expression fills
   * only the outer level.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final boolean[] localDecorable = new boolean[PappendFileT.num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[PappendFileT.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PappendFileT.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PappendFileT.num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PappendFileT.num_local_attrs];

  private Object child_file;
  private Object child_contents;
  private Object child_i;

  public PappendFileT(final Object c_file, final Object c_contents, final Object c_i) {
    super();
    this.child_file = c_file;
    this.child_contents = c_contents;
    this.child_i = c_i;
  }

  public final StringCatter getChild_file() {
    // Forces the stored value and casts it; a forced value of another type throws
    // ClassCastException here.
    final StringCatter undecorated = (StringCatter) Util.demand(this.child_file);
    // Storing the forced value means later calls, and getChildLazy, see it without evaluating
    // again.
    this.child_file = undecorated;
    return undecorated;
  }
  public final StringCatter getChild_contents() {
    final StringCatter undecorated = (StringCatter) Util.demand(this.child_contents);
    this.child_contents = undecorated;
    return undecorated;
  }
  public final IOToken getChild_i() {
    final IOToken undecorated = (IOToken) Util.demand(this.child_i);
    this.child_i = undecorated;
    return undecorated;
  }

  @Override
  public final String getNameOfChild(final int index) {
    switch (index) {
      case i_file: return "file";
      case i_contents: return "contents";
      case i_i: return "i";
    }
    // Indexes outside 0 to 2 fall through to null rather than throwing.
    return null;
  }

  @Override
  public final boolean isChildDecorable(final int index) {
    switch (index) {
      case i_file: return false;
      case i_contents: return false;
      case i_i: return false;
    }
    return false;
  }

  @Override
  public final Object getChild(final int index) {
    switch (index) {
      case i_file: return getChild_file();
      case i_contents: return getChild_contents();
      case i_i: return getChild_i();
    }
    // Unknown indexes give null without forcing anything.
    return null;
  }

  @Override
  public final Object getChildLazy(final int index) {
    switch (index) {
      case i_file: return this.child_file;
      case i_contents: return this.child_contents;
      case i_i: return this.child_i;
    }
    return null;
  }

  @Override
  public final Lazy getChildDecSite(final int index) {
    // With no cases, every index returns null, in line with isChildDecorable being false for all
    // three children.
    switch (index) {
    }
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public final boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }

  @Override
  public final Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public final Lazy getLocalDecSite(final int key) {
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
    return "silver:core:appendFileT";
  }

  
public static IOToken invoke(final OriginContext originCtx, final Object file, final Object contents, final Object i) {
	try {

		// Java evaluates the receiver before the arguments, so the token i is forced first, then
		// file, then contents; the token returned by appendFile is the result.
		return ((IOToken)Util.demand(i)).appendFile(((StringCatter)Util.demand(file)),((StringCatter)Util.demand(contents)));
	} catch (final Throwable t) {
		// Any failure, including a bad cast while forcing, is rethrown wrapped with the function
		// name so the trace shows which evaluation failed.
		throw new TraceException("Error while evaluating function silver:core:appendFileT", t);
	}
}
public static final NodeFactory<IOToken> factory = new Factory();
public static final class Factory extends NodeFactory<IOToken> {
	public Factory() { super(); }
	@Override
	public final IOToken invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// children needs at least three entries in file, contents, token order; they are passed on
		// unforced.
		return PappendFileT.invoke(originCtx, children[0],children[1],children[2]);
	}
	@Override
	public final AppTypeRep getType() {
		// The three-argument function constructor is applied in turn to String, String and
		// IOToken, and the outermost application adds the IOToken result type.
		return
			new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new AppTypeRep(
							new FunctionTypeRep(3,
								new String[0]
							),
							new BaseTypeRep(
								"String"
							)
						),
						new BaseTypeRep(
							"String"
						)
					),
					new BaseTypeRep(
						"silver:core:IOToken"
					)
				),
				new BaseTypeRep(
					"silver:core:IOToken"
				)
			);
	}
	@Override
	public final String toString() {
		return "silver:core:appendFileT";
	}
}
}
