/*
 * Runtime base for silver:core:Pair values. It holds two untyped annotations, fst and snd, which
 * may be stored unevaluated and are forced on first access, alongside static attribute tables
 * sized from Init counts. getAnno dispatches by name to the two getters, and the Nonterminalton
 * reports the qualified type name.
 */
package silver.core;

import common.DataNode;
import common.Lazy;
import common.RTTIManager;
import common.TransOccursInfo;
import common.Util;
import common.exceptions.SilverInternalError;

public abstract class NPair extends DataNode implements Afst, Asnd {

public static final int num_inh_attrs = Init.count_inh__ON__Pair;
public static final String[] occurs_inh = new String[NPair.num_inh_attrs];

/**
 * Both components are kept as given; forcing waits until a getter is called.
 */
protected NPair(final Object a_a_silver_core_fst, final Object a_a_silver_core_snd) {
	super();
	anno_silver_core_fst = a_a_silver_core_fst;
	anno_silver_core_snd = a_a_silver_core_snd;
}

// Annotation silver:core:fst
protected Object anno_silver_core_fst;
@Override
public final Object getAnno_silver_core_fst() {
	// Util.demand evaluates the stored value and the field is overwritten with the result, so a
	// second call returns the cached value. There is no cast here, so a value of any type is
	// accepted.
	Object result = Util.demand(anno_silver_core_fst);
	anno_silver_core_fst = result;
	return result;
}
// Annotation silver:core:snd
protected Object anno_silver_core_snd;
@Override
public final Object getAnno_silver_core_snd() {
	Object result = Util.demand(anno_silver_core_snd);
	anno_silver_core_snd = result;
	return result;
}

@Override
public final String[] getAnnoNames() {
	return new String[]{"silver:core:fst", "silver:core:snd"};
}

@Override
public final Object getAnno(final String name) {
	// Names are compared with equals: a null name throws NullPointerException, and an unknown name
	// throws SilverInternalError.
	if(name.equals("silver:core:fst")) return getAnno_silver_core_fst();
	else if(name.equals("silver:core:snd")) return getAnno_silver_core_snd();
	else throw new SilverInternalError("Invalid annotation " + name);
}

@Override
public abstract NPair updateAnnos(final Object[] annos);

@Override
public final int getNumberOfSynAttrs() {
	return num_syn_attrs; // the static variable here
}
/**
 * Must be initialized before the arrays below, which read it for their length.
 */
public static final int num_syn_attrs = Init.count_syn__ON__Pair;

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
public static final String[] occurs_syn = new String[NPair.num_syn_attrs];

public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NPair> {
	@Override
	public String getName() {
		return "silver:core:Pair";
	}
}
public static final RTTIManager.Nonterminalton<NPair> nonterminalton = new Nonterminalton();

}
