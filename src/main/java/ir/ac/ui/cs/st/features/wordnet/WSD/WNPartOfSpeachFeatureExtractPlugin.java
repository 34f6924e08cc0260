/*
 * Reports which parts of speech are found for each word of a whitespace-separated pair. It takes
 * the getPOS results of the WordNetUtil in externalResource and expands them through
 * applyTemplate, first word before second.
 */
package ir.ac.ui.cs.st.features.wordnet.WSD;

import ir.ac.ui.cs.st.features.FeatureExtractPlugin;

import java.util.ArrayList;

public class WNPartOfSpeachFeatureExtractPlugin extends FeatureExtractPlugin {
	
	@Override
	public ArrayList<String> extract(Object data) {
		WordNetUtil wnu = (WordNetUtil) externalResource;
		String[] st = ((String) data).split("\\s");
		String n1 = st[0].trim();
		String n2 = st[1].trim();
		
		MicroFeature[] microFeatures = {
				new MicroFeature("'#'->WN: POS exist for n1", wnu
						.getPOS(n1)),
				new MicroFeature("'#'->WN: POS exist for n2", wnu
						.getPOS(n2))};
		
		ArrayList<String> features = new ArrayList<String>();
		for (MicroFeature mf : microFeatures)
			applyTemplate(mf.values, mf.template, features);
		return features;
	}

}
