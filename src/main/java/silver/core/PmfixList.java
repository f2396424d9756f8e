/*
 * Computes a fixed point of a list-returning function, one position at a time. invoke first builds
 * x = f(head of x) through a decorated one-child node, then matches on x. An empty x gives the
 * empty list. Otherwise the result is a cell whose head is x's head and whose tail is a recursive
 * invoke on a function built by Pcompose from Ptail.factory and f. So each position applies f anew
 * under a fresh node, and later cells are built only when the tail is demanded.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PmfixList extends FunctionNode {

public static final int i_f = 0;

public static final int num_local_attrs = Init.count_local__ON__silver_core_mfixList;

public static final String[] occurs_local = new String[num_local_attrs];

public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

public static final boolean[] localDecorable = new boolean[num_local_attrs];

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = new int[] {-1};

public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  public PmfixList(final Object c_f) {
    super();
    this.child_f = c_f;
  }

  private Object child_f;
  public final NodeFactory<ConsCell> getChild_f() {
    // Forces the child once and caches it in child_f so repeated getChild calls skip Util.demand.
    final NodeFactory<ConsCell> result = (NodeFactory<ConsCell>)Util.demand(child_f);
    child_f = result;
    return result;
  }

  public final String getNameOfChild(final int index) {
    switch(index) {
    case 0:
      return "f";
    default:
      return null;
    }
  }

  /**
   * f is a function value, so no index is ever treated as decorable.
   */
  public final boolean isChildDecorable(final int index) {
    switch(index) {
    case 0:
      return false;
    default:
      return false;
    }
  }

  public final Object getChild(final int index) {
    switch(index) {
    case 0:
      return getChild_f();
    default:
      return null;
    }
  }

  /**
   * Returns the child as stored, possibly unforced; invoke relies on this to pass f on without
   * demanding it.
   */
  public final Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      return child_f;
    default:
      return null;
    }
  }

  public final Lazy getChildDecSite(final int index) {
    switch(index) {
    default:
      return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public final boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }

  public final Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public final String getName() {
    return "silver:core:mfixList";
  }

  // x = f(head(x))
  static void initProductionAttributeDefinitions() {
    localAttributes[Init.silver_core_List_sv_68_8_x__ON__silver_core_mfixList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // f gets a thunk for the head of x, read back from this same local, so f must produce its
        // list's first cell without demanding that argument.
        return ((NodeFactory<?>)context.childAsIs(i_f)).invoke(context.originCtx, new Object[]{new Thunk<Object>(() ->
          Phead.invoke(context.originCtx, context.localAsIs(Init.silver_core_List_sv_68_8_x__ON__silver_core_mfixList)))}, null);
      }
      public final NLocation getSourceLocation() { return null; }
    };
  }

  public static final ConsCell invoke(final OriginContext originCtx, final Object c_f) {
    try {
    final DecoratedNode context = new PmfixList(c_f).decorate(originCtx);
    // These nested thunks are created and forced at once, so the match runs inside invoke and
    // within this try; only the head and tail of a non-empty result stay lazy.
    return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
    @Override
    public final ConsCell eval() {
  final Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
    @Override
    public final ConsCell eval() {
      // Demanding this local is the point where f is actually applied.
      return (ConsCell)context.localAsIs(Init.silver_core_List_sv_68_8_x__ON__silver_core_mfixList);
    }
  });
  return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
  @Override
  public final ConsCell eval() {
  final Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
    @Override
    public final ConsCell eval() {
      // Built lazily, so Perror is reached only when a branch falls through.
      return (ConsCell)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core:List.sv:70:4\n")));
    }
  });
  return new PatternLazy<ConsCell, ConsCell>() {
    @Override
    public final ConsCell eval(final DecoratedNode context, final ConsCell scrutineeIter) {
      final ConsCell scrutinee = scrutineeIter;
      // Non-empty case: the result keeps x's head and defers everything after it.
      if(!scrutineeIter.nil()) {
        final Thunk<Object> pvHead = new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return scrutinee.head();
          }
        });
        final Thunk<ConsCell> pvTail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
          @Override
          public final ConsCell eval() {
            return scrutinee.tail();
          }
        });
        return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
          @Override
          public final ConsCell eval() {
            final Thunk<ConsCell> matchFailInner = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
              @Override
              public final ConsCell eval() {
                return (ConsCell)matchFail.eval();
              }
            });
            return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
              @Override
              public final ConsCell eval() {
                new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                  @Override
                  public final ConsCell eval() {
                    return (ConsCell)matchFailInner.eval();
                  }
                });
                return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                  @Override
                  public final ConsCell eval() {
                    final Thunk<Object> head = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // The first element is the head of x itself, the same value f was given as
                        // its argument.
                        return pvHead.eval();
                      }
                    });
                    final Thunk<Object> tail = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // The next level takes its fixed point over f composed with Ptail, which
                        // drops the first element of f's output; child 0 goes in unforced via
                        // childAsIsLazy. Example: for f returning [5,7] whatever its argument,
                        // level 0 gives head 5, level 1 sees [7] and gives 7, and level 2 sees the
                        // empty list and stops, so the result is [5,7].
                        return PmfixList.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return Util.<Object>uncheckedCast(Pcompose.invoke(originCtx, Ptail.factory, (Object)context.childAsIsLazy(0)));
                          }
                        }));
                      }
                    });
                    // Both parts are thunks, so the recursion in tail runs only when a caller
                    // walks past this cell.
                    return new ConsCell(head, tail);
                  }
                }).eval();
              }
            }).eval();
          }
        }).eval();
      }
      // An empty x gives an empty result; this is also where the recursion through tail ends.
      if(scrutinee.nil()) {
        return ConsCell.nil;
      }
      // Reached only when neither test on scrutinee holds, and raises the pattern-match error.
      return (ConsCell)matchFail.eval();
    }
  }.eval(context, (ConsCell)matchExpr.eval());
  }
}).eval();
    }
}).eval();
    } catch (final Throwable t) {
      throw new TraceException("Error while evaluating function silver:core:mfixList", t);
    }
  }

  
  public static final NodeFactory<ConsCell> factory = new Factory();
  

  public static final class Factory extends NodeFactory<ConsCell> {

    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is f; named arguments are ignored.
      return PmfixList.invoke(originCtx, children[0]);
    }

    public final AppTypeRep getType() {
      final VarTypeRep freshTypeVar_1557 = new VarTypeRep();
      // Reads as (a -> [a]) -> [a], with one fresh variable for the element type.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), freshTypeVar_1557), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_1557))), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_1557));
    }

    public final String toString() {
      return "silver:core:mfixList";
    }

}

}
