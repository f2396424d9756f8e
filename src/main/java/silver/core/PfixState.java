/*
 * Builds a State that ties a knot: given fn, a function from a value to a State<s a>, it yields
 * one State whose input value is its own output value. Construction only stores fn. The behaviour
 * lives in static equation tables filled by initProductionAttributeDefinitions, which decoration
 * reads through getLocal, getSynthesized and getLocalInheritedAttributes, so those tables hold
 * nulls until that method has run. During decoration the local st is fn applied to a delayed read
 * of st's own stateVal, st receives this node's stateIn, and stateOut and stateVal are copied up
 * from st. Prodleton rebuilds nodes from reflected ASTs with type checks, and Factory builds them
 * from plain argument arrays.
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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

public final class PfixState extends NState {
	
	/**
	 * Index of the single child fn; the equations pass it to childAsIs to reach the function.
	 */
	public static final int i_fn = 0;
	public static final String[] childNames = {"fn"
	};
	public static final String[] childTypes = {
		null
	};
	/**
	 * Size of every per-local table below; all of them are indexed by Init local keys such as the
	 * st key used in initProductionAttributeDefinitions.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_fixState; 
	public static final String[] occurs_local = new String[PfixState.num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NState.num_syn_attrs];
	/**
	 * Only the outer dimension is sized here, with one slot for fn; no inner array is created, so
	 * this class defines no inherited equations for the child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[PfixState.num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[PfixState.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PfixState.num_local_attrs];
	/**
	 * Inner rows are not allocated here; the assignment into the st row in
	 * initProductionAttributeDefinitions needs that row to exist already.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[PfixState.num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NState.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[PfixState.num_local_attrs];
	/**
	 * -1 marks that child fn has no inherited-context type variable.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1
	};
	public static final int[] localInhContextTypeVars = new int[PfixState.num_local_attrs];
	

	// Child access
	private Object child_fn;
	/**
	 * origin is accepted but not stored; only the uniqueness flag goes to NState, and fn is kept
	 * in whatever form it was passed, possibly an unforced thunk.
	 */
	public PfixState(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_fn) {
		super(isUniqueInvocation);
		child_fn = c_fn;
	}
	
	public PfixState(final NOriginInfo origin, Object c_fn) { this(origin, false, c_fn); }
	public PfixState(final boolean isUniqueInvocation, Object c_fn) { this(null, isUniqueInvocation, c_fn); }
	public PfixState(Object c_fn) { this(null, c_fn); }
	
	/**
	 * Forces the stored child through Util.demand and writes the result back, so later calls and
	 * getChildLazy see the evaluated factory instead of the thunk.
	 */
	public final NodeFactory<NState> getChild_fn() {
		final NodeFactory<NState> result = (NodeFactory<NState>)Util.demand(child_fn);
		child_fn = result;
		return result;
	}
	
	/**
	 * Null means no annotation change and returns the same node; a non-null array must be empty,
	 * since this production has no annotations, and yields a new non-unique node sharing the
	 * current child value.
	 */
	public final PfixState updateAnnos(Object[] annos) {
		assert !isUnique;
		if(annos == null) return this;
		assert annos.length == 0;
		return new PfixState(child_fn);
		
	}
	public String getNameOfChild(final int index) {  switch(index) {  case 0: return "fn";  default: return null; } }
	public boolean isChildDecorable(final int index) {  switch(index) {  case 0: return false;  default: return false; } }
	public Object getChild(final int index) {  switch(index) {  case 0: return getChild_fn();  default: return null; } }
	
	/**
	 * Returns the field without forcing it, so the result may be the original thunk or, after
	 * getChild_fn, the demanded factory.
	 */
	public Object getChildLazy(final int index) {  switch(index) {  case 0: return child_fn; default: return null; } }
	
	/**
	 * No child has a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {  switch(index) {  default: return null; } }
	public final int getNumberOfChildren() { return 1; }
	
	public Lazy getSynthesized(final int index) { return PfixState.synthesizedAttributes[index]; }
	public Lazy[] getLocalInheritedAttributes(final int key) { return PfixState.localInheritedAttributes[key]; }
	public Lazy[] getChildInheritedAttributes(final int key) { return PfixState.childInheritedAttributes[key]; }
	
	/**
	 * The production does not forward, so undecorating gives back this same node.
	 */
	public Node evalUndecorate( final DecoratedNode context) {
	final Node result = this;
		
		return result;
	}
	
	public boolean hasForward() { return false; }
	
	/**
	 * hasForward returns false, so decoration is not expected to reach this.
	 */
	public Node evalForward( final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:fixState erroneously claimed to forward");
	}
	
	public Lazy[] getForwardInheritedAttributes() {
		return PfixState.forwardInheritedAttributes;
	}
	
	public boolean getLocalIsForward(final int key) {
		return PfixState.localIsForward[key];
	}
	
	public boolean isLocalDecorable(final int key){
		return PfixState.localDecorable[key];
	}
	
	public Lazy getLocal(final int key){
		return PfixState.localAttributes[key];
	}
	
	public Lazy getLocalDecSite(final int key){
		return PfixState.localDecSites[key];
	}
	
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public String getName() { return "silver:core:fixState"; }
	/**
	 * Forces fn, then unifies its runtime type with a -> State<s a> over two fresh variables,
	 * binding s and a so the returned State<s a> carries them. For example, if fn has type String
	 * -> State<Integer String>, a becomes String and s Integer, and the result is State<Integer
	 * String>. Failure to unify raises an error, and any SilverException raised here is rethrown
	 * as a TraceException naming child fn.
	 */
	public final TypeRep getType() {{
		final VarTypeRep freshTypeVar_5734 = new VarTypeRep();
		final VarTypeRep freshTypeVar_5733 = new VarTypeRep();
		
		try {
			if (!TypeRep.unify(
						(new AppTypeRep((new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_5734)), (new AppTypeRep((new AppTypeRep(new BaseTypeRep("silver:core:State"), freshTypeVar_5733)), freshTypeVar_5734))))
			, Reflection.getType(getChild_fn())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
					throw new TraceException("While constructing type of child "+"'fn'"+" of production "+"'silver:core:fixState'"
						, e);
		}
		return (new AppTypeRep((new AppTypeRep(new BaseTypeRep("silver:core:State"), freshTypeVar_5733)), freshTypeVar_5734));
	}}
	
	/**
	 * Fills the static equation tables read during decoration; it must run before any fixState
	 * node is decorated, or those lookups return null.
	 */
	static void initProductionAttributeDefinitions() {
		// Local Attributes
		PfixState.localAttributes[Init.silver_core_State_sv_51_8_st__ON__silver_core_fixState] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((NodeFactory<Object>)context.childAsIs(PfixState.i_fn)).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>(){ public final Object eval(){return new OriginContext(context.getNode(), null).attrAccessCopyPoly(context.localDecorated(Init.silver_core_State_sv_51_8_st__ON__silver_core_fixState).synthesized(Init.silver_core_stateVal__ON__silver_core_State));
	}})}, null);
			}
			// Source span reported for this equation in error traces.
			public final silver.core.NLocation getSourceLocation(){return new silver.core.Ploc(new StringCatter("../grammars/silver/core/State.sv"), 51, 2, 51, 41, 1045, 1084);
	}
		};
		// Passes this node's incoming stateIn straight to local st, so st starts from the same
		// state this node was given.
		PfixState.localInheritedAttributes[Init.silver_core_State_sv_51_8_st__ON__silver_core_fixState][Init.silver_core_stateIn__ON__silver_core_State] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new OriginContext(context.getNode(), null).attrAccessCopyPoly(context.inherited(Init.silver_core_stateIn__ON__silver_core_State));
			}
			public final silver.core.NLocation getSourceLocation(){return new silver.core.Ploc(new StringCatter("../grammars/silver/core/State.sv"), 52, 2, 52, 27, 1087, 1112);
	}
		};
		// Synthesized attribute equations.
		PfixState.synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_State] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new OriginContext(context.getNode(), null).attrAccessCopyPoly(context.localDecorated(Init.silver_core_State_sv_51_8_st__ON__silver_core_fixState).synthesized(Init.silver_core_stateOut__ON__silver_core_State));
			}
			public final silver.core.NLocation getSourceLocation(){return new silver.core.Ploc(new StringCatter("../grammars/silver/core/State.sv"), 53, 2, 53, 29, 1115, 1142);
	}
		};
		// stateVal is likewise taken from st; it is the same value handed back into fn through the
		// thunk in the st equation.
		PfixState.synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_State] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new OriginContext(context.getNode(), null).attrAccessCopyPoly(context.localDecorated(Init.silver_core_State_sv_51_8_st__ON__silver_core_fixState).synthesized(Init.silver_core_stateVal__ON__silver_core_State));
			}
			public final silver.core.NLocation getSourceLocation(){return new silver.core.Ploc(new StringCatter("../grammars/silver/core/State.sv"), 54, 2, 54, 29, 1145, 1172);
	}
		};
	}
	

	
	
	/**
	 * Shared instance used for reflection; getProdleton returns it.
	 */
	public static final RTTIManager.Prodleton<PfixState> prodleton = new PfixState.Prodleton();
	
	public static final class Prodleton extends RTTIManager.Prodleton<PfixState> {

		/**
		 * Rebuilds a fixState node from a reflected AST. The result type is unified first so the
		 * two fresh variables carry the caller's s and a; the child is then reified at a ->
		 * State<s a> with those same variables. For example, a requested State<Integer String>
		 * makes the child be reified as String -> State<Integer String>. It also requires exactly
		 * one child and no annotations.
		 */
		public PfixState reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final VarTypeRep freshTypeVar_5734 = new VarTypeRep();
			final VarTypeRep freshTypeVar_5733 = new VarTypeRep();
			
			// Unify with the 'given' type.
			final TypeRep givenType_5735 = (new AppTypeRep((new AppTypeRep(new BaseTypeRep("silver:core:State"), freshTypeVar_5733)), freshTypeVar_5734));
			if (!TypeRep.unify(resultType, givenType_5735)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType_5735.toString() + " production silver:core:fixState AST.");
			}
			
			// Check we have the right numbers of children
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:core:fixState expected 1 child(ren), but got " + childASTs.length + ".");
			}
			
			// Check that we have the right annotations
			final String[] expectedAnnotationNames_5736 = new String[] {
			};
			// Arrays.equals against an empty array passes only when annotationNames is also empty;
			// any name raises an error listing what was found.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames_5736)) {
				throw new SilverError(
						"Production silver:core:fixState expected " +
						Util.namesToString(expectedAnnotationNames_5736, "no") +
						" annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			
			// Evaluate and check each child against its determined type
			
			Object c_fn = null;
			try {
				c_fn=Reflection.reify(
					rules,
					(new AppTypeRep((new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_5734)), (new AppTypeRep((new AppTypeRep(new BaseTypeRep("silver:core:State"), freshTypeVar_5733)), freshTypeVar_5734)))),
					childASTs[0]);
			} catch(SilverException e) {
				// A failure while reifying the child is rethrown with the production name, child
				// name, child count 1 and index 0.
				throw new ChildReifyTraceException("silver:core:fixState", "fn", 1, 0, e);
			}
			
			// Create the actual node!
			return new PfixState(c_fn);
		}
		
		/**
		 * Takes fn from the first slot without checking or forcing it; annos is ignored because
		 * the production has none.
		 */
		public PfixState constructDirect(Object[] children, Object[] annos) {
			int counter = 0;
			final Object c_fn = children[counter];
			counter++;
			counter = 0;
			return new PfixState(c_fn);
		}
		public String getName() { return "silver:core:fixState"; }
		public RTTIManager.Nonterminalton<NState> getNonterminalton() { return NState.nonterminalton; }
		/**
		 * Readable form of the type used in getType and reify: a function from a to State<s a>,
		 * producing State<s a>.
		 */
		public String getTypeUnparse() { return "(silver:core:State<s a> ::= (silver:core:State<s a> ::= a))"; }
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 0; }
		
		public String[] getOccursInh() { return PfixState.occurs_inh; }
		public String[] getChildNames() { return PfixState.childNames; }
		public String[] getChildTypes() { return PfixState.childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return PfixState.childInheritedAttributes; }
		
	}
	
	
	public RTTIManager.Prodleton<PfixState> getProdleton() { return prodleton; }
	public static final NodeFactory<NState> factory = new Factory();
	public static final class Factory extends NodeFactory<NState> {
		/**
		 * Ignores originCtx and named arguments, and builds a non-unique node from the first
		 * argument, left unforced.
		 */
		public final NState invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return new PfixState(
				false, 
				children[0]);
		}
		
		/**
		 * The production's own function type: one parameter of type a -> State<s a>, returning
		 * State<s a>, with fresh variables on each call so each use can be instantiated
		 * separately.
		 */
		public final AppTypeRep getType() {{
			final VarTypeRep freshTypeVar_5734 = new VarTypeRep();
			final VarTypeRep freshTypeVar_5733 = new VarTypeRep();
			
				return (new AppTypeRep((new AppTypeRep(new FunctionTypeRep(1, new String[]{}), (new AppTypeRep((new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_5734)), (new AppTypeRep((new AppTypeRep(new BaseTypeRep("silver:core:State"), freshTypeVar_5733)), freshTypeVar_5734)))))), (new AppTypeRep((new AppTypeRep(new BaseTypeRep("silver:core:State"), freshTypeVar_5733)), freshTypeVar_5734))));
		}}
		public final String toString(){ return "silver:core:fixState"; }
	}
}
