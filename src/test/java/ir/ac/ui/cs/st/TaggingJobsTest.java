package ir.ac.ui.cs.st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cc.mallet.types.Instance;
import cc.mallet.types.LabelVector;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** The model built by SemanticRoleClassifierModelBuildingV100 and the programs that load it. */
public class TaggingJobsTest {

	static final String MODEL = "D:/EclipseSpace/SemanticTagger/classifierFiner2.cls";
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
		assertEquals(CLASSES.size() + 1, tagger.numberOfSemanticClasses());
		String tag = tagger.semanticTag("shoe", "box");
		assertTrue(tag, CLASSES.contains(tag));
		assertEquals(tag, tagger.getSemanticClassName(tagger.semanticClassIndex("shoe", "box")));
		LabelVector lv = tagger.semanticClassLabelVector("car", "test");
		assertEquals(lv.getBestIndex(), tagger.semanticClassIndexAtRank("car", "test", 0));
		assertTrue(lv.getValueAtRank(0) >= lv.getValueAtRank(1));
	}

	@Test
	public void posTaggingClassifierLabelsACompoundWithTheSavedModel() throws Exception {
		SemanticRoleClassifierWSDPOSTagging c = new SemanticRoleClassifierWSDPOSTagging(
				SemanticRoleClassifierWSDPOSTagging.LOADCLASSIFIERFROMFILE, new File(MODEL));
		String label = c.classify(new Instance("gold ring", null, "gold#ring", "gold ring")).toString();
		assertTrue(label, CLASSES.contains(label));
	}

	@Test
	public void semantiTaggerTestPrintsTheTagOfEachCompound() throws Exception {
		String out = Reports.stdout(() -> test.SemantiTaggerTest.main(new String[0]));
		for (String compound : new String[] { "shoe box", "gold ring", "history book" }) {
			String line = out.lines().filter(l -> l.startsWith(compound + ": ")).findFirst().get();
			assertTrue(line, CLASSES.contains(line.substring(compound.length() + 2)));
		}
	}
}
