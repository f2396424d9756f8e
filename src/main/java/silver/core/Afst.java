package silver.core;

/** Values with the annotation silver:core:fst. */
public interface Afst {
	public Object getAnno_silver_core_fst();
}
