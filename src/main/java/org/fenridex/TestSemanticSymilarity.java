/*
 * Demo that scores "bird" against "wing" with SimilarityAssessor under the "Pirrò and Seco" metric
 * and prints the result, or the stack trace if a word is missing.
 */
package org.fenridex;

public class TestSemanticSymilarity {

	public static void main(String argv[])
	{
		SimilarityAssessor sim=new SimilarityAssessor();
		String word1="bird";
		String word2="wing";
		String metric="Pirrò and Seco" ;
		try {
			double score=sim.getSimilarity(word1, word2, metric);
			System.out.println("Semantic Similarity between "+word1+ " and "+word2+" score "+score+" using "+metric+" metric");
		} catch (WordNotFoundException e) {
			e.printStackTrace();
		}

	}

}
