// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common;

/** The type of a decorated node. */
public class DecoratedTypeRep extends TypeRep {
	final TypeRep type;

	public DecoratedTypeRep(final TypeRep type) {
		this.type = type;
	}

	@Override
	boolean mentions(final VarTypeRep v) {
		return type.mentions(v);
	}

	@Override
	public String toString() {
		return "Decorated " + type.resolve();
	}
}
