/*
 * Builds an Ord for lists from the element Ord passed to the constructor. compare walks both lists
 * in step and stops at the first pair of heads whose element comparison is nonzero. If one list
 * runs out first, the shorter list comes first. The Eq superclass is derived from the element
 * Ord's own Eq.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

// Ord instance for lists: orders them lexicographically, by the element type's compare.
public class Isilver_core_Ord_List_a0 implements COrd {
	final static DecoratedNode context = TopNode.singleton;
	/**
	 * Element ordering; compare asks it for a fresh compare factory at every pair of heads.
	 */
	public final COrd d_silver_core_Ord_a0;

	public Isilver_core_Ord_List_a0(COrd d_silver_core_Ord_a0) {
		this.d_silver_core_Ord_a0 = d_silver_core_Ord_a0;
	}

	public CEq getSuper_silver_core_Eq() {
		// List equality built from the element type's Eq, taken from the same element Ord
		// dictionary.
		return new Isilver_core_Eq_List_a0(d_silver_core_Ord_a0.getSuper_silver_core_Eq());
	}

	public NodeFactory<Integer> getMember_compare() {
		return new NodeFactory<Integer>() {
			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				ConsCell l = Util.demandIndex(args, 0);
				ConsCell r = Util.demandIndex(args, 1);
				// Both nil checks come before any head or tail, so an empty list is never read;
				// the loop stops as soon as either list ends.
				for (; !l.nil() && !r.nil(); l = l.tail(), r = r.tail()) {
					// A nonzero element result is returned unchanged, so only its sign is
					// meaningful, not the value -1 or 1.
					final int c = ((Integer) ((NodeFactory) d_silver_core_Ord_a0.getMember_compare()).invoke(originCtx, new Object[]{l.head(), r.head()}, null)).intValue();
					if (c != 0) {
						return c;
					}
				}
				// All compared heads were equal: [1,2] against [1,2,3] gives -1, [1,2,3] against
				// [1,2] gives 1, and equal lists give 0.
				return l.nil() ? (r.nil() ? 0 : -1) : 1;
			}

			public final TypeRep getType() {
				// One shared element variable, so both arguments must be lists of the same type.
				final TypeRep listA = new AppTypeRep(new BaseTypeRep("[]"), new VarTypeRep());
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), listA), listA), new BaseTypeRep("Integer"));
			}

			public final String toString() {
				return "lambda at silver:core:Ord.sv:compare on lists";
			}
		};
	}
}
