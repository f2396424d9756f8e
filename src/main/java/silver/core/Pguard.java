/*
 * Implements guard for any Alternative: given a dictionary and a Boolean, it yields pure(unit)
 * when true and the empty value when false. The dictionary is captured per Factory, so getFactory
 * builds a new one for each dictionary passed.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class Pguard {

  public Pguard() { super(); }

  /**
   * The true branch reaches pure through the Applicative superclass and calls it with the unit
   * singleton, and the false branch reads empty from the Plus superclass. Only the chosen branch
   * is evaluated, and failures are wrapped in a TraceException.
   */
  public static Object invoke(final OriginContext origin, final CAlternative d_silver_core_Alternative_a0, final Object Pb) {
    DecoratedNode context = TopNode.singleton;
    try {

      return (((java.lang.Boolean)(Util.<java.lang.Boolean>demand(Pb))).booleanValue()?((NodeFactory<Object>)(Util.<NodeFactory<Object>>uncheckedCast(d_silver_core_Alternative_a0.getSuper_silver_core_Applicative().getMember_pure()))).invoke(origin, new Object[] { Punit.singleton }, null):Util.<Object>uncheckedCast(d_silver_core_Alternative_a0.getSuper_silver_core_Plus().getMember_empty()));
    } catch ( Throwable t ) { throw new TraceException("Error while evaluating function silver:core:guard", t); }
  }

  public static final NodeFactory<? extends Object> getFactory(final CAlternative d_silver_core_Alternative_a0) {
    return new Factory(d_silver_core_Alternative_a0);
  }

  public static final class Factory extends NodeFactory<Object> {
    public final CAlternative d_silver_core_Alternative_a0;

    public Factory(final CAlternative d_silver_core_Alternative_a0) { super(); this.d_silver_core_Alternative_a0 = d_silver_core_Alternative_a0; }
    public final Object invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
      // Only children[0], the Boolean, is passed on, together with the stored dictionary.
      return Pguard.invoke(origin, this.d_silver_core_Alternative_a0, children[0]);
    }
    public final AppTypeRep getType() {
      // A new type variable is created on every call, giving the type Boolean to f(Unit) with f
      // left open.
      VarTypeRep freshTypeVar_8 = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("Boolean")), new AppTypeRep(freshTypeVar_8, new BaseTypeRep("silver:core:Unit")));
    }
    public final String toString() {
      return "silver:core:guard";
    }
  }
}
