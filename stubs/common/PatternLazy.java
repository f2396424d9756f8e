// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common;

/** A pattern match, evaluated on its scrutinee in a context. */
public interface PatternLazy<S, R> {
	R eval(DecoratedNode context, S scrutinee);
}
