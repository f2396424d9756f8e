/*
 * Implements CEq for Maybe values, given an element dictionary. Both eq and neq build a
 * two-argument NodeFactory that matches the first argument as Pnothing or Pjust and then matches
 * the second. Two Pnothing values are equal, and two Pjust values defer to the element
 * dictionary's eq or neq on their wrapped children. Any constructor mismatch settles the answer
 * directly. The element dictionary is fixed at construction and shared by every factory the
 * instance returns.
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
public class Isilver_core_Eq_silver_core_Maybe_a0 implements CEq {
  static final DecoratedNode context = TopNode.singleton;
  
  /**
   * Compares the children of two Pjust values; it is dereferenced only on the just/just path, so
   * comparisons involving Pnothing never touch it.
   */
  final public CEq d_silver_core_Eq_a0;
  public Isilver_core_Eq_silver_core_Maybe_a0(CEq d_silver_core_Eq_a0) {
    this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
  }
  
  public NodeFactory<Boolean> getMember_eq() {
    return new NodeFactory<Boolean>() {
      public final Boolean invoke(final OriginContext _originCtx, final Object[] _args, final Object[] _namedNargs) {
        return new PatternLazy<NMaybe, Boolean>() {
          public final Boolean eval(final DecoratedNode context, final NMaybe scrutinee) {
            final NMaybe scrutineeNode = scrutinee;
            
            // nothing against nothing is true and nothing against just is false; no payload is
            // read on this path, so no thunk is built.
            if (scrutineeNode instanceof Pnothing) {
              return new PatternLazy<NMaybe, Boolean>() {
                public final Boolean eval(final DecoratedNode context, final NMaybe scrutinee) {
                  final NMaybe scrutineeNode = scrutinee;
                  
                  if (scrutineeNode instanceof Pnothing) {
                    return true;
                  }
                  return false;
                }
              }.eval(context, ((NMaybe)Util.demandIndex(_args, 1)));
            }
            
            if (scrutineeNode instanceof Pjust) {
              // Wraps the first child unevaluated; it is read only if the element comparison
              // demands it.
              final Thunk<Object> justA = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return ((Pjust) scrutineeNode).getChild__G_0();
                }
              });
              return new PatternLazy<NMaybe, Boolean>() {
                public final Boolean eval(final DecoratedNode context, final NMaybe scrutinee) {
                  final NMaybe scrutineeNode = scrutinee;
                  
                  if (scrutineeNode instanceof Pjust) {
                    final Thunk<Object> justB = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Pjust) scrutineeNode).getChild__G_0();
                      }
                    });
                    // e.g. for just(2) against just(5) under integer equality, the element eq
                    // receives the two thunks and returns false, which becomes the result.
                    return ((Boolean)((NodeFactory)Util.uncheckedCast(d_silver_core_Eq_a0.getMember_eq())).invoke(_originCtx, new Object[]{justA, justB}, null)).booleanValue();
                  }
                  // just against nothing is unequal.
                  return false;
                }
              }.eval(context, ((NMaybe)Util.demandIndex(_args, 1)));
            }
            
            // Reached only if the first argument is neither Pnothing nor Pjust; the error result
            // is cast to Boolean.
            return (Boolean)Util.uncheckedCast(Perror.invoke(_originCtx, new StringCatter("Unexpected production in derived Eq instance!")));
          }
        }.eval(Isilver_core_Eq_silver_core_Maybe_a0.context, ((NMaybe)Util.demandIndex(_args, 0)));
      }
      // The type is Maybe a -> Maybe a -> Boolean; the single typeA instance ties both arguments
      // to one element type.
      public final TypeRep getType() {
        final VarTypeRep typeA = new VarTypeRep();
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), typeA)), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), typeA)), new BaseTypeRep("Boolean"));
      }
      // Label naming the lambda, returned when the factory is printed.
      public final String toString() {
        return "lambda at silver:core:Maybe.sv:10:0";
      }
    };
  }
  
  /**
   * Inverse of getMember_eq: nothing against nothing gives false, a mismatch gives true, and just
   * against just delegates to the element dictionary's neq rather than negating eq.
   */
  public NodeFactory<Boolean> getMember_neq() {
    return new NodeFactory<Boolean>() {
      public final Boolean invoke(final OriginContext _originCtx, final Object[] _args, final Object[] _namedNargs) {
        return new PatternLazy<NMaybe, Boolean>() {
          public final Boolean eval(final DecoratedNode context, final NMaybe scrutinee) {
            final NMaybe scrutineeNode = scrutinee;
            
            if (scrutineeNode instanceof Pnothing) {
              return new PatternLazy<NMaybe, Boolean>() {
                public final Boolean eval(final DecoratedNode context, final NMaybe scrutinee) {
                  final NMaybe scrutineeNode = scrutinee;
                  
                  if (scrutineeNode instanceof Pnothing) {
                    return false;
                  }
                  return true;
                }
              }.eval(context, ((NMaybe)Util.demandIndex(_args, 1)));
            }
            
            if (scrutineeNode instanceof Pjust) {
              final Thunk<Object> justA = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return ((Pjust) scrutineeNode).getChild__G_0();
                }
              });
              return new PatternLazy<NMaybe, Boolean>() {
                public final Boolean eval(final DecoratedNode context, final NMaybe scrutinee) {
                  final NMaybe scrutineeNode = scrutinee;
                  
                  if (scrutineeNode instanceof Pjust) {
                    final Thunk<Object> justB = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Pjust) scrutineeNode).getChild__G_0();
                      }
                    });
                    // neq of just(2) and just(5) returns whatever the element neq gives, which is
                    // true under integer equality.
                    return ((Boolean)((NodeFactory)Util.uncheckedCast(d_silver_core_Eq_a0.getMember_neq())).invoke(_originCtx, new Object[]{justA, justB}, null)).booleanValue();
                  }
                  return true;
                }
              }.eval(context, ((NMaybe)Util.demandIndex(_args, 1)));
            }
            
            return (Boolean)Util.uncheckedCast(Perror.invoke(_originCtx, new StringCatter("Unexpected production in derived Eq instance!")));
          }
        }.eval(Isilver_core_Eq_silver_core_Maybe_a0.context, ((NMaybe)Util.demandIndex(_args, 0)));
      }
      public final TypeRep getType() {
        final VarTypeRep typeA = new VarTypeRep();
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), typeA)), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), typeA)), new BaseTypeRep("Boolean"));
      }
      public final String toString() {
        return "lambda at silver:core:Maybe.sv:10:0";
      }
    };
  }
  
  

}
