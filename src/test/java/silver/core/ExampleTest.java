/*
 * Runs the example program SortWords as a separate Java process, straight from its source file
 * with the compiled classes on the class path, and checks that it exits with 0 and prints its
 * three arguments sorted on one line.
 */
package silver.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/** Job 1: the README's example program, run as its command runs it. */
class ExampleTest {
	@Test
	void examplePrintsItsWordsSorted() throws Exception {
		final String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		final Process p = new ProcessBuilder(java, "-cp", "target/classes", "example/SortWords.java", "pear", "apple", "fig")
			.redirectErrorStream(true).start();
		final String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(0, p.waitFor(), out);
		assertEquals("apple fig pear\n", out);
	}
}
