/*
 * Renders any value as text through the recursive helper show. invoke demands the argument once
 * and collects the whole rendering in one StringBuilder. Factory gives the argument a fresh type
 * variable, so it accepts any type.
 */
package silver.core;

// function genericShow String ::= x::a  -- any value written out: strings quoted, lists [a, b], trees production(child, ...)
public final class PgenericShow {

	public static common.StringCatter invoke(final common.OriginContext originCtx, final Object x) {
		try {
			final StringBuilder sb = new StringBuilder();
			show(common.Util.demand(x), sb);
			return new common.StringCatter(sb.toString());
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:genericShow", t);
		}
	}

	/**
	 * Checks cases in order. Strings are escaped and quoted, lists are bracketed with commas
	 * between elements, and a decorated node is shown as its undecorated node. Any other Node
	 * becomes name(children, anno=value) with children first. Anything else goes through
	 * StringBuilder.append, so it uses toString, or "null" for null.
	 */
	private static void show(final Object x, final StringBuilder sb) {
		if (x instanceof common.StringCatter) {
			sb.append('"').append(common.Util.escapeString((common.StringCatter)x)).append('"');
		} else if (x instanceof common.ConsCell) {
			sb.append('[');
			for (common.ConsCell c = (common.ConsCell)x; !c.nil(); c = c.tail()) {
				show(c.head(), sb);
				// The separator is written only when another element follows, so [1,2] renders
				// "[1, 2]" and nil renders "[]".
				if (!c.tail().nil()) {
					sb.append(", ");
				}
			}
			sb.append(']');
		} else if (x instanceof common.DecoratedNode) {
			show(((common.DecoratedNode)x).getNode(), sb);
		} else if (x instanceof common.Node) {
			final common.Node n = (common.Node)x;
			sb.append(n.getName()).append('(');
			for (int i = 0; i < n.getNumberOfChildren(); i++) {
				if (i > 0) {
					sb.append(", ");
				}
				show(n.getChild(i), sb);
			}
			final String[] annos = n.getAnnoNames();
			for (int i = 0; i < annos.length; i++) {
				// A comma comes before an annotation when children or earlier annotations were
				// written, so a node with no children shows p(a=1) rather than p(, a=1).
				if (i > 0 || n.getNumberOfChildren() > 0) {
					sb.append(", ");
				}
				sb.append(annos[i]).append('=');
				show(n.getAnno(annos[i]), sb);
			}
			sb.append(')');
		} else {
			sb.append(x);
		}
	}

	public static final common.NodeFactory<common.StringCatter> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		public Factory() { }

		@Override
		public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return silver.core.PgenericShow.invoke(originCtx, /* x */ children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			common.VarTypeRep typeVar = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), typeVar), new common.BaseTypeRep("String"));
		}

		@Override
		public final String toString() {
			return "silver:core:genericShow";
		}
	}

}
