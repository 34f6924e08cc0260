/*
 * Collects WordNet link types for a two-word input, for each word as a noun and as a verb. The
 * four lists are expanded, in array order, through applyTemplate into one feature list. The helper
 * is the external resource set during config.
 */
package ir.ac.ui.cs.st.features.wordnet;

import edu.mit.jwi.item.POS;

import ir.ac.ui.cs.st.features.FeatureExtractPlugin;

import java.util.ArrayList;

public class WNLinkFeatureExtractPlugin extends FeatureExtractPlugin {

	@Override
	public ArrayList<String> extract(Object data) {
		WordNetUtil wnu = (WordNetUtil) externalResource;

		String[] st = ((String) data).split("\\s");
		String n1 = st[0].trim();
		String n2 = st[1].trim();

		MicroFeature[] microFeatures = new MicroFeature[] {
				new MicroFeature("'#'->WN:n1 NN link type",
						wnu.getLinks(n1, POS.NOUN)),
				new MicroFeature("'#'->WN:n1 VB link type",
						wnu.getLinks(n1, POS.VERB)),

				new MicroFeature("'#'->WN:n2 NN link type",
						wnu.getLinks(n2, POS.NOUN)),
				new MicroFeature("'#'->WN:n2 VB link type",
						wnu.getLinks(n2, POS.VERB)) };

		ArrayList<String> features = new ArrayList<String>();
		// features is handed to each applyTemplate call and then returned as is, so every feature
		// comes from those calls filling it.
		for (MicroFeature mf : microFeatures)
			applyTemplate(mf.values, mf.template, features);

		return features;
	}

}
