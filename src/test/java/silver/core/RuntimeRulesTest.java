/*
 * Checks the runtime behaviour the list and string tests rely on. A Thunk runs its body once. List
 * functions force only the cells they read. A synthesized attribute's value comes from the
 * decorated node's own production. TypeRep.unify binds a variable once and refuses types that
 * conflict.
 */
package silver.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static silver.core.TestSupport.*;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

/** The runtime rules the list and string jobs rest on. */
class RuntimeRulesTest {
	@Test
	void aThunkIsEvaluatedOnce() {
		final AtomicInteger runs = new AtomicInteger();
		// Each evaluation of the body bumps runs, so the counter shows how many times it ran.
		final Thunk<Object> t = new Thunk<>(() -> runs.incrementAndGet());
		assertEquals(1, Util.<Integer>demand(t));
		assertEquals(1, t.eval());
		// demand and eval both returned 1 while runs stayed at 1, so the second read reused the
		// cached value.
		assertEquals(1, runs.get());
	}

	@Test
	void aLazyListIsNotForcedPastWhatIsRead() {
		// Any attempt to force this thunk fails the test.
		final Thunk<Object> boom = new Thunk<>(() -> {
			throw new IllegalStateException("forced");
		});
		final ConsCell l = new ConsCell(1, new ConsCell(2, boom));
		// The third element is boom, but take 2 never forces it.
		assertEquals(List.of(1, 2), java(Ptake.invoke(ctx(), 2, new ConsCell(1, new ConsCell(2, new ConsCell(boom, ConsCell.nil))))));
		// boom stands as the appended list, yet reading the head never touches it.
		assertEquals(1, Phead.invoke(ctx(), PappendList.invoke(ctx(), l, boom)));
		final Object mapped = new Isilver_core_Functor_List().getMember_map().invoke(ctx(), new Object[]{PintegerToString.factory, l}, null);
		// Reading the second mapped element needs l's second cell but not its tail, which is boom.
		assertEquals("2", Phead.invoke(ctx(), Ptail.invoke(ctx(), mapped)).toString());
	}

	@Test
	void anAttributeComesFromItsOwnProductionsEquation() {
		// isJust is true for just and false for nothing, each value coming from that production's
		// own equation.
		assertEquals(true, new Pjust(1).synthesized(Init.silver_core_isJust__ON__silver_core_Maybe));
		assertEquals(false, new Pnothing().synthesized(Init.silver_core_isJust__ON__silver_core_Maybe));
	}

	@Test
	void unifyBindsVariablesAndReportsMismatches() {
		final VarTypeRep a = new VarTypeRep();
		final TypeRep listOfA = new AppTypeRep(new BaseTypeRep("[]"), a);
		// Unifying [a] with [Integer] binds a to Integer.
		assertTrue(TypeRep.unify(listOfA, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("Integer"))));
		// Once bound, a no longer unifies with String, but it still unifies with Integer.
		assertFalse(TypeRep.unify(a, new BaseTypeRep("String")));
		assertTrue(TypeRep.unify(a, new BaseTypeRep("Integer")));
		assertFalse(TypeRep.unify(new BaseTypeRep("Integer"), new BaseTypeRep("Float")));
	}
}
