// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common.exceptions;

/** Base of every error the runtime and the generated code throw; unchecked. */
public class SilverException extends RuntimeException {
	public SilverException(final String message) {
		super(message);
	}

	public SilverException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
