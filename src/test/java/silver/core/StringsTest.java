/*
 * Checks explode, implode, substring, whitespace stripping, integer conversion, escaping and the
 * ConvertiblePrim instances on the edge cases a program meets: empty fields, empty separators,
 * empty input and a round trip through escape and unescape.
 */
package silver.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static silver.core.TestSupport.*;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Job 3: the string functions and conversions, as a program calls them. */
class StringsTest {
	@Test
	void explodeImplodeAndSubstring() {
		// Adjacent separators give an empty field between them.
		assertEquals(List.of("a", "b", "", "c"), java(Pexplode.invoke(ctx(), str(","), str("a,b,,c"))));
		// An empty separator splits the string into single characters.
		assertEquals(List.of("a", "b", "c"), java(Pexplode.invoke(ctx(), str(""), str("abc"))));
		// A trailing separator leaves a trailing empty string.
		assertEquals(List.of("x", ""), java(Pexplode.invoke(ctx(), str(", "), str("x, "))));
		// Empty input gives an empty list, not a list holding one empty string.
		assertEquals(List.of(), java(Pexplode.invoke(ctx(), str(","), str(""))));
		assertEquals("a-b--c", Pimplode.invoke(ctx(), str("-"), Pexplode.invoke(ctx(), str(","), str("a,b,,c"))).toString());
		// The range runs from index 1 up to but not including 3: "el".
		assertEquals("el", Psubstring.invoke(ctx(), 1, 3, str("hello")).toString());
	}

	@Test
	void whiteSpaceIsStripped() {
		// Only the ends are trimmed; the two spaces inside are kept.
		assertEquals("a  b", PstripWhiteSpace.invoke(ctx(), str(" \t a  b \n")).toString());
		// Runs of spaces shrink to one, and the blank line and spaces around the newlines go,
		// leaving "a b\nc".
		assertEquals("a b\nc", PstripExtraWhiteSpace.invoke(ctx(), str("  a   b\n\n c  ")).toString());
		assertEquals("", PstripExtraWhiteSpace.invoke(ctx(), str("   ")).toString());
	}

	@Test
	void conversionsAndEscapes() {
		assertEquals(-42, PstringToInteger.invoke(ctx(), str("-42")));
		assertEquals("12", PintegerToString.invoke(ctx(), 12).toString());
		final String raw = "say \"hi\"\n\t\\";
		// Quotes, newline, tab and backslash each become a backslash escape.
		assertEquals("say \\\"hi\\\"\\n\\t\\\\", PescapeString.invoke(ctx(), str(raw)).toString());
		// Unescaping the escaped string gives back the raw text.
		assertEquals(raw, PunescapeString.invoke(ctx(), PescapeString.invoke(ctx(), str(raw))).toString());
		assertEquals(7, new Isilver_core_ConvertiblePrim_String().getMember_toInteger().invoke(ctx(), new Object[]{str("7")}, null));
		assertEquals("7", new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(ctx(), new Object[]{7}, null).toString());
		// The Boolean true converts to the Integer 1.
		assertEquals(1, new Isilver_core_ConvertiblePrim_Boolean().getMember_toInteger().invoke(ctx(), new Object[]{true}, null));
		assertEquals(2.5f, new Isilver_core_ConvertiblePrim_Float().getMember_toFloat().invoke(ctx(), new Object[]{2.5f}, null));
	}
}
