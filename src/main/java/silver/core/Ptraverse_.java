/*
 * Implements traverse_ for a given applicative: each list element is mapped to an action, and the
 * actions are folded from the right with applySecond, which keeps only the right-hand result,
 * ending in pure(unit). For [x1, x2] this gives applySecond(f(x1), applySecond(f(x2),
 * pure(unit))), and an empty list gives pure(unit). Factory captures the applicative for use as a
 * function value.
 */
package silver.core;

public final class Ptraverse_ {

public static Object invoke(final common.OriginContext callerCtx, final CApplicative applicative, final Object a1, final Object a2) {
	
	common.DecoratedNode context = common.TopNode.singleton;
	
	try {
		final Object p1 = a1;
		final Object p2 = a2;
		
		return Pfoldr.invoke(callerCtx,
							   PapplySecond.getFactory(applicative.getSuper_silver_core_Apply()),
							   new common.Thunk(new common.Thunk.Evaluable(){
		public final Object eval() {
			// The seed is pure(unit), which is also the whole result when the list is empty.
			return ((common.NodeFactory)common.Util.<common.NodeFactory>uncheckedCast(applicative.getMember_pure())).invoke(callerCtx, new Object[]{Punit.singleton}, null);
			
		}
	}),
							   new common.Thunk(new common.Thunk.Evaluable(){
		public final Object eval() {
			// Uses the list Functor's map, so f is applied to each element before the fold
			// combines the actions.
			return ((Isilver_core_Functor_List)new Isilver_core_Functor_List()).getMember_map().invoke(callerCtx, new Object[]{p1, p2}, null);
			
		}
	}));
	} catch (final Throwable t) {
		throw new common.exceptions.TraceException("Error while evaluating function silver:core:traverse_", t);
	} 
}

//Implement overloading of: traverse_
public static final common.NodeFactory<? extends Object> getFactory(final CApplicative applicative) {
	return new Factory(applicative);
}

public static final class Factory extends common.NodeFactory<Object> {
	public final CApplicative d_silver_core_Applicative_a0;
	public Factory(final CApplicative applicative) { this.d_silver_core_Applicative_a0 = applicative; }
	@Override
	public final Object invoke(final common.OriginContext callerCtx, final Object[] children, final Object[] anno) {
		return Ptraverse_.invoke(callerCtx, d_silver_core_Applicative_a0, children[0], children[1]);
	}
	@Override
	public final common.AppTypeRep getType() {
		final common.VarTypeRep a = new common.VarTypeRep();
		final common.VarTypeRep b = new common.VarTypeRep();
		// Type (a -> b Unit) -> [a] -> b Unit, with b the applicative type constructor.
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2,new String[]{}), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1,new String[]{}), a), new common.AppTypeRep(b, new common.BaseTypeRep("silver:core:Unit")))), new common.AppTypeRep(new common.BaseTypeRep("[]"), a)), new common.AppTypeRep(b, new common.BaseTypeRep("silver:core:Unit")));
	}
	@Override
	public final String toString() {
		return "silver:core:traverse_";
	}
}

}
