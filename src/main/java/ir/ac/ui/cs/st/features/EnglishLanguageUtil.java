package ir.ac.ui.cs.st.features;

import cc.mallet.pipe.CharSequence2TokenSequence;
import cc.mallet.pipe.Pipe;
import cc.mallet.pipe.TokenSequenceLowercase;
import cc.mallet.pipe.TokenSequenceRemoveStopwords;
import cc.mallet.types.Instance;
import cc.mallet.types.Token;
import cc.mallet.types.TokenSequence;

import java.util.ArrayList;
import java.util.regex.Pattern;

import opennlp.tools.stemmer.PorterStemmer;

/**
 * English word tools for the surface and gloss features: gloss tokens, Porter stems, and the
 * derivational prefixes, suffixes and prepositions found inside a word.
 */
public class EnglishLanguageUtil {

	/** prefix, category */
	static final String[][] PREFIXES = { { "un", "negative" }, { "in", "negative" },
			{ "im", "negative" }, { "il", "negative" }, { "ir", "negative" }, { "non", "negative" },
			{ "dis", "negative" }, { "de", "reversative" }, { "mis", "pejorative" },
			{ "mal", "pejorative" }, { "pseudo", "pejorative" }, { "super", "degree" },
			{ "over", "degree" }, { "under", "degree" }, { "sub", "degree" }, { "ultra", "degree" },
			{ "hyper", "degree" }, { "anti", "attitude" }, { "counter", "attitude" },
			{ "pro", "attitude" }, { "co", "attitude" }, { "inter", "locative" },
			{ "trans", "locative" }, { "pre", "time and order" }, { "post", "time and order" },
			{ "fore", "time and order" }, { "ex", "time and order" }, { "re", "time and order" },
			{ "uni", "number" }, { "mono", "number" }, { "bi", "number" }, { "tri", "number" },
			{ "multi", "number" }, { "poly", "number" } };

	/** suffix, the word class that it forms */
	static final String[][] SUFFIXES = { { "er", "noun" }, { "or", "noun" }, { "ist", "noun" },
			{ "ism", "noun" }, { "ness", "noun" }, { "ment", "noun" }, { "tion", "noun" },
			{ "sion", "noun" }, { "ity", "noun" }, { "ance", "noun" }, { "ence", "noun" },
			{ "ship", "noun" }, { "hood", "noun" }, { "dom", "noun" }, { "ee", "noun" },
			{ "ery", "noun" }, { "age", "noun" }, { "less", "adjective" }, { "ful", "adjective" },
			{ "able", "adjective" }, { "ible", "adjective" }, { "al", "adjective" },
			{ "ous", "adjective" }, { "ive", "adjective" }, { "ic", "adjective" },
			{ "ish", "adjective" }, { "ary", "adjective" }, { "ize", "verb" }, { "ise", "verb" },
			{ "ify", "verb" }, { "ate", "verb" }, { "en", "verb" }, { "ly", "adverb" },
			{ "ward", "adverb" }, { "wise", "adverb" } };

	static final String[] PREPOSITIONS = { "about", "above", "across", "after", "against",
			"along", "among", "around", "before", "behind", "below", "beneath", "beside",
			"between", "beyond", "down", "during", "except", "for", "from", "inside", "into",
			"near", "off", "onto", "out", "outside", "over", "past", "since", "through",
			"toward", "under", "until", "upon", "with", "within", "without" };

	/** letters only, lower-cased, without MALLET's English stop words */
	private static final Pipe[] GLOSS_PIPES = { new CharSequence2TokenSequence(Pattern.compile("\\p{L}+")),
			new TokenSequenceLowercase(), new TokenSequenceRemoveStopwords() };

	public static ArrayList<String> removeStopWordsAndTokenize(String text) {
		Instance inst = new Instance(text, null, null, null);
		for (Pipe p : GLOSS_PIPES)
			inst = p.pipe(inst);
		ArrayList<String> words = new ArrayList<String>();
		for (Token t : (TokenSequence) inst.getData())
			words.add(t.getText());
		return words;
	}

	public static String removeNotAlphabet(String w) {
		return w.replaceAll("[^\\p{L}]", "");
	}

	public static String stem(String w) {
		return new PorterStemmer().stem(w);
	}

	/** The category of the longest prefix of w that leaves at least three letters, or null. */
	public static String getPrefixCat(String w) {
		String[] p = longest(PREFIXES, w, true);
		return p == null ? null : p[1];
	}

	/** "category%suffix" for the longest suffix of w after at least three letters, or null. */
	public static String getSuffixType(String w) {
		String[] s = longest(SUFFIXES, w, false);
		return s == null ? null : s[1] + "%" + s[0];
	}

	/** The row of table whose affix begins (or ends) w and is longest, at least three letters left. */
	private static String[] longest(String[][] table, String w, boolean prefix) {
		w = w.toLowerCase();
		String[] best = null;
		for (String[] a : table)
			if ((prefix ? w.startsWith(a[0]) : w.endsWith(a[0])) && w.length() - a[0].length() >= 3
					&& (best == null || a[0].length() > best[0].length()))
				best = a;
		return best;
	}

	/** Whether a preposition stands inside w without being the whole of it. */
	public static boolean prepositionOccurs(String w) {
		w = w.toLowerCase();
		for (String p : PREPOSITIONS)
			if (!w.equals(p) && w.contains(p))
				return true;
		return false;
	}
}
