/*
 * Splits the Monad instances of Maybe, List and Either into their Functor, Apply, Applicative and
 * Bind supers, then calls their members and the library functions that take such an instance,
 * using function values built in Java. The tests check plain results and that nothing and left
 * stop a chain and come back as the same object. They also check that lists combine every choice
 * in order, and they cover the derived lifting, traversal and Kleisli helpers, conditionals and
 * loops, and the Alt, Plus, MonadFail and MonadFix instances.
 */
package silver.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static silver.core.MonadsTestSupport.call;
import static silver.core.MonadsTestSupport.fn;
import static silver.core.MonadsTestSupport.i;
import static silver.core.MonadsTestSupport.never;
import static silver.core.TestSupport.ctx;
import static silver.core.TestSupport.java;
import static silver.core.TestSupport.list;
import static silver.core.TestSupport.str;

import java.util.Arrays;

import common.ConsCell;
import common.NodeFactory;
import org.junit.jupiter.api.Test;

/** Job 7: the Functor/Applicative/Monad instances of List, Maybe and Either, and the functions over any of them. */
class MonadTest {
	private static final CMonad MAYBE = new Isilver_core_Monad_silver_core_Maybe();
	private static final CMonad LIST = new Isilver_core_Monad_List();
	private static final CMonad EITHER = new Isilver_core_Monad_silver_core_Either_a0();
	private static final NMaybe NOTHING = Pnothing.singleton;
	/**
	 * INC adds one, INC_JUST wraps that result in a just, and ADD sums two arguments; the tests
	 * below share them.
	 */
	private static final NodeFactory<Object> INC = fn(x -> i(x[0]) + 1);
	private static final NodeFactory<Object> INC_JUST = fn(x -> new Pjust(i(x[0]) + 1));
	private static final NodeFactory<Object> ADD = fn(x -> i(x[0]) + i(x[1]));
	/** Half of an even number; nothing for an odd one. */
	private static final NodeFactory<Object> HALF = fn(x -> i(x[0]) % 2 == 0 ? new Pjust(i(x[0]) / 2) : NOTHING);

	/**
	 * Reads the fromJust attribute, which MaybeEitherTest shows is an error on nothing.
	 */
	private static Object fromJust(final Object m) {
		return ((NMaybe)m).synthesized(Init.silver_core_fromJust__ON__silver_core_Maybe);
	}

	/**
	 * Apply sits under Bind in each Monad, so it is reached through that super.
	 */
	private static CApply apply(final CMonad m) {
		return m.getSuper_silver_core_Bind().getSuper_silver_core_Apply();
	}

	@Test
	void mapApBindAndSequenceAsAProgramCallsThem() {
		assertEquals(5, fromJust(call(apply(MAYBE).getSuper_silver_core_Functor().getMember_map(), INC, new Pjust(4))));
		// The functions are the outer loop: INC over 1 and 2 gives 2 and 3, then times ten gives
		// 10 and 20.
		assertEquals(Arrays.asList(2, 3, 10, 20), java(call(apply(LIST).getMember_ap(), list(INC, fn(x -> i(x[0]) * 10)), list(1, 2))));
		assertEquals(2, fromJust(call(MAYBE.getSuper_silver_core_Bind().getMember_bind(), new Pjust(4), HALF)));
		final Object r = call(EITHER.getSuper_silver_core_Bind().getMember_bind(), new Pright(4), fn(x -> new Pright(i(x[0]) * 3)));
		assertEquals(12, ((NEither)r).synthesized(Init.silver_core_fromRight__ON__silver_core_Either));
		// Sequence turns a list of justs into one just of the list.
		assertEquals(Arrays.asList(1, 2), java(fromJust(Psequence.invoke(ctx(), MAYBE.getSuper_silver_core_Applicative(), list(new Pjust(1), new Pjust(2))))));
	}

