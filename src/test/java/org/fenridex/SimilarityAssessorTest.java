/*
 * Checks SimilarityAssessor.getSimilarity for four metrics named by WordNetSimilarityUtil
 * constants, and what happens with a word that has no noun sense. One assessor is built before all
 * tests and shared by them.
 */
package org.fenridex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

public class SimilarityAssessorTest {

	static SimilarityAssessor sim;

	@BeforeClass
	public static void open() {
		sim = new SimilarityAssessor();
	}

	@Test
	public void eachMetricScoresARelatedPairBelowAWordWithItself() throws Exception {
		for (String m : new String[] { WordNetSimilarityUtil.RESNIK_METRIC, WordNetSimilarityUtil.JIANG_METRIC,
				WordNetSimilarityUtil.LIN, WordNetSimilarityUtil.PIRRO_SECO_METRIC }) {
			double pair = sim.getSimilarity("bird", "wing", m);
			double same = sim.getSimilarity("bird", "bird", m);
			// The message carries the metric and both scores, so a failing metric shows up by
			// name.
			assertTrue(m + " " + pair + " " + same, pair < same);
		}
		// A word with itself scores exactly 1 under Pirrò and Seco and within 1e-9 under Lin and
		// Jiang. Resnik is only required to lie strictly between 0 and 1 for the related pair.
		assertEquals(1, sim.getSimilarity("bird", "bird", WordNetSimilarityUtil.PIRRO_SECO_METRIC), 0);
		assertEquals(1, sim.getSimilarity("bird", "bird", WordNetSimilarityUtil.LIN), 1e-9);
		assertEquals(1, sim.getSimilarity("bird", "bird", WordNetSimilarityUtil.JIANG_METRIC), 1e-9);
		double resnik = sim.getSimilarity("bird", "wing", WordNetSimilarityUtil.RESNIK_METRIC);
		assertTrue(resnik > 0 && resnik < 1);
	}

	@Test
	public void aWordWithNoNounSenseIsNotFound() {
		try {
			sim.getSimilarity("bird", "quickly", WordNetSimilarityUtil.LIN);
			fail();
		} catch (WordNotFoundException e) {
			// The exception message is the missing word alone.
			assertEquals("quickly", e.getMessage());
		}
		// the util answers 0 for it, and the Pirrò and Seco score by default
		WordNetSimilarityUtil wsu = new WordNetSimilarityUtil();
		// Unlike the assessor, the util returns 0.0 for that word rather than throwing.
		assertEquals(0.0, wsu.getSimilarity("bird", "quickly"), 0);
	}
}
