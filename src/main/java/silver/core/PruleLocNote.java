/*
 * Defines one production of the origin-note type, a node holding four string children (attribute
 * name, source grammar, production, nonterminal) and a source location. Children may arrive
 * unevaluated; each typed getter forces its child once and stores the forced value back into the
 * field. The static tables are shared by every instance and indexed by Init constants.
 * initProductionAttributeDefinitions fills the notepp slot with a lazy that renders a "rule … on …
 * in … at file:line:column" message wrapped in just. The nested Prodleton and Factory rebuild
 * nodes from reflected ASTs or plain child arrays.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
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

import java.util.Arrays;

public final class PruleLocNote extends NOriginNote {
/**
 * Child indices 0 to 4 follow the constructor argument order, and the same order is used by
 * childNames, the getChild switches and the childASTs positions in reify.
 */
public static final int i_attributeName = 0;
public static final int i_sourceGrammar = 1;
public static final int i_prod = 2;
public static final int i_nt = 3;
public static final int i_sourceLocation = 4;
public static final String[] childNames = {
	"attributeName",
	"sourceGrammar",
	"prod",
	"nt",
	"sourceLocation"
};
/**
 * Only sourceLocation names a nonterminal type; the four string children have a null entry.
 */
public static final String[] childTypes = {
	null,
	null,
	null,
	null,
	"silver:core:Location"
};
/**
 * Every per-local table below is sized by this count from Init, so the arrays and
 * getNumberOfLocalAttrs stay in step.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_ruleLocNote;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Shared by all instances; only the notepp slot is assigned in this class, so other indices read
 * back as null from getSynthesized.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[NOriginNote.num_syn_attrs];
/**
 * One outer entry per child (five); the inner arrays are not allocated here and stay null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * One entry per child, each -1.
 */
public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Each child field holds either the value as passed in (possibly a thunk) or, after its getter has
 * run, the forced value.
 */
private Object child_attributeName;
private Object child_sourceGrammar;
private Object child_prod;
private Object child_nt;
private Object child_sourceLocation;
/**
 * Only the five children are stored; origin and isUniqueInvocation are accepted but not kept by
 * this constructor.
 */
public PruleLocNote(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_attributeName, final Object c_sourceGrammar, final Object c_prod, final Object c_nt, final Object c_sourceLocation) {
	
	child_attributeName = c_attributeName;
	child_sourceGrammar = c_sourceGrammar;
	child_prod = c_prod;
	child_nt = c_nt;
	child_sourceLocation = c_sourceLocation;
}

public PruleLocNote(final NOriginInfo origin, final Object c_attributeName, final Object c_sourceGrammar, final Object c_prod, final Object c_nt, final Object c_sourceLocation) {
	this(origin, false, c_attributeName, c_sourceGrammar, c_prod, c_nt, c_sourceLocation);
}
public PruleLocNote(final boolean isUniqueInvocation, final Object c_attributeName, final Object c_sourceGrammar, final Object c_prod, final Object c_nt, final Object c_sourceLocation) {
	this(null, isUniqueInvocation, c_attributeName, c_sourceGrammar, c_prod, c_nt, c_sourceLocation);
}
/**
 * Shortest form; it passes a null origin and, through the next constructor, isUniqueInvocation
 * false.
 */
public PruleLocNote(final Object c_attributeName, final Object c_sourceGrammar, final Object c_prod, final Object c_nt, final Object c_sourceLocation) {
	this(null, c_attributeName, c_sourceGrammar, c_prod, c_nt, c_sourceLocation);
}
/**
 * Util.demand forces the child, and writing the result back means later getChildLazy calls see the
 * forced value; a child of another type fails the cast with ClassCastException.
 */
public final StringCatter getChild_attributeName() {
	final StringCatter result = (StringCatter) Util.demand(child_attributeName);
	child_attributeName = result;
	return result;
}
public final StringCatter getChild_sourceGrammar() {
	final StringCatter result = (StringCatter) Util.demand(child_sourceGrammar);
	child_sourceGrammar = result;
	return result;
}
public final StringCatter getChild_prod() {
	final StringCatter result = (StringCatter) Util.demand(child_prod);
	child_prod = result;
	return result;
}
public final StringCatter getChild_nt() {
	final StringCatter result = (StringCatter) Util.demand(child_nt);
	child_nt = result;
	return result;
}
/**
 * Same force-and-cache pattern as the string getters, cast to NLocation.
 */
