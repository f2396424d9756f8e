/*
 * Turns a five-argument function f into a chain of five one-argument functions, so
 * curry5(f)(a)(b)(c)(d)(e) ends in one call of f with all five arguments in that order. The static
 * invoke returns the outermost of five nested NodeFactory lambdas. Each lambda closes over the
 * argument array it received and returns the next lambda, so earlier arrays live as long as any
 * later lambda. Only the fifth lambda demands f, and it passes each argument as a thunk, so f
 * decides which arguments are ever evaluated. Factory makes invoke usable as a first-class value
 * and describes its polymorphic type.
 */
package silver.core;

public final class Pcurry5 {

/**
 * Neither f nor any argument is evaluated here. The method only allocates the first lambda, and
 * the cost of forcing f falls on the final application.
 */
public static common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object>>>>> 
	invoke(final common.OriginContext originCtx,
		final Object f) {
	final common.DecoratedNode context = common.TopNode.singleton;
	// Only allocating the outermost lambda runs inside this try. The nested invoke methods execute
	// later, outside it, so their failures reach the caller without this function's name.
	try {
		return  new common.NodeFactory<common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object>>>>>() {
			// First application: captures arg1 and returns the second-level lambda. Calling this
			// twice gives two separate chains.
			public final common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object>>>> invoke(final common.OriginContext originCtx, final Object[] arg1, final Object[] namedArgs) {
				
		
				return  new common.NodeFactory<common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object>>>>() {
					// Second application: captures arg2. arg1 stays reachable through the
					// enclosing instance.
					public final common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object>>> invoke(final common.OriginContext originCtx, final Object[] arg2, final Object[] namedArgs) {
						
				
						return  new common.NodeFactory<common.NodeFactory<? extends common.NodeFactory<? extends Object>>>() {
							// Third application: captures arg3 and returns the fourth-level
							// lambda.
							public final common.NodeFactory<? extends common.NodeFactory<? extends Object>> invoke(final common.OriginContext originCtx, final Object[] arg3, final Object[] namedArgs) {
								
				
								return  new common.NodeFactory<common.NodeFactory<? extends Object>>() {
									// Fourth application: captures arg4. After this only one more
									// call is needed before f runs.
									public final common.NodeFactory<? extends Object> invoke(final common.OriginContext originCtx, final Object[] arg4, final Object[] namedArgs) {
										
				
										return  new common.NodeFactory<Object>() {
											public final Object invoke(final common.OriginContext originCtx, final Object[] arg5, final Object[] namedArgs) {
												// Fifth application: demands f and calls it through
												// a raw NodeFactory cast with five positional thunks
												// and null named arguments. Slot i of the array
												// holds the argument of the i-th application. For
												// example, curry5(f)(1)(2)(3)(4)(5) gives f thunks
												// yielding 1, 2, 3, 4, 5 in slots 0 to 4.
												return ((common.NodeFactory)common.Util.demand(f)).
													
													invoke(originCtx, new Object[] {(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
														// Every thunk reads slot 0 of its own captured
														// array, and only when f forces it. Any extra slots
														// are dropped, and so are the namedArgs given at
														// each level.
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
													})), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
														public final Object eval() {
															return common.Util.demandIndex(arg4, 0);
														}
													})), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
														public final Object eval() {
															// arg5 is this call's own parameter. The other four
															// arrays are reached through the enclosing lambdas.
															return common.Util.demandIndex(arg5, 0);
														}
													}))}, null);
											}
							
											public final common.TypeRep getType() {
												new common.VarTypeRep();
												new common.VarTypeRep();
												
												
												// With one argument left, the innermost type is the
												// single arrow b225 -> b226.
												return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
													
												}), new common.BaseTypeRep("b225")), new common.BaseTypeRep("b226"));
											}
							
											public final String toString() {
												return "lambda at silver:core:Function.sv:17:38";
											}
										};
									}
					
									public final common.TypeRep getType() {
										new common.VarTypeRep();
										new common.VarTypeRep();
										new common.VarTypeRep();
										
										// Each enclosing level prepends one arrow to the type of
										// the level inside it. Here that gives b224 -> (b225 ->
										// b226).
										return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
											
										}), new common.BaseTypeRep("b224")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
											
										}), new common.BaseTypeRep("b225")), new common.BaseTypeRep("b226")));
									}
					
									public final String toString() {
										return "lambda at silver:core:Function.sv:17:29";
									}
								};
							}
			
							public final common.TypeRep getType() {
								new common.VarTypeRep();
								new common.VarTypeRep();
								new common.VarTypeRep();
								new common.VarTypeRep();
								
								// Three arrows at the third level: b223 -> (b224 -> (b225 ->
								// b226)).
								return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
									
								}), new common.BaseTypeRep("b223")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
									
								}), new common.BaseTypeRep("b224")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
									
								}), new common.BaseTypeRep("b225")), new common.BaseTypeRep("b226"))));
							}
			
							public final String toString() {
								return "lambda at silver:core:Function.sv:17:20";
							}
						};
					}
			
					public final common.TypeRep getType() {
						new common.VarTypeRep();
						new common.VarTypeRep();
						new common.VarTypeRep();
						new common.VarTypeRep();
						new common.VarTypeRep();
						
						// Four arrows at the second level, starting from b222.
						return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
							
						}), new common.BaseTypeRep("b222")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
							
						}), new common.BaseTypeRep("b223")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
							
						}), new common.BaseTypeRep("b224")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
							
						}), new common.BaseTypeRep("b225")), new common.BaseTypeRep("b226")))));
					}
			
					public final String toString() {
						return "lambda at silver:core:Function.sv:17:11";
					}
				};
			}
			
			public final common.TypeRep getType() {
				new common.VarTypeRep();
				new common.VarTypeRep();
				new common.VarTypeRep();
				new common.VarTypeRep();
				new common.VarTypeRep();
				new common.VarTypeRep();
				
				// The outermost lambda expects all five arguments, so its type nests five
				// one-argument arrows, from b221 down to b226.
				return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
					
				}), new common.BaseTypeRep("b221")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
					
				}), new common.BaseTypeRep("b222")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
					
				}), new common.BaseTypeRep("b223")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
					
				}), new common.BaseTypeRep("b224")), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
					
				}), new common.BaseTypeRep("b225")), new common.BaseTypeRep("b226"))))));
			}
			
			public final String toString() {
				return "lambda at silver:core:Function.sv:17:2";
			}
		};
	}
	catch (Throwable t) {
		// Rethrows any failure as a TraceException naming curry5, with the original kept as the
		// cause.
		throw new common.exceptions.TraceException("Error while evaluating function silver:core:curry5", t);
	}
}

