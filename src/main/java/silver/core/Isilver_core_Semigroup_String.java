/*
 * Semigroup instance for String: append is the shared stringAppend factory, returned on every
 * call.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.StringCatter;
import common.TopNode;

public class Isilver_core_Semigroup_String implements CSemigroup{
static final DecoratedNode context = TopNode.singleton;
public Isilver_core_Semigroup_String(){}

public NodeFactory<StringCatter> getMember_append(){return PstringAppend.factory;}
}
