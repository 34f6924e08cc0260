/*
 * Emits a feature for each part of speech that WordNet lists for either word, with no sense
 * disambiguation and no tagger call; n1 features come first.
 */
package ir.ac.ui.cs.st.features.wordnet.WSD.POStaging;

import ir.ac.ui.cs.st.features.FeatureExtractPlugin;

import java.util.ArrayList;

public class WNPartOfSpeachFeatureExtractPlugin extends FeatureExtractPlugin {

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<String> extract(Object input) {
		WordNetUtil wnu = (WordNetUtil) this.externalResource;
		// Only the first two whitespace-separated tokens are read; a single-word input throws.
		String[] st = ((String) input).split("\\s");
		String n1 = st[0].trim();
		String n2 = st[1].trim();

		MicroFeature[] microFeatures = new MicroFeature[] {
				new MicroFeature("'#'->WN: POS exist for n1", wnu.getPOS(n1)),
				new MicroFeature("'#'->WN: POS exist for n2", wnu.getPOS(n2)) };

		ArrayList<String> features = new ArrayList<String>();

		for (MicroFeature mf : microFeatures) {
			applyTemplate(mf.values, mf.template, features);
		}
		return features;
	}
}
