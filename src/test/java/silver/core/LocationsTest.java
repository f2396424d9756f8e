/*
 * Builds locations with loc, builtinLoc and childParserLoc, reads every position attribute back,
 * and checks the Location Eq instance. Child parser locations are checked with two worked cases:
 * one on the parent's first line and one on later lines.
 */
package silver.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static silver.core.TestSupport.ctx;
import static silver.core.TestSupport.str;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Job 20: locations. */
class LocationsTest {
	/** filename, line, column, endLine, endColumn, index, endIndex as the attributes give them. */
	private static List<Object> read(final NLocation l) {
		// The filename comes first as a Java string, followed by the six numbers in the order the
		// attributes are listed.
		final List<Object> r = new ArrayList<>();
		r.add(l.synthesized(Init.silver_core_filename__ON__silver_core_Location).toString());
		for (final int a : new int[]{Init.silver_core_line__ON__silver_core_Location, Init.silver_core_column__ON__silver_core_Location,
				Init.silver_core_endLine__ON__silver_core_Location, Init.silver_core_endColumn__ON__silver_core_Location,
				Init.silver_core_index__ON__silver_core_Location, Init.silver_core_endIndex__ON__silver_core_Location}) {
			r.add(l.synthesized(a));
		}
		return r;
	}

	@Test
	void aLocationBuiltWithLocReadsBackItsPlace() {
		assertEquals(List.of("Main.sv", 3, 4, 5, 6, 70, 80), read(new Ploc(str("Main.sv"), 3, 4, 5, 6, 70, 80)));
		// A built-in location names its module in the filename and has -1 for every number.
		assertEquals(List.of("Built in from silver:core", -1, -1, -1, -1, -1, -1), read(PbuiltinLoc.invoke(ctx(), str("silver:core"))));
	}

	@Test
	void aChildParsersLocationIsPlacedInsideItsParents() {
		final NLocation parent = new Ploc(str("P.sv"), 10, 5, 14, 3, 100, 180);
		// the child starts and ends on its text's first line: columns count from the parent's start column
		assertEquals(List.of("P.sv", 10, 8, 10, 12, 108, 118),
			read(PchildParserLoc.invoke(ctx(), parent, new Ploc(str("c"), 1, 2, 1, 6, 7, 17), 0, 1, 0, 1)));
		// on later lines only the offsets move the columns
		assertEquals(List.of("P.sv", 12, 4, 13, 6, 130, 140),
			read(PchildParserLoc.invoke(ctx(), parent, new Ploc(str("c"), 2, 2, 3, 4, 30, 40), 1, 9, 2, 0)));
	}

	@Test
	void locationsAreEqualByFileLineAndColumn() {
		final CEq eq = new Isilver_core_Eq_silver_core_Location();
		final NLocation a = new Ploc(str("A.sv"), 1, 2, 3, 4, 5, 6);
		// Only the end fields differ, and those are not compared.
		assertEquals(true, eq.getMember_eq().invoke(ctx(), new Object[]{a, new Ploc(str("A.sv"), 1, 2, 9, 9, 9, 9)}, null));
		assertEquals(false, eq.getMember_eq().invoke(ctx(), new Object[]{a, new Ploc(str("A.sv"), 1, 3, 3, 4, 5, 6)}, null));
		assertEquals(false, eq.getMember_eq().invoke(ctx(), new Object[]{a, new Ploc(str("B.sv"), 1, 2, 3, 4, 5, 6)}, null));
		// A txtLoc with the same filename still differs from a full location.
		assertEquals(true, eq.getMember_neq().invoke(ctx(), new Object[]{a, new PtxtLoc(str("A.sv"))}, null));
	}
}
