// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common.exceptions;

/** A failure to reify one annotation of a production. */
public class AnnotationReifyTraceException extends TraceException {
	public AnnotationReifyTraceException(final String prodName, final String annoName, final SilverException cause) {
		super("While reifying annotation " + annoName + " of production " + prodName, cause);
	}
}
