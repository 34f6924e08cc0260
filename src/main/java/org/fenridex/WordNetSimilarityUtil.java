/*
 * Wraps SimilarityAssessor so callers get a plain double. Each instance holds a default metric,
 * which the two-argument getSimilarity uses, while the three-argument form takes the metric per
 * call.
 */
package org.fenridex;

public class WordNetSimilarityUtil {
	public final static String RESNIK_METRIC="Resnik";
	public final static String JIANG_METRIC="Jiang";
	public final static String LIN="Lin";
	public final static String PIRRO_SECO_METRIC="Pirrò and Seco";
		
	/**
	 * Read only by the two-argument getSimilarity; set once by a constructor.
	 */
	String metric;
	SimilarityAssessor sim;
	
	public WordNetSimilarityUtil(String metric) {
		this.metric=metric;
		sim=new SimilarityAssessor();
	}
	
	public WordNetSimilarityUtil() {
		//use Pirrò and Seco as default JWSL(WordNet Similarity Metric)
		metric=PIRRO_SECO_METRIC;
		sim=new SimilarityAssessor();
	}
	
	public double getSimilarity(String w1, String w2,String metric){
		try {
			return sim.getSimilarity(w1, w2, metric);
		} catch (WordNotFoundException e) {
		}
		return 0.0;
	}
	
	public double getSimilarity(String w1, String w2){
		try {
			return sim.getSimilarity(w1, w2, metric);
		} catch (WordNotFoundException e) {
		}
		return 0.0;
	}
	
	
	public static void main(String args[]){
		String w1="bird";
		String w2="wing";
		WordNetSimilarityUtil wsu=new WordNetSimilarityUtil();
		System.out.println(wsu.getSimilarity(w1, w2));
	}

}
