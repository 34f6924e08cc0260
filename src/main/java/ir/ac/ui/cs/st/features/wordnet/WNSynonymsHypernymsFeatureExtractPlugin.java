/*
 * Builds WordNet synonym and hypernym features for a two-word input: synonym IDs and hypernym
 * names of each word as a noun and as a verb, plus the hypernyms the two words share. Each word's
 * noun and verb hypernyms are merged without adding duplicates before the intersection is taken.
 * All nine lists are expanded through applyTemplate into one feature list, and the helper is the
 * external resource set during config.
 */
package ir.ac.ui.cs.st.features.wordnet;

import edu.mit.jwi.item.POS;

import ir.ac.ui.cs.st.features.FeatureExtractPlugin;

import java.util.ArrayList;

public class WNSynonymsHypernymsFeatureExtractPlugin extends
		FeatureExtractPlugin {

	@Override
	public ArrayList<String> extract(Object data) {
		WordNetUtil wnu = (WordNetUtil) externalResource;

		String[] st = ((String) data).split("\\s");
		String n1 = st[0].trim();
		String n2 = st[1].trim();

		// Nine slots: the eight lookups are filled in order, and index 8 is kept for the
		// shared-hypernym list.
		MicroFeature[] microFeatures = new MicroFeature[9];
		microFeatures[0] = new MicroFeature("'#'->WN:n1:NN Synonym",
				wnu.getSynonymsIDs(n1, POS.NOUN));
		microFeatures[1] = new MicroFeature("'#'->WN:n2:NN Synonym",
				wnu.getSynonymsIDs(n2, POS.NOUN));
		microFeatures[2] = new MicroFeature("'#'->WN:n1:VB Synonym",
				wnu.getSynonymsIDs(n1, POS.VERB));
		microFeatures[3] = new MicroFeature("'#'->WN:n2:VB Synonym",
				wnu.getSynonymsIDs(n2, POS.VERB));

		microFeatures[4] = new MicroFeature("'#'->WN:n1:NN Hypernym", wnu
				.getHypernymsFullName(n1, POS.NOUN));

		microFeatures[5] = new MicroFeature("'#'->WN:n2:NN Hypernym", wnu
				.getHypernymsFullName(n2, POS.NOUN));

		microFeatures[6] = new MicroFeature("'#'->WN:n1:VB Hypernym", wnu
				.getHypernymsFullName(n1, POS.VERB));

		microFeatures[7] = new MicroFeature("'#'->WN:n2:VB Hypernym", wnu
				.getHypernymsFullName(n2, POS.VERB));

		// Noun hypernyms are copied first, then any verb hypernyms not already present; noun [a,
		// b] and verb [b, c] give [a, b, c]. Duplicates inside the noun list itself stay.
		ArrayList<String> n1Hypernyms = new ArrayList<String>();
		n1Hypernyms.addAll(microFeatures[4].values);
		for (String s : microFeatures[6].values)
			if (!n1Hypernyms.contains(s))
				n1Hypernyms.add(s);

		ArrayList<String> n2Hypernyms = new ArrayList<String>();
		n2Hypernyms.addAll(microFeatures[5].values);
		for (String s : microFeatures[7].values)
			if (!n2Hypernyms.contains(s))
				n2Hypernyms.add(s);

		// Walking n2's merged list keeps its order; n1 [a, b, c] and n2 [c, d, a] give [c, a].
		ArrayList<String> intersectionOfHypernyms = new ArrayList<String>();
		for (String s : n2Hypernyms)
			if (n1Hypernyms.contains(s))
				intersectionOfHypernyms.add(s);

		// This template places # in the middle of the sentence, while the others begin with it.
		microFeatures[microFeatures.length - 1] = new MicroFeature(
				"Intersection of the words’ hypernyms is '#'", intersectionOfHypernyms);

		ArrayList<String> featureList = new ArrayList<String>();
		for (MicroFeature mf : microFeatures)
			applyTemplate(mf.values, mf.template, featureList);

		return featureList;
	}

}
