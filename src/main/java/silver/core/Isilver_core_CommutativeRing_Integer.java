/*
 * CommutativeRing instance for Integer with no members of its own; its Ring super instance is
 * created anew on each call.
 */
package silver.core;

import common.DecoratedNode;
import common.TopNode;

public class Isilver_core_CommutativeRing_Integer implements CCommutativeRing{
static final DecoratedNode context = TopNode.singleton;
public Isilver_core_CommutativeRing_Integer(){}

public final CRing getSuper_silver_core_Ring(){return new Isilver_core_Ring_Integer();}
// no instance members
}
