/*
 * Wraps a JWI dictionary opened from the wndb folder under a WordNet home directory and answers
 * lookups on it: hypernyms, synonyms, synset IDs, glosses, lexicographer file names, pointer
 * types, parts of speech and gloss containment. Most word lookups take the first word ID of the
 * word's index entry for the given part of speech, so they describe the first listed sense. They
 * return an empty list, an empty string, null or false when the word has no entry. Serialization
 * stores only the home directory, and readResolve rebuilds the object so the dictionary is opened
 * again.
 */
package ir.ac.ui.cs.st.features.wordnet;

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
import java.util.LinkedList;
import java.util.List;

public class WordNetUtil implements Serializable {
	IDictionary dict;
	String wnhome;

	private static final long serialVersionUID = 1L;
	/**
	 * writeObject writes this value first, and readObject reads the folder only when the stored
	 * value is above zero.
	 */
	private static final int CURRENT_SERIAL_VERSION = 1;
	
	/**
	 * Returns the lemmas of every synset one hypernym step above the first sense, one per word, so
	 * a lemma in two hypernym synsets appears twice.
	 */
	public ArrayList<String> getHypernyms(String w, POS pos) {
		ArrayList<String> hypernymsList = new ArrayList<String>();

		IIndexWord idxWord = dict.getIndexWord(w, pos);
		if (idxWord == null)
			return hypernymsList;
		IWordID wordID = idxWord.getWordIDs().get(0);
		IWord word = dict.getWord(wordID);
		ISynset synset = word.getSynset();
		List<ISynsetID> hypernyms = synset.getRelatedSynsets(Pointer.HYPERNYM);
		if (hypernyms == null) {
			return hypernymsList;
		}

		for (ISynsetID sid : hypernyms) {
			for (IWord wd : dict.getSynset(sid).getWords())
				hypernymsList.add(wd.getLemma());
		}
		return hypernymsList;
	}

	// get full hypernyms to root, list of synset ids
	public ArrayList<String> getHypernymsFull(String w, POS pos) {
		ArrayList<String> hypernymsList = new ArrayList<String>();

		IIndexWord idxWord = dict.getIndexWord(w, pos);
		if (idxWord == null)
			return hypernymsList;
		IWordID wordID = idxWord.getWordIDs().get(0);
		IWord word = dict.getWord(wordID);
		ISynset synset = word.getSynset();
		List<ISynsetID> hypernyms = synset.getRelatedSynsets(Pointer.HYPERNYM);
		if (hypernyms == null) {
			return hypernymsList;
		}
		
		ArrayList<ISynset> full = new ArrayList<ISynset>();
		LinkedList<ISynset> retList = new LinkedList<ISynset>();
		
		for (ISynsetID sid : hypernyms) {
			retList.add(dict.getSynset(sid));			
		}		
		// This is a breadth-first walk: retList is a FIFO queue and full records visited synsets.
		// A synset reached along two paths is expanded once, and the loop ends when no unvisited
		// hypernym remains. The IDs come out nearest first.
		while (!retList.isEmpty()){
			ISynset curr = retList.remove();			
			if (!full.contains(curr)){
				full.add(curr);
				retList.addAll(getHypernymsSyn(curr));				
			}			
		}

		for (ISynset syn: full)
			hypernymsList.add(syn.getID().toString());				
		return hypernymsList;
	}
	
	/**
	 * Performs the same breadth-first walk as getHypernymsFull but returns the lemmas of each
	 * visited synset, so a lemma shared by several synsets repeats.
	 */
	public ArrayList<String> getHypernymsFullName(String w, POS pos) {
		ArrayList<String> hypernymsList = new ArrayList<String>();

		IIndexWord idxWord = dict.getIndexWord(w, pos);
		if (idxWord == null)
			return hypernymsList;
		IWordID wordID = idxWord.getWordIDs().get(0);
		IWord word = dict.getWord(wordID);
		ISynset synset = word.getSynset();
		List<ISynsetID> hypernyms = synset.getRelatedSynsets(Pointer.HYPERNYM);
		if (hypernyms == null) {
			return hypernymsList;
		}
		
		ArrayList<ISynset> full = new ArrayList<ISynset>();
		LinkedList<ISynset> retList = new LinkedList<ISynset>();
		
		for (ISynsetID sid : hypernyms) {
			retList.add(dict.getSynset(sid));			
		}		
		while (!retList.isEmpty()){
			ISynset curr = retList.remove();			
			if (!full.contains(curr)){
				full.add(curr);
				retList.addAll(getHypernymsSyn(curr));				
			}			
		}

		for (ISynset hyn: full) { 
			List<IWord> words = hyn.getWords();
			for (IWord wd: words)				
				hypernymsList.add(wd.getLemma()); 
		}											 
		return hypernymsList;
	}
	
