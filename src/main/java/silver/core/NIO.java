/*
 * Declares the abstract base for IO nodes, which carry no annotations and answer attribute counts
 * and names from static tables shared by every subclass. The tables are sized from Init's IO
 * counts and indexed by attribute position. DecorationSiteWrapper stands in for an already
 * decorated node: decorate calls and structural queries go to that node, while decoration
 * internals raise SilverInternalError. Nonterminalton supplies the runtime type name through one
 * shared instance.
 */
package silver.core;

import common.exceptions.SilverInternalError;

public abstract class  NIO extends common.Node 
{
	/**
	 * Passes isUnique straight to common.Node; this class keeps no per-instance state of its own.
	 */
	protected NIO(final boolean isUnique)
	{
		super(isUnique);
		
	}
	
	/**
	 * Builds a new empty array on each call; with no names listed, any lookup through getAnno
	 * fails.
	 */
	@Override
	public final String[] getAnnoNames() {
		 return new String[] {};
	}

	/**
	 * Every name is rejected because no annotation exists; the name is only used in the message.
	 */
	@Override
	public final Object getAnno(final String name) {
		 throw new SilverInternalError("Invalid annotation " + name);
	}

	@Override
	public abstract  NIO updateAnnos(final Object[] newAnnos);

	/**
	 * Both counts are read from Init when this class initializes; the synthesized count sizes
	 * three tables, so one index picks the same attribute in each.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__IO;
	public static final int num_syn_attrs = Init.count_syn__ON__IO;
	/**
	 * The tables are only allocated here, so slots read as null until written, and an index
	 * outside 0 to count minus one throws ArrayIndexOutOfBoundsException in the getters.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final common.TransOccursInfo[] occurs_trans = new common.TransOccursInfo[num_syn_attrs];
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	@Override
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}
	
	@Override
	public final common.TransOccursInfo getTransOccurs(final int index) {
		 return occurs_trans[index];
	}

	@Override
	public final common.Lazy getDefaultSynthesized(final int index) {
		 return defaultSynthesizedAttributes[index];
	}

	@Override
	public final String getNameOfSynAttr(final int index) {
		 return occurs_syn[index];
	}

	@Override
	public final int getNumberOfInhAttrs() {
		 return num_inh_attrs;
	}

	@Override
	public final String getNameOfInhAttr(final int index) {
		 return occurs_inh[index];
	}

	/**
	 * Wraps the DecoratedNode given as site; decoration and structure queries are forwarded,
	 * anything that would decorate the wrapper itself throws.
	 */
	public static final class DecorationSiteWrapper extends NIO
	{
		private common.DecoratedNode ref;
		public DecorationSiteWrapper(final common.DecoratedNode site)
		{
			super(true);
			ref = site;
		}
		@Override
		public DecorationSiteWrapper updateAnnos(final Object[] newAnnos)
		{
			throw new SilverInternalError("Decoration site wrapper node should never have annotations updated!");
		}
		
		@Override
		public common.DecoratedNode decorate(common.DecoratedNode lexicalParent, common.Lazy[] lexicalInherited, common.Lazy childAsIsLazy)
		{
			// Returns whatever decorating the wrapped node returns with the same arguments, so no
			// decoration is built from this object.
			return ref.decorate(lexicalParent, lexicalInherited, childAsIsLazy);
		}
		
		@Override
		public common.DecoratedNode decorate(common.DecoratedNode lexicalParent, common.Lazy[] lexicalInherited, common.DecoratedNode forwardParent, boolean wantsInh)
		{
			return ref.decorate(lexicalParent, lexicalInherited, forwardParent, wantsInh);
		}
		
		@Override
		public common.TypeRep getType()
		{
			// Structural queries are answered by the undecorated node behind ref, obtained through
			// getNode.
			return ref.getNode().getType();
		}
		
		@Override
		public String getName()
		{
			return ref.getNode().getName();
		}
		
		@Override
		public int getNumberOfChildren()
		{
			return ref.getNode().getNumberOfChildren();
		}
		
		@Override
		public String getNameOfChild(int i)
		{
			return ref.getNode().getNameOfChild(i);
		}

		@Override
		public boolean isChildDecorable(int i) {
			return ref.getNode().isChildDecorable(i);
		}
		
		@Override
		public Object getChild(int i)
		{
			return ref.getNode().getChild(i);
		}
		
		@Override
		public Object getChildLazy(int i)
		{
			return ref.getNode().getChildLazy(i);
		}
		
		@Override
		public common.RTTIManager.Prodleton<? extends common.Node> getProdleton()
		{
			return ref.getNode().getProdleton();
		}

		@Override
		public common.Lazy getChildDecSite(int i) {
			// From here on each decoration-internal query throws SilverInternalError, since the
			// wrapper is never itself the node being decorated.
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public common.Lazy[] getChildInheritedAttributes(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public int getNumberOfLocalAttrs() {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public boolean isLocalDecorable(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public String getNameOfLocalAttr(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public common.Lazy getLocal(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public common.Lazy getLocalDecSite(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public boolean getLocalIsForward(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public common.Lazy[] getLocalInheritedAttributes(int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public boolean hasForward() {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public common.Node evalForward(common.DecoratedNode context) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public common.Node evalUndecorate(common.DecoratedNode context) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public common.Lazy[] getForwardInheritedAttributes() {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}

		@Override
		public common.Lazy getSynthesized(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be directly decorated!");
		}
	}

	public final static class Nonterminalton extends common.RTTIManager.Nonterminalton<NIO> {

		public String getName() {
			 return "silver:core:IO";
		}

	}

	/**
	 * One shared runtime type descriptor for this nonterminal.
	 */
	public final static common.RTTIManager.Nonterminalton<NIO> nonterminalton = new Nonterminalton()
	;
}
