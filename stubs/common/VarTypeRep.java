// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common;

/** A type variable, bound at most once by unification. */
public class VarTypeRep extends TypeRep {
	private static int count = 0;
	private final int id = count++;
	private TypeRep substitution;

	public VarTypeRep() {}

	@Override
	TypeRep resolve() {
		return substitution == null ? this : substitution.resolve();
	}

	boolean bind(final TypeRep t) {
		if (t.mentions(this)) {
			return false;
		}
		substitution = t;
		return true;
	}

	@Override
	boolean mentions(final VarTypeRep v) {
		return resolve() == v || (substitution != null && substitution.mentions(v));
	}

	@Override
	public String toString() {
		return substitution == null ? "a" + id : substitution.toString();
	}
}
