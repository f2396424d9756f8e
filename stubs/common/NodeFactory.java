// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common;

import java.util.List;

/** A Silver function value. */
public abstract class NodeFactory<T> {
	public abstract T invoke(OriginContext originCtx, Object[] args, Object[] namedArgs);

	public abstract TypeRep getType();

	/** The function with the arguments at the given positions bound; it takes the others, in order. */
	public NodeFactory<T> invokePartial(final int[] indices, final Object[] args) {
		final NodeFactory<T> whole = this;
		return new NodeFactory<T>() {
			@Override
			public T invoke(final OriginContext originCtx, final Object[] rest, final Object[] namedArgs) {
				final Object[] all = new Object[indices.length + rest.length];
				int r = 0;
				for (int i = 0, b = 0; i < all.length; i++) {
					if (b < indices.length && indices[b] == i) {
						all[i] = args[b++];
					} else {
						all[i] = rest[r++];
					}
				}
				return whole.invoke(originCtx, all, namedArgs);
			}

			@Override
			public TypeRep getType() {
				final TypeRep[] head = new TypeRep[1];
				final List<TypeRep> types = TypeRep.spine(whole.getType(), head);
				final FunctionTypeRep f = (FunctionTypeRep)head[0];
				TypeRep result = new FunctionTypeRep(f.params - indices.length, f.namedParams);
				for (int i = 0, b = 0; i < types.size(); i++) {
					if (b < indices.length && indices[b] == i) {
						b++;
					} else {
						result = new AppTypeRep(result, types.get(i));
					}
				}
				return result;
			}

			@Override
			public String toString() {
				return "partial application of " + whole;
			}
		};
	}
}
