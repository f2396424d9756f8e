/*
 * Implements CEq for Either values by case analysis on both arguments. Both eq and neq return a
 * two-argument NodeFactory that first matches the first argument's constructor and then the
 * second's. When both arguments are Pleft or both are Pright, the factory delegates to the eq or
 * neq member of the dictionary given for that side. Those two element dictionaries are set once in
 * the constructor and shared by every factory the instance hands out. Child values are wrapped in
 * thunks and passed unevaluated to the element comparison.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

@SuppressWarnings("unused")
public class Isilver_core_Eq_silver_core_Either_a0_a1 implements CEq {
  static final DecoratedNode context = TopNode.singleton;
  
  /**
   * Compares the payloads of two Pleft values; it is dereferenced whenever both arguments are
   * Pleft, so it must be non-null for that case.
   */
  final public CEq d_silver_core_Eq_a0;
  /**
   * Compares the payloads of two Pright values; it is dereferenced only when both arguments are
   * Pright.
   */
  final public CEq d_silver_core_Eq_a1;
  public Isilver_core_Eq_silver_core_Either_a0_a1(CEq d_silver_core_Eq_a0, CEq d_silver_core_Eq_a1) {
    this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
    this.d_silver_core_Eq_a1 = d_silver_core_Eq_a1;
  }
  
  /**
   * Returns a fresh factory on each call; invoke expects Either nodes at _args[0] and _args[1] and
   * never reads _namedNargs.
   */
  public NodeFactory<Boolean> getMember_eq() {
    return new NodeFactory<Boolean>() {
      public final Boolean invoke(final OriginContext _originCtx, final Object[] _args, final Object[] _namedNargs) {
        // The outer match on the first argument; this PatternLazy is evaluated at once with the
        // top-level context and _args[0].
        return new PatternLazy<NEither, Boolean>() {
          public final Boolean eval(final DecoratedNode context, final NEither scrutinee) {
            final NEither scrutineeNode = scrutinee;
            
            if (scrutineeNode instanceof Pright) {
              // Defers reading the first argument's payload; the thunk captures this outer
              // scrutineeNode, not the inner one that shadows it below.
              final Thunk<Object> rightA = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return ((Pright) scrutineeNode).getChild_value();
                }
              });
              // The second match runs only after the first argument is known to be Pright, so
              // _args[1] is demanded here and not earlier.
              return new PatternLazy<NEither, Boolean>() {
                public final Boolean eval(final DecoratedNode context, final NEither scrutinee) {
                  final NEither scrutineeNode = scrutinee;
                  
                  if (scrutineeNode instanceof Pright) {
                    final Thunk<Object> rightB = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Pright) scrutineeNode).getChild_value();
                      }
                    });
                    // Both arguments are Pright, so the result is whatever the a1 dictionary's eq
                    // returns for the two payload thunks; e.g. right(3) against right(3) under
                    // integer equality yields true.
                    return ((Boolean)((NodeFactory)Util.uncheckedCast(d_silver_core_Eq_a1.getMember_eq())).invoke(_originCtx, new Object[]{rightA, rightB}, null)).booleanValue();
                  }
                  // A constructor mismatch decides the result without touching any payload:
                  // right(1) against left(1) gives false.
                  return false;
                }
              }.eval(context, ((NEither)Util.demandIndex(_args, 1)));
            }
            
            // Reached only when the first argument is not Pright; this path mirrors the Pright one
            // but uses the a0 dictionary.
            if (scrutineeNode instanceof Pleft) {
              final Thunk<Object> leftA = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return ((Pleft) scrutineeNode).getChild_value();
                }
              });
              return new PatternLazy<NEither, Boolean>() {
                public final Boolean eval(final DecoratedNode context, final NEither scrutinee) {
                  final NEither scrutineeNode = scrutinee;
                  
                  if (scrutineeNode instanceof Pleft) {
                    final Thunk<Object> leftB = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Pleft) scrutineeNode).getChild_value();
                      }
                    });
                    return ((Boolean)((NodeFactory)Util.uncheckedCast(d_silver_core_Eq_a0.getMember_eq())).invoke(_originCtx, new Object[]{leftA, leftB}, null)).booleanValue();
                  }
                  return false;
                }
              }.eval(context, ((NEither)Util.demandIndex(_args, 1)));
            }
            
            // Falls through only if the first argument is neither Pright nor Pleft; the error
            // call's result is cast to Boolean to fit the return type.
            return (Boolean)Util.uncheckedCast(Perror.invoke(_originCtx, new StringCatter("Unexpected production in derived Eq instance!")));
          }
        }.eval(Isilver_core_Eq_silver_core_Either_a0_a1.context, ((NEither)Util.demandIndex(_args, 0)));
      }
      // Describes the factory as a two-argument function from two Either values to Boolean; typeA
      // and typeB are reused in both argument types, so both arguments must share their type
      // parameters.
      public final TypeRep getType() {
        final VarTypeRep typeA = new VarTypeRep();
        final VarTypeRep typeB = new VarTypeRep();
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), typeA), typeB)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), typeA), typeB)), new BaseTypeRep("Boolean"));
      }
      // Label naming the lambda, returned when the factory is printed.
      public final String toString() {
        return "lambda at silver:core:Either.sv:20:0";
      }
    };
  }
  
  /**
   * Mirrors getMember_eq with the mismatch results inverted: differing constructors give true, and
   * matching constructors delegate to the element dictionary's neq member rather than negating eq.
   */
  public NodeFactory<Boolean> getMember_neq() {
    return new NodeFactory<Boolean>() {
      public final Boolean invoke(final OriginContext _originCtx, final Object[] _args, final Object[] _namedNargs) {
        return new PatternLazy<NEither, Boolean>() {
          public final Boolean eval(final DecoratedNode context, final NEither scrutinee) {
            final NEither scrutineeNode = scrutinee;
            
            if (scrutineeNode instanceof Pright) {
              final Thunk<Object> rightA = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return ((Pright) scrutineeNode).getChild_value();
                }
              });
              return new PatternLazy<NEither, Boolean>() {
                public final Boolean eval(final DecoratedNode context, final NEither scrutinee) {
                  final NEither scrutineeNode = scrutinee;
                  
                  if (scrutineeNode instanceof Pright) {
                    final Thunk<Object> rightB = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Pright) scrutineeNode).getChild_value();
                      }
                    });
                    return ((Boolean)((NodeFactory)Util.uncheckedCast(d_silver_core_Eq_a1.getMember_neq())).invoke(_originCtx, new Object[]{rightA, rightB}, null)).booleanValue();
                  }
                  // right(x) against left(y) differ, so neq is true without evaluating either
                  // payload.
                  return true;
                }
              }.eval(context, ((NEither)Util.demandIndex(_args, 1)));
            }
            
            if (scrutineeNode instanceof Pleft) {
              final Thunk<Object> leftA = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return ((Pleft) scrutineeNode).getChild_value();
                }
              });
              return new PatternLazy<NEither, Boolean>() {
                public final Boolean eval(final DecoratedNode context, final NEither scrutinee) {
                  final NEither scrutineeNode = scrutinee;
                  
                  if (scrutineeNode instanceof Pleft) {
                    final Thunk<Object> leftB = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Pleft) scrutineeNode).getChild_value();
                      }
                    });
                    // Both arguments are Pleft, so the answer is the a0 dictionary's neq on the
                    // two payload thunks.
                    return ((Boolean)((NodeFactory)Util.uncheckedCast(d_silver_core_Eq_a0.getMember_neq())).invoke(_originCtx, new Object[]{leftA, leftB}, null)).booleanValue();
                  }
                  return true;
                }
              }.eval(context, ((NEither)Util.demandIndex(_args, 1)));
            }
            
            return (Boolean)Util.uncheckedCast(Perror.invoke(_originCtx, new StringCatter("Unexpected production in derived Eq instance!")));
          }
        }.eval(Isilver_core_Eq_silver_core_Either_a0_a1.context, ((NEither)Util.demandIndex(_args, 0)));
      }
      public final TypeRep getType() {
        final VarTypeRep typeA = new VarTypeRep();
        final VarTypeRep typeB = new VarTypeRep();
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), typeA), typeB)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), typeA), typeB)), new BaseTypeRep("Boolean"));
      }
      public final String toString() {
        return "lambda at silver:core:Either.sv:20:0";
      }
    };
  }
  
  

}
