/*
 * Checks that Reflection.reify turns an AST built from production names, children and named
 * annotations into values, and binds a type variable to the type it finds along the way. When the
 * AST does not fit, it checks the error messages for a wrong type, a wrong number of children, an
 * unknown production, a missing annotation, and a wrong primitive nested in a child.
 */
package silver.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static silver.core.TestSupport.java;
import static silver.core.TestSupport.str;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Reflection;
import common.TypeRep;
import common.VarTypeRep;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

/**
 * Builds ASTs in the shape reify reads: nonterminalAST nodes named by fully qualified production,
 * holding child and annotation lists.
 */
class ReflectionTest {
	/**
	 * Conses from the last element back, so the list keeps argument order; no arguments give a
	 * nilAST.
	 */
	private static NASTs asts(final NAST... as) {
		NASTs result = new PnilAST();
		for (int i = as.length - 1; i >= 0; i--) {
			result = new PconsAST(as[i], result);
		}
		return result;
	}

	/**
	 * Prefixes the production with silver:core:, the fully qualified name reify looks up.
	 */
	private static NAST nt(final String prod, final NASTs children, final NNamedASTs annos) {
		return new PnonterminalAST(str("silver:core:" + prod), children, annos);
	}

	private static NAST nt(final String prod, final NAST... children) {
		return nt(prod, asts(children), new PnilNamedAST());
	}

	/** pair(fst=f, snd=s) as an AST: no children, the two annotations as NamedASTs. */
	private static NAST pairAST(final NAST f, final NAST s) {
		return nt("pair", asts(), new PconsNamedAST(new PnamedAST(str("silver:core:fst"), f),
			new PconsNamedAST(new PnamedAST(str("silver:core:snd"), s), new PnilNamedAST())));
	}

	/**
	 * Applies arguments left to right: app("Maybe", a) is Maybe applied to a, and two arguments
	 * give ((T x) y).
	 */
	private static TypeRep app(final String nt, final TypeRep... args) {
		TypeRep t = new BaseTypeRep("silver:core:" + nt);
		for (final TypeRep a : args) {
			t = new AppTypeRep(t, a);
		}
		return t;
	}

	@Test
	void reifyBuildsNestedValues() {
		// just(pair(fst=right([1, 2]), snd=just("a"))) reified at Maybe<a>: a is bound by the productions' types
		final NAST ast = nt("just", pairAST(
			nt("right", new PlistAST(asts(new PintegerAST(1), new PintegerAST(2)))), new PanyAST(new Pjust(str("a")))));
		final VarTypeRep a = new VarTypeRep();
		// The expected type is Maybe applied to a fresh variable, so reify must work out the rest
		// from the AST.
		final Object v = Reflection.reify(ConsCell.nil, app("Maybe", a), ast);
		final NPair p = (NPair)((Pjust)v).getChild(0);
		assertEquals(Arrays.asList(1, 2), java(((Pright)p.getAnno("silver:core:fst")).getChild(0)));
		assertEquals("a", ((Pjust)p.getAnno("silver:core:snd")).getChild(0).toString());
		// a is bound to Pair of Either and Maybe. Either's left type stays an unbound variable,
		// shown by the \d+ in the regex, because only a right appears. anyAST's value fixes
		// Maybe<String>.
		assertTrue(a.toString().matches("silver:core:Pair<silver:core:Either<a\\d+ \\[Integer\\]> silver:core:Maybe<String>>"), a.toString());
	}

	private static String error(final TypeRep type, final NAST ast) {
		// Returns the message of the SilverError that reify must throw.
		return assertThrows(SilverError.class, () -> Reflection.reify(ConsCell.nil, type, ast)).getMessage();
	}

	@Test
	void reifyReportsMismatches() {
		final TypeRep maybeInt = app("Maybe", new BaseTypeRep("Integer"));
		// The message names both the expected Integer and the type of the just production it
		// found.
		final String wrongType = error(new BaseTypeRep("Integer"), nt("just", new PintegerAST(1)));
		assertTrue(wrongType.matches("reify is constructing Integer, but found silver:core:Maybe<a\\d+> production silver:core:just AST\\."), wrongType);
		assertEquals("Production silver:core:just expected 1 child(ren), but got 2.",
			error(maybeInt, nt("just", new PintegerAST(1), new PintegerAST(2))));
		// For an unknown production only the name is checked.
		assertTrue(error(maybeInt, nt("nosuch")).contains("silver:core:nosuch"));
		// pair gets fst but not snd, so the message lists the expected annotations against the
		// ones supplied.
		assertEquals("Production silver:core:pair expected silver:core:fst, silver:core:snd annotation(s), but got silver:core:fst.",
			error(new VarTypeRep(), nt("pair", asts(), new PconsNamedAST(new PnamedAST(str("silver:core:fst"), new PintegerAST(1)), new PnilNamedAST()))));
		// a primitive of the wrong type, nested: the child's trace names the production, its cause the types
		final SilverException nested = assertThrows(SilverException.class,
			() -> Reflection.reify(ConsCell.nil, maybeInt, nt("just", new PstringAST(str("x")))));
		assertTrue(nested.getMessage().contains("silver:core:just"), nested.getMessage());
		// The outer exception names the enclosing production, and its cause carries the type
		// mismatch of the string primitive.
		assertEquals("reify is constructing Integer, but found String production silver:core:stringAST AST.", nested.getCause().getMessage());
	}
}
