/*
 * Checks that sort, a list function, returns its sorted result when called from a test.
 */
package silver.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static silver.core.TestSupport.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class StartTest {
	@Test
	void aListFunctionCalledAfterTheStartReturnsItsResult() {
		assertEquals(List.of(1, 2, 3), java(Psort.invoke(ctx(), new Isilver_core_Ord_Integer(), list(3, 1, 2))));
	}
}