	@Test
	void nothingAndLeftShortCircuit() {
		// assertSame checks that bind hands back the very nothing it was given.
		assertSame(NOTHING, call(MAYBE.getSuper_silver_core_Bind().getMember_bind(), NOTHING, never()));
		// HALF of 3 is nothing, so the whole bind is nothing.
		assertSame(NOTHING, call(MAYBE.getSuper_silver_core_Bind().getMember_bind(), new Pjust(3), HALF));
		final Object left = call(EITHER.getSuper_silver_core_Bind().getMember_bind(), new Pleft(str("e")), never());
		assertEquals("e", ((NEither)left).synthesized(Init.silver_core_fromLeft__ON__silver_core_Either).toString());
		assertSame(NOTHING, call(apply(MAYBE).getMember_ap(), NOTHING, new Pjust(1)));
		assertSame(NOTHING, Psequence.invoke(ctx(), MAYBE.getSuper_silver_core_Applicative(), list(new Pjust(1), NOTHING, new Pjust(3))));
		// Sequence stops at the first left, so x is kept and y never shows.
		final Object firstLeft = Psequence.invoke(ctx(), EITHER.getSuper_silver_core_Applicative(), list(new Pright(1), new Pleft(str("x")), new Pleft(str("y"))));
		assertEquals("x", ((NEither)firstLeft).synthesized(Init.silver_core_fromLeft__ON__silver_core_Either).toString());
		assertSame(NOTHING, PtraverseA.invoke(ctx(), MAYBE.getSuper_silver_core_Applicative(), HALF, list(2, 3)));
		// 6 halves to 3, and 3 is odd, so the second step gives nothing.
		assertSame(NOTHING, PcomposeKleisli.invoke(ctx(), MAYBE.getSuper_silver_core_Bind(), HALF, HALF, 6));
		// The predicate gives nothing for 2, which makes the whole filter nothing.
		assertSame(NOTHING, PfilterM.invoke(ctx(), MAYBE.getSuper_silver_core_Applicative(), fn(x -> i(x[0]) == 2 ? NOTHING : new Pjust(true)), list(1, 2)));
	}

	@Test
	void listsCombineEveryChoice() {
		assertEquals(Arrays.asList(1, 1, 2, 2), java(call(LIST.getSuper_silver_core_Bind().getMember_bind(), list(1, 2), fn(x -> list(x[0], x[0])))));
		// The result is the product of the lists, with the first list's choice varying slowest.
		assertEquals("[[1, 3], [1, 4], [2, 3], [2, 4]]", Psequence.invoke(ctx(), LIST.getSuper_silver_core_Applicative(), list(list(1, 2), list(3, 4))).toString());
		// 11, 21, 12, 22 are 1+10, 1+20, 2+10, 2+20: the first list is the outer loop.
		assertEquals(Arrays.asList(11, 21, 12, 22), java(Plift2.invoke(ctx(), apply(LIST), ADD, list(1, 2), list(10, 20))));
		// Each element is either kept or dropped, keep first, giving every subset from the full
		// list down to the empty one.
		assertEquals("[[1, 2], [1], [2], []]", PfilterM.invoke(ctx(), LIST.getSuper_silver_core_Applicative(), fn(x -> list(true, false)), list(1, 2)).toString());
		assertEquals(Arrays.asList(1, 2, 3), java(Pjoin.invoke(ctx(), LIST.getSuper_silver_core_Bind(), list(list(1), list(2, 3)))));
		// applyFirst keeps the left values once per right element; applySecond keeps the right
		// values once per left element.
		assertEquals(Arrays.asList(1, 1, 2, 2), java(PapplyFirst.invoke(ctx(), apply(LIST), list(1, 2), list(8, 9))));
		assertEquals(Arrays.asList(8, 9, 8, 9), java(PapplySecond.invoke(ctx(), apply(LIST), list(1, 2), list(8, 9))));
		// flap applies each listed function to 1, giving 1+1 and 1*8.
		assertEquals(Arrays.asList(2, 8), java(Pflap.invoke(ctx(), apply(LIST).getSuper_silver_core_Functor(), list(INC, fn(x -> i(x[0]) * 8)), 1)));
	}

