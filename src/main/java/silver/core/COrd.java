/*
 * Defines ordering for a type on top of its equality instance. Every operation is returned as a
 * two-argument NodeFactory that takes its arguments as thunks. compare is built from the Eq
 * superclass's eq and this instance's lte, while lt, lte, gt and gte each call compare and test
 * the sign of its result, and max and min pick an argument through lte and gte. Because compare
 * calls lte and lte calls compare, an implementing instance has to override at least one of them,
 * or a call recurses until the stack overflows.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

/**
 * Type class for ordering values
 * 
 * compare yields zero for equal values, negative one when the left is smaller and positive one otherwise.
 */
public interface COrd {
 /**
  * Default yields this instance. Members look each other up through it, so a class that overrides
  * compare or lte has its version used by the other defaults.
  */
 default COrd currentInstance() {
  return this;
 }

 /**
  * Equality instance for the same type. compare asks its eq first, so equal values give 0 without
  * consulting lte.
  */
 public CEq getSuper_silver_core_Eq();

	/**
	 * Compares two values and returns a number indicating which is "larger"
	 */
	public default NodeFactory<Integer> getMember_compare(){ final DecoratedNode context = TopNode.singleton;
		return new NodeFactory<Integer>() {
			// Evaluates eq, then possibly lte, on the same two arguments, each passed as a fresh
			// thunk over args. Examples: compare(4,4) gives 0 from eq; compare(2,5) has eq false
			// and lte true, giving -1; compare(5,2) has both false, giving 1.
			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNonterminalAccess) {
				return (((Boolean) ((NodeFactory)currentInstance().getSuper_silver_core_Eq().getMember_eq()).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { 
							public final Object eval() { return Util.demandIndex(args,0); } }),new Thunk<Object>(new Thunk.Evaluable<Object>() { 
							public final Object eval() { return Util.demandIndex(args,1); } })},null)).booleanValue() ? 
						Integer.valueOf(0) : 
						(((Boolean) ((NodeFactory)currentInstance().getMember_lte()).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { 
							public final Object eval() { return Util.demandIndex(args,0); } }),new Thunk<Object>(new Thunk.Evaluable<Object>() { 
							public final Object eval() { return Util.demandIndex(args,1); } })},null)).booleanValue() ? 
							Integer.valueOf(-1) :
							Integer.valueOf(1))).intValue();
			}

  // Reports a two-argument function from two values of one type variable to Integer. The same
  // VarTypeRep object is used for both parameters, so the two argument types must agree.
  public final TypeRep getType() {
   TypeRep typeVarA = new VarTypeRep();
   return
   new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]),typeVarA),
   typeVarA),new BaseTypeRep("Integer"));

  }

  public final String toString() {
   return "lambda at silver:core:Ord.sv:30:33";

  }
 };
 }

	/**
	 * Returns if the /left/ value is strictly less than the /right/
	 */
	public default NodeFactory<Boolean> getMember_lt(){ final DecoratedNode context = TopNode.singleton;
		return new NodeFactory<Boolean>() {
			// True only for a negative compare result, so compare(2,5) = -1 gives true and equal
			// values, which compare to 0, give false.
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNonterminalAccess) {
				return Boolean.valueOf( ((Integer) ((NodeFactory)currentInstance().getMember_compare()).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { 
							public final Object eval() { return Util.demandIndex(args,0); } }),new Thunk<Object>(new Thunk.Evaluable<Object>() { 
							public final Object eval() { return Util.demandIndex(args,1); } })},null)).intValue()<0);
			}

   public final TypeRep getType() {
    TypeRep typeVarA = new VarTypeRep();
    return
    new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]),typeVarA),
    typeVarA),new BaseTypeRep("Boolean"));

   }

   public final String toString() {
    return "lambda at silver:core:Ord.sv:33:28";

   }
  };
 }

	/**
	 * Returns if the /left/ value is less than or equal to the /right/
	 */
	public default NodeFactory<Boolean> getMember_lte(){ final DecoratedNode context = TopNode.singleton;
		return new NodeFactory<Boolean>() {
			// Tests compare(left, right) <= 0, so compare(4,4) = 0 and compare(2,5) = -1 both give
			// true. Both compare and max depend on this member.
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNonterminalAccess) {
				return Boolean.valueOf( ((Integer) ((NodeFactory)currentInstance().getMember_compare()).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { 
							public final Object eval() { return Util.demandIndex(args,0); } }),new Thunk<Object>(new Thunk.Evaluable<Object>() { 
							public final Object eval() { return Util.demandIndex(args,1); } })},null)).intValue()<=0);
			}

   public final TypeRep getType() {
    TypeRep typeVarA = new VarTypeRep();
    return
    new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]),typeVarA),
    typeVarA),new BaseTypeRep("Boolean"));

   }

   public final String toString() {
    return "lambda at silver:core:Ord.sv:34:29";

   }
  };
 }

	/**
	 * Returns if the /left/ value is strictly greater than the /right/
	 */
	public default NodeFactory<Boolean> getMember_gt(){ final DecoratedNode context = TopNode.singleton;
		return new NodeFactory<Boolean>() {
			// True only when compare returns a positive number, e.g. compare(5,2) = 1.
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNonterminalAccess) {
				return Boolean.valueOf( ((Integer) ((NodeFactory)currentInstance().getMember_compare()).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { 
							public final Object eval() { return Util.demandIndex(args,0); } }),new Thunk<Object>(new Thunk.Evaluable<Object>() { 
							public final Object eval() { return Util.demandIndex(args,1); } })},null)).intValue()>0);
			}

   public final TypeRep getType() {
    TypeRep typeVarA = new VarTypeRep();
    return
    new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]),typeVarA),
    typeVarA),new BaseTypeRep("Boolean"));

   }

   public final String toString() {
    return "lambda at silver:core:Ord.sv:35:28";

   }
  };
 }

	/**
	 * Returns if the /left/ value is greater than or equal to the /right/
	 */
	public default NodeFactory<Boolean> getMember_gte(){ final DecoratedNode context = TopNode.singleton;
		return new NodeFactory<Boolean>() {
			// Tests compare(left, right) >= 0; min relies on this member.
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNonterminalAccess) {
				return Boolean.valueOf( ((Integer) ((NodeFactory)currentInstance().getMember_compare()).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { 
							public final Object eval() { return Util.demandIndex(args,0); } }),new Thunk<Object>(new Thunk.Evaluable<Object>() { 
							public final Object eval() { return Util.demandIndex(args,1); } })},null)).intValue()>=0);
			}

   public final TypeRep getType() {
    TypeRep typeVarA = new VarTypeRep();
    return
    new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]),typeVarA),
    typeVarA),new BaseTypeRep("Boolean"));

   }

   public final String toString() {
    return "lambda at silver:core:Ord.sv:36:29";

   }
  };
 }

	/**
	 * Returns the maximum value of the two arguments
	 */
	public default NodeFactory<? extends Object> getMember_max(){ final DecoratedNode context = TopNode.singleton;
		return new NodeFactory<Object>() {
			// Returns the right argument when left <= right, otherwise the left, so on a tie the
			// right argument is returned. For example, max(3,7) gives 7 from the right slot and
			// max(7,3) gives 7 from the left slot.
			public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNonterminalAccess) {
				return ((Boolean) ((NodeFactory)currentInstance().getMember_lte()).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { 
							public final Object eval() { return Util.demandIndex(args,0); } }),new Thunk<Object>(new Thunk.Evaluable<Object>() { 
							public final Object eval() { return Util.demandIndex(args,1); } })},null)).booleanValue()
					? Util.demandIndex(args,1) : Util.demandIndex(args,0);
			}

   // The result shares the parameters' type variable, unlike the comparison members, which return
   // Integer or Boolean.
   public final TypeRep getType() {
    TypeRep typeVarA = new VarTypeRep();
    return
    new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]),typeVarA),
    typeVarA),typeVarA);

   }

   public final String toString() {
    return "lambda at silver:core:Ord.sv:38:23";

   }
  };
 }

	/**
	 * Returns the minimum value of the two arguments
	 */
	public default NodeFactory<? extends Object> getMember_min(){ final DecoratedNode context = TopNode.singleton;
		return new NodeFactory<Object>() {
			// Returns the right argument when left >= right, otherwise the left, so on a tie the
			// right argument again wins. For example, min(5,2) gives 2 from the right slot and
			// min(2,5) gives 2 from the left.
			public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNonterminalAccess) {
				return ((Boolean) ((NodeFactory)currentInstance().getMember_gte()).invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { 
							public final Object eval() { return Util.demandIndex(args,0); } }),new Thunk<Object>(new Thunk.Evaluable<Object>() { 
							public final Object eval() { return Util.demandIndex(args,1); } })},null)).booleanValue()
					? Util.demandIndex(args,1) : Util.demandIndex(args,0);
			}

   public final TypeRep getType() {
    TypeRep typeVarA = new VarTypeRep();
    return
    new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]),typeVarA),
    typeVarA),typeVarA);

   }

   public final String toString() {
    return "lambda at silver:core:Ord.sv:39:23";

   }
  };
 }

}
