/*
 * Checks that mpower raises a Monoid value to a natural power for a test-defined integer product
 * Monoid and for the list Monoid. It also checks the zero and first powers and that a negative
 * power is rejected.
 */
package silver.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static silver.core.TestSupport.ctx;
import static silver.core.TestSupport.java;
import static silver.core.TestSupport.list;

import common.exceptions.SilverException;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

/** Job 9: mpower, through power's Group on MPowerHelper, for a Monoid a program defines and for lists. */
class MonoidGroupTest {
	/** A program's instance Monoid Integer: multiplication with one, appends counted. */
	private static final class Product implements CMonoid {
		/**
		 * Counts each fetch of the Semigroup superclass, so the test can see how many times mpower
		 * asks for the append operation.
		 */
		int appends;

		public CSemigroup getSuper_silver_core_Semigroup() {
			return () -> {
				appends++;
				return PmulInteger.factory;
			};
		}

		public Object getMember_mempty() {
			return 1;
		}
	}

	@Test
	void mpowerRaisesByRepeatedSquaring() {
		final Product product = new Product();
		// 2 to the 10th is 1024, and computing it fetches the Semigroup 6 times.
		assertEquals(1024, Pmpower.invoke(ctx(), product, 2, 10));
		assertEquals(6, product.appends);
		// The curried factory form gives the same result: a power of 1 returns the base, 3.
		assertEquals(3, Pmpower.getFactory(product).invoke(ctx(), new Object[]{3, 1}, null));
		// A power of 0 yields mempty, which is 1 here, whatever the base.
		assertEquals(1, Pmpower.invoke(ctx(), product, 7, 0));
		assertEquals(2187, Pmpower.invoke(ctx(), product, 3, 7));
		// For lists the Monoid is built from Plus_List, so power 3 concatenates three copies of
		// [1, 2].
		assertEquals(Arrays.asList(1, 2, 1, 2, 1, 2), java(Pmpower.invoke(ctx(), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), list(1, 2), 3)));
	}

	@Test
	void aMonoidHasNoNegativePower() {
		assertThrows(SilverException.class, () -> Pmpower.invoke(ctx(), new Product(), 2, -1));
	}
}
