/*
 * Picks one WordNet sense for each word of an ordered pair and answers synset lookups for those
 * senses: synonyms, one-step or transitive hypernyms, gloss, pointer names and parts of speech.
 * n1's sense is chosen by averaging bigram counts of each candidate synset's lemmas followed by
 * n2; n2 simply takes its first sense. Both choices are cached per instance. The constructor opens
 * the dictionary and must succeed before any lookup.
 */
package ir.ac.ui.cs.st.features.wordnet.WSD;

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
import java.util.LinkedList;
import java.util.List;

/**
 * Wraps a JWI dictionary and bigram counts, and caches chosen senses per "n1:n2:POS" key.
 * Serialization writes a version number and the WordNet folder; readResolve builds the rest again.
 */
public class WordNetUtil implements Serializable {
	public int processedCount = 0;
	 BigramUtil bgu;

	/**
	 * Averages bgu.freq(n1, lemma) over the synset's lemmas with integer division, so counts 3 and
	 * 4 give 7 / 2 = 3. The empty check avoids dividing by zero.
	 */
	public long freqN1Synset(String n1, ISynsetID sid){
		ArrayList<String> wl = new ArrayList<String>();
		
		for (IWord wd : dict.getSynset(sid).getWords())
			wl.add(wd.getLemma());
		if (wl.isEmpty()) return 0;
		long f = 0;
		for (String n2: wl)
			f += bgu.freq(n1, n2);

		return f / wl.size();
	}
	
	/**
	 * Mirror of freqN1Synset with the lemma first; this is the score n1DisambiguatedSense
	 * compares.
	 */
	public long freqSynsetN2(ISynsetID sid, String n2){
		ArrayList<String> wl = new ArrayList<String>();
		
		for (IWord wd : dict.getSynset(sid).getWords())
			wl.add(wd.getLemma());
		if (wl.isEmpty()) return 0;
		long f = 0;
		for (String n1: wl)
			f += bgu.freq(n1, n2);

		return f / wl.size();
	}
	
	/**
	 * Only found senses are cached; a word missing from the index returns null uncached and is
	 * looked up again on each call.
	 */
	private HashMap<String, ISynsetID> n1WSD;
	private HashMap<String, ISynsetID> n2WSD;
	// Picks the sense of n1 whose synset words occur most often before n2.
	public ISynsetID n1DisambiguatedSense(String n1, String n2, POS n1Pos){
		
		if(n1WSD.containsKey(n1+":"+n2+":"+n1Pos))
			return n1WSD.get(n1+":"+n2+":"+n1Pos);
		
		IIndexWord idxWord = dict.getIndexWord(n1, n1Pos);
		if (idxWord == null)
			return null;
		List<IWordID> n1WordIDs = idxWord.getWordIDs();
		// The first listed sense is the default. Because the comparison below is strict, ties keep
		// the earlier sense: scores [2, 5, 5] select index 1.
		ISynsetID n1SelectedSense = n1WordIDs.get(0).getSynsetID();
		if (n1WordIDs.size() > 1) {
			long selectedfreq = freqSynsetN2(n1SelectedSense, n2);
			for (int i = 1; i < n1WordIDs.size(); i++) {
				long f = freqSynsetN2(n1WordIDs.get(i).getSynsetID(), n2);
				if (f > selectedfreq) {
					n1SelectedSense = n1WordIDs.get(i).getSynsetID();
					selectedfreq = f;
				}
			}
		}
		n1WSD.put(n1+":"+n2+":"+n1Pos, n1SelectedSense);
		return n1SelectedSense;
	}
	
	// Uses the first listed sense of n2.
	public ISynsetID n2DisambiguatedSense(String n1, String n2, POS n2Pos){
		if(n2WSD.containsKey(n1+":"+n2+":"+n2Pos))
			return n2WSD.get(n1+":"+n2+":"+n2Pos);
		
		IIndexWord idxWord = dict.getIndexWord(n2, n2Pos);
		if (idxWord == null)
			return null;
		List<IWordID> n2WordIDs = idxWord.getWordIDs();
		ISynsetID n2SelectedSense = n2WordIDs.get(0).getSynsetID();
		n2WSD.put(n1+":"+n2+":"+n2Pos, n2SelectedSense);
		return n2SelectedSense;
	}

	/**
	 * Collects lemmas of direct hypernyms only, one level up.
	 */
	public ArrayList<String> getHypernyms(ISynsetID synid) {
		ArrayList<String> hypernymsList = new ArrayList<String>();
		ISynset synset = dict.getSynset(synid);
		List<ISynsetID> hypernyms = synset.getRelatedSynsets(Pointer.HYPERNYM);
		if (hypernyms == null)
			return hypernymsList;
		for (ISynsetID sid : hypernyms) {
			for (IWord wd : dict.getSynset(sid).getWords())
				hypernymsList.add(wd.getLemma());
		}
		return hypernymsList;
	}

