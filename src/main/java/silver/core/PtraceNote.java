/*
 * Defines the traceNote production of OriginNote, whose only child loc is a String and whose
 * notepp attribute renders as just("at " ++ loc). Nodes keep loc unevaluated until getChild_loc
 * forces and caches it. Prodleton builds nodes at run time, either from an AST via reify, which
 * first checks the target type, child count and annotation names, or straight from a child array,
 * while Factory builds them when the production is used as a function value. The notepp entry of
 * the shared synthesizedAttributes table stays null until initProductionAttributeDefinitions has
 * run.
 */
package silver.core;

import common.Reflection;
import common.StringCatter;
import common.TypeRep;

import java.util.Arrays;

@SuppressWarnings("unused")
public final class PtraceNote extends NOriginNote {
/**
 * Index of loc, used by the child switches and by the notepp definition through childAsIs.
 */
public static final int i_loc = 0;
public static final String[] childNames = {"loc",};
public static final String[] childTypes = {null,};
public static final int num_local_attrs = Init.count_local__ON__silver_core_traceNote;
public static final String[] occurs_local =
	new String[num_local_attrs];
/**
 * Shared by all instances and indexed by OriginNote's synthesized-attribute numbering;
 * getSynthesized reads from it directly.
 */
public static final common.Lazy[] synthesizedAttributes =
	new common.Lazy[NOriginNote.num_syn_attrs];
public static final common.Lazy[][] childInheritedAttributes =
	new common.Lazy[1][];

public static final boolean[] localDecorable =
	new boolean[num_local_attrs];
public static final common.Lazy[] localAttributes =
	new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites =
	new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes =
	new common.Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = { -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

private Object loc;

/**
 * Each of the other constructors chains here, and only a0 is stored on this node.
 */
public PtraceNote(final NOriginInfo origin, final boolean isUnique, final Object a0) {
	super();
	this.loc = a0;
}

public PtraceNote(final NOriginInfo origin, final Object a0) {
	this(origin, false, a0);
}

public PtraceNote(final boolean isUnique, final Object a0) {
	this((NOriginInfo)null, isUnique, a0);
}

public PtraceNote(final Object a0) {
	this((NOriginInfo)null, a0);
}


public final StringCatter getChild_loc() {
	// Forces loc once and keeps the resulting StringCatter in place of the thunk for later reads.
	final StringCatter result = (StringCatter)common.Util.demand(loc);
	// free memory associated with thunk after forcing.
	this.loc = result;
	return result;
}

@Override
public final PtraceNote updateAnnos(final Object []annos) {
	assert !isUnique;
	// A null array means no annotation change, so the node itself is returned.
	if (annos == null) {
		return this;
	}
	// traceNote has no annotations, so any non-null array is expected to be empty; the copy shares
	// the current loc, forced or not.
	assert annos.length == 0;
	return new PtraceNote(loc);
}


@Override
public String getNameOfChild(final int childIndex) {
	switch(childIndex) {
	case i_loc: return "loc";
	default: return null;
	}
}

@Override
public boolean isChildDecorable(final int childIndex) {
	switch(childIndex) {
	case i_loc: return false;
	default: return false; // TODO: Should clearly fault instead.
	}
}


@Override
public Object getChild(final int index) {
	switch(index) {
	case i_loc: return getChild_loc();
	default: return null; // TODO: Should clearly fault instead.
	}
}

@Override
public Object getChildLazy(final int index) {
	switch(index) {
	case i_loc: return this.loc;
	default: return null; // TODO: Should clearly fault instead.
	}
}

@Override
public common.Lazy getChildDecSite(final int index) {
	switch(index) {
	default: return null;
	}
}


@Override
public final int getNumberOfLocalAttrs() { return num_local_attrs; }

@Override
public final int getNumberOfChildren() { return 1; }


@Override
public common.Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}


// childInheritedAttributes[child_index] is either null or an arrray of Lazy's; where indexed by occurs indexes of inherited attributes (so that it can be used to copy into the syn_inh or inh array)
@Override
public common.Lazy[] getLocalInheritedAttributes(final int index) {
	return localInheritedAttributes[index];
}

@Override
public common.Lazy[] getChildInheritedAttributes(final int index) {
	return childInheritedAttributes[index];
}


@Override
public boolean isLocalDecorable(final int index) {
	return localDecorable[index];
}

@Override
public common.Lazy getLocal(final int i) {
	return localAttributes[i];
}

@Override
public common.Lazy getLocalDecSite(final int i) { return localDecSites[i]; }

@Override
public final String getNameOfLocalAttr(final int attrIndex) {
	return occurs_local[attrIndex];
}


@Override
public String getName() {
	// Delegates to the prodleton, so the name is always silver:core:traceNote.
	return prodleton.getName();
}


@Override
public final TypeRep getType() {
	return new common.BaseTypeRep("silver:core:OriginNote");
}


public static final class Prodleton extends common.RTTIManager.Prodleton<PtraceNote> {
	@Override
	public PtraceNote reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST []childASTs, final String []annotationNames, final NAST []annotationASTs) {
		assert annotationNames.length == annotationASTs.length;

		final common.TypeRep givenType = new common.BaseTypeRep("silver:core:OriginNote");

		// Confirm that the resultType is the type we expect, and do unification if appropriate
		if (!TypeRep.unify(resultType, givenType))
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:traceNote AST.");

		// Exactly one child AST is accepted; given two children, for example, the error reports
		// that 2 were found.
		if (childASTs.length != 1)
			throw new common.exceptions.SilverError("Production silver:core:traceNote expected 1 child(ren), but got " + childASTs.length + '.');

		final String[] expectedAnnotationNames = new String[0];
		// Comparing against an empty array means any annotation name at all is rejected.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new common.exceptions.SilverError("Production silver:core:traceNote expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + '.');

		// Child 0:
		final Object refChild0;
		{
			Object r = null;
			try {
				// The child AST is reified as a String; a failure is rethrown naming the
				// production, the child loc, the child count 1 and the index 0.
				r = Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:traceNote", "loc", 1, 0, e);
			}
			refChild0 = r;
		}

		return new PtraceNote(refChild0);
	}

