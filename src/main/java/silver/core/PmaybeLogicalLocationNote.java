/*
 * Defines the origin-note node that carries an optional logical source location as its single
 * child, mLoc, held as a lazily forced Maybe<Location>. Nodes come from the constructors, from
 * Factory.invoke with a child array, or from Prodleton, which either reifies a child AST against
 * Maybe<Location> or builds directly from a child array. The static tables sized from Init counts
 * are shared by every instance and answer the per-index lookups the runtime makes.
 * initProductionAttributeDefinitions fills the notepp slot of the synthesized table with an
 * equation that renders the location as text, or reports that it is missing.
 */
package silver.core;

public final class PmaybeLogicalLocationNote extends NOriginNote {
	/**
	 * Only the child is stored. The shorter overloads all funnel here, defaulting the origin to
	 * null and the uniqueness flag to false.
	 */
	public PmaybeLogicalLocationNote(final NOriginInfo origin, final boolean isUnique, final Object c_mLoc) {
		this.child_mLoc = c_mLoc;
	}
	public PmaybeLogicalLocationNote(final NOriginInfo origin, final Object c_mLoc) {
		this(origin, false, c_mLoc);
	}
	public PmaybeLogicalLocationNote(final boolean isUnique, final Object c_mLoc) {
		this(null, isUnique, c_mLoc);
	}
	public PmaybeLogicalLocationNote(final Object c_mLoc) {
		this(null, c_mLoc);
	}
	
	// Children
	public static final int i_mLoc = 0;
	/**
	 * Holds either the value as supplied, which may still be unevaluated, or the forced NMaybe
	 * once getChild_mLoc has run.
	 */
	private Object child_mLoc;
	public final NMaybe getChild_mLoc() {
		// Util.demand forces any pending evaluation. Writing the result back means later calls,
		// and getChildLazy, see the forced value without forcing it again.
		NMaybe result = (NMaybe)common.Util.demand(child_mLoc);
		child_mLoc = result;
		return result;
	}
	
