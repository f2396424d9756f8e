package silver.core;

/**
 * Alt with an empty value.
 */
public interface CPlus {
 /**
  * Members are looked up through this, so instance overrides apply.
  */
 default CPlus currentInstance() {
  return this;
 }

 /**
  * Each Plus instance must also supply its Alt instance.
  */
 public CAlt getSuper_silver_core_Alt();

	/** The empty value. */
	public Object getMember_empty();

}
