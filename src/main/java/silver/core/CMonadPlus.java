package silver.core;


/**
 * MonadPlus: a MonadZero whose alt distributes over bind.
 */
public interface CMonadPlus {
 default CMonadPlus currentInstance() {
  return this;
 }

 public CMonadZero getSuper_silver_core_MonadZero();

 public CAlternative getSuper_silver_core_Alternative();

}