/**
 * Single shared Factory instance used wherever curry5 is taken as a value.
 */
public static final common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object>>>>>> factory = new Factory();

public static final class Factory extends common.NodeFactory<common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object>>>>>> {
	
	public Factory() {}
	
	@Override
	public final common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends common.NodeFactory<? extends Object>>>>> invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// f is children[0], and named arguments are ignored. An empty children array throws
		// ArrayIndexOutOfBoundsException before any lambda is built.
		return Pcurry5.invoke(originCtx, children[0]);
	}
	
	@Override
	public final common.AppTypeRep getType() {
		// Start with variable types
		common.VarTypeRep typeA = new common.VarTypeRep();
		common.VarTypeRep typeB = new common.VarTypeRep();
		common.VarTypeRep typeC = new common.VarTypeRep();
		common.VarTypeRep typeD = new common.VarTypeRep();
		common.VarTypeRep typeE = new common.VarTypeRep();
		common.VarTypeRep typeF = new common.VarTypeRep();
		
		// Six fresh variables A to F per call keep separate uses of curry5 from sharing type
		// variables. The parameter type is FunctionTypeRep(5) applied to A through F, that is (A,
		// B, C, D, E) -> F. The result nests five one-argument arrows, A -> (B -> (C -> (D -> (E
		// -> F)))). Reusing the same variable objects on both sides ties the parameter types to
		// the curried steps.
		return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
								
							}), new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[] {
								
							}), typeA), typeB), typeC), typeD), typeE), typeF)), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
								
							}), typeA), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
								
							}), typeB), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
								
							}), typeC), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
								
							}), typeD), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
								
							}), typeE), typeF))))));
	}
	
	@Override
	public final String toString() {
	  // Name shown when this factory value is printed.
	  return "silver:core:curry5";
	}
}
}
