/*
 * Splits a lazy list of pairs into a pair of two lists, the first elements in one and the second
 * elements in the other. invoke wraps the argument in a node of this class and decorates it, so
 * that the child and the local attribute "recurse" can be read through that decorated node. An
 * empty list gives a pair of two nil lists. Otherwise two cons cells are built, each with a head
 * taken from the first pair and a tail read from "recurse", which applies this function to the
 * tail. initProductionAttributeDefinitions must have filled the local slot before any tail is
 * forced.
 */
package silver.core;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;

public final class PunzipPairs extends FunctionNode {
      /**
       * Index of the only child, the input list. Every switch below and each childAsIsLazy call
       * use it.
       */
      public static final int i_lst = 0;
    
      
    /**
     * One row per child, and this class has exactly one child.
     */
    public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
    public static final int[] childInhContextTypeVars = new int[] {-1};
  
    /**
     * Every per-local array below is sized by this count from Init, and is indexed by Init
     * constants such as the "recurse" slot.
     */
    public static final int num_local_attrs = Init.count_local__ON__silver_core_unzipPairs; 
    public static final String[] occurs_local = new String[num_local_attrs];
    public static final boolean[] localDecorable = new boolean[num_local_attrs];
    public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
    public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
    public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
    public static final int[] localInhContextTypeVars = new int[num_local_attrs];
    
    /**
     * Holds the argument as passed, which may still be an unevaluated thunk. getChild_lst swaps it
     * for the evaluated value.
     */
    private Object child_lst;
  
    public PunzipPairs(final Object c_lst) {
          child_lst = c_lst;
    }
  
    @SuppressWarnings("unchecked")
    public final ConsCell getChild_lst() {
        // Writes the forced value back into the field. Later calls then skip the demand, and
        // getChildLazy returns the evaluated list instead of the original thunk.
        child_lst = common.Util.demand(child_lst);
        return (ConsCell)child_lst;
    }
  
    

    @Override
    public final String getNameOfChild(final int childIndex) {
        switch(childIndex) {
              case i_lst: return "lst";
        }
        // Any index other than i_lst has no child, so null is returned.
        return null;
    }
    
    @Override
    public final boolean isChildDecorable(final int index) {
        switch(index) {
              case i_lst: return false;
        }
        return false;
    }
    @Override
    public final Object getChild(final int index) {
        switch(index) {
              case i_lst: return getChild_lst();
        }
        return null;
    }
  
    @Override
    public final Object getChildLazy(final int index) {
        switch(index) {
              case i_lst: return child_lst;
        }
        return null;
    }
    
    @Override
    public final Lazy getChildDecSite(final int index) {
        // The child is not decorable, so there is never a decoration site to return.
        return null;
    }
  
    @Override
    public final int getNumberOfChildren() { return 1; }
  
    @Override
    public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
    @Override
    public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
    @Override
    public final boolean isLocalDecorable(final int key) { return localDecorable[key]; }
    @Override
    public final Lazy getLocal(final int key) { return localAttributes[key]; }
    @Override
    public final Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
    
  
    @Override
    public final int getNumberOfLocalAttrs() { return num_local_attrs; }
    @Override
    public final String getNameOfLocalAttr(final int index) {
        return occurs_local[index];
    }
    
    @Override
    public final String getName() {
        return "silver:core:unzipPairs";
    }
    
    // recurse = unzipPairs(tail(lst))
    static void initProductionAttributeDefinitions() {
        // The eval for the "recurse" local takes the tail of the lazy child and calls invoke on it
        // again. The recursion therefore runs only when one of the two tail thunks below reads
        // this local, one list cell per step.
        localAttributes[Init.silver_core_Pair_sv_62_8_recurse__ON__silver_core_unzipPairs] = new Lazy() {
            public final Object eval(final DecoratedNode context) {
                return invoke(context.originCtx, Ptail.invoke(context.originCtx, context.childAsIsLazy(i_lst)));
            }
            public final NLocation getSourceLocation() { return null; }
        };
    }
    public static NPair invoke(final OriginContext originCtx, final Object c_lst) {
        // Any failure, including one thrown inside a nested recursive call, is wrapped in a
        // TraceException that names this function.
        try {
          // Decorating is required before childAsIsLazy and localAsIs can be used on the context
          // captured by the thunks.
          final DecoratedNode context = new PunzipPairs(c_lst).decorate(originCtx);
          return
          		Pnull.invoke(originCtx, ((DecoratedNode)context).childAsIsLazy(PunzipPairs.i_lst)).booleanValue()  /*is nil*/
          		? new Ppair(false, ConsCell.nil, ConsCell.nil)
          		: new Ppair(false, new ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {

          			 // Head of the first list: fst of the head pair. For [(1,"a"),(2,"b")] this
          			 // yields 1.
          			 return ((Afst)common.Util.uncheckedCast(Phead.invoke(originCtx, ((DecoratedNode)context).childAsIsLazy(PunzipPairs.i_lst)))).getAnno_silver_core_fst(); }}),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
          			 // Tail of the first list: fst of the recursive result. For the example it is
          			 // [2], coming from unzipPairs([(2,"b")]).
          			 return common.Util.<Object>uncheckedCast(((Afst)((DecoratedNode)context).localAsIs(Init.silver_core_Pair_sv_62_8_recurse__ON__silver_core_unzipPairs)).getAnno_silver_core_fst()); }})), new ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
          			 // Head of the second list: snd of the head pair, "a" in the example. Phead is
          			 // called again here rather than sharing the call from the fst thunk.
          			 return ((Asnd)common.Util.uncheckedCast(Phead.invoke(originCtx, ((DecoratedNode)context).childAsIsLazy(PunzipPairs.i_lst)))).getAnno_silver_core_snd(); }}),new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
          			 // Tail of the second list: snd of the same "recurse" local, ["b"] in the
          			 // example. The result is then pair([1,2],["a","b"]).
          			 return common.Util.<Object>uncheckedCast(((Asnd)((DecoratedNode)context).localAsIs(Init.silver_core_Pair_sv_62_8_recurse__ON__silver_core_unzipPairs)).getAnno_silver_core_snd()); }})));
          	
        } catch (Throwable t) {
          throw new common.exceptions.TraceException("Error while evaluating function silver:core:unzipPairs", t);
        }
    }
  
    /**
     * Shared factory that callers can pass around as a first-class function value.
     */
    public final static NodeFactory<NPair> factory = new Factory();
  
    public final static class Factory extends NodeFactory<NPair> {
      public Factory() {}
      @Override
      public final NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
        // children[0] is the list argument, and it is passed through without being forced.
        return PunzipPairs.invoke(originCtx, children[0]);
      }
  
      @Override
      public final common.AppTypeRep getType() {
        // Fresh type variables k and v give the type [Pair<k,v>] -> Pair<[k],[v]>.
        common.TypeRep keyVar = new common.VarTypeRep();
         common.TypeRep valVar = new common.VarTypeRep();
        return new common.AppTypeRep(
			new common.AppTypeRep(
				new common.FunctionTypeRep(1, new String[]{}), 
				new common.AppTypeRep(new common.BaseTypeRep("[]"), 
					new common.AppTypeRep(
						new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), keyVar),
						valVar))), 
			new common.AppTypeRep(
				new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), 
					new common.AppTypeRep(new common.BaseTypeRep("[]"), keyVar)),
				new common.AppTypeRep(new common.BaseTypeRep("[]"), valVar)));
        
      }
  
      @Override
      public final String toString() {
        return "silver:core:unzipPairs";
      }
    }
  }
