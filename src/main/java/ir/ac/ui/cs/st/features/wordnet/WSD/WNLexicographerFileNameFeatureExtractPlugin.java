/*
 * Derives lexicographer-file features for a whitespace-separated word pair from the noun and verb
 * senses that the WordNetUtil in externalResource picks for each word. Each noun file name found
 * becomes its own feature. The verb names and the noun names are also paired into one conjunction
 * feature each, added only when both words have a name.
 */
package ir.ac.ui.cs.st.features.wordnet.WSD;

import edu.mit.jwi.item.ISynsetID;
import edu.mit.jwi.item.POS;

import ir.ac.ui.cs.st.features.FeatureExtractPlugin;

import java.util.ArrayList;

public class WNLexicographerFileNameFeatureExtractPlugin extends
		FeatureExtractPlugin {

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

		String n1nn = wnu.getLexicographerFileName(n1idNoun);
		String n1vb = wnu.getLexicographerFileName(n1idVB);
		String n2nn = wnu.getLexicographerFileName(n2idNoun);
		String n2vb = wnu.getLexicographerFileName(n2idVB);
		ArrayList<String> features = new ArrayList<String>();
		if (n1nn != null)
			features.add("'#'->WN:n1:NN has lexicographer file name"
					.replace("#", n1nn));
		if (n2nn != null)
			features.add("'#'->WN:n2:NN has lexicographer file name"
					.replace("#", n2nn));

		// Verb file names appear only in this pair. For example, names a and b give
		// "n1:'a'^n2:'b'->WN:AND of words VB lexicographer file".
		if ((n1vb != null) && (n2vb != null))
			features
					.add("n1:'#'^n2:'%'->WN:AND of words VB lexicographer file"
							.replace("#", n1vb).replace("%", n2vb));
		if ((n1nn != null) && (n2nn != null))
			features
					.add("n1:'#'^n2:'%'->WN:AND of words NN lexicographer file"
							.replace("#", n1nn).replace("%", n2nn));

		return features;

	}

}
