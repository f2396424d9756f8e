package silver.core;

/** Values with the annotation silver:core:originNotes. */
public interface AoriginNotes {
	public common.ConsCell getAnno_silver_core_originNotes();
}
