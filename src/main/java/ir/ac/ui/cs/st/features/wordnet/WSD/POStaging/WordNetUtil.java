/*
 * Wraps a JWI WordNet dictionary opened from a folder and answers lookups on it: picking a sense
 * for each word of a pair, listing lemmas, glosses, relation names and part-of-speech tags, and
 * walking hypernym chains breadth-first. The sense pickers cache their answer per word pair and
 * part of speech in two maps. The frequency methods combine a synset's neighbour words with bigram
 * counts from bgu, which the constructor does not assign, so it must be set before they run. Only
 * the folder is serialized, and readResolve rebuilds the dictionary, tagger, caches and similarity
 * assessor from it.
 */
package ir.ac.ui.cs.st.features.wordnet.WSD.POStaging;

import edu.mit.jwi.Dictionary;
import edu.mit.jwi.IDictionary;
import edu.mit.jwi.item.IIndexWord;
import edu.mit.jwi.item.IPointer;
import edu.mit.jwi.item.ISynset;
import edu.mit.jwi.item.ISynsetID;
import edu.mit.jwi.item.IWord;
import edu.mit.jwi.item.IWordID;
import edu.mit.jwi.item.POS;
import edu.mit.jwi.item.Pointer;

import ir.ac.ui.cs.bigram.BigramUtil;
import ir.ac.ui.cs.st.features.EnglishLanguageUtil;

import java.io.File;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.fenridex.SimilarityAssessor;

public class WordNetUtil implements Serializable {

	public int processedCount = 0;
	/**
	 * Source of the bigram counts averaged by freqN1Synset and freqSynsetN2; it stays null until
	 * assigned from elsewhere.
	 */
	BigramUtil bgu;

	/**
	 * Points the dictionary at the wndb folder under wnhome, then creates the tagger, both sense
	 * caches and the similarity assessor; a failed open is swallowed, so construction still
	 * succeeds.
	 */
	public WordNetUtil(String wnhome) throws MalformedURLException {
		this.wnhome = wnhome;
		String path = wnhome + File.separator + "wndb";
		// A file URL with no host; a path the URL class rejects surfaces as MalformedURLException
		// to the caller.
		URL url = new URL("file", null, path);
		dict = new Dictionary(url) {
			// this JWI throws on a null id, where the lookups below expect null back
			public ISynset getSynset(ISynsetID id) {
				return id == null ? null : super.getSynset(id);
			}
		};
		
		try {
			dict.open();
		} catch (IOException e) {
			// as when open() answered false: the dictionary stays closed
		}
		pt = new POSTagger(1);
		n1WSD = new HashMap<String, ISynsetID>();
		n2WSD = new HashMap<String, ISynsetID>();
		sim = new SimilarityAssessor();
	}

	public POSTagger pt;
	/**
	 * Keyed by n1 + ":" + n2 + ":" + the POS's string form; entries are never removed, and misses
	 * that return null are not stored.
	 */
	private HashMap<String, ISynsetID> n1WSD;
	private HashMap<String, ISynsetID> n2WSD;
	IDictionary dict;
	String wnhome;
	SimilarityAssessor sim;

	/**
	 * Takes the lemma of the synset's first word; sid must resolve, since a null synset here
	 * throws.
	 */
	String getLemma(ISynsetID sid) {
		return dict.getSynset(sid).getWords().get(0).getLemma();
	}
	
	/**
	 * Strips non-letters from both words and scales the one measure's score by 1000, truncating:
	 * 0.4567 gives 456. Any exception yields 0.
	 */
	int similarity2(String n1, String n2) {
		n1=EnglishLanguageUtil.removeNotAlphabet(n1);
		n2=EnglishLanguageUtil.removeNotAlphabet(n2);
		double score=0;
		try{
		score =
				sim.getSimilarity(n1, n2, "Pirrò and Seco")  
				;
		return (int) (score * 1000); 
		} catch (Exception e) {
			return 0;
		}
	}
	
	/**
	 * Averages four measures and scales by 1000: scores 0.5, 0.3, 0.2 and 0.6 sum to 1.6, giving
	 * 1600 / 4 = 400. One failing measure makes the whole result 0.
	 */
	int similarity(String n1, String n2) {
		n1=EnglishLanguageUtil.removeNotAlphabet(n1);
		n2=EnglishLanguageUtil.removeNotAlphabet(n2);
		double score=0;
		try{
		score =
				sim.getSimilarity(n1, n2, "Pirrò and Seco")  
				+ sim.getSimilarity(n1, n2, "Jiang")	
				+ sim.getSimilarity(n1, n2, "Lin")	
				+ sim.getSimilarity(n1, n2, "Resnik")
				;
		return (int) (score * 1000 / 4); 
		} catch (Exception e) {
			return 0;
		}
	}
	

	

