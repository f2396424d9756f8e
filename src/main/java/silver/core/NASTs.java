package silver.core;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Tracked;
import common.TransOccursInfo;
import common.TypeRep;
import common.exceptions.SilverInternalError;

/**
 * The class representing Silver Nonterminal ASTs.
 */
public abstract class NASTs extends Node implements Tracked {

	/** The total number of inherited attributes on ASTs */
	public static final int num_inh_attrs = Init.count_inh__ON__ASTs;
	/** The total number of synthesized attributes on ASTs */
	public static final int num_syn_attrs = Init.count_syn__ON__ASTs;
	/** The names of the inherited attributes on ASTs */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	/** The names of the synthesized attributes on ASTs */
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/** The translation information of the transformed attributes on ASTs */
	public static final TransOccursInfo[] occurs_trans = new TransOccursInfo[num_syn_attrs];
	/** The default synthesized attributes on ASTs */
	public static final Lazy[] defaultSynthesizedAttributes =
			new Lazy[num_syn_attrs];

	// No annotations for ASTs.

	protected final NOriginInfo origin;

	/**
	 * origin is final and set only here, so changing it means building a new node. protectUnify is
	 * passed to Node unchanged.
	 */
	protected NASTs(final NOriginInfo origin, boolean protectUnify) {
		super(protectUnify);
		this.origin = origin;
	}

	@Override
	public final NOriginInfo getOrigin() {
		return origin;
	}

	/**
	 * Get the names of all annotations on this node.
	 */
	@Override
	public final String[] getAnnoNames() {
		// ASTs declares no annotations, so this always returns a new empty array.
		return new String[0];
	}

	/**
	 * Get the value of an annotation on this node, by its fully qualified name.
	 */
	@Override
	public final Object getAnno(String name) {
		// No name is valid on ASTs, so every call throws.
		throw new SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * Create a new node of the same type as this one, but with the annotations updated to the given list.
	 */
	@Override
	public abstract NASTs updateAnnos(Object[] new_annos);

	/**
	 * Get the number of synthesized attributes on this node
	 */
	@Override
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	/**
	 * Get the translation information (if any) of a synthesized attribute on this node.
	 */
	@Override
	public final TransOccursInfo getTransOccurs(int i) {
		// Index must lie in 0 to num_syn_attrs - 1, or the array access throws. An unfilled slot
		// reads as null, meaning no translation information.
		return occurs_trans[i];
	}

	/**
	 * Get the default supplied value (if any) of a synthesized attribute on this node.
	 */
	@Override
	public final Lazy getDefaultSynthesized(final int index) {
		// Same index range as occurs_trans. Null means no default is supplied.
		return defaultSynthesizedAttributes[index];
	}

	/**
	 * Get the name of the ith synthesized attribute on this node.
	 */
	@Override
	public final String getNameOfSynAttr(final int i) {
		// All three synthesized arrays have length num_syn_attrs and are indexed the same way.
		return occurs_syn[i];
	}

	/**
	 * Get the number of inherited attributes on this node.
	 */
	@Override
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}

	/**
	 * Get the name of the ith inherited attribute on this node.
	 */
	@Override
	public final String getNameOfInhAttr(final int i) {
		// Index must be below num_inh_attrs. An unfilled name reads as null.
		return occurs_inh[i];
	}

	/**
	 * Wraps an already decorated node so it can serve as a decoration site.
	 * Decoration and inspection are delegated to the wrapped node; operations
	 * belonging to direct decoration throw SilverInternalError.
	 */
	public static final class DecorationSiteWrapper extends NASTs {
		/**
		 * The decorated node every delegating method forwards to. It is set only in the
		 * constructor.
		 */
		private DecoratedNode ref;

		public DecorationSiteWrapper(final NOriginInfo origin,
				DecoratedNode ref) {
			// Wrappers always pass true for protectUnify.
			super(origin, true);
			this.ref = ref;
		}

		@Override
		public final NASTs.DecorationSiteWrapper updateAnnos(
				final Object[] new_annos) {
			throw new SilverInternalError("Decoration site wrapper node should never have annotations updated!");
		}

		@Override
		public final DecoratedNode decorate(DecoratedNode parent,
				Lazy[] inheritedAttributes,
				Lazy overrideDecSite) {
			// Both decorate overloads forward to ref, so decorating the wrapper yields a
			// decoration of the wrapped node.
			return ref.decorate(parent, inheritedAttributes, overrideDecSite);
		}

		@Override
		public final DecoratedNode decorate(DecoratedNode newEvalContext,
				final Lazy[] inheritedAttributes, DecoratedNode challengeFwd,
				final boolean useFunctionApp) {
			return ref.decorate(newEvalContext,
					inheritedAttributes, challengeFwd, useFunctionApp);
		}

		@Override
		public final TypeRep getType() {
			// Type, name, child and production queries read ref's undecorated node, so the wrapper
			// mirrors that node's shape.
			return ref.getNode().getType();
		}

		@Override
		public final String getName() {
			return ref.getNode().getName();
		}

		@Override
		public final int getNumberOfChildren() {
			return ref.getNode().getNumberOfChildren();
		}

		@Override
		public final String getNameOfChild(int index) {
			return ref.getNode().getNameOfChild(index);
		}

		@Override
		public final boolean isChildDecorable(int index) {
			return ref.getNode().isChildDecorable(index);
		}

		@Override
		public final Object getChild(int index) {
			return ref.getNode().getChild(index);
		}

		@Override
		public final Object getChildLazy(int index) {
			return ref.getNode().getChildLazy(index);
		}

		@Override
		public final RTTIManager.Prodleton<? extends Node> getProdleton() {
			return ref.getNode().getProdleton();
		}

		@Override
		public final Lazy getChildDecSite(int i) {
			// The wrapper is never decorated itself, because decorate goes to ref. Each per-node
			// decoration accessor therefore throws, so misuse shows up immediately.
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public final Lazy[] getChildInheritedAttributes(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public final int getNumberOfLocalAttrs() {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public final boolean isLocalDecorable(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public final String getNameOfLocalAttr(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public final Lazy getLocal(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public final Lazy getLocalDecSite(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public final boolean getLocalIsForward(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public final Lazy[] getLocalInheritedAttributes(
				final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public final boolean hasForward() {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public final Node evalForward(DecoratedNode context) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public final Node evalUndecorate(DecoratedNode context) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public final Lazy[] getForwardInheritedAttributes() {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public final Lazy getSynthesized(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public final NASTs duplicate(Node redex, ConsCell optionalNotes) {
			// A wrapper must be gone from the tree once undecoration is done, so duplicating one
			// is an error.
			throw new SilverInternalError("Decoration site wrapper node should not exist in tree after undecoration!\n");
		}

		@Override
		public final NASTs updateOriginInfo(NOriginInfo newOrigin) {
			// origin is final, so a new wrapper with the same ref carries the new origin.
			return new NASTs.DecorationSiteWrapper(newOrigin, ref);
		}

	}

	/** RTTI manager object for ASTs. */
	public static final RTTIManager.Nonterminalton<NASTs> nonterminalton =
			new Nonterminalton();

	/** RTTI manager class; supplies the full name of ASTs. */
	public static final class Nonterminalton extends
			RTTIManager.Nonterminalton<NASTs> {

		@Override
		public String getName() {
			// Full nonterminal name reported through RTTI.
			return "silver:core:ASTs";
		}
	}

}
