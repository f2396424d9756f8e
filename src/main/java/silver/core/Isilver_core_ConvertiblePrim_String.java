/*
 * ConvertiblePrim instance for String. toString is identity via Pid under an unchecked cast, and
 * the Integer, Float and Boolean conversions delegate to PstringToInteger, PstringToFloat and
 * PstringToBoolean.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.StringCatter;
import common.TopNode;
import common.Util;

public class Isilver_core_ConvertiblePrim_String implements CConvertiblePrim{
static final DecoratedNode context = TopNode.singleton;
public Isilver_core_ConvertiblePrim_String(){}

// instance toString

public NodeFactory<StringCatter> getMember_toString(){return (NodeFactory)Util.uncheckedCast(Pid.factory);}

public NodeFactory<Integer> getMember_toInteger(){return PstringToInteger.factory;}

public NodeFactory<Float> getMember_toFloat(){return PstringToFloat.factory;}

public NodeFactory<Boolean> getMember_toBoolean(){return PstringToBoolean.factory;}
}
