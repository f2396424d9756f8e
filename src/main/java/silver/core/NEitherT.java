package silver.core;

import common.DataNode;
import common.Lazy;
import common.RTTIManager;
import common.TransOccursInfo;
import common.exceptions.SilverInternalError;

/**
 * The class representing Silver Nonterminal EitherT.
 */
public abstract class NEitherT extends DataNode {
	/**
	 * The Init counts fix the lengths of the arrays below when this class is initialized.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__EitherT;
	public static final int num_syn_attrs = Init.count_syn__ON__EitherT;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final TransOccursInfo[] occurs_trans = new TransOccursInfo[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes =
			new Lazy[num_syn_attrs];
	@Override
	public final String[] getAnnoNames() {
		// EitherT has no annotations, so this always returns a new empty array.
		return new String[0];
	}
	@Override
	public final Object getAnno(String name) {
		// No name is valid, so every call throws.
		throw new SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * EitherT is not Tracked and stores no origin.
	 */
	protected NEitherT() {
		super();
	}
	/**
	 * Create a new node of the same type as this one, but with the annotations updated to the given list.
	 */
	@Override
	public abstract NEitherT updateAnnos(Object[] new_annos);
	@Override
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}
	@Override
	public final TransOccursInfo getTransOccurs(int i) {
		// Index must be below num_syn_attrs, or the access throws. Unfilled slots read as null.
		return occurs_trans[i];
	}
	@Override
	public final Lazy getDefaultSynthesized(final int index) {
		return defaultSynthesizedAttributes[index];
	}
	@Override
	public final String getNameOfSynAttr(final int i) {
		return occurs_syn[i];
	}
	/** RTTI manager object for EitherT. */
	public static final RTTIManager.Nonterminalton<NEitherT> nonterminalton =
			new Nonterminalton();

	/** RTTI manager class; supplies the full name of EitherT. */
	public static final class Nonterminalton extends
			RTTIManager.Nonterminalton<NEitherT> {

		@Override
		public String getName() {
			return "silver:core:EitherT";
		}
	}

}
