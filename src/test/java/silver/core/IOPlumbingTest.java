/*
 * Runs IO actions through the test helpers and checks their values and the text they print. One
 * test builds actions from raw token functions and from the Functor, Apply and MonadFix members of
 * the IO instance, then chains them. The others check that a bound action reruns each time it is
 * bound, that fixIO feeds an action its own result, and that unsafeInterleaveIO delays its effect
 * until its value is needed.
 */
package silver.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static silver.core.IOTestSupport.bind;
import static silver.core.IOTestSupport.pure;
import static silver.core.IOTestSupport.runCapturing;
import static silver.core.IOTestSupport.then;
import static silver.core.TestSupport.ctx;
import static silver.core.TestSupport.java;
import static silver.core.TestSupport.list;
import static silver.core.TestSupport.runIO;
import static silver.core.TestSupport.str;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.function.Function;

import common.AppTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.IOToken;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 16: IOVal, stateIO, stateIOUnit, fixIO, unsafeInterleaveIO and the IO instances, run as a program runs IO. */
class IOPlumbingTest {
	@TempDir
	Path dir;

	/** A Silver function value of one argument. */
	private static <T> NodeFactory<T> fun(final Function<Object, T> f) {
		// Wraps a Java function as a one-argument function value whose type is a function between
		// two fresh type variables.
		return new NodeFactory<T>() {
			@Override
			public T invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return f.apply(args[0]);
			}

			@Override
			public TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new VarTypeRep()), new VarTypeRep());
			}
		};
	}

	@Test
	void ioValuesStateActionsAndTheIOInstances() {
		final NIOVal v = new Pioval(IOToken.singleton, 5);
		assertSame(IOToken.singleton, v.synthesized(Init.silver_core_io__ON__silver_core_IOVal));
		assertEquals(5, v.synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal));
		// The function receives the incoming token and returns a new one that prints s when
		// forced, paired with the value 20.
		final NIO state = new PstateIO(fun(i -> new Pioval(new Thunk<Object>(() -> PprintT.invoke(ctx(), str("s"), i)), 20)));
		// PprintT with its first argument fixed to u leaves a function from token to token.
		final NIO unit = new PstateIOUnit(PprintT.factory.invokePartial(new int[]{0}, new Object[]{str("u")}));
		final CMonadFix monad = new Isilver_core_MonadFix_silver_core_IO();
		// The Apply instance is reached through the MonadFix, Monad and Bind supers.
		final CApply apply = monad.getSuper_silver_core_Monad().getSuper_silver_core_Bind().getSuper_silver_core_Apply();
		final NodeFactory<?> plus1 = fun(x -> (Integer)Util.demand(x) + 1);
		final NIO mapped = (NIO)apply.getSuper_silver_core_Functor().getMember_map().invoke(ctx(), new Object[]{plus1, state}, null);
		final NIO applied = (NIO)apply.getMember_ap().invoke(ctx(), new Object[]{pure(plus1), pure(41)}, null);
		final NIO fixed = (NIO)monad.getMember_mfix().invoke(ctx(), new Object[]{fun(x -> pure(7))}, null);
		// The mapped state action prints s before unit prints u, giving su, and its 20 becomes 21.
		final Object[] r = runCapturing(bind(mapped, a -> then(unit, bind(applied, b -> bind(fixed, c -> pure(list(a, b, c)))))));
		assertEquals(Arrays.asList(21, 42, 7), java(r[0]));
		assertEquals("su", r[1]);
	}

	@Test
	void boundActionsRunInOrderEachTimeTheyAreBound() {
		final NIO p = new Pprint(str("x"));
		final Object[] r = runCapturing(then(then(new Pprint(str("1")), new Pprint(str("2"))), then(p, then(new Pprint(str("3")), p))));
		// The single action p prints x at both places where it is bound.
		assertEquals("12x3x", r[1]);
	}

	@Test
	void fixIOTiesItsKnotLazilyAndRunsItsEffectOnce() {
		final NIO io = new PfixIO(fun(x -> then(new Pprint(str("p")), pure(new ConsCell(1, x)))));
		final Object[] r = runCapturing(io);
		final ConsCell l = (ConsCell)r[0];
		// The value is 1 consed onto the action's own result, so reading three tails in still
		// gives 1, while p was printed only once.
		assertEquals(1, l.tail().tail().tail().head());
		assertEquals("p", r[1]);
	}

	@Test
	void unsafeInterleaveIOWaitsUntilItsValueIsDemanded() throws Exception {
		final String f = dir.resolve("f").toString();
		Files.writeString(dir.resolve("f"), "old");
		// The read is put off until s is demanded, which happens after the write, so it sees new.
		final NIO io = bind(new PunsafeInterleaveIO(new PreadFile(str(f))), s -> then(new PwriteFile(str(f), str("new")), pure(s)));
		assertEquals("new", runIO(io).toString());
		Files.writeString(dir.resolve("f"), "old");
		final NIO sequenced = bind(new PreadFile(str(f)), s -> then(new PwriteFile(str(f), str("new")), pure(s)));
		assertEquals("old", runIO(sequenced).toString());
	}
}