	@Override
	public PtraceNote constructDirect(final Object[] children, final Object[] annotations) {
		int counter = 0;
		// Only children[0] is read; the annotations array is not consulted.
		final Object refChild0 = children[counter]; counter++;
 		{ counter = 0; return new PtraceNote(refChild0); }
	}

	@Override
	public String getName() {
		return "silver:core:traceNote";
	}

	@Override
	public common.RTTIManager.Nonterminalton<NOriginNote> getNonterminalton() {
		return NOriginNote.nonterminalton;
	}

	@Override
	public String getTypeUnparse() {
		return "(silver:core:OriginNote ::= String)";
	}

	@Override
	public int getChildCount() {
		return 1;
	}

	@Override
	public int getAnnoCount() {
		return 0;
	}

	public String[] getOccursInh() {
		return PtraceNote.occurs_inh;
	}

	@Override
	public String[] getChildNames() {
		return PtraceNote.childNames;
	}

	@Override
	public String[] getChildTypes() {
		return PtraceNote.childTypes;
	}

	@Override
	public common.Lazy[][] getChildInheritedAttributes() {
		return PtraceNote.childInheritedAttributes;
	}

}

public static final common.RTTIManager.Prodleton<PtraceNote> prodleton = new Prodleton();
@Override
public common.RTTIManager.Prodleton<PtraceNote> getProdleton() { return prodleton; }


public static final common.NodeFactory<NOriginNote> factory = new Factory();

public static final class Factory extends common.NodeFactory<NOriginNote> {
	public Factory() { super(); }
	@Override
	public final NOriginNote invoke(final common.OriginContext originCtx, final Object[] children, final Object[] anno) {
		// Builds a non-unique node from children[0]; the origin context and annotations are not
		// used.
		return new PtraceNote(false, children[0]);
	}
	@Override
	public final common.AppTypeRep getType() {
		// Type String -> OriginNote, written as a 1-ary function applied to String.
		return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,new String[]{}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:OriginNote"));
	}
	@Override
	public final String toString() {
		return "silver:core:traceNote";
	}
}


static void initProductionAttributeDefinitions() { {
	// Defines notepp for every traceNote node as a just around a thunk, so the text is built only
	// when the Maybe's contents are demanded; for a loc of "A.sv:3:1" the contents are "at
	// A.sv:3:1".
	synthesizedAttributes[Init.silver_core_notepp__ON__silver_core_OriginNote] = new common.Lazy() { @Override
	public final Object eval(
		final common.DecoratedNode context
		) {
			final common.OriginContext originCtx = context.originCtx;
			return new Pjust(false, new common.Thunk(new common.Thunk.Evaluable() { @Override
			public final Object eval() {
				return new StringCatter(new StringCatter("at "), ((StringCatter)context.childAsIs(PtraceNote.i_loc)));
				
				}
			}));
			
		}
		@Override
		public final NLocation getSourceLocation() {
			// Points at the position of the notepp equation in the grammar source.
			return new Ploc(new StringCatter("../grammars/silver/core/Origins.sv"), 113, 2, 113, 34, 4393, 4425);
		}
	};
	
}}

}
