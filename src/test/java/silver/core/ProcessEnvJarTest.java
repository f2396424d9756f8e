/*
 * Runs process and jar IO actions as one chained program and compares the results with the JVM's
 * own view of the process. One action reads the working directory and environment variables, runs
 * shell commands and inspects a jar built in a temp directory. A second test starts a child JVM to
 * show that exit stops the program with its status.
 */
package silver.core;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static silver.core.IOTestSupport.bind;
import static silver.core.IOTestSupport.pure;
import static silver.core.IOTestSupport.then;
import static silver.core.TestSupport.java;
import static silver.core.TestSupport.list;
import static silver.core.TestSupport.runIO;
import static silver.core.TestSupport.str;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import common.exceptions.SilverException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 15: the process, its environment and jars, run as a program runs an IO action. */
class ProcessEnvJarTest {
	/**
	 * The test depends on this variable being absent from the environment, which it asserts after
	 * the run.
	 */
	private static final String UNSET = "SILVER_CORE_TEST_NEVER_SET";

	@TempDir
	Path dir;

	@Test
	void cwdEnvironmentShellAndJarInOneAction() throws IOException {
		// Builds a jar with a single entry, a/b.txt, holding three known bytes.
		final Path jar = dir.resolve("t.jar");
		try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar))) {
			out.putNextEntry(new JarEntry("a/b.txt"));
			out.write(new byte[]{7, 8, 9});
			out.closeEntry();
		}
		final String j = jar.toString();
		// Each bind runs its action and passes the result to the next lambda, so the eight actions
		// run in this order and their results are gathered into one list.
		final NIO io = bind(new Pcwd(), cwd -> bind(new PenvVar(str("PATH")), path -> bind(new PenvVar(str(UNSET)), unset ->
			bind(new Psystem(str("echo hi > '" + dir.resolve("out.txt") + "'")), ok -> bind(new Psystem(str("exit 3")), three ->
			bind(new PjarContainsEntry(str(j), str("a/b.txt")), has -> bind(new PjarContainsEntry(str(j), str("c.txt")), hasNot ->
			bind(new PreadBinaryJarEntry(str(j), str("a/b.txt")), bytes -> pure(list(cwd, path, unset, ok, three, has, hasNot, bytes))))))))));
		// Nothing runs until runIO executes the whole chain once.
		final List<Object> r = java(runIO(io));
		assertNull(System.getenv(UNSET));
		// An unset variable reads as an empty string. system returns the command's exit status, 0
		// for the echo and 3 for exit 3.
		assertEquals(Arrays.asList(System.getProperty("user.dir"), System.getenv("PATH"), "", 0, 3, true, false), r.subList(0, 7));
		assertArrayEquals(new byte[]{7, 8, 9}, (byte[])r.get(7));
		// The redirected echo wrote the file, which shows the command went through a shell.
		assertEquals("hi\n", Files.readString(dir.resolve("out.txt")));
		// Reading an entry the jar lacks fails instead of returning empty bytes.
		assertThrows(SilverException.class, () -> runIO(new PreadBinaryJarEntry(str(j), str("c.txt"))));
	}

	@Test
	void exitEndsTheProgramWithItsStatusAndRunsNothingAfter() throws Exception {
		// The child needs both the main classes (where Init lives) and the test classes (where
		// ExitMain lives) on its classpath.
		final String cp = Paths.get(Init.class.getProtectionDomain().getCodeSource().getLocation().toURI())
			+ File.pathSeparator + Paths.get(ProcessEnvJarTest.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		// Merging stderr into stdout lets any child error show up in the failure message below.
		final Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
			"-cp", cp, ExitMain.class.getName(), "3").redirectErrorStream(true).start();
		// Closing stdin means the child gets end of input at once and never waits on it.
		p.getOutputStream().close();
		final String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// The exit status must be 3, the argument passed to the child.
		assertEquals(3, p.waitFor(), out);
		// "after" never appears, so no action after exit ran.
		assertEquals("before ", out);
	}

	/** The program the child JVM runs: print, exit(status), print. */
	static final class ExitMain {
		/**
		 * args[0] is the exit status the parent expects back.
		 */
		public static void main(final String[] args) {
			runIO(then(new Pprint(str("before ")), then(new Pexit(Integer.valueOf(args[0])), new Pprint(str("after")))));
		}
	}
}
