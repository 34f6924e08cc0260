/*
 * Builds synonym, synset-lemma and hypernym features for the disambiguated senses of both words,
 * plus the hypernyms they share. Seven microfeatures are expanded in order through applyTemplate.
 * Pairs of differing hypernym entries taken from the two lists are then added as combination
 * features.
 */
package ir.ac.ui.cs.st.features.wordnet.WSD.POStaging;

import edu.mit.jwi.item.ISynsetID;

import ir.ac.ui.cs.st.features.FeatureExtractPlugin;

import java.util.ArrayList;

public class WNSynonymsHypernymsFeatureExtractPlugin extends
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

		// Holds at most one lemma; it stays empty when no sense was found, so no synset feature is
		// produced.
		ArrayList<String> n1idl = new ArrayList<String>();
		if (n1id != null) {
			n1idl.add(wnu.getLemma(n1id));
		}
		ArrayList<String> n2idl = new ArrayList<String>();
		if (n2id != null) {
			n2idl.add(wnu.getLemma(n2id));
		}

		// last slot is filled with the intersection below
		MicroFeature[] microFeatures = new MicroFeature[7];
		microFeatures[0] = new MicroFeature("'#'->WN:n1:  Synonym", wnu.getSynonyms(n1id));
		microFeatures[1] = new MicroFeature("'#'->WN:n2:  Synonym", wnu.getSynonyms(n2id));
		microFeatures[2] = new MicroFeature("'#'->WN:n1:  synset", n1idl);
		microFeatures[3] = new MicroFeature("'#'->WN:n2:  synset", n2idl);
		microFeatures[4] = new MicroFeature("'#'->WN:n1:  Hypernym", wnu
				.getHypernymsFullName(n1id));
		microFeatures[5] = new MicroFeature("'#'->WN:n2:  Hypernym", wnu
				.getHypernymsFullName(n2id));
		// Shared hypernyms follow n1's order; duplicates in n1's list repeat.
		ArrayList<String> intersectionOfHypernyms = new ArrayList<String>();
		for (String t : microFeatures[4].values) {
			if (microFeatures[5].values.contains(t)) {
				intersectionOfHypernyms.add(t);
			}
		}
		microFeatures[microFeatures.length - 1] = new MicroFeature(
				"Intersection of the words’ hypernyms is '#'",
				intersectionOfHypernyms);

		ArrayList<String> result = new ArrayList<String>();
		for (MicroFeature mf : microFeatures) {
			applyTemplate(mf.values, mf.template, result);
		}
		ArrayList<String> n1HypernymsIds = microFeatures[4].values;
		ArrayList<String> n2HypernymsIds = microFeatures[5].values;
		// Only indices from size/3 down to 1 are visited, so index 0 is never paired and lists
		// shorter than 3 give none. For example, sizes 7 and 4 give j=2,1 and k=1, yielding pairs
		// (2,1) and (1,1) when their entries differ.
		for (int j = n1HypernymsIds.size() / 3; j > 0; j--) {
			for (int k = n2HypernymsIds.size() / 3; k > 0; k--) {
				if (n1HypernymsIds.get(j) != null
						&& n2HypernymsIds.get(k) != null
						&& !n2HypernymsIds.get(k).equals(n1HypernymsIds.get(j)))
					result
							.add("[#][%]->WN: Hyper Combinations".replace("#",
									n1HypernymsIds.get(j)).replace("%",
									n2HypernymsIds.get(k)));
			}
		}
		return result;
	}

}
