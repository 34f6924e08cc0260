/*
 * Produces yes/no WordNet indicator features for a two-word compound. It checks whether the pair
 * exists as a WordNet entry in spaced or joined form, whether either disambiguated sense appears
 * in the other's full hypernym or meronym list, and whether either word occurs in the other's
 * gloss. Each check adds at most one fixed feature string.
 */
package ir.ac.ui.cs.st.features.wordnet.WSD.POStaging;

import edu.mit.jwi.item.ISynsetID;

import ir.ac.ui.cs.st.features.FeatureExtractPlugin;

import java.util.ArrayList;

public class WNIndicatorsFeatureExtractPlugin extends FeatureExtractPlugin {
	int classifySim(double sim) {
		// Scales a similarity to a bucket by truncation, e.g. 0.47 becomes 2.35 and then 2.
		return (int) (sim * 5);
	}

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<String> extract(Object input) {
		WordNetUtil wnu = (WordNetUtil) this.externalResource;
		String[] st = ((String) input).split("\\s");
		String n1 = st[0].trim();
		String n2 = st[1].trim();

		ISynsetID n1id = wnu.n1DisambiguatedSense(n1, n2, wnu.pt.getN1POS(n1, n2));
		ISynsetID n2id = wnu.n2DisambiguatedSense(n1, n2, wnu.pt.getN2POS(n1, n2));


		ArrayList<String> features = new ArrayList<String>();
		String entry = wnu.existInWordNet(n1.trim() + " " + n2.trim());
		if (entry != null) {
			features.add("'#'->WN:exist as an entry for compund as single seperated term"
					.replace("#", entry));
		}
		// The solid form joins the words with no space, e.g. shoe and box become shoebox.
		entry = wnu.existInWordNet(n1.trim() + n2.trim());

		if (entry != null) {
			features.add("'#'->WN:exist as an entry for compund as single solid term"
					.replace("#", entry));
		}

		ArrayList<String> hyns = wnu.getHypernymsFull(n1id);
		// Synset ids are compared by their toString form; the null check covers only the id being
		// searched for, not the one whose list is fetched.
		if (n2id != null && hyns.indexOf(n2id.toString()) != -1) {
			features.add("n1 is a hypernym of n2:->WN:n1 is a hypernym of n2");
		}
		hyns = wnu.getHypernymsFull(n2id);
		if (n1id != null && hyns.indexOf(n1id.toString()) != -1) {
			features.add("n2 is a hypernym of n1:->WN:n2 is a hypernym of n1");
		}
		hyns = wnu.getMeronymsFull(n1id);
		if (n2id != null && hyns.indexOf(n2id.toString()) != -1) {
			features
					.add("n1 is a part of n2:->WN:n1 is a part of n2 according to Part-Of links");
		}
		hyns = wnu.getMeronymsFull(n2id);
		if (n1id != null && hyns.indexOf(n1id.toString()) != -1) {
			features
					.add("n2 is a part of n1:->WN:n2 is a part of n1 according to Part-Of links");
		}
		if (wnu.isInGloss(n1, n2id)) {
			features.add("-->WN:n1 is in the definition of n2");
		}
		if (wnu.isInGloss(n2, n1id)) {
			features.add("-->WN:n2 is in the definition of n1");
		}
		return features;
	}
}
