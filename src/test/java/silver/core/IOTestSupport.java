package silver.core;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;
import java.util.function.Supplier;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.VarTypeRep;

/** What the IO tests share: actions chained as a program chains them (the IO Bind and Applicative instances), output captured. */
final class IOTestSupport {
	private IOTestSupport() {}

	/** io, then the action k makes from its value (left a thunk, as a program leaves it). */
	static NIO bind(final NIO io, final Function<Object, NIO> k) {
		// Goes through the IO Bind instance, so the chaining under test is the one a program uses.
		// The continuation is wrapped by fn as a Silver function value.
		return (NIO)new Isilver_core_Bind_silver_core_IO().getMember_bind().invoke(TestSupport.ctx(), new Object[]{io, fn(k)}, null);
	}

	/** io, then next, the value of io unused. */
	static NIO then(final NIO io, final NIO next) {
		return bind(io, v -> next);
	}

	static NIO pure(final Object v) {
		return (NIO)new Isilver_core_Applicative_silver_core_IO().getMember_pure().invoke(TestSupport.ctx(), new Object[]{v}, null);
	}

	/** A Silver function value (a ::= IO<b>). */
	static NodeFactory<NIO> fn(final Function<Object, NIO> k) {
		return new NodeFactory<NIO>() {
			@Override
			public NIO invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return k.apply(args[0]);
			}

			@Override
			public TypeRep getType() {
				// The type of a one-argument function from a fresh type variable to IO of another.
				// The empty array means it takes no named arguments.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new VarTypeRep()),
					new AppTypeRep(new BaseTypeRep("silver:core:IO"), new VarTypeRep()));
			}
		};
	}

	/** Runs the action with standard output and error captured: {value, out, err}. */
	static Object[] runCapturing(final NIO io) {
		return capture(() -> TestSupport.runIO(io));
	}

	/** Computes the value with standard output and error captured: {value, out, err}. */
	static Object[] capture(final Supplier<Object> what) {
		// Both streams are saved before being replaced, so the finally block can put them back
		// even when what throws.
		final PrintStream out = System.out;
		final PrintStream err = System.err;
		final ByteArrayOutputStream o = new ByteArrayOutputStream();
		final ByteArrayOutputStream e = new ByteArrayOutputStream();
		// Autoflush, so whatever is printed is in o before toString reads it.
		System.setOut(new PrintStream(o, true, StandardCharsets.UTF_8));
		System.setErr(new PrintStream(e, true, StandardCharsets.UTF_8));
		try {
			final Object value = what.get();
			// Both buffers are read inside the try, before the real streams are restored.
			return new Object[]{value, o.toString(StandardCharsets.UTF_8), e.toString(StandardCharsets.UTF_8)};
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
	}
}
