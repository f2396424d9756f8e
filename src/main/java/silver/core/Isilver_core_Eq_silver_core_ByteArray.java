/*
 * Implements CEq by handing out the shared PeqByteArray.factory as its eq member, keeping no
 * per-instance state.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

@SuppressWarnings("unused")
public class Isilver_core_Eq_silver_core_ByteArray implements CEq {
  static final DecoratedNode context = TopNode.singleton;
  
  public NodeFactory<Boolean> getMember_eq() {
    return PeqByteArray.factory;
  }
  

}
