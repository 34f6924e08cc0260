/*
 * Derives WordNet lexicographer file features for a two-word input. It adds the noun file name of
 * each word alone, then joint features that pair both words' verb names and both words' noun
 * names. Any lookup may return null, and a feature is added only when every value it uses is
 * non-null.
 */
package ir.ac.ui.cs.st.features.wordnet;

import edu.mit.jwi.item.POS;

import ir.ac.ui.cs.st.features.FeatureExtractPlugin;

import java.util.ArrayList;

public class WNLexicographerFileNameFeatureExtractPlugin
		extends
		FeatureExtractPlugin {

	@Override
	public ArrayList<String> extract(Object data) {
		WordNetUtil wnu = (WordNetUtil) externalResource;

		String[] st = ((String) data).split("\\s");
		String n1 = st[0].trim();
		String n2 = st[1].trim();

		String n1nn = wnu.getLexicographerFileName(n1,
				POS.NOUN);
		String n1vb = wnu.getLexicographerFileName(n1,
				POS.VERB);

		String n2nn = wnu.getLexicographerFileName(n2,
				POS.NOUN);
		String n2vb = wnu.getLexicographerFileName(n2,
				POS.VERB);

		ArrayList<String> features = new ArrayList<String>();

		if (n1nn != null)
			features.add("'#'->WN:n1:NN has lexicographer file name"
					.replace("#", n1nn));
		if (n2nn != null)
			features.add("'#'->WN:n2:NN has lexicographer file name"
					.replace("#", n2nn));

		// Verb names appear only in this joint feature; for example, verb names A and B give
		// "n1:'A'^n2:'B'->WN:AND of words VB lexicographer file".
		if (n1vb != null && n2vb != null)
			features.add("n1:'#'^n2:'%'->WN:AND of words VB lexicographer file"
					.replace("#", n1vb).replace("%", n2vb));

		if (n1nn != null && n2nn != null)
			features.add("n1:'#'^n2:'%'->WN:AND of words NN lexicographer file"
					.replace("#", n1nn).replace("%", n2nn));

		return features;
	}
}
