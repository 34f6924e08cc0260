/*
 * Produces WordNet gloss features for a two-word input. It takes stop-word-filtered tokens from
 * the noun and adjective glosses of each word, plus the terms the two noun glosses share. The
 * WordNet helper is the plugin's external resource, which must already be set by config. Each list
 * is paired with a template and expanded through applyTemplate into one feature list.
 */
package ir.ac.ui.cs.st.features.wordnet;

import edu.mit.jwi.item.POS;

import ir.ac.ui.cs.st.features.EnglishLanguageUtil;
import ir.ac.ui.cs.st.features.FeatureExtractPlugin;

import java.util.ArrayList;

public class WNGlossFeaturesExtractPlugin extends FeatureExtractPlugin {

	@Override
	public ArrayList<String> extract(Object data) {
		WordNetUtil wnu = (WordNetUtil) externalResource;

		String[] st = ((String) data).split("\\s");
		String n1 = st[0].trim();
		String n2 = st[1].trim();

		// Five slots: four gloss lists are filled now, and the last is kept for the intersection
		// built below.
		MicroFeature[] microFeatures = new MicroFeature[5];
		microFeatures[0] = new MicroFeature(
				"'#'->WN:n1:NN gloss term", EnglishLanguageUtil
						.removeStopWordsAndTokenize(wnu.getGloss(n1, POS.NOUN)));
		microFeatures[1] = new MicroFeature(
				"'#'->WN:n2:NN gloss term", EnglishLanguageUtil
						.removeStopWordsAndTokenize(wnu.getGloss(n2, POS.NOUN)));
		microFeatures[2] = new MicroFeature(
				"'#'->WN:n1:ADJECTIVE gloss term", EnglishLanguageUtil
						.removeStopWordsAndTokenize(wnu.getGloss(n1,
								POS.ADJECTIVE)));
		microFeatures[3] = new MicroFeature(
				"'#'->WN:n2:ADJECTIVE gloss term", EnglishLanguageUtil
						.removeStopWordsAndTokenize(wnu.getGloss(n2,
								POS.ADJECTIVE)));

		// Only the noun glosses are intersected, and terms that repeat in n1's list are added
		// again for each repeat.
		ArrayList<String> intersectionOfGlossTerms = new ArrayList<String>();
		for (String s : microFeatures[0].values)
			if (microFeatures[1].values.contains(s))
				intersectionOfGlossTerms.add(s);

		// length - 1 is index 4, the slot left empty above.
		microFeatures[microFeatures.length - 1] = new MicroFeature(
				"'#'->Intersection of the words’ gloss term ",
				intersectionOfGlossTerms);

		ArrayList<String> featureList = new ArrayList<String>();
		for (MicroFeature mf : microFeatures)
			applyTemplate(mf.values, mf.template, featureList);

		return featureList;
	}

}
