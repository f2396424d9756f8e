/*
 * Checks how origins are made and read. A node built by a factory under an OriginContext records
 * that context's notes and its left-hand node. new copies a decorated tree and records where the
 * copy came from. originNotesToString prints each kind of note. sexprify and the origins viz
 * printer render values as text.
 */
package silver.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static silver.core.IOTestSupport.capture;
import static silver.core.TestSupport.ctx;
import static silver.core.TestSupport.list;
import static silver.core.TestSupport.str;

import common.DecoratedNode;
import common.IOToken;
import common.Lazy;
import common.Node;
import common.OriginContext;
import org.junit.jupiter.api.Test;

/** Job 18: origins, as a program's equations make and read them. */
class OriginsTest {
	private static NOriginInfo originOf(final Object x) {
		// Assumes the value has an origin. The cast to Pjust fails with ClassCastException when
		// javaGetOrigin returns nothing.
		return (NOriginInfo)((Pjust)PjavaGetOrigin.invoke(ctx(), x)).getChild__G_0();
	}

	private static String notesOf(final NOriginInfo oi) {
		return PoriginNotesToString.invoke(ctx(), oi.getAnno_silver_core_originNotes()).toString();
	}

	@Test
	void aNodeBuiltInAnOriginContextCarriesThatContextsNotes() {
		// A context with no left-hand node and a single debug note.
		final OriginContext here = new OriginContext((Node)null, new NOriginNote[]{new PdbgNote(str("building"))});
		final NAST ast = PstringAST.factory.invoke(here, new Object[]{str("s")}, null);
		assertEquals("debug building", notesOf(originOf(ast)));
		// callWithListOfNotes adds its notes, in order, to the context the function runs in
		final Object ambient = PcallWithListOfNotes.invoke(here, list(new PtraceNote(str("f.sv:1")), new PdbgNote(str("inner"))), PambientOrigin.factory);
		// The context's own note comes first, followed by the list's notes in list order.
		assertEquals("debug building, at f.sv:1, debug inner", notesOf(originOf(ambient)));
		// a value that tracks no origin has none
		assertTrue(PjavaGetOrigin.invoke(ctx(), new Pjust(1)) instanceof Pnothing);
		// Both a Pjust and a plain Integer report no origin.
		assertTrue(PjavaGetOrigin.invoke(ctx(), 3) instanceof Pnothing);
	}

	@Test
	void theOriginLinkPointsAtTheNodeWhoseEquationBuiltIt() {
		final Node lhs = new PstringAST(str("lhs"));
		// The context's node is the lhs, so the built node's origin should link back to it.
		final NAST built = PintegerAST.factory.invoke(new OriginContext(lhs, null), new Object[]{1}, null);
		assertSame(lhs, ((Pjust)PjavaGetOriginLink.invoke(ctx(), originOf(built))).getChild__G_0());
		assertTrue(originOf(built).getAnno_silver_core_originType() instanceof PsetAtConstructionOIT);
		// outside any equation there is no node to link to
		assertTrue(PjavaGetOriginLink.invoke(ctx(), originOf(PintegerAST.factory.invoke(ctx(), new Object[]{1}, null))) instanceof Pnothing);
	}

	@Test
	void newCopiesADecoratedTreeWithItsOriginAndCastRefKeepsTheReference() {
		final NAST ast = new PstringAST(str("s"));
		// Decorated at the top with no inherited attributes.
		final DecoratedNode d = ast.decorate(common.TopNode.singleton, null, (Lazy)null);
		// castRef hands back the very same decorated node.
		assertSame(d, PcastRef.invoke(ctx(), null, d));
		// The copy's notes come from the context new runs in, not from the original.
		final NAST copy = (NAST)Pnew.invoke(new OriginContext((Node)null, new NOriginNote[]{new PdbgNote(str("n"))}), d);
		assertEquals("silver:core:stringAST", copy.getName());
		assertEquals("s", copy.getChild(0).toString());
		final NOriginInfo oi = originOf(copy);
		assertTrue(oi.getAnno_silver_core_originType() instanceof PsetAtNewOIT);
		// The link points at the undecorated ast, not at the DecoratedNode d that was copied.
		assertSame(ast, ((Pjust)PjavaGetOriginLink.invoke(ctx(), oi)).getChild__G_0());
		assertEquals("debug n", notesOf(oi));
	}

	@Test
	void everyKindOfNotePrintsThroughOriginNotesToString() {
		// The printed form below uses only the file, line and column, A.sv:3:4.
		final NLocation loc = new Ploc(str("A.sv"), 3, 4, 3, 9, 10, 15);
		final Object notes = list(new PlogicalLocationNote(loc), new PmaybeLogicalLocationNote(new Pjust(loc)),
			new PmaybeLogicalLocationNote(new Pnothing()), new PruleLocNote(str("attr"), str("g"), str("prod"), str("NT"), loc));
		// An absent maybe-location prints as "logical location missing". The rule note prints the
		// attribute, nonterminal, production and location, but not its second string argument.
		assertEquals("logical A.sv:3:4, logical A.sv:3:4, logical location missing, rule attr on NT in prod at A.sv:3:4",
			PoriginNotesToString.invoke(ctx(), notes).toString());
	}

	@Test
	void sexprifyWritesANestedTreeAndTheVizPrintsAPairOfThem() {
		final Object tree = new Pjust(new Pjust(list(1, str("a\"b"))));
		// A list prints in brackets. A string prints quoted, with its inner quote escaped by a
		// backslash.
		assertEquals("(silver:core:just (silver:core:just [1 \"a\\\"b\"]))", Psexprify.invoke(ctx(), tree).toString());
		// Annotations print as fully qualified name=value pairs after the production name.
		assertEquals("(silver:core:pair silver:core:fst=1 silver:core:snd=\"b\")", Psexprify.invoke(ctx(), new Ppair(1, str("b"))).toString());
		// capture returns the action's result in out[0] and the printed text in out[1].
		final Object[] out = capture(() -> PprintObjectPairForOriginsViz.invoke(ctx(), new Pnothing(), new Pjust(true), IOToken.singleton));
		assertSame(IOToken.singleton, out[0]);
		// Each object is printed on its own line between SVDRAW2 markers, with three newlines
		// before and after the block.
		assertEquals("\n\n\n---SVDRAW2 START---\n(silver:core:nothing)\n(silver:core:just true)\n---SVDRAW2 END---\n\n\n", out[1]);
		// marking a tree as in the main file is an IO action with nothing to give back
		assertTrue(TestSupport.runIO(PsetTreeIsInMainFile.invoke(ctx(), true, tree)) instanceof Punit);
	}
}
