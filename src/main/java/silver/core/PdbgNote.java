/*
 * Builds an OriginNote node that holds one String child, stored unforced until it is read. Its
 * only attribute equation, notepp, yields a just whose payload is a deferred concatenation of
 * "debug " and the child. Instances come from the constructors, from Factory.invoke with args[0],
 * or from Prodleton. Prodleton either reifies the single child from an AST as a String or takes it
 * directly from children[0]. updateAnnos accepts only a null or empty annotation array.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;

public final class PdbgNote extends NOriginNote {
	public static final int i_string = 0;
	public static final String[] childNames = new String[] {
		"string"
	};
	/**
	 * The single entry is null, unlike childNames, which names the child "string".
	 */
	public static final String[] childTypes = new String[] {
		null
	};
	public static final int num_local_attrs = Init.count_local__ON__silver_core_dbgNote;
	public static final String[] occurs_local = new String[num_local_attrs];
		public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
		/**
		 * The array has one slot, matching the single child.
		 */
		public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
		public static final boolean[] localDecorable = new boolean[num_local_attrs];
		public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
		public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
		public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {
		-1
	};
		public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * The field holds the child either unforced or, once getChild_string has run, as the forced
	 * StringCatter.
	 */
	private Object child_string;

	/**
	 * Only child_string is stored; origin and dummy do not reach the node.
	 */
	public PdbgNote(final NOriginInfo origin, final boolean dummy , final Object child_string) {
		super();
		this.child_string = child_string;
	}
	public PdbgNote(final NOriginInfo origin, final Object child_string) {
		this(origin, false , child_string);
	}
	public PdbgNote(final boolean dummy , final Object child_string) {
		this(null, dummy , child_string);
	}
	public PdbgNote(final Object child_string) {
		this(null, child_string);
	}
	/**
	 * The forced value is cached back into the field. A ClassCastException is thrown if it is not
	 * a StringCatter.
	 */
	public final StringCatter getChild_string() {
		final StringCatter result = (StringCatter) common.Util.demand(this.child_string);
		this.child_string = result;
		return result;
	}

	/**
	 * With assertions enabled, this may not be called on a unique instance. A null array returns
	 * this node. An empty array gives a new node holding the field's current contents, whether
	 * forced or not.
	 */
	public final PdbgNote updateAnnos(final Object[] anno_values) {
		assert !isUnique;
		if (anno_values == null) {
			return this;
		}
		assert anno_values.length == 0;
		return new PdbgNote(child_string);
	}

	public final String getNameOfChild(final int i) {
		switch(i) {
			case 0: return "string";
			default: return null;
		}
	}
	public final boolean isChildDecorable(final int i) {
		switch(i) {
			case 0: return false;
			default: return false;
		}
	}
	public final Object getChild(final int i) {
		switch(i) {
			case 0: return getChild_string();
			default: return null;
		}
	}
	public final Object getChildLazy(final int i) {
		switch(i) {
			case 0: return child_string;
			default: return null;
		}
	}
	public final common.Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	/**
	 * Only the notepp slot is filled by initProductionAttributeDefinitions; other indices give
	 * null.
	 */
	public final common.Lazy getSynthesized(final int attrOccurring) {
		return synthesizedAttributes[attrOccurring];
	}
	public final common.Lazy[] getLocalInheritedAttributes(final int attrOccurring) {
		return localInheritedAttributes[attrOccurring];
	}
	public final common.Lazy[] getChildInheritedAttributes(final int attrOccurring) {
		return childInheritedAttributes[attrOccurring];
	}
	public final boolean isLocalDecorable(final int i) {
		return localDecorable[i];
	}
	public common.Lazy getLocal(final int attrOccurring) {
		return localAttributes[attrOccurring];
	}
	public common.Lazy getLocalDecSite(final int attrOccurring) {
		return localDecSites[attrOccurring];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int attrOccurring) {
		return occurs_local[attrOccurring];
	}
	public final String getName() {
		return "silver:core:dbgNote";
	}
	public final TypeRep getType() {
		return new BaseTypeRep("silver:core:OriginNote");
	}
	// Initialize attribute definitions
	static void initProductionAttributeDefinitions() {
			
		// Initialize synthesized attribute definitions
		synthesizedAttributes[Init.silver_core_notepp__ON__silver_core_OriginNote] /* silver:core:OriginNote.silver:core:notepp */ = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {

					final common.OriginContext originCtx = context.originCtx;

					// The concatenation sits inside a Thunk, so it runs only when the just's
					// payload is demanded. childAsIs(0) supplies the String child, so a child "x"
					// yields "debug x".
					return new silver.core.Pjust(false , new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public Object eval() {return new StringCatter(new StringCatter("debug "), (StringCatter) context.childAsIs(0));
}
	}));
	}
	public NLocation getSourceLocation() {
		return new silver.core.Ploc(new StringCatter("../grammars/silver/core/Origins.sv"),125,2,125,40,4596,4634);
	}
		};
			
	}
	public static final RTTIManager.Prodleton<PdbgNote> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PdbgNote> {

		/**
		 * The type, child count and empty annotation list are checked before the child is touched.
		 * The child is then reified as String, and a failure is wrapped with the production name,
		 * child name "string", child count 1 and index 0.
		 */
		public PdbgNote reify(final NAST origAST, common.ConsCell rules, common.TypeRep resultType, NAST[] children, String[] annoNames, NAST[] annoAsts) {
				assert annoNames.length == annoAsts.length; // All reification targets must satisfy this.
			final common.TypeRep givenType = new BaseTypeRep("silver:core:OriginNote");
			if ( !common.TypeRep.unify(resultType, givenType) )
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:dbgNote AST.");
			if ( children.length != 1 )
				throw new common.exceptions.SilverError("Production silver:core:dbgNote expected 1 child(ren), but got " + children.length + ".");
			final String[] expectedNames = new String[] {
			};
			if(!java.util.Arrays.equals((String[])annoNames,expectedNames)) {
				throw new common.exceptions.SilverError("Production silver:core:dbgNote expected " + common.Util.namesToString(expectedNames, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");
			}
			Object string = null;
			try {
					string = Reflection.reify(rules, new BaseTypeRep("String"), children[0]);
				} catch(common.exceptions.SilverException e) {
					throw new common.exceptions.ChildReifyTraceException("silver:core:dbgNote", "string", 1, 0, e);
				}
			return new PdbgNote(string);
		}
		/**
		 * The single child is taken from children[0] as is. The annotations array is not read.
		 */
		public PdbgNote constructDirect(final Object[] children, final Object[] annotations) {
			int count = 0;
			final Object string = children[count++];
			count = 0;
			return new PdbgNote(string);
		}
		public String getName() { return "silver:core:dbgNote"; }
		public common.RTTIManager.Nonterminalton<NOriginNote> getNonterminalton() { return NOriginNote.nonterminalton; }
		public String getTypeUnparse() { return "(silver:core:OriginNote ::= String)"; }
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildNames() { return childNames; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	};

	public final RTTIManager.Prodleton<PdbgNote> getProdleton() { return prodleton; }

	public static final NodeFactory<NOriginNote> factory = new Factory();

	public static final class Factory extends NodeFactory<NOriginNote> {
		public final NOriginNote invoke(final OriginContext originCtx, final Object[] args, final Object[] annotations) {
				// args[0] is passed unforced, and the constructor stores it as the child without
				// checking its type.
				return new PdbgNote(false , args[0]);
		}
	
		public final AppTypeRep getType() {
			// The type is a one-parameter function from String to OriginNote.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}),new BaseTypeRep("String")),new BaseTypeRep("silver:core:OriginNote"));
		}
	
		public final String toString() {
			return "silver:core:dbgNote";
		}
	}

}
