// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common.exceptions;

/** A state the generated code should never reach. */
public class SilverInternalError extends SilverException {
	public SilverInternalError(final String message) {
		super(message);
	}
}
