package silver.core;

import java.util.ArrayList;
import java.util.List;

import common.ConsCell;
import common.DecoratedNode;
import common.IOToken;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.Util;

/** What the tests share: the library started, Silver values built from Java ones and back, IO run. */
final class TestSupport {
	static {
		// Runs once, when this class is first used, so the library is started before any ctx(),
		// str() or runIO call.
		Init.init();
	}

	private TestSupport() {}

	static OriginContext ctx() {
		// The top node's context, used for calls made outside any equation.
		return TopNode.singleton.originCtx;
	}

	static StringCatter str(final String s) {
		return new StringCatter(s);
	}

	static ConsCell list(final Object... elems) {
		ConsCell result = ConsCell.nil;
		// Built from the last element back, so the Silver list keeps the arguments' order.
		for (int i = elems.length - 1; i >= 0; i--) {
			result = new ConsCell(elems[i], result);
		}
		return result;
	}

	/** The elements of a Silver list, each demanded; strings as Java strings. */
	static List<Object> java(final Object silverList) {
		final List<Object> result = new ArrayList<>();
		for (ConsCell c = Util.demand(silverList); !c.nil(); c = c.tail()) {
			final Object h = c.head();
			result.add(h instanceof StringCatter ? h.toString() : h);
		}
		return result;
	}

	/** Runs an IO action as a program does: decorated with the starting token, its stateOut then stateVal demanded. */
	static Object runIO(final NIO io) {
		// stateIn is the only inherited attribute supplied, and it always yields
		// IOToken.singleton.
		final DecoratedNode d = io.decorate(TopNode.singleton, Util.populateInh(NIO.num_inh_attrs,
			new int[]{Init.silver_core_stateIn__ON__silver_core_IO}, new Lazy[]{new Lazy() {
				public Object eval(final DecoratedNode context) {
					return IOToken.singleton;
				}

				public NLocation getSourceLocation() {
					return null;
				}
			}}), (Lazy)null);
		// stateOut is demanded first so the action's effects happen before its value is read.
		d.synthesized(Init.silver_core_stateOut__ON__silver_core_IO);
		return d.synthesized(Init.silver_core_stateVal__ON__silver_core_IO);
	}
}
