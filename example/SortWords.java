import common.ConsCell;
import common.DecoratedNode;
import common.IOToken;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.Util;
import silver.core.Init;
import silver.core.Isilver_core_Ord_String;
import silver.core.NIO;
import silver.core.NLocation;
import silver.core.Pimplode;
import silver.core.Pprintln;
import silver.core.Psort;

/**
 * The example: does what a Silver program's start does and no more. It starts silver:core, builds one IO
 * action from its arguments (the words sorted, joined with spaces, printed on a line), and runs it.
 *
 * Run it with: mvn -B -q package -DskipTests && java -cp target/classes example/SortWords.java pear apple fig
 */
public class SortWords {
	public static void main(final String[] args) {
		Init.init();
		final OriginContext originCtx = TopNode.singleton.originCtx;

		ConsCell words = ConsCell.nil;
		for (int i = args.length - 1; i >= 0; i--) {
			words = new ConsCell(new StringCatter(args[i]), words);
		}
		final ConsCell sorted = Psort.invoke(originCtx, new Isilver_core_Ord_String(), words);
		final NIO action = Pprintln.invoke(originCtx, Pimplode.invoke(originCtx, new StringCatter(" "), sorted));

		// Run it: decorate it with the starting IO token, then demand the token after its effects, and its value.
		final DecoratedNode run = action.decorate(TopNode.singleton, Util.populateInh(NIO.num_inh_attrs,
			new int[]{Init.silver_core_stateIn__ON__silver_core_IO}, new Lazy[]{new Lazy() {
				public Object eval(final DecoratedNode context) {
					return IOToken.singleton;
				}

				public NLocation getSourceLocation() {
					return null;
				}
			}}), (Lazy)null);
		run.synthesized(Init.silver_core_stateOut__ON__silver_core_IO);
		run.synthesized(Init.silver_core_stateVal__ON__silver_core_IO);
	}
}