public final NLocation getChild_sourceLocation() {
	final NLocation result = (NLocation) Util.demand(child_sourceLocation);
	child_sourceLocation = result;
	return result;
}

/**
 * A null annos returns this node unchanged; otherwise the array is asserted empty because the
 * production has no annotations, and a new node is built over the same child references in
 * whatever forced or unforced state they are in.
 */
@Override
public final PruleLocNote updateAnnos(final Object[] annos) {
	assert !isUnique;
	if (annos == null) {
		return this;
	}
	
	assert annos.length == 0;
	return new PruleLocNote(child_attributeName, child_sourceGrammar, child_prod, child_nt, child_sourceLocation);
}

/**
 * Out-of-range indices give null rather than throwing.
 */
@Override
public String getNameOfChild(final int index) {
	switch (index) {
		case 0: return "attributeName";
		case 1: return "sourceGrammar";
		case 2: return "prod";
		case 3: return "nt";
		case 4: return "sourceLocation";
		default: return null;
	}
}

/**
 * Every index, including out-of-range ones, yields false, so no child gets decorated.
 */
@Override
public boolean isChildDecorable(final int index) {
	switch (index) {
		case 0:
			return false;
		case 1:
			return false;
		case 2:
			return false;
		case 3:
			return false;
		case 4:
			return false;
		default:
			return false;
	}
}

/**
 * Unlike getChildLazy, this forces the child through its getter, which also caches the result in
 * the field.
 */
@Override
public Object getChild(final int index) {
	switch (index) {
		case 0:
			return getChild_attributeName();
		case 1:
			return getChild_sourceGrammar();
		case 2:
			return getChild_prod();
		case 3:
			return getChild_nt();
		case 4:
			return getChild_sourceLocation();
		default:
			return null;
	}
}

@Override
public Object getChildLazy(final int index) {
	switch (index) {
		case 0:
			return child_attributeName;
		case 1:
			return child_sourceGrammar;
		case 2:
			return child_prod;
		case 3:
			return child_nt;
		case 4:
			return child_sourceLocation;
		default:
			return null;
	}
}

/**
 * With no decorable children there is no decoration site, so every index gives null.
 */
@Override
public Lazy getChildDecSite(final int index) {
	switch (index) {
		default:
			return null;
	}
}

@Override
public final int getNumberOfChildren() {
	return 5;
}

/**
 * No bounds check; an index past the table throws ArrayIndexOutOfBoundsException, and an
 * unassigned slot gives null.
 */
@Override
public Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}

@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}

@Override
public Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}

@Override
public boolean isLocalDecorable(int key) {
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
	return "silver:core:ruleLocNote";
}
@Override
public final TypeRep getType() {
	return new BaseTypeRep("silver:core:OriginNote");
}

/**
 * Until this runs, the notepp slot is null, so getSynthesized returns null for it.
 */
