// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common;

/** A type constructor applied to one argument. */
public class AppTypeRep extends TypeRep {
	final TypeRep constructor;
	final TypeRep argument;

	public AppTypeRep(final TypeRep constructor, final TypeRep argument) {
		this.constructor = constructor;
		this.argument = argument;
	}

	@Override
	boolean mentions(final VarTypeRep v) {
		return constructor.mentions(v) || argument.mentions(v);
	}
}
