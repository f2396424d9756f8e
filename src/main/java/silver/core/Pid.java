/*
 * Demands its argument and returns the evaluated value. Failures are rethrown wrapped in a
 * TraceException naming the function. Factory reports the type a to a, using one fresh variable
 * for both sides.
 */
package silver.core;

// function id a ::= x::a  -- the argument itself
public final class Pid {

	public static Object invoke(final common.OriginContext originCtx, final Object x) {
		try {
			return common.Util.demand(x);
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:id", t);
		}
	}

	public static final common.NodeFactory<? extends Object> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Object> {
		public Factory() { }

		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return silver.core.Pid.invoke(originCtx, /* x */ children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			common.VarTypeRep typeVar = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), typeVar), typeVar);
		}

		@Override
		public final String toString() {
			return "silver:core:id";
		}
	}

}
