/*
 * Tests console IO by running composed IO actions the way a program does and capturing standard
 * output and standard error. One test checks that print and println write to output and eprint and
 * eprintln to error, each exactly once in bound order, and that the action yields unit. The other
 * test replaces standard input and reads lines one action at a time.
 */
package silver.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static silver.core.IOTestSupport.bind;
import static silver.core.IOTestSupport.capture;
import static silver.core.IOTestSupport.pure;
import static silver.core.IOTestSupport.runCapturing;
import static silver.core.IOTestSupport.then;
import static silver.core.TestSupport.ctx;
import static silver.core.TestSupport.list;
import static silver.core.TestSupport.str;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import common.IOToken;
import org.junit.jupiter.api.Test;

/** Job 13: console IO, run as a program runs an IO action. */
class ConsoleIOTest {
	@Test
	void printsToOutputAndErrorOnceEachInTheOrderBound() {
		final NIO io = then(new Pprint(str("a")), then(Pprintln.invoke(ctx(), str("b")),
			then(Peprint.invoke(ctx(), str("c")), Peprintln.invoke(ctx(), str("d")))));
		final Object[] r = runCapturing(io);
		assertTrue(r[0] instanceof Punit);
		// Output gets a then b with a newline, and error gets c then d with a newline, with
		// nothing written twice.
		assertEquals("ab\n", r[1]);
		assertEquals("cd\n", r[2]);
		// a token function on unsafeIO's token prints at once, outside any action
		final Object[] t = capture(() -> PprintlnT.invoke(ctx(), str("now"), PunsafeIO.invoke(ctx())));
		assertSame(IOToken.singleton, t[0]);
		assertEquals("now\n", t[1]);
	}

	@Test
	void readLineStdinGivesEachLineThenNothingAtTheEnd() {
		final InputStream in = System.in;
		// Two lines and then end of input, so the third read has nothing left.
		System.setIn(new ByteArrayInputStream("first line\nsecond\n".getBytes(StandardCharsets.UTF_8)));
		try {
			final NIO io = bind(new PreadLineStdin(), a -> bind(new PreadLineStdin(), b -> bind(new PreadLineStdin(), c -> pure(list(a, b, c)))));
			final Object[] lines = TestSupport.java(TestSupport.runIO(io)).stream()
				.map(m -> m instanceof Pjust ? ((Pjust)m).getChild__G_0().toString() : m instanceof Pnothing ? null : m).toArray();
			assertEquals(Arrays.asList("first line", "second", null), Arrays.asList(lines));
		} finally {
			// Restores the real standard input for any later test.
			System.setIn(in);
		}
	}
}
