/*
 * Splits a list of Either values into a pair of lists: the values of the left entries and the
 * values of the right entries, each kept in input order. invoke wraps the list in a new node,
 * decorates it, and pattern-matches the list. An empty list gives a pair of two empty lists. A
 * cons cell whose head is left or right builds a pair by consing the head's value onto the fst or
 * snd of the local "recurse", which calls this function on the list's tail. That local is only
 * stored in localAttributes once initProductionAttributeDefinitions has run. Factory exposes
 * invoke and the function's type through the NodeFactory interface.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PpartitionEithers extends FunctionNode {

	/**
	 * Index of the single child, the input list; the recurse local reads the child through this
	 * index.
	 */
	public static final int i_l = 0;

	/**
	 * Every per-local table below is sized by this count, so a local key must stay below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_partitionEithers;

	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row, for the only child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * The -1 entry belongs to the single child.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Constructors

	public PpartitionEithers(final Object c_l) {
		super();
		this.child_l = c_l;
	}

	// Children

	private Object child_l;
	/**
	 * Forces the possibly lazy child and stores the forced ConsCell back in the field, so later
	 * calls skip evaluation. A value that is not a ConsCell fails the cast here.
	 */
	public final ConsCell getChild_l() {
		final ConsCell result = (ConsCell)Util.demand(this.child_l);
		this.child_l = result;
		return result;
	}
	
	/**
	 * Only index 0 has a name; any other index gives null.
	 */
	public String getNameOfChild(final int index) {
		switch(index) {
		case 0: return "l";
		default: return null;
		}
	}
	

	/**
	 * The list child is never decorated, so every index reports false.
	 */
	public boolean isChildDecorable(final int index) {
		switch(index) {
		case 0: return false;
		default: return false;
		}
	}
	
	/**
	 * Index 0 gives the forced list, unlike getChildLazy, which gives whatever is stored, thunk or
	 * value.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_l();
		default: return null;
		}
	}
	
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_l;
		default: return null;
		}
	}

	/**
	 * No child has a decoration site, so this is null for every index.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	// Local decoration support

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
		
	public boolean isLocalDecorable(int key) {
		return localDecorable[key];
	}
		
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
		
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
		
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:core:partitionEithers";
	}
		
	// local recurse :: Pair<[a] [b]> = partitionEithers(tail(l))
	static void initProductionAttributeDefinitions() {
		// Stores the definition of the recurse local in the shared static table. Until this runs,
		// the slot is null for every node of this production.
		localAttributes[Init.silver_core_Either_sv_199_8_recurse__ON__silver_core_partitionEithers] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The tail is wrapped in a Thunk, so the tail is computed only when the recursive
				// call forces its child.
				return silver.core.PpartitionEithers.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Uses the child as stored (possibly still a thunk) rather than forcing it
						// first.
						return silver.core.Ptail.invoke(originCtx, context.childAsIsLazy(i_l));
					}
				}));
			}
			@Override
			public final NLocation getSourceLocation() {
				return null;
			}
		};
	}

	/**
	 * The result is built lazily. Each cons cell of a result list holds a thunk for the rest, so
	 * the recursion over the tail runs only when a later part of fst or snd is read. Any Throwable
	 * raised while the result is built is wrapped in a TraceException that names this function.
	 */
	public static NPair invoke(final OriginContext originCtx, final Object c_l) {
		try {
			// Decorating gives the match arms a context from which they can read both the child
			// and the recurse local.
			final DecoratedNode context = (new PpartitionEithers(c_l)).decorate(originCtx);
		
			return (NPair)(new Thunk<>(new Thunk.Evaluable<NPair>() { public final NPair eval() { 
				final Thunk<ConsCell> matchExpr = new Thunk<>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { 
					return ((ConsCell)context.childAsIs(0));
				}});
				return (NPair)(new Thunk<>(new Thunk.Evaluable<NPair>() { public final NPair eval() { 
					// The shared failure path: evaluating it calls error with a fixed message. The
					// head-level and arm-level failures all chain back to it.
					final Thunk<NPair> matchFail = new Thunk<>(new Thunk.Evaluable<NPair>() { public final NPair eval() { 
						return ((NPair)Util.uncheckedCast(Perror.invoke(originCtx, (new StringCatter("Error: pattern match failed at silver:core:Either.sv:201:9\n")))));
					}});

					// Match on the list: a cons cell first, then the empty list
					return new PatternLazy<ConsCell, NPair>() {
						// Two cases are tried in order: a non-empty list, then the empty list.
						// Example: [left(1), right("x"), left(2)] first matches the cons case with
						// head left(1).
						public final NPair eval(final DecoratedNode context, final ConsCell scrutineeIter) {
							final ConsCell scrutinee = scrutineeIter;
							// Only a cons cell reaches the head match. Its head is forced through
							// headThunk when the inner match is entered.
							if (!scrutineeIter.nil()) {
								final Thunk<NEither> headThunk = new Thunk<>(new Thunk.Evaluable<NEither>() { public final NEither eval() {
									return (NEither)scrutinee.head();
								}});
								new Thunk<>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { 
									return scrutinee.tail();
								}});
								return (NPair)(new Thunk<>(new Thunk.Evaluable<NPair>() { public final NPair eval() { 
									// A head that is neither left nor right falls through to the
									// list-level failure.
									final Thunk<NPair> headMatchFail = new Thunk<>(new Thunk.Evaluable<NPair>() { public final NPair eval() { 
										return ((NPair)matchFail.eval());
									}});

									// Match on the head element: left or right
									return new PatternLazy<NEither, NPair>() {
										public final NPair eval(final DecoratedNode context, final NEither scrutineeIter) {
											final NEither scrutineeNode = scrutineeIter;
											// Left case: the value goes to the front of the first
											// list. Tracing the example, left(1) gives pair(1 ::
											// recurse.fst, recurse.snd), where recurse is
											// partitionEithers([right("x"), left(2)]).
											if (scrutineeNode instanceof Pleft) {
												final Thunk<Object> leftValue = new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() { 
													return ((Pleft)scrutineeNode).getChild_value();
												}});
												return (NPair)(new Thunk<>(new Thunk.Evaluable<NPair>() { public final NPair eval() { 
													final Thunk<NPair> leftMatchFail = new Thunk<>(new Thunk.Evaluable<NPair>() { public final NPair eval() { 
														return ((NPair)headMatchFail.eval());
													}});
													return (NPair)(new Thunk<>(new Thunk.Evaluable<NPair>() { public final NPair eval() { 
														new Thunk<>(new Thunk.Evaluable<NPair>() { public final NPair eval() { 
															return ((NPair)leftMatchFail.eval());
														}});
														return (NPair)(new Thunk<>(new Thunk.Evaluable<NPair>() { public final NPair eval() { 
															final Thunk<Object> a = new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() { 
																return leftValue.eval();
															}});
															// The new pair's fst is a cons of this value onto a
															// thunk reading recurse's fst. Its snd is a thunk
															// reading recurse's snd, so neither side forces the
															// recursion right away.
															return (new Ppair(false, new ConsCell(a, new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
																	return Util.uncheckedCast(((Afst)context.localAsIs(silver.core.Init.silver_core_Either_sv_199_8_recurse__ON__silver_core_partitionEithers)).getAnno_silver_core_fst());
																}})), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
																	return Util.uncheckedCast(((Asnd)context.localAsIs(silver.core.Init.silver_core_Either_sv_199_8_recurse__ON__silver_core_partitionEithers)).getAnno_silver_core_snd());
																}})));
														}})).eval();
													}})).eval();
												}})).eval();
											}
											// Right case, the mirror of the left case. Continuing
											// the example, right("x") puts "x" at the front of
											// snd, and the full result is pair([1, 2], ["x"]).
											if (scrutineeNode instanceof Pright) {
												final Thunk<Object> rightValue = new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() { 
													return ((Pright)scrutineeNode).getChild_value();
												}});
												return (NPair)(new Thunk<>(new Thunk.Evaluable<NPair>() { public final NPair eval() { 
													final Thunk<NPair> rightMatchFail = new Thunk<>(new Thunk.Evaluable<NPair>() { public final NPair eval() { 
														return ((NPair)headMatchFail.eval());
													}});
													return (NPair)(new Thunk<>(new Thunk.Evaluable<NPair>() { public final NPair eval() { 
														new Thunk<>(new Thunk.Evaluable<NPair>() { public final NPair eval() { 
															return ((NPair)rightMatchFail.eval());
														}});
														return (NPair)(new Thunk<>(new Thunk.Evaluable<NPair>() { public final NPair eval() { 
															final Thunk<Object> b = new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() { 
																return rightValue.eval();
															}});
															// Here fst stays recurse's fst, and snd becomes this
															// value consed onto recurse's snd.
															return (new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
																	return Util.uncheckedCast(((Afst)context.localAsIs(silver.core.Init.silver_core_Either_sv_199_8_recurse__ON__silver_core_partitionEithers)).getAnno_silver_core_fst());
																}}), new ConsCell(b, new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
																	return Util.uncheckedCast(((Asnd)context.localAsIs(silver.core.Init.silver_core_Either_sv_199_8_recurse__ON__silver_core_partitionEithers)).getAnno_silver_core_snd());
																}}))));
														}})).eval();
													}})).eval();
												}})).eval();
											}
											// Reached when the head node is some other subtype of
											// NEither.
											return ((NPair)headMatchFail.eval());
										}
									}.eval(context, (NEither)headThunk.eval());
								}})).eval();
							}
							// Base case: it ends the recursion with two empty lists.
							if (scrutinee.nil()) {
								return (new Ppair(false, ConsCell.nil, ConsCell.nil));
							}
							// Reached only when the value is neither a non-nil nor a nil ConsCell.
							return ((NPair)matchFail.eval());
						}
					}.eval(context, (ConsCell)matchExpr.eval());
				}})).eval();
			}})).eval();
		}
		catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:partitionEithers", t);
		}
	}

	/**
	 * A single shared factory; it holds no state.
	 */
	public static final NodeFactory<NPair> factory = new Factory();

	/**
	 * Implementation of the NodeFactory interface that calls
	 * {@link silver.core.PpartitionEithers#invoke(common.OriginContext, Object)} directly.
	 */
	public static final class Factory extends NodeFactory<NPair> {

		public Factory() { super(); }

		/**
		 * children[0] is passed through unforced as the list argument; namedNotApplicable is
		 * ignored.
		 */
		public final NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PpartitionEithers.invoke(originCtx, children[0]);
		}

		public final AppTypeRep getType() {
			final VarTypeRep typeVarA = new VarTypeRep();
			final VarTypeRep typeVarB = new VarTypeRep();
			// The type is a one-argument function from a list of Either<a b> to Pair<[a] [b]>. The
			// same two fresh variables appear in the argument and the result.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), typeVarA), typeVarB))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), typeVarA)), new AppTypeRep(new BaseTypeRep("[]"), typeVarB)));
		}

		public final String toString() {
			return "silver:core:partitionEithers";
		}

	}
}
