/*
 * Tests the plain, WSD and POS-tagging WordNetUtil classes against WordNet files at one fixed
 * directory, plus POSTagger's mapping of a compound's words to WordNet parts of speech. The sense
 * getters take the ISynsetID returned by the disambiguation methods, and they must cope with a
 * null id.
 */
package ir.ac.ui.cs.st.features.wordnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.mit.jwi.item.ISynsetID;
import edu.mit.jwi.item.POS;

import ir.ac.ui.cs.st.features.wordnet.WSD.POStaging.POSTagger;

import org.junit.Test;

/** The WordNet look-ups of the three WordNetUtil classes, and the POS tagger. */
public class WordNetLookupsTest {

	static final String WORDNET = "E:/EclipseSpace/wordnetfeature/lib";

	@Test
	public void plainWordNetUsesTheFirstSense() throws Exception {
		WordNetUtil wnu = new WordNetUtil(WORDNET);
		assertTrue(wnu.getHypernyms("assemblage", POS.NOUN).contains("social_group"));
		// An unknown string gives an empty result, not null.
		assertTrue(wnu.getHypernyms("qzxw", POS.NOUN).isEmpty());
	}

	@Test
	public void wsdLookupsOfAWordWithNoSenseInThatPartOfSpeechAreEmpty() throws Exception {
		ir.ac.ui.cs.st.features.wordnet.WSD.WordNetUtil wnu = new ir.ac.ui.cs.st.features.wordnet.WSD.WordNetUtil(WORDNET);
		// "gold" has no adverb sense, so null comes back. Each getter below then accepts that
		// null: the gloss is "", the lists are empty and the lexicographer file name is null.
		ISynsetID none = wnu.n1DisambiguatedSense("gold", "ring", POS.ADVERB);
		assertEquals(null, none);
		assertEquals("", wnu.getGloss(none));
		assertTrue(wnu.getSynonyms(none).isEmpty());
		assertTrue(wnu.getLinks(none).isEmpty());
		assertEquals(null, wnu.getLexicographerFileName(none));
		assertTrue(wnu.getHypernymsFullName(none).isEmpty());
		// The chosen sense of the second word is checked through its gloss mentioning a container.
		assertTrue(wnu.getGloss(wnu.n2DisambiguatedSense("gold", "box", POS.NOUN)).contains("container"));
	}

	@Test
	public void posTaggedWordNetFallsBackToAnotherPartOfSpeech() throws Exception {
		ir.ac.ui.cs.st.features.wordnet.WSD.POStaging.WordNetUtil wnu = new ir.ac.ui.cs.st.features.wordnet.WSD.POStaging.WordNetUtil(WORDNET);
		// "iranian" has no adverb sense; the noun is taken instead
		ISynsetID id = wnu.n1DisambiguatedSense("iranian", "carpet", POS.ADVERB);
		assertEquals(POS.NOUN, id.getPOS());
		// A null id yields empty lists here as well.
		assertTrue(wnu.getRelated(null, edu.mit.jwi.item.Pointer.HOLONYM_PART).isEmpty());
		assertTrue(wnu.getMeronymsFull(null).isEmpty());
	}

	@Test
	public void taggerMapsPennTagsToWordNetParts() {
		// Each method takes both words of the compound: "slowly run" maps to adverb then verb, and
		// "shoe box" maps to noun twice.
		POSTagger pt = new POSTagger(0);
		assertEquals(POS.ADVERB, pt.getN1POS("slowly", "run"));
		assertEquals(POS.VERB, pt.getN2POS("slowly", "run"));
		assertEquals(POS.NOUN, pt.getN1POS("shoe", "box"));
		assertEquals(POS.NOUN, pt.getN2POS("shoe", "box"));
	}
}
