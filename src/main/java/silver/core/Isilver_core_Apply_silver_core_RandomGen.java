/*
 * Apply instance for RandomGen: ap is the shared PapRandomGen factory, and a new Functor
 * superclass is built per call.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

public class Isilver_core_Apply_silver_core_RandomGen implements CApply
{
  static final DecoratedNode context = TopNode.singleton;
  
  
  public final CFunctor getSuper_silver_core_Functor() {
    return new Isilver_core_Functor_silver_core_RandomGen();
  }
  
  /**
   * The same factory object is returned on every call.
   */
  public NodeFactory<NRandomGen> getMember_ap() {
    {return PapRandomGen.factory; }
  }
  
}