	@Override
	public final PmaybeLogicalLocationNote updateAnnos(final Object[] annotations) {
		assert !isUnique;
		// A null annotation array means nothing changes, so the same node is returned rather than
		// a copy.
		if (annotations == null) {
			return this;
		}
		// The production declares no annotations, so only an empty array is accepted. The new node
		// shares the current child value, forced or not.
		assert annotations.length == 0;
		return new PmaybeLogicalLocationNote(child_mLoc);
	}
	/**
	 * Both tables are indexed by i_mLoc and are also handed out by Prodleton.getChildNames and
	 * getChildTypes.
	 */
	public static final String[] childNames;
	public static final String[] childTypes;
	static {
		childNames = new String[1];
		childNames[i_mLoc] = "mLoc";
		childTypes = new String[1];
		childTypes[i_mLoc] = null;
	}
	@Override
	public String getNameOfChild(final int index) {
		// Only index 0 names a child; every other index yields null.
		switch (index) {
		case i_mLoc:
			return childNames[i_mLoc];
		default:
			return null;
		}
	}
	@Override
	public boolean isChildDecorable(final int index) {
		// Both branches return false, so no index reports a decorable child.
		switch (index) {
		case i_mLoc:
			return false;
		default:
			return false;
		}
	}
	@Override
	public Object getChild(final int index) {
		// Goes through getChild_mLoc, so reading the child here forces it and caches the result.
		switch (index) {
		case i_mLoc:
			return getChild_mLoc();
		default:
			return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild, this returns the stored field untouched, which may still be
		// unevaluated.
		switch (index) {
		case i_mLoc:
			return child_mLoc;
		default:
			return null;
		}
	}
	@Override
	public common.Lazy getChildDecSite(final int index) {
		// The switch has only a default branch, so every index gets null.
		switch (index) {
		default:
			return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	
	// Inherited Attributes by Child
	public static final common.Lazy[][] childInheritedAttributes;
	static {
		// One row per child. The row for mLoc is left null.
		childInheritedAttributes = new common.Lazy[1][];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	// Synthesized
	public static final common.Lazy[] synthesizedAttributes;
	static {
		// Sized by the synthesized-attribute count of the OriginNote nonterminal. Being static,
		// one table serves every node of this production. Only the notepp slot is filled, by
		// initProductionAttributeDefinitions, and the rest stay null.
		synthesizedAttributes = new common.Lazy[NOriginNote.num_syn_attrs];
	}
	@Override
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	// Decorable local attributes
	public static final boolean[] localDecorable;
	static {
		// This table and the local tables below are sized by the same Init count for this
		// production. Entries start as false or null, and this file fills none of them.
		localDecorable = new boolean[Init.count_local__ON__silver_core_maybeLogicalLocationNote];
	}
	@Override
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}
	
	// Occurs local attributes
	public static final common.Lazy[] localAttributes;
	static {
		localAttributes = new common.Lazy[Init.count_local__ON__silver_core_maybeLogicalLocationNote];
	}
	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	// Local decorated children
	public static final common.Lazy[] localDecSites;
	static {
		localDecSites = new common.Lazy[Init.count_local__ON__silver_core_maybeLogicalLocationNote];
	}
	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	
	// Inherited attributes by occurs-local attributes
	public static final common.Lazy[][] localInheritedAttributes;
	static {
		localInheritedAttributes = new common.Lazy[Init.count_local__ON__silver_core_maybeLogicalLocationNote][];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public static final int num_local_attrs;
	public static final String[] occurs_local;
	static {
		// Set from the same count used to size the local tables, so getNameOfLocalAttr and
		// getLocal accept the same index range. Names start as null.
		num_local_attrs = Init.count_local__ON__silver_core_maybeLogicalLocationNote;
		occurs_local = new String[num_local_attrs];
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	public static final int[] childInhContextTypeVars;
	static {
		childInhContextTypeVars = new int[1];
		// The one child slot is set to -1, while localInhContextTypeVars below is left
		// zero-filled.
		childInhContextTypeVars[0] = -1;
	}
	public static final int[] localInhContextTypeVars;
	static {
		localInhContextTypeVars = new int[Init.count_local__ON__silver_core_maybeLogicalLocationNote];
	}
	@Override
	public String getName() { return "silver:core:maybeLogicalLocationNote"; }
	@Override
	public final common.TypeRep getType() {
		// Fixed result type, since the production has no type variables.
		return new common.BaseTypeRep("silver:core:OriginNote");
	}
	public static final common.NodeFactory<NOriginNote> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NOriginNote> {
		@Override
		public final NOriginNote invoke(final common.OriginContext loc, final Object[] c, final Object[] a) {
			// The origin context and annotation array are ignored. The node is built non-unique
			// from c[0].
			return new PmaybeLogicalLocationNote(false, c[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Describes a one-argument function from Maybe<Location> to OriginNote, matching the
			// shape Prodleton.getTypeUnparse prints.
			return new common.AppTypeRep(
				new common.AppTypeRep(
					new common.FunctionTypeRep(1, new String[0]),
					new common.AppTypeRep(
						new common.BaseTypeRep("silver:core:Maybe"),
						new common.BaseTypeRep("silver:core:Location")
					)
				),
				new common.BaseTypeRep("silver:core:OriginNote")
			);
		}
		@Override
		public final String toString() { return "silver:core:maybeLogicalLocationNote"; }
	}
	static void initProductionAttributeDefinitions() {
		// Must run before notepp is read through getSynthesized; until then that slot is null.
		synthesizedAttributes[Init.silver_core_notepp__ON__silver_core_OriginNote] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The string is wrapped in a thunk inside just, so the match below runs only when
				// the note text is demanded, not when the attribute is evaluated.
				return new Pjust(false, new common.Thunk(
					new common.Thunk.Evaluable<common.StringCatter>() {
						@Override
						public final common.StringCatter eval() {
							final common.Thunk<NMaybe> matchExpr = new common.Thunk<>(
								new common.Thunk.Evaluable<NMaybe>() {
									@Override
									public final NMaybe eval() {
										// childAsIs(0) takes the raw Maybe child, without
										// decorating it, as the value to match on.
										return (NMaybe)context.childAsIs(0);
									}
								}
							);
							return (common.StringCatter)new common.Thunk<>(
								new common.Thunk.Evaluable<common.StringCatter>() {
									@Override
									public final common.StringCatter eval() {
										// Builds the failure result lazily; Perror is reached only
										// if neither pattern matches.
										final common.Thunk<common.StringCatter> matchFail = new common.Thunk<>(
											new common.Thunk.Evaluable<common.StringCatter>() {
												@Override
												public final common.StringCatter eval() {
													return (common.StringCatter)common.Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:core:Origins.sv:132:4\n")));
												}
											}
										);
										return new common.PatternLazy<NMaybe, common.StringCatter>() {
											@Override
											public final common.StringCatter eval(final common.DecoratedNode context, final NMaybe scrutineeIter) {
												NMaybe scrutineeNode = scrutineeIter;
												// The just case binds its payload to pvLoc, again
												// lazily, so the Location is pulled out only when
												// the text is built.
												if (scrutineeNode instanceof Pjust) {
													final common.Thunk<NLocation> pvLoc = new common.Thunk<>(
														new common.Thunk.Evaluable<NLocation>() {
															@Override
															public final NLocation eval() {
																return (NLocation)common.Util.uncheckedCast(((Pjust)scrutineeNode).getChild__G_0());
															}
														}
													);
													return (common.StringCatter)new common.Thunk<>(
														new common.Thunk.Evaluable<common.StringCatter>() {
															@Override
															public final common.StringCatter eval() {
																new common.Thunk<>(
																	new common.Thunk.Evaluable<common.StringCatter>() {
																		@Override
																		public final common.StringCatter eval() {
																			return (common.StringCatter)matchFail.eval();
																		}
																	}
																);
																return (common.StringCatter)new common.Thunk<>(
																	new common.Thunk.Evaluable<common.StringCatter>() {
																		@Override
																		public final common.StringCatter eval() {
																			final common.Thunk<NLocation> loc = new common.Thunk<>(
																				new common.Thunk.Evaluable<NLocation>() {
																					@Override
																					public final NLocation eval() {
																						return (NLocation)pvLoc.eval();
																					}
																				}
																			);
																			return new common.StringCatter(new common.StringCatter("logical "), new common.StringCatter((common.StringCatter)loc.eval().synthesized(Init.silver_core_filename__ON__silver_core_Location), new common.StringCatter(new common.StringCatter(":"), new common.StringCatter((common.StringCatter)new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<>(
																				new common.Thunk.Evaluable<Object>() {
																					@Override
																					public final Object eval() {
																						return ((NLocation)loc.eval()).synthesized(Init.silver_core_line__ON__silver_core_Location);
																					}
																				}
																			)}, null), new common.StringCatter(new common.StringCatter(":"), (common.StringCatter)new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<>(
																				new common.Thunk.Evaluable<Object>() {
																					@Override
																					public final Object eval() {
																						return ((NLocation)loc.eval()).synthesized(Init.silver_core_column__ON__silver_core_Location);
																					}
																				}
																			)}, null))))));
																		}
																	}
																).eval();
															}
														}
													).eval();
												}
												// The nothing case gives a fixed message instead of
												// a location.
												if (scrutineeNode instanceof Pnothing) { return new common.StringCatter("logical location missing"); }
												// Reached only by a Maybe that is neither just nor
												// nothing.
												return (common.StringCatter)matchFail.eval();
											}
										}.eval(context, (NMaybe)matchExpr.eval());
									}
								}
							).eval();
						}
					}
				));
			}
			@Override
			public final NLocation getSourceLocation() {
				// Reports where this equation sits in the grammar source.
				return new Ploc(new common.StringCatter("../grammars/silver/core/Origins.sv"), 131, 2, 135, 9, 4729, 4904);
			}
		};
	}
	public static final common.RTTIManager.Prodleton<PmaybeLogicalLocationNote> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PmaybeLogicalLocationNote> {
		@Override
		public PmaybeLogicalLocationNote reify(
				final NAST origAST,
				final common.ConsCell env,
				final common.TypeRep givenType,
				final NAST[] childASTs,
				final String[] annotationNames,
				final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep expectedType = new common.BaseTypeRep("silver:core:OriginNote");
			// The requested type must unify with OriginNote, or reification stops before any child
			// is read.
			if (!common.TypeRep.unify(givenType, expectedType)) {
				throw new common.exceptions.SilverError("reify is constructing " + givenType.toString() + ", but found " + expectedType.toString() + " production silver:core:maybeLogicalLocationNote AST.");
			}
			// Exactly one child AST is required, because the production has a single child.
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:core:maybeLogicalLocationNote expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = { };
			// The production takes no annotations, so any annotation name at all is rejected.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:maybeLogicalLocationNote expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object c_mLoc = null;
			try {
				// The child is reified against Maybe<Location>. A failure is rethrown with the
				// production name, the child name, the child count 1 and the index 0, which traces
				// where it happened.
				c_mLoc = common.Reflection.reify(env, new common.AppTypeRep(
					new common.BaseTypeRep("silver:core:Maybe"),
					new common.BaseTypeRep("silver:core:Location")
				), childASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:maybeLogicalLocationNote", "mLoc", 1, 0, e);
			}
			
			return new PmaybeLogicalLocationNote(c_mLoc);
		}
		@Override
		public PmaybeLogicalLocationNote constructDirect(final Object[] c, final Object[] a) {
			int counter = 0;
			// Takes the single child from c[0] and ignores the annotation array a.
			final Object c_mLoc = c[counter];
			counter++;
			counter = 0;
			return new PmaybeLogicalLocationNote(c_mLoc);
		}
		@Override
		public String getName() {
			return "silver:core:maybeLogicalLocationNote";
		}
		@Override
		public common.RTTIManager.Nonterminalton<NOriginNote> getNonterminalton() {
			return NOriginNote.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			return "(silver:core:OriginNote ::= silver:core:Maybe<silver:core:Location>)";
		}
		@Override
		public int getChildCount() {
			return 1;
		}
		@Override
		public String[] getChildNames() {
			return childNames;
		}
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
		@Override
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
	@Override
	public common.RTTIManager.Prodleton<PmaybeLogicalLocationNote> getProdleton() {
		return prodleton;
	}
}
