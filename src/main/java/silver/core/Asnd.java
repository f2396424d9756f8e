package silver.core;

/** Values with the annotation silver:core:snd. */
public interface Asnd {
	public Object getAnno_silver_core_snd();
}
