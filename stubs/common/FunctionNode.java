// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common;

import common.exceptions.SilverInternalError;

/** The node of a function call, decorated only so that its locals can be evaluated once. */
public abstract class FunctionNode extends Node {
	protected FunctionNode() {
		super(false);
	}

	/** Decorates this call as a root, its equations evaluated in the caller's origin context. */
	public DecoratedNode decorate(final OriginContext originCtx) {
		return new DecoratedNode(this, TopNode.singleton, null, null, originCtx);
	}

	@Override
	public String[] getAnnoNames() {
		return new String[0];
	}

	@Override
	public Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation " + name + " on function " + getName());
	}

	@Override
	public Node updateAnnos(final Object[] annos) {
		return this;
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
	public int getNumberOfSynAttrs() {
		return 0;
	}

	@Override
	public String getNameOfSynAttr(final int index) {
		return null;
	}

	@Override
	public TransOccursInfo getTransOccurs(final int index) {
		return null;
	}

	@Override
	public Lazy getDefaultSynthesized(final int index) {
		return null;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return null;
	}

	@Override
	public TypeRep getType() {
		throw new SilverInternalError("Function " + getName() + " is not a value");
	}

	@Override
	public RTTIManager.Prodleton<? extends Node> getProdleton() {
		throw new SilverInternalError("Function " + getName() + " has no production");
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Function " + getName() + " does not forward");
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return null;
	}

	@Override
	public boolean getLocalIsForward(final int index) {
		return false;
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}
}
