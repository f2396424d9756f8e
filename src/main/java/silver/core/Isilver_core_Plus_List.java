/*
 * Plus instance for lists: its Alt superclass is a new list Alt on each request, and empty is the
 * shared ConsCell.nil.
 */
package silver.core;

import common.ConsCell;
import common.DecoratedNode;
import common.TopNode;

// Plus instance for lists: the empty list
public class Isilver_core_Plus_List implements CPlus {
static final DecoratedNode context = TopNode.singleton;
public Isilver_core_Plus_List(){}

public final CAlt getSuper_silver_core_Alt(){return new Isilver_core_Alt_List();}

public Object getMember_empty(){return ConsCell.nil;}
}
