// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common;

/** Forcing of lazy values and the primitive helpers that silver.core calls. */
public final class Util {
	private Util() {}

	private static int nextInt = 0;

	/** Forces a thunk (and any thunk it yields); other values come back unchanged. */
	@SuppressWarnings("unchecked")
	public static <T> T demand(Object o) {
		while (o instanceof Thunk) {
			o = ((Thunk<?>)o).eval();
		}
		return (T)o;
	}

	public static <T> T demandIndex(final Object[] args, final int i) {
		return demand(args[i]);
	}

	@SuppressWarnings("unchecked")
	public static <T> T uncheckedCast(final Object o) {
		return (T)o;
	}

	/** The names, comma separated, or ifEmpty when there are none. */
	public static String namesToString(final String[] names, final String ifEmpty) {
		return names.length == 0 ? ifEmpty : String.join(", ", names);
	}

	/** An inherited-attribute array of the given size holding each value at its index. */
	public static Lazy[] populateInh(final int size, final int[] indices, final Lazy[] values) {
		final Lazy[] result = new Lazy[size];
		for (int i = 0; i < indices.length; i++) {
			result[indices[i]] = values[i];
		}
		return result;
	}

	/** The string written as the body of a Silver string literal. */
	public static StringCatter escapeString(final StringCatter s) {
		final String str = s.toString();
		final StringBuilder sb = new StringBuilder(str.length());
		for (int i = 0; i < str.length(); i++) {
			final char c = str.charAt(i);
			switch (c) {
				case '\\': sb.append("\\\\"); break;
				case '"': sb.append("\\\""); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '\t': sb.append("\\t"); break;
				default: sb.append(c);
			}
		}
		return new StringCatter(sb.toString());
	}

	/** The reverse of escapeString. */
	public static StringCatter unescapeString(final StringCatter s) {
		final String str = s.toString();
		final StringBuilder sb = new StringBuilder(str.length());
		for (int i = 0; i < str.length(); i++) {
			final char c = str.charAt(i);
			if (c != '\\' || i + 1 == str.length()) {
				sb.append(c);
				continue;
			}
			final char n = str.charAt(++i);
			switch (n) {
				case 'n': sb.append('\n'); break;
				case 'r': sb.append('\r'); break;
				case 't': sb.append('\t'); break;
				default: sb.append(n);
			}
		}
		return new StringCatter(sb.toString());
	}

	public static Boolean isAlpha(final String s) {
		return !s.isEmpty() && s.chars().allMatch(Character::isLetter);
	}

	public static Boolean isDigit(final String s) {
		return !s.isEmpty() && s.chars().allMatch(Character::isDigit);
	}

	/** A new integer at each call. */
	public static synchronized Integer genInt() {
		return nextInt++;
	}
}
