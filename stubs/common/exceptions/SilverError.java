// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common.exceptions;

/** An error of the Silver program itself, e.g. a reify mismatch or a call of error(). */
public class SilverError extends SilverException {
	public SilverError(final String message) {
		super(message);
	}
}
