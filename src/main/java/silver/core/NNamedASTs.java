/*
 * Runtime base for silver:core:NamedASTs tree nodes. Each node carries an origin and declares no
 * annotations. Attribute counts, attribute names, trans-occurs info and default synthesized
 * attributes come from static tables that every instance shares. Those tables are sized from Init
 * counts when the class initializes, and the getters simply index into them. The nested
 * Nonterminalton reports the qualified name for runtime type information. The nested
 * DecorationSiteWrapper answers as an existing decorated node: it forwards decoration and
 * structural queries to that node, and throws SilverInternalError for local, forward, inheritance
 * and synthesized queries.
 */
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

public abstract class NNamedASTs extends Node implements Tracked {

/**
 * Set once at construction and returned unchanged by getOrigin. Because it is final, a different
 * origin needs a new node, which is what DecorationSiteWrapper.updateOriginInfo builds.
 */
protected final NOriginInfo origin;

/**
 * isUnique is passed straight to the Node constructor; the wrapper below always passes true.
 */
protected NNamedASTs(final NOriginInfo origin, final boolean isUnique) {
	super(isUnique);
	this.origin = origin;
}

@Override
public final String[] getAnnoNames() {
	// No annotation occurs on this nonterminal, so the name list is empty and getAnno throws for
	// every name.
	return new String[0];
}

@Override
public final Object getAnno(final String name) {
	throw new SilverInternalError("Invalid annotation " + name);
}

@Override
public abstract NNamedASTs updateAnnos(final Object[] annos);

@Override
public final NOriginInfo getOrigin() {
	return this.origin;
}

@Override
public final int getNumberOfSynAttrs() {
	return num_syn_attrs; // the static variable here
}
/**
 * Read from Init during static initialization. The static arrays below take their length from it,
 * so keep it declared above them. A getter index outside 0..count-1 throws
 * ArrayIndexOutOfBoundsException.
 */
public static final int num_syn_attrs = Init.count_syn__ON__NamedASTs;

@Override
public final TransOccursInfo getTransOccurs(final int index) {
	return occurs_trans[index]; // the static variable here
}
/**
 * Each table starts with every entry null. The getters return whatever is stored at the index, or
 * null if nothing has been stored there.
 */
public static final TransOccursInfo[] occurs_trans = new TransOccursInfo[num_syn_attrs];

@Override
public final Lazy getDefaultSynthesized(final int index) {
	return defaultSynthesizedAttributes[index]; // the static variable here
}
public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

@Override
public final String getNameOfSynAttr(final int index) {
	return occurs_syn[index]; // the static variable here
}
public static final String[] occurs_syn = new String[NNamedASTs.num_syn_attrs];

@Override
public final int getNumberOfInhAttrs() {
	return num_inh_attrs; // the static variable here
}
public static final int num_inh_attrs = Init.count_inh__ON__NamedASTs;

@Override
public final String getNameOfInhAttr(final int index) {
	return occurs_inh[index]; // the static variable here
}
public static final String[] occurs_inh = new String[NNamedASTs.num_inh_attrs];

public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NNamedASTs> {
	@Override
	public String getName() {
		return "silver:core:NamedASTs";
	}
}
/**
 * Single shared instance that reports the qualified name silver:core:NamedASTs.
 */
public static final RTTIManager.Nonterminalton<NNamedASTs> nonterminalton = new Nonterminalton();

/**
 * Holds a reference to an existing DecoratedNode and answers as that node. Decorate calls go to
 * ref, while type, name, child and prodleton queries read ref.getNode().
 */
public static final class DecorationSiteWrapper extends NNamedASTs {
	private DecoratedNode ref;
	public DecorationSiteWrapper(NOriginInfo origin, DecoratedNode ref) {
		// A wrapper is always created unique.
		super(origin, true);
		this.ref = ref;
	}

	@Override
	public DecorationSiteWrapper updateAnnos(Object[] annos)
	{
		throw new SilverInternalError("Decoration site wrapper node should never have annotations updated!");
	}

	@Override
	public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy decSite)
	{
		// Decoration is handed to the referenced node with the same parent, inherited attributes
		// and site, so the result comes from ref and not from this wrapper.
		return ref.decorate(parent, inhs, decSite);
	}

	@Override
	public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, DecoratedNode fwdParent, boolean prodFwrd)
	{
		return ref.decorate(parent, inhs, fwdParent, prodFwrd);
	}

	@Override
	public TypeRep getType()
	{
		return ref.getNode().getType();
	}

	@Override
	public String getName() { return ref.getNode().getName(); }

	@Override
	public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }

	@Override
	public String getNameOfChild(int child) { return ref.getNode().getNameOfChild(child); }

	@Override
	public boolean isChildDecorable(int child) { return ref.getNode().isChildDecorable(child); }

	@Override
	public Object getChild(int child) { return ref.getNode().getChild(child); }

	@Override
	public Object getChildLazy(int child) { return ref.getNode().getChildLazy(child); }

	@Override
	public Lazy getChildDecSite(final int child) {
		// This query and the local, forward, inheritance and synthesized queries below all throw,
		// because decoration never runs on the wrapper itself.
		throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int childIndex) {
		throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
	}

	@Override
	public int getNumberOfLocalAttrs() {
		throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
	}

	@Override
	public boolean isLocalDecorable(int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
	}

	@Override
	public String getNameOfLocalAttr(int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
	}

	@Override
	public Lazy getLocal(int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
	}

	@Override
	public Lazy getLocalDecSite(int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
	}

	@Override
	public boolean getLocalIsForward(int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
	}

	@Override
	public boolean hasForward() {
		throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
	}

	@Override
	public Node evalForward(DecoratedNode context) {
		throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
	}

	@Override
	public Node evalUndecorate(DecoratedNode context) {
		throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() {
		throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
	}

	@Override
	public Lazy getSynthesized(int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
	}

	@Override
	public RTTIManager.Prodleton<? extends Node> getProdleton()
	{
		return ref.getNode().getProdleton();
	}

	@Override
	public NNamedASTs duplicate(final Node redex, final ConsCell newRedexTail) {
		// Duplication also throws: a wrapper found in a tree being duplicated is treated as an
		// internal error.
		throw new SilverInternalError("Decoration site wrapper node should not exist in tree after undecoration!\n");
	}

	@Override
	public NNamedASTs updateOriginInfo(NOriginInfo originInfo) {
		// Builds a new wrapper that shares the same ref instead of changing this one, since origin
		// is final.
		return new DecorationSiteWrapper(originInfo, ref);
	}
}
}
