// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common;

/** What a translation attribute occurrence needs; silver.core declares none, so it holds nothing. */
public final class TransOccursInfo {
}
