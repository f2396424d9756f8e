package silver.core;


/**
 * Alternative: both Applicative and Plus.
 */
public interface CAlternative {
 default CAlternative currentInstance() {
  return this;
 }

 public CApplicative getSuper_silver_core_Applicative();

 public CPlus getSuper_silver_core_Plus();

}
