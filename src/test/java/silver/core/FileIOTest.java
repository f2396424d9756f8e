/*
 * Builds IO actions from the file primitives, runs each one, and checks both the values the
 * actions produce and the files left in a fresh temporary directory. Actions are chained with the
 * shared bind and then helpers, so each step runs after the one before it and sees earlier writes.
 * One test writes, appends, reads, copies, lists and deletes. One makes, touches, tests and
 * removes folders. One checks that a missing file makes a read fail and a delete return false.
 */
package silver.core;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static silver.core.IOTestSupport.bind;
import static silver.core.IOTestSupport.pure;
import static silver.core.IOTestSupport.then;
import static silver.core.TestSupport.java;
import static silver.core.TestSupport.list;
import static silver.core.TestSupport.runIO;
import static silver.core.TestSupport.str;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.Arrays;

import common.StringCatter;
import common.exceptions.SilverException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 14: file IO, run as a program runs an IO action. */
class FileIOTest {
	/**
	 * JUnit makes a new empty directory for each test, so listings and existence checks see only
	 * what that test wrote.
	 */
	@TempDir
	Path dir;

	private StringCatter at(final String name) {
		return str(dir.resolve(name).toString());
	}

	@Test
	void writeAppendReadCopyListAndDeleteInOneAction() throws IOException {
		// Zero, a newline and 200 (which is -56 as a signed byte) check that a binary file comes
		// back byte for byte, with no text decoding.
		final byte[] bytes = {0, 1, (byte)200, 10};
		final NIO io = then(new PwriteFile(at("f.txt"), str("hello ")), then(new PappendFile(at("f.txt"), str("world")),
			bind(new PreadFile(at("f.txt")), s -> then(new PcopyFile(at("f.txt"), at("g.txt")),
			then(new PwriteBinaryFile(at("b.bin"), bytes), bind(new PreadBinaryFile(at("b.bin")), b ->
			bind(new PlistContents(str(dir.toString())), l -> bind(new PdeleteFile(at("f.txt")), d ->
			pure(list(s, l, d, b))))))))));
		final java.util.List<Object> r = java(runIO(io));
		assertEquals("hello world", r.get(0));
		// f.txt is still listed because the listing step runs before the delete step.
		assertEquals(Arrays.asList("b.bin", "f.txt", "g.txt"), java(r.get(1)));
		assertEquals(true, r.get(2));
		assertArrayEquals(bytes, (byte[])r.get(3));
		assertEquals("hello world", Files.readString(dir.resolve("g.txt")));
		assertFalse(Files.exists(dir.resolve("f.txt")));
	}

	@Test
	void foldersAreMadeTestedTouchedEmptiedAndRemoved() throws IOException {
		Files.writeString(dir.resolve("old"), "x");
		// Setting the time to zero lets the later check see that touching an existing file moved
		// its time forward.
		Files.setLastModifiedTime(dir.resolve("old"), FileTime.fromMillis(0));
		final NIO made = bind(new Pmkdir(at("a/b")), m -> then(new PtouchFile(at("a/t1")), then(new PtouchFile(at("old")),
			then(new PtouchFiles(list(at("a/t2"), at("a/b/t3"))),
			bind(new PisDirectory(at("a/b")), d1 -> bind(new PisDirectory(at("a/t1")), d2 -> pure(list(m, d1, d2))))))));
		assertEquals(Arrays.asList(true, true, false), java(runIO(made)));
		assertTrue(Files.getLastModifiedTime(dir.resolve("old")).toMillis() > 0);
		// Only the files directly inside a are removed; the subfolder b and its t3 stay.
		assertEquals(true, runIO(new PdeleteDirFiles(at("a"))));
		assertFalse(Files.exists(dir.resolve("a/t1")) || Files.exists(dir.resolve("a/t2")));
		assertTrue(Files.exists(dir.resolve("a/b/t3")));
		runIO(new PdeleteTree(at("a")));
		assertFalse(Files.exists(dir.resolve("a")));
	}

	@Test
	void missingFilesFailAReadAndFalsifyDeletes() throws IOException {
		final SilverException e = assertThrows(SilverException.class, () -> runIO(new PreadFile(at("missing.txt"))));
		assertTrue(causes(e).contains("missing.txt"), causes(e));
		Files.writeString(dir.resolve("x"), "x");
		Files.writeString(dir.resolve("y"), "y");
		// The missing name makes the result false, yet y, which comes after it in the list, is
		// still deleted.
		assertEquals(false, runIO(new PdeleteFiles(list(at("x"), at("missing"), at("y")))));
		assertFalse(Files.exists(dir.resolve("x")) || Files.exists(dir.resolve("y")));
		assertEquals(false, runIO(new PdeleteFile(at("x"))));
		// Making a folder that already exists gives false.
		assertEquals(false, runIO(new Pmkdir(str(dir.toString()))));
	}

	/**
	 * Joins the messages of t and each of its causes, one per line, so a test can find text
	 * however deeply the error is wrapped.
	 */
	private static String causes(Throwable t) {
		final StringBuilder sb = new StringBuilder();
		for (; t != null; t = t.getCause()) {
			sb.append(t.getMessage()).append('\n');
		}
		return sb.toString();
	}
}