static void initProductionAttributeDefinitions() {
	// notepp = just("rule " ++ attributeName ++ " on " ++ nt ++ " in " ++ prod ++ " at " ++ sourceLocation.filename ++ ":" ++ toString(sourceLocation.line) ++ ":" ++ toString(sourceLocation.column))
	synthesizedAttributes[Init.silver_core_notepp__ON__silver_core_OriginNote] = new Lazy() {
		@Override
		public final Object eval(final common.DecoratedNode context) {
			// The origin context is read outside the thunk so the inner code can pass it to the
			// integer-to-string calls.
			final OriginContext originCtx = context.originCtx;
			// The message is built inside a thunk, so the concatenation runs only when the payload
			// of just is demanded.
			return new Pjust(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				// The location child is fetched once and reused for filename, line and column.
				final NLocation loc = (NLocation)context.childAsIs(i_sourceLocation);
				return new StringCatter(new StringCatter(new StringCatter(new StringCatter(new StringCatter("rule "), (StringCatter)context.childAsIs(i_attributeName)),
					new StringCatter(new StringCatter(" on "), (StringCatter)context.childAsIs(i_nt))),
					new StringCatter(new StringCatter(" in "), (StringCatter)context.childAsIs(i_prod))),
					new StringCatter(new StringCatter(new StringCatter(" at "), (StringCatter)loc.synthesized(Init.silver_core_filename__ON__silver_core_Location)),
					new StringCatter(new StringCatter(new StringCatter(":"), PintegerToString.invoke(originCtx, loc.synthesized(Init.silver_core_line__ON__silver_core_Location))),
					new StringCatter(new StringCatter(":"), PintegerToString.invoke(originCtx, loc.synthesized(Init.silver_core_column__ON__silver_core_Location))))));
			}}));
		}
		// This lazy reports no source location of its own.
		@Override
		public final NLocation getSourceLocation() {
			return null;
		}
	};
}
public static final RTTIManager.Prodleton<PruleLocNote> prodleton = new Prodleton();
public static final class Prodleton extends common.RTTIManager.Prodleton<PruleLocNote> {
	@Override
	public PruleLocNote reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		
		final TypeRep givenType = new BaseTypeRep("silver:core:OriginNote");
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:ruleLocNote AST.");
		}
		
		if (childASTs.length != 5) {
			throw new SilverError("Production silver:core:ruleLocNote expected " + 5 + " child(ren), but got " + childASTs.length + ".");
		}
		
		// The expected list is empty, so any supplied annotation name fails the Arrays.equals
		// check.
		String[] expectedAnnotationNames = new String[] {  };
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:core:ruleLocNote expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		
		Object c_attributeName = null;
		try {
			c_attributeName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
		} catch (SilverException e) {
			
			throw new ChildReifyTraceException("silver:core:ruleLocNote", "attributeName", 5, 0, e);
		}
		Object c_sourceGrammar = null;
		try {
			c_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
		} catch (SilverException e) {
			
			throw new ChildReifyTraceException("silver:core:ruleLocNote", "sourceGrammar", 5, 1, e);
		}
		Object c_prod = null;
		try {
			c_prod = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
		} catch (SilverException e) {
			
			throw new ChildReifyTraceException("silver:core:ruleLocNote", "prod", 5, 2, e);
		}
		Object c_nt = null;
		try {
			c_nt = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[3]);
		} catch (SilverException e) {
			
			throw new ChildReifyTraceException("silver:core:ruleLocNote", "nt", 5, 3, e);
		}
		Object c_sourceLocation = null;
		try {
			// Only this child is reified against the Location type; the first four use String.
			c_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[4]);
		} catch (SilverException e) {
			
			throw new ChildReifyTraceException("silver:core:ruleLocNote", "sourceLocation", 5, 4, e);
		}
		return new PruleLocNote(c_attributeName, c_sourceGrammar, c_prod, c_nt, c_sourceLocation);
	}
	
	@Override
	public PruleLocNote constructDirect(Object[] children, Object[] annos) {
		int counter = 0;
		Object c_attributeName = children[counter];
		counter += 1;
			
		Object c_sourceGrammar = children[counter];
		counter += 1;
			
		Object c_prod = children[counter];
		counter += 1;
			
		Object c_nt = children[counter];
		counter += 1;
			
		Object c_sourceLocation = children[counter];
		counter += 1;
			
		counter = 0;
		return new PruleLocNote(c_attributeName, c_sourceGrammar, c_prod, c_nt, c_sourceLocation);
	}
	
	public Prodleton() {
		
	}
	@Override
	public String getName() { return "silver:core:ruleLocNote"; }
	
	@Override
	public RTTIManager.Nonterminalton<NOriginNote> getNonterminalton() { return NOriginNote.nonterminalton; }
	
	/**
	 * Textual form of the production signature: four String arguments and a Location, producing
	 * OriginNote.
	 */
	@Override
	public String getTypeUnparse() { return "(silver:core:OriginNote ::= String String String String silver:core:Location)"; }
	
	@Override	public int getChildCount() { return 5; }
	@Override	public int getAnnoCount() { return 0; }
	public String[] getOccursInh() {	return occurs_inh; }
	@Override	public String[] getChildNames() { return childNames; }
	@Override	public String[] getChildTypes() { return childTypes; }
	@Override	public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	
}
@Override
public RTTIManager.Prodleton<PruleLocNote> getProdleton() { return prodleton; }
public static final NodeFactory<NOriginNote> factory = new Factory();
public static final class Factory extends NodeFactory<NOriginNote> {
	@Override
	public final NOriginNote invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// originCtx and annotations are not used; children are taken by position 0 to 4 and the
		// node is marked non-unique.
		return new PruleLocNote(false, children[0], children[1], children[2], children[3], children[4]);
	}
	
	@Override
	public final AppTypeRep getType() {
		// Curried form of the signature: a five-argument function type applied in turn to four
		// String types and Location, with OriginNote as the result.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:core:OriginNote"));
	}
	
	@Override
	public final String toString() {
		return "silver:core:ruleLocNote";
	}
}
}
