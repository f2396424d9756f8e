/*
 * Splits a String on a separator into a list of Strings by choosing one of three cases. An empty
 * separator goes to PexplodeSingle, an empty input gives the empty list, and any other input goes
 * to PexplodeNormal. Any failure is rethrown as a TraceException that names the function.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

public final class Pexplode {

  public static ConsCell invoke(final OriginContext originCtx, final Object sep, final Object str) {
    final DecoratedNode context = TopNode.singleton;
    try {
      // sep is forced first, and str is forced only when sep is non-empty. For example,
      // explode(",", "") yields nil instead of a one-element list holding the empty string.
      return (((StringCatter)Util.demand(sep)).toString().equals(new StringCatter("").toString())) ? PexplodeSingle.invoke(originCtx, (Object)str) : (((StringCatter)Util.demand(str)).toString().equals(new StringCatter("").toString())) ? ConsCell.nil : PexplodeNormal.invoke(originCtx, (Object)sep, (Object)str);
    } catch (Throwable t) {
      throw new TraceException("Error while evaluating function silver:core:explode", t);
    }
  }

  public static final NodeFactory<ConsCell> factory = new Factory();
  public static final class Factory extends NodeFactory<ConsCell> {
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return Pexplode.invoke(originCtx, (Object)children[0], (Object)children[1]);
    }
    public final AppTypeRep getType() {
      // Curried type of two String arguments returning a list of String.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
    }
    @Override
    public final String toString() {
      return "silver:core:explode";
    }
  }

}
