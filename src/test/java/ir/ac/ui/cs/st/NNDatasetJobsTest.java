/*
 * Runs SemanticRoleClassifierWSDPOSTaggingEvaluate and SemanticRoleClassifierWSDPOSTaggingSVM on
 * the nndataset sample folder, both as whole programs and through their trial methods. The
 * Evaluate program writes an ARFF file and the report at TaggingJobsTest.REPORT, so both are
 * deleted first and then read back. The SVM checks capture standard output to read the grid
 * search's final choice.
 */
package ir.ac.ui.cs.st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cc.mallet.classify.NaiveBayes;
import cc.mallet.classify.NaiveBayesTrainer;
import cc.mallet.classify.Trial;

import exp.external_algs.svm.BinaryLibSVMClassifierTrainer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** The two programs that read the nndataset folder. */
public class NNDatasetJobsTest {

	/**
	 * Also read by DataSetIteratorsTest, which expects 50 instances with five labels here.
	 */
	static final String DATA = "E:/EclipseSpace/SemanticTagger/sample-data/nndataset";

	@Test
	public void evaluateExportsEveryFeatureAndInstanceToArffAndReportsTenFolds() throws Exception {
		String arff = "E:/EclipseSpace/SemanticTagger/compiledinstancelist/1443postaggedfinalmodifiedfeatureInstanceList1.arff";
		Reports.fresh(arff);
		Reports.fresh(TaggingJobsTest.REPORT);
		SemanticRoleClassifierWSDPOSTaggingEvaluate.main(new String[0]);

		List<String> lines = Files.readAllLines(new File(arff).toPath());
		// The count of declared binary features is also the sparse index of the class attribute,
		// since indices start at 0. With 3 features at 0 to 2, the class sits at 3.
		long features = lines.stream().filter(l -> l.matches("@ATTRIBUTE \\d+ \\{0,1\\}")).count();
		List<String> rows = lines.stream().filter(l -> l.startsWith("{")).toList();
		// One row per sample instance. Each row must list one or more features with value 1 and
		// end with a class value from 1 to 5.
		assertEquals(50, rows.size());
		// the class is the sparse attribute after the last declared feature
		for (String row : rows)
			assertTrue(row, row.matches("\\{(\\d+ 1,)+" + features + " [1-5]\\}"));
		assertEquals(10, Reports.foldAccuracies(TaggingJobsTest.REPORT).length);
	}

	@Test
	public void evaluateTrainsStratifiedFoldsWithTheGivenTrainer() throws Exception {
		SemanticRoleClassifierWSDPOSTaggingEvaluate e = new SemanticRoleClassifierWSDPOSTaggingEvaluate(
				SemanticRoleClassifierWSDPOSTaggingEvaluate.DIRREADER, DATA);
		e.StartifiedKfoldTrial(2, new NaiveBayesTrainer());
		assertTrue(e.classifier instanceof NaiveBayes);
	}

	@Test
	public void svmProgramReportsTenFolds() throws Exception {
		Reports.fresh("e:/run.txt");
		SemanticRoleClassifierWSDPOSTaggingSVM.main(new String[0]);
		assertEquals(10, Reports.foldAccuracies("e:/run.txt").length);
	}

	@Test
	public void svmClassifierLabelsItsOwnTrainingDataAndTheSearchPicksAGridPoint() throws Exception {
		SemanticRoleClassifierWSDPOSTaggingSVM svm = new SemanticRoleClassifierWSDPOSTaggingSVM(
				SemanticRoleClassifierWSDPOSTaggingSVM.DIRREADER, DATA);
		// Accuracy above 0.9 is required on the very instances used for training.
		assertTrue(new Trial(new BinaryLibSVMClassifierTrainer().train(svm.il), svm.il).getAccuracy() > 0.9);

		// The search output is captured and matched as three numbers in parentheses after "final"
		// and dashes. Group 1 must be positive and group 2 is read as C.
		String out = Reports.stdout(() -> svm.KfoldTrialSVM(2, null, 0));
		Matcher m = Pattern.compile("final-+ \\(([0-9.]+) ([0-9.]+) ([0-9.]+)\\)").matcher(out);
		assertTrue(out, m.find());
		assertTrue(Double.parseDouble(m.group(1)) > 0);
		// C is 2^6.75 or 2^6.95
		double c = Double.parseDouble(m.group(2));
		assertTrue(Math.abs(c - Math.pow(2, 6.75)) < 1e-3 || Math.abs(c - Math.pow(2, 6.95)) < 1e-3);
	}
}
