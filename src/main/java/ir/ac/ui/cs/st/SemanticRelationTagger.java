/*
 * Sorts a pair of words, such as "shoe box", into a semantic relation class with a MALLET
 * classifier, and can also train and cross-validate that classifier. Each constructor path fills
 * the shared fields al, lal, insPipe, il and classifier, from a saved classifier, a saved instance
 * list or a data directory. insPipe is always rebuilt on the alphabets that go with the data, so a
 * new query maps its features to the indices the classifier was trained on. Each query wraps the
 * pair in an Instance and runs it through insPipe into a throwaway list, then reads the
 * classifier's labeling. The trial methods retrain the classifier field on splits of il and print
 * accuracies, so they need il loaded first.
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
import cc.mallet.types.FeatureSelection;
import cc.mallet.types.FeatureVector;
import cc.mallet.types.Instance;
import cc.mallet.types.InstanceList;
import cc.mallet.types.Label;
import cc.mallet.types.LabelAlphabet;
import cc.mallet.types.LabelVector;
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
import ir.ac.ui.cs.st.features.wordnet.WSD.POStaging.WNGlossFeaturesExtractPlugin;
import ir.ac.ui.cs.st.features.wordnet.WSD.POStaging.WNIndicatorsFeatureExtractPlugin;
import ir.ac.ui.cs.st.features.wordnet.WSD.POStaging.WNLexicographerFileNameFeatureExtractPlugin;
import ir.ac.ui.cs.st.features.wordnet.WSD.POStaging.WNLinkFeatureExtractPlugin;
import ir.ac.ui.cs.st.features.wordnet.WSD.POStaging.WNPartOfSpeachFeatureExtractPlugin;
import ir.ac.ui.cs.st.features.wordnet.WSD.POStaging.WNRelativesFeatureExtractPlugin;
import ir.ac.ui.cs.st.features.wordnet.WSD.POStaging.WNSynonymsHypernymsFeatureExtractPlugin;
import ir.ac.ui.cs.st.features.wordnet.WSD.POStaging.WordNetFeatureExtratorPipe;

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
import java.util.Properties;
import java.util.logging.Filter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class SemanticRelationTagger {
	/**
	 * Mode codes for the package constructor's switch. Any other value matches no case and leaves
	 * every field null.
	 */
	static final int DIRREADER = 0;
	static final int LOADCLASSIFIERFROMFILE = 1;
	static final int LOADINSTANCELISTFROMFILE = 2;
	static final int LOADINSTANCELISTFROMFILEFORTRIAL = 3;

	/**
	 * Read only by trial(), which returns early when a classifier was loaded from file with no
	 * instance list.
	 */
	int mode;
	/**
	 * Label alphabet of semantic classes; its indices are the class numbers that
	 * semanticClassIndex returns and getSemanticClassName accepts.
	 */
	LabelAlphabet lal;
	Alphabet al;
	Classifier classifier;
	Pipe insPipe;
	InstanceList il;

	double gaussianVariancePrior = 0.0083125;

	/**
	 * Static, so one load by the public constructor serves every instance; createPipe reads the
	 * WordNet path from it, so it must be loaded before any pipe is built.
	 */
	static Properties conf; // configuration

	public SemanticRelationTagger() throws FileNotFoundException, IOException,
			ClassNotFoundException {
		// resources.properties is opened relative to the working directory, and its
		// semantictaggermodel entry names the serialized classifier to load.
		conf = new Properties();
		try (FileInputStream in = new FileInputStream("resources.properties")) { conf.load(in); }
		loadFromFile(new File(conf.getProperty("semantictaggermodel")));
	}

	/**
	 * configdata must match the mode: a String directory path for DIRREADER, and a File for the
	 * other three. A wrong type fails with a ClassCastException in the called loader.
	 */
	SemanticRelationTagger(int mode, Object configdata)
			throws FileNotFoundException, IOException, ClassNotFoundException {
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

	/*
	 * load instancelist saved by a previous call to saveInstanceList(...)
	 * method and prepair data for trial within SemanticTagger
	 */
	private void loadInstanceListFromFileForTrial(Object configdata)
			throws IOException {
		// These fresh alphabets are replaced as soon as the list loads; only the list's own
		// alphabets keep stored and new feature indices aligned.
		al = new Alphabet();
		lal = new LabelAlphabet();
		loadInstanceList((File) configdata);// loading from instance list
		al = il.getAlphabet();
		lal = (LabelAlphabet) il.getTargetAlphabet();
		// No classifier is trained here; the trial methods set it later.
		insPipe = createPipe(al, lal);
	}

	/*
	 * Read InstanceList and train a classifier with it
	 */
	private void loadInstanceListFromFile(Object configdata) throws IOException {
		loadInstanceList((File) configdata);// loading from instance list
		al = il.getAlphabet();
		lal = (LabelAlphabet) il.getTargetAlphabet();
		// The pipe is built on the list's alphabets before training, so later queries use the same
		// feature and label indices as the trained model.
		insPipe = createPipe(al, lal);
		// ----------- train
		ClassifierTrainer<?> trainer = new NaiveBayesTrainer();
		classifier = trainer.train(il);
	}

	/*
	 * create an instance list by searching a directories and its sub
	 * directories
	 */
	private void dirReader(Object config) throws IOException {
		al = new Alphabet();
		lal = new LabelAlphabet();
		// Entered first, "unidentified" gets index 0 in the label alphabet, ahead of any label
		// read from the data.
		lal.lookupIndex("unidentified", true);// lookupIndex(..., true) makes the alphabet grow
		insPipe = createPipe(al, lal);
		il = new InstanceList(insPipe);

		// iterator loading from directory
		Iterator<Instance> csi = new ClassificationDataSetIterator(
				(String) config);
		// Each item from the directory iterator passes through insPipe before it joins il, and the
		// report then prints the resulting counts.
		il.addThruPipe(csi);
		instanceListReport(il);
	}

	/*
	 * load alphabets and pipe and classifier from saved file
	 */
	private void loadFromFile(Object config) throws FileNotFoundException,
			IOException, ClassNotFoundException {
		loadClassifier((File) config);
	}

	public int semanticClassIndex(String n1, String n2) {
		InstanceList dummyl = new InstanceList(insPipe);
		// Data and source are "n1 n2", the target is null and the name is "n1#n2". For ("shoe",
		// "box") that gives data "shoe box" and name "shoe#box". A new list per call keeps queries
		// out of il.
		dummyl.addThruPipe(new Instance(n1 + " " + n2, null, n1 + "#" + n2, n1
				+ " " + n2));
		Classification c = classifier.classify(dummyl.get(0));
		// The best index is a position in lal, so getSemanticClassName turns it into a name.
		return c.getLabeling().getBestIndex();
	}

	/*
	 * return the index that has a given rank. rank 0 is the first best. rank 1
	 * is the second best,...
	 */
	public int semanticClassIndexAtRank(String n1, String n2, int rank) {
		InstanceList dummyl = new InstanceList(insPipe);
		dummyl.addThruPipe(new Instance(n1 + " " + n2, null, n1 + "#" + n2, n1
				+ " " + n2));
		Classification c = classifier.classify(dummyl.get(0));
		// Rank 0 equals semanticClassIndex's answer. The rank must be below the number of classes
		// in the label vector.
		return c.getLabeling().toLabelVector().getIndexAtRank(rank);
	}

	/*
	 * return the an labelvector that keeps the the ranks and probability
	 * scaling of classes. rank 0 is the first best. rank 1 is the second
	 * best,...
	 */
	public LabelVector semanticClassLabelVector(String n1, String n2) {
		InstanceList dummyl = new InstanceList(insPipe);
		dummyl.addThruPipe(new Instance(n1 + " " + n2, null, n1 + "#" + n2, n1
				+ " " + n2));
		Classification c = classifier.classify(dummyl.get(0));
		// The vector pairs every class index with its score, so callers can read both ranks and
		// values, as main does with getValueAtRank.
		return c.getLabeling().toLabelVector();
	}

	/**
	 * The name of the best semantic class for the pair.
	 */
	public String semanticTag(String n1, String n2) {
		return getSemanticClassName(semanticClassIndex(n1, n2));
	}

	public String getSemanticClassName(int classNo) {
		return lal.lookupObject(classNo).toString();
	}
	
	/*
	 * number of all semantic classes
	 */
	public int numberOfSemanticClasses(){
		return lal.size();
	}
	
	public void printAllSemanticClasses(){
		System.out.println("\n*************************** ALL Semantic Classes ******************");
		for(int i = 0; i < lal.size(); i++){
			System.out.println(i+" )\t"+lal.lookupObject(i).toString());
		}
	}
	
	/**
	 * Builds the same Instance layout as semanticClassIndex but returns the Label object rather
	 * than its index.
	 */
	Label classify(String n1, String n2) {
		InstanceList dummyl = new InstanceList(insPipe);
		dummyl.addThruPipe(new Instance(n1 + " " + n2, null, n1 + "#" + n2, n1
				+ " " + n2));
		Classification c = classifier.classify(dummyl.get(0));
		return c.getLabeling().getBestLabel();
	}

	/*
	 * Classify and instance assuming that dummy data tag and instance id will
	 * be set
	 */
	Label classify(Instance inst) {
		InstanceList dummyl = new InstanceList(insPipe);
		dummyl.addThruPipe(inst);
		// Prints the whole classifier on every call.
		System.out.println(classifier);
		Classification c = classifier.classify(dummyl.get(0));
		return c.getLabeling().getBestLabel();
	}

	/*
	 * Load classifier from filed saved by a previous call to saveClassifier(..)
	 */
	void loadClassifier(File serializedFile) throws FileNotFoundException,
			IOException, ClassNotFoundException {
		// The stream closes before the alphabets are read, and the cast fails if the file holds
		// some other object.
		try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(serializedFile))) {
			// reading classifier from a file
			classifier = (Classifier) ois.readObject();
		}
		// The alphabets come from the loaded classifier, so the rebuilt pipe produces features in
		// its training index space.
		al = classifier.getAlphabet();
		lal = classifier.getLabelAlphabet();
		insPipe = createPipe(al, lal);
	}

	/*
	 * Save Instance list to a file
	 */
	void saveInstanceList(File serializedFile) throws IOException {
		// Needs il set by dirReader or a load; with no list loaded, il is null.
		il.save(serializedFile);
	}

	/*
	 * load instance list from a file.
	 */
	void loadInstanceList(File serializedFile) throws IOException {
		il = InstanceList.load(serializedFile);
	}

	/*
	 * load instance list from a file and return it.
	 */
	InstanceList getInstanceListFromFile(File serializedFile)
			throws IOException {
		// Unlike loadInstanceList, this leaves il unchanged.
		return InstanceList.load(serializedFile);
	}

	/*
	 * Save classifier to a file
	 */
	void saveClassifier(File serializedFile) throws IOException {
		// Writes only the classifier object; loadClassifier rebuilds the pipe from the alphabets
		// the classifier carries.
		try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(serializedFile))) {
			// saving classifier to a file
			oos.writeObject(classifier);
		}
	}

	private Pipe createPipe(Alphabet al, LabelAlphabet lal) {
		// Runs four stages in order: WordNet with seven plugins and the path from conf, Roget's
		// thesaurus with one plugin, surface suffix and prefix plugins, and last DicExtractPipe.
		// All share al and lal, so every stage adds to one feature space. instanceListReport
		// expects each instance's data to end as a FeatureVector.
		return new SerialPipes(
				new Pipe[] {
						new WordNetFeatureExtratorPipe(
								al,
								lal,
								new FeatureExtractPlugin[] {
										new WNSynonymsHypernymsFeatureExtractPlugin(),
										new WNGlossFeaturesExtractPlugin(),
										new WNLexicographerFileNameFeatureExtractPlugin(),
										new WNLinkFeatureExtractPlugin(),
										new WNPartOfSpeachFeatureExtractPlugin(),
										new WNRelativesFeatureExtractPlugin(),
										new WNIndicatorsFeatureExtractPlugin() }, conf.get("wordnetdbpath") ),
						new RogetsThesaurusFeatureExtractorPipe(
								al,
								lal,
								new FeatureExtractPlugin[] { new RTDivisionFeatureExtractPlugin() }, null),
						new SurfaceFeatureExtractorPipe(
								al,
								lal,
								new FeatureExtractPlugin[] {
										new SurfaceSuffixFeatureExtractPlugin(),
										new SurfacePrefixPrePositionFeatureExtractPlugin() }, null),
						new DicExtractPipe(al, lal) });
	}

	private Pipe createPipe1(Alphabet al, LabelAlphabet lal) {
		return new SerialPipes(
				new Pipe[] {
						new WordNetFeatureExtratorPipe(
								al,
								lal,
								new FeatureExtractPlugin[] {
										new WNSynonymsHypernymsFeatureExtractPlugin(),
										new WNGlossFeaturesExtractPlugin(),
										new WNLexicographerFileNameFeatureExtractPlugin(),
										new WNLinkFeatureExtractPlugin(),
										new WNPartOfSpeachFeatureExtractPlugin(),
										new WNRelativesFeatureExtractPlugin(),
										new WNIndicatorsFeatureExtractPlugin() }, null),
						new RogetsThesaurusFeatureExtractorPipe(
								al,
								lal,
								new FeatureExtractPlugin[] { new RTDivisionFeatureExtractPlugin() }, null),
								new SurfaceFeatureExtractorPipe(
										al,
										lal,
										new FeatureExtractPlugin[] {
												new SurfaceSuffixFeatureExtractPlugin(),
												new SurfaceSuffixFeatureExtractPlugin()
										}, null),
								
						new DicExtractPipe(al, lal) });
	}

	
	/*
	 * train classifier using a predefind trainer
	 */
	void train() {
		// Variance 3 is fixed here, unlike the field value and the testSuite value of 0.4.
		MaxEntTrainer trainer = new MaxEntTrainer();
		trainer.setGaussianPriorVariance(3);
		classifier = trainer.train(il);
	}

	/*
	 * train classifier using a given trainer
	 */
	void train(ClassifierTrainer<?> t) {
		// The given trainer must accept il's alphabets; the result replaces any earlier
		// classifier.
		classifier = t.train(il);
	}

	/* Tests */

	double[] preset5foldTrial(ClassifierTrainer trainer) {
		final int TRAINING = 0;
		final int TESTING = 1;
		final int VALIDATION = 2;
		int k = 5;
		double[] foldResults = new double[k];
		// Fold count and result size are fixed at 5. Each fold is trained by the given trainer,
		// and the classifier field ends up holding the last fold's model.
		Iterator<InstanceList[]> cvi = new FivePresetCrossValidator(il);
		for (int fold = 0; fold < k; fold++) {
			InstanceList[] ilsts = cvi.next();
			// The timing covers training only; the Trial evaluation runs after end is taken.
			long start = System.currentTimeMillis();
			classifier = trainer.train(ilsts[TRAINING]);
			long end = System.currentTimeMillis();
			Trial trial = new Trial(classifier, ilsts[TESTING]);
			foldResults[fold] = trial.getAccuracy();
			System.out.printf("\n fold %d)   time=%d Acuracy: %6.4f\n",
					fold + 1, (end - start), foldResults[fold]);
		}
		return foldResults;
	}

	double[] StartifiedKfoldTrial(int k, ClassifierTrainer trainer) {
		final int TRAINING = 0;
		final int TESTING = 1;
		final int VALIDATION = 2;
		double[] foldResults = new double[k];
		// Each fold is trained by the given trainer. foldResults holds one accuracy
		// per fold.
		StartifiedCrossValidator cvi = new StartifiedCrossValidator(il, k);
		for (int fold = 0; fold < k; fold++) {
			InstanceList[] ilsts = cvi.next();
			long start = System.currentTimeMillis();
			classifier = trainer.train(ilsts[TRAINING]);
			long end = System.currentTimeMillis();
			foldResults[fold] = new Trial(classifier, ilsts[TESTING])
					.getAccuracy();
			System.out.printf("\n------------- fold %d)   time=%d Acuracy: %6.4f\n",
					fold + 1, (end - start), foldResults[fold]);
		}
		return foldResults;
	}

	double[] KfoldTrial(int k, ClassifierTrainer trainer, int seed) {
		final int TRAINING = 0;
		final int TESTING = 1;
		final int VALIDATION = 2;
		double[] foldResults = new double[k];
		// A fixed seed gives the same k folds on every run, so results from different trainers
		// compare on identical splits.
		InstanceList.CrossValidationIterator cvi = il.crossValidationIterator(k, seed);
		for (int fold = 0; fold < k; fold++) {
			InstanceList[] ilsts = cvi.nextSplit();
			long start = System.currentTimeMillis();
			// Each fold overwrites classifier, so after the loop it holds the model of fold k.
			classifier = trainer.train(ilsts[TRAINING]);
			long end = System.currentTimeMillis();
			foldResults[fold] = new Trial(classifier, ilsts[TESTING])
					.getAccuracy();
			System.out.printf("\n------------- fold %d)   time=%d Acuracy: %6.4f",
					fold + 1, (end - start), foldResults[fold]);
		}
		return foldResults;
	}

	double[] gaussianVarianceTrial(double[] gpv, int k) {
		final int TRAINING = 0;
		final int TESTING = 1;
		final int VALIDATION = 2;
		double[] testResults = new double[gpv.length];

		// One split is shared by every variance, so the results differ only by the prior. With k =
		// 5 the shares are 0.8 training and 0.2 testing; the cast keeps (k - 1) / k from
		// truncating to 0. Randoms is unseeded, so the split changes from run to run.
		InstanceList[] instanceLists = il.split(new Randoms(), new double[] {
				(double) (k - 1) / k, 1.0 / k, 0.0 }); // using
																// random
																// seed
		for (int test = 0; test < gpv.length; test++) {
			MaxEntTrainer trainer = new MaxEntTrainer();
			trainer.setGaussianPriorVariance(gpv[test]);
			long start = System.currentTimeMillis();
			classifier = trainer.train(instanceLists[TRAINING]);
			long end = System.currentTimeMillis();
			// testResults[i] is the accuracy for gpv[i].
			testResults[test] = new Trial(classifier, instanceLists[TESTING])
					.getAccuracy();
			System.out.printf(
					"\n-------------  %d) gpv=%f time=%d Acuracy: %6.4f",
					test + 1, gpv[test], (end - start), testResults[test]);
		}
		return testResults;
	}

	
	/**
	 * A demo with a dummy feature pipe that prints each instance as it passes.
	 */
	static void main1(String args[]) {
		// create a pipe to convert data into something that can
		// be handled by a classifier.
		// we first create the alphabets
		LabelAlphabet lal = new LabelAlphabet();
		Alphabet al = new Alphabet();
		lal.lookupIndex("unidentified", true);// lookupIndex(..., true) makes the
												// alphabet grow

		// and then the pipe which take use alphabets and return an empty
		// instance list for addThruPipe
		Pipe myPipe = new SerialPipes(new Pipe[] {
				new DummyFeatureExtratorPipe(al, lal,
						new FeatureExtractPlugin[] { new DummyFeatureExtractPlugin() }, null),
				new DicExtractPipe(al, lal), new PrintInputAndTarget() });

		// an empty instance list object
		InstanceList il = new InstanceList(myPipe);

		// directory reader
		ClassificationDataSetIterator csi;
		try {
			csi = new ClassificationDataSetIterator(
					"E:/EclipseSpace/SemanticTagger/sample-data/nndataset");
			// If reading fails, the trace is printed and training goes on with whatever list was
			// built.
			il.addThruPipe(csi);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Printed after loading, so these counts show how far the pipe grew the label and feature
		// alphabets.
		System.out.println(myPipe.getTargetAlphabet().size());
		System.out.println(myPipe.getAlphabet().size());
		// train instance list using a maximum entropy classifier
		MaxEntTrainer trainer = new MaxEntTrainer();

		trainer.setGaussianPriorVariance(0.0083125);

		Classifier me = trainer.train(il); // a compiled response function from
											// classifier

		InstanceList il1 = new InstanceList(myPipe);
		il1.addThruPipe(new Instance("Iranian Carpet", null, "Iranian#Carpet",
				"Iranian Carpet"));
		Classification c = me.classify(il1.get(0));
		System.out.println("---------");
		c.print();

		System.out.println(c.getLabeling().getBestLabel());

	}


	/*
	 * train on a random 30% of the data and test on the remaining 70%
	 */
	Trial randomSplitTrial() {
		final int TRAINING = 0;
		final int TESTING = 1;
		final int VALIDATION = 2;
		// The split is unseeded, so the accuracy varies between runs.
		InstanceList[] instanceLists = il.split(new Randoms(), new double[] {
				0.3, 0.7, 0.0 }); // using
									// random
									// seed
		MaxEntTrainer trainer = new MaxEntTrainer();
		classifier = trainer.train(instanceLists[TRAINING]);
		return new Trial(classifier, instanceLists[TESTING]);
	}

	String trialReport(Trial t) {
		return "Accuracy=" + t.getAccuracy();
	}

	/**
	 * Only scenario 0 is handled; any other value does nothing.
	 */
	void trial(int scenario) {
		if (mode == LOADCLASSIFIERFROMFILE && il == null)
			return;

		Trial t = null;
		switch (scenario) {
		case 0:
			t = randomSplitTrial();
			AccuracyCoverage ac = new AccuracyCoverage(t, "Test Result");
			// Opens an accuracy–coverage chart for the test split before the accuracy line prints.
			ac.displayGraph();
			System.out.println(trialReport(t));
			break;
		}

	}

	static void instanceListReport(InstanceList ilst) {
		System.out.println(" ---------------------- InstanceList ------------------ ");
		System.out.println("size:\t"+ilst.size());
		System.out.println("alphabet:"+ilst.getAlphabet().size());
		System.out.println("LabelAlphabet:" + ilst.getTargetAlphabet().size());
		int f = 0;
		for (Instance ins : ilst) {
			FeatureVector ff = (FeatureVector) ins.getData();
			// getValues().length counts the entries stored in the vector, which is the feature
			// count per instance.
			f += ff.getValues().length;
		}
		// An empty list divides by 1. The division is integer, so f = 1000 over 9 instances
		// prints 111.
		System.out.printf("total featurea \t %d \naverage feature per instance \t%d",f, f/Math.max(ilst.size(), 1));
		System.out.println("\n ------------------------------------------------------ ");
	}

	/**
	 * Keeps asking until the dialog is cancelled (null) or left empty.
	 */
	static void iterativeUse(SemanticRelationTagger sRC1) {

		String comp = JOptionPane.showInputDialog("Enter a compund:");

		while (comp != null && !comp.equals("")) {
			// Only the first two words are used; a single word asks again.
			String[] w = comp.trim().split("\\s+");
			if (w.length < 2) {
				comp = JOptionPane.showInputDialog("Enter a compund:");
				continue;
			}
			String n1 = w[0];
			String n2 = w[1];

			// The dialog shows the best label's index, taken by indexAtLocation(0), not its name.
			JTextArea ta = new JTextArea(sRC1.classify(
					new Instance(n1 + " " + n2, null, n1 + "#" + n2, n1 + " "
							+ n2)).indexAtLocation(0)
					+ "");
			ta.setRows(30);
			ta.setFont(new Font("Arial", Font.PLAIN, 15));
			ta.setMaximumSize(new Dimension(400, 600));
			
			JScrollPane sp = new JScrollPane(ta);
			sp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			JOptionPane.showMessageDialog(null, sp,
					"BestLabel for comb", JOptionPane.INFORMATION_MESSAGE);
			// next
			comp = JOptionPane.showInputDialog("Enter a compund:");
		}
	}



	 void saveInstanceAsARFF(File out){
	 }

	/**
	 * An inner class, so KfoldTrial runs on the enclosing tagger's il and overwrites its
	 * classifier.
	 */
	class TestClassifier {
		SemanticRelationTagger parent;
		String name;
		ClassifierTrainer<?> trainer;
		int folds;
		boolean logging;
		double[] results;
		long averageTime;

		TestClassifier(String name, ClassifierTrainer<?> trainer, int folds,
				boolean logging) {
			this.name = name;
			this.trainer = trainer;
			this.folds = folds;
			this.logging = logging;
		}

		void trial() {
			// Silences only the logger named after the trainer's class; other MALLET loggers keep
			// printing.
			if (!logging) {
				Logger logger = MalletLogger.getLogger(trainer.getClass()
						.getName());
				logger.setLevel(Level.OFF);
			}

			// Forces 10 folds whatever the constructor got, and KfoldTrial is called with seed 2,
			// so reruns use the same folds.
			folds = 10;
			long s1 = System.currentTimeMillis();
			results = KfoldTrial(folds, trainer, 2);
			// Wall time over all folds, integer-divided. For example, 12345 ms over 10 folds gives
			// 1234 ms, which includes evaluation time.
			averageTime = (System.currentTimeMillis() - s1) / folds;
			reportTest();
		}

		void reportTest() {
			double sum = 0;
			// results must hold at least folds entries, so trial() has to run first.
			for (int i = 0; i < folds; i++) {
				sum += results[i];
			}
			System.out
					.printf("\n Folds average Acuracy: %6.4f Folds average time %d\n",
							sum / folds, averageTime);
		}

		/**
		 * Writes each fold's accuracy and then the average, and the milliseconds per fold.
		 */
		void reportTest(PrintWriter out) {
			double sum = 0;
			out.println("---------------------" + name + " " + folds
					+ "-cross validation ----------------------------");
			// Fold numbers are printed from 0.
			for (int i = 0; i < folds; i++) {
				out.printf("\n Fold %d Acuracy: %6.4f", i, results[i]);
				sum += results[i];
			}
			out.printf("\n Folds average Acuracy: %6.4f Folds average time %d\n",
					sum / folds, averageTime);
		}
	}

	void setLoggerOff() {
		Logger logger = MalletLogger.getLogger(MaxEntOptimizableByLabelLikelihood.class.getName());
		// A filter that rejects every record hides this optimizer's output while its level still
		// allows it.
		logger.setFilter(new Filter() {
			public boolean isLoggable(LogRecord arg0) {
				return false;
			}
		});
	}

	void testSuite(String fname) {		MaxEntTrainer trainer = new MaxEntTrainer();
		trainer.setGaussianPriorVariance(0.4);
		int folds = 10;
		TestClassifier[] tests = new TestClassifier[] {
				new TestClassifier("Max Entropy", trainer, folds, false),
		};
	
			// Every trial finishes before the file opens, so a bad file name loses only the file
			// copy of the results.
			for (TestClassifier tc : tests) {
				tc.trial();
				tc.reportTest();
			}
		PrintWriter out = null;
		try {
			FileWriter fout = new FileWriter(fname);
			
			
			out = new PrintWriter(fout);
			
			
			
			for (TestClassifier t : tests) {
				t.reportTest(out);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally{
			// out stays null if FileWriter throws, hence the check before closing.
			if (out != null) {
				out.close();
			}
		}
	}

	public static void main(String[] args) throws FileNotFoundException,
			IOException {
	    	
		try {
			// Loads the model named in resources.properties; iterativeUse blocks until the user
			// cancels, and only then do the fixed demo queries run.
			SemanticRelationTagger sRC = new SemanticRelationTagger();
			// iterative versions 
			 iterativeUse(sRC);
			 
			 // test a name of a class given a int index 
			 System.out.println("***"+sRC.semanticClassIndex("euro","coins"));
			 System.out.println(sRC.getSemanticClassName(sRC.semanticClassIndex("shoe", "box")));
			 
			 System.out.println("Number of all semantic classes = "+sRC.numberOfSemanticClasses());
			 
			 sRC.printAllSemanticClasses();
			 
//			 tests for first ranks
			 for(int i = 0; i < 5; i++){
				 System.out.println(sRC.getSemanticClassName(sRC.semanticClassIndexAtRank("car", "test", i)));
			 }
			 
			 LabelVector lv = sRC.semanticClassLabelVector("car", "test");
			 System.out.println(" best: "+sRC.getSemanticClassName(lv.getBestIndex()));
			 for(int i = 0; i < 5; i++){				 
				 System.out.println(sRC.getSemanticClassName(lv.getIndexAtRank(i)) +" : "+lv.getValueAtRank(i));
			 }
		} catch (Exception e1) {		    	  
			e1.printStackTrace();
		}
	}

	void featureSelect1(int measure) throws IOException {
		MaxEntTrainer trainer = new MaxEntTrainer();
		trainer.setGaussianPriorVariance(3);
		FeatureSelectionUtil fsu = new FeatureSelectionUtil(il, trainer);
		// Eleven runs, with prop from 0.5 to 1.0 in steps of 0.05. Step 13, for example, gives
		// prop 0.65 and a report file ending in 0.65.txt.
		for (int step = 10; step <= 20; step++) {
			double prop = step / 20.0;
			System.out.println("------------ Measure" + prop + "---------");
			// Reloading il each round, then clearing the bitset, means no earlier round's
			// selection carries into this one. fsu still holds the list given to it before the
			// loop.
			il = getInstanceListFromFile(new File(
					"E:/EclipseSpace/SemanticTagger/compiledinstancelist/fllfinalmodifiedfeatureInstanceList.ilt"));
			il.getFeatureSelection().getBitSet().clear();
			FeatureSelection fs = fsu.getFeatureSelection(measure, prop);
			System.out.println("--- fs size" + fs.cardinality());
			il.setFeatureSelection(fs);
			testSuite("C:/Users/admin/Documents/run44p" + prop + ".txt");
		}

	}

	void featureSelect(int measure) throws FileNotFoundException {
		double prop = 0.3;
		MaxEntTrainer trainer = new MaxEntTrainer();
		trainer.setGaussianPriorVariance(3);
		FeatureSelectionUtil fsu = new FeatureSelectionUtil(il, trainer);
		// The share is fixed at 0.3, and the selection replaces any that il had before.
		il.setFeatureSelection(fsu.getFeatureSelection(measure, prop));

	}

}