	/**
	 * Walks breadth-first through every ancestor hypernym and returns their synset ids in visit
	 * order.
	 */
	public ArrayList<String> getHypernymsFull(ISynsetID synid) {
		ArrayList<String> hypernymsList = new ArrayList<String>();
		ISynset synset = dict.getSynset(synid);
		List<ISynsetID> hypernyms = synset.getRelatedSynsets(Pointer.HYPERNYM);
		if (hypernyms == null)
			return hypernymsList;
		ArrayList<ISynset> full = new ArrayList<ISynset>();
		LinkedList<ISynset> retList = new LinkedList<ISynset>();
		for (ISynsetID sid : hypernyms)
			retList.add(dict.getSynset(sid));

		while (!retList.isEmpty()) {
			ISynset curr = retList.remove();
			// Skips synsets already visited, so an ancestor reached by two paths is listed once
			// and the walk ends.
			if (full.contains(curr))
				continue;
			full.add(curr);
			retList.addAll(getHypernymsSyn(curr));
		}
		for (ISynset syn : full)
			hypernymsList.add(syn.getID().toString());

		return hypernymsList;
	}

	/**
	 * Same walk as getHypernymsFull, but it emits lemmas and returns an empty list for a null or
	 * unknown id. A lemma shared by two ancestors appears twice.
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
		for (ISynsetID sid : hypernyms)
			retList.add(dict.getSynset(sid));

		while (!retList.isEmpty()) {
			ISynset curr = retList.remove();
			if (full.contains(curr))
				continue;
			full.add(curr);
			retList.addAll(getHypernymsSyn(curr));
		}
		for (ISynset hyn : full) {
			List<IWord> words = hyn.getWords();
			for (IWord wd : words)
				hypernymsList.add(wd.getLemma());
		}
		return hypernymsList;
	}

	/**
	 * One step up: resolves the direct hypernym ids to synsets, which the walks above enqueue.
	 */
	public List<ISynset> getHypernymsSyn(ISynset synset) {
		List<ISynset> hypernymsList = new ArrayList<ISynset>();
		List<ISynsetID> hypernyms = synset.getRelatedSynsets(Pointer.HYPERNYM);
		if (hypernyms == null)
			return hypernymsList;
		for (ISynsetID sid : hypernyms)
			hypernymsList.add(dict.getSynset(sid));
		return hypernymsList;
	}

	public ArrayList<String> getSynonyms(ISynsetID synid) {
		ISynset synset = dict.getSynset(synid);
		ArrayList<String> synonyms = new ArrayList<String>();
		if (synset == null)
			return synonyms;
		for (IWord wd : synset.getWords())
			synonyms.add(wd.getLemma());
		return synonyms;
	}

	/**
	 * Returns null when the id resolves to no synset.
	 */
	public String getLexicographerFileName(ISynsetID synid) {
		ISynset synset = dict.getSynset(synid);
		if (synset == null)
			return null;
		return synset.getLexicalFile().getName();
	}
	
	/**
	 * Returns "" for an unresolved id.
	 */
	public String getGloss(ISynsetID synid) {
		ISynset syn = dict.getSynset(synid);
		if (syn == null)
			return "";
		return dict.getSynset(synid).getGloss();
	}
	
	/**
	 * Lists the names of pointer types present on the synset, not the related synsets themselves.
	 */
	public ArrayList<String> getLinks(ISynsetID synid){
		ArrayList<String> pl = new ArrayList<String>();
		ISynset synset = dict.getSynset(synid);
		if (synset == null)
			return pl;
		for (IPointer pointer : synset.getRelatedMap().keySet())
			pl.add(pointer.getName());
		return pl;
	}
	
