package silver.core;

/** Values with the annotation silver:core:originType. */
public interface AoriginType {
	public NOriginInfoType getAnno_silver_core_originType();
}
