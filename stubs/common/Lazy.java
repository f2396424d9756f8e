// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common;

/** An attribute equation: its value computed in the decorated node it is asked of. */
public interface Lazy {
	Object eval(DecoratedNode context);

	/** Where the equation stands in the Silver source, for error traces. */
	silver.core.NLocation getSourceLocation();
}
