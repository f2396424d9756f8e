// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common;

import common.exceptions.SilverInternalError;

/** A node of a data nonterminal: no inherited attributes, so its synthesized ones can be read undecorated. */
public abstract class DataNode extends Node {
	private DecoratedNode decorated;

	protected DataNode() {
		super(false);
	}

	/** The value of a synthesized attribute of this node, decorated with nothing. */
	public Object synthesized(final int attrIndex) {
		if (decorated == null) {
			decorated = decorate(TopNode.singleton, null, (Lazy)null);
		}
		return decorated.synthesized(attrIndex);
	}

	@Override
	public int getNumberOfInhAttrs() {
		return 0;
	}

	@Override
	public String getNameOfInhAttr(final int index) {
		return null;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + getName() + " does not forward");
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return null;
	}

	@Override
	public boolean getLocalIsForward(final int index) {
		return false;
	}
}
