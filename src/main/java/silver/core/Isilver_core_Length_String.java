package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

// Length instance for strings (no type class CLength is in the folder; the callers use only this member)
public class Isilver_core_Length_String {
static final DecoratedNode context = TopNode.singleton;
public Isilver_core_Length_String(){}

public NodeFactory<Integer> getMember_length(){return PstringLength.factory;}
}
