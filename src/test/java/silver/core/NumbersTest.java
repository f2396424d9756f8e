/*
 * Checks Integer and Float arithmetic through the free functions and through instance members
 * fetched along the superclass chain, the way a program reaches them. It covers truncating
 * division, the sign of the modulus, conversions and division by zero.
 */
package silver.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static silver.core.TestSupport.ctx;

import common.NodeFactory;
import common.exceptions.TraceException;
import org.junit.jupiter.api.Test;

/** Job 4: Integer and Float arithmetic, through the functions and the Semiring/Ring/DivisionRing/EuclideanRing instances. */
class NumbersTest {
	/**
	 * Unlike MonadsTestSupport.call, this does not demand the factory or its result, and it passes
	 * no named arguments.
	 */
	private static Object call(final NodeFactory<?> f, final Object... args) {
		return f.invoke(ctx(), args, null);
	}

	@Test
	void ringInstancesComputeAsAProgramCallsThem() {
		assertEquals(6, Pgcd.invoke(ctx(), new Isilver_core_Eq_Integer(), new Isilver_core_EuclideanRing_Integer(), 12, 18));
		// The Ring is reached through CommutativeRing, and add and mul through its Semiring super,
		// so the superclass lookups are exercised too.
		final CRing ring = new Isilver_core_CommutativeRing_Integer().getSuper_silver_core_Ring();
		assertEquals(5, call(ring.getSuper_silver_core_Semiring().getMember_add(), 2, 3));
		assertEquals(-1, call(ring.getMember_sub(), 2, 3));
		assertEquals(12, call(ring.getSuper_silver_core_Semiring().getMember_mul(), 4, 3));
		assertEquals(0.25f, PrightDiv.invoke(ctx(), new Isilver_core_DivisionRing_Float(), 1.0f, 4.0f));
	}

	@Test
	void fromIntegerBuildsEveryValueFromOneAndAdd() {
		final CRing ints = new Isilver_core_Ring_Integer();
		// Covers zero, one, a large value and a negative value, so the conversion must handle the
		// sign as well as size.
		for (int n : new int[]{0, 1, 2, 7, 10, 1023, -7}) {
			assertEquals(n, PfromInteger.invoke(ctx(), ints, n));
		}
		// The Float ring turns the Integer -5 into -5.0f.
		assertEquals(-5.0f, PfromInteger.getFactory(new Isilver_core_CommutativeRing_Float().getSuper_silver_core_Ring()).invoke(ctx(), new Object[]{-5}, null));
		assertEquals(-3.5f, call(new Isilver_core_Ring_Float().getMember_negate(), 3.5f));
		assertEquals(2.5f, call(new Isilver_core_Semiring_Float().getMember_add(), 1.0f, 1.5f));
	}

	@Test
	void divisionTruncatesAndModulusTakesTheDividendsSign() {
		// -7 divided by 2 gives -3, not -4: division truncates toward zero.
		assertEquals(-3, PdivInteger.invoke(ctx(), -7, 2));
		assertEquals(3, PdivInteger.invoke(ctx(), 7, 2));
		// -7 mod 2 is -1 and 7 mod -2 is 1, so the result follows the dividend's sign, as Java's %
		// does.
		assertEquals(-1, PmodInteger.invoke(ctx(), -7, 2));
		assertEquals(1, PmodInteger.invoke(ctx(), 7, -2));
		// Even with a negative argument, gcd(-12, 18) comes out as the positive 6.
		assertEquals(6, Pgcd.invoke(ctx(), new Isilver_core_Eq_Integer(), new Isilver_core_EuclideanRing_Integer(), -12, 18));
		assertEquals(-3.5f, PdivFloat.invoke(ctx(), -7.0f, 2.0f));
		// Integer division by zero surfaces as a TraceException rather than a bare
		// ArithmeticException.
		assertThrows(TraceException.class, () -> PdivInteger.invoke(ctx(), 1, 0));
	}

	@Test
	void floatToIntegerTruncatesTowardZero() {
		// 2.7 becomes 2 and -2.7 becomes -2, so the conversion truncates and does not floor.
		assertEquals(2, PfloatToInteger.invoke(ctx(), 2.7f));
		assertEquals(-2, PfloatToInteger.invoke(ctx(), -2.7f));
		assertEquals(3.0f, PintegerToFloat.invoke(ctx(), 3));
	}
}
