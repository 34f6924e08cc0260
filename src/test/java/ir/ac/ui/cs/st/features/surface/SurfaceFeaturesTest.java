/*
 * Checks the feature strings that the suffix plugin and the prefix-and-preposition plugin emit for
 * fixed two-word compounds, and the EnglishLanguageUtil helpers behind them. Each extract call
 * takes one space-separated compound and returns strings of the form "value->Surface:
 * description", where n1 is the first word and n2 the second. Every test builds fresh plugins, so
 * no state passes between checks.
 */
package ir.ac.ui.cs.st.features.surface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ir.ac.ui.cs.st.features.EnglishLanguageUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** The surface features of a compound, as the two surface plugins of every pipe give them. */
public class SurfaceFeaturesTest {

	@Test
	public void suffixPluginGivesSuffixTypeCategoryEndingsAndAChangedStem() {
		ArrayList<String> f = new SurfaceSuffixFeatureExtractPlugin().extract("teacher boxes");
		// containsAll ignores order and any other features. "boxes" gives "box" twice: once as its
		// first three letters and once as its stem.
		assertTrue(f.containsAll(Arrays.asList("er->Surface: n1 suffix type",
				"noun->Surface: n1 suffix category", "es->Surface: n2 last {two} letters",
				"xes->Surface: n2 last {three} letters", "box->Surface: n2 first {three} letters",
				"box->Surface: n2 stem")));
		// neither word has a suffix, and "chair" is its own stem
		f = new SurfaceSuffixFeatureExtractPlugin().extract("shoe chair");
		// One substring test covers every suffix-type, suffix-category and stem feature of both
		// words.
		assertTrue(f.stream().noneMatch(s -> s.contains("suffix") || s.contains("stem")));
	}

	@Test
	public void prefixPluginGivesTheLongestPrefixAndInnerPrepositions() {
		// assertEquals on a list fixes both order and count: both prefix categories come first,
		// then the preposition feature, whose value is a single space.
		assertEquals(Arrays.asList("degree->Surface: n1 prefix category",
				"negative->Surface: n2 prefix category", " ->Surface: a preposition occurs within n1"),
				new SurfacePrefixPrePositionFeatureExtractPlugin().extract("underground unhappiness"));
		// "gold" adds nothing, and "outpost" gets a preposition feature but no prefix category.
		assertEquals(Arrays.asList(" ->Surface: a preposition occurs within n2"),
				new SurfacePrefixPrePositionFeatureExtractPlugin().extract("gold outpost"));
		// a prefix needs three letters after it, and a preposition must not be the whole word
		assertTrue(new SurfacePrefixPrePositionFeatureExtractPlugin().extract("undo over").isEmpty());
	}

	@Test
	public void suffixesAndStemsFollowTheLongestMatch() {
		assertEquals("locative", EnglishLanguageUtil.getPrefixCat("interview"));
		// The suffix type is written as category, then "%", then the suffix.
		assertEquals("adjective%less", EnglishLanguageUtil.getSuffixType("careless"));
		assertEquals("noun%ness", EnglishLanguageUtil.getSuffixType("kindness"));
		// "oner" ends in "er" yet yields null rather than a suffix type.
		assertEquals(null, EnglishLanguageUtil.getSuffixType("oner"));
		assertEquals("warehous", EnglishLanguageUtil.stem("warehouse"));
		assertFalse(EnglishLanguageUtil.prepositionOccurs("table"));
	}

	@Test
	public void glossTokensAreLowerCaseWordsWithoutStopWords() {
		// The expected list shows lower-casing, brackets dropped and the stop words "of", "a",
		// "usually", "with" and "or" removed, with word order kept.
		assertEquals(Arrays.asList("floor", "covering", "consisting", "piece", "thick", "heavy", "fabric",
				"nap", "pile"), EnglishLanguageUtil.removeStopWordsAndTokenize(
				"Floor covering consisting of a piece of thick heavy fabric (usually with nap or pile)"));
		// An empty gloss gives an empty list, not null.
		assertTrue(EnglishLanguageUtil.removeStopWordsAndTokenize("").isEmpty());
		// Both the apostrophe and the digit are dropped.
		assertEquals("oclock", EnglishLanguageUtil.removeNotAlphabet("o'clock1"));
	}
}
