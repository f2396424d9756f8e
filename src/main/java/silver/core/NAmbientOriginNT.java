package silver.core;

import common.DataNode;
import common.Lazy;
import common.RTTIManager;
import common.Tracked;
import common.TransOccursInfo;
import common.exceptions.SilverInternalError;

/**
 * The class representing Silver Nonterminal AmbientOriginNT.
 */
public abstract class NAmbientOriginNT extends DataNode implements Tracked {

	/** The total number of inherited attributes on AmbientOriginNT */
	public static final int num_inh_attrs = Init.count_inh__ON__AmbientOriginNT;
	/** The total number of synthesized attributes on AmbientOriginNT */
	public static final int num_syn_attrs = Init.count_syn__ON__AmbientOriginNT;
	/** The names of the inherited attributes on AmbientOriginNT */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	/** The names of the synthesized attributes on AmbientOriginNT */
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/** The translation information of the transformed attributes on AmbientOriginNT */
	public static final TransOccursInfo[] occurs_trans = new TransOccursInfo[num_syn_attrs];
	/** The default synthesized attributes on AmbientOriginNT */
	public static final Lazy[] defaultSynthesizedAttributes =
			new Lazy[num_syn_attrs];

	// No annotations for AmbientOriginNT.

	protected final NOriginInfo origin;

	/**
	 * DataNode takes no arguments, so there is no protectUnify flag here. origin is final and set
	 * only once.
	 */
	protected NAmbientOriginNT(final NOriginInfo origin) {
		super();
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
		// AmbientOriginNT has no annotations, so this always returns a new empty array.
		return new String[0];
	}

	/**
	 * Get the value of an annotation on this node, by its fully qualified name.
	 */
	@Override
	public final Object getAnno(String name) {
		// Every name is invalid here, so this always throws.
		throw new SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * Create a new node of the same type as this one, but with the annotations updated to the given list.
	 */
	@Override
	public abstract NAmbientOriginNT updateAnnos(Object[] new_annos);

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
		// Index must be below num_syn_attrs, or the access throws. Unfilled slots read as null,
		// meaning no translation information.
		return occurs_trans[i];
	}

	/**
	 * Get the default supplied value (if any) of a synthesized attribute on this node.
	 */
	@Override
	public final Lazy getDefaultSynthesized(final int index) {
		// Null means no default is supplied for that synthesized attribute.
		return defaultSynthesizedAttributes[index];
	}

	/**
	 * Get the name of the ith synthesized attribute on this node.
	 */
	@Override
	public final String getNameOfSynAttr(final int i) {
		return occurs_syn[i];
	}

	/** RTTI manager object for AmbientOriginNT. */
	public static final RTTIManager.Nonterminalton<NAmbientOriginNT> nonterminalton =
			new Nonterminalton();

	/** RTTI manager class; supplies the full name of AmbientOriginNT. */
	public static final class Nonterminalton extends
			RTTIManager.Nonterminalton<NAmbientOriginNT> {

		@Override
		public String getName() {
			// Full nonterminal name reported through RTTI.
			return "silver:core:AmbientOriginNT";
		}
	}

}
