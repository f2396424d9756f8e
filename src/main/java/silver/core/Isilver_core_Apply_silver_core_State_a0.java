/*
 * Apply instance for State whose ap is obtained from the State Monad instance through PapM instead
 * of being written out here.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;
import common.Util;

public class Isilver_core_Apply_silver_core_State_a0 implements CApply
{
  static final DecoratedNode context = TopNode.singleton;
  
  
  public final CFunctor getSuper_silver_core_Functor() {
    return new Isilver_core_Functor_silver_core_State_a0();
  }
  
  /**
   * Builds a fresh State Monad instance on each call and casts the resulting factory to produce
   * NState.
   */
  public NodeFactory<NState> getMember_ap() {
    {return (NodeFactory)Util.uncheckedCast(PapM.getFactory(new Isilver_core_Monad_silver_core_State_a0())); }
  }
  
}
