/*
 * Calls the function combinators and pair helpers directly, with function values built in Java,
 * the way generated code calls them, and checks their results. Curried forms are applied one
 * argument at a time through call. A list-building function shows the order in which the arguments
 * arrive.
 */
package silver.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static silver.core.TestSupport.ctx;
import static silver.core.TestSupport.java;
import static silver.core.TestSupport.list;
import static silver.core.TestSupport.str;

import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

/** Job 10: compose, curry, fixpoint, pairs and unzipPairs. */
class FunctionsPairsTest {
	/**
	 * Passes the arguments positionally and gives no named arguments.
	 */
	private static Object call(final Object f, final Object... args) {
		return ((NodeFactory<?>)f).invoke(ctx(), args, null);
	}

	/** A program's function of n arguments: the list of its arguments. */
	private static NodeFactory<Object> listOf() {
		return new NodeFactory<Object>() {
			public Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return list(args);
			}

			public TypeRep getType() {
				return null;
			}
		};
	}

	private static NPair pair(final Object fst, final Object snd) {
		// The pair's two parts are given as named arguments, with no positional ones.
		return Ppair.factory.invoke(ctx(), new Object[0], new Object[]{fst, snd});
	}

	@Test
	void composeCurryAndUnzipPairsAsAProgramCallsThem() {
		// Negating 7 twice gives 7 back.
		assertEquals(7, call(Pcompose.invoke(ctx(), PnegateInteger.factory, PnegateInteger.factory), 7));
		assertEquals(5, call(call(Pcurry.invoke(ctx(), PaddInteger.factory), 2), 3));
		assertEquals(Arrays.asList(1, 2, 3), java(call(call(call(Pcurry3.invoke(ctx(), listOf()), 1), 2), 3)));
		assertEquals(Arrays.asList(1, 2, 3, 4), java(call(call(call(call(Pcurry4.invoke(ctx(), listOf()), 1), 2), 3), 4)));
		assertEquals(Arrays.asList(1, 2, 3, 4, 5), java(call(call(call(call(call(Pcurry5.invoke(ctx(), listOf()), 1), 2), 3), 4), 5)));
		final NPair unzipped = PunzipPairs.invoke(ctx(), list(pair(1, str("a")), pair(2, str("b")), pair(3, str("c"))));
		assertEquals(Arrays.asList(1, 2, 3), java(unzipped.getAnno_silver_core_fst()));
		assertEquals(Arrays.asList("a", "b", "c"), java(unzipped.getAnno_silver_core_snd()));
		// An empty list unzips to two empty lists.
		assertEquals(Arrays.asList(), java(PunzipPairs.invoke(ctx(), list()).getAnno_silver_core_snd()));
	}

	@Test
	void fixpointStopsAtTheFirstValueThatMapsToItself() {
		final int[] calls = {0};
		final NodeFactory<Integer> halve = new NodeFactory<Integer>() {
			public Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				calls[0]++;
				return PdivInteger.invoke(originCtx, args[0], 2);
			}

			public TypeRep getType() {
				return null;
			}
		};
		// Halving 100 gives 50, 25, 12, 6, 3, 1, 0 and then 0 again, so the function runs 8 times
		// and 0 is the first value equal to its own image.
		assertEquals(0, Pfixpoint.invoke(ctx(), new Isilver_core_Eq_Integer(), halve, 100));
		assertEquals(8, calls[0]);
	}
}
