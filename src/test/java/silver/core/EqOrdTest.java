/*
 * Tests the Boolean, Eq and Ord instances by invoking their member factories the way compiled
 * Silver code does: positionally, with a shared context and no named arguments. Booleans are
 * folded with all and any through a Heyting algebra. Comparisons are checked on strings, nested
 * lists, maybes, byte arrays, locations, floats and terminal ids. The last test lifts the Boolean
 * algebra to predicates and checks that its members combine pointwise.
 */
package silver.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static silver.core.TestSupport.ctx;
import static silver.core.TestSupport.list;
import static silver.core.TestSupport.str;

import common.NodeFactory;
import org.junit.jupiter.api.Test;

/** Job 5: Booleans through the Heyting/Boolean algebra instances, Eq and Ord through their instances. */
class EqOrdTest {
	/**
	 * Invokes a member factory with positional arguments and a null named-argument array.
	 */
	private static Object call(final NodeFactory<?> f, final Object... args) {
		return f.invoke(ctx(), args, null);
	}

	/**
	 * The Heyting algebra taken from Boolean's Boolean algebra instance, used to fold Boolean
	 * lists with all and any.
	 */
	private static final CHeytingAlgebra BOOLEANS = new Isilver_core_BooleanAlgebra_Boolean().getSuper_silver_core_HeytingAlgebra();

	@Test
	void allAnyAndCompareAsAProgramCallsThem() {
		assertEquals(false, Pall.invoke(ctx(), BOOLEANS, list(true, true, false)));
		assertEquals(true, Pany.invoke(ctx(), BOOLEANS, list(false, true, false)));
		// Empty lists give all true and any false.
		assertEquals(true, Pall.invoke(ctx(), BOOLEANS, list()));
		assertEquals(false, Pany.invoke(ctx(), BOOLEANS, list()));
		final COrd strings = new Isilver_core_Ord_String();
		// Strings compare character by character. abc is below abd at the third character, and b
		// is above abc at the first, whatever the lengths.
		assertEquals(-1, call(strings.getMember_compare(), str("abc"), str("abd")));
		assertEquals(1, call(strings.getMember_compare(), str("b"), str("abc")));
		assertEquals(0, call(strings.getMember_compare(), str("abc"), str("abc")));
		final COrd lists = new Isilver_core_Ord_List_a0(new Isilver_core_Ord_Integer());
		assertEquals(-1, call(lists.getMember_compare(), list(1, 2), list(1, 3)));
		// A proper prefix sorts first, so [1] is below [1, 0]. The first unequal element decides,
		// so [2] is above [1, 5] despite being shorter.
		assertEquals(-1, call(lists.getMember_compare(), list(1), list(1, 0)));
		assertEquals(1, call(lists.getMember_compare(), list(2), list(1, 5)));
		assertEquals(0, call(lists.getMember_compare(), list(1, 2), list(1, 2)));
		// The empty list is below any nonempty list.
		assertEquals(true, call(lists.getMember_lt(), list(), list(0)));
	}

	@Test
	void ordDefaultsFollowCompare() {
		final COrd ints = new Isilver_core_Ord_Integer();
		assertEquals(-1, call(ints.getMember_compare(), 2, 5));
		assertEquals(1, call(ints.getMember_compare(), 5, 2));
		assertEquals(0, call(ints.getMember_compare(), 5, 5));
		assertEquals(true, call(ints.getMember_gt(), 5, 2));
		// gt is strict, so 5 is not greater than 5.
		assertEquals(false, call(ints.getMember_gt(), 5, 5));
		final COrd floats = new Isilver_core_Ord_Float();
		assertEquals(2.5f, call(floats.getMember_max(), 1.0f, 2.5f));
		assertEquals(1.0f, call(floats.getMember_min(), 1.0f, 2.5f));
		assertEquals(true, call(floats.getMember_gte(), 2.5f, 2.5f));
		final COrd booleans = new Isilver_core_Ord_Boolean();
		// false orders below true.
		assertEquals(-1, call(booleans.getMember_compare(), false, true));
		assertEquals(1, call(booleans.getMember_compare(), true, false));
		assertEquals(false, call(booleans.getMember_lt(), true, true));
		final COrd ids = new Isilver_core_Ord_TerminalId();
		// Only the sign of the terminal-id comparison is checked, not its exact value.
		assertTrue((Integer)call(ids.getMember_compare(), 3, 7) < 0);
		assertEquals(0, call(ids.getMember_compare(), 7, 7));
		assertEquals(true, call(ids.getMember_lte(), 3, 7));
		assertEquals(false, call(ids.getMember_gte(), 3, 7));
	}

