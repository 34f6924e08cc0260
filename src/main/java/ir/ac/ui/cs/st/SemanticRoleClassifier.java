/*
 * Trains and evaluates Mallet classifiers that give a semantic label to a two-word compound, and
 * labels new compounds with a trained model. The constructor's mode decides where the state comes
 * from: a dataset iterator fed through the feature pipe, a serialized classifier, or a serialized
 * instance list. Each path leaves the feature alphabet, the label alphabet and the pipe
 * consistent, because classify pushes new instances through insPipe and they must map to the
 * indices the classifier was trained on. The training and trial methods read the shared il and
 * overwrite the shared classifier, so classify uses whichever model was trained last.
 */
package ir.ac.ui.cs.st;

import cc.mallet.classify.Classification;
import cc.mallet.classify.Classifier;
import cc.mallet.classify.ClassifierTrainer;
import cc.mallet.classify.MaxEntOptimizableByLabelLikelihood;
import cc.mallet.classify.MaxEntTrainer;
import cc.mallet.classify.NaiveBayesTrainer;
import cc.mallet.classify.Trial;
import cc.mallet.classify.evaluate.AccuracyCoverage;
import cc.mallet.pipe.Pipe;
import cc.mallet.pipe.PrintInputAndTarget;
import cc.mallet.pipe.SerialPipes;
import cc.mallet.types.Alphabet;
import cc.mallet.types.FeatureVector;
import cc.mallet.types.Instance;
import cc.mallet.types.InstanceList;
import cc.mallet.types.Label;
import cc.mallet.types.LabelAlphabet;
import cc.mallet.util.MalletLogger;
import cc.mallet.util.Randoms;

import ir.ac.ui.cs.st.features.DicExtractPipe;
import ir.ac.ui.cs.st.features.DummyFeatureExtractPlugin;
import ir.ac.ui.cs.st.features.DummyFeatureExtratorPipe;
import ir.ac.ui.cs.st.features.FeatureExtractPlugin;
import ir.ac.ui.cs.st.features.FeatureSelectionUtil;
import ir.ac.ui.cs.st.features.rogets.RTDivisionFeatureExtractPlugin;
import ir.ac.ui.cs.st.features.rogets.RogetsThesaurusFeatureExtractorPipe;
import ir.ac.ui.cs.st.features.surface.SurfaceFeatureExtractorPipe;
import ir.ac.ui.cs.st.features.surface.SurfacePrefixPrePositionFeatureExtractPlugin;
import ir.ac.ui.cs.st.features.surface.SurfaceSuffixFeatureExtractPlugin;
import ir.ac.ui.cs.st.features.wordnet.WNGlossFeaturesExtractPlugin;
import ir.ac.ui.cs.st.features.wordnet.WNIndicatorsFeatureExtractPlugin;
import ir.ac.ui.cs.st.features.wordnet.WNLexicographerFileNameFeatureExtractPlugin;
import ir.ac.ui.cs.st.features.wordnet.WNLinkFeatureExtractPlugin;
import ir.ac.ui.cs.st.features.wordnet.WNPartOfSpeachFeatureExtractPlugin;
import ir.ac.ui.cs.st.features.wordnet.WNSynonymsHypernymsFeatureExtractPlugin;
import ir.ac.ui.cs.st.features.wordnet.WordNetFeatureExtratorPipe;

