/*
 * Emits WordNet indicator features for a two-word input. It checks whether the pair exists as an
 * entry written with a space or written solid, and whether either word appears in the other's
 * gloss. The helper is the external resource set during config.
 */
package ir.ac.ui.cs.st.features.wordnet;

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

		// A non-null result is the matching entry, which replaces # in the feature; null means the
		// pair has no entry.
		String entry = wnu.existInWordNet(n1.trim() + " " + n2.trim());
		if (entry != null)
			features
					.add("'#'->WN:exist as an entry for compund as single seperated term"
							.replace("#", entry));
		entry = wnu.existInWordNet((n1.trim() + n2.trim()).trim());
		if (entry != null)
			features
					.add("'#'->WN:exist as an entry for compund as single solid term"
							.replace("#", entry));

		// The same check runs twice with the roles swapped, giving two separate features.
		if (wnu.isInGloss(n1, n2))
			features
					.add("n1 is in the definition of n2:->WN:n1 is in the definition of n2");

		if (wnu.isInGloss(n2, n1))
			features
					.add("n2 is in the definition of n1:->WN:n2 is in the definition of n1");

		return features;
	}
}
