/*
 * Abstract base for nodes of the State nonterminal. It states that State has no annotations. It
 * answers the runtime's questions about attribute counts, names, default synthesized equations and
 * transparent-occurs data by indexing static arrays that all its subclasses share. Each of those
 * arrays is sized from a count in Init. A nested Nonterminalton gives the nonterminal's name for
 * runtime type information.
 */
package silver.core;

import common.exceptions.SilverInternalError;

public abstract class  NState extends common.Node 
{
	protected NState(final boolean isUnique)
	{
		super(isUnique);
		
	}
	
	@Override
	public final String[] getAnnoNames() {
		 // A new empty array on each call.
		 return new String[] {};
	}

	@Override
	public final Object getAnno(final String name) {
		 // No name is valid, so every lookup throws an internal error that names the requested
		 // annotation.
		 throw new SilverInternalError("Invalid annotation " + name);
	}

	@Override
	public abstract  NState updateAnnos(final Object[] newAnnos);

	/**
	 * Array sizes below come from these counts; an index at or past num_syn_attrs or num_inh_attrs
	 * throws ArrayIndexOutOfBoundsException in the getters.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__State;
	public static final int num_syn_attrs = Init.count_syn__ON__State;
	/**
	 * Entries start null, and the getters return them as they are, so a slot never filled gives a
	 * null name, occurs entry or default equation.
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

	public final static class Nonterminalton extends common.RTTIManager.Nonterminalton<NState> {

		public String getName() {
			 return "silver:core:State";
		}

	}

	public final static common.RTTIManager.Nonterminalton<NState> nonterminalton = new Nonterminalton()
	;
}