	/**
	 * Scores how often n1 precedes words tied to sid: up to 3 single-word hypernym lemmas plus up
	 * to 3 of the synset's own lemmas, minus n2, averaged with integer division. Four words with
	 * counts 10, 0, 5, 2 give 17 / 4 = 4.
	 */
	public long freqN1Synset(String n1, ISynsetID sid, String n2) {
		ArrayList<String> wl = new ArrayList<String>();
		ArrayList<String> n2HypernymsIds = getHypernymsFullName(sid);
		// Lemmas containing "_" are multi-word WordNet entries and are skipped; the nearest
		// hypernyms come first because the list is in breadth-first order.
		for (int i = 0; wl.size() < 3 && i < n2HypernymsIds.size(); i++) {
			if (n2HypernymsIds.get(i).indexOf("_") == -1)
				wl.add(n2HypernymsIds.get(i));
		}

		List<IWord> words = dict.getSynset(sid).getWords();
		Iterator<IWord> i = words.iterator();
		for (int j = 0; j < 3 && i.hasNext(); j++)
			wl.add(i.next().getLemma());

		// remove(Object) drops only the first occurrence, so a duplicate of n2 still counts.
		wl.remove(n2);
		if (wl.isEmpty())
			return 0;
		long f = 0;
		for (String n1w : wl) {
			f += bgu.freq(n1, n1w);
		}
		return f / wl.size();
	}

	/**
	 * Mirror of freqN1Synset with the word order reversed: each neighbour word is counted as the
	 * first word before n2, and n1 is the word removed.
	 */
	public long freqSynsetN2(ISynsetID sid, String n2, String n1) {
		ArrayList<String> wl = new ArrayList<String>();
		ArrayList<String> n2HypernymsIds = getHypernymsFullName(sid);
		for (int i = 0; wl.size() < 3 && i < n2HypernymsIds.size(); i++) {
			if (n2HypernymsIds.get(i).indexOf("_") == -1)
				wl.add(n2HypernymsIds.get(i));
		}

		List<IWord> words = dict.getSynset(sid).getWords();
		Iterator<IWord> i = words.iterator();
		for (int j = 0; j < 3 && i.hasNext(); j++)
			wl.add(i.next().getLemma());

		wl.remove(n1);
		if (wl.isEmpty())
			return 0;
		long f = 0;
		for (String n1w : wl) {
			f += bgu.freq(n1w, n2);
		}
		return f / wl.size();
	}

	/**
	 * Falls back from the requested POS through noun, verb, adjective and adverb; the first index
	 * word found supplies the sense.
	 */
	public ISynsetID n1DisambiguatedSense(String n1, String n2, POS n1Pos) {
		if (n1WSD.containsKey(n1 + ":" + n2 + ":" + n1Pos))
			return n1WSD.get(n1 + ":" + n2 + ":" + n1Pos);
		IIndexWord idxWord = dict.getIndexWord(n1, n1Pos);
		if (idxWord == null) {
			idxWord = dict.getIndexWord(n1, POS.NOUN);
			if (idxWord == null) {
				idxWord = dict.getIndexWord(n1, POS.VERB);
				if (idxWord == null) {
					idxWord = dict.getIndexWord(n1, POS.ADJECTIVE);
					if (idxWord == null) {
						idxWord = dict.getIndexWord(n1, POS.ADVERB);
						if (idxWord == null) {
							return null;
						}
					}
				}
			}
		}
		List<IWordID> n1WordIDs = idxWord.getWordIDs();
		// The first listed sense is always chosen; n2 does not affect the choice.
		ISynsetID n1SelectedSense = n1WordIDs.get(0).getSynsetID();

		n1WSD.put(n1 + ":" + n2 + ":" + n1Pos, n1SelectedSense);
		return n1SelectedSense;
	}

