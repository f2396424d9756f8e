/*
 * Merges two lists into one lazy list, using a caller-supplied ordering test. invoke checks each
 * list with Pnull and returns the other list as-is when one is empty. Otherwise it calls c_lte on
 * the two heads to choose which head comes first. The rest of the result is a thunk that calls
 * invoke again with that list's tail, so each cell is built only when it is demanded. Factory lets
 * the function be passed as a value, with its three arguments in an array.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PmergeBy {

public static final ConsCell invoke(final OriginContext originCtx, final Object c_lte, final Object c_l1, final Object c_l2) {
  final DecoratedNode context = TopNode.singleton;
  try {
  // When c_lte answers true for the two heads, the head of c_l1 goes first, so on ties the
  // elements of c_l1 come before equal ones from c_l2. Example with c_lte as <= on [1,3] and [2]:
  // 1<=2 puts 1 first, then 3<=2 fails and puts 2, then c_l2 is empty and [3] is returned whole,
  // giving [1,2,3].
  return Pnull.invoke(originCtx, c_l1).booleanValue() ? (ConsCell)Util.demand(c_l2) : Pnull.invoke(originCtx, c_l2).booleanValue() ? (ConsCell)Util.demand(c_l1) : ((NodeFactory<Boolean>)Util.demand(c_lte)).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return Phead.invoke(originCtx, c_l1);
      }
    }),new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return Phead.invoke(originCtx, c_l2);
      }
    })}, null).booleanValue() ? new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
    @Override
    public final Object eval() {
      return Phead.invoke(originCtx, c_l1);
    }
  }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
    @Override
    public final Object eval() {
      // Only c_l1 advances; c_l2 is handed on as the same, possibly unforced, object.
      return PmergeBy.invoke(originCtx, c_lte, new Thunk<Object>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          return Ptail.invoke(originCtx, c_l1);
        }
      }),c_l2);
    }
  })) : new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
    @Override
    public final Object eval() {
      return Phead.invoke(originCtx, c_l2);
    }
  }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
    @Override
    public final Object eval() {
      // Mirror of the branch above: c_l2 advances and c_l1 is passed on unchanged.
      return PmergeBy.invoke(originCtx, c_lte, c_l1, new Thunk<Object>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          return Ptail.invoke(originCtx, c_l2);
        }
      }));
    }
  }));
  } catch (final Throwable t) {
    throw new TraceException("Error while evaluating function silver:core:mergeBy", t);
  }
}

public static final NodeFactory<ConsCell> factory = new Factory();

public static final class Factory extends NodeFactory<ConsCell> {

@Override
public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
  // children must hold c_lte, c_l1 and c_l2 in that order; named arguments are ignored.
  return PmergeBy.invoke(originCtx, children[0], children[1], children[2]);
}

@Override
public final AppTypeRep getType() {
  final VarTypeRep freshTypeVar_2041 = new VarTypeRep();
  // One fresh type variable stands for the element type in both comparison parameters and in all
  // three lists, so both inputs and the result share it.
  return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), freshTypeVar_2041), freshTypeVar_2041), new BaseTypeRep("Boolean"))), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_2041)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_2041)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_2041));
}

public final String toString() {
  return "silver:core:mergeBy";
}

}

}
