/*
 * Checks the MaybeT and EitherT instances over List, Maybe and Either inner monads. Each test
 * builds transformer values directly, calls an instance member through `call`, and compares the
 * shown inner computation that `run` reads back. The CMonad constants are the inner monads handed
 * to the transformer instances; NOTHING is the shared nothing() value.
 */
package silver.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static silver.core.MonadsTestSupport.call;
import static silver.core.MonadsTestSupport.fn;
import static silver.core.MonadsTestSupport.i;
import static silver.core.MonadsTestSupport.never;
import static silver.core.TestSupport.ctx;
import static silver.core.TestSupport.list;
import static silver.core.TestSupport.str;

import common.ConsCell;
import common.Util;
import org.junit.jupiter.api.Test;

/** Job 8: MaybeT and EitherT (maybeT/eitherT, run, mapMaybeT/mapEitherT, lift) through their instances. */
class TransformersTest {
	private static final CMonad LIST = new Isilver_core_Monad_List();
	private static final CMonad MAYBE = new Isilver_core_Monad_silver_core_Maybe();
	private static final CMonad EITHER = new Isilver_core_Monad_silver_core_Either_a0();
	private static final NMaybe NOTHING = Pnothing.singleton;

	/** The inner computation, shown: e.g. [just(1), nothing()]. */
	private static String run(final Object t) {
		// Each value is demanded before its `run` attribute is read; anything that is not a MaybeT
		// is read as an EitherT.
		final Object v = Util.demand(t);
		return String.valueOf(v instanceof NMaybeT ? ((NMaybeT)v).synthesized(Init.silver_core_run__ON__silver_core_MaybeT)
			: ((NEitherT)v).synthesized(Init.silver_core_run__ON__silver_core_EitherT));
	}

	@Test
	void runAfterABind() {
		final CMonad maybeT = new Isilver_core_Monad_silver_core_MaybeT_a0(EITHER);
		// right(just(2)) binds 2, and the continuation gives 2 + 40 = 42 inside the same
		// right(just(...)) layers.
		final Object bound = call(maybeT.getSuper_silver_core_Bind().getMember_bind(), new PmaybeT(new Pright(new Pjust(2))),
			fn(x -> new PmaybeT(new Pright(new Pjust(i(x[0]) + 40)))));
		assertEquals("silver:core:right(silver:core:just(42))", run(bound));
		final CMonad eitherT = new Isilver_core_Monad_silver_core_EitherT_a0_a1(MAYBE);
		// Here the layers swap: just(right(5)) binds 5, giving just(right(10)).
		final Object bound2 = call(eitherT.getSuper_silver_core_Bind().getMember_bind(), new PeitherT(new Pjust(new Pright(5))),
			fn(x -> new PeitherT(new Pjust(new Pright(i(x[0]) * 2)))));
		assertEquals("silver:core:just(silver:core:right(10))", run(bound2));
	}

	@Test
	void nothingAndLeftInsideStopTheRest() {
		final CMonad maybeT = new Isilver_core_Monad_silver_core_MaybeT_a0(LIST);
		final Object m = new PmaybeT(list(new Pjust(1), NOTHING, new Pjust(3)));
		// Each just(x) in the list becomes two elements, [just(x*10), just(0)], so 1 and 3 give
		// four elements, while the nothing stays a single nothing() in its place.
		final Object bound = call(maybeT.getSuper_silver_core_Bind().getMember_bind(), m, fn(x -> new PmaybeT(list(new Pjust(i(x[0]) * 10), new Pjust(0)))));
		assertEquals("[silver:core:just(10), silver:core:just(0), silver:core:nothing(), silver:core:just(30), silver:core:just(0)]", run(bound));
		// An inner left stops the bind, so left(bad) comes back as it is and the continuation is
		// not needed.
		assertEquals("silver:core:left(bad)", run(call(new Isilver_core_Monad_silver_core_MaybeT_a0(EITHER).getSuper_silver_core_Bind().getMember_bind(),
			new PmaybeT(new Pleft(str("bad"))), never())));
		final CMonad eitherT = new Isilver_core_Monad_silver_core_EitherT_a0_a1(MAYBE);
		assertEquals("silver:core:just(silver:core:left(e))", run(call(eitherT.getSuper_silver_core_Bind().getMember_bind(),
			new PeitherT(new Pjust(new Pleft(str("e")))), never())));
		final Object inc = fn(x -> i(x[0]) + 1);
		final CApply ap = eitherT.getSuper_silver_core_Bind().getSuper_silver_core_Apply();
		// ap applies inc to 5 only when both sides are right, giving 6; a left argument, as in the
		// next check, passes through.
		assertEquals("silver:core:just(silver:core:right(6))", run(call(ap.getMember_ap(), new PeitherT(new Pjust(new Pright(inc))), new PeitherT(new Pjust(new Pright(5))))));
		assertEquals("silver:core:just(silver:core:left(nx))", run(call(ap.getMember_ap(), new PeitherT(new Pjust(new Pright(inc))), new PeitherT(new Pjust(new Pleft(str("nx")))))));
		final CApply maybeAp = maybeT.getSuper_silver_core_Bind().getSuper_silver_core_Apply();
		// just(inc) maps over all three elements of m (2, nothing, 4); the nothing function yields
		// one nothing() without looking at m.
		assertEquals("[silver:core:just(2), silver:core:nothing(), silver:core:just(4), silver:core:nothing()]",
			run(call(maybeAp.getMember_ap(), new PmaybeT(list(new Pjust(inc), NOTHING)), m)));
	}

