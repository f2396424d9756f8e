// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common;

import java.util.ArrayDeque;

/** The Silver String: appends are joined lazily and flattened once, when the text is read. */
public final class StringCatter {
	private String flat;
	private StringCatter left;
	private StringCatter right;

	public StringCatter(final String s) {
		this.flat = s;
	}

	public StringCatter(final StringCatter left, final StringCatter right) {
		this.left = left;
		this.right = right;
	}

	@Override
	public String toString() {
		if (flat == null) {
			final StringBuilder sb = new StringBuilder();
			final ArrayDeque<StringCatter> todo = new ArrayDeque<>();
			todo.push(this);
			while (!todo.isEmpty()) {
				final StringCatter s = todo.pop();
				if (s.flat != null) {
					sb.append(s.flat);
				} else {
					todo.push(s.right);
					todo.push(s.left);
				}
			}
			flat = sb.toString();
			left = null;
			right = null;
		}
		return flat;
	}

	@Override
	public boolean equals(final Object o) {
		return o instanceof StringCatter && toString().equals(o.toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	public int length() {
		return toString().length();
	}

	/** The character codes of the string, as a list of Integers. */
	public ConsCell toChars() {
		final String s = toString();
		ConsCell result = ConsCell.nil;
		for (int i = s.length() - 1; i >= 0; i--) {
			result = new ConsCell(Integer.valueOf(s.charAt(i)), result);
		}
		return result;
	}
}
