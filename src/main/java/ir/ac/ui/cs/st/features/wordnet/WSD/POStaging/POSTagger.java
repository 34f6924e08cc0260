/*
 * Tags a two-word phrase with a Stanford maximum-entropy tagger and maps each word's tag onto a
 * WordNet part of speech for JWI lookups. The constructor reads the tagger directory from
 * resources.properties, picks one of two model files by index and builds the tag map. getN1POS and
 * getN2POS share the work: whichever runs first tags the phrase once and stores both words' parts
 * of speech in the two caches. The other call for the same pair is then a cache hit.
 */
package ir.ac.ui.cs.st.features.wordnet.WSD.POStaging;

import edu.mit.jwi.item.POS;
import edu.stanford.nlp.tagger.maxent.MaxentTagger;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Properties;

public class POSTagger {
	MaxentTagger tagger;
	HashMap<String, POS> cacheN1, cacheN2;

	HashMap<String, POS> str2POSMap;

	public POSTagger(int model) {
		Properties conf = null;
		try {
			conf = new Properties();
			// If the file cannot be read, the stack trace is printed and conf stays empty, so
			// getProperty returns null and the model path starts with the text null.
			try (FileInputStream in = new FileInputStream("resources.properties")) { conf.load(in); }
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// models is a field initializer, so it is already set when this runs; any index outside
		// 0..1 falls back to 0, e.g. 5 or -1 selects the left3words model.
		if (model >= 0 && model < models.length) {
			this.model = model;
		} else {
			this.model = 0;
		}
		cacheN1 = new HashMap<String, POS>();
		cacheN2 = new HashMap<String, POS>();
		initAbbrv();
		try {
			tagger = new MaxentTagger(conf.getProperty("taggerpath") + "/"
					+ models[this.model]);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	void initAbbrv() {
		str2POSMap = new HashMap<String, POS>();
		// NOUN/S
		str2POSMap.put("NN", POS.NOUN);
		str2POSMap.put("VBN", POS.NOUN);
		str2POSMap.put("NNPS", POS.NOUN);
		str2POSMap.put("NNP", POS.NOUN);
		str2POSMap.put("NNS", POS.NOUN);
		// Verbs
		str2POSMap.put("VB", POS.VERB);
		str2POSMap.put("VBG", POS.VERB);
		str2POSMap.put("VBZ", POS.VERB);
		str2POSMap.put("VBP", POS.VERB);
		str2POSMap.put("VBD", POS.VERB);
		str2POSMap.put("MD", POS.VERB);
		// Adjective
		str2POSMap.put("JJ", POS.ADJECTIVE);
		str2POSMap.put("CD", POS.ADJECTIVE);
		str2POSMap.put("JJR", POS.ADJECTIVE);
		str2POSMap.put("JJS", POS.ADJECTIVE);
		str2POSMap.put("PDT", POS.ADJECTIVE);
		// Adverbs
		str2POSMap.put("RB", POS.ADVERB);
		str2POSMap.put("RBR", POS.ADVERB);
		str2POSMap.put("adv", POS.ADVERB);
	}

	/**
	 * Any tag missing from the map is treated as a noun, e.g. DT or IN gives NOUN.
	 */
	POS str2POS(String tag) {
		if (!str2POSMap.containsKey(tag)) {
			return POS.NOUN;
		}
		return str2POSMap.get(tag);
	}

	public POS getN1POS(String n1, String n2) {
		String phrase = n1 + " " + n2;
		if (cacheN1.containsKey(phrase)) {
			return cacheN1.get(phrase);
		}
		String t = tagger.tagString(phrase);
		// Assumes tagger output of the form word/TAG word/TAG: for shoe/NN box/NN, token 0 gives
		// NN and token 1 gives NN, both NOUN.
		POS n1Tag = str2POS(t.split(" ")[0].split("/")[1]);
		POS n2Tag = str2POS(t.split(" ")[1].split("/")[1]);
		cacheN1.put(phrase, n1Tag);
		cacheN2.put(phrase, n2Tag);
		return n1Tag;
	}

	public POS getN2POS(String n1, String n2) {
		String phrase = n1 + " " + n2;
		if (cacheN2.containsKey(phrase)) {
			return cacheN2.get(phrase);
		}
		String t = tagger.tagString(phrase);
		POS n1Tag = str2POS(t.split(" ")[0].split("/")[1]);
		POS n2Tag = str2POS(t.split(" ")[1].split("/")[1]);
		cacheN1.put(phrase, n1Tag);
		cacheN2.put(phrase, n2Tag);
		return n2Tag;
	}

	String[] models = new String[] { "left3words-wsj-0-18.tagger",
			"bidirectional-distsim-wsj-0-18.tagger" };
	int model = 0;

	public static void main(String[] args) throws FileNotFoundException,
			IOException {
		Properties conf = new Properties();
		try (FileInputStream in = new FileInputStream("resources.properties")) { conf.load(in); }
		POSTagger pt = new POSTagger(0);
		System.out.println(pt.getN1POS("Iranian", "Carpet") + " "
				+ pt.getN2POS("Iranian", "Carpet"));
		System.out.println(pt.getN1POS("slowly", "run") + " "
				+ pt.getN2POS("slowly", "run"));
		System.out.println(pt.getN1POS("shoe", "box") + " "
				+ pt.getN2POS("shoe", "box"));
		System.out.println(pt.tagger.tagString("Iranian"));
	}
}
