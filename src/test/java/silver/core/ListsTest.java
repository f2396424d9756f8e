/*
 * Calls the list library functions on Silver lists built by the test helpers and compares the
 * results as Java lists. The cases cover stable sorting, set operations that take an Eq instance,
 * folds and maps, and zipping, unzipping and partitioning.
 */
package silver.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static silver.core.TestSupport.*;

import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

import common.NodeFactory;
import common.Util;

/** Job 2: the list functions, as a program calls them. */
class ListsTest {
	/** A Silver function value of the given arity, its arguments demanded. */
	private static NodeFactory<Object> fn(final Function<Object[], Object> body) {
		// Each argument is demanded before the body sees it, so the body works on values rather
		// than thunks.
		return new NodeFactory<Object>() {
			public Object invoke(final common.OriginContext c, final Object[] args, final Object[] named) {
				final Object[] values = new Object[args.length];
				for (int i = 0; i < args.length; i++) {
					values[i] = Util.demand(args[i]);
				}
				return body.apply(values);
			}

			public common.TypeRep getType() {
				return null;
			}
		};
	}

	@Test
	void sortAndSortByKeepEqualElementsInOrder() {
		// Comparing only the first letter makes a2 and a1 equal, so their input order shows
		// whether the sort is stable.
		final NodeFactory<Object> firstLetterLte = fn(a -> a[0].toString().charAt(0) <= a[1].toString().charAt(0));
		assertEquals(List.of("a2", "a1", "b1", "c"), java(PsortBy.invoke(ctx(), firstLetterLte, list(str("c"), str("a2"), str("b1"), str("a1")))));
		// Sort is called here as a function value taken from its factory, with the Ord instance
		// bound first.
		assertEquals(List.of(1, 1, 2, 5, 9), java(Psort.getFactory(new Isilver_core_Ord_Integer()).invoke(ctx(), new Object[]{list(9, 1, 5, 2, 1)}, null)));
		assertEquals(List.of(), java(Psort.invoke(ctx(), new Isilver_core_Ord_Integer(), list())));
	}

	@Test
	void setOperations() {
		final CEq eq = new Isilver_core_Eq_Integer();
		assertEquals(List.of(1, 2, 3), java(Pnub.invoke(ctx(), eq, list(1, 2, 1, 3, 2))));
		assertEquals(List.of(1, 3), java(Premove.invoke(ctx(), eq, 2, list(2, 1, 2, 3))));
		// Every 1 and 2 goes, including the repeated 1, which leaves 3.
		assertEquals(List.of(3), java(PremoveAll.invoke(ctx(), eq, list(1, 2), list(1, 2, 3, 1))));
		assertEquals(List.of(1, 2, 3), java(Punion.invoke(ctx(), eq, list(1, 2), list(2, 3))));
		// Kept elements follow the first list's order: 2 then 3, not 3 then 2.
		assertEquals(List.of(2, 3), java(Pintersect.invoke(ctx(), eq, list(1, 2, 3), list(3, 2, 4))));
		assertEquals(List.of(1, 2, 3), java(Punions.invoke(ctx(), eq, list(list(1, 2), list(2), list(3, 1)))));
		// Subsets come out as [], [2], [1], [1, 2], and each inner list is converted too.
		assertEquals(List.of(List.of(), List.of(2), List.of(1), List.of(1, 2)),
			java(PpowerSet.invoke(ctx(), list(1, 2))).stream().map(TestSupport::java).toList());
	}

	@Test
	void foldsMapsAndAppends() {
		assertEquals(List.of(1, 2, 3, 4), java(Pfoldr.invoke(ctx(), PappendList.factory, list(), list(list(1, 2), list(), list(3, 4)))));
		assertEquals(List.of(1, 2, 2, 3), java(PflatMap.invoke(ctx(), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()),
			fn(a -> list(a[0], (Integer)a[0] + 1)), list(1, 2))));
		assertEquals(List.of(4, 8), java(PfilterMap.invoke(ctx(), fn(a -> (Integer)a[0] % 2 == 0 ? new Pjust((Integer)a[0] * 2) : new Pnothing()), list(1, 2, 3, 4))));
	}

	@Test
	void zipUnzipAndPartition() {
		// Zip stops at the shorter list, so the 3 has no partner and is dropped.
		final NPair unzipped = Punzip.invoke(ctx(), Pzip.invoke(ctx(), list(1, 2, 3), list(str("a"), str("b"))));
		assertEquals(List.of(1, 2), java(unzipped.getAnno_silver_core_fst()));
		assertEquals(List.of("a", "b"), java(unzipped.getAnno_silver_core_snd()));
		final NPair unzipped3 = Punzip3.invoke(ctx(), Pzip3.invoke(ctx(), list(1, 2), list(3, 4), list(5, 6)));
		// The three-way unzip nests its result, so the third list sits in the second part of the
		// second part.
		assertEquals(List.of(5, 6), java(((NPair)unzipped3.getAnno_silver_core_snd()).getAnno_silver_core_snd()));
		final NPair parts = PpartitionEithers.invoke(ctx(), list(new Pleft(1), new Pright(str("a")), new Pleft(2)));
		assertEquals(List.of(1, 2), java(parts.getAnno_silver_core_fst()));
		assertEquals(List.of("a"), java(parts.getAnno_silver_core_snd()));
	}
}