	/**
	 * Same scheme as n1DisambiguatedSense, but the fallback order is noun, adjective, adverb,
	 * verb, and the cache is separate.
	 */
	public ISynsetID n2DisambiguatedSense(String n1, String n2, POS n2Pos) {
		if (n2WSD.containsKey(n1 + ":" + n2 + ":" + n2Pos))
			return n2WSD.get(n1 + ":" + n2 + ":" + n2Pos);
		IIndexWord idxWord = dict.getIndexWord(n2, n2Pos);
		if (idxWord == null) {
			idxWord = dict.getIndexWord(n2, POS.NOUN);
			if (idxWord == null) {
				idxWord = dict.getIndexWord(n2, POS.ADJECTIVE);
				if (idxWord == null) {
					idxWord = dict.getIndexWord(n2, POS.ADVERB);
					if (idxWord == null) {
						idxWord = dict.getIndexWord(n2, POS.VERB);
						if (idxWord == null) {
							return null;
						}
					}
				}
			}
		}

		List<IWordID> n2WordIDs = idxWord.getWordIDs();
		// The first listed sense is taken, so n1 only matters as part of the cache key.
		ISynsetID n2SelectedSense = n2WordIDs.get(0).getSynsetID();
		
		n2WSD.put(n1 + ":" + n2 + ":" + n2Pos, n2SelectedSense);
		return n2SelectedSense;
	}

	/**
	 * Collects lemmas of every synset one step away by relation; lemmas shared by two related
	 * synsets appear twice.
	 */
	public ArrayList<String> getRelated(ISynsetID synid, Pointer relation) {
		ArrayList<String> relativeList = new ArrayList<String>();
		ISynset synset = dict.getSynset(synid);
		if (synset == null)
			return relativeList;
		List<ISynsetID> relatives = synset.getRelatedSynsets(relation);
		if (relatives == null)
			return relativeList;
		for (ISynsetID sid : relatives) {
			for (IWord wd : dict.getSynset(sid).getWords()) {
				relativeList.add(wd.getLemma());
			}
		}
		return relativeList;
	}

	/**
	 * Starts from the part meronyms of synid but expands each through hypernyms only, so meronyms
	 * of meronyms are not followed; returns synset ids as strings.
	 */
	public ArrayList<String> getMeronymsFull(ISynsetID synid) {
		ArrayList<String> hypernymsList = new ArrayList<String>();
		ISynset synset = dict.getSynset(synid);
		if (synset == null)
			return hypernymsList;
		List<ISynsetID> hypernyms = synset
				.getRelatedSynsets(Pointer.MERONYM_PART);
		if (hypernyms == null)
			return hypernymsList;
		ArrayList<ISynset> full = new ArrayList<ISynset>();

		LinkedList<ISynset> retList = new LinkedList<ISynset>();

		for (ISynsetID sid : hypernyms) {
			retList.add(dict.getSynset(sid));
		}

		while (!retList.isEmpty()) {
			ISynset curr = retList.remove();

			// The visited check uses a linear list scan and stops cycles and repeats from
			// re-entering the queue.
			if (!full.contains(curr)) {
				full.add(curr);
				retList.addAll(getHypernymsSyn(curr));
			}
		}

		for (ISynset syn : full) {
			hypernymsList.add(syn.getID().toString());
		}
		return hypernymsList;
	}

	/**
	 * One level only, returning lemmas; unlike the Full variants there is no null check, so synid
	 * must resolve.
	 */
	public ArrayList<String> getHypernyms(ISynsetID synid) {
		ArrayList<String> hypernymsList = new ArrayList<String>();
		ISynset synset = dict.getSynset(synid);
		List<ISynsetID> hypernyms = synset.getRelatedSynsets(Pointer.HYPERNYM);
		if (hypernyms == null)
			return hypernymsList;
		for (ISynsetID sid : hypernyms) {
			for (IWord wd : dict.getSynset(sid).getWords()) {
				hypernymsList.add(wd.getLemma());
			}
		}
		return hypernymsList;
	}

	/**
	 * Transitive hypernym closure, breadth-first and nearest first: if A has parents B and C and B
	 * has parent D, the result is B, C, D, each as an id string.
	 */
	public ArrayList<String> getHypernymsFull(ISynsetID synid) {
		ArrayList<String> hypernymsList = new ArrayList<String>();
		ISynset synset = dict.getSynset(synid);
		if (synset == null)
			return hypernymsList;
		List<ISynsetID> hypernyms = synset.getRelatedSynsets(Pointer.HYPERNYM);
		if (hypernyms == null)
			return hypernymsList;
		ArrayList<ISynset> full = new ArrayList<ISynset>();

		LinkedList<ISynset> retList = new LinkedList<ISynset>();

		for (ISynsetID sid : hypernyms) {
			retList.add(dict.getSynset(sid));
		}

		while (!retList.isEmpty()) {
			ISynset curr = retList.remove();

			if (!full.contains(curr)) {
				full.add(curr);
				retList.addAll(getHypernymsSyn(curr));
			}
		}

		for (ISynset syn : full) {
			hypernymsList.add(syn.getID().toString());
		}
		return hypernymsList;
	}

