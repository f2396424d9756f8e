// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common;

import java.util.ArrayList;
import java.util.List;

/** A run-time Silver type, with type variables that unification binds. */
public abstract class TypeRep {
	/** This type with bound variables followed. */
	TypeRep resolve() {
		return this;
	}

	/** Makes the two types equal by binding their variables; false if they can't be. */
	public static boolean unify(final TypeRep a, final TypeRep b) {
		final TypeRep l = a.resolve();
		final TypeRep r = b.resolve();
		if (l == r) {
			return true;
		}
		if (l instanceof VarTypeRep) {
			return ((VarTypeRep)l).bind(r);
		}
		if (r instanceof VarTypeRep) {
			return ((VarTypeRep)r).bind(l);
		}
		if (l instanceof BaseTypeRep && r instanceof BaseTypeRep) {
			return ((BaseTypeRep)l).name.equals(((BaseTypeRep)r).name);
		}
		if (l instanceof AppTypeRep && r instanceof AppTypeRep) {
			return unify(((AppTypeRep)l).constructor, ((AppTypeRep)r).constructor)
				&& unify(((AppTypeRep)l).argument, ((AppTypeRep)r).argument);
		}
		if (l instanceof FunctionTypeRep && r instanceof FunctionTypeRep) {
			return ((FunctionTypeRep)l).params == ((FunctionTypeRep)r).params
				&& java.util.Arrays.equals(((FunctionTypeRep)l).namedParams, ((FunctionTypeRep)r).namedParams);
		}
		if (l instanceof DecoratedTypeRep && r instanceof DecoratedTypeRep) {
			return unify(((DecoratedTypeRep)l).type, ((DecoratedTypeRep)r).type);
		}
		return false;
	}

	/** Whether the variable occurs in this type. */
	boolean mentions(final VarTypeRep v) {
		return false;
	}

	/** The arguments of this type's application spine, outermost last; the head is left in head[0]. */
	static List<TypeRep> spine(TypeRep t, final TypeRep[] head) {
		final List<TypeRep> args = new ArrayList<>();
		t = t.resolve();
		while (t instanceof AppTypeRep) {
			args.add(0, ((AppTypeRep)t).argument.resolve());
			t = ((AppTypeRep)t).constructor.resolve();
		}
		head[0] = t;
		return args;
	}

	@Override
	public String toString() {
		final TypeRep[] head = new TypeRep[1];
		final List<TypeRep> args = spine(this, head);
		if (args.isEmpty()) {
			return head[0].toString();
		}
		if (head[0] instanceof FunctionTypeRep) {
			final FunctionTypeRep f = (FunctionTypeRep)head[0];
			final StringBuilder sb = new StringBuilder("(");
			sb.append(args.size() > f.params + f.namedParams.length ? args.get(args.size() - 1) : "?").append(" ::=");
			for (int i = 0; i < args.size() && i < f.params + f.namedParams.length; i++) {
				sb.append(' ').append(i < f.params ? "" : f.namedParams[i - f.params] + "::").append(args.get(i));
			}
			return sb.append(")").toString();
		}
		if (head[0] instanceof BaseTypeRep && ((BaseTypeRep)head[0]).name.equals("[]") && args.size() == 1) {
			return "[" + args.get(0) + "]";
		}
		final StringBuilder sb = new StringBuilder(head[0].toString()).append('<');
		for (int i = 0; i < args.size(); i++) {
			sb.append(i == 0 ? "" : " ").append(args.get(i));
		}
		return sb.append('>').toString();
	}
}
