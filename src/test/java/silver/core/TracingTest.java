/*
 * Checks how tracing and errors behave: a trace prints its message once and hands on its value, a
 * generic dump prints the value shown with its production names, and an error carries its message.
 * The `capture` helper's array holds the action's value at index 0 and its printed output at index
 * 1, as these assertions read it.
 */
package silver.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static silver.core.IOTestSupport.capture;
import static silver.core.TestSupport.ctx;
import static silver.core.TestSupport.list;
import static silver.core.TestSupport.str;

import common.Thunk;
import common.exceptions.SilverError;
import common.exceptions.TraceException;
import org.junit.jupiter.api.Test;

/** Job 19: tracing and errors. */
class TracingTest {
	@Test
	void unsafeTracePrintPrintsItsMessageOnceAndGivesItsValue() {
		final Object[] r = capture(() -> {
			final Thunk<Object> traced = new Thunk<>(() -> PunsafeTracePrint.invoke(ctx(), 42, str("tracing")));
			// The thunk is read twice, so 42 + 42 gives 84, while the output must hold "tracing"
			// just once.
			return Integer.valueOf((Integer)traced.eval() + (Integer)traced.eval());
		});
		assertEquals(84, r[0]);
		assertEquals("tracing", r[1]);
	}

	@Test
	void unsafeTraceDumpPrintsTheValueShownGenerically() {
		final Object v = new Pjust(list(1, str("a")));
		final Object[] r = capture(() -> PunsafeTraceDump.invoke(ctx(), v));
		assertEquals(v, r[0]);
		// The dump ends with a newline; the generic show in the next line has none.
		assertEquals("silver:core:just([1, \"a\"])\n", r[1]);
		assertEquals("silver:core:pair(silver:core:fst=1, silver:core:snd=\"b\")", PgenericShow.invoke(ctx(), new Ppair(1, str("b"))).toString());
	}

	@Test
	void errorStopsWithItsMessageAndACallerAddsItsPlace() {
		final SilverError e = assertThrows(SilverError.class, () -> Perror.invoke(ctx(), str("boom")));
		assertEquals("boom", e.getMessage());
		// the trace's action runs before its value, so the message is out before the error
		final Object[] r = capture(() -> {
			try {
				// The traced value is a thunk that errors, so the message is printed and only the
				// demand of the value fails.
				return PunsafeTracePrint.invoke(ctx(), new Thunk<>(() -> Perror.invoke(ctx(), str("bad value"))), str("before"));
			} catch (final TraceException x) {
				return x;
			}
		});
		assertEquals("before", r[1]);
		final TraceException t = (TraceException)r[0];
		// The error reaches here as a TraceException that names the trace's production, not as the
		// raw SilverError.
		assertTrue(t.getMessage().contains("silver:core:unsafeTrace"));
		Throwable root = t;
		// TraceExceptions may wrap one another, so the cause chain is walked to its end to find
		// the SilverError and its message.
		while (root.getCause() != null) {
			root = root.getCause();
		}
		assertTrue(root instanceof SilverError);
		assertEquals("bad value", root.getMessage());
	}
}
