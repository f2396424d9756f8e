/*
 * Runtime base for silver:core:OriginInfo values, which carry two annotations, originNotes and
 * originType, and share static attribute tables sized from Init counts. Each annotation may be
 * stored unevaluated and is forced and cached the first time its getter runs. getAnno maps
 * annotation names to those getters, and the Nonterminalton names the type for runtime type
 * information.
 */
package silver.core;

import common.ConsCell;
import common.DataNode;
import common.Lazy;
import common.RTTIManager;
import common.TransOccursInfo;
import common.Util;
import common.exceptions.SilverInternalError;

public abstract class NOriginInfo extends DataNode implements AoriginNotes, AoriginType {

public static final int num_inh_attrs = Init.count_inh__ON__OriginInfo;
public static final String[] occurs_inh = new String[NOriginInfo.num_inh_attrs];

/**
 * Arguments are stored exactly as given, possibly unevaluated; nothing is forced here.
 */
protected NOriginInfo(final Object a_a_silver_core_originNotes, final Object a_a_silver_core_originType) {
	super();
	anno_silver_core_originNotes = a_a_silver_core_originNotes;
	anno_silver_core_originType = a_a_silver_core_originType;
}

// Annotation silver:core:originNotes
protected Object anno_silver_core_originNotes;
@Override
public final ConsCell getAnno_silver_core_originNotes() {
	// Util.demand forces the stored value and the result overwrites the field, so later calls
	// reuse it. A value that is not a ConsCell fails the cast with ClassCastException.
	ConsCell result = (ConsCell)Util.demand(anno_silver_core_originNotes);
	anno_silver_core_originNotes = result;
	return result;
}
// Annotation silver:core:originType
protected Object anno_silver_core_originType;
@Override
public final NOriginInfoType getAnno_silver_core_originType() {
	NOriginInfoType result = (NOriginInfoType)Util.demand(anno_silver_core_originType);
	anno_silver_core_originType = result;
	return result;
}

@Override
public final String[] getAnnoNames() {
	// These names match the strings getAnno accepts, so adding an annotation means updating both
	// places.
	return new String[]{"silver:core:originNotes", "silver:core:originType"};
}

@Override
public final Object getAnno(final String name) {
	if(name.equals("silver:core:originNotes")) return getAnno_silver_core_originNotes();
	else if(name.equals("silver:core:originType")) return getAnno_silver_core_originType();
	else throw new SilverInternalError("Invalid annotation " + name);
}

@Override
public abstract NOriginInfo updateAnnos(final Object[] annos);

@Override
public final int getNumberOfSynAttrs() {
	return num_syn_attrs; // the static variable here
}
/**
 * Sizes the three synthesized tables below during class initialization, so it must stay declared
 * above them.
 */
public static final int num_syn_attrs = Init.count_syn__ON__OriginInfo;

@Override
public final TransOccursInfo getTransOccurs(final int index) {
	return occurs_trans[index]; // the static variable here
}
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
public static final String[] occurs_syn = new String[NOriginInfo.num_syn_attrs];

public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NOriginInfo> {
	@Override
	public String getName() {
		return "silver:core:OriginInfo";
	}
}
public static final RTTIManager.Nonterminalton<NOriginInfo> nonterminalton = new Nonterminalton();

}