	@Test
	void derivedFunctionsOverMaybe() {
		final CApply ap = apply(MAYBE);
		assertEquals(7, fromJust(Plift2.invoke(ctx(), ap, ADD, new Pjust(4), new Pjust(3))));
		assertEquals(6, fromJust(Plift3.invoke(ctx(), ap, fn(x -> i(x[0]) + i(x[1]) + i(x[2])), new Pjust(1), new Pjust(2), new Pjust(3))));
		assertEquals(10, fromJust(Plift4.invoke(ctx(), ap, fn(x -> i(x[0]) + i(x[1]) + i(x[2]) + i(x[3])), new Pjust(1), new Pjust(2), new Pjust(3), new Pjust(4))));
		assertEquals(15, fromJust(Plift5.invoke(ctx(), ap, fn(x -> i(x[0]) + i(x[1]) + i(x[2]) + i(x[3]) + i(x[4])), new Pjust(1), new Pjust(2), new Pjust(3), new Pjust(4), new Pjust(5))));
		assertEquals(5, fromJust(PliftA1.invoke(ctx(), MAYBE.getSuper_silver_core_Applicative(), INC, new Pjust(4))));
		assertEquals(5, fromJust(PliftM1.invoke(ctx(), MAYBE, INC, new Pjust(4))));
		assertEquals(5, fromJust(PapM.invoke(ctx(), MAYBE, new Pjust(INC), new Pjust(4))));
		assertEquals(4, fromJust(Pjoin.invoke(ctx(), MAYBE.getSuper_silver_core_Bind(), new Pjust(new Pjust(4)))));
		// Halving 2, 4 and 6 all succeed, giving a just of 1, 2, 3.
		assertEquals(Arrays.asList(1, 2, 3), java(fromJust(PtraverseA.invoke(ctx(), MAYBE.getSuper_silver_core_Applicative(), HALF, list(2, 4, 6)))));
		// traverse_ discards the results and keeps only the success, as unit.
		assertEquals(Punit.singleton, fromJust(Ptraverse_.invoke(ctx(), MAYBE.getSuper_silver_core_Applicative(), HALF, list(2, 4))));
		assertEquals(Arrays.asList(2, 3), java(fromJust(PfilterM.invoke(ctx(), MAYBE.getSuper_silver_core_Applicative(), fn(x -> new Pjust(i(x[0]) > 1)), list(1, 2, 3)))));
		// 8 halves to 4 and then to 2.
		assertEquals(2, fromJust(PcomposeKleisli.invoke(ctx(), MAYBE.getSuper_silver_core_Bind(), HALF, HALF, 8)));
		// The flipped form runs its second function first: HALF takes 6 to 3, then INC_JUST gives
		// 4.
		assertEquals(4, fromJust(PcomposeKleisliFlipped.invoke(ctx(), MAYBE.getSuper_silver_core_Bind(), INC_JUST, HALF, 6)));
		assertEquals(2, fromJust(PbindFlipped.invoke(ctx(), MAYBE.getSuper_silver_core_Bind(), HALF, new Pjust(4))));
		assertEquals(5, fromJust(PmapFlipped.invoke(ctx(), ap.getSuper_silver_core_Functor(), new Pjust(4), INC)));
		assertEquals(Punit.singleton, fromJust(Pvoid.invoke(ctx(), ap.getSuper_silver_core_Functor(), new Pjust(4))));
		// voidLeft and voidRight both replace the just's 4 with 9, taking the value in different
		// argument positions.
		assertEquals(9, fromJust(PvoidLeft.invoke(ctx(), ap.getSuper_silver_core_Functor(), new Pjust(4), 9)));
		assertEquals(9, fromJust(PvoidRight.invoke(ctx(), ap.getSuper_silver_core_Functor(), 9, new Pjust(4))));
		assertEquals(4, fromJust(PapplyFirst.invoke(ctx(), ap, new Pjust(4), new Pjust(3))));
		assertEquals(3, fromJust(PapplySecond.invoke(ctx(), ap, new Pjust(4), new Pjust(3))));
	}

