// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common;

import silver.core.NOriginInfo;
import silver.core.NOriginNote;

/** Where new nodes are made: the node whose equation runs (lhs), and the notes in force there. */
public final class OriginContext {
	public final Node lhs;
	public final NOriginNote[] notes;

	public OriginContext(final Node lhs, final NOriginNote[] notes) {
		this.lhs = lhs;
		this.notes = notes == null ? new NOriginNote[0] : notes;
	}

	/** The parent's context with more notes. */
	public OriginContext(final OriginContext parent, final NOriginNote[] extraNotes) {
		this.lhs = parent.lhs;
		this.notes = new NOriginNote[parent.notes.length + extraNotes.length];
		System.arraycopy(parent.notes, 0, this.notes, 0, parent.notes.length);
		System.arraycopy(extraNotes, 0, this.notes, parent.notes.length, extraNotes.length);
	}

	/** The notes as a Silver list. */
	public ConsCell notesList() {
		ConsCell result = ConsCell.nil;
		for (int i = notes.length - 1; i >= 0; i--) {
			result = new ConsCell(notes[i], result);
		}
		return result;
	}

	/** The origin of a node constructed here. */
	public NOriginInfo makeNewConstructionOrigin(final boolean newlyConstructed) {
		if (lhs == null) {
			return new silver.core.PotherOriginInfo(new StringCatter("constructed outside any equation"), notesList(), OriginsUtil.SET_FROM_ENTRY_OIT);
		}
		return new silver.core.PoriginOriginInfo(lhs, newlyConstructed, notesList(), OriginsUtil.SET_AT_CONSTRUCTION_OIT);
	}

	/** The value of an attribute read here: a tracked node is copied with its origin set at this access. */
	public Object attrAccessCopyPoly(final Object value) {
		if (value instanceof Tracked && lhs != null) {
			return ((Tracked)value).updateOriginInfo(new silver.core.PoriginOriginInfo(value, Boolean.FALSE, notesList(), OriginsUtil.SET_AT_ACCESS_OIT));
		}
		return value;
	}
}
