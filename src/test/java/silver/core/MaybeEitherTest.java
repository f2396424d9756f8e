/*
 * Exercises the Maybe and Either constructors, their synthesized attributes and the functions over
 * them, as generated code calls them. It checks that reading the absent side raises an error that
 * names the attribute. It also checks that the mfix functions hand the function its own result
 * lazily, so that self-referencing infinite lists can be built and read with take.
 */
package silver.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static silver.core.MonadsTestSupport.fn;
import static silver.core.TestSupport.ctx;
import static silver.core.TestSupport.java;
import static silver.core.TestSupport.list;
import static silver.core.TestSupport.str;

import java.util.Arrays;

import common.ConsCell;
import common.exceptions.SilverError;
import org.junit.jupiter.api.Test;

/** Job 6: Maybe and Either values, their attributes and functions, mfixMaybe/mfixEither (and mfixList). */
class MaybeEitherTest {
	private static final NMaybe NOTHING = Pnothing.singleton;

	@Test
	void maybeAndEitherAsAProgramUsesThem() {
		// The default comes first and is returned only for nothing.
		assertEquals(7, PfromMaybe.invoke(ctx(), 7, NOTHING));
		assertEquals(1, PfromMaybe.invoke(ctx(), 7, new Pjust(1)));
		// orElse keeps the first just and falls back to the second only when the first is nothing.
		assertEquals(2, PorElse.invoke(ctx(), NOTHING, new Pjust(2)).synthesized(Init.silver_core_fromJust__ON__silver_core_Maybe));
		assertEquals(1, PorElse.invoke(ctx(), new Pjust(1), new Pjust(2)).synthesized(Init.silver_core_fromJust__ON__silver_core_Maybe));
		// mapOrElse applies integerToString to a just's value and returns the default string for
		// nothing.
		assertEquals("5", PmapOrElse.invoke(ctx(), str("none"), PintegerToString.factory, new Pjust(5)).toString());
		assertEquals("none", PmapOrElse.invoke(ctx(), str("none"), PintegerToString.factory, NOTHING).toString());
		assertEquals(Arrays.asList(1, 9), java(PconsMaybe.invoke(ctx(), new Pjust(1), list(9))));
		assertEquals(Arrays.asList(9), java(PconsMaybe.invoke(ctx(), NOTHING, list(9))));
		assertEquals(false, NOTHING.synthesized(Init.silver_core_isJust__ON__silver_core_Maybe));

		final NEither left = new Pleft(str("bad")), right = new Pright(3);
		assertEquals(true, left.synthesized(Init.silver_core_isLeft__ON__silver_core_Either));
		assertEquals(false, left.synthesized(Init.silver_core_isRight__ON__silver_core_Either));
		assertEquals("bad", left.synthesized(Init.silver_core_fromLeft__ON__silver_core_Either).toString());
		assertEquals(true, right.synthesized(Init.silver_core_isRight__ON__silver_core_Either));
		assertEquals("bad", PfromLeft.invoke(ctx(), left, str("other")).toString());
		assertEquals("other", PfromLeft.invoke(ctx(), right, str("other")).toString());
		assertEquals(3, PfromRight.invoke(ctx(), right, 0));
		assertEquals(0, PfromRight.invoke(ctx(), left, 0));
		// Only the start of the type is checked, which carries the String from the left value.
		assertTrue(left.getType().toString().startsWith("silver:core:Either<String "), left.getType().toString());
		// Eq on Either is built from one Eq for the left type and one for the right.
		final CEq eq = new Isilver_core_Eq_silver_core_Either_a0_a1(new Isilver_core_Eq_String(), new Isilver_core_Eq_Integer());
		assertEquals(true, eq.getMember_eq().invoke(ctx(), new Object[]{left, new Pleft(str("bad"))}, null));
		assertEquals(false, eq.getMember_eq().invoke(ctx(), new Object[]{left, right}, null));
	}

	@Test
	void fromJustOfNothingAndTheOtherSideOfAnEitherAreErrors() {
		assertErrorSays("fromJust", () -> NOTHING.synthesized(Init.silver_core_fromJust__ON__silver_core_Maybe));
		assertErrorSays("fromRight", () -> new Pleft(1).synthesized(Init.silver_core_fromRight__ON__silver_core_Either));
		assertErrorSays("fromLeft", () -> new Pright(1).synthesized(Init.silver_core_fromLeft__ON__silver_core_Either));
	}

	@Test
	void mfixGivesTheFunctionItsOwnResultLazily() {
		// The function gets its own result lazily, so the list is 1 followed by itself, and take 3
		// reads three ones.
		final NMaybe ones = PmfixMaybe.invoke(ctx(), fn(x -> new Pjust(new ConsCell(1, x[0]))));
		assertEquals(Arrays.asList(1, 1, 1), java(Ptake.invoke(ctx(), 3, ones.synthesized(Init.silver_core_fromJust__ON__silver_core_Maybe))));
		final NEither twos = PmfixEither.invoke(ctx(), fn(x -> new Pright(new ConsCell(2, x[0]))));
		assertEquals(Arrays.asList(2, 2), java(Ptake.invoke(ctx(), 2, twos.synthesized(Init.silver_core_fromRight__ON__silver_core_Either))));
		// A left that ignores the argument is returned as it is.
		assertEquals("e", PmfixEither.invoke(ctx(), fn(x -> new Pleft(str("e")))).synthesized(Init.silver_core_fromLeft__ON__silver_core_Either).toString());
		// each element of the list is the fixed point of that element: [1 :: 1 :: ..., 2 :: 2 :: ...]
		final ConsCell streams = PmfixList.invoke(ctx(), fn(x -> list(new ConsCell(1, x[0]), new ConsCell(2, x[0]))));
		assertEquals(Arrays.asList(1, 1), java(Ptake.invoke(ctx(), 2, streams.head())));
		assertEquals(Arrays.asList(2, 2), java(Ptake.invoke(ctx(), 2, streams.tail().head())));
		// A function that returns the empty list gives the empty list.
		assertEquals(Arrays.asList(), java(PmfixList.invoke(ctx(), fn(x -> list()))));
	}

	/**
	 * Walks down the cause chain to the first SilverError, since the error may arrive wrapped. It
	 * passes only if that error's message names the expected function; a chain without one fails
	 * and shows its deepest cause.
	 */
	private static void assertErrorSays(final String what, final Runnable r) {
		Throwable t = assertThrows(RuntimeException.class, r::run);
		while (!(t instanceof SilverError) && t.getCause() != null) {
			t = t.getCause();
		}
		assertTrue(t instanceof SilverError && t.getMessage().contains(what), String.valueOf(t));
	}
}
