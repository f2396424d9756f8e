// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common;

/** A named type with no arguments: a primitive or a nonterminal's name. */
public class BaseTypeRep extends TypeRep {
	final String name;

	public BaseTypeRep(final String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
