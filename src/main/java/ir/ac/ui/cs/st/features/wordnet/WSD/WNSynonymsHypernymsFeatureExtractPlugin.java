/*
 * Turns a two-word input into WordNet string features, using the WordNetUtil held in
 * externalResource. Each word is disambiguated once as a noun and once as a verb, and each chosen
 * sense yields lists of synonyms, synset ids and all ancestor-hypernym lemmas. Each list is paired
 * with a template in a MicroFeature, the last slot holds the overlap of the two words' synset ids,
 * and applyTemplate expands every pair into one output list.
 */
package ir.ac.ui.cs.st.features.wordnet.WSD;

import edu.mit.jwi.item.ISynsetID;
import edu.mit.jwi.item.POS;

import ir.ac.ui.cs.st.features.FeatureExtractPlugin;

import java.util.ArrayList;

public class WNSynonymsHypernymsFeatureExtractPlugin extends FeatureExtractPlugin {

	@Override
	public ArrayList<String> extract(Object data) {
		WordNetUtil wnu = (WordNetUtil) externalResource;
		// Splits on single whitespace characters, so "iranian carpet" gives n1 = "iranian" and n2
		// = "carpet"; a one-token input throws at st[1].
		String[] st = ((String) data).split("\\s");
		String n1 = st[0].trim();
		String n2 = st[1].trim();
		
		// Either id is null when the word has no index entry for that part of speech.
		ISynsetID n1idNoun= wnu.n1DisambiguatedSense(n1, n2, POS.NOUN);
		ISynsetID n2idNoun= wnu.n2DisambiguatedSense(n1, n2, POS.NOUN);
		ISynsetID n1idVB= wnu.n1DisambiguatedSense(n1, n2, POS.VERB);
		ISynsetID n2idVB= wnu.n2DisambiguatedSense(n1, n2, POS.VERB);
		// A null sense becomes an empty list, so its synset feature contributes nothing.
		ArrayList<String> n1idNounl = new ArrayList<String>();
		if (n1idNoun!=null)
			n1idNounl.add(n1idNoun.toString());
		ArrayList<String> n2idNounl = new ArrayList<String>();
		if (n2idNoun!=null)
			n2idNounl.add(n2idNoun.toString());
		
		ArrayList<String> n1idVBl = new ArrayList<String>();
		if (n1idVB!=null)
			n1idVBl.add(n1idVB.toString());
		ArrayList<String> n2idVBl = new ArrayList<String>();
		if (n2idVB!=null)
			n2idVBl.add(n2idVB.toString());
		
		// Null ids can be passed on, since getSynonyms and getHypernymsFullName return empty lists
		// for them.
		MicroFeature[] microFeatures = {
				new MicroFeature("'#'->WN:n1:NN Synonym", wnu.getSynonyms(n1idNoun)),
				new MicroFeature("'#'->WN:n2:NN Synonym", wnu.getSynonyms(n2idNoun)),
				new MicroFeature("'#'->WN:n1:VB Synonym", wnu.getSynonyms(n1idVB)),
				new MicroFeature("'#'->WN:n2:VB Synonym", wnu.getSynonyms(n2idVB)),
				new MicroFeature("'#'->WN:n1:NN synset", n1idNounl),
				new MicroFeature("'#'->WN:n2:NN synset", n2idNounl),
				new MicroFeature("'#'->WN:n1:VB synset", n1idVBl),
				new MicroFeature("'#'->WN:n2:VB synset", n2idVBl),
				//Noun
				new MicroFeature("'#'->WN:n1:NN Hypernym", wnu.getHypernymsFullName(n1idNoun)),
				new MicroFeature("'#'->WN:n2:NN Hypernym", wnu.getHypernymsFullName(n2idNoun)),
				//Verb
				new MicroFeature("'#'->WN:n1:VB Hypernym", wnu.getHypernymsFullName(n1idVB)),
				new MicroFeature("'#'->WN:n2:VB Hypernym", wnu.getHypernymsFullName(n2idVB)),
				// filled in below with the intersection feature
				null
		};
		
		/*
		 * Collects the noun and verb senses of each word and keeps the ones both words share.
		 */
		ArrayList<String> n1Hypernyms = new ArrayList<String>();
		// Indices 4 and 6 are n1's noun and verb synset-id lists; indices 5 and 7 are merged the
		// same way for n2.
		n1Hypernyms.addAll(microFeatures[4].values);
		for (String s : microFeatures[6].values)
			if (!n1Hypernyms.contains(s))
				n1Hypernyms.add(s);
		
		ArrayList<String> n2Hypernyms = new ArrayList<String>();
		n2Hypernyms.addAll(microFeatures[5].values);
		for (String s : microFeatures[7].values)
			if (!n2Hypernyms.contains(s))
				n2Hypernyms.add(s);
		
		ArrayList<String> intersectionOfHypernyms = new ArrayList<String>();
		for (String s : n2Hypernyms)
			if (n1Hypernyms.contains(s))
				intersectionOfHypernyms.add(s);
		
		// This must run before the loop below, which reads every slot, including this last one.
		microFeatures[microFeatures.length - 1] = new MicroFeature(
				"Intersection of the words\u2019 hypernyms is '#'",
				intersectionOfHypernyms);
		
		ArrayList<String> templateFeatures = new ArrayList<String>();
		for (MicroFeature mf:  microFeatures)
			applyTemplate(mf.values, mf.template, templateFeatures);
		
		return templateFeatures;
	}

}
