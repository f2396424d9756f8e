// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common.exceptions;

/** A failure to reify one child of a production. */
public class ChildReifyTraceException extends TraceException {
	public ChildReifyTraceException(final String prodName, final String childName, final int childCount, final int childIndex, final SilverException cause) {
		super("While reifying child " + (childIndex + 1) + " of " + childCount + " (" + childName + ") of production " + prodName, cause);
	}
}
