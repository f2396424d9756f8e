/*
 * Defines the production silver:core:system, a node under NIO of type IO<Integer> with one String
 * child s, which runs a command through systemT. Decoration drives the work.
 * initProductionAttributeDefinitions stores lazies in shared static arrays. The local res then
 * calls PsystemT.invoke with the child and the inherited stateIn token, and the synthesized
 * stateOut and stateVal read io and iovalue from that result. The nested Prodleton rebuilds nodes
 * from ASTs or raw child arrays after checking type, arity and annotations, and Factory builds
 * nodes when the production is used as a function value.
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
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

public final class Psystem extends NIO {

  /**
   * Index of the only child, s; every switch below and context.childAsIsLazy(0) in the res lazy
   * rely on it being 0.
   */
  public static final int i_s = 0;

  public static final String[] childNames =
      {
      "s"
      };
  public static final String[] childTypes =
      {
      null
      };

  // local attribute name constants
  public static final int num_local_attrs = Init.count_local__ON__silver_core_system;

  /**
   * Sized by the local-attribute count in Init, so the slot index of res used in
   * initProductionAttributeDefinitions must be below this length.
   */
  public static final String[] occurs_local =
      new String[Psystem.num_local_attrs];

  // synthesized attributes defined by this production
  public static final common.Lazy[] synthesizedAttributes =
      new common.Lazy[NIO.num_syn_attrs];

  // childInheritedAttributes[i][j] is the attribute j of child i that is defined by this production
  public static final common.Lazy[][] childInheritedAttributes =
      new common.Lazy[1][];

  // attributes beginning as not decorable
  public static final boolean[] localDecorable =
      new boolean[Psystem.num_local_attrs];

  /**
   * Holds the lazy for the local res at its Init index; getLocal hands out these shared entries to
   * every node of this production.
   */
  public static final Lazy[] localAttributes =
      new common.Lazy[Psystem.num_local_attrs];

  public static final Lazy[] localDecSites =
      new common.Lazy[Psystem.num_local_attrs];

  // denotes the inherited attributes within local (i)
  public static final common.Lazy[][] localInheritedAttributes =
      new common.Lazy[Psystem.num_local_attrs][];

  // attributes defined by the lhs's forward declaration statement
  public static final common.Lazy[] forwardInheritedAttributes = new Lazy[NIO.num_inh_attrs];

  // does local (i) forward?
  public static final boolean[] localIsForward =
      new boolean[Psystem.num_local_attrs];

  // context tvs for each child element and local attribute (if they occur on a polytype)

  public static final int[] childInhContextTypeVars =
      { -1 };

  public static final int[] localInhContextTypeVars =
      new int[Psystem.num_local_attrs];

/**
 * Starts as whatever the caller passed, possibly an unevaluated thunk, and is overwritten with the
 * demanded StringCatter the first time getChild_s runs.
 */
private Object child_s;

public Psystem(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_s) {
	super(isUniqueInvocation);

	child_s = c_s;

	}

/**
 * The shorter constructors all funnel into the three-argument one, using a null origin and false
 * uniqueness when those arguments are left out.
 */
public Psystem(final NOriginInfo origin,  Object c_s) {
  this(origin, false, c_s);
}

public Psystem(final boolean isUniqueInvocation,  Object c_s) {
  this(null, isUniqueInvocation, c_s);
}

public Psystem(  Object c_s) {
  this(null, c_s);
}

/**
 * Forces the child through Util.demand and writes the result back into child_s, so later calls
 * return the stored value instead of demanding again.
 */
public final StringCatter getChild_s() { StringCatter result = (StringCatter)Util.demand(child_s); this.child_s = result; return result; }

/**
 * This production has no annotations, so a null array returns this node unchanged, and otherwise a
 * new node with the same child object is returned; the asserts require a non-unique node and an
 * empty array.
 */
@Override
public final Psystem updateAnnos(final Object[] annos) {
	assert(!isUnique);
	if (annos == null) return this;
	assert(annos.length == 0);
	return new Psystem(child_s);
}

@Override
public String getNameOfChild(final int index) {
	switch (index) {

      case i_s : return "s";
		default : return null;
	}
}

@Override
public boolean isChildDecorable(final int index) {
	switch (index) {

  			case i_s : return false;
		default : return false;
	}
}

@Override
public Object getChild(final int index) {
	switch (index) {
		// Forces the child, whereas getChildLazy below returns the stored object as is, which may
		// still be unevaluated.
		case i_s: return this.getChild_s();
		default : return null;
	}
}

