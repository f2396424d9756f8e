/*
 * Composes two one-argument functions into a new function that applies the second and passes its
 * result to the first. The returned factory wraps each step in a thunk, so f2 runs only if f1
 * demands its argument. The input is read from the first position of the argument array. Factory
 * lets compose itself be called generically, with f1 and f2 as its two children.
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
import common.exceptions.TraceException;

public final class Pcompose {

	public static NodeFactory<? extends Object> invoke(final OriginContext originCtx, final Object f1, final Object f2) {
		DecoratedNode context = TopNode.singleton;
		try {
			return new NodeFactory<Object>() { 
				public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
					// f1 receives a thunk rather than f2's result, so f2 and args[0] are evaluated
					// only on demand; named arguments are passed as null to both calls.
					return ((NodeFactory)Util.demand(f1)).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval(){
						return ((NodeFactory)Util.demand(f2)).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public Object eval(){
							return Util.demandIndex(args, 0);
						}})}, null);
					}})}, null);
				}

				public final TypeRep getType() {
					new VarTypeRep();
					new VarTypeRep();
					return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
					}), new BaseTypeRep("b784")), new BaseTypeRep("b783"));
				}

				@Override
				public final String toString() {
					return "lambda at silver:core:Function.sv:5:56";
				}
			};
		} catch (Throwable __t) {
			throw new TraceException("Error while evaluating function " + "silver:core:compose", __t);
		}
	}

	public static final NodeFactory<? extends NodeFactory<? extends Object>> factory = new Factory();

	public static final class Factory extends NodeFactory<NodeFactory<? extends Object>> {
		public Factory() {}

		@Override
		public final NodeFactory<? extends Object> invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return Pcompose.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// The shared VarTypeRep objects tie the types together: f1 maps middle to result, f2
			// maps input to middle, and the composite maps input to result. New variables are made
			// on each call, so separate uses do not share them.
			VarTypeRep middleType = new VarTypeRep();
			VarTypeRep resultType = new VarTypeRep();
			VarTypeRep inputType = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {
			}), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
			}), middleType), resultType)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
			}), inputType), middleType)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
			}), inputType), resultType));
		}

		@Override
		public final String toString() {
			return "silver:core:compose";
		}
	}

}
