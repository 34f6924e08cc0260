/*
 * Builds the model once in buildModel with SemanticRoleClassifierModelBuildingV100, then checks
 * the saved file, its ten-fold report, and each program that reads the model:
 * SemanticRelationTagger, SemanticRoleClassifierWSDPOSTagging and SemantiTaggerTest. Every test
 * that loads a model depends on the file that buildModel writes at MODEL. CLASSES holds the six
 * labels any of these may return, and the report check compares the mean fold accuracy with one
 * over their count.
 */
package ir.ac.ui.cs.st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cc.mallet.classify.Classifier;
import cc.mallet.classify.NaiveBayes;
import cc.mallet.classify.NaiveBayesTrainer;
import cc.mallet.types.Instance;
import cc.mallet.types.InstanceList;
import cc.mallet.types.LabelVector;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** The model built by SemanticRoleClassifierModelBuildingV100 and the programs that load it. */
public class TaggingJobsTest {

	/**
	 * Deleted before the build, so the size check only passes on a newly written model.
	 */
	static final String MODEL = "D:/EclipseSpace/SemanticTagger/classifierFiner2.cls";
	/**
	 * NNDatasetJobsTest's Evaluate program also writes its report here, and tests in both classes
	 * delete it before running.
	 */
	static final String REPORT = "C:/Users/admin/Documents/run44p0.4.txt";
	static final List<String> CLASSES = Arrays.asList("container", "made_of", "instrument",
			"located_in", "part_of", "about");

	@BeforeClass
	public static void buildModel() throws Exception {
		Reports.fresh(MODEL);
		Reports.fresh(REPORT);
		SemanticRoleClassifierModelBuildingV100.main(new String[0]);
	}

	@Test
	public void modelBuildingSavesTheModelAndATenFoldReport() throws Exception {
		assertTrue(new File(MODEL).length() > 0);
		double[] folds = Reports.foldAccuracies(REPORT);
		assertEquals(10, folds.length);
		assertTrue(Arrays.stream(folds).average().getAsDouble() > 1.0 / CLASSES.size());
	}

	@Test
	public void taggerLoadsTheModelNamedInTheSettingsAndRanksItsClasses() throws Exception {
		SemanticRelationTagger tagger = new SemanticRelationTagger();
		// The tagger is expected to count one class more than the six in CLASSES.
		assertEquals(CLASSES.size() + 1, tagger.numberOfSemanticClasses());
		String tag = tagger.semanticTag("shoe", "box");
		assertTrue(tag, CLASSES.contains(tag));
		// semanticTag and semanticClassIndex must agree: the index mapped back to a name gives the
		// same tag.
		assertEquals(tag, tagger.getSemanticClassName(tagger.semanticClassIndex("shoe", "box")));
		LabelVector lv = tagger.semanticClassLabelVector("car", "test");
		// Rank 0 must be the best index, and the value at rank 0 must not be below the value at
		// rank 1.
		assertEquals(lv.getBestIndex(), tagger.semanticClassIndexAtRank("car", "test", 0));
		assertTrue(lv.getValueAtRank(0) >= lv.getValueAtRank(1));
	}

	@Test
	public void posTaggingClassifierLabelsACompoundWithTheSavedModel() throws Exception {
		SemanticRoleClassifierWSDPOSTagging c = new SemanticRoleClassifierWSDPOSTagging(
				SemanticRoleClassifierWSDPOSTagging.LOADCLASSIFIERFROMFILE, new File(MODEL));
		// Data "gold ring", no target, name "gold#ring" and source "gold ring": the same layout
		// the folder readers give each line.
		String label = c.classify(new Instance("gold ring", null, "gold#ring", "gold ring")).toString();
		assertTrue(label, CLASSES.contains(label));
	}

	@Test
	public void theSavedModelsOwnPipeGivesTheFeaturesOfANewPipe() throws Exception {
		Classifier saved;
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(MODEL))) {
			saved = (Classifier) in.readObject();
		}
		// WordNet, Roget's and surface pipes, each read back with its plugins and resources
		InstanceList il = new InstanceList(saved.getInstancePipe());
		il.addThruPipe(new Instance("gold ring", null, "gold#ring", "gold ring"));
		SemanticRoleClassifierWSDPOSTagging c = new SemanticRoleClassifierWSDPOSTagging(
				SemanticRoleClassifierWSDPOSTagging.LOADCLASSIFIERFROMFILE, new File(MODEL));
		// The pipe that the loading constructor builds must turn the compound into the same
		// feature string as the pipe stored inside the model. Then both must pick the same label.
		InstanceList fresh = new InstanceList(c.insPipe);
		fresh.addThruPipe(new Instance("gold ring", null, "gold#ring", "gold ring"));
		assertEquals(fresh.get(0).getData().toString(), il.get(0).getData().toString());
		assertEquals(c.classify(new Instance("gold ring", null, "gold#ring", "gold ring")).toString(),
				saved.classify(il.get(0)).getLabeling().getBestLabel().toString());
	}

	@Test
	public void stratifiedFoldsTrainWithTheGivenTrainer() throws Exception {
		String data = "d:/EclipseSpace/SemanticTagger/sample-data/nndataset-finer2/";
		SemanticRoleClassifierModelBuildingV100 mb = new SemanticRoleClassifierModelBuildingV100(
				SemanticRoleClassifierModelBuildingV100.DIRREADER, data);
		// Two folds must give an array of exactly two results.
		assertEquals(2, mb.StartifiedKfoldTrial(2, new NaiveBayesTrainer()).length);
		assertTrue(mb.classifier instanceof NaiveBayes);
		SemanticRoleClassifierWSDPOSTagging pt = new SemanticRoleClassifierWSDPOSTagging(
				SemanticRoleClassifierWSDPOSTagging.DIRREADER, data);
		pt.StartifiedKfoldTrial(2, new NaiveBayesTrainer());
		assertTrue(pt.classifier instanceof NaiveBayes);
	}

	@Test
	public void semantiTaggerTestPrintsTheTagOfEachCompound() throws Exception {
		String out = Reports.stdout(() -> test.SemantiTaggerTest.main(new String[0]));
		for (String compound : new String[] { "shoe box", "gold ring", "history book" }) {
			// Each compound needs a line of its own starting with it and ": ", with the rest of
			// the line one of CLASSES. get throws when the line is missing.
			String line = out.lines().filter(l -> l.startsWith(compound + ": ")).findFirst().get();
			assertTrue(line, CLASSES.contains(line.substring(compound.length() + 2)));
		}
	}
}
