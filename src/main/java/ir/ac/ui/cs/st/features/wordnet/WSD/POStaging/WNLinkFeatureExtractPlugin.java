/*
 * Turns the WordNet link types of each word's disambiguated sense into feature strings, one
 * template per word, after dropping the Hyponym type.
 */
package ir.ac.ui.cs.st.features.wordnet.WSD.POStaging;

import edu.mit.jwi.item.ISynsetID;

import ir.ac.ui.cs.st.features.FeatureExtractPlugin;

import java.util.ArrayList;

public class WNLinkFeatureExtractPlugin extends FeatureExtractPlugin {

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<String> extract(Object input) {
		WordNetUtil wnu = (WordNetUtil) this.externalResource;
		String[] st = ((String) input).split("\\s");
		String n1 = st[0].trim();
		String n2 = st[1].trim();

		ISynsetID n1id = wnu.n1DisambiguatedSense(n1, n2, wnu.pt.getN1POS(n1, n2));
		ISynsetID n2id = wnu.n2DisambiguatedSense(n1, n2, wnu.pt.getN2POS(n1, n2));

		MicroFeature[] microFeatures = new MicroFeature[] {
				new MicroFeature("'#'->WN:n1 link type", wnu.getLinks(n1id)),
				new MicroFeature("'#'->WN:n2 link type", wnu.getLinks(n2id)) };
		// ArrayList.remove(Object) drops only the first Hyponym entry, so a list holding it twice
		// keeps one.
		microFeatures[0].values.remove("Hyponym");
		microFeatures[1].values.remove("Hyponym");

		ArrayList<String> features = new ArrayList<String>();

		// n1 features are appended before n2 features.
		for (MicroFeature mf : microFeatures) {
			applyTemplate(mf.values, mf.template, features);
		}
		return features;
	}
}
