/*
 * Chooses between two Maybe values: it returns l when l's isJust synthesized attribute is true,
 * and r otherwise. Failures are rethrown as a TraceException naming orElse.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;

public final class PorElse {
public static  NMaybe invoke(final OriginContext originCtx, final Object l, final Object r) {
  final DecoratedNode context = TopNode.singleton;
  try {
  return
  // l.isJust
    (((Boolean) ((NMaybe) common.Util.demand(l)).synthesized(Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ? 
      // l
      (NMaybe) common.Util.demand(l) : 
      // r
      (NMaybe) common.Util.demand(r))
  ;
  } catch (final Throwable t) {
    throw new common.exceptions.TraceException("Error while evaluating function silver:core:orElse", t);
  }}

public static final NodeFactory<NMaybe> factory = new Factory();
public static final class Factory extends NodeFactory<NMaybe> {


  @Override
  public final NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    // children[0] becomes l and children[1] becomes r, so the first child is returned whenever its
    // isJust is true.
    return PorElse.invoke(originCtx, children[0], children[1]);
  }

  @Override
  public final common.AppTypeRep getType() {
    final common.VarTypeRep typeVar = new common.VarTypeRep();
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2/*num input types*/, new String[]{}/*vars for input types*/), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"/*cons*/), typeVar/*0 (orElse)*/)/*1*/), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"/*cons*/), typeVar/*0 (orElse)*/)/*1*/)/*1*/, new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"/*cons*/), typeVar/*0 (orElse)*/)/*1*/);
  }
  @Override
  public final String toString() { return "silver:core:orElse"; }
}
}
