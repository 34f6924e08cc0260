/*
 * Runs SemanticRoleClassifier and SemanticRoleClassifierWSD as whole programs and through their
 * trial methods, then checks the reports they write and the classifiers they leave in their public
 * fields. The whole-program tests delete the report with Reports.fresh before running, and
 * assertFiveFoldsAboveChance reads it back afterwards.
 */
package ir.ac.ui.cs.st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cc.mallet.classify.MaxEntTrainer;
import cc.mallet.classify.NaiveBayes;
import cc.mallet.classify.NaiveBayesTrainer;
import cc.mallet.types.FeatureSelection;

import ir.ac.ui.cs.st.features.FeatureInfo;
import ir.ac.ui.cs.st.features.FeatureSelectionUtil;

import java.util.Arrays;

import org.junit.Test;

/** The two programs that read the Cambridge-format file and report on its five preset folds. */
public class CambridgeJobsTest {

	/**
	 * Pulls every fold accuracy from the report in the order written. The count must be exactly
	 * five, and the failure message lists each fold value.
	 */
	static void assertFiveFoldsAboveChance(String report) throws Exception {
		double[] folds = Reports.foldAccuracies(report);
		assertEquals(5, folds.length);
		// six labels: chance is 1/6
		assertTrue(Arrays.toString(folds), Arrays.stream(folds).average().getAsDouble() > 1.0 / 6);
	}

	@Test
	public void semanticRoleClassifierSelectsFeaturesAndReportsFivePresetFolds() throws Exception {
		// Deleting the report first means the check below cannot pass on a file left by an earlier
		// run.
		Reports.fresh("E:/EclipseSpace/SemanticTagger/run5.txt");
		SemanticRoleClassifier.main(new String[0]);
		assertFiveFoldsAboveChance("E:/EclipseSpace/SemanticTagger/run5.txt");
	}

	@Test
	public void featureSelectionKeepsTheGivenShareOfTheFeatures() throws Exception {
		SemanticRoleClassifier src = new SemanticRoleClassifier(SemanticRoleClassifier.DIRREADER, null);
		FeatureSelectionUtil fsu = new FeatureSelectionUtil(src.il, new MaxEntTrainer());
		int size = src.il.getDataAlphabet().size();
		FeatureSelection half = fsu.getFeatureSelection(FeatureInfo.BNS, 0.5);
		// size / 2 is integer division, so with 101 features the selection must hold 50.
		assertEquals(size / 2, half.cardinality());
		// a share outside (0, 1] keeps every feature; an unknown measure selects nothing
		assertEquals(size, fsu.getFeatureSelection(FeatureInfo.BNS, 1.5).cardinality());
		// 12 is used as a measure code that getFeatureSelection is expected to answer with null
		// instead of a selection.
		assertEquals(null, fsu.getFeatureSelection(12, 0.5));
	}

	@Test
	public void presetAndStratifiedFoldsTrainWithTheGivenTrainer() throws Exception {
		SemanticRoleClassifier src = new SemanticRoleClassifier(SemanticRoleClassifier.DIRREADER, null);
		src.preset5foldTrial(new NaiveBayesTrainer());
		assertTrue(src.classifier instanceof NaiveBayes);
		// Resetting the field means the next assertion only sees the classifier that
		// StartifiedKfoldTrial stores, not the one left by preset5foldTrial.
		src.classifier = null;
		// Two folds keep the stratified run short while still training a NaiveBayes model.
		src.StartifiedKfoldTrial(2, new NaiveBayesTrainer());
		assertTrue(src.classifier instanceof NaiveBayes);
		SemanticRoleClassifierWSD wsd = new SemanticRoleClassifierWSD(SemanticRoleClassifierWSD.DIRREADER, null);
		wsd.preset5foldTrial(new NaiveBayesTrainer());
		assertTrue(wsd.classifier instanceof NaiveBayes);
	}

	@Test
	public void wsdClassifierReportsFivePresetFolds() throws Exception {
		Reports.fresh("e:/run.txt");
		SemanticRoleClassifierWSD.main(new String[0]);
		assertFiveFoldsAboveChance("e:/run.txt");
	}
}