	@Test
	void conditionalsAndLoopsRunTheBodyOnlyWhenAsked() {
		final CApplicative pure = MAYBE.getSuper_silver_core_Applicative();
		// when_ runs the action only for true, so true gives its nothing and false gives just
		// unit; unless is the reverse.
		assertSame(NOTHING, Pwhen_.invoke(ctx(), pure, true, NOTHING));
		assertEquals(Punit.singleton, fromJust(Pwhen_.invoke(ctx(), pure, false, NOTHING)));
		assertSame(NOTHING, Punless.invoke(ctx(), pure, false, NOTHING));
		assertEquals(Punit.singleton, fromJust(Punless.invoke(ctx(), pure, true, NOTHING)));
		// The M forms take the condition wrapped in a Maybe.
		assertSame(NOTHING, PwhenM.invoke(ctx(), MAYBE, new Pjust(true), NOTHING));
		assertEquals(Punit.singleton, fromJust(PwhenM.invoke(ctx(), MAYBE, new Pjust(false), NOTHING)));
		assertSame(NOTHING, PunlessM.invoke(ctx(), MAYBE, new Pjust(false), NOTHING));
		// An action yielding false ends doWhile_ with just unit, and one yielding true ends
		// doUntil_ the same way; a nothing action makes doWhile_ nothing.
		assertEquals(Punit.singleton, fromJust(PdoWhile_.invoke(ctx(), MAYBE, new Pjust(false))));
		assertEquals(Punit.singleton, fromJust(PdoUntil_.invoke(ctx(), MAYBE, new Pjust(true))));
		assertSame(NOTHING, PdoWhile_.invoke(ctx(), MAYBE, NOTHING));
		assertEquals(Punit.singleton, fromJust(Pguard.invoke(ctx(), new Isilver_core_Alternative_silver_core_Maybe(), true)));
		assertSame(NOTHING, Pguard.invoke(ctx(), new Isilver_core_Alternative_silver_core_Maybe(), false));
		// For lists, a false guard is the empty list.
		assertEquals(Arrays.asList(), java(Pguard.invoke(ctx(), new Isilver_core_MonadZero_List().getSuper_silver_core_Alternative(), false)));
	}

	@Test
	void altPlusFailAndFixInstances() {
		// Plus is reached from MonadPlus through Alternative.
		final CPlus maybes = new Isilver_core_MonadPlus_silver_core_Maybe().getSuper_silver_core_Alternative().getSuper_silver_core_Plus();
		assertSame(NOTHING, maybes.getMember_empty());
		// alt returns the first just, and the second only when the first is nothing.
		assertEquals(3, fromJust(call(maybes.getSuper_silver_core_Alt().getMember_alt(), NOTHING, new Pjust(3))));
		assertEquals(1, fromJust(call(maybes.getSuper_silver_core_Alt().getMember_alt(), new Pjust(1), new Pjust(3))));
		final CPlus lists = new Isilver_core_MonadPlus_List().getSuper_silver_core_Alternative().getSuper_silver_core_Plus();
		assertEquals(Arrays.asList(), java(lists.getMember_empty()));
		// For lists, alt appends.
		assertEquals(Arrays.asList(1, 2), java(call(lists.getSuper_silver_core_Alt().getMember_alt(), list(1), list(2))));
		// fail drops the message and gives nothing.
		assertSame(NOTHING, call(new Isilver_core_MonadFail_silver_core_Maybe().getMember_fail(), str("no")));
		// mfix feeds the function its own result, so the list is 5 repeated without end.
		final Object fixed = call(new Isilver_core_MonadFix_silver_core_Maybe().getMember_mfix(), fn(x -> new Pjust(new ConsCell(5, x[0]))));
		assertEquals(Arrays.asList(5, 5), java(Ptake.invoke(ctx(), 2, fromJust(fixed))));
		// A function that ignores its argument gives its list unchanged.
		assertEquals(Arrays.asList(1, 2), java(call(new Isilver_core_MonadFix_List().getMember_mfix(), fn(x -> list(1, 2)))));
		final Object right = call(new Isilver_core_MonadFix_silver_core_Either_a0().getMember_mfix(), fn(x -> new Pright(7)));
		assertEquals(7, ((NEither)right).synthesized(Init.silver_core_fromRight__ON__silver_core_Either));
	}
}
