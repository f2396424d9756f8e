/*
 * Turns a three-argument function f into a chain of one-argument functions, so curry3(f)(x)(y)(z)
 * ends in a single call of f with x, y and z. The static invoke returns three nested NodeFactory
 * lambdas. Each lambda captures its own argument array and returns the next one, and only the
 * innermost lambda demands f. Factory wraps invoke as a first-class value with a polymorphic type.
 */
package silver.core;

public final class Pcurry3 {

/**
 * Nothing about f is checked or forced here. f is demanded only when the third argument arrives,
 * so a failing f surfaces at that last call.
 */
public static common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object>>> 
	invoke(final common.OriginContext originCtx,
		final Object f) {
	final common.DecoratedNode context = common.TopNode.singleton;
	// The try covers only building the outer lambda. Later calls through the returned lambdas run
	// after this method has returned, so this catch does not wrap their errors.
	try {
		return  new common.NodeFactory<common.NodeFactory<? extends common.NodeFactory<? extends Object>>>() {
			public final common.NodeFactory<? extends common.NodeFactory<? extends Object>> invoke(final common.OriginContext originCtx, final Object[] arg1, final Object[] namedArgs) {
				
		
				return  new common.NodeFactory<common.NodeFactory<? extends Object>>() {
					public final common.NodeFactory<? extends Object> invoke(final common.OriginContext originCtx, final Object[] arg2, final Object[] namedArgs) {
						
				
						return  new common.NodeFactory<Object>() {
							public final Object invoke(final common.OriginContext originCtx, final Object[] arg3, final Object[] namedArgs) {
								// Demands f on every final call and passes it a new three-slot
								// array. The slot order x, y, z follows the order the lambdas were
								// applied, and null goes in for named arguments.
								return ((common.NodeFactory)common.Util.demand(f)).
									
									invoke(originCtx, new Object[] {(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
										// Each thunk reads slot 0 of its captured array only when
										// f forces it. Extra slots, and the namedArgs the callers
										// passed, are ignored.
										public final Object eval() {
											return common.Util.demandIndex(arg1, 0);
										}
									})), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
										public final Object eval() {
											return common.Util.demandIndex(arg2, 0);
										}
									})), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
										public final Object eval() {
											return common.Util.demandIndex(arg3, 0);
										}
									}))}, null);
							}
			
							public final common.TypeRep getType() {
								new common.VarTypeRep();
								new common.VarTypeRep();
								
								
								// The innermost lambda's type is a one-argument function from b173
								// to b174, built from fixed named base types.
								return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
									
								}), new common.BaseTypeRep("b173")), new common.BaseTypeRep("b174"));
							}
			
							public final String toString() {
								return "lambda at silver:core:Function.sv:11:78";
							}
						};
					}
			
					public final common.TypeRep getType() {
						new common.VarTypeRep();
						new common.VarTypeRep();
						new common.VarTypeRep();
						
						return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
							
						}), new common.BaseTypeRep("b172")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
							
						}), new common.BaseTypeRep("b173")), new common.BaseTypeRep("b174")));
					}
			
					public final String toString() {
						return "lambda at silver:core:Function.sv:11:69";
					}
				};
			}
			
			public final common.TypeRep getType() {
				new common.VarTypeRep();
				new common.VarTypeRep();
				new common.VarTypeRep();
				new common.VarTypeRep();
				
				// Nests the one-argument function shape three deep, as b171 -> (b172 -> (b173 ->
				// b174)), with one arrow per remaining application.
				return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
					
				}), new common.BaseTypeRep("b171")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
					
				}), new common.BaseTypeRep("b172")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
					
				}), new common.BaseTypeRep("b173")), new common.BaseTypeRep("b174"))));
			}
			
			public final String toString() {
				return "lambda at silver:core:Function.sv:11:60";
			}
		};
	}
	catch (Throwable t) {
		// Wraps any Throwable with the function name so the trace shows where evaluation failed.
		throw new common.exceptions.TraceException("Error while evaluating function silver:core:curry3", t);
	}
}

/**
 * Shared instance through which callers use curry3 as a value.
 */
public static final common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object>>>> factory = new Factory();

public static final class Factory extends common.NodeFactory<common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object>>>> {
	
	public Factory() {}
	
	@Override
	public final common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object>>> invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// Reads only children[0], as f. An empty array throws ArrayIndexOutOfBoundsException.
		return Pcurry3.invoke(originCtx, children[0]);
	}
	
	@Override
	public final common.AppTypeRep getType() {
		// Start with variable types
		common.VarTypeRep typeA = new common.VarTypeRep();
		common.VarTypeRep typeB = new common.VarTypeRep();
		common.VarTypeRep typeC = new common.VarTypeRep();
		common.VarTypeRep typeD = new common.VarTypeRep();
		
		// Each call creates fresh variables, so separate uses stay independent. The parameter is
		// FunctionTypeRep(3) applied to A, B, C and D, that is (A, B, C) -> D. The result is A ->
		// (B -> (C -> D)).
		return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
								
							}), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {
								
							}), typeA), typeB), typeC), typeD)), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
								
							}), typeA), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
								
							}), typeB), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
								
							}), typeC), typeD))));
	}
	
	@Override
	public final String toString() {
	  return "silver:core:curry3";
	}
}
}
