package silver.core;


/**
 * Commutative ring: a ring whose multiplication is commutative.
 */
public interface CCommutativeRing {
 default CCommutativeRing currentInstance() {
  return this;
 }

 public CRing getSuper_silver_core_Ring();

}
