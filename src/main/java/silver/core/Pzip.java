/*
 * Pairs up two lists element by element into a lazily built list that stops at the shorter one.
 * Each call checks only whether both inputs are non-empty, builds one cons cell whose pair holds
 * thunks for the two heads, and defers the rest to a thunk that calls invoke again on thunks of
 * the two tails. Factory adapts positional child arrays to invoke and reports the polymorphic
 * type.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.VarTypeRep;

public final class Pzip {
  public static common.ConsCell invoke(final OriginContext originCtx, final Object c_l1, final Object c_l2) {
    final DecoratedNode context = common.TopNode.singleton;
    try {
      // Either list being empty gives nil; for example [1,2,3] and [a,b] give [(1,a),(2,b)],
      // because the third step finds the second tail empty. Heads and tails are evaluated only
      // when demanded, so errors they raise surface outside this try block.
      return (!((Boolean)(Pnull.invoke(originCtx, c_l1))).booleanValue()) && (!((Boolean)(Pnull.invoke(originCtx, c_l2))).booleanValue()) ? new common.ConsCell((new Ppair(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    return (Phead.invoke(originCtx, c_l1));
  }
}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    return (Phead.invoke(originCtx, c_l2));
  }
}))), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
  public final Object eval() {
    return (Pzip.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
      return (Ptail.invoke(originCtx, c_l1));
    }
  }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
      return (Ptail.invoke(originCtx, c_l2));
    }
  })));
  }
})) : common.ConsCell.nil;
    }
    catch (final Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:core:zip", t);
    }
  }
  
  // Abstract methods for the factory
  public static final NodeFactory<common.ConsCell> factory = new Factory();
  public static final class Factory extends NodeFactory<common.ConsCell> {
    public Factory () {}
    
    @Override
    public final common.ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return Pzip.invoke(originCtx, children[0], children[1]);
    }
    public final AppTypeRep getType() {
      // Fresh type variables on every call give each use its own element types: [a] -> [b] ->
      // [Pair<a,b>].
      VarTypeRep freshTypeVar_1914 = new VarTypeRep();
      VarTypeRep freshTypeVar_1917 = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_1914)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_1917)), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), freshTypeVar_1914), freshTypeVar_1917)));
    }
    
    @Override
    public final String toString() {
      return "silver:core:zip";
    }
  }
}
