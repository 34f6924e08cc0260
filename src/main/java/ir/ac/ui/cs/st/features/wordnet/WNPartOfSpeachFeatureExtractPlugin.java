/*
 * Lists the parts of speech that WordNet holds for each word of a two-word input, expanded through
 * one template per word into a single feature list; the helper is the external resource set during
 * config.
 */
package ir.ac.ui.cs.st.features.wordnet;

import ir.ac.ui.cs.st.features.FeatureExtractPlugin;

import java.util.ArrayList;

public class WNPartOfSpeachFeatureExtractPlugin extends FeatureExtractPlugin {

	@Override
	public ArrayList<String> extract(Object data) {
		WordNetUtil wnu = (WordNetUtil) externalResource;

		String[] st = ((String) data).split("\\s");
		String n1 = st[0].trim();
		String n2 = st[1].trim();

		MicroFeature[] microFeatures = new MicroFeature[] {
				new MicroFeature("'#'->WN: POS exist for n1", wnu
						.getPOS(n1)),
				new MicroFeature("'#'->WN: POS exist for n2", wnu
						.getPOS(n2)) };

		ArrayList<String> features = new ArrayList<String>();
		// n1's features come before n2's, following the array order.
		for (MicroFeature mf : microFeatures)
			applyTemplate(mf.values, mf.template, features);

		return features;
	}
}
