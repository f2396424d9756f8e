package silver.core;


/**
 * MonadZero: a Monad that is also Alternative, so it has a failing value.
 */
public interface CMonadZero {
 default CMonadZero currentInstance() {
  return this;
 }

 public CMonad getSuper_silver_core_Monad();

 public CAlternative getSuper_silver_core_Alternative();

}
