/*
 * Computes silver:core:nub by passing the list straight to nubBy, together with the eq member of
 * the given Eq dictionary; that member is read only when its thunk is forced. Any failure is
 * rethrown as a TraceException naming nub. The factory keeps the dictionary, so callers supply
 * only the list.
 */
package silver.core;

import common.ConsCell;
import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.Util;

public final class Pnub {
public static  ConsCell invoke(final OriginContext originCtx, final CEq eq, final Object xs) {
  final DecoratedNode context = TopNode.singleton;
  try {
  // The list is passed on unforced, so nubBy decides how much of it gets evaluated.
  return
  // PnubBy
    PnubBy.invoke(originCtx, 
      // eq.eq
      new Thunk<Object>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          return
          // eq
          Util.<Object>uncheckedCast(eq.getMember_eq());
        }
      }), xs)
  ;
  } catch (final Throwable t) {
    throw new common.exceptions.TraceException("Error while evaluating function silver:core:nub", t);
  }}

public static final NodeFactory<ConsCell> getFactory(final CEq eq) { return new Factory(eq); }
public static final class Factory extends NodeFactory<ConsCell> {
  /**
   * Dictionary fixed when the factory is built; every invoke through this factory reuses it.
   */
  public final CEq d_silver_core_Eq_a0;
  public Factory(final CEq eq) {
    super();
    this.d_silver_core_Eq_a0 = eq;
  }

  @Override
  public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    // Only children[0], the list, is read; the equality comes from the stored dictionary.
    return Pnub.invoke(originCtx, d_silver_core_Eq_a0, children[0]);
  }

  @Override
  public final common.AppTypeRep getType() {
    final common.VarTypeRep typeVar = new common.VarTypeRep();
    // Describes a one-input function from a list of typeVar to a list of the same typeVar.
    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1/*num input types*/, new String[]{}/*vars for input types*/), new common.AppTypeRep(new common.BaseTypeRep("[]"/*cons*/), typeVar/*0 (nub)*/)/*1*/), new common.AppTypeRep(new common.BaseTypeRep("[]"/*cons*/), typeVar/*0 (nub)*/)/*1*/);
  }
  @Override
  public final String toString() { return "silver:core:nub"; }
}
}
