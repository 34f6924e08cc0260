/*
 * Turns a whitespace-separated word pair into gloss-term features. The WordNetUtil in
 * externalResource picks a noun sense and an adjective sense for each word, and each sense's gloss
 * is stop-word filtered and tokenized. A fifth group keeps the tokens shared by the two noun
 * glosses. Every group is expanded through applyTemplate, in array order, into one returned list.
 */
package ir.ac.ui.cs.st.features.wordnet.WSD;

import edu.mit.jwi.item.ISynsetID;
import edu.mit.jwi.item.POS;

import ir.ac.ui.cs.st.features.EnglishLanguageUtil;
import ir.ac.ui.cs.st.features.FeatureExtractPlugin;

import java.util.ArrayList;

public class WNGlossFeaturesExtractPlugin extends FeatureExtractPlugin {

	@Override
	public ArrayList<String> extract(Object data) {
		WordNetUtil wnu = (WordNetUtil) externalResource;
		// Only the first two tokens are used, and input with fewer than two tokens throws
		// ArrayIndexOutOfBoundsException at st[1].
		String[] st = ((String) data).split("\\s");
		String n1 = st[0].trim();
		String n2 = st[1].trim();

		ISynsetID n1idNoun = wnu.n1DisambiguatedSense(n1, n2, POS.NOUN);
		ISynsetID n2idNoun = wnu.n2DisambiguatedSense(n1, n2, POS.NOUN);
		ISynsetID n1idAdj = wnu.n1DisambiguatedSense(n1, n2, POS.ADJECTIVE);
		ISynsetID n2idAdj = wnu.n2DisambiguatedSense(n1, n2, POS.ADJECTIVE);

		// the last slot is filled with the intersection below
		MicroFeature[] microFeatures = {
				new MicroFeature(
						"'#'->WN:n1:NN gloss term",
						EnglishLanguageUtil.removeStopWordsAndTokenize(wnu
								.getGloss(n1idNoun))),
				new MicroFeature(
						"'#'->WN:n2:NN gloss term",
						EnglishLanguageUtil.removeStopWordsAndTokenize(wnu
								.getGloss(n2idNoun))),
				new MicroFeature(
						"'#'->WN:n1:ADJECTIVE gloss term",
						EnglishLanguageUtil.removeStopWordsAndTokenize(wnu
								.getGloss(n1idAdj))),
				new MicroFeature(
						"'#'->WN:n2:ADJECTIVE gloss term",
						EnglishLanguageUtil.removeStopWordsAndTokenize(wnu
								.getGloss(n2idAdj))),
				null };

		ArrayList<String> intersectionOfGlossTerms = new ArrayList<String>();

		// Duplicates in the first list are kept, so a term repeated in n1's noun gloss is added
		// once per occurrence, in that gloss's order.
		for (String s : microFeatures[0].values)
			if (microFeatures[1].values.contains(s))
				intersectionOfGlossTerms.add(s);

		microFeatures[microFeatures.length - 1] = new MicroFeature(
				"'#'->Intersection of the words\u2019 gloss term ",
				intersectionOfGlossTerms);

		ArrayList<String> templateFeatures = new ArrayList<String>();
		for (MicroFeature mf : microFeatures) {
			applyTemplate(mf.values, mf.template, templateFeatures);
		}
		return templateFeatures;
	}

}
