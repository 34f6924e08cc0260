/*
 * Exercises library-facing code on tiny instance lists built by list(): FullTrial's precision,
 * recall and F1, the LibSVM trainer with probability output, WecaInterface's ARFF export under a
 * feature selection, and the preset and stratified cross-validators. Every list goes through
 * DicExtractPipe with a label alphabet whose index 0 is "unidentified". The ARFF class values and
 * the stratified test's excluded class both rely on that index.
 */
package ir.ac.ui.cs.st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cc.mallet.classify.Classifier;
import cc.mallet.classify.MaxEntTrainer;
import cc.mallet.types.Alphabet;
import cc.mallet.types.FeatureSelection;
import cc.mallet.types.Instance;
import cc.mallet.types.InstanceList;
import cc.mallet.types.LabelAlphabet;

import exp.external_algs.svm.BinaryLibSVMClassifierTrainer;

import ir.ac.ui.cs.st.features.DicExtractPipe;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

/** FullTrial, the SVM learner, the ARFF export and the cross-validators, on small lists made here. */
public class LibraryCallsTest {

	/** One instance a line "features label name", through the pipe the programs end with. */
	static InstanceList list(String... lines) {
		// Looking up "unidentified" first fixes it at label index 0, before any real label is
		// added.
		LabelAlphabet lal = new LabelAlphabet();
		lal.lookupIndex("unidentified", true);
		InstanceList il = new InstanceList(new DicExtractPipe(new Alphabet(), lal));
		for (String line : lines) {
			// f[0] is split on commas into feature words, f[1] is the label and f[2] the instance
			// name. A line with fewer than three space-separated fields throws
			// ArrayIndexOutOfBoundsException.
			String[] f = line.split(" ");
			il.addThruPipe(new Instance(new ArrayList<String>(Arrays.asList(f[0].split(","))), f[1], f[2], null));
		}
		return il;
	}

	@Test
	public void fullTrialGivesPrecisionRecallAndF1() {
		InstanceList il = list("a x t1", "b y t2", "a y t3");
		// Training on the first two instances only means feature a is seen only with x and b only
		// with y.
		Classifier c = new MaxEntTrainer().train(il.subList(0, 2));
		FullTrial t = new FullTrial(c, il);
		int y = il.getTargetAlphabet().lookupIndex("y");
		// "a" is taken for x, so the third instance is wrong
		assertEquals(2.0 / 3, t.getPrecision(), 1e-9);
		// Two instances carry y, t2 and t3, and only t2 is labelled y, giving 1/2. The single x
		// instance is right, giving 1.
		assertEquals(0.5, t.getRecall(y), 1e-9);
		assertEquals(1.0, t.getRecall(il.getTargetAlphabet().lookupIndex("x")), 1e-9);
		// every instance taken for y is y: precision 1, recall 0.5
		assertEquals(2 * 1.0 * 0.5 / (1.0 + 0.5), t.getF1(y), 1e-9);
	}

	@Test
	public void svmProbabilityModelGivesEachInstanceItsMostLikelyClass() {
		ArrayList<String> lines = new ArrayList<String>();
		// Eight instances per label with disjoint features, a,b against p,q, make the two classes
		// separable.
		for (int i = 0; i < 8; i++) {
			lines.add("a,b y t" + i);
			lines.add("p,q x u" + i);
		}
		InstanceList il = list(lines.toArray(new String[0]));
		// The instance initializer sets the LibSVM parameter before train runs, so the model is
		// built with probability estimates.
		Classifier c = new BinaryLibSVMClassifierTrainer() {
			{
				_parameters.probability = 1;
			}
		}.train(il);
		for (Instance ins : il)
			assertEquals(ins.getTarget(), c.classify(ins).getLabeling().getBestLabel());
	}

	@Test
	public void arffWithSelectionDeclaresEveryFeatureAndWritesOnlyTheSelected() throws Exception {
		InstanceList il = list("a,b x t1", "b,c y t2");
		// Only b is selected out of the three features a, b and c.
		FeatureSelection fs = new FeatureSelection(il.getDataAlphabet());
		fs.add(il.getDataAlphabet().lookupIndex("b"));
		il.setFeatureSelection(fs);
		File f = File.createTempFile("selection", ".arff");
		WecaInterface.generateARFFwithSelection(il, f.getPath());
		List<String> lines = Files.readAllLines(f.toPath());
		f.delete();
		// All three features are still declared as binary attributes, matched here as single-digit
		// names. The class list {0,1,2} covers unidentified, x and y. Each row holds only b,
		// alphabet index 1, and then the class at attribute 3, the slot after the features: 1 for
		// x and 2 for y.
		assertEquals(3, lines.stream().filter(l -> l.matches("@ATTRIBUTE \\d \\{0,1\\}")).count());
		assertTrue(lines.contains("@ATTRIBUTE class {0,1,2}"));
		assertTrue(lines.contains("{1 1,3 1}"));
		assertTrue(lines.contains("{1 1,3 2}"));
	}

	@Test
	public void presetFoldsTestEachInstanceInTheFoldItsNameGives() {
		// Each name ends in '#' and a fold number, and folds 1 to 5 appear out of order. Each fold
		// therefore has to find its single test instance by name, not by position.
		InstanceList il = list("a x w#v#BE#2", "b y w#v#IN#1", "c x w#v#BE#5", "d y w#v#IN#3", "e x w#v#BE#4");
		FivePresetCrossValidator cv = new FivePresetCrossValidator(il);
		for (int fold = 1; fold <= 5; fold++) {
			InstanceList[] split = cv.next();
			assertEquals(1, split[1].size());
			assertTrue(((String) split[1].get(0).getName()).endsWith("#" + fold));
			assertEquals(4, split[0].size());
		}
		assertTrue(!cv.hasNext());
	}

	@Test
	public void stratifiedFoldsTestEachLabelledInstanceOnceAndLeaveOutClassZero() {
		// Four x and four y instances, plus one labelled unidentified (class 0) and named 9.
		InstanceList il = list("a x 1", "b x 2", "c x 3", "d x 4", "e y 5", "f y 6", "g y 7", "h y 8",
				"u unidentified 9");
		StartifiedCrossValidator cv = new StartifiedCrossValidator(il, 2);
		HashSet<Object> tested = new HashSet<Object>();
		for (int fold = 0; fold < 2; fold++) {
			InstanceList[] split = cv.next();
			// Training and test parts together count 8, not 9, so the class-zero instance is in
			// neither. tested.add returning false would mean an instance was tested in two folds.
			assertEquals(8, split[0].size() + split[1].size());
			for (Instance ins : split[1])
				assertTrue(tested.add(ins.getName()));
		}
		assertEquals(8, tested.size());
		assertTrue(!tested.contains("9"));
	}
}
