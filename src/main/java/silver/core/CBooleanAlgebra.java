package silver.core;


/**
 * Boolean algebra: a Heyting algebra obeying the law of the excluded middle.
 */
public interface CBooleanAlgebra {
 default CBooleanAlgebra currentInstance() {
  return this;
 }

 public CHeytingAlgebra getSuper_silver_core_HeytingAlgebra();

}
