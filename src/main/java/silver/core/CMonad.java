package silver.core;


/**
 * Monad: both Applicative and Bind.
 */
public interface CMonad {
 default CMonad currentInstance() {
  return this;
 }

 public CApplicative getSuper_silver_core_Applicative();

 public CBind getSuper_silver_core_Bind();

}
