package org.fenridex;

import edu.mit.jwi.Dictionary;
import edu.mit.jwi.IDictionary;
import edu.mit.jwi.item.IIndexWord;
import edu.mit.jwi.item.ISynset;
import edu.mit.jwi.item.ISynsetID;
import edu.mit.jwi.item.IWordID;
import edu.mit.jwi.item.POS;
import edu.mit.jwi.item.Pointer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * WordNet similarity of two nouns by the intrinsic information content of their senses: IC(c) =
 * 1 - log(hypo(c)+1) / log(N), where hypo(c) counts the noun synsets below c and N all noun
 * synsets. The metrics are named as in WordNetSimilarityUtil.
 */
public class SimilarityAssessor {

	IDictionary dict;
	/** noun synset -> its position in parents and ic */
	HashMap<ISynsetID, Integer> position = new HashMap<ISynsetID, Integer>();
	/** the hypernyms and instance hypernyms of each noun synset */
	int[][] parents;
	double[] ic;

	public SimilarityAssessor() {
		try {
			Properties conf = new Properties();
			conf.load(new FileInputStream("resources.properties"));
			dict = new Dictionary(new File(conf.getProperty("wordnetdbpath") + File.separator + "wndb"));
			dict.open();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		ArrayList<ISynset> synsets = new ArrayList<ISynset>();
		for (Iterator<ISynset> i = dict.getSynsetIterator(POS.NOUN); i.hasNext();) {
			ISynset s = i.next();
			position.put(s.getID(), synsets.size());
			synsets.add(s);
		}
		int n = synsets.size();
		parents = new int[n][];
		for (int c = 0; c < n; c++) {
			List<ISynsetID> up = new ArrayList<ISynsetID>(synsets.get(c).getRelatedSynsets(Pointer.HYPERNYM));
			up.addAll(synsets.get(c).getRelatedSynsets(Pointer.HYPERNYM_INSTANCE));
			parents[c] = up.stream().mapToInt(position::get).toArray();
		}
		// every synset adds one to the hyponym count of each of its ancestors
		int[] hypo = new int[n];
		for (int c = 0; c < n; c++)
			for (int a : ancestors(c))
				if (a != c)
					hypo[a]++;
		ic = new double[n];
		for (int c = 0; c < n; c++)
			ic[c] = 1 - Math.log(hypo[c] + 1) / Math.log(n);
	}

	/** c and every synset above it, each once */
	int[] ancestors(int c) {
		ArrayList<Integer> found = new ArrayList<Integer>();
		found.add(c);
		for (int i = 0; i < found.size(); i++)
			for (int p : parents[found.get(i)])
				if (!found.contains(p))
					found.add(p);
		return found.stream().mapToInt(Integer::intValue).toArray();
	}

	int[] nounSenses(String w) throws WordNotFoundException {
		IIndexWord idx = dict.getIndexWord(w, POS.NOUN);
		if (idx == null)
			throw new WordNotFoundException(w);
		return idx.getWordIDs().stream().mapToInt((IWordID id) -> position.get(id.getSynsetID())).toArray();
	}

	/**
	 * The largest value of the metric over the pairs of noun senses of w1 and w2, lcs being their
	 * common subsumer with the highest IC.
	 */
	public double getSimilarity(String w1, String w2, String metric) throws WordNotFoundException {
		int[] senses1 = nounSenses(w1);
		int[] senses2 = nounSenses(w2);
		int[][] up2 = Arrays.stream(senses2).mapToObj(this::ancestors).toArray(int[][]::new);
		double best = Double.NEGATIVE_INFINITY;
		for (int c1 : senses1) {
			int[] up1 = ancestors(c1);
			for (int j = 0; j < senses2.length; j++) {
				int c2 = senses2[j];
				double lcs = 0;
				for (int a : up2[j])
					if (Arrays.stream(up1).anyMatch(x -> x == a))
						lcs = Math.max(lcs, ic[a]);
				best = Math.max(best, score(metric, ic[c1], ic[c2], lcs, c1 == c2));
			}
		}
		return best;
	}

	static double score(String metric, double ic1, double ic2, double lcs, boolean same) {
		switch (metric) {
		case WordNetSimilarityUtil.RESNIK_METRIC:
			return lcs;
		case WordNetSimilarityUtil.LIN:
			return 2 * lcs / (ic1 + ic2);
		case WordNetSimilarityUtil.JIANG_METRIC:
			return 1 - (ic1 + ic2 - 2 * lcs) / 2;
		case WordNetSimilarityUtil.PIRRO_SECO_METRIC:
			return same ? 1 : 3 * lcs - ic1 - ic2;
		default:
			throw new IllegalArgumentException("Unknown metric: " + metric);
		}
	}
}