	@Test
	void eqComparesNestedListsMaybesAndLocations() {
		// Equality on lists of lists of integers, built by nesting the list instance twice.
		final CEq nested = new Isilver_core_Eq_List_a0(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_Integer()));
		assertEquals(true, call(nested.getMember_eq(), list(list(1, 2), list(3)), list(list(1, 2), list(3))));
		assertEquals(false, call(nested.getMember_eq(), list(list(1, 2), list(3)), list(list(1, 2), list(3, 4))));
		// Lists of different lengths are unequal even when one is a prefix of the other.
		assertEquals(false, call(nested.getMember_eq(), list(list(1, 2), list(3)), list(list(1, 2))));
		assertEquals(false, call(nested.getMember_neq(), list(list(1, 2)), list(list(1, 2))));
		// [] and [[]] differ, because one is empty and the other holds one empty list.
		assertEquals(true, call(nested.getMember_neq(), list(), list(list())));
		final CEq maybes = new Isilver_core_Eq_silver_core_Maybe_a0(new Isilver_core_Eq_String());
		assertEquals(true, call(maybes.getMember_eq(), new Pjust(str("a")), new Pjust(str("a"))));
		assertEquals(false, call(maybes.getMember_eq(), new Pnothing(), new Pjust(str("a"))));
		assertEquals(true, call(maybes.getMember_neq(), new Pjust(str("a")), new Pjust(str("b"))));
		final CEq bytes = new Isilver_core_Eq_silver_core_ByteArray();
		// Byte arrays compare by contents, so two separate arrays holding 1, 2 are equal.
		assertEquals(true, call(bytes.getMember_eq(), new byte[]{1, 2}, new byte[]{1, 2}));
		assertEquals(true, call(bytes.getMember_neq(), new byte[]{1, 2}, new byte[]{1}));
		final CEq locations = new Isilver_core_Eq_silver_core_Location();
		// Two locations with the same file and the same first two numbers are equal even though
		// the other four numbers differ. Changing the second number from 2 to 3 makes them
		// unequal.
		assertEquals(true, call(locations.getMember_eq(), new Ploc(str("a.sv"), 1, 2, 1, 9, 0, 7), new Ploc(str("a.sv"), 1, 2, 3, 4, 5, 6)));
		assertEquals(false, call(locations.getMember_eq(), new Ploc(str("a.sv"), 1, 2, 1, 9, 0, 7), new Ploc(str("a.sv"), 1, 3, 1, 9, 0, 7)));
		assertEquals(true, call(new Isilver_core_Eq_Float().getMember_neq(), 1.0f, 1.5f));
		assertEquals(false, call(new Isilver_core_Eq_Boolean().getMember_eq(), true, false));
	}

	@Test
	void functionsIntoBooleansCombinePointwise() {
		// Boolean algebra on functions into Boolean, lifted from the Boolean instance, so tt is a
		// function that returns true for any argument.
		final CHeytingAlgebra predicates = new Isilver_core_BooleanAlgebra_Fn_1__a0_a1(new Isilver_core_BooleanAlgebra_Boolean()).getSuper_silver_core_HeytingAlgebra();
		final NodeFactory<?> isFalse = PnotBoolean.factory;
		final NodeFactory<?> always = (NodeFactory<?>)predicates.getMember_tt();
		// all of isFalse and always is true only where both are, which is on false alone.
		final NodeFactory<?> both = (NodeFactory<?>)Pall.invoke(ctx(), predicates, list(isFalse, always));
		assertEquals(true, call(both, false));
		assertEquals(false, call(both, true));
		// Disjunction with ff leaves isFalse unchanged: true on false, false on true.
		final NodeFactory<?> either = (NodeFactory<?>)call(predicates.getMember_disj(), isFalse, predicates.getMember_ff());
		assertEquals(true, call(either, false));
		assertEquals(false, call(either, true));
		// any of no predicates is the constant-false predicate, here applied to true.
		assertFalse((Boolean)call((NodeFactory<?>)Pany.invoke(ctx(), predicates, list()), true));
	}
}