	/**
	 * Tests all four parts of speech, so a word can yield several tags, always in the order NN,
	 * VB, ADJ, ADV.
	 */
	public ArrayList<String> getPOS(String w){
		ArrayList<String> pl = new ArrayList<String>(); 
		IIndexWord idxWord = dict.getIndexWord(w, POS.NOUN);
		if (idxWord != null)
			pl.add("NN");
		idxWord = dict.getIndexWord(w, POS.VERB);
		if (idxWord!=null)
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
	 * Checks only a direct link of the given pointer type from n1's synset to n2's.
	 */
	public boolean checkRelation(ISynsetID synidN1, ISynsetID synidN2, Pointer relation) {
		ISynset synsetn1 = dict.getSynset(synidN1);
		ISynset synsetn2 = dict.getSynset(synidN2);
		return synsetn1.getRelatedSynsets(relation).contains(synsetn2.getID());
	}

	
	/**
	 * Returns the lemma of the first word id for the first part of speech, in noun, verb,
	 * adjective, adverb order, that knows the word. Returns null if none does.
	 */
	public String existInWordNet(String w){
		IIndexWord idxWord = dict.getIndexWord(w, POS.NOUN);
		if (idxWord != null)
			return idxWord.getWordIDs().get(0).getLemma();
		 
		idxWord = dict.getIndexWord(w, POS.VERB);
		if (idxWord!=null)
			return idxWord.getWordIDs().get(0).getLemma();
		
		idxWord = dict.getIndexWord(w, POS.ADJECTIVE);
		if(idxWord != null)
			return idxWord.getWordIDs().get(0).getLemma();
		
		idxWord = dict.getIndexWord(w, POS.ADVERB);
		if(idxWord != null)
			return idxWord.getWordIDs().get(0).getLemma();
		return null;
	}
	
	/**
	 * A plain substring test, so "car" matches a gloss containing "carpet".
	 */
	public boolean isInGloss(String n1, ISynsetID synidN2) {
		if (getGloss(synidN2).indexOf(n1) != -1)
			return true;
		return false;
	}

	
	IDictionary dict;
	String wnhome;
     /**
      * The dictionary is read from the "wndb" folder under wnhome, e.g. "lib" becomes "lib/wndb"
      * with a "/" separator.
      */
     public WordNetUtil(String wnhome) throws MalformedURLException {
    	 this.wnhome = wnhome;
    	 String path = wnhome + File.separator + "wndb";
    	 URL url = new URL("file", null, path);
    	 bgu = new BigramUtil();
    	 dict = new Dictionary(url) {
    	 	// this JWI throws on a null id, where the lookups below expect null back
    	 	public ISynset getSynset(ISynsetID id) {
    	 		return id == null ? null : super.getSynset(id);
    	 	}
    	 };
    	 // An IOException from open() is swallowed, so construction still succeeds with the
    	 // dictionary closed.
    	 try {
    	 	dict.open();
    	 } catch (IOException e) {
    	 	// as when open() answered false: the dictionary stays closed
    	 }
    	 n1WSD = new HashMap<String, ISynsetID>();
    	 n2WSD = new HashMap<String, ISynsetID>();
    }

	/**
	 * Closes the dictionary when the object is garbage-collected.
	 */
	@Override
	protected void finalize() throws Throwable {
		dict.close();
		super.finalize();
	}
	private static final long serialVersionUID = 1L;
	private static final int CURRENT_SERIAL_VERSION = 1;
	/**
	 * Implement the writeObject method as part of the Java serialization
	 * mechanism.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		// Only the version and the folder are written; the dictionary, bigrams, caches and
		// processedCount are not.
		out.writeInt(CURRENT_SERIAL_VERSION);
		out.writeObject(wnhome);
	}

	/**
	 * Implement the readObject method as part of the Java serialization
	 * mechanism.
	 */
	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		// A version of zero or less leaves wnhome null, so readResolve keeps this instance, whose
		// dict, bgu and caches are all null.
		if (in.readInt() > 0)
			wnhome = (String) in.readObject();
	}

	/**
	 * A read instance is replaced by one built on its WordNet folder, which opens the dictionary
	 * again; one written without the folder stays as it is.
	 */
	private Object readResolve() throws ObjectStreamException {
		try {
			// The replacement starts with empty sense caches and processedCount 0.
			return wnhome == null ? this : new WordNetUtil(wnhome);
		} catch (MalformedURLException e) {
			throw new InvalidObjectException(e.getMessage());
		}
	}
	
	/**
	 * Resolves senses for two sample pairs from a fixed folder and prints both glosses of each.
	 */
	public static void main(String[] args) throws MalformedURLException{
		WordNetUtil wnu = new WordNetUtil("E:/EclipseSpace/wordnetfeature/lib");
		ISynsetID n1id = wnu.n1DisambiguatedSense("iranian", "carpet", POS.NOUN);
		ISynsetID n2id = wnu.n2DisambiguatedSense("iranian", "carpet", POS.NOUN);
		System.out.println(wnu.getGloss(n1id));
		System.out.println(wnu.getGloss(n2id));
		
		n1id = wnu.n1DisambiguatedSense("human", "goal", POS.NOUN);
		n2id = wnu.n2DisambiguatedSense("human", "goal", POS.NOUN);
		System.out.println(wnu.getGloss(n1id));
		System.out.println(wnu.getGloss(n2id));
	}
}
