/*
 * Splits a list of nested pairs into matching lists, lazily. Each element holds a first value and
 * a pair of second and third values. The result pairs a first list with a pair of second and third
 * lists. invoke decorates a Punzip3 node so that its local rest, unzip3 of the tail, can be read
 * through the context. The static tables, sized from Init counts, describe the one list child and
 * the locals. Each output cell's head takes its part of the head element, and its tail takes the
 * same part of rest, so recursion proceeds only as the result lists are walked.
 */
package silver.core;

public final class Punzip3 extends common.FunctionNode  {

	private Object l;
	public static final int i_l = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_unzip3;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];

	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	public Punzip3(final Object l) {
		super();

		this.l = l;
	}
	public final common.ConsCell getChild_l() {
		// Forcing the child replaces the stored thunk with the list, so later reads skip
		// re-evaluation and getChildLazy returns the forced value.
		common.ConsCell result = (common.ConsCell)common.Util.demand(l);
		l = result;
		return result;
	}

	@Override
	public String getNameOfChild(int index) {
		switch(index) {
		case i_l:
			return "l";

		default:
			return null;
		}
	}

	@Override
	public boolean isChildDecorable(int index) {
		switch(index) {
		case i_l:
			// The list child is never decorated; all indices answer false.
			return false;

		default:
			return false;
		}
	}

	@Override
	public Object getChild(int index) {
		switch(index) {
		case i_l:
			return getChild_l();

		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(int index) {
		switch(index) {
		case i_l:
			return l;

		default:
			return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(int index) {
		// No child is decorable, so no index has a decoration site and all return null.
		switch(index) {

		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean isLocalDecorable(int key) {
		return localDecorable[key];
	}

	@Override
	public common.Lazy getLocal(int key) {
		return localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:core:unzip3";
	}

	// local rest :: Pair<[a] Pair<[b] [c]>> = unzip3(tail(l))
	static void initProductionAttributeDefinitions() {
		// Registers rest at its Init index. The localAsIs calls in invoke read this slot, so they
		// rely on this method having run. For a single-element list, rest is unzip3 of the empty
		// list, which is pair(nil, pair(nil, nil)).
		localAttributes[Init.silver_core_List_sv_421_8_rest__ON__silver_core_unzip3] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.core.Punzip3.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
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

	public static NPair invoke(final common.OriginContext originCtx, final Object l) {
		try {
		final common.DecoratedNode context = new Punzip3(l).decorate(originCtx);
		// An empty list yields pair(nil, pair(nil, nil)). This matches the nesting of the
		// non-empty result, so fst and snd of rest always find lists. Example: l = [pair(1,
		// pair("x", true))] has rest = pair(nil, pair(nil, nil)), so the result is pair([1],
		// pair(["x"], [true])).
		return silver.core.Pnull.invoke(originCtx, context.childAsIsLazy(i_l)).booleanValue() ? new silver.core.Ppair(false, common.ConsCell.nil, new silver.core.Ppair(false, common.ConsCell.nil, common.ConsCell.nil)) : new silver.core.Ppair(
				false,
				new common.ConsCell
				(new common.Thunk<Object>
					(new common.Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// The first list takes fst of the head element and continues with fst
							// of rest.
							return ((silver.core.Afst)silver.core.Phead.invoke(originCtx, context.childAsIsLazy(i_l))).getAnno_silver_core_fst();
						}
					})
				,(new common.Thunk<Object>
					(new common.Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return ((silver.core.Afst)context.localAsIs(Init.silver_core_List_sv_421_8_rest__ON__silver_core_unzip3)).getAnno_silver_core_fst();
						}
					}))),
				new silver.core.Ppair(
						false,
						new common.ConsCell
						(new common.Thunk<Object>
							(new common.Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									// The second list reaches one level deeper: snd of the head is
									// itself cast to Afst, so every element's second component
									// must be a pair.
									return ((silver.core.Afst)((silver.core.Asnd)silver.core.Phead.invoke(originCtx, context.childAsIsLazy(i_l))).getAnno_silver_core_snd()).getAnno_silver_core_fst();
								}
							})
						,(new common.Thunk<Object>
							(new common.Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return ((silver.core.Afst)((silver.core.Asnd)context.localAsIs(Init.silver_core_List_sv_421_8_rest__ON__silver_core_unzip3)).getAnno_silver_core_snd()).getAnno_silver_core_fst();
								}
							}))),
						new common.ConsCell
						(new common.Thunk<Object>
							(new common.Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									// The third list takes snd of snd of the head. Its tail
									// follows the same path through rest, whose snd is the pair of
									// second and third lists.
									return ((silver.core.Asnd)((silver.core.Asnd)silver.core.Phead.invoke(originCtx, context.childAsIsLazy(i_l))).getAnno_silver_core_snd()).getAnno_silver_core_snd();
								}
							})
						,(new common.Thunk<Object>
							(new common.Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return ((silver.core.Asnd)((silver.core.Asnd)context.localAsIs(Init.silver_core_List_sv_421_8_rest__ON__silver_core_unzip3)).getAnno_silver_core_snd()).getAnno_silver_core_snd();
								}
							}))))
		);
		} catch (Throwable t) {
			// Any Throwable from the body is rethrown as a TraceException naming unzip3, with the
			// original as its cause.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:unzip3", t);
		}
	}

	public static final common.NodeFactory<NPair> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NPair> {
		public Factory() { }

		@Override
		public final NPair invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return Punzip3.invoke(originCtx, children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			common.VarTypeRep typeVar1 = new common.VarTypeRep();
			common.VarTypeRep typeVar2 = new common.VarTypeRep();
			common.VarTypeRep typeVar3 = new common.VarTypeRep();
			// Type [Pair<a Pair<b c>>] -> Pair<[a] Pair<[b] [c]>>, with three type variables, each
			// shared between the argument and the result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), typeVar1), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), typeVar2), typeVar3)))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.AppTypeRep(new common.BaseTypeRep("[]"), typeVar1)), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.AppTypeRep(new common.BaseTypeRep("[]"), typeVar2)), new common.AppTypeRep(new common.BaseTypeRep("[]"), typeVar3))));
		}

		@Override
		public final String toString() {
			return "silver:core:unzip3";
		}
	}

}
