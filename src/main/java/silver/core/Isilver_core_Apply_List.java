/*
 * Supplies Apply for lists: the Functor parent is the list Functor, and ap is taken from PapM
 * built over the list Monad instance, then cast to a factory of list cells.
 */
package silver.core;

import common.ConsCell;
import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;
import common.Util;

public class Isilver_core_Apply_List implements CApply{
	 static final DecoratedNode context = TopNode.singleton;
	public Isilver_core_Apply_List(){    }
	public final silver.core.CFunctor getSuper_silver_core_Functor(){
	      return new silver.core.Isilver_core_Functor_List();
	}
	public common.NodeFactory<ConsCell> getMember_ap(){    return 
(common.NodeFactory<ConsCell>)Util.uncheckedCast(PapM.getFactory(new silver.core.Isilver_core_Monad_List()));
     }
}
