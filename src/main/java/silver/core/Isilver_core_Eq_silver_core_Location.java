/*
 * Implements CEq for Location nodes with an eq member that compares two locations field by field.
 * The factory reads the filename, line and column synthesized attributes from both arguments. It
 * joins the comparisons with short-circuit &&, so later fields are read only when earlier ones
 * match.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.TypeRep;
import common.Util;

@SuppressWarnings("unused")
public class Isilver_core_Eq_silver_core_Location implements CEq {
  static final DecoratedNode context = TopNode.singleton;
  
  
  public NodeFactory<Boolean> getMember_eq() {
    return new NodeFactory<Boolean>() {
      public final Boolean invoke(final OriginContext _originCtx, final Object[] _args, final Object[] _namedNargs) {
        return (Boolean)(((StringCatter)((NLocation)Util.demandIndex(_args, 0)).synthesized(Init.silver_core_filename__ON__silver_core_Location)).toString().equals(((StringCatter)((NLocation)Util.demandIndex(_args, 1)).synthesized(Init.silver_core_filename__ON__silver_core_Location)).toString()) && ((Integer)((NLocation)Util.demandIndex(_args, 0)).synthesized(Init.silver_core_line__ON__silver_core_Location)).intValue() == ((Integer)((NLocation)Util.demandIndex(_args, 1)).synthesized(Init.silver_core_line__ON__silver_core_Location)).intValue() && ((Integer)((NLocation)Util.demandIndex(_args, 0)).synthesized(Init.silver_core_column__ON__silver_core_Location)).intValue() == ((Integer)((NLocation)Util.demandIndex(_args, 1)).synthesized(Init.silver_core_column__ON__silver_core_Location)).intValue());
      }
      // The type is Location -> Location -> Boolean, with no type variables.
      public final TypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("Boolean"));
      }
      public final String toString() {
        return "lambda at silver:core:Location.sv:19:7";
      }
    };
  }
  
  

}
