// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common.exceptions;

/** Wraps an error with the place that was being evaluated when it happened. */
public class TraceException extends SilverException {
	public TraceException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
