/*
 * Produces WordNet indicator features for a whitespace-separated word pair. It checks whether the
 * pair exists as an entry when joined by a space or by nothing, and whether either word occurs in
 * the gloss of the other word's disambiguated sense in any of four parts of speech. Each of the
 * four tests adds at most one string, so the list holds zero to four entries.
 */
package ir.ac.ui.cs.st.features.wordnet.WSD;

import edu.mit.jwi.item.ISynsetID;
import edu.mit.jwi.item.POS;

import ir.ac.ui.cs.st.features.FeatureExtractPlugin;

import java.util.ArrayList;

public class WNIndicatorsFeatureExtractPlugin extends FeatureExtractPlugin {

	@Override
	public ArrayList<String> extract(Object data) {
		WordNetUtil wnu = (WordNetUtil) externalResource;
		String[] st = ((String) data).split("\\s");
		String n1 = st[0].trim();
		String n2 = st[1].trim();
		ArrayList<String> features = new ArrayList<String>();

		// Only a non-null result becomes a feature, and that result replaces every '#' in the
		// template.
		String entry = wnu.existInWordNet(n1.trim() + " " + n2.trim());
		if (entry != null)
			features
					.add("'#'->WN:exist as an entry for compund as single seperated term"
							.replace("#", entry));

		entry = wnu.existInWordNet(n1.trim() + n2.trim());
		if (entry != null)
			features
					.add("'#'->WN:exist as an entry for compund as single solid term"
							.replace("#", entry));

		ISynsetID n1idNoun = wnu.n1DisambiguatedSense(n1, n2, POS.NOUN);
		ISynsetID n2idNoun = wnu.n2DisambiguatedSense(n1, n2, POS.NOUN);
		ISynsetID n1idAdj = wnu.n1DisambiguatedSense(n1, n2, POS.ADJECTIVE);
		ISynsetID n2idAdj = wnu.n2DisambiguatedSense(n1, n2, POS.ADJECTIVE);
		ISynsetID n1idAdv = wnu.n1DisambiguatedSense(n1, n2, POS.ADVERB);
		ISynsetID n2idAdv = wnu.n2DisambiguatedSense(n1, n2, POS.ADVERB);
		ISynsetID n1idVB = wnu.n1DisambiguatedSense(n1, n2, POS.VERB);
		ISynsetID n2idVB = wnu.n2DisambiguatedSense(n1, n2, POS.VERB);

		// The || chain stops at the first part of speech whose gloss matches, so later isInGloss
		// calls are skipped once one succeeds.
		if (wnu.isInGloss(n1, n2idNoun) || wnu.isInGloss(n1, n2idAdj)
				|| wnu.isInGloss(n1, n2idAdv) || wnu.isInGloss(n1, n2idVB))
			features.add("n1 is in the definition of n2:->" + "WN:"
					+ "n1 is in the definition of n2");
		
		if (wnu.isInGloss(n2, n1idNoun) || wnu.isInGloss(n2, n1idAdj)
				|| wnu.isInGloss(n2, n1idAdv) || wnu.isInGloss(n2, n1idVB))
			features.add("n2 is in the definition of n1:->" + "WN:"
					+ "n2 is in the definition of n1");

		return features;
	}
}
