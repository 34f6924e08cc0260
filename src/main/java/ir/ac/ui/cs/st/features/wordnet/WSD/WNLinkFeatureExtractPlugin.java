/*
 * Lists WordNet link types of the noun and verb senses that the WordNetUtil in externalResource
 * picks for each word of a whitespace-separated pair. Each of the four link lists is turned into
 * feature strings through applyTemplate.
 */
package ir.ac.ui.cs.st.features.wordnet.WSD;

import edu.mit.jwi.item.ISynsetID;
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

		ISynsetID n1idNoun = wnu.n1DisambiguatedSense(n1, n2, POS.NOUN);
		ISynsetID n2idNoun = wnu.n2DisambiguatedSense(n1, n2, POS.NOUN);

		ISynsetID n1idVB = wnu.n1DisambiguatedSense(n1, n2, POS.VERB);
		ISynsetID n2idVB = wnu.n2DisambiguatedSense(n1, n2, POS.VERB);

		MicroFeature[] microFeatures = {
				new MicroFeature("'#'->WN:n1 NN link type", wnu
						.getLinks(n1idNoun)),
				new MicroFeature("'#'->WN:n1 VB link type", wnu
						.getLinks(n1idVB)),
				new MicroFeature("'#'->WN:n2 NN link type", wnu
						.getLinks(n2idNoun)),
				new MicroFeature("'#'->WN:n2 VB link type", wnu
						.getLinks(n2idVB)) };

		ArrayList<String> features = new ArrayList<String>();
		for (MicroFeature mf : microFeatures)
			applyTemplate(mf.values, mf.template, features);

		// The counter lives on the WordNetUtil instance, so it counts every call made through that
		// instance. A line prints when the value before the increment is a multiple of 100,
		// showing the incremented value, e.g. 1, 101, 201.
		if (wnu.processedCount++ % 100 == 0)
			System.out.println("--- " + wnu.processedCount);
		return features;
	}

}
