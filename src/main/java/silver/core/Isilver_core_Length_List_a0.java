package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

// Length instance for lists (no type class CLength is in the folder; the callers use only this member)
public class Isilver_core_Length_List_a0 {
static final DecoratedNode context = TopNode.singleton;
public Isilver_core_Length_List_a0(){}

public NodeFactory<Integer> getMember_length(){return PlistLength.factory;}
}
