/*
 * Collects WordNet relatives of the disambiguated senses as features: topic, attribute, member,
 * part and substance holonyms of n2, and part holonyms of n1. Each related list is paired with its
 * template and expanded by applyTemplate in array order, so the n2 features precede the n1 one.
 */
package ir.ac.ui.cs.st.features.wordnet.WSD.POStaging;

import edu.mit.jwi.item.ISynsetID;
import edu.mit.jwi.item.Pointer;

import ir.ac.ui.cs.st.features.FeatureExtractPlugin;

import java.util.ArrayList;

public class WNRelativesFeatureExtractPlugin extends FeatureExtractPlugin {
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<String> extract(Object input) {
		WordNetUtil wnu = (WordNetUtil) externalResource;
		String[] st = ((String) input).split("\\s");
		String n1 = st[0].trim();
		String n2 = st[1].trim();

		// Each sense lookup receives both words and the tagger's part of speech for that word's
		// position.
		ISynsetID n1id = wnu.n1DisambiguatedSense(n1, n2, wnu.pt.getN1POS(n1, n2));
		ISynsetID n2id = wnu.n2DisambiguatedSense(n1, n2, wnu.pt.getN2POS(n1, n2));

		// Both lists are overwritten by the assignments inside the array initializer, which store
		// the same lists the two holonym microfeatures use.
		ArrayList<String> holonymPartN2 = new ArrayList<String>();
		ArrayList<String> holonymSubstanceN2 = new ArrayList<String>();
		MicroFeature[] microFeatures = new MicroFeature[] {
				new MicroFeature("'#'->WN:n2:   TOPIC", wnu.getRelated(n2id,
						Pointer.TOPIC)),
				new MicroFeature("'#'->WN:n2:   has  ATTRIBUTE", wnu
						.getRelated(n2id, Pointer.ATTRIBUTE)),
				new MicroFeature("'#'->WN:n2:   HOLONYM_MEMBER", wnu
						.getRelated(n2id, Pointer.HOLONYM_MEMBER)),
				new MicroFeature("'#'->WN:n2:   HOLONYM_PART",
						holonymPartN2 = wnu.getRelated(n2id,
								Pointer.HOLONYM_PART)),
				new MicroFeature("'#'->WN:n2:   HOLONYM_SUBSTANCE",
						holonymSubstanceN2 = wnu.getRelated(n2id,
								Pointer.HOLONYM_SUBSTANCE)),

				new MicroFeature("'#'->WN:n1:   HOLONYM_PART", wnu.getRelated(
						n1id, Pointer.HOLONYM_PART))

		};

		ArrayList<String> features = new ArrayList<String>();
		for (MicroFeature mf : microFeatures) {
			applyTemplate(mf.values, mf.template, features);
		}
		return features;
	}

}
