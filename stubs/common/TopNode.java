// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common;

/** The empty root context: the parent of nodes decorated at the top, with nothing to give them. */
public final class TopNode extends DecoratedNode {
	public static final TopNode singleton = new TopNode();

	private TopNode() {
		super(null, null, null, null, new OriginContext((Node)null, null));
	}
}