	@Test
	void pureMapLiftAndTheirMapFunctions() {
		final CMonad maybeT = new Isilver_core_Monad_silver_core_MaybeT_a0(LIST);
		final Object m = new PmaybeT(list(new Pjust(1), NOTHING));
		// pure wraps 7 as just(7) and then puts it in the one-element list.
		assertEquals("[silver:core:just(7)]", run(call(maybeT.getSuper_silver_core_Applicative().getMember_pure(), 7)));
		assertEquals("[silver:core:just(2), silver:core:nothing()]",
			run(call(maybeT.getSuper_silver_core_Bind().getSuper_silver_core_Apply().getSuper_silver_core_Functor().getMember_map(), fn(x -> i(x[0]) + 1), m)));
		// lift wraps each element of the inner list in just.
		assertEquals("[silver:core:just(1), silver:core:just(2)]", run(call(new Isilver_core_MonadTrans_silver_core_MaybeT().getMember_lift(LIST), list(1, 2))));
		// mapMaybeT rewrites the inner list itself: its head, just(1), kept in a one-element list.
		assertEquals("[silver:core:just(1)]", run(PmapMaybeT.invoke(ctx(), fn(x -> list(Phead.invoke(ctx(), x[0]))), m)));
		final CMonad eitherT = new Isilver_core_Monad_silver_core_EitherT_a0_a1(MAYBE);
		assertEquals("silver:core:just(silver:core:right(7))", run(call(eitherT.getSuper_silver_core_Applicative().getMember_pure(), 7)));
		final Object e = new PeitherT(new Pjust(new Pright(5)));
		assertEquals("silver:core:just(silver:core:right(6))",
			run(call(eitherT.getSuper_silver_core_Bind().getSuper_silver_core_Apply().getSuper_silver_core_Functor().getMember_map(), fn(x -> i(x[0]) + 1), e)));
		assertEquals("silver:core:just(silver:core:right(3))", run(call(new Isilver_core_MonadTrans_silver_core_EitherT_a0().getMember_lift(MAYBE), new Pjust(3))));
		// mapEitherT replaces the whole inner Maybe, so the right(5) is gone.
		assertEquals("silver:core:nothing()", run(PmapEitherT.invoke(ctx(), fn(x -> NOTHING), e)));
	}

	@Test
	void altFailEmptyAndFix() {
		final Object m = new PmaybeT(list(new Pjust(1), NOTHING));
		// Alt keeps the just(1) and replaces the nothing() with the second computation's elements,
		// here just(9).
		assertEquals("[silver:core:just(1), silver:core:just(9)]",
			run(call(new Isilver_core_Alt_silver_core_MaybeT_a0(LIST).getMember_alt(), m, new PmaybeT(list(new Pjust(9))))));
		final CPlus plus = new Isilver_core_MonadPlus_silver_core_MaybeT_a0(LIST).getSuper_silver_core_Alternative().getSuper_silver_core_Plus();
		// empty and fail, whatever the fail message, both give a list holding a single nothing().
		assertEquals("[silver:core:nothing()]", run(plus.getMember_empty()));
		assertEquals("[silver:core:nothing()]", run(call(new Isilver_core_MonadFail_silver_core_MaybeT_a0(LIST).getMember_fail(), str("no"))));
		// guard false over Maybe gives an inner just(nothing()): the outer Maybe succeeds and the
		// transformer's layer fails.
		assertEquals("silver:core:just(silver:core:nothing())",
			run(Pguard.invoke(ctx(), new Isilver_core_MonadZero_silver_core_MaybeT_a0(MAYBE).getSuper_silver_core_Alternative(), false)));
		final Object e = new PeitherT(new Pjust(new Pright(5)));
		// A left on the first side gives way to the second, right(5).
		assertEquals("silver:core:just(silver:core:right(5))",
			run(call(new Isilver_core_Alt_silver_core_EitherT_a0_a1(MAYBE).getMember_alt(), new PeitherT(new Pjust(new Pleft(str("e")))), e)));
		// The function puts 1 before its own result, so the fixed point is an endless list of
		// ones.
		final Object fixed = call(new Isilver_core_MonadFix_silver_core_EitherT_a0_a1(new Isilver_core_MonadFix_silver_core_Maybe()).getMember_mfix(),
			fn(x -> new PeitherT(new Pjust(new Pright(new ConsCell(1, x[0]))))));
		final Object inner = ((NMaybe)Util.demand(((NEitherT)fixed).synthesized(Init.silver_core_run__ON__silver_core_EitherT))).synthesized(Init.silver_core_fromJust__ON__silver_core_Maybe);
		// The result is unwrapped through run, fromJust and fromRight, and only its first two
		// elements are taken, giving [1, 1].
		assertEquals("[1, 1]", Ptake.invoke(ctx(), 2, ((NEither)Util.demand(inner)).synthesized(Init.silver_core_fromRight__ON__silver_core_Either)).toString());
	}
}
