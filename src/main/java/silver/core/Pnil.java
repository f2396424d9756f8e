/*
 * Represents the nilary polymorphic function silver:core:nil as a function node. Its invoke
 * returns the shared ConsCell.nil, and Factory exposes that call along with a type of the form [a]
 * ::= for callers that apply functions generically. The node has no children, so every child
 * accessor answers through a default case. Local-attribute lookups index static arrays sized by
 * Init.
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
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class Pnil extends FunctionNode {


	/**
	 * Sized from Init, so every local-keyed array below has this length. The arrays are static, so
	 * all instances share them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_nil;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Empty because the function takes no children, so no key is in range for
	 * getChildInheritedAttributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[0];
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];


	@Override
	public final String getNameOfChild(final int index) {
		// A switch with only a default case means every index, negative or large, gets the same
		// answer. The same holds for the other child accessors.
		switch (index) {
		default: return null;
		}
	}


	@Override
	public final boolean isChildDecorable(final int index) {
		switch (index) {
		default: return false;
		}
	}


	@Override
	public final Object getChild(final int index) {
		switch (index) {
		default: return null;
		}
	}


	@Override
	public final Object getChildLazy(final int index) {
		switch (index) {
		default: return null;
		}
	}


	@Override
	public final Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}


	@Override
	public final int getNumberOfChildren() {
		return 0;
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
	public final String getName() {
		return "silver:core:nil";
	}


	public static ConsCell invoke(
			final OriginContext originCtx) {
		// constant function of type [a] ::=
		try {
			// Any Throwable raised here is rewrapped as a TraceException that names this function,
			// so a failure reports where evaluation was.
			return ConsCell.nil;
		}
		catch(Throwable t) { throw new TraceException("Error while evaluating function silver:core:nil", t); }
	}


	public static final NodeFactory<ConsCell> factory = new Factory();


	public static final class Factory extends NodeFactory<ConsCell> {


		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children and named arguments are ignored because the function takes none. The origin
			// context passes through unchanged.
			return Pnil.invoke(originCtx);
		}


		@Override
		public final AppTypeRep getType() {
			// A new type variable per call lets each use of nil take its own element type, for
			// example a list of strings at one site and a list of integers at another.
			final VarTypeRep freshTypeVar = new VarTypeRep();
			// Zero positional parameters and no named ones, with the result being the list type
			// applied to the fresh variable.
			return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar));
		}


		@Override
		public final String toString() {
			return "silver:core:nil";
		}


	}
}
