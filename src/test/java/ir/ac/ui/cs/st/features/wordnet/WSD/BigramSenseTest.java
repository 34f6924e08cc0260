/*
 * Checks BigramUtil's pair counts and follower ranking, whether the WordNet pipe opens its
 * dictionary, and how WSD.WordNetUtil chooses a sense of the first word from counts of each synset
 * with the second word. The counts come from BigramUtil's own data. The sense test needs WordNet
 * files at a fixed directory.
 */
package ir.ac.ui.cs.st.features.wordnet.WSD;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import cc.mallet.types.Alphabet;
import cc.mallet.types.LabelAlphabet;

import edu.mit.jwi.item.ISynsetID;
import edu.mit.jwi.item.POS;

import ir.ac.ui.cs.bigram.BigramUtil;
import ir.ac.ui.cs.st.features.FeatureExtractPlugin;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/** The bigram counts, the sense of a compound's first word that they choose, and the WordNet pipe. */
public class BigramSenseTest {

	@Test
	public void countsOfHeldAndUnknownPairsInAnyCase() {
		BigramUtil bu = new BigramUtil();
		assertEquals(41, bu.freq("aids", "worker"));
		// Case is ignored, so the capitalised pair also counts 41.
		assertEquals(41, bu.freq("AIDS", "Worker"));
		assertEquals(0, bu.freq("aids", "nurse"));
		// An unlisted pair gives 0 in either order instead of failing.
		assertEquals(0, bu.freq("nurse", "aids"));
	}

	@Test
	public void mostFrequentFollowersFirstAndNoMoreThanAsked() {
		BigramUtil bu = new BigramUtil();
		// Followers come most frequent first. Asking for 20 returns only the 9 there are, and an
		// unknown word gives an empty array.
		assertArrayEquals(new Object[] { "university", "stock", "times" }, bu.topFreqN2("tehran", 3));
		assertEquals(9, bu.topFreqN2("tehran", 20).length);
		assertEquals(0, bu.topFreqN2("isfahan", 5).length);
	}

	@Test
	public void thePipeOpensWordNetWhereItIsToldAndByDefault() {
		FeatureExtractPlugin[] none = new FeatureExtractPlugin[0];
		// A path with no WordNet leaves the dictionary closed without throwing, while null opens
		// it at the default place.
		assertFalse(new WordNetFeatureExtratorPipe(new Alphabet(), new LabelAlphabet(), none, "no-wordnet-here")
				.configData.dict.isOpen());
		assertTrue(new WordNetFeatureExtratorPipe(new Alphabet(), new LabelAlphabet(), none, null).configData.dict.isOpen());
	}

	@Test
	public void countsChooseASenseOtherThanTheFirst() throws Exception {
		WordNetUtil wnu = new WordNetUtil("E:/EclipseSpace/wordnetfeature/lib");
		// senses keeps WordNet's order, so index 0 is the first noun sense of "hand".
		List<ISynsetID> senses = wnu.dict.getIndexWord("hand", POS.NOUN).getWordIDs().stream()
				.map(id -> id.getSynsetID()).collect(Collectors.toList());
		// "hand drill" is counted; the first sense shares that count among four lemmas
		ISynsetID chosen = wnu.n1DisambiguatedSense("hand", "drill", POS.NOUN);
		assertNotEquals(senses.get(0), chosen);
		// The chosen sense has the highest freqSynsetN2 count with "drill" among all noun senses
		// of "hand".
		assertEquals(senses.stream().mapToLong(s -> wnu.freqSynsetN2(s, "drill")).max().getAsLong(),
				wnu.freqSynsetN2(chosen, "drill"));
		// with no counts the first sense stays
		assertEquals(senses.get(0), wnu.n1DisambiguatedSense("hand", "xylophone", POS.NOUN));
	}
}
