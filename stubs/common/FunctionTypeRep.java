// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common;

/** The function type constructor, applied to the parameter types and then the result type. */
public class FunctionTypeRep extends TypeRep {
	final int params;
	final String[] namedParams;

	public FunctionTypeRep(final int params, final String[] namedParams) {
		this.params = params;
		this.namedParams = namedParams;
	}

	@Override
	public String toString() {
		return "Function(" + params + ")";
	}
}
