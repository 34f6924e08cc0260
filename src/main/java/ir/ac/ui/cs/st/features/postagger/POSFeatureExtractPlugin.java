/*
 * Tags a String with the MaxentTagger held in externalResource, which the POS pipe hands over
 * through config. It returns one feature: the template with '#' replaced by the whole tagged text.
 */
package ir.ac.ui.cs.st.features.postagger;

import edu.stanford.nlp.tagger.maxent.MaxentTagger;

import ir.ac.ui.cs.st.features.FeatureExtractPlugin;

import java.util.ArrayList;

public class POSFeatureExtractPlugin extends FeatureExtractPlugin {

	@Override
	public ArrayList<String> extract(Object data) {
		MaxentTagger tagger = (MaxentTagger) externalResource;
		String s = (String) data;
		
		String pos=tagger.tagString(s);

		// single feature holding the tagged text
		ArrayList<String> features = new ArrayList<String>();
		features.add("'#->n1n2 POS tag'".replace("#",pos));

		return features;
	}

}
