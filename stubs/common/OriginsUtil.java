// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common;

import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.NOriginInfoType;

/** The origin-info types, and the origin operations silver.core calls. */
public final class OriginsUtil {
	private OriginsUtil() {}

	public static final NOriginInfoType SET_AT_CONSTRUCTION_OIT = new silver.core.PsetAtConstructionOIT();
	public static final NOriginInfoType SET_AT_NEW_OIT = new silver.core.PsetAtNewOIT();
	public static final NOriginInfoType SET_AT_ACCESS_OIT = new silver.core.PsetAtAccessOIT();
	public static final NOriginInfoType SET_FROM_REIFICATION_OIT = new silver.core.PsetFromReificationOIT();
	public static final NOriginInfoType SET_FROM_ENTRY_OIT = new silver.core.PsetFromEntryOIT();

	/** just the origin of a tracked value, nothing for any other. */
	public static NMaybe polyGetOrigin(final Object value) {
		if (value instanceof Tracked && ((Tracked)value).getOrigin() != null) {
			return new silver.core.Pjust(((Tracked)value).getOrigin());
		}
		return new silver.core.Pnothing();
	}

	/** just the node an origin points to, nothing when it points to none. */
	public static NMaybe getOriginLink(final NOriginInfo oi) {
		final Node info = oi;
		if (info.getName().equals("silver:core:otherOriginInfo")) {
			return new silver.core.Pnothing();
		}
		return new silver.core.Pjust(info.getChild(0));
	}

	/** The value written as an s-expression: (production child ...). */
	public static StringCatter sexprify(final Object value) {
		final StringBuilder sb = new StringBuilder();
		sexprify(Util.demand(value), sb);
		return new StringCatter(sb.toString());
	}

	private static void sexprify(final Object value, final StringBuilder sb) {
		if (value instanceof DecoratedNode) {
			sexprify(((DecoratedNode)value).getNode(), sb);
		} else if (value instanceof Node) {
			final Node node = (Node)value;
			sb.append('(').append(node.getName());
			for (int i = 0; i < node.getNumberOfChildren(); i++) {
				sb.append(' ');
				sexprify(node.getChild(i), sb);
			}
			for (final String anno : node.getAnnoNames()) {
				sb.append(' ').append(anno).append('=');
				sexprify(node.getAnno(anno), sb);
			}
			sb.append(')');
		} else if (value instanceof ConsCell) {
			sb.append('[');
			for (ConsCell c = (ConsCell)value; !c.nil(); c = c.tail()) {
				sexprify(c.head(), sb);
				if (!c.tail().nil()) {
					sb.append(' ');
				}
			}
			sb.append(']');
		} else if (value instanceof StringCatter) {
			sb.append('"').append(Util.escapeString((StringCatter)value)).append('"');
		} else {
			sb.append(value);
		}
	}

	/** A copy of a tracked value made in ctx (other values come back as they are). */
	public static Object duplicatePoly(final Object value, final OriginContext ctx) {
		if (value instanceof Tracked) {
			return ((Tracked)value).duplicate(ctx.lhs, ctx.notesList());
		}
		return value;
	}
}