@Override
public Object getChildLazy(final int index) {
	switch (index) {
		case i_s: return child_s;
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
public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

@Override
public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

@Override
public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

/**
 * The production never forwards, so undecorating gives back this very node.
 */
@Override
public Node evalUndecorate(final DecoratedNode context) { return this; }

@Override
public boolean hasForward() { return false; }

/**
 * Reached only if a caller asks for a forward despite hasForward returning false, and it then
 * fails loudly.
 */
@Override
public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production silver:core:system erroneously claimed to forward"); }

@Override
public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }

@Override
public boolean getLocalIsForward(final int key) { return localIsForward[key]; }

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
public String getName() { return "silver:core:system"; }

@Override
public final TypeRep getType() { return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Integer")); }

/**
 * Must run before any node of this production is decorated, or getLocal and getSynthesized return
 * null for res, stateOut and stateVal. Each assignment stores one lazy in the static tables shared
 * by all instances.
 */
static void initProductionAttributeDefinitions() {
    localAttributes[Init.silver_core_IO_sv_178_8_res__ON__silver_core_system] =
       new common.Lazy() {
         @Override
         public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    // Passes the child without forcing it and the inherited stateIn lazily, and makes a fresh
    // origin whose node is the one being decorated; PsystemT.invoke forces the token first and
    // then the string.
    return silver.core.PsystemT.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
      }
      @Override
      public final NLocation getSourceLocation() {
       return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"),Integer.valueOf(178),Integer.valueOf(2),Integer.valueOf(178),Integer.valueOf(54),Integer.valueOf(4090),Integer.valueOf(4142));
      }
    };

    // stateOut is the io attribute of the IOVal held in res, so it is the token produced after the
    // command runs.
    synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] =
       new common.Lazy() {
         @Override
         public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_178_8_res__ON__silver_core_system)).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
      }
      @Override
      public final NLocation getSourceLocation() {
       return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"),Integer.valueOf(179),Integer.valueOf(2),Integer.valueOf(179),Integer.valueOf(24),Integer.valueOf(4145),Integer.valueOf(4167));
      }
    };

    // stateVal reads the iovalue attribute from the same res local, so both outputs come from one
    // systemT result.
    synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] =
       new common.Lazy() {
         @Override
         public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    return ((NIOVal)context.localAsIs(Init.silver_core_IO_sv_178_8_res__ON__silver_core_system)).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
      }
      @Override
      public final NLocation getSourceLocation() {
       return new Ploc(new StringCatter("../grammars/silver/core/IO.sv"),Integer.valueOf(180),Integer.valueOf(2),Integer.valueOf(180),Integer.valueOf(29),Integer.valueOf(4170),Integer.valueOf(4197));
      }
    };

}
public static final RTTIManager.Prodleton<Psystem> prodleton = new Prodleton();

public static final class Prodleton extends RTTIManager.Prodleton<Psystem> {

@Override
public Psystem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
	assert(annotationNames.length == annotationASTs.length);

	/* Confirm result type matches expectations, if given */
	final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Integer"));
	if ( !TypeRep.unify(resultType, givenType) ) {
	  throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:system AST.");
	}

	/* Confirm number of child ASTs matches expectations, if given */
	if (childASTs.length != 1) {
	  throw new SilverError("Production silver:core:system expected 1 child(ren), but got " + childASTs.length + ".");
	}

		/* Confirm annotations match expectations, if given */
		final String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
		  throw new SilverError("Production silver:core:system expected " + Util.namesToString(expectedAnnotationNames, "no") +
		  	" annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}

	Object c_s = null;
	try {
	c_s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
	} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:core:system", "s", 1,0, e);
	}

return new Psystem(c_s);
}

@Override
public Psystem constructDirect(final Object[] children, final Object[] annos) {
	{
	int counter = 0;
	Object c_s = children[counter];
	counter++;
	counter=0;

	return new Psystem(c_s);
	}
}

@Override
public String getName() {
	return "silver:core:system";
}

@Override
public RTTIManager.Nonterminalton<NIO> getNonterminalton() {
	return NIO.nonterminalton;
}

@Override
public String getTypeUnparse() {
	return "(silver:core:IO<Integer> ::= String)";
}

@Override
public int getChildCount() { return 1; }

@Override
public int getAnnoCount() { return 0; }

public String[] getOccursInh() {
	return Psystem.occurs_inh;
}

@Override
public String[] getChildNames() { return Psystem.childNames; }

@Override
public String[] getChildTypes() { return Psystem.childTypes; }

@Override
public common.Lazy[][] getChildInheritedAttributes() { return Psystem.childInheritedAttributes; }

}

@Override
public RTTIManager.Prodleton<Psystem> getProdleton() {
	return prodleton;
}

	public static final NodeFactory<NIO> factory = new Factory();

	public static final class Factory extends NodeFactory<NIO> {
		@Override
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Psystem(false, children[0]
);
		}

		@Override
		public final AppTypeRep getType() {
			// Describes a one-argument function from String to IO<Integer>, matching
			// getTypeUnparse in the Prodleton.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Integer")));
		}

		@Override
		public final String toString() { return "silver:core:system"; }
	}
	}
