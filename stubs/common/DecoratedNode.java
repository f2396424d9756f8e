// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common;

import common.exceptions.SilverError;
import common.exceptions.TraceException;

/**
 * A node with its inherited attributes: each synthesized, inherited and local attribute is evaluated
 * once, from the tables of the node's production, and kept.
 */
public class DecoratedNode {
	/** The origin context the equations of this decoration run in. */
	public final OriginContext originCtx;

	private final Node self;
	private final DecoratedNode parent;
	private final Lazy[] inheritedAttributes;
	private final DecoratedNode forwardParent;

	private final Object[] synthesizedValues;
	private final Object[] inheritedValues;
	private final Object[] localValues;
	private final DecoratedNode[] childrenDecorated;
	private final DecoratedNode[] localsDecorated;
	private DecoratedNode forward;

	/**
	 * @param self the node decorated
	 * @param parent where the inherited equations inhs are evaluated
	 * @param forwardParent gives the inherited attributes that inhs leaves out, or null
	 */
	public DecoratedNode(final Node self, final DecoratedNode parent, final Lazy[] inhs, final DecoratedNode forwardParent, final OriginContext originCtx) {
		this.self = self;
		this.parent = parent;
		this.inheritedAttributes = inhs;
		this.forwardParent = forwardParent;
		this.originCtx = originCtx;
		this.synthesizedValues = new Object[self == null ? 0 : self.getNumberOfSynAttrs()];
		this.inheritedValues = new Object[self == null ? 0 : Math.max(self.getNumberOfInhAttrs(), inhs == null ? 0 : inhs.length)];
		this.localValues = new Object[self == null ? 0 : self.getNumberOfLocalAttrs()];
		this.childrenDecorated = new DecoratedNode[self == null ? 0 : self.getNumberOfChildren()];
		this.localsDecorated = new DecoratedNode[localValues.length];
	}

	public Node getNode() {
		return self;
	}

	public Object childAsIs(final int index) {
		return self.getChild(index);
	}

	public Object childAsIsLazy(final int index) {
		return self.getChildLazy(index);
	}

	/** The child as the undecorated tree holds it, for rebuilding that tree. */
	public Object childUndecoratedLazy(final int index) {
		return self.getChildLazy(index);
	}

	/** The child decorated with the inherited attributes that this node's production gives it. */
	public DecoratedNode childDecorated(final int index) {
		if (childrenDecorated[index] == null) {
			childrenDecorated[index] = decorateHere(self.getChild(index), self.getChildInheritedAttributes(index), self.getChildDecSite(index));
		}
		return childrenDecorated[index];
	}

	public Object localAsIs(final int index) {
		if (localValues[index] == null) {
			final Lazy equation = self.getLocal(index);
			if (equation == null) {
				throw new SilverError("Local attribute " + self.getNameOfLocalAttr(index) + " of " + self.getName() + " has no equation");
			}
			localValues[index] = evaluate(equation, this, "local attribute " + self.getNameOfLocalAttr(index));
		}
		return localValues[index];
	}

	public Object localAsIsLazy(final int index) {
		if (localValues[index] != null) {
			return localValues[index];
		}
		return new Thunk<Object>(() -> localAsIs(index));
	}

	/** The local decorated with the inherited attributes that this node's production gives it. */
	public DecoratedNode localDecorated(final int index) {
		if (localsDecorated[index] == null) {
			localsDecorated[index] = decorateHere(localAsIs(index), self.getLocalInheritedAttributes(index), self.getLocalDecSite(index));
		}
		return localsDecorated[index];
	}

	public Object inherited(final int index) {
		if (index < inheritedValues.length && inheritedValues[index] != null) {
			return inheritedValues[index];
		}
		final Object value;
		if (inheritedAttributes != null && index < inheritedAttributes.length && inheritedAttributes[index] != null) {
			value = evaluate(inheritedAttributes[index], parent, "inherited attribute " + self.getNameOfInhAttr(index));
		} else if (forwardParent != null) {
			value = forwardParent.inherited(index);
		} else {
			throw new SilverError("Inherited attribute " + (self == null ? "" + index : self.getNameOfInhAttr(index))
				+ " was not given to " + (self == null ? "the root" : self.getName()));
		}
		inheritedValues[index] = value;
		return value;
	}

	public Object contextInheritedLazy(final int index) {
		return new Thunk<Object>(() -> inherited(index));
	}

	public Object synthesized(final int index) {
		if (synthesizedValues[index] != null) {
			return synthesizedValues[index];
		}
		Lazy equation = self.getSynthesized(index);
		final Object value;
		if (equation == null && self.hasForward()) {
			value = forward().synthesized(index);
		} else {
			if (equation == null) {
				equation = self.getDefaultSynthesized(index);
			}
			if (equation == null) {
				throw new SilverError("Synthesized attribute " + self.getNameOfSynAttr(index) + " has no equation in " + self.getName());
			}
			value = evaluate(equation, this, "synthesized attribute " + self.getNameOfSynAttr(index));
		}
		synthesizedValues[index] = value;
		return value;
	}

	public Object contextSynthesizedLazy(final int index) {
		return new Thunk<Object>(() -> synthesized(index));
	}

	/** The undecorated tree of this decoration. */
	public Object undecorate() {
		return self.evalUndecorate(this);
	}

	/** This node is decorated already at its decoration site: a reference to it is the node itself. */
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy decSite) {
		return this;
	}

	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final DecoratedNode forwardParent, final boolean wantsInh) {
		return this;
	}

	private DecoratedNode forward() {
		if (forward == null) {
			forward = self.evalForward(this).decorate(this, self.getForwardInheritedAttributes(), this, true);
		}
		return forward;
	}

	private DecoratedNode decorateHere(final Object value, final Lazy[] inhs, final Lazy decSite) {
		if (value instanceof DecoratedNode) {
			return (DecoratedNode)value;
		}
		return ((Node)value).decorate(this, inhs, decSite);
	}

	private Object evaluate(final Lazy equation, final DecoratedNode where, final String what) {
		try {
			return Util.demand(equation.eval(where));
		} catch (final TraceException e) {
			throw e;
		} catch (final RuntimeException e) {
			throw new TraceException("While evaluating " + what + " in " + (self == null ? "the root" : self.getName()), e);
		}
	}

	@Override
	public String toString() {
		return "decorated " + self;
	}
}