	/**
	 * Returns the direct hypernym synsets of the given synset, resolved through the dictionary;
	 * both full walks call it once per newly visited synset.
	 */
	public List<ISynset> getHypernymsSyn(ISynset synset) {		
		List<ISynset> hypernymsList = new ArrayList<ISynset>();		
		List<ISynsetID> hypernyms = synset.getRelatedSynsets(Pointer.HYPERNYM);
		if (hypernyms == null) {
			return hypernymsList;
		}
		for (ISynsetID sid : hypernyms) {
			hypernymsList.add(dict.getSynset(sid));			
		}
		return hypernymsList;
	}
	
	// get synset ids
	public ArrayList<String> getSynonymsIDs(String w, POS pos) {
		IIndexWord idxWord = dict.getIndexWord(w, pos);
		ArrayList<String> synonyms = new ArrayList<String>();
		if (idxWord == null)
			return synonyms;
		// Unlike the first-sense lookups, this loop visits every word ID of the entry, giving one
		// synset ID per sense in index order.
		for (IWordID wordID : idxWord.getWordIDs()) {
			IWord word = dict.getWord(wordID);
			ISynset synset = word.getSynset();
			if (synset != null)
				synonyms.add(synset.getID().toString());
		}
		return synonyms;
	}
	
	// get synonyms for the first sense
	public ArrayList<String> getSynonyms(String w, POS pos) {
		IIndexWord idxWord = dict.getIndexWord(w, pos);
		ArrayList<String> synonyms = new ArrayList<String>();
		if (idxWord == null)
			return synonyms;
		IWordID wordID = idxWord.getWordIDs().get(0);
		IWord word = dict.getWord(wordID);
		ISynset synset = word.getSynset();
		if (synset == null)
			return synonyms;
		// The result includes the first sense's own lemma, since that word belongs to the synset.
		List<IWord> words = synset.getWords();
		for (IWord wd : words) {

			synonyms.add(wd.getLemma());
		}
		return synonyms;
	}

	/**
	 * Returns the name of the lexical file holding the first sense's synset, or null when w has no
	 * entry for pos.
	 */
	public String getLexicographerFileName(String w, POS pos) {
		IIndexWord idxWord = dict.getIndexWord(w, pos);
		if (idxWord == null)
			return null;
		IWordID wordID = idxWord.getWordIDs().get(0);
		IWord word = dict.getWord(wordID);
		ISynset synset = word.getSynset();
		if (synset == null)
			return null;
		return synset.getLexicalFile().getName();
	}

	public String getGloss(String w, POS pos) {
		IIndexWord idxWord = dict.getIndexWord(w, pos);
		// An empty string rather than null lets isInGloss call indexOf on the result without a
		// null check.
		String gloss = new String();
		if (idxWord == null)
			return gloss;
		IWordID wordID = idxWord.getWordIDs().get(0);
		IWord word = dict.getWord(wordID);
		ISynset synset = word.getSynset();
		if (synset == null)
			return gloss;
		gloss = synset.getGloss();
		return gloss;
	}

	public ArrayList<String> getLinks(String w, POS pos) {
		IIndexWord idxWord = dict.getIndexWord(w, pos);
		ArrayList<String> pl = new ArrayList<String>();
		if (idxWord == null)
			return pl;
		IWordID wordID = idxWord.getWordIDs().get(0);
		IWord word = dict.getWord(wordID);
		ISynset synset = word.getSynset();
		if (synset == null)
			return pl;
		// Map keys are distinct, so each pointer type the synset has adds its name once; link
		// targets are not returned.
		for (IPointer pointer : synset.getRelatedMap().keySet())
			pl.add(pointer.getName());
		return pl;
	}

