// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common;

import common.exceptions.SilverError;

/** The Silver list: a cell whose head and tail may still be thunks, forced only when read. */
public class ConsCell {
	/** The empty list. */
	public static final ConsCell nil = new ConsCell();

	private Object head;
	private Object tail;
	private final boolean isNil;

	private ConsCell() {
		this.isNil = true;
	}

	public ConsCell(final Object head, final Object tail) {
		this.head = head;
		this.tail = tail;
		this.isNil = false;
	}

	public boolean nil() {
		return isNil;
	}

	public Object head() {
		if (isNil) {
			throw new SilverError("requested head of empty list");
		}
		final Object result = Util.demand(head);
		head = result;
		return result;
	}

	public ConsCell tail() {
		if (isNil) {
			throw new SilverError("requested tail of empty list");
		}
		final ConsCell result = Util.demand(tail);
		tail = result;
		return result;
	}

	public int length() {
		int n = 0;
		for (ConsCell c = this; !c.nil(); c = c.tail()) {
			n++;
		}
		return n;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("[");
		for (ConsCell c = this; !c.nil(); c = c.tail()) {
			sb.append(c.head());
			if (!c.tail().nil()) {
				sb.append(", ");
			}
		}
		return sb.append("]").toString();
	}
}
