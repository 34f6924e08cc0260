/*
 * Builds, trains, evaluates and applies a MALLET classifier that gives two-word compounds such as
 * "Iranian Carpet" a label. The constructor's mode picks how the shared state is filled: the
 * feature Alphabet, the LabelAlphabet, the feature pipe built on both, the InstanceList and the
 * Classifier. A dataset can be read and piped, a serialized list can be reloaded, or a serialized
 * classifier can be reloaded. Training and trial methods read il and replace classifier on every
 * run. classify pushes one raw instance through the same pipe and returns the best label, so the
 * pipe must be built from the alphabets the classifier was trained with.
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
import cc.mallet.classify.evaluate.ConfusionMatrix;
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
import ir.ac.ui.cs.st.features.wordnet.WSD.WNGlossFeaturesExtractPlugin;
import ir.ac.ui.cs.st.features.wordnet.WSD.WNIndicatorsFeatureExtractPlugin;
import ir.ac.ui.cs.st.features.wordnet.WSD.WNLexicographerFileNameFeatureExtractPlugin;
import ir.ac.ui.cs.st.features.wordnet.WSD.WNLinkFeatureExtractPlugin;
import ir.ac.ui.cs.st.features.wordnet.WSD.WNPartOfSpeachFeatureExtractPlugin;
import ir.ac.ui.cs.st.features.wordnet.WSD.WNSynonymsHypernymsFeatureExtractPlugin;
import ir.ac.ui.cs.st.features.wordnet.WSD.WordNetFeatureExtratorPipe;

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

/**
 * Each instance is one compound whose name is the two words joined by '#'. The mode constants
 * below are the only values the constructor acts on.
 */
public class SemanticRoleClassifierWSD {
	/**
	 * Mode values passed to the constructor; each selects one private loader that sets up the
	 * fields.
	 */
	public final static int DIRREADER = 0;

	public final static int LOADCLASSIFIERFROMFILE = 1;

	public final static int LOADINSTANCELISTFROMFILE = 2;
	public final static int LOADINSTANCELISTFROMFILEFORTRIAL = 3;

	// tools
	int mode;

	/**
	 * Target labels; shared by the pipe, the instance list and the classifier so label indices
	 * agree.
	 */
	LabelAlphabet lal;

	/**
	 * Feature names; every pipe stage adds to this one alphabet, so feature indices stay
	 * consistent across stages.
	 */
	Alphabet al;

	/**
	 * Replaced by every train, trial and load call; classify always uses the latest one.
	 */
	Classifier classifier;

	/**
	 * Built by createPipe from al and lal; turns a raw compound instance into a labeled feature
	 * vector.
	 */
	Pipe insPipe;

	/**
	 * Stays null in LOADCLASSIFIERFROMFILE mode, so trials and saveInstanceList need one of the
	 * other modes.
	 */
	InstanceList il;

	double gaussianVariancePrior = 0.0083125;

