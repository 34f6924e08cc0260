/*
 * Builds gloss-based features for a two-word compound. Both words are disambiguated to a WordNet
 * sense using their tagged parts of speech. The stop-word-free gloss terms of each sense, plus the
 * terms shared by both glosses, are expanded through applyTemplate into feature strings. A final
 * pass adds a feature for each n1 gloss term whose similarity to n2 exceeds 800.
 */
package ir.ac.ui.cs.st.features.wordnet.WSD.POStaging;

import edu.mit.jwi.item.ISynsetID;

import ir.ac.ui.cs.st.features.EnglishLanguageUtil;
import ir.ac.ui.cs.st.features.FeatureExtractPlugin;

import java.util.ArrayList;

public class WNGlossFeaturesExtractPlugin extends FeatureExtractPlugin {

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<String> extract(Object input) {
		WordNetUtil wnu = (WordNetUtil) this.externalResource;
		// Input must hold at least two whitespace-separated words; only the first two are used,
		// and fewer throws ArrayIndexOutOfBoundsException.
		String[] st = ((String) input).split("\\s");
		String n1 = st[0].trim();
		String n2 = st[1].trim();

		ISynsetID n1id = wnu.n1DisambiguatedSense(n1, n2, wnu.pt.getN1POS(n1, n2));
		ISynsetID n2id = wnu.n2DisambiguatedSense(n1, n2, wnu.pt.getN2POS(n1, n2));

		// last slot is filled with the intersection below
		MicroFeature[] microFeatures = new MicroFeature[3];
		microFeatures[0] = new MicroFeature("'#'->WN:n1: gloss term",
				EnglishLanguageUtil.removeStopWordsAndTokenize(wnu.getGloss(n1id)));
		microFeatures[1] = new MicroFeature("'#'->WN:n2: gloss term",
				EnglishLanguageUtil.removeStopWordsAndTokenize(wnu.getGloss(n2id)));
		// Shared terms keep n1's gloss order and repeat if n1's gloss repeats them.
		ArrayList<String> intersectionOfGlossTerms = new ArrayList<String>();
		for (String t : microFeatures[0].values) {
			if (microFeatures[1].values.contains(t)) {
				intersectionOfGlossTerms.add(t);
			}
		}
		microFeatures[microFeatures.length - 1] = new MicroFeature(
				"'#'->Intersection of the words’ gloss term ",
				intersectionOfGlossTerms);

		ArrayList<String> result = new ArrayList<String>();
		for (MicroFeature mf : microFeatures) {
			applyTemplate(mf.values, mf.template, result);
		}

		for (int i = 0; i < microFeatures[0].values.size(); i++) {
			String string = microFeatures[0].values.get(i);
			if (wnu.similarity(n2, string) > 800) {
				result
						.add("'#'->WN:n1  gloss term similar n2"
								.replace("#", string));
			}
		}
		return result;
	}
}
