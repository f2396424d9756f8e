/*
 * Represents an IO action of type IO<Unit> that takes one String child. When its synthesized
 * attributes are demanded, it passes that string and the incoming stateIn token to PdeleteTreeT,
 * and the token that comes back becomes stateOut. The child stays a possibly unevaluated value
 * until getChild_s forces it. Per-production attribute definitions live in static tables filled by
 * initProductionAttributeDefinitions, and the instance accessors index into those tables by key.
 * Prodleton rebuilds a node from an AST after checking its type, child count and annotations,
 * while Factory builds one straight from an argument array.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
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

public final class PdeleteTree extends NIO {
	public static final int i_s = 0;
	public static final String[] childNames = {"s"};
	public static final String[] childTypes = {null};
	/**
	 * Every per-local table below is sized by this count, so the keys passed to getLocal,
	 * isLocalDecorable and the other local accessors must lie below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_deleteTree;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Shared by all instances and indexed by Init attribute keys. Slots stay null until
	 * initProductionAttributeDefinitions fills them, and it fills only stateOut and stateVal, so
	 * any other key makes getSynthesized return null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NIO.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NIO.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_s;
	/**
	 * Every other constructor ends here. Only isUniqueInvocation reaches the superclass, and the
	 * child is stored without being evaluated, so building a node runs no work.
	 */
	public PdeleteTree(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s) {
		super(isUniqueInvocation);
		
		child_s = c_s;
	}
	public PdeleteTree(final NOriginInfo origin, final Object c_s) {
		this(origin, false, c_s);
	}
	public PdeleteTree(final boolean isUniqueInvocation, final Object c_s) {
		this(null, isUniqueInvocation, c_s);
	}
	public PdeleteTree(final Object c_s) {
		this(null, c_s);
	}
	/**
	 * Util.demand yields the child's value, which is cast to StringCatter. Writing it back into
	 * the field means later calls, and getChildLazy, hand back that same object instead of the
	 * original lazy value.
	 */
	public final StringCatter getChild_s() {
		final StringCatter result = (common.StringCatter) Util.demand(child_s);
		child_s = result;
		return result;
	}
	@Override
	public final PdeleteTree updateAnnos(final Object[] annos) {
		assert(!isUnique);
		if (annos == null) {
			return this;
		}
		assert(annos.length == 0);
		return new PdeleteTree(child_s);
	}
	@Override
	public String getNameOfChild(final int index) {
		switch(index) {
		case 0:
			return "s";
		default:
			return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
		// The String child is never decorated, so every index, valid or not, yields false.
		switch(index) {
		case 0:
			return false;
		default:
			return false;
		}
	}
	@Override
	public Object getChild(final int index) {
		// Forces the child through getChild_s; an index other than 0 returns null rather than
		// throwing.
		switch(index) {
		case 0:
			return getChild_s();
		default:
			return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild, this returns the stored value as-is, which may still be unevaluated.
		switch(index) {
		case 0:
			return child_s;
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
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public common.Lazy getSynthesized(int key) {
		return synthesizedAttributes[key];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public common.Node evalUndecorate(common.DecoratedNode context) { return this; }
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:core:deleteTree erroneously claimed to forward");
	}
	@Override
	public common.Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	@Override
	public boolean getLocalIsForward(int key) {
		return localIsForward[key];
	}
	@Override
	public boolean isLocalDecorable(int key) {
		return localDecorable[key];
	}
	@Override
	public common.Lazy getLocal(int key) {
		return localAttributes[key];
	}
	@Override
	public common.Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:core:deleteTree";
	}
	@Override
	public final TypeRep getType() {
		// The same IO<Unit> type that reify checks against and that Factory.getType lists as its
		// result.
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"));
	}
	/**
	 * Must run before any node's stateOut or stateVal is read; until then those slots in
	 * synthesizedAttributes are null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The child and the inherited stateIn are passed lazily, so neither is evaluated
				// until PdeleteTreeT.invoke demands them. The token it returns after calling
				// deleteTree is this node's stateOut.
				return silver.core.PdeleteTreeT.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(0), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new StringCatter("../grammars/silver/core/IO.sv"), Integer.valueOf(327), Integer.valueOf(2), Integer.valueOf(327), Integer.valueOf(45), Integer.valueOf(7681), Integer.valueOf(7724));
			};
		};
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// stateVal is the unit value and reads neither the child nor stateIn, so demanding
				// only stateVal never triggers the deletion that stateOut performs.
				return silver.core.Punit.singleton;
			}
			@Override
			public final NLocation getSourceLocation() {
				return new silver.core.Ploc(new StringCatter("../grammars/silver/core/IO.sv"), Integer.valueOf(328), Integer.valueOf(2), Integer.valueOf(328), Integer.valueOf(24), Integer.valueOf(7727), Integer.valueOf(7749));
			};
		};
	}
	public static final RTTIManager.Prodleton<PdeleteTree> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PdeleteTree> {
		@Override
		public PdeleteTree reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			// Type
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit"));
			// Fails when resultType cannot be unified with IO<Unit>, for example when a caller
			// asks for a Boolean from this AST.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:deleteTree AST.");
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:core:deleteTree expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {
				
			};
			// The expected list is empty, so this passes only for an empty annotationNames array;
			// any annotation name at all is reported as an error.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:deleteTree expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_s = null;
			try {
				// A failure while turning the child AST into a String is rethrown as a
				// ChildReifyTraceException naming this production and child s, so the error trace
				// points at the child.
				c_s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:core:deleteTree", "s", 1, 0, e);
			}
			return new PdeleteTree(c_s);
		}
		@Override
		public PdeleteTree constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_s = children[counter];
			counter++;
			counter = 0;
			return new PdeleteTree(c_s);
		}
		@Override
		public String getName() {
			return "silver:core:deleteTree";
		}
		@Override
		public RTTIManager.Nonterminalton<NIO> getNonterminalton() {
			return NIO.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			return "(silver:core:IO<silver:core:Unit> ::= String)";
		}
		@Override
		public int getChildCount() {
			return 1;
		}
		@Override
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() { return PdeleteTree.occurs_inh; }
		@Override
		public String[] getChildNames() { return PdeleteTree.childNames; }
		@Override
		public String[] getChildTypes() { return PdeleteTree.childTypes; }
		@Override
		public common.Lazy[][] getChildInheritedAttributes() { return PdeleteTree.childInheritedAttributes; }
	}
	@Override
	public RTTIManager.Prodleton<PdeleteTree> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<silver.core.NIO> factory = new Factory();
	public static final class Factory extends NodeFactory<silver.core.NIO> {
		@Override
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context and annotations are ignored, and the node is always built as a
			// non-unique invocation.
			return new silver.core.PdeleteTree(false, children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes an arity-1 function taking a String and returning IO<Unit>.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
				
			}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("silver:core:Unit")));
		}
		@Override
		public final String toString() {
			return "silver:core:deleteTree";
		}
	}
}