	/**
	 * Same walk as getHypernymsFull, returning the ids themselves.
	 */
	public ArrayList<ISynsetID> getHypernymsFullIDs(ISynsetID synid) {
		ArrayList<ISynsetID> hypernymsList = new ArrayList<ISynsetID>();
		ISynset synset = dict.getSynset(synid);
		if (synset == null)
			return hypernymsList;
		List<ISynsetID> hypernyms = synset.getRelatedSynsets(Pointer.HYPERNYM);
		if (hypernyms == null)
			return hypernymsList;
		ArrayList<ISynset> full = new ArrayList<ISynset>();

		LinkedList<ISynset> retList = new LinkedList<ISynset>();

		for (ISynsetID sid : hypernyms) {
			retList.add(dict.getSynset(sid));
		}

		while (!retList.isEmpty()) {
			ISynset curr = retList.remove();

			if (!full.contains(curr)) {
				full.add(curr);
				retList.addAll(getHypernymsSyn(curr));
			}
		}

		for (ISynset syn : full) {
			hypernymsList.add(syn.getID());
		}
		return hypernymsList;
	}

	/**
	 * Same walk, emitting every lemma of each reached synset; multi-word lemmas keep their
	 * underscores, which the frequency methods filter out.
	 */
	public ArrayList<String> getHypernymsFullName(ISynsetID synid) {
		ArrayList<String> hypernymsList = new ArrayList<String>();
		ISynset synset = dict.getSynset(synid);
		if (synset == null)
			return hypernymsList;
		List<ISynsetID> hypernyms = synset.getRelatedSynsets(Pointer.HYPERNYM);
		if (hypernyms == null)
			return hypernymsList;
		ArrayList<ISynset> full = new ArrayList<ISynset>();

		LinkedList<ISynset> retList = new LinkedList<ISynset>();

		for (ISynsetID sid : hypernyms) {
			retList.add(dict.getSynset(sid));
		}

		while (!retList.isEmpty()) {
			ISynset curr = retList.remove();

			if (!full.contains(curr)) {
				full.add(curr);
				retList.addAll(getHypernymsSyn(curr));
			}
		}

		for (ISynset hyn : full) {
			List<IWord> words = hyn.getWords();
			for (IWord wd: words) {
				hypernymsList.add(wd.getLemma());	
			}
			
		}
		return hypernymsList;
	}

	/**
	 * One step up; the four breadth-first walks call this to expand each dequeued synset.
	 */
	public List<ISynset> getHypernymsSyn(ISynset synset) {
		List<ISynset> hypernymsList = new ArrayList<ISynset>();
		List<ISynsetID> hypernyms = synset.getRelatedSynsets(Pointer.HYPERNYM);
		if (hypernyms == null)
			return hypernymsList;
		for (ISynsetID sid : hypernyms) {
			hypernymsList.add(dict.getSynset(sid));
		}
		return hypernymsList;
	}

	public ArrayList<String> getSynonyms(ISynsetID synid) {
		ISynset synset = dict.getSynset(synid);
		ArrayList<String> synonyms = new ArrayList<String>();
		if (synset == null)
			return synonyms;
		List<IWord> words = synset.getWords();
		for (IWord wd : words) {
			synonyms.add(wd.getLemma());
		}

		return synonyms;
	}

	/**
	 * Null when the synset is missing, otherwise the name of its lexical file.
	 */
	public String getLexicographerFileName(ISynsetID synid) {
		ISynset synset = dict.getSynset(synid);
		if (synset == null)
			return null;
		return synset.getLexicalFile().getName();
	}

	/**
	 * Returns "" for a missing synset, so callers can search it without a null check.
	 */
	public String getGloss(ISynsetID synid) {
		ISynset syn=dict.getSynset(synid);
		if (syn==null)
			return "";
		return dict.getSynset(synid).getGloss();
	}

	/**
	 * One name per pointer type present in the synset's related map, not per related synset.
	 */
	public ArrayList<String> getLinks(ISynsetID synid) {
		ArrayList<String> pl = new ArrayList<String>();
		ISynset synset = dict.getSynset(synid);
		if (synset == null)
			return pl;
		for (IPointer pointer : synset.getRelatedMap().keySet()) {
			pl.add(pointer.getName());
		}
		return pl;
	}