	/*
	 * The constructor takes two parameters 
	 *  int mode LOAD MODE instructs how to create the classifier 
	 *  Object configdata - would be used initial data for mode
	 *  
	 *  So the options for creating params are: 
	 *  SemanticRoleClassifierWSD(DIRREADER,String)
	 *  SemanticRoleClassifierWSD(LOADCLASSIFIERFROMFILE,File)
	 *  SemanticRoleClassifierWSD(LOADINSTANCELISTFROMFILE,File)
	 *  SemanticRoleClassifierWSD(LOADINSTANCELISTFROMFILEFORTRIAL,File)
	 *  
	 */
	public SemanticRoleClassifierWSD(int mode, Object configdata)
			throws FileNotFoundException, IOException, ClassNotFoundException {
		this.mode = mode;
		// Any other mode value leaves every field unset.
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
		default:
			break;
		}
	}

	private void loadInstanceListFromFileForTrial(Object configdata)
			throws IOException {
		al = new Alphabet();
		lal = new LabelAlphabet();
		loadInstanceList((File) configdata);
		// The alphabets stored with the list replace the fresh ones, so the rebuilt pipe maps new
		// input onto the same feature indices as the stored vectors; no classifier is trained in
		// this mode.
		al = il.getAlphabet();
		lal = (LabelAlphabet) il.getTargetAlphabet();
		insPipe = createPipe(al, lal);
	}

	private void loadInstanceListFromFile(Object configdata) throws IOException {
		loadInstanceList((File) configdata);
		al = il.getAlphabet();
		lal = (LabelAlphabet) il.getTargetAlphabet();
		insPipe = createPipe(al, lal);
		// A Naive Bayes model is trained at once, so classify works in this mode without a call to
		// train.
		ClassifierTrainer trainer = new NaiveBayesTrainer();
		classifier = trainer.train(il);
	}

	private void dirReader(Object config) throws IOException {
		al = new Alphabet();
		lal = new LabelAlphabet();
		// On this fresh alphabet the "unidentified" label gets index 0, ahead of any label the
		// dataset brings.
		lal.lookupIndex("unidentified", true);
		insPipe = createPipe(al, lal);
		il = new InstanceList(insPipe);
		Iterator<Instance> csi = new Cambridge1443ClassificationDataSetIterator();
		// Each raw instance from the dataset iterator goes through insPipe, which grows al and lal
		// as new features and labels appear.
		il.addThruPipe(csi);
		instanceListReport(il);

	}

	/**
	 * Delegates to loadClassifier, which also rebuilds the pipe; il is left null, which trial
	 * checks.
	 */
	@SuppressWarnings("unchecked")
	private void loadFromFile(Object config) throws FileNotFoundException,
			IOException, ClassNotFoundException {
		loadClassifier((File) config);
	}

	/*
	 * This function actually classifies an instance of Instance class and
	 * returns recognized label
	 */
	public Label classify(Instance inst) {
		// A throwaway list bound to insPipe turns the raw instance into a feature vector; its
		// single entry, at index 0, is what gets classified.
		InstanceList dummyl = new InstanceList(insPipe);
		dummyl.addThruPipe(inst);
		System.out.println(classifier);
		Classification c = classifier.classify(dummyl.get(0));
		// The label with the highest score in the classification.
		return c.getLabeling().getBestLabel();
	}

	/*
	 * Dumps the current classifier into a file
	 */
	public void saveClassifier(File serializedFile) throws IOException {
		// Only the classifier is written; loadClassifier rebuilds the pipe from the classifier's
		// own alphabets. The stream is closed even if writing throws.
		try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(serializedFile))) {
			oos.writeObject(classifier);
		}
	}

	/*
	 * Loads back a classifier from a file
	 */
	public void loadClassifier(File serializedFile)
			throws FileNotFoundException, IOException, ClassNotFoundException {
		try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(serializedFile))) {
			classifier = (Classifier) ois.readObject();
		}

		// Rebuilding the pipe from the classifier's alphabets keeps features at the indices the
		// model was trained on.
		al = classifier.getAlphabet();
		lal = classifier.getLabelAlphabet();
		insPipe = createPipe(al, lal);
	}

	/*
	 * Dumps the current InstanceList into a file
	 */
	public void saveInstanceList(File serializedFile) throws IOException {
		// Needs il to be set, which the LOADCLASSIFIERFROMFILE mode does not do.
		il.save(serializedFile);
	}

	/*
	 * Loads back a InstanceList and from a file
	 */
	public void loadInstanceList(File serializedFile) throws IOException {
		il = InstanceList.load(serializedFile);
	}

	/*
	 * This private method generates the set of pipes which handles all the
	 * feature extraction using Alphabets and generating Instances and populates
	 * Instance list
	 */
	private Pipe createPipe(Alphabet al, LabelAlphabet lal) {
		// The stages run in order: WordNet features, Roget's thesaurus division features, surface
		// suffix and prefix-preposition features, then DicExtractPipe. All four share al and lal.
		// After the whole chain each instance's data is a FeatureVector, which instanceListReport
		// relies on.
		return new SerialPipes(new Pipe[] {
				new WordNetFeatureExtratorPipe(
						al,
						lal,
						new FeatureExtractPlugin[] {
								new WNSynonymsHypernymsFeatureExtractPlugin(),
								new WNGlossFeaturesExtractPlugin(),
								new WNLexicographerFileNameFeatureExtractPlugin(),
								new WNLinkFeatureExtractPlugin(),
								new WNPartOfSpeachFeatureExtractPlugin(),
								new WNIndicatorsFeatureExtractPlugin() }, null),
				new RogetsThesaurusFeatureExtractorPipe(
						al,
						lal,
						new FeatureExtractPlugin[] { new RTDivisionFeatureExtractPlugin() },
						null),
				new SurfaceFeatureExtractorPipe(
						al,
						lal,
						new FeatureExtractPlugin[] {
								new SurfaceSuffixFeatureExtractPlugin(),
								new SurfacePrefixPrePositionFeatureExtractPlugin() },
						null),
				new DicExtractPipe(al, lal)
		});
	}

	/**
	 * Same chain as createPipe except for the surface stage, which holds the suffix plugin twice
	 * and no prefix-preposition plugin.
	 */
	@SuppressWarnings("unused")
	private Pipe createPipe1(Alphabet al, LabelAlphabet lal) {
		return new SerialPipes(new Pipe[] {
				new WordNetFeatureExtratorPipe(
						al,
						lal,
						new FeatureExtractPlugin[] {
								new WNSynonymsHypernymsFeatureExtractPlugin(),
								new WNGlossFeaturesExtractPlugin(),
								new WNLexicographerFileNameFeatureExtractPlugin(),
								new WNLinkFeatureExtractPlugin(),
								new WNPartOfSpeachFeatureExtractPlugin(),
								new WNIndicatorsFeatureExtractPlugin() }, null),
				new RogetsThesaurusFeatureExtractorPipe(
						al,
						lal,
						new FeatureExtractPlugin[] { new RTDivisionFeatureExtractPlugin() },
						null),
				new SurfaceFeatureExtractorPipe(
						al,
						lal,
						new FeatureExtractPlugin[] {
								new SurfaceSuffixFeatureExtractPlugin(),
								new SurfaceSuffixFeatureExtractPlugin() },
						null),
				new DicExtractPipe(al, lal)
		});
	}

	public void train() {
		// Trains maximum entropy on the whole list with a fixed Gaussian prior variance of 1.0.
		MaxEntTrainer trainer = new MaxEntTrainer();
		trainer.setGaussianPriorVariance(1.0);
		classifier = trainer.train(il);
	}

	public void train(ClassifierTrainer<?> t) {
		// Trains on the whole of il with any trainer the caller supplies.
		classifier = t.train(il);
	}

	// ---------------------- trial experiments ---------------------
	public double[] preset5foldTrial(ClassifierTrainer trainer) {
		int TRAINING = 0;
		int TESTING = 1;
		int VALIDATION = 2;
		int k = 5;
		double[] foldResults = new double[k];
		// Each next() gives an array indexed TRAINING = 0 and TESTING = 1. Every
		// fold is trained by the given trainer, and the classifier field is overwritten each
		// time, so after return it holds the last fold's model.
		Iterator<InstanceList[]> cvi = new FivePresetCrossValidator(il);
		for (int fold = 0; fold < k; fold++) {
			InstanceList[] ilsts = cvi.next();
			// The timer covers training only; testing and printing fall outside it.
			long start = System.currentTimeMillis();
			classifier = trainer.train(ilsts[TRAINING]);
			long end = System.currentTimeMillis();
			Trial trial = new Trial(classifier, ilsts[TESTING]);
			// Accuracy is the fraction of test instances whose best label matches their true
			// label.
			foldResults[fold] = trial.getAccuracy();
			System.out.printf("\n fold %d)   time=%d Acuracy: %6.4f\n",
					fold + 1, end - start, foldResults[fold]);
			// Prints the per-fold confusion matrix of true against predicted labels.
			System.out.println(new ConfusionMatrix(trial).toString());
		}
		return foldResults;
	}

	public double[] StartifiedKfoldTrial(int k, ClassifierTrainer trainer) {

		int TRAINING = 0;
		int TESTING = 1;
		int VALIDATION = 2;
		// Entry i holds fold i+1's accuracy; with k of 0 the loop does not run and an empty array
		// comes back.
		double[] foldResults = new double[k];

		// Each fold is trained by the given trainer, and classifier keeps only the
		// last fold's model.
		StartifiedCrossValidator cvi = new StartifiedCrossValidator(il, k);

		for (int fold = 0; fold < k; fold++) {
			InstanceList[] ilsts = cvi.next();
			long start = System.currentTimeMillis();
			classifier = trainer.train(ilsts[TRAINING]);
			long end = System.currentTimeMillis();
			foldResults[fold] = new Trial(classifier, ilsts[TESTING])
					.getAccuracy();
			System.out.printf("\n------------- fold %d)   time=%d Acuracy: %6.4f\n",
					fold + 1, end - start, foldResults[fold]);
		}
		return foldResults;
	}

	public double[] KfoldTrial(int k, ClassifierTrainer trainer) {
		int TRAINING = 0;
		int TESTING = 1;
		int VALIDATION = 2;
		double[] foldResults = new double[k];
		// MALLET's iterator divides il into k parts; each next returns the other k-1 parts as
		// training and one part as testing, so every instance is tested once.
		InstanceList.CrossValidationIterator cvi = il
				.crossValidationIterator(k);
		for (int fold = 0; fold < k; fold++) {
			InstanceList[] ilsts = cvi.next();
			long start = System.currentTimeMillis();
			classifier = trainer.train(ilsts[TRAINING]);
			long end = System.currentTimeMillis();
			foldResults[fold] = new Trial(classifier, ilsts[TESTING])
					.getAccuracy();
			System.out.printf("\n------------- fold %d)   time=%d Acuracy: %6.4f",
					fold + 1, end - start, foldResults[fold]);
		}
		return foldResults;
	}

	public double[] gaussianVarianceTrial(double[] gpv, int k) {

		int TRAINING = 0;
		int TESTING = 1;
		int VALIDATION = 2;
		double[] testResults = new double[gpv.length];

		// Split the corpus into training, test and validation sets
		InstanceList[] instanceLists = il.split(new Randoms(), new double[] {
				(double) (k - 1) / k, 1.0 / k, 0 }); // 0=training; 1=testing;
													// 2=validation

		for (int test = 0; test < gpv.length; test++) {
			// A new trainer for each variance, so no optimizer state carries from one run to the
			// next.
			MaxEntTrainer trainer = new MaxEntTrainer();
			trainer.setGaussianPriorVariance(gpv[test]);
			long start = System.currentTimeMillis();
			classifier = trainer.train(instanceLists[TRAINING]);
			long end = System.currentTimeMillis();
			testResults[test] = new Trial(classifier, instanceLists[TESTING])
					.getAccuracy();
			System.out.printf("\n-------------  %d) gpv=%f time=%d Acuracy: %6.4f",
					test + 1, gpv[test], end - start, testResults[test]);
		}
		return testResults;
	}

	// -----------------------------------------------------------------------------------
	//
	// ---------------------- test part ----------------------------------
	public static void main1(String args[]) {
		LabelAlphabet lal = new LabelAlphabet();
		Alphabet al = new Alphabet();
		lal.lookupIndex("unidentified", true);

		// Demo chain: a dummy feature stage, then DicExtractPipe, then PrintInputAndTarget, which
		// prints each instance as it passes.
		Pipe myPipe = new SerialPipes(new Pipe[] {
				new DummyFeatureExtratorPipe(al, lal,
						new FeatureExtractPlugin[] { new DummyFeatureExtractPlugin() }, null),
				new DicExtractPipe(al, lal), new PrintInputAndTarget() });

		InstanceList il = new InstanceList(myPipe);
		try {

			ClassificationDataSetIterator csi = new ClassificationDataSetIterator(
					"E:/EclipseSpace/SemanticTagger/sample-data/nndataset");
			// If the iterator throws an IOException, the trace is printed and the demo goes on
			// with whatever instances were added.
			il.addThruPipe(csi);
		} catch (IOException e) {
			e.printStackTrace();
		}

		System.out.println(myPipe.getTargetAlphabet().size());
		System.out.println(myPipe.getAlphabet().size());

		MaxEntTrainer trainer = new MaxEntTrainer();
		trainer.setGaussianPriorVariance(0.0083125);
		Classifier me = trainer.train(il);

		InstanceList il1 = new InstanceList(myPipe);
		// Arguments are data, target, name and source; the target is null because the label is
		// unknown, and the name joins the two words with '#'.
		il1.addThruPipe(new Instance("Iranian Carpet", null,
				"Iranian#Carpet", "Iranian Carpet"));
		Classification c = me.classify(il1.get(0));

		System.out.println("---------");
		c.print();

		System.out.println(c.getLabeling().getBestLabel());

	}

	Trial randomSplitTrial() {
		int TRAINING = 0;
		int TESTING = 1;
		int VALIDATION = 2;
		// 30% training and 70% testing; with 1000 instances about 300 train the model and 700 test
		// it.
		InstanceList[] instanceLists = il.split(new Randoms(), new double[] {
				0.3, 0.7, 0 }); // 0=training; 1=testing; 2=validation
		MaxEntTrainer trainer = new MaxEntTrainer();
		classifier = trainer.train(instanceLists[TRAINING]);
		return new Trial(classifier, instanceLists[TESTING]);
	}

	String trialReport(Trial t) {
		return "Accuracy=" + t.getAccuracy();
	}

	void trial(int scenario) {
		// A classifier loaded from file has no instance list to split, so there is nothing to
		// trial.
		if (mode == LOADCLASSIFIERFROMFILE && il == null)
			return;
		Trial t = null;
		switch (scenario) {
		case 0:
			t = randomSplitTrial();
			// Scenario 0 draws an accuracy-versus-coverage graph for the random-split trial and
			// prints its accuracy; any other scenario does nothing.
			AccuracyCoverage ac = new AccuracyCoverage(t, "Test Result");
			ac.displayGraph();
			System.out.println(trialReport(t));
			break;

		default:
			break;
		}
	}

	public static void instanceListReport(InstanceList ilst) {
		System.out
				.println(" ---------------------- InstanceList ------------------ ");
		System.out.println("size:\t" + ilst.size());
		System.out.println("alphabet:" + ilst.getAlphabet().size());
		System.out.println("LabelAlphabet:" + ilst.getTargetAlphabet().size());
		int f = 0;
		for (Instance ins : ilst) {
			FeatureVector ff = (FeatureVector) ins.getData();
			// Adds up the number of stored values in each vector, which is the count of features
			// present in that instance.
			f += ff.getValues().length;
		}
		System.out.printf("total featurea \t %d \naverage feature per instance \t%d",
				f, f / Math.max(ilst.size(), 1));
		System.out
				.println("\n ------------------------------------------------------ ");

	}

	public static void iterativeUse(SemanticRoleClassifierWSD sRC1) {
		String comp = JOptionPane.showInputDialog("Enter a compund:");
		// Runs until the dialog is cancelled (null) or left empty.
		while (comp != null && !comp.equals("")) {
			// Words after the second are ignored; a single word asks again.
			String[] w = comp.trim().split("\\s+");
			if (w.length < 2) {
				comp = JOptionPane.showInputDialog("Enter a compund:");
				continue;
			}
			String n1 = w[0];
			String n2 = w[1];
			// Builds the instance the same way main1 does: the data is the two words, the name is
			// "n1#n2", and the target is null.
			JTextArea ta = new JTextArea(sRC1.classify(
					new Instance(n1 + " " + n2, null, n1 + "#" + n2, n1 + " " + n2)).toString());
			ta.setRows(30);
			ta.setFont(new Font("Arial", Font.PLAIN, 15));
			ta.setMaximumSize(new Dimension(400, 600));
			JScrollPane sp = new JScrollPane(ta);
			sp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			JOptionPane.showMessageDialog(null, sp, "BestLabel for comb",
					JOptionPane.INFORMATION_MESSAGE);

			comp = JOptionPane.showInputDialog("Enter a compund:");
		}
	}

	void saveInstanceAsARFF(File out) {

	}

	/**
	 * Inner, non-static class: trial runs the enclosing object's preset5foldTrial on its il and
	 * overwrites its classifier.
	 */
	class TestClassifier {
		public TestClassifier(String name, ClassifierTrainer<?> trainer,
				int folds, boolean logging) {
			super();
			this.name = name;
			this.trainer = trainer;
			this.folds = folds;
			this.logging = logging;
		}

		SemanticRoleClassifierWSD parent;

		String name;

		ClassifierTrainer<?> trainer;

		int folds;

		boolean logging;

		double[] results;

		long averageTime;

		void trial() {
			// With logging off, the MALLET logger named after the trainer's class is set to
			// Level.OFF.
			if (!logging)
				MalletLogger.getLogger(trainer.getClass().getName()).setLevel(
						Level.OFF);
			long start = System.currentTimeMillis();
			folds = 5;
			results = preset5foldTrial(trainer);
			// Integer milliseconds per fold over the whole run, printing included; for example
			// 12340 ms over 5 folds gives 2468.
			averageTime = (System.currentTimeMillis() - start) / folds;
		}

		void reportTest() {
			// Needs trial to have run first, because results is only filled there.
			double sum = 0;
			for (int i = 0; i < folds; i++)
				sum += results[i];
			System.out.printf("\n Folds average Acuracy: %6.4f Folds average time %d\n",
					sum / folds, averageTime);
		}

		void reportTest(PrintWriter out) {
			double sum = 0;
			out.println("---------------------" + name + " " + folds
					+ "-cross validation ----------------------------");

			for (int i = 0; i < folds; i++) {
				// Folds are numbered from 0 here, while the trial printouts count from 1.
				out.printf("\n Fold %d Acuracy: %6.4f", i, results[i]);
				sum += results[i];
			}
			out.printf("\n Folds average Acuracy: %6.4f Folds average time %d\n",
					sum / folds, averageTime);
		}
	}

	public void setLoggerOff() {
		// The filter rejects every record from the maximum-entropy optimizer's logger, which
		// silences its training output.
		MalletLogger
				.getLogger(MaxEntOptimizableByLabelLikelihood.class.getName())
				.setFilter(new Filter() {
					public boolean isLoggable(LogRecord arg0) {
						return false;
					}
				});
	}

	/**
	 * The folds value set here reaches TestClassifier, but trial replaces it with 5.
	 */
	void testSuite(String fname) {
		// Set up classifiers to be compared.
		MaxEntTrainer trainer = new MaxEntTrainer();
		trainer.setGaussianPriorVariance(0.4);
		int folds = 10;

		// A single maximum-entropy configuration; more TestClassifier entries would be trialled
		// and reported in turn.
		TestClassifier[] tests = new TestClassifier[] { new TestClassifier(
				"Max Entropy", trainer, folds, false), };

		for (TestClassifier tc : tests) {
			tc.trial();
			tc.reportTest();
		}
		PrintWriter out = null;
		try {
			// FileWriter replaces any existing file of that name. An IOException is printed, not
			// thrown, and the finally block closes the writer if it was opened.
			FileWriter fout = new FileWriter(fname);
			out = new PrintWriter(fout);
			for (TestClassifier tc : tests)
				tc.reportTest(out);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null)
				out.close();
		}
	}

	public static void main(String[] args) {

		String classifierFileName = "E:/EclipseSpace/SemanticTagger/classifiers/fllfinalmodifiedClassifier.csf";

		String instFileName = "E:/EclipseSpace/SemanticTagger/compiledinstancelist/fllfinalmodifiedfeatureInstanceList.ilt";
		String instWecaFileName = "E:/EclipseSpace/SemanticTagger/compiledinstancelist/postaggedfinalmodifiedfeatureInstanceList.arff";

		try {
			// Reads and pipes the dataset, then runs the test suite and writes its report.
			SemanticRoleClassifierWSD sRC1 = new SemanticRoleClassifierWSD(
					SemanticRoleClassifierWSD.DIRREADER,
					"E:/EclipseSpace/SemanticTagger/sample-data/nndataset");

			sRC1.testSuite("e:/run.txt");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void featureSelect(int measure) throws FileNotFoundException {
		
		// Steps 174 to 200 give proportions 0.87 up to 1.0 in steps of 0.005, which is 27 runs.
		for (int step = 174; step <= 200; step++) {
		double prop = step / 200.0;
		MaxEntTrainer trainer = new MaxEntTrainer();		
		trainer.setGaussianPriorVariance(1);
		FeatureSelectionUtil fsu = new FeatureSelectionUtil(il, trainer);
		// Applies the selection that FeatureSelectionUtil returns for this measure and proportion
		// to il, so the folds in testSuite train on that selection.
		il.setFeatureSelection(fsu.getFeatureSelection(measure,prop));
		System.out.print("\n" + prop+ " ");
		// testSuite rewrites its file at every step, so the file ends up holding the last
		// proportion's report, while standard output keeps every step.
		testSuite("e:/run.txt");
		}
	}
}
