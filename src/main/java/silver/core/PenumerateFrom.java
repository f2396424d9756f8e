/*
 * Pairs each element of a list with a running counter that starts at i. For example,
 * enumerateFrom(0, [x, y]) gives [pair(0, x), pair(1, y)]. The nested thunks come from a pattern
 * match on the list: empty becomes empty, and a cons becomes a new cons cell whose tail thunk
 * calls invoke again with i + 1 and the rest of the list. As a result, the input is walked only as
 * far as a consumer reads the output's spine. Factory lets the function be called with a
 * positional argument array.
 */
package silver.core;

import common.NodeFactory;

public final class PenumerateFrom {
  /**
   * c_i and c_l may be thunks. c_i is put unforced into the first pair, so only the counter for
   * later cells requires it to be an Integer.
   */
  public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_i, final Object c_l) {
    // A function has no enclosing tree node, so the top-node singleton serves as its context.
    common.DecoratedNode context = common.TopNode.singleton;
    try {
      
      
      // This thunk is evaluated at once by the trailing eval(), so each call forces c_l to its
      // first cell before returning.
      return (common.ConsCell) new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
        public final common.ConsCell eval() {
          final common.Thunk matchExpr = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
            public final common.ConsCell eval() {
              return (common.ConsCell) common.Util.demand(c_l);
            }
          });
          return (common.ConsCell) new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
            public final common.ConsCell eval() {
              
              // The fallback result when neither the empty nor the cons branch returns. The inner
              // matchFail thunks below just forward to it.
              final common.Thunk matchFail = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
                public final common.ConsCell eval() {
                  return (common.ConsCell) common.Util.uncheckedCast(Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:core:List.sv:428:2\n")));
                }
              });
              return new common.PatternLazy<common.ConsCell,common.ConsCell>() {
                public final common.ConsCell eval(final common.DecoratedNode context, common.ConsCell scrutineeIter) {
                  // An empty list maps straight to the empty list, which also ends the recursion.
                  common.ConsCell scrutinee = scrutineeIter;if (scrutineeIter.nil()) {
                
                    // ListEmpty
                    if (scrutinee.nil()) {
                      return common.ConsCell.nil;
                    }
                  } else {
                
                    // Head and tail are wrapped in thunks so that list elements are not forced by
                    // the match itself.
                    final common.Thunk headThunk = new common.Thunk(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {return scrutinee.head();}
                    });
                
                    final common.Thunk tailThunk = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
                      public final common.ConsCell eval() {return scrutinee.tail();}
                    });
                
                    
                    
                    // ListCons
                    final common.Thunk matchFailInner = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
                      public final common.ConsCell eval() {
                        return (common.ConsCell) matchFail.eval();
                      }
                    });
                    return (common.ConsCell) new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
                      public final common.ConsCell eval() {
                        
                        
                        
                        final common.Thunk matchFailInner1 = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
                          public final common.ConsCell eval() {
                            return (common.ConsCell) matchFailInner.eval();
                          }
                        });
                        return (common.ConsCell) new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
                          public final common.ConsCell eval() {
                            
                            
                            
                            final common.Thunk newTail = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
                              public final common.ConsCell eval() { return (common.ConsCell) tailThunk.eval();}
                            });
                            return (common.ConsCell) new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
                              public final common.ConsCell eval() {
                                
                                
                                
                                // NamedPat
                                final common.Thunk newHead = new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                  public final Object eval() { return headThunk.eval();}
                                });
                                // The tail is deferred. For invoke(0, [x, y]) this builds
                                // cons(pair(0, x), thunk), and forcing the thunk gives invoke(1,
                                // [y]) = cons(pair(1, y), thunk), whose thunk gives invoke(2, [])
                                // = nil.
                                return new common.ConsCell(new Ppair(false, c_i, newHead), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                  public final Object eval() { return PenumerateFrom.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                    // Plain int addition, so a counter at Integer.MAX_VALUE wraps
                                    // to Integer.MIN_VALUE for the next element.
                                    public final Object eval() { return ((Integer) common.Util.demand(c_i)).intValue() + 1;}
                                  }), newTail);}
                                }));
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                    }).eval();
                  }
                
                  // If we get here, the pattern matching failed.
                  return (common.ConsCell) matchFail.eval();
                }
              }.eval(context, (common.ConsCell) matchExpr.eval());
            }
          }).eval();
        }
      }).eval();
    } catch (Throwable t) {
      // Catches every Throwable raised while building the first cell. A deferred tail, when
      // forced, runs invoke again and wraps its own errors the same way.
      throw new common.exceptions.TraceException("Error while evaluating function silver:core:enumerateFrom", t);
    }
  }

  public static final NodeFactory<common.ConsCell> factory = new Factory();

  // Factory for a function
  public static final class Factory extends NodeFactory<common.ConsCell> { 
    public Factory() { super(); }
    @Override
    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is the starting counter and children[1] the list; both are passed on without
      // being forced.
      return PenumerateFrom.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final common.AppTypeRep getType() {
      final common.VarTypeRep freshTypeVar_1988 = new common.VarTypeRep();
      // Builds the type (Integer, [a]) -> [Pair<Integer a>] with a fresh variable a on each call.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] { }), new common.BaseTypeRep("Integer")), new common.AppTypeRep(new common.BaseTypeRep("[]"), freshTypeVar_1988)), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("Integer")), freshTypeVar_1988)));
    }
    @Override
    public final String toString() { return "silver:core:enumerateFrom"; }
  }

}
