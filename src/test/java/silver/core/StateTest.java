/*
 * Checks State computations by decorating each with a start state and reading its stateOut and
 * stateVal. The cases cover modifyState, pure, sequence, traverse_, map, ap and doWhile_ through
 * the State Monad's superclass members. fixState and mfix hand a computation its own lazily built
 * value.
 */
package silver.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static silver.core.MonadsTestSupport.call;
import static silver.core.MonadsTestSupport.fn;
import static silver.core.MonadsTestSupport.i;
import static silver.core.MonadsTestSupport.runState;
import static silver.core.TestSupport.ctx;
import static silver.core.TestSupport.java;
import static silver.core.TestSupport.list;

import java.util.Arrays;

import common.ConsCell;
import common.DecoratedNode;
import org.junit.jupiter.api.Test;

/** Job 11: State values (modifyState, fixState, bind and pure) and their Functor/Apply/Bind/Monad/MonadFix instances. */
class StateTest {
	private static final CMonad STATE = new Isilver_core_Monad_silver_core_State_a0();
	/**
	 * Adds one to the state and yields unit.
	 */
	private static final Object INC = new PmodifyState(fn(s -> i(s[0]) + 1));

	/**
	 * Binds through the instance's bind, wrapping the Java continuation as a program function
	 * value.
	 */
	private static Object bind(final Object st, final java.util.function.Function<Object[], Object> k) {
		return call(STATE.getSuper_silver_core_Bind().getMember_bind(), st, fn(k));
	}

	private static Object out(final DecoratedNode run) {
		return run.synthesized(Init.silver_core_stateOut__ON__silver_core_State);
	}

	private static Object val(final DecoratedNode run) {
		return run.synthesized(Init.silver_core_stateVal__ON__silver_core_State);
	}

	@Test
	void modifyStateThenReadTheState() {
		// From 1, INC gives 2 and then times 10 gives 20; modifyState's value is unit.
		final DecoratedNode run = runState(bind(INC, u -> new PmodifyState(fn(s -> i(s[0]) * 10))), 1);
		assertEquals(20, out(run));
		assertEquals(Punit.singleton, val(run));
	}

	@Test
	void aComputationThreadsItsState() {
		// pure leaves the state 3 unchanged and yields 7.
		final DecoratedNode pure = runState(call(STATE.getSuper_silver_core_Applicative().getMember_pure(), 7), 3);
		assertEquals(3, out(pure));
		assertEquals(7, val(pure));
		// Starting at 0, the two INCs make the state 2, and the values are collected in order:
		// unit, unit, 9.
		final DecoratedNode seq = runState(Psequence.invoke(ctx(), STATE.getSuper_silver_core_Applicative(), list(INC, INC, new PpureState(9))), 0);
		assertEquals(2, out(seq));
		assertEquals(Arrays.asList(Punit.singleton, Punit.singleton, 9), java(val(seq)));
		// Each step computes s*10 + x: from 0 the state goes to 1, 12, then 123.
		final Object addEach = Ptraverse_.invoke(ctx(), STATE.getSuper_silver_core_Applicative(), fn(x -> new PmodifyState(fn(s -> i(s[0]) * 10 + i(x[0])))), list(1, 2, 3));
		assertEquals(123, out(runState(addEach, 0)));
		final CApply apply = STATE.getSuper_silver_core_Bind().getSuper_silver_core_Apply();
		// map sees INC's unit value while INC still moves the state from 5 to 6.
		final DecoratedNode mapped = runState(call(apply.getSuper_silver_core_Functor().getMember_map(), fn(x -> "after " + common.Util.demand(x[0])), INC), 5);
		assertEquals(6, out(mapped));
		assertEquals("after silver:core:unit()", val(mapped));
		// The left side runs INC (0 to 1) and yields x + 1; applied to the right side's 41 this
		// gives 42.
		final DecoratedNode applied = runState(call(apply.getMember_ap(), bind(INC, u -> new PpureState(fn(x -> i(x[0]) + 1))), new PpureState(41)), 0);
		assertEquals(1, out(applied));
		assertEquals(42, val(applied));
		// The body runs once, taking 7 to 8, and returns false, which ends the loop.
		assertEquals(8, out(runState(PdoWhile_.invoke(ctx(), STATE, bind(INC, u -> new PpureState(false))), 7)));
	}

	@Test
	void fixStateGivesTheComputationItsOwnValue() {
		// x[0] is the computation's own value, so the result is an endless list of 7s that take
		// reads lazily.
		final DecoratedNode sevens = runState(new PfixState(fn(x -> new PpureState(new ConsCell(7, x[0])))), 0);
		assertEquals(Arrays.asList(7, 7, 7), java(Ptake.invoke(ctx(), 3, val(sevens))));
		// INC runs only once, 1 to 2, while the value is an endless list of 8s fed back through
		// mfix.
		final Object fixed = call(new Isilver_core_MonadFix_silver_core_State_a0().getMember_mfix(), fn(x -> bind(INC, u -> new PpureState(new ConsCell(8, x[0])))));
		final DecoratedNode run = runState(fixed, 1);
		assertEquals(2, out(run));
		assertEquals(Arrays.asList(8, 8), java(Ptake.invoke(ctx(), 2, val(run))));
	}
}
