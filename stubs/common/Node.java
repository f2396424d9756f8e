// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common;

/** An undecorated tree node: a production's or function's children, and the tables of its equations. */
public abstract class Node implements Decorable {
	/** Whether this node is a unique reference, which may be decorated only once. */
	protected final boolean isUnique;

	protected Node(final boolean isUnique) {
		this.isUnique = isUnique;
	}

	public abstract String getName();

	public abstract int getNumberOfChildren();

	public abstract String getNameOfChild(int index);

	public abstract boolean isChildDecorable(int index);

	/** The child's value, demanded. */
	public abstract Object getChild(int index);

	/** The child as it was given, perhaps still a thunk. */
	public abstract Object getChildLazy(int index);

	public abstract Lazy getChildDecSite(int index);

	public abstract Lazy[] getChildInheritedAttributes(int index);

	public abstract int getNumberOfLocalAttrs();

	public abstract boolean isLocalDecorable(int index);

	public abstract String getNameOfLocalAttr(int index);

	public abstract Lazy getLocal(int index);

	public abstract Lazy getLocalDecSite(int index);

	public abstract Lazy[] getLocalInheritedAttributes(int index);

	public abstract boolean getLocalIsForward(int index);

	public abstract String[] getAnnoNames();

	public abstract Object getAnno(String name);

	/** A copy of this node with the given annotation values (null keeps the old one). */
	public abstract Node updateAnnos(Object[] annos);

	public abstract int getNumberOfInhAttrs();

	public abstract String getNameOfInhAttr(int index);

	public abstract int getNumberOfSynAttrs();

	public abstract String getNameOfSynAttr(int index);

	public abstract TransOccursInfo getTransOccurs(int index);

	public abstract Lazy getDefaultSynthesized(int index);

	public abstract Lazy getSynthesized(int index);

	public abstract TypeRep getType();

	public abstract RTTIManager.Prodleton<? extends Node> getProdleton();

	public abstract boolean hasForward();

	public abstract Node evalForward(DecoratedNode context);

	public abstract Lazy[] getForwardInheritedAttributes();

	/** The undecorated tree that a decoration of this node stands for. */
	public abstract Node evalUndecorate(DecoratedNode context);

	/** Decorates this node as a child of parent, with the inherited attributes inhs (evaluated in parent). */
	@Override
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy decSite) {
		return new DecoratedNode(this, parent, inhs, null, parent.originCtx);
	}

	/** Decorates this node as a forward: inherited attributes not in inhs are those of forwardParent. */
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final DecoratedNode forwardParent, final boolean wantsInh) {
		return new DecoratedNode(this, parent, inhs, wantsInh ? forwardParent : null, parent.originCtx);
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder(getName()).append('(');
		for (int i = 0; i < getNumberOfChildren(); i++) {
			sb.append(i == 0 ? "" : ", ").append(getChild(i));
		}
		return sb.append(')').toString();
	}
}
