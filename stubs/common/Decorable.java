// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common;

/** A value that can be decorated with inherited attributes. */
public interface Decorable {
	DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy decSite);
}
