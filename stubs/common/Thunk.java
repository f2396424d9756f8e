// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common;

/** A suspended computation: evaluated the first time it is demanded, its value kept after that. */
public class Thunk<T> {
	/** The computation a thunk suspends. */
	public static interface Evaluable<T> {
		T eval();
	}

	private Evaluable<T> computation;
	private T value;

	public Thunk(final Evaluable<T> computation) {
		this.computation = computation;
	}

	public T eval() {
		if (computation != null) {
			final T result = Util.demand(computation.eval());
			value = result;
			computation = null;
		}
		return value;
	}
}
