/*
 * Plus instance for Maybe: its Alt superclass is a new Maybe Alt on each request, and empty is the
 * shared nothing singleton.
 */
package silver.core;

import common.DecoratedNode;
import common.TopNode;

// Plus instance for Maybe: nothing
public class Isilver_core_Plus_silver_core_Maybe implements CPlus {
	static final DecoratedNode context = TopNode.singleton;
	public Isilver_core_Plus_silver_core_Maybe() {}

	public final CAlt getSuper_silver_core_Alt() {
		return new Isilver_core_Alt_silver_core_Maybe();
	}

	public Object getMember_empty() {
		return Pnothing.singleton;
	}
}