import java.awt.Dimension;
import java.awt.Font;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.logging.Filter;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class SemanticRoleClassifier {

	/**
	 * Mode values read by the constructor's switch; any other value matches no case and leaves
	 * every field at its default.
	 */
	public final static int DIRREADER = 0;

	public final static int LOADCLASSIFIERFROMFILE = 1;

	public final static int LOADINSTANCELISTFROMFILE = 2;
	public final static int LOADINSTANCELISTFROMFILEFORTRIAL = 3;

	/**
	 * Kept so trial can tell that a model loaded from a file has no instance list to evaluate
	 * against.
	 */
	int mode;

	/**
	 * Label and feature alphabets shared by the pipe, the instance list and the classifier;
	 * indices in one must mean the same as in the others.
	 */
	LabelAlphabet lal;

	Alphabet al;

	/**
	 * Replaced by every training or trial method, so it always holds the most recently trained
	 * model.
	 */
	Classifier classifier;

	Pipe insPipe;

	/**
	 * Null after LOADCLASSIFIERFROMFILE; every training, trial and feature-selection method reads
	 * it.
	 */
	InstanceList il;

	double gaussianVariancePrior = .00831250000;

	public SemanticRoleClassifier(int mode, Object configdata)
			throws FileNotFoundException, IOException, ClassNotFoundException {
		// Each case below fills in a different subset of the fields; only LOADINSTANCELISTFROMFILE
		// both loads data and trains a model.
		this.mode = mode;
		switch (mode) {
		case DIRREADER:
			dirReader(configdata);
			break;
		case LOADCLASSIFIERFROMFILE:
			loadFromFile(configdata);
			break;
		case LOADINSTANCELISTFROMFILE:
			loadInstanceListFromFile(configdata);
			break;
		case LOADINSTANCELISTFROMFILEFORTRIAL:
			loadInstanceListFromFileForTrial(configdata);
			break;
		}
	}

	private void loadInstanceListFromFileForTrial(Object configdata)
			throws IOException {
		al = new Alphabet();
		lal = new LabelAlphabet();
		// The pipe is built from the alphabets of the loaded list, so later piped instances reuse
		// its indices. No classifier is trained here, so train or a trial must run before
		// classify.
		loadInstanceList((File) configdata);
		al = il.getAlphabet();
		lal = (LabelAlphabet) il.getTargetAlphabet();
		insPipe = createPipe(al, lal);
	}

	private void loadInstanceListFromFile(Object configdata) throws IOException {
		loadInstanceList((File) configdata);
		al = il.getAlphabet();
		lal = (LabelAlphabet) il.getTargetAlphabet();
		insPipe = createPipe(al, lal);

		// A Naive Bayes model is trained on the whole loaded list at once, so classify works right
		// after construction.
		ClassifierTrainer trainer = new NaiveBayesTrainer();

		classifier = trainer.train(il);
	}

	private void dirReader(Object config) throws IOException {
		al = new Alphabet();
		lal = new LabelAlphabet();
		// Registering this label first gives it index 0 before any label from the data is seen.
		lal.lookupIndex("unidentified", true);
		// The pipe is built before the list so the list and the pipe share the same two alphabets
		// as features and labels are added.
		insPipe = createPipe(al, lal);
		il = new InstanceList(insPipe);
		Iterator<Instance> csi = new Cambridge1443ClassificationDataSetIterator();
		il.addThruPipe(csi);
		instanceListReport(il);
	}

	private void loadFromFile(Object config) throws FileNotFoundException,
			IOException, ClassNotFoundException {
		loadClassifier((File) config);
	}

	public Label classify(Instance inst) {
		// A single instance is wrapped in a throwaway list only so it passes through insPipe and
		// becomes a feature vector in the classifier's alphabets; classifier must already be set.
		InstanceList dummyl = new InstanceList(insPipe);
		dummyl.addThruPipe(inst);
		System.out.println(classifier);
		Classification c = classifier.classify(dummyl.get(0));
		return c.getLabeling().getBestLabel();
	}

	public void loadClassifier(File serializedFile)
			throws FileNotFoundException, IOException, ClassNotFoundException {
		try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(serializedFile))) {
			classifier = (Classifier) ois.readObject();
		}
		// The pipe is rebuilt from the model's own alphabets, so feature names from new input
		// resolve to the indices the model was trained on.
		al = classifier.getAlphabet();
		lal = classifier.getLabelAlphabet();
		insPipe = createPipe(al, lal);
	}

	public void saveInstanceList(File serializedFile) throws IOException {
		il.save(serializedFile);
	}

	public void loadInstanceList(File serializedFile) throws IOException {
		il = InstanceList.load(serializedFile);

	}

	public void saveClassifier(File serializedFile) throws IOException {
		// Plain Java serialization; loadClassifier reads the same format back.
		try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(serializedFile))) {
			oos.writeObject(classifier);
		}
	}

	/**
	 * Chains the WordNet, Roget's thesaurus, surface and dictionary feature
	 * extractors that turn a word pair into a feature vector.
	 */
	private Pipe createPipe(Alphabet al, LabelAlphabet lal) {

		return new SerialPipes(new Pipe[] {

		new WordNetFeatureExtratorPipe(al, lal,
				new FeatureExtractPlugin[] {
						new WNSynonymsHypernymsFeatureExtractPlugin(),
						new WNGlossFeaturesExtractPlugin(),
						new WNLexicographerFileNameFeatureExtractPlugin(),
						new WNLinkFeatureExtractPlugin(),
						new WNPartOfSpeachFeatureExtractPlugin(),
						new WNIndicatorsFeatureExtractPlugin() }, null),

		new RogetsThesaurusFeatureExtractorPipe(al, lal,
				new FeatureExtractPlugin[] { new RTDivisionFeatureExtractPlugin() },
				null),

		new SurfaceFeatureExtractorPipe(al, lal,
				new FeatureExtractPlugin[] { new SurfaceSuffixFeatureExtractPlugin(),
						new SurfacePrefixPrePositionFeatureExtractPlugin() },
				null)

		, new DicExtractPipe(al, lal)

		});
	}

	/**
	 * Builds the same four-stage chain as createPipe, except that the surface stage holds two
	 * suffix plugins and no prefix/preposition plugin.
	 */
	private Pipe createPipe1(Alphabet al, LabelAlphabet lal) {

		return new SerialPipes(new Pipe[] {

		new WordNetFeatureExtratorPipe(al, lal,
				new FeatureExtractPlugin[] {
						new WNSynonymsHypernymsFeatureExtractPlugin(),
						new WNGlossFeaturesExtractPlugin(),
						new WNLexicographerFileNameFeatureExtractPlugin(),
						new WNLinkFeatureExtractPlugin(),
						new WNPartOfSpeachFeatureExtractPlugin(),
						new WNIndicatorsFeatureExtractPlugin() }, null),

		new RogetsThesaurusFeatureExtractorPipe(al, lal,
				new FeatureExtractPlugin[] { new RTDivisionFeatureExtractPlugin() },
				null),

		new SurfaceFeatureExtractorPipe(al, lal,
				new FeatureExtractPlugin[] { new SurfaceSuffixFeatureExtractPlugin(),
						new SurfaceSuffixFeatureExtractPlugin() }, null)

		, new DicExtractPipe(al, lal)

		});
	}

	public void train() {
		// Uses a fixed prior variance of 1.0 and trains on all of il, with nothing held out.
		MaxEntTrainer trainer = new MaxEntTrainer();
		trainer.setGaussianPriorVariance(1.0);
		classifier = trainer.train(il);

	}

	/**
	 * Any Mallet trainer can be supplied; the whole of il is the training set.
	 */
	public void train(ClassifierTrainer<?> t) {
		classifier = t.train(il);

	}

	/**
	 * Each fold is trained by the given trainer; the result array and loop
	 * are fixed at five, so the validator must yield at least five splits.
	 */
	public double[] preset5foldTrial(ClassifierTrainer trainer) {
		int TRAINING = 0;
		int TESTING = 1;
		int VALIDATION = 2;
		int k = 5;
		double foldResults[] = new double[k];
		// Each value from the iterator is an array whose index 0 is the training part and index 1
		// the testing part. After the loop, classifier holds the last fold's model.
		Iterator<InstanceList[]> cvi = new FivePresetCrossValidator(il);

		for (int fold = 0; fold < k; fold++) {

			InstanceList[] ilsts = cvi.next();
			long start = System.currentTimeMillis();
			classifier = trainer.train(ilsts[TRAINING]);
			long end = System.currentTimeMillis();
			foldResults[fold] = new Trial(classifier, ilsts[TESTING])
					.getAccuracy();
		}

		return foldResults;
	}

	public double[] StartifiedKfoldTrial(int k, ClassifierTrainer trainer) {
		int TRAINING = 0;
		int TESTING = 1;
		int VALIDATION = 2;
		double foldResults[] = new double[k];
		// Splits il into k stratified folds and tests each fold against a model trained on the
		// rest; per-fold time is printed in milliseconds.
		StartifiedCrossValidator cvi = new StartifiedCrossValidator(il, k);

		for (int fold = 0; fold < k; fold++) {
			InstanceList[] ilsts = cvi.next();
			long start = System.currentTimeMillis();
			classifier = trainer.train(ilsts[TRAINING]);
			long end = System.currentTimeMillis();
			foldResults[fold] = new Trial(classifier, ilsts[TESTING])
					.getAccuracy();
			System.out.printf("\n------------- fold %d)   time=%d Acuracy: %6.4f\n", fold + 1,
					(end - start), foldResults[fold]);
		}

		return foldResults;
	}

	public double[] KfoldTrial(int k, ClassifierTrainer trainer) {
		int TRAINING = 0;
		int TESTING = 1;
		int VALIDATION = 2;
		double foldResults[] = new double[k];
		// Mallet's iterator gives k folds; each part of il is tested once against a model trained
		// on the other k-1 parts.
		InstanceList.CrossValidationIterator cvi = il.crossValidationIterator(k);

		for (int fold = 0; fold < k; fold++) {
			InstanceList[] ilsts = cvi.next();
			long start = System.currentTimeMillis();
			classifier = trainer.train(ilsts[TRAINING]);
			long end = System.currentTimeMillis();
			foldResults[fold] = new Trial(classifier, ilsts[TESTING])
					.getAccuracy();
			System.out.printf("\n------------- fold %d)   time=%d Acuracy: %6.4f", fold + 1,
					(end - start), foldResults[fold]);
		}

		return foldResults;
	}

	public double[] gaussianVarianceTrial(double[] gpv, int k) {
		int TRAINING = 0;
		int TESTING = 1;
		int VALIDATION = 2;
		double testResults[] = new double[gpv.length];
		// One random split is shared by every variance, so their accuracies are comparable. For k
		// = 5 the proportions are 0.8 for training, 0.2 for testing and 0 for validation.
		InstanceList[] instanceLists = il.split(new Randoms(), new double[] {
				(double) (k - 1) / k, 1d / k, 0d });

		for (int test = 0; test < gpv.length; test++) {
			MaxEntTrainer trainer = new MaxEntTrainer();

			// A fresh trainer per value keeps the state of one run out of the next; the result
			// array follows the order of gpv.
			trainer.setGaussianPriorVariance(gpv[test]);
			long start = System.currentTimeMillis();
			classifier = trainer.train(instanceLists[TRAINING]);
			long end = System.currentTimeMillis();
			testResults[test] = new Trial(classifier, instanceLists[TESTING])
					.getAccuracy();
			System.out.printf("\n-------------  %d) gpv=%f time=%d Acuracy: %6.4f", test + 1, gpv[test],
					(end - start), testResults[test]);

		}

		return testResults;
	}

	public static void main1(String[] args) {

		LabelAlphabet lal = new LabelAlphabet();
		Alphabet al = new Alphabet();
		lal.lookupIndex("unidentified", true);
		// Small stand-alone pipeline with the dummy extractor; PrintInputAndTarget prints each
		// instance as it passes through.
		Pipe myPipe = new SerialPipes(new Pipe[] {
				new DummyFeatureExtratorPipe(
						al,
						lal,
						new FeatureExtractPlugin[] { new DummyFeatureExtractPlugin() },
						null), new DicExtractPipe(al, lal),
				new PrintInputAndTarget() });
		InstanceList il = new InstanceList(myPipe);
		try {
			ClassificationDataSetIterator csi = new ClassificationDataSetIterator(
					"E:/EclipseSpace/SemanticTagger/sample-data/nndataset");
			// If reading fails, the stack trace is printed and training goes on with whatever
			// instances were added.
			il.addThruPipe(csi);
		} catch (IOException e) {
			e.printStackTrace();
		}

		System.out.println(myPipe.getTargetAlphabet().size());
		System.out.println(myPipe.getAlphabet().size());
		MaxEntTrainer trainer = new MaxEntTrainer();
		trainer.setGaussianPriorVariance(.00831250000);
		Classifier me = trainer.train(il);
		InstanceList il1 = new InstanceList(myPipe);
		// Same instance layout as iterativeUse: space-joined words as data, no target, and the
		// words joined by '#' as the name.
		il1.addThruPipe(new Instance("Iranian Carpet", null, "Iranian#Carpet",
				"Iranian Carpet"));
		Classification c = me.classify(il1.get(0));
		System.out.println("---------");
		c.print();
		System.out.println(c.getLabeling().getBestLabel());
	}

	Trial randomSplitTrial() {
		int TRAINING = 0;
		int TESTING = 1;
		int VALIDATION = 2;
		// Only 30% of il trains the model and 70% tests it, and the split changes from call to
		// call.
		InstanceList[] instanceLists = il.split(new Randoms(), new double[] {
				.3, 0.7, 0 });

		MaxEntTrainer trainer = new MaxEntTrainer();
		classifier = trainer.train(instanceLists[TRAINING]);
		return new Trial(classifier, instanceLists[TESTING]);

	}

	String trialReport(Trial t) {
		return "Accuracy=" + t.getAccuracy();
	}

	void trial(int scenario) {
		// A model loaded from a file has no instance list, so there is nothing to test on.
		if (mode == LOADCLASSIFIERFROMFILE && il == null)
			return;
		Trial t = null;
		// Only scenario 0 is handled; it shows Mallet's accuracy-coverage graph and prints the
		// accuracy.
		switch (scenario) {
		case 0:
			t = randomSplitTrial();
			AccuracyCoverage ac = new AccuracyCoverage(t, "Test Result");
			ac.displayGraph();
			System.out.println(trialReport(t));
			break;
		}

	}

	public static void instanceListReport(InstanceList ilst) {
		System.out.println(" ---------------------- InstanceList ------------------ ");
		System.out.println("size:\t" + ilst.size());
		System.out.println("alphabet:" + ilst.getAlphabet().size());
		System.out.println("LabelAlphabet:" + ilst.getTargetAlphabet().size());
		int f = 0;
		for (Instance ins : ilst) {
			// The cast assumes the pipe produced FeatureVector data; the length of the values
			// array is the number of stored entries.
			FeatureVector ff = (FeatureVector) ins.getData();
			f += ff.getValues().length;
		}
		// Integer division, with size floored at 1 so an empty list prints 0; for example, 95
		// entries over 10 instances prints 9.
		System.out.printf("total featurea \t %d \naverage feature per instance \t%d", f,
				f / Math.max(ilst.size(), 1));
		System.out.println("\n ------------------------------------------------------ ");
	}

	/**
	 * Repeatedly asks for a two-word compound and shows its best label until
	 * the input is cancelled or left empty.
	 */
	public static void iterativeUse(SemanticRoleClassifier sRC1) {
		for (String comp = JOptionPane.showInputDialog("Enter a compund:"); comp != null
				&& !comp.equals(""); comp = JOptionPane.showInputDialog("Enter a compund:")) {
			// Only the first two words are used; a single word asks again.
			String[] w = comp.trim().split("\\s+");
			if (w.length < 2)
				continue;
			String n1 = w[0];
			String n2 = w[1];
			// The label's text is put in a scrollable text area so long output stays readable in
			// the dialog.
			JTextArea ta = new JTextArea(sRC1.classify(
					new Instance(n1 + " " + n2, null, n1 + "#" + n2, n1 + " " + n2)).toString());
			ta.setRows(30);
			ta.setFont(new Font("Arial", Font.PLAIN, 15));
			ta.setMaximumSize(new Dimension(400, 600));
			JScrollPane sp = new JScrollPane(ta);
			sp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			JOptionPane.showMessageDialog(null, sp, "BestLabel for comb",
					JOptionPane.INFORMATION_MESSAGE);
		}
	}

	void saveInstanceAsARFF(File out) {

	}

	/**
	 * Inner class so that trial runs preset5foldTrial on the enclosing object's il and classifier.
	 */
	class TestClassifier {
		SemanticRoleClassifier parent;

		String name;

		ClassifierTrainer<?> trainer;

		int folds;

		boolean logging;

		double[] results;

		long averageTime;

		public TestClassifier(String name, ClassifierTrainer<?> trainer,
				int folds, boolean logging) {
			this.name = name;
			this.trainer = trainer;
			this.folds = folds;
			this.logging = logging;
		}

		void trial() {

			// When logging is off, the trainer class's Mallet logger is set to OFF; this stays in
			// force for later runs of that trainer class.
			if (!logging)
				MalletLogger.getLogger(trainer.getClass().getName()).setLevel(
						Level.OFF);
			long start = System.currentTimeMillis();
			// Forced to 5 to match the fixed fold count of preset5foldTrial, whatever value the
			// constructor was given.
			folds = 5;
			results = preset5foldTrial(trainer);
			// Wall time of the whole run divided by 5 in milliseconds, with integer division.
			averageTime = (System.currentTimeMillis() - start) / folds;
		}

		/**
		 * Needs trial to have run first, since results is null until then; the mean is the sum
		 * divided by folds.
		 */
		void reportTest() {
			double sum = 0.0d;
			for (int i = 0; i < folds; i++)
				sum += results[i];
			System.out.printf("\n Folds average Acuracy: %6.4f Folds average time %d\n", sum / folds, averageTime);

		}

		void reportTest(PrintWriter out) {
			double sum = 0.0d;
			out.println("---------------------" + name + " " + folds
					+ "-cross validation ----------------------------");
			// Folds are numbered from 0 here, unlike the console output of the k-fold methods,
			// which starts at 1.
			for (int i = 0; i < folds; i++) {
				out.printf("\n Fold %d Acuracy: %6.4f", i, results[i]);
				sum += results[i];
			}

			out.printf("\n Folds average Acuracy: %6.4f Folds average time %d\n", sum / folds, averageTime);

		}
	}

	public void setLoggerOff() {
		// The filter rejects every record, silencing this optimizer's logger without changing its
		// level.
		MalletLogger.getLogger(MaxEntOptimizableByLabelLikelihood.class
				.getName()).setFilter(new Filter() {

			@Override
			public boolean isLoggable(LogRecord arg0) {
				return false;
			}

		});
	}

	void testSuite(String fname) {

		// A prior variance of 0.4 is used only by this suite, not by train() or the
		// gaussianVariancePrior field.
		MaxEntTrainer trainer = new MaxEntTrainer();
		trainer.setGaussianPriorVariance(.4);
		// trial resets folds to 5, so the 10 here only shows in nothing but the constructor field
		// before the run.
		int folds = 10;
		TestClassifier[] tests = {

		new TestClassifier("Max Entropy", trainer, folds, false)

		};

		// Each test prints its summary to the console first; the file report is written only after
		// all tests have run.
		for (TestClassifier tc : tests) {
			tc.trial();
			tc.reportTest();

		}
		PrintWriter out = null;
		try {
			// FileWriter without append replaces any earlier contents, so the file holds only this
			// call's report.
			FileWriter fout = new FileWriter(fname);
			out = new PrintWriter(fout);
			for (TestClassifier tc : tests)
				tc.reportTest(out);

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closing in finally also releases the writer when a report line throws.
			if (out != null)
				out.close();
		}
	}

	public static void main(String[] args) {
		String classifierFileName = "E:/EclipseSpace/SemanticTagger/classifiers/fllfinalmodifiedClassifier.csf";
		String instFileName = "E:/EclipseSpace/SemanticTagger/compiledinstancelist/fllfinalmodifiedfeatureInstanceList.ilt";
		String instWecaFileName = "E:/EclipseSpace/SemanticTagger/compiledinstancelist/postaggedfinalmodifiedfeatureInstanceList.arff";

		try {
			// DIRREADER builds il from the dataset iterator, so feature selection and the test
			// suite have data to work on.
			SemanticRoleClassifier sRC1 = new SemanticRoleClassifier(
					SemanticRoleClassifier.DIRREADER,
					"E:/EclipseSpace/SemanticTagger/sample-data/nndataset");
			sRC1.featureSelect(4);
			sRC1.testSuite("E:/EclipseSpace/SemanticTagger/run5.txt");

		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	/**
	 * Sweeps the proportion of selected features from 0.87 to 1 with the given
	 * selection measure and runs the test suite for each proportion.
	 */
	public void featureSelect(int measure)
			throws FileNotFoundException {
		
		// Counting in whole steps, this runs 27 proportions, 0.87 to 1 by 0.005, each replacing the
		// previous feature selection on il.
		for (int step = 174; step <= 200; step++) {
			// Steps are counted as integers so the proportion does not drift; for example, step
			// 174 gives 174 / 200 = 0.87 and step 200 gives 1.0.
			double prop = step / 200.0;
			MaxEntTrainer trainer = new MaxEntTrainer();
			trainer.setGaussianPriorVariance(1.0d);
			 // A new selection utility is built over il and the trainer for each proportion; the
			 // selection then set on il is used by the following testSuite run.
			 FeatureSelectionUtil fsu = new FeatureSelectionUtil(
			  il, trainer); 
			 il.setFeatureSelection(fsu.getFeatureSelection(measure, prop)); 
			 System.out.print("\n" + prop + " ");
			 // Each run rewrites the same report file, so after the loop it holds only the report
			 // for proportion 1.0; the console keeps every proportion's output.
			 testSuite("e:/run.txt");
		}

	}

}
