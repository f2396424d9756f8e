/*
 * Runtime base for silver:core:OriginInfoType values. It declares no annotations and keeps static
 * tables for inherited and synthesized attributes, all sized from Init counts and indexed directly
 * by the final getters.
 */
package silver.core;

import common.DataNode;
import common.Lazy;
import common.RTTIManager;
import common.TransOccursInfo;
import common.exceptions.SilverInternalError;

public abstract class NOriginInfoType extends DataNode {

public static final int num_inh_attrs = Init.count_inh__ON__OriginInfoType;
public static final String[] occurs_inh = new String[NOriginInfoType.num_inh_attrs];

protected NOriginInfoType() {
	super();
}

@Override
public final String[] getAnnoNames() {
	return new String[0];
}

@Override
public final Object getAnno(final String name) {
	// No annotation is declared, so any name passed here is rejected with SilverInternalError.
	throw new SilverInternalError("Invalid annotation " + name);
}

@Override
public abstract NOriginInfoType updateAnnos(final Object[] annos);

@Override
public final int getNumberOfSynAttrs() {
	return num_syn_attrs; // the static variable here
}
/**
 * Read before the three tables below are allocated. An index at or past this count throws
 * ArrayIndexOutOfBoundsException in the getters.
 */
public static final int num_syn_attrs = Init.count_syn__ON__OriginInfoType;

@Override
public final TransOccursInfo getTransOccurs(final int index) {
	return occurs_trans[index]; // the static variable here
}
/**
 * Entries begin null and are returned as stored.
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
public static final String[] occurs_syn = new String[NOriginInfoType.num_syn_attrs];

public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NOriginInfoType> {
	@Override
	public String getName() {
		// Qualified name exposed through the shared nonterminalton instance.
		return "silver:core:OriginInfoType";
	}
}
public static final RTTIManager.Nonterminalton<NOriginInfoType> nonterminalton = new Nonterminalton();

}
