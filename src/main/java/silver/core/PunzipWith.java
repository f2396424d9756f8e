/*
 * Applies a two-argument function to the two parts of each pair in a lazy list and returns the
 * list of results. The list is checked for emptiness, and an empty list yields nil. Otherwise a
 * cons cell is returned. Its head thunk calls f on thunks for the head's fst and snd, and its tail
 * thunk recurses on a thunk for the list's tail. No element is computed until its cell is forced.
 */
package silver.core;

import common.ConsCell;
import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;

public final class PunzipWith {
    public static ConsCell invoke(final OriginContext originCtx, final Object f, final Object l) {
        DecoratedNode context = TopNode.singleton;
        try {
          
          // Checking for nil forces l as far as its first cell. Every other step stays inside
          // thunks.
          return Pnull.invoke(originCtx, l).booleanValue() 
            ? ConsCell.nil 
            : new ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {

        	  // f is demanded only when the head is needed. It is called with two lazy arguments
        	  // and no named arguments (null).
        	  return ((NodeFactory<?>)common.Util.demand(f)).invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
        
        		  // Each component thunk calls Phead separately, so fst and snd each reach the
        		  // head pair on their own.
        		  return (((Afst)common.Util.uncheckedCast(Phead.invoke(originCtx, l)))).getAnno_silver_core_fst();}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
        
        		  return (((Asnd)common.Util.uncheckedCast(Phead.invoke(originCtx, l)))).getAnno_silver_core_snd();}})}  ,  null); }}),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
            // The recursive call is deferred. For [(1,2),(3,4)] with addition, forcing the tail
            // gives a list whose head is 7.
            return PunzipWith.invoke(originCtx, f, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
            
            	return (Ptail.invoke(originCtx, l)); }})); }})); /* cons */
          	
        } catch (Throwable t) {
          // Any failure is wrapped in a TraceException that names unzipWith.
          throw new common.exceptions.TraceException("Error while evaluating function silver:core:unzipWith", t);
        }
    }
  
    public final static NodeFactory<ConsCell> factory = new Factory();
  
    public final static class Factory extends NodeFactory<ConsCell> {
      public Factory() {}
      @Override
      public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
        // children[0] is the function and children[1] is the list. Both are passed without being
        // forced.
        return PunzipWith.invoke(originCtx, children[0], children[1]);
      }
  
      @Override
      public final common.AppTypeRep getType() {
        // Three fresh variables give the type ((a,b)->c, [Pair<a,b>]) -> [c].
        common.TypeRep aVar = new common.VarTypeRep();
         common.TypeRep bVar = new common.VarTypeRep();
         common.TypeRep cVar = new common.VarTypeRep();
        return new common.AppTypeRep(
			new common.AppTypeRep(
				new common.AppTypeRep(
					new common.FunctionTypeRep(2, new String[]{}), 
					new common.AppTypeRep(
						new common.AppTypeRep(
							new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), aVar),
							bVar),
						cVar)),
				new common.AppTypeRep(new common.BaseTypeRep("[]"), 
					new common.AppTypeRep(
						new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), aVar),
						bVar))),
			new common.AppTypeRep(new common.BaseTypeRep("[]"), cVar));
        
      }
  
      @Override
      public final String toString() {
        return "silver:core:unzipWith";
      }
    }
  }
