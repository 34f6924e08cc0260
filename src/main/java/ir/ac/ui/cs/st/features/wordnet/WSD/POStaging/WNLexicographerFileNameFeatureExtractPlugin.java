/*
 * Emits the lexicographer file name of each word's disambiguated sense as a feature, and adds a
 * combined feature when both names are known.
 */
package ir.ac.ui.cs.st.features.wordnet.WSD.POStaging;

import edu.mit.jwi.item.ISynsetID;

import ir.ac.ui.cs.st.features.FeatureExtractPlugin;

import java.util.ArrayList;

public class WNLexicographerFileNameFeatureExtractPlugin extends
		FeatureExtractPlugin {
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<String> extract(Object input) {
		WordNetUtil wnu = (WordNetUtil) this.externalResource;
		String[] st = ((String) input).split("\\s");
		String n1 = st[0].trim();
		String n2 = st[1].trim();

		ISynsetID n1id = wnu.n1DisambiguatedSense(n1, n2, wnu.pt.getN1POS(n1, n2));
		ISynsetID n2id = wnu.n2DisambiguatedSense(n1, n2, wnu.pt.getN2POS(n1, n2));
		
		String n1lf = wnu.getLexicographerFileName(n1id);
		String n2lf = wnu.getLexicographerFileName(n2id);
		ArrayList<String> features = new ArrayList<String>();
		if (n1lf != null) {
			features.add("'#'->WN:n1:  has lexicographer file name".replace(
					"#", n1lf));
		}
		if (n2lf != null) {
			features.add("'#'->WN:n2:  has lexicographer file name".replace(
					"#", n2lf));
		}
		// Both names fill one template, e.g. A and B give n1:'A'^n2:'B'->WN:AND of words
		// lexicographer file; if either is null, only the single features above are added.
		if (n1lf != null && n2lf != null) {
			features
					.add("n1:'#'^n2:'%'->WN:AND of words  lexicographer file"
							.replace("#", n1lf).replace("%", n2lf));
		}
		return features;
	}
}