	/**
	 * Adds one tag per part of speech with an index entry, always in the order NN, VB, ADJ, ADV; a
	 * word listed as noun and verb gives [NN, VB].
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

	// checks whether the first sense of n1 is linked to the first sense of n2 by the given relation
	public boolean checkRelation(String n1, String n2, Pointer relation) {
		// assuming both nouns
		IIndexWord idxWord = dict.getIndexWord(n1, POS.NOUN);
		if (idxWord == null)
			return false;
		IWordID wordID = idxWord.getWordIDs().get(0);
		IWord word = dict.getWord(wordID);
		ISynset synsetn1 = word.getSynset();

		// assuming both nouns
		idxWord = dict.getIndexWord(n2, POS.NOUN);
		if (idxWord == null)
			return false;
		wordID = idxWord.getWordIDs().get(0);
		word = dict.getWord(wordID);
		ISynset synsetn2 = word.getSynset();

		// Only n1's related list is searched, so swapping n1 and n2 asks about the relation in the
		// other direction.
		return (synsetn2 != null && synsetn1.getRelatedSynsets(relation).contains(synsetn2.getID()));
	}

	/**
	 * Tries noun, verb, adjective, then adverb, and returns the first word ID's lemma for the
	 * first part of speech found, so a word that is both noun and verb yields its noun lemma.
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
	 * Runs a plain substring test on each part of speech's first-sense gloss and stops at the
	 * first hit, so n1 = "cat" also matches a gloss containing "category".
	 */
	public boolean isInGloss(String n1, String n2) {
		if (getGloss(n2, POS.NOUN).indexOf(n1) != -1)
			return true;
		if (getGloss(n2, POS.VERB).indexOf(n1) != -1)
			return true;
		if (getGloss(n2, POS.ADJECTIVE).indexOf(n1) != -1)
			return true;
		if (getGloss(n2, POS.ADVERB).indexOf(n1) != -1)
			return true;
		return false;
	}

	public WordNetUtil(String wnhome) throws MalformedURLException {
		this.wnhome = wnhome;
		String path = wnhome + File.separator + "wndb";
		// A MalformedURLException from building this URL is the only checked failure the
		// constructor passes to its caller.
		URL url = new URL("file", null, path);
		dict = new Dictionary(url);
		try {
			dict.open();
		} catch (IOException e) {
			// as when open() answered false: the dictionary stays closed
		}

	}

	@Override
	protected void finalize() throws Throwable {
		dict.close();
		super.finalize();
	}	

	/**
	 * Write-object implementation.
	 * 
	 * @param out
	 *            Output stream of object
	 * @throws IOException
	 *             On IO error occurs
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		// The version number and the WordNet folder; readResolve opens the dictionary again.
		out.writeInt(CURRENT_SERIAL_VERSION);
		out.writeObject(wnhome);
	}

	/**
	 * Read-object implementation.
	 * 
	 * @param in
	 *            Input stream of object
	 * @throws IOException
	 *             On IO error occurs
	 * @throws ClassNotFoundException
	 *             If class is not found
	 */
	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		// Version 0 wrote nothing after the version value.
		if (in.readInt() > 0)
			wnhome = (String) in.readObject();
	}

	/**
	 * A read instance is replaced by one built on its WordNet folder, which opens the dictionary
	 * again; one written without the folder stays as it is.
	 */
	private Object readResolve() throws ObjectStreamException {
		try {
			// A folder that yields a malformed URL becomes an InvalidObjectException, failing the
			// deserialization.
			return wnhome == null ? this : new WordNetUtil(wnhome);
		} catch (MalformedURLException e) {
			throw new InvalidObjectException(e.getMessage());
		}
	}
	
	public static void main(String[] args) throws MalformedURLException {
		// Sample run against a fixed local WordNet folder that prints the direct hypernym lemmas
		// of the first noun sense of "assemblage".
		WordNetUtil wnu = new WordNetUtil("E:/EclipseSpace/wordnetfeature/lib");
		System.out.println(wnu.getHypernyms("assemblage", POS.NOUN));
	}

}