	/**
	 * Tags appear in the fixed order NN, VB, ADJ, ADV; an unknown word gives an empty list.
	 */
	public ArrayList<String> getPOS(String w) {
		ArrayList<String> pl = new ArrayList<String>();
		IIndexWord idxWord = dict.getIndexWord(w, POS.NOUN);
		if (idxWord != null)
			pl.add("NN");
		idxWord = dict.getIndexWord(w, POS.VERB);
		if (idxWord != null)
			pl.add("VB");
		idxWord = dict.getIndexWord(w, POS.ADJECTIVE);
		if (idxWord != null)
			pl.add("ADJ");
		idxWord = dict.getIndexWord(w, POS.ADVERB);
		if (idxWord != null)
			pl.add("ADV");

		return pl;
	}

	/**
	 * Checks only a direct link from the first synset to the second, not a chain or the reverse
	 * direction.
	 */
	public boolean checkRelation(ISynsetID synidN1, ISynsetID synidN2,
			Pointer relation) {
		ISynset synsetn1 = dict.getSynset(synidN1);
		ISynset synsetn2 = dict.getSynset(synidN2);
		if (synsetn1 == null || synsetn2 == null)
			return false;
		// the related list holds synset ids, so compare by id
		return synsetn1.getRelatedSynsets(relation).contains(synidN2);
	}

	/**
	 * Returns the dictionary's lemma of the first sense in the first POS found, tried as noun,
	 * verb, adjective, adverb; null when none matches.
	 */
	public String existInWordNet(String w) {
		IIndexWord idxWord = dict.getIndexWord(w, POS.NOUN);
		if (idxWord != null)
			return idxWord.getWordIDs().get(0).getLemma();
		idxWord = dict.getIndexWord(w, POS.VERB);
		if (idxWord != null)
			return idxWord.getWordIDs().get(0).getLemma();
		idxWord = dict.getIndexWord(w, POS.ADJECTIVE);
		if (idxWord != null)
			return idxWord.getWordIDs().get(0).getLemma();
		idxWord = dict.getIndexWord(w, POS.ADVERB);
		if (idxWord != null)
			return idxWord.getWordIDs().get(0).getLemma();

		return null;
	}

	/**
	 * Plain case-sensitive substring test: "art" matches inside "party", and an empty n1 matches
	 * any gloss, even the "" of a missing synset.
	 */
	public boolean isInGloss(String n1, ISynsetID synidN2) {
		if (getGloss(synidN2).indexOf(n1) != -1)
			return true;
		return false;
	}

	/**
	 * Closes the dictionary when the instance is collected.
	 */
	@Override
	protected void finalize() throws Throwable {
		dict.close();
		super.finalize();
	}

	void printInfo(String w) {
	}

	private static final long serialVersionUID = 1L;
	private static final int CURRENT_SERIAL_VERSION = 1;
	
	// a version marker and the WordNet folder; readResolve builds the rest again
	private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeInt(CURRENT_SERIAL_VERSION);
        out.writeObject(wnhome);
	}

	/**
	 * defaultReadObject is not called; dict, pt, sim and both caches come from readResolve.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Only version 1 is ever written; a version of 0 or less leaves wnhome null, and
        // readResolve then keeps this instance.
        int version = in.readInt(); 
        if (version > 0)
        	wnhome = (String) in.readObject();
	}

	/**
	 * A read instance is replaced by one built on its WordNet folder, which opens the dictionary
	 * again; one written without the folder stays as it is.
	 */
	private Object readResolve() throws ObjectStreamException {
		try {
			return wnhome == null ? this : new WordNetUtil(wnhome);
		} catch (MalformedURLException e) {
			throw new InvalidObjectException(e.getMessage());
		}
	}

	/**
	 * Demo that picks senses for two word pairs and prints the gloss of each chosen sense.
	 */
	public static void main(String[] args) throws MalformedURLException {
		WordNetUtil wnu = new WordNetUtil("E:/EclipseSpace/wordnetfeature/lib");
		ISynsetID n1id = wnu.n1DisambiguatedSense("iranian", "carpet", POS.NOUN);
		ISynsetID n2id = wnu.n2DisambiguatedSense("iranian", "carpet",POS.NOUN);
		System.out.println(wnu.getGloss(n1id));
		System.out.println(wnu.getGloss(n2id));
		n1id = wnu.n1DisambiguatedSense("human", "goal", POS.NOUN);
		n2id = wnu.n2DisambiguatedSense("human", "goal",POS.NOUN);
		System.out.println(wnu.getGloss(n1id));
		System.out.println(wnu.getGloss(n2id));
	}

}
