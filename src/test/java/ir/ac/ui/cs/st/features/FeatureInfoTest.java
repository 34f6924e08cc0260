/*
 * Checks FeatureInfo's measures on one fixed set of counts, its ordering of a NaN value, and the
 * numbers printed by S and AA. selectMeasure sets a single measure that every FeatureInfo reads,
 * so restoreMeasure selects BNS again after each test.
 */
package ir.ac.ui.cs.st.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import exp.external_algs.svm.AA;

import ir.ac.ui.cs.st.Reports;

import org.junit.After;
import org.junit.Test;

/** The feature measures behind feature selection, and the small tools that print numbers. */
public class FeatureInfoTest {

	@After
	public void restoreMeasure() {
		FeatureInfo.selectMeasure(FeatureInfo.BNS);
	}

	/**
	 * getValue reports whichever measure is selected, so the selection changes before each read.
	 */
	static double measure(FeatureInfo fi, int m) {
		FeatureInfo.selectMeasure(m);
		return fi.getValue();
	}

	@Test
	public void measuresOfOneSetOfCounts() {
		// The same counts, 40, 30, 10 and 20, feed every measure checked below, after calc has run
		// once.
		FeatureInfo fi = new FeatureInfo("f", 0, 40, 30, 10, 20);
		fi.calc();
		// bi-normal separation: inverse normal of tpr 4/7 less that of fpr 1/3
		assertEquals(0.6107, measure(fi, FeatureInfo.BNS), 1e-4);
		assertEquals(4.7619, measure(fi, FeatureInfo.CHI), 1e-4);
		assertEquals(30, measure(fi, FeatureInfo.ACC), 0);
		assertEquals(2.0 / 3, measure(fi, FeatureInfo.F1), 1e-9);
		assertEquals(0.0349, measure(fi, FeatureInfo.IG), 1e-4);
		// an unknown measure leaves the selected one in force
		FeatureInfo.selectMeasure(12);
		assertEquals(FeatureInfo.IG, FeatureInfo.getMeasure());
	}

	@Test
	public void orderingPutsNaNLowest() {
		FeatureInfo good = new FeatureInfo("good", 0, 40, 30, 10, 20);
		// All-zero counts, which the test expects to yield a value that compareTo places below the
		// real one from either side.
		FeatureInfo none = new FeatureInfo("none", 1, 0, 0, 0, 0);
		good.calc();
		none.calc();
		FeatureInfo.selectMeasure(FeatureInfo.F1);
		assertEquals(1, good.compareTo(none));
		assertEquals(-1, none.compareTo(good));
	}

	@Test
	public void smallToolsPrintTheirNumbers() throws Exception {
		String[] s = Reports.stdout(() -> S.main(new String[0])).split("\\s+");
		// The first token of S's output is skipped, hence s[i + 1].
		double[] expected = { 0.975, 1.960, 0.975, 2.064, 0.348, 0.950, 18.307 };
		for (int i = 0; i < expected.length; i++)
			assertEquals(expected[i], Double.parseDouble(s[i + 1]), 1e-3);
		String[] aa = Reports.stdout(() -> AA.main(new String[0])).split("\\s+");
		assertEquals(0.123426, Double.parseDouble(aa[0]), 1e-9);
		assertEquals(0.123425, Double.parseDouble(aa[1]), 1e-9);
		assertTrue(Double.parseDouble(aa[2]) > 0.59);
	}
}
