// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.Comparator;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import common.exceptions.SilverError;
import silver.core.NIOVal;
import silver.core.Pioval;

/**
 * The IO world token. Each operation does its effect on this machine when it is called and hands on the
 * token (with the result, as an IOVal); an IO action is run by demanding the token it yields.
 */
public final class IOToken {
	public static final IOToken singleton = new IOToken();

	private static BufferedReader stdin;

	private IOToken() {}

	private NIOVal val(final Object value) {
		return new Pioval(this, value);
	}

	private static Path path(final StringCatter s) {
		return Paths.get(s.toString());
	}

	private static SilverError failed(final String what, final Object file, final Exception e) {
		final SilverError err = new SilverError("Could not " + what + " " + file + ": " + e);
		err.initCause(e);
		return err;
	}

	public IOToken print(final StringCatter s) {
		System.out.print(s.toString());
		System.out.flush();
		return this;
	}

	public IOToken eprint(final StringCatter s) {
		System.err.print(s.toString());
		System.err.flush();
		return this;
	}

	/** Ends the program with the given status. */
	public IOToken exit(final Integer status) {
		System.out.flush();
		System.exit(status);
		return this;
	}

	public NIOVal readLineStdin() {
		try {
			if (stdin == null) {
				stdin = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
			}
			final String line = stdin.readLine();
			return val(line == null ? new silver.core.Pnothing() : new silver.core.Pjust(new StringCatter(line)));
		} catch (final IOException e) {
			throw failed("read", "standard input", e);
		}
	}

	public NIOVal readFile(final StringCatter file) {
		try {
			return val(new StringCatter(Files.readString(path(file), StandardCharsets.UTF_8)));
		} catch (final IOException e) {
			throw failed("read file", file, e);
		}
	}

	public NIOVal readByteFile(final StringCatter file) {
		try {
			return val(Files.readAllBytes(path(file)));
		} catch (final IOException e) {
			throw failed("read file", file, e);
		}
	}

	public IOToken writeFile(final StringCatter file, final StringCatter contents) {
		try {
			Files.writeString(path(file), contents.toString(), StandardCharsets.UTF_8);
			return this;
		} catch (final IOException e) {
			throw failed("write file", file, e);
		}
	}

	public IOToken writeByteFile(final StringCatter file, final byte[] contents) {
		try {
			Files.write(path(file), contents);
			return this;
		} catch (final IOException e) {
			throw failed("write file", file, e);
		}
	}

	public IOToken appendFile(final StringCatter file, final StringCatter contents) {
		try {
			Files.writeString(path(file), contents.toString(), StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			return this;
		} catch (final IOException e) {
			throw failed("append to file", file, e);
		}
	}

	public IOToken copyFile(final StringCatter from, final StringCatter to) {
		try {
			Files.copy(path(from), path(to), StandardCopyOption.REPLACE_EXISTING);
			return this;
		} catch (final IOException e) {
			throw failed("copy file", from, e);
		}
	}

	/** Makes each file exist, as an empty file if it did not, and sets its modification time to now. */
	public IOToken touchFiles(final ConsCell files) {
		for (ConsCell c = files; !c.nil(); c = c.tail()) {
			touchFile((StringCatter)c.head());
		}
		return this;
	}

	public IOToken touchFile(final StringCatter file) {
		try {
			final Path p = path(file);
			if (!Files.exists(p)) {
				Files.createFile(p);
			}
			Files.setLastModifiedTime(p, java.nio.file.attribute.FileTime.fromMillis(System.currentTimeMillis()));
			return this;
		} catch (final IOException e) {
			throw failed("touch file", file, e);
		}
	}

	/** Deletes the file; the value is whether it was there to delete. */
	public NIOVal deleteFile(final StringCatter file) {
		return val(new File(file.toString()).delete());
	}

	/** Deletes each file; the value is whether all of them were deleted. */
	public NIOVal deleteFiles(final ConsCell files) {
		boolean all = true;
		for (ConsCell c = files; !c.nil(); c = c.tail()) {
			all &= new File(c.head().toString()).delete();
		}
		return val(all);
	}

	/** Deletes the files directly in a folder, not its subfolders; the value is whether all went. */
	public NIOVal deleteDirFiles(final StringCatter dir) {
		final File[] files = new File(dir.toString()).listFiles();
		if (files == null) {
			return val(false);
		}
		boolean all = true;
		for (final File f : files) {
			if (f.isFile()) {
				all &= f.delete();
			}
		}
		return val(all);
	}

	/** Deletes a folder and all it holds. */
	public IOToken deleteTree(final StringCatter dir) {
		final Path root = path(dir);
		if (!Files.exists(root)) {
			return this;
		}
		try (Stream<Path> walk = Files.walk(root)) {
			for (final Path p : (Iterable<Path>)walk.sorted(Comparator.reverseOrder())::iterator) {
				Files.delete(p);
			}
			return this;
		} catch (final IOException e) {
			throw failed("delete", dir, e);
		}
	}

	/** Makes the folder and any missing parents; the value is whether it was made. */
	public NIOVal mkdir(final StringCatter dir) {
		return val(new File(dir.toString()).mkdirs());
	}

	/** The names of what a folder holds, in order; empty for what is not a folder. */
	public NIOVal listContents(final StringCatter dir) {
		final String[] names = new File(dir.toString()).list();
		ConsCell result = ConsCell.nil;
		if (names != null) {
			Arrays.sort(names);
			for (int i = names.length - 1; i >= 0; i--) {
				result = new ConsCell(new StringCatter(names[i]), result);
			}
		}
		return val(result);
	}

	public NIOVal isDirectory(final StringCatter file) {
		return val(new File(file.toString()).isDirectory());
	}

	public NIOVal cwd() {
		return val(new StringCatter(System.getProperty("user.dir")));
	}

	/** The variable's value, or the empty string when it is not set. */
	public NIOVal envVar(final StringCatter name) {
		final String value = System.getenv(name.toString());
		return val(new StringCatter(value == null ? "" : value));
	}

	/** Runs the command through the shell, its output and errors on this program's; the value is its exit status. */
	public NIOVal system(final StringCatter command) {
		try {
			System.out.flush();
			final Process p = new ProcessBuilder("/bin/sh", "-c", command.toString()).inheritIO().start();
			return val(p.waitFor());
		} catch (final IOException | InterruptedException e) {
			throw failed("run", command, e);
		}
	}

	public NIOVal jarContainsEntry(final StringCatter jar, final StringCatter entry) {
		try (JarFile j = new JarFile(jar.toString())) {
			return val(j.getEntry(entry.toString()) != null);
		} catch (final IOException e) {
			throw failed("open jar", jar, e);
		}
	}

	public NIOVal readByteJarEntry(final StringCatter jar, final StringCatter entry) {
		try (JarFile j = new JarFile(jar.toString())) {
			final java.util.zip.ZipEntry e = j.getEntry(entry.toString());
			if (e == null) {
				throw new SilverError("No entry " + entry + " in jar " + jar);
			}
			try (InputStream in = j.getInputStream(e)) {
				return val(in.readAllBytes());
			}
		} catch (final IOException e) {
			throw failed("read jar", jar, e);
		}
	}

	/** Marks a tree as coming from the main file being processed, for origin-tracking tools. */
	public IOToken setTreeIsInMainFile(final Object tree, final Boolean isInMainFile) {
		return this;
	}
}
