/*
 * Checks that RandomGen values and the RandomGen Monad's pure, map, ap and bind only build tree
 * nodes holding their arguments, without drawing numbers. genInt and genRand are then called to
 * produce actual random values.
 */
package silver.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static silver.core.MonadsTestSupport.call;
import static silver.core.MonadsTestSupport.fn;
import static silver.core.MonadsTestSupport.i;
import static silver.core.TestSupport.ctx;

import common.Node;
import common.NodeFactory;
import org.junit.jupiter.api.Test;

/** Job 12: RandomGen values built by their productions and instances; genInt and genRand. */
class RandomTest {
	/**
	 * The Monad instance whose superclasses supply pure, map, ap and bind below.
	 */
	private static final CMonad RANDOM = new Isilver_core_Monad_silver_core_RandomGen();

	@Test
	void randomRangeIntegerIsARandomGenValue() {
		// Calling the factory builds a node with bounds 1 and 6 as its children; no number is
		// drawn yet.
		final Node die = (Node)call(PrandomRangeInteger.factory, 1, 6);
		assertEquals("silver:core:randomRangeInteger", die.getName());
		assertEquals(1, die.getChild(0));
		assertEquals(6, die.getChild(1));
		assertEquals("silver:core:RandomGen<Integer>", die.getType().toString());
		// The type of randomToken_ is RandomGen applied to RandomToken.
		assertEquals("silver:core:RandomGen<silver:core:RandomToken>", new PrandomToken_().getType().toString());
	}

	@Test
	void theInstancesBuildTheRandomGenProductions() {
		final Object die = new PrandomRangeInteger(1, 6);
		final NodeFactory<Object> inc = fn(x -> i(x[0]) + 1);
		// pure wraps 3 in a pureRandomGen node.
		final Node pure = (Node)call(RANDOM.getSuper_silver_core_Applicative().getMember_pure(), 3);
		assertEquals("silver:core:pureRandomGen(3)", pure.toString());
		assertEquals("silver:core:RandomGen<Integer>", pure.getType().toString());
		final CApply apply = RANDOM.getSuper_silver_core_Bind().getSuper_silver_core_Apply();
		// map stores the function first and the generator second.
		final Node mapped = (Node)call(apply.getSuper_silver_core_Functor().getMember_map(), inc, die);
		assertEquals("silver:core:mapRandomGen", mapped.getName());
		assertSame(inc, mapped.getChild(0));
		assertSame(die, mapped.getChild(1));
		// ap keeps the function-producing generator as child 0.
		final Node applied = (Node)call(apply.getMember_ap(), pure, die);
		assertEquals("silver:core:apRandomGen", applied.getName());
		assertSame(pure, applied.getChild(0));
		// bind stores the generator first and the continuation second, the reverse of map's order.
		final Node bound = (Node)call(RANDOM.getSuper_silver_core_Bind().getMember_bind(), die, inc);
		assertEquals("silver:core:bindRandomGen", bound.getName());
		assertSame(die, bound.getChild(0));
		assertSame(inc, bound.getChild(1));
	}

	@Test
	void genIntAndGenRand() {
		// Calls genInt once directly and once through its factory; the test expects the two draws
		// to differ.
		final Object a = PgenInt.invoke(ctx()), b = call(PgenInt.factory);
		assertTrue(a instanceof Integer && b instanceof Integer);
		assertNotEquals(a, b);
		// Each of 20 genRand draws must be a Float in the half-open range [0, 1).
		for (int k = 0; k < 20; k++) {
			final Object r = call(PgenRand.factory);
			assertTrue(r instanceof Float && (Float)r >= 0f && (Float)r < 1f, String.valueOf(r));
		}
	}
}
