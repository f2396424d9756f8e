// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common;

import java.util.HashMap;
import java.util.Map;

/** Run-time type information: each production's prodleton, registered by name for reflection. */
public final class RTTIManager {
	private RTTIManager() {}

	private static final Map<String, Prodleton<?>> prodletons = new HashMap<>();

	/** A production's reflective singleton: reify and construct the production from its parts. */
	public static abstract class Prodleton<T extends Node> {
		public abstract T reify(silver.core.NAST origAST, ConsCell rules, TypeRep resultType, silver.core.NAST[] childASTs, String[] annoNames, silver.core.NAST[] annoASTs);

		public abstract T constructDirect(Object[] children, Object[] annos);

		public abstract String getName();

		public abstract Nonterminalton<? super T> getNonterminalton();

		public abstract String getTypeUnparse();

		public abstract int getChildCount();

		public abstract int getAnnoCount();

		public abstract String[] getChildNames();

		public abstract String[] getChildTypes();

		public abstract Lazy[][] getChildInheritedAttributes();
	}

	/** A nonterminal's reflective singleton. */
	public static abstract class Nonterminalton<T extends Node> {
		public abstract String getName();
	}

	public static void registerProduction(final Prodleton<?> prodleton) {
		prodletons.put(prodleton.getName(), prodleton);
	}

	/** The registered production of that name, or null. */
	public static Prodleton<?> getProdleton(final String name) {
		return prodletons.get(name);
	}
}
