/*
 * Builds a MALLET classifier that gives a semantic label to a two-word compound. The constructor
 * mode decides the source: raw examples read through the feature pipe, a serialized classifier, or
 * a saved instance list. Each of the four known modes ends with insPipe built on the same feature
 * and label alphabets, so new input maps into the indices the model uses. The fields il,
 * classifier and insPipe carry state between calls: training and trial methods read il and
 * overwrite classifier, and classify needs both insPipe and classifier set. The evaluation methods
 * print their accuracies to standard output. They cover random splits, preset, stratified or
 * MALLET cross-validation with maximum entropy, and grid searches over libsvm C and gamma.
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

import exp.external_algs.svm.BinaryLibSVMClassifierTrainer;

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
import java.util.logging.Filter;
import java.util.logging.LogRecord;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * 
 * This class by default use maximum entropy clasifier however you can switch to
 * other classifier by using <code> train(ClassifierTrainer) </code> Method.
 */
@SuppressWarnings("deprecation")
public class SemanticRoleClassifierWSDPOSTaggingSVM {

	/**
	 * mode for reading the instanceList from a data set directory
	 */
	public static final int DIRREADER = 0;

	/**
	 * Mode whose config data is a File holding a Java-serialized Classifier. The alphabets are
	 * taken from that classifier, and il stays null.
	 */
	public static final int LOADCLASSIFIERFROMFILE = 1;

	/**
	 * Mode whose config data is a File holding a saved InstanceList. The constructor also trains a
	 * naive Bayes classifier on the whole list straight away.
	 */
	public static final int LOADINSTANCELISTFROMFILE = 2;

	/**
	 * Loads the instance list like LOADINSTANCELISTFROMFILE but trains nothing, so classifier
	 * stays null until a train or trial method runs.
	 */
	public static final int LOADINSTANCELISTFROMFILEFORTRIAL = 3;

	/**
	 * Construction mode, read by trial to skip work when only a classifier was loaded.
	 */
	int mode;

	/**
	 * Label alphabet handed to every feature pipe. It must be the same object the classifier was
	 * trained with so that label indices agree.
	 */
	LabelAlphabet lal;

	/**
	 * Feature alphabet shared by all feature pipes, so that every extractor's features live in one
	 * index space.
	 */
	Alphabet al;

	/**
	 * Last trained or loaded classifier. Trial methods overwrite it on every fold, so after a
	 * trial it holds the model from the final fold or setting.
	 */
	Classifier classifier;

	/**
	 * Feature-extraction pipe that classify uses to turn a raw Instance into a FeatureVector.
	 */
	Pipe insPipe;

	/**
	 * Instances whose features are already extracted. It is null in LOADCLASSIFIERFROMFILE mode.
	 */
	InstanceList il;

	double gaussianVariancePrior = 0.0083125;

	/**
	 * Dispatches on mode, and the cast applied to configdata depends on it: a String directory for
	 * DIRREADER and a File for the other three. A mode outside 0 to 3 leaves every field null.
	 */
	public SemanticRoleClassifierWSDPOSTaggingSVM(int mode, Object configdata)
			throws FileNotFoundException, IOException, ClassNotFoundException {
		this.mode = mode;

		switch (mode) {
		case DIRREADER:
			dirReader(configdata);
			break;
		case LOADCLASSIFIERFROMFILE:
			// config path is a file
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

		// The two fresh alphabets above are replaced right after loading by the list's own. This
		// way the pipe reuses the feature and label indices the list was built with.
		loadInstanceList((File) configdata);
		al = il.getAlphabet();
		lal = (LabelAlphabet) il.getTargetAlphabet();
		insPipe = createPipe(al, lal);
	}

	/**
	 * Loads the list and trains naive Bayes on all of it, so classify works as soon as
	 * construction returns.
	 */
	private void loadInstanceListFromFile(Object configdata) throws IOException {
		loadInstanceList((File) configdata);
		al = il.getAlphabet();
		lal = (LabelAlphabet) il.getTargetAlphabet();
		insPipe = createPipe(al, lal);
		ClassifierTrainer<?> trainer = new NaiveBayesTrainer();
		this.classifier = trainer.train(il);
	}

	/**
	 * Reads raw examples from a directory through the full feature pipe. Features and labels are
	 * added to al and lal the first time they are seen.
	 */
	private void dirReader(Object config) throws IOException {
		al = new Alphabet();
		lal = new LabelAlphabet();

		// Reserves index 0 of the label alphabet for this label before any data label is looked
		// up.
		lal.lookupIndex("unidentified", true);

		insPipe = createPipe(al, lal);
		il = new InstanceList(insPipe);
		// Each Instance this iterator yields is passed through insPipe as addThruPipe adds it to
		// il.
		Iterator<Instance> csi = new ClassificationDataSetIterator((String) config);
		il.addThruPipe(csi);
		instanceListReport(il);
	}

	private void loadFromFile(Object config) throws FileNotFoundException,
			IOException, ClassNotFoundException {
		loadClassifier((File) config);
	}

	/**
	 * Wraps the raw instance in a one-element list so it passes through insPipe and picks up
	 * features from the training alphabets. It then returns the highest-scoring label. In
	 * LOADINSTANCELISTFROMFILEFORTRIAL mode a train or trial call must come first, because
	 * classifier is still null.
	 */
	public Label classify(Instance inst) {

		InstanceList dummyl = new InstanceList(insPipe);
		dummyl.addThruPipe(inst);

		System.out.println(this.classifier);

		Classification c = classifier.classify(dummyl.get(0));

		return c.getLabeling().getBestLabel();
	}

	/**
	 * Rebuilds the pipe from the deserialized classifier's own alphabets so that classify maps new
	 * input into the classifier's feature indices. il is left as it was.
	 */
	public void loadClassifier(File serializedFile)
			throws FileNotFoundException, IOException, ClassNotFoundException {
		try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(serializedFile))) {
			classifier = (Classifier) ois.readObject();
		}
		al = classifier.getAlphabet();
		lal = classifier.getLabelAlphabet();
		insPipe = createPipe(al, lal);
	}

	/**
	 * Saves il with MALLET's own serialization, which loadInstanceList reads back.
	 */
	public void saveInstanceList(File serializedFile) throws IOException {
		il.save(serializedFile);
	}

	public void loadInstanceList(File serializedFile) throws IOException {
		il = InstanceList.load(serializedFile);
	}

	/**
	 * Writes the current classifier with plain Java serialization, the form loadClassifier
	 * expects.
	 */
	public void saveClassifier(File serializedFile) throws IOException {
		try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(serializedFile))) {
			oos.writeObject(classifier);
		}
	}

	/**
	 * create a pipe line of WordNet, Roget's thesaurus, surface and dictionary
	 * feature extractor pipes
	 * 
	 * @param al
	 *            is the alphabet of the classifier
	 * @param lal
	 *            is the label alphabet
	 * @return a SerialPipe of the feature extractor pipes
	 */
	private Pipe createPipe(Alphabet al, LabelAlphabet lal) {

		// SerialPipes runs these in array order, each pipe receiving the instance left by the one
		// before. All four get the same al and lal, so their features share one alphabet.
		return new SerialPipes(
				new Pipe[] {
						new WordNetFeatureExtratorPipe(al, lal,
								new FeatureExtractPlugin[] {
										new WNSynonymsHypernymsFeatureExtractPlugin(),
										new WNGlossFeaturesExtractPlugin(),
										new WNLexicographerFileNameFeatureExtractPlugin(),
										new WNLinkFeatureExtractPlugin(),
										new WNPartOfSpeachFeatureExtractPlugin(),
										new WNRelativesFeatureExtractPlugin(),
										new WNIndicatorsFeatureExtractPlugin() }, null),
						new RogetsThesaurusFeatureExtractorPipe(al, lal,
								new FeatureExtractPlugin[] { new RTDivisionFeatureExtractPlugin() }, null),
						new SurfaceFeatureExtractorPipe(
								al,
								lal,
								new FeatureExtractPlugin[] {
										new SurfaceSuffixFeatureExtractPlugin(),
										new SurfacePrefixPrePositionFeatureExtractPlugin() },
								null), new DicExtractPipe(al, lal), });

	}

	/**
	 * Same chain as createPipe, except that the surface extractor gets two suffix plugins and no
	 * prefix/preposition plugin.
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
								new WNRelativesFeatureExtractPlugin(),
								new WNIndicatorsFeatureExtractPlugin() }, null),
				new RogetsThesaurusFeatureExtractorPipe(al, lal,
						new FeatureExtractPlugin[] { new RTDivisionFeatureExtractPlugin() }, null),
				new SurfaceFeatureExtractorPipe(al, lal,
						new FeatureExtractPlugin[] {
								new SurfaceSuffixFeatureExtractPlugin(),
								new SurfaceSuffixFeatureExtractPlugin() }, null), new DicExtractPipe(al, lal) });
	}

	/**
	 * Trains maximum entropy on all of il with Gaussian prior variance 1.0, replacing any current
	 * classifier.
	 */
	public void train() {
		MaxEntTrainer trainer = new MaxEntTrainer();
		trainer.setGaussianPriorVariance(1.0);
		classifier = trainer.train(il);
	}

	/**
	 * Trains all of il with whatever trainer the caller supplies.
	 */
	public void train(ClassifierTrainer<?> t) {
		classifier = t.train(il);
	}

	/**
	 * Runs five folds from FivePresetCrossValidator. Each fold trains a new maximum entropy
	 * trainer with prior variance 4.0 on index 0 of the returned array and records test accuracy
	 * on index 1.
	 */
	public double[] preset5foldTrial(ClassifierTrainer trainer) {
		int TRAINING = 0, TESTING = 1, VALIDATION = 2;
		int k = 5;
		double foldResults[] = new double[k];

		Iterator<InstanceList[]> cvi = new FivePresetCrossValidator(il);
		// next is called exactly k times, so the validator must yield at least five splits.
		for (int fold = 0; fold < k; fold++) {
			MaxEntTrainer ltrainer = new MaxEntTrainer();
			ltrainer.setGaussianPriorVariance(4.0);
			InstanceList[] ilsts = cvi.next();
			long start = System.currentTimeMillis();
			classifier = ltrainer.train(ilsts[TRAINING]);
			long end = System.currentTimeMillis();
			Trial trial = new Trial(classifier, ilsts[TESTING]);
			foldResults[fold] = trial.getAccuracy();
			System.out.printf("\n fold %d)   time=%d Acuracy: %6.4f\n",
					(fold + 1), end - start, foldResults[fold]);
		}

		return foldResults;
	}

	/**
	 * Grid search over powers of two: 9 gamma exponents times 11 C exponents gives 99 settings,
	 * each scored by mean accuracy over five preset folds. For example, i=3 and j=4 train with
	 * C=2^3=8 and gamma=2^-8=0.00390625.
	 */
	public void preset5foldTrialsvm2(ClassifierTrainer trainer) {
		double[] gammasPow = { -14, -12, -10, -8, -6, -4, -2, 0, 2 };
		double[] cPow = { -5, -3, -2, 1, 3, 5, 7, 9, 11, 14, 15 };

		int TRAINING = 0, TESTING = 1, VALIDATION = 2;
		int k = 5;
		double foldResults[] = new double[k];

		double maxAccu = 0, accuracy = 0, c = 0, gamma = 0;
		for (int i = 0; i < gammasPow.length; i++) {
			for (int j = 0; j < cPow.length; j++) {

				// A new validator per setting, so each setting starts again from the first split.
				Iterator<InstanceList[]> cvi = new FivePresetCrossValidator(il);
				accuracy = 0;
				for (int fold = 0; fold < k; fold++) {
					ClassifierTrainer<?> ltrainer = new BinaryLibSVMClassifierTrainer(
							Math.pow(2, cPow[j]), Math.pow(2, gammasPow[i]));
					InstanceList[] ilsts = cvi.next();
					long start = System.currentTimeMillis();
					classifier = ltrainer.train(ilsts[TRAINING]);
					long end = System.currentTimeMillis();
					Trial trial = new Trial(classifier, ilsts[TESTING]);
					accuracy += trial.getAccuracy();
				}
				// Average of the five fold accuracies.
				accuracy /= k;
				// The strict comparison keeps the earliest setting on ties. Because maxAccu starts
				// at 0, the final line reports C and gamma as 0 if every mean accuracy is 0.
				if (accuracy > maxAccu) {
					maxAccu = accuracy;
					c = Math.pow(2, cPow[j]);
					gamma = Math.pow(2, gammasPow[i]);
				}
				System.out.printf("\n -------------------------------- (%f %f %f)",
						accuracy, Math.pow(2, cPow[j]), Math.pow(2, gammasPow[i]));
			}
		}
		System.out.printf("\n ----------final---------------------- (%f %f %f)",
				maxAccu, c, gamma);

	}

	/**
	 * Fine search around one point, with C and gamma used directly rather than as exponents. Each
	 * pair is scored by mean accuracy over five preset folds, and the best is printed at the end.
	 */
	public void preset5foldTrialsvm(ClassifierTrainer trainer) {
		double[] gammasPow = { -12, -10, -8, -6, -4, -2, 0, 2 };
		double[] cPow = { -5, -3, -2, 1, 3, 5, 7, 9, 11, 14, 15 };

		int TRAINING = 0, TESTING = 1, VALIDATION = 2;
		int k = 5;
		double foldResults[] = new double[k];

		double maxAccu = 0, accuracy = 0, selectedc = 0, selectedgamma = 0;
		double c = 0, gamma = 0;
		// gamma steps by 0.000001 from 0.00024 while at most 0.000248, and C steps by 0.1 from
		// 31.1 while below 31.2. The steps are summed in double, so rounding decides whether a
		// last value runs at either upper bound.
		for (gamma = 0.00024; gamma <= 0.000248; gamma += 0.000001) {
			for (c = 31.1; c < 31.2; c += 0.1) {

				Iterator<InstanceList[]> cvi = new FivePresetCrossValidator(il);
				accuracy = 0;
				for (int fold = 0; fold < k; fold++) {
					ClassifierTrainer<?> ltrainer = new BinaryLibSVMClassifierTrainer(c, gamma);
					InstanceList[] ilsts = cvi.next();
					long start = System.currentTimeMillis();
					classifier = ltrainer.train(ilsts[TRAINING]);
					long end = System.currentTimeMillis();
					Trial trial = new Trial(classifier, ilsts[TESTING]);
					accuracy += trial.getAccuracy();
				}
				accuracy /= k;
				if (accuracy > maxAccu) {
					maxAccu = accuracy;
					selectedc = c;
					selectedgamma = gamma;
				}
				System.out.printf("\n -------------------------------- (%f %f %f)",
						accuracy, c, gamma);
			}
		}
		System.out.printf("\n ----------final---------------------- (%f %f %f)",
				maxAccu, selectedc, selectedgamma);

	}

	/**
	 * Searches C over the integers 200, 205, …, 695, which is 100 values. gamma is fixed at
	 * 2^gammasPow[3] = 2^-8.
	 */
	public void preset5foldTrialsvm1(ClassifierTrainer trainer) {
		double[] gammasPow = { -14, -12, -10, -8, -6, -4, -2, 0, 2 };
		double[] cPow = { -5, -3, -2, 1, 3, 5, 7, 9, 11, 14, 15 };

		int TRAINING = 0, TESTING = 1, VALIDATION = 2;
		int k = 5;
		double foldResults[] = new double[k];

		double maxAccu = 0, accuracy = 0, c = 0, gamma = 0;

		for (int j = 200; j < 700; j += 5) {

			Iterator<InstanceList[]> cvi = new FivePresetCrossValidator(il);
			accuracy = 0;
			for (int fold = 0; fold < k; fold++) {
				ClassifierTrainer<?> ltrainer = new BinaryLibSVMClassifierTrainer(
						j, Math.pow(2, gammasPow[3]));
				InstanceList[] ilsts = cvi.next();
				long start = System.currentTimeMillis();
				classifier = ltrainer.train(ilsts[TRAINING]);
				long end = System.currentTimeMillis();
				Trial trial = new Trial(classifier, ilsts[TESTING]);
				accuracy += trial.getAccuracy();
			}
			accuracy /= k;
			if (accuracy > maxAccu) {
				maxAccu = accuracy;
				c = j;
				gamma = Math.pow(2, gammasPow[3]);
			}
			System.out.printf("\n -------------------------------- (%f %f %f)",
					accuracy, (double) j, Math.pow(2, gammasPow[3]));

		}
		System.out.printf("\n ----------final---------------------- (%f %f %f)",
				maxAccu, c, gamma);

	}

	/**
	 * Runs k folds from StartifiedCrossValidator, training maximum entropy with prior variance 1.0
	 * on each. It returns the k test accuracies in fold order.
	 */
	public double[] StartifiedKfoldTrial(int k, ClassifierTrainer trainer) {
		int TRAINING = 0, TESTING = 1, VALIDATION = 2;
		double foldResults[] = new double[k];

		StartifiedCrossValidator cvi = new StartifiedCrossValidator(il, k);
		for (int fold = 0; fold < k; fold++) {
			MaxEntTrainer ltrainer = new MaxEntTrainer();
			ltrainer.setGaussianPriorVariance(1.0);
			InstanceList[] ilsts = cvi.next();
			long start = System.currentTimeMillis();
			this.classifier = ltrainer.train(ilsts[TRAINING]);
			long end = System.currentTimeMillis();
			foldResults[fold] = new Trial(classifier, ilsts[TESTING])
					.getAccuracy();
			System.out.printf("\n------------- fold %d)   time=%d Acuracy: %6.4f\n",
					(fold + 1), end - start, foldResults[fold]);
		}

		return foldResults;
	}

	/**
	 * Scores a 2 by 2 grid of C and gamma; for example, C=2^6.75 is about 107.6 and gamma=2^-12.2
	 * is about 0.000212. k is set to 2 before the validator is built, whatever the caller passes.
	 */
	public void KfoldTrialSVM(int k, ClassifierTrainer trainer, int seed) {

		double[] gammasPow = { -12.2, -12.6 };
		double[] cPow = { 6.75, 6.95 };

		int TRAINING = 0, TESTING = 1, VALIDATION = 2;
		k = 2;
		double foldResults[] = new double[k];
		double maxAccu = 0, accuracy = 0, c = 0, gamma = 0;

		for (int i = 0; i < gammasPow.length; i++) {
			for (int j = 0; j < cPow.length; j++) {
				StartifiedCrossValidator cvi = new StartifiedCrossValidator(il,
						k);
				// Only the first split of a fresh validator is used, so each of the four settings
				// is scored on one train/test split rather than averaged over folds.
				InstanceList[] ilsts = cvi.nextSplit();

				long start = System.currentTimeMillis();
				ClassifierTrainer<?> ltrainer = new BinaryLibSVMClassifierTrainer(
						Math.pow(2, cPow[j]), Math.pow(2, gammasPow[i]));
				this.classifier = ltrainer.train(ilsts[TRAINING]);
				long end = System.currentTimeMillis();
				Trial trial = new Trial(classifier, ilsts[TESTING]);
				double a = trial.getAccuracy();
				accuracy += a;
				System.out.printf(
						"\n------------- fold %d)   time=%d Acuracy: %6.4f", 1,
						end - start, a);

				// Here accuracy holds a single split's result and is reset below, so maxAccu
				// tracks the best single-split accuracy.
				if (accuracy > maxAccu) {
					maxAccu = accuracy;
					c = Math.pow(2, cPow[j]);
					gamma = Math.pow(2, gammasPow[i]);
				}
				System.out.printf("\n -------------------------------- (%f %f %f)",
						accuracy, Math.pow(2, cPow[j]), Math.pow(2, gammasPow[i]));
				accuracy = 0;
			}
		}
		System.out.printf("\n ----------final---------------------- (%f %f %f)",
				maxAccu, c, gamma);
	}

	/**
	 * Uses MALLET's own cross-validation iterator, where the seed fixes the random partition, so
	 * equal seeds on the same list give the same folds. Each fold trains maximum entropy with
	 * prior variance 4.
	 */
	public double[] KfoldTrial(int k, ClassifierTrainer trainer, int seed) {
		int TRAINING = 0, TESTING = 1, VALIDATION = 2;
		double foldResults[] = new double[k];

		InstanceList.CrossValidationIterator cvi = il.crossValidationIterator(
				k, seed);
		for (int fold = 0; fold < k; fold++) {
			InstanceList[] ilsts = cvi.nextSplit();
			MaxEntTrainer ltrainer = new MaxEntTrainer();
			ltrainer.setGaussianPriorVariance(4);
			long start = System.currentTimeMillis();
			this.classifier = ltrainer.train(ilsts[TRAINING]);
			long end = System.currentTimeMillis();

			foldResults[fold] = new Trial(classifier, ilsts[TESTING])
					.getAccuracy();
			System.out.printf(
					"\n------------- fold %d)   time=%d Acuracy: %6.4f",
					(fold + 1), end - start, foldResults[fold]);
		}

		return foldResults;
	}

	/**
	 * Splits il once at random into (k-1)/k training and 1/k testing, then trains maximum entropy
	 * once per variance in gpv on that same split. Results therefore differ only by the prior; for
	 * example, k=5 gives proportions 0.8 and 0.2. It returns one accuracy per entry of gpv.
	 */
	public double[] gaussianVarianceTrial(double[] gpv, int k) {

		int TRAINING = 0, TESTING = 1, VALIDATION = 2;
		// one result per tested prior variance
		double testResults[] = new double[gpv.length];
		// No seed is passed to Randoms, so separate calls can split differently.
		InstanceList[] instanceLists = il.split(new Randoms(), new double[] {
				(double) (k - 1) / k, 1.0 / k, 0 });

		for (int test = 0; test < gpv.length; test++) {
			MaxEntTrainer trainer = new MaxEntTrainer();

			trainer.setGaussianPriorVariance(gpv[test]);
			long start = System.currentTimeMillis();
			classifier = trainer.train(instanceLists[TRAINING]);
			long end = System.currentTimeMillis();
			testResults[test] = new Trial(classifier, instanceLists[TESTING])
					.getAccuracy();
			System.out.printf(
					"\n-------------  %d) gpv=%f time=%d Acuracy: %6.4f",
					(test + 1), gpv[test], end - start, testResults[test]);
		}

		return testResults;
	}

	/**
	 * Standalone check of the pipe plumbing with the dummy extractor, the dictionary pipe and
	 * PrintInputAndTarget, which prints each instance as it passes. It trains maximum entropy on a
	 * sample directory and classifies one compound.
	 */
	public static void main1(String[] args) {

		LabelAlphabet lal = new LabelAlphabet();
		Alphabet al = new Alphabet();

		lal.lookupIndex("unidentified", true);

		Pipe myPipe = new SerialPipes(
				new Pipe[] {
						new DummyFeatureExtratorPipe(al, lal,
								new FeatureExtractPlugin[] { new DummyFeatureExtractPlugin() }, null),
						new DicExtractPipe(al, lal),
						new PrintInputAndTarget(), });

		InstanceList il = new InstanceList(myPipe);

		try {
			ClassificationDataSetIterator csi = new ClassificationDataSetIterator(
					"E:/EclipseSpace/SemanticTagger/sample-data/nndataset");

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
		// The Instance arguments are data, target, name and source: data is the two words joined
		// by a space and name joins them with '#', the same form iterativeUse builds.
		Instance i = new Instance("Iranian Carpet", null, "Iranian#Carpet", "Iranian Carpet");
		il1.addThruPipe(i);
		Classification c = me.classify(il1.get(0));

		System.out.println("---------");
		c.print();

		System.out.println(c.getLabeling().getBestLabel());
	}

	/**
	 * Trains on 30% and tests on 70% of a random split with MaxEntTrainer defaults, so 1000
	 * instances give about 300 for training.
	 */
	Trial randomSplitTrial() {

		int TRAINING = 0, TESTING = 1, VALIDATION = 2;
		InstanceList[] instanceLists = il.split(new Randoms(), new double[] { 0.3, 0.7, 0 });

		MaxEntTrainer trainer = new MaxEntTrainer();
		this.classifier = trainer.train(instanceLists[TRAINING]);
		return new Trial(classifier, instanceLists[TESTING]);
	}

	String trialReport(Trial t) {
		return "Accuracy=" + t.getAccuracy();
	}

	/**
	 * Only scenario 0 does anything: a random-split trial, a Swing accuracy-coverage chart and a
	 * printed accuracy. Any other value returns with no effect.
	 */
	void trial(int scenario) {

		// Mode 1 is LOADCLASSIFIERFROMFILE. Without a list there is nothing to split.
		if (mode == LOADCLASSIFIERFROMFILE && il == null)
			return;

		Trial t = null;
		switch (scenario) {
		case 0:
			t = randomSplitTrial();
			AccuracyCoverage ac = new AccuracyCoverage(t, "Test Result");
			ac.displayGraph();
			System.out.println(trialReport(t));
			break;
		}

	}

	/**
	 * Casts each instance's data to FeatureVector, so it must run only after the feature pipe has
	 * turned data into vectors. The total counts stored values, i.e. active features, across all
	 * instances.
	 */
	public static void instanceListReport(InstanceList ilst) {
		System.out.println(" ---------------------- InstanceList ------------------ ");
		System.out.println("size:\t" + ilst.size());
		System.out.println("alphabet:" + ilst.getAlphabet().size());
		System.out.println("LabelAlphabet:" + ilst.getTargetAlphabet().size());
		int f = 0;
		for (Instance ins : ilst) {
			FeatureVector ff = (FeatureVector) ins.getData();
			f += ff.getValues().length;
		}
		// An empty list divides by 1 and does not throw. The result is integer division,
		// e.g. 1000 features over 9 instances prints 1000 / 9 = 111.
		System.out.printf(
				"total featurea \t %d \naverage feature per instance \t%d", f,
				f / Math.max(ilst.size(), 1));
		System.out.println("\n ------------------------------------------------------ ");
	}

	/**
	 * Loops until the dialog is cancelled or left empty. The first two whitespace-separated words
	 * of each input become one instance, and its best label is shown in a scrolling text area.
	 */
	public static void iterativeUse(SemanticRoleClassifierWSDPOSTaggingSVM sRC1) {

		do {

			String comp = JOptionPane.showInputDialog("Enter a compund:");
			// showInputDialog returns null when cancelled, which ends the loop just as empty input
			// does.
			if (comp == null || comp.equals(""))
				break;
			// Words after the second are ignored; a single word asks again.
			String[] w = comp.trim().split("\\s+");
			if (w.length < 2)
				continue;
			String n1 = w[0];
			String n2 = w[1];

			JTextArea ta = new JTextArea(
					sRC1.classify(new Instance(n1 + " " + n2, null, n1 + "#"
							+ n2, n1 + " " + n2)).toString());

			ta.setRows(30);
			ta.setFont(new Font("Arial", Font.PLAIN, 15));
			ta.setMaximumSize(new Dimension(400, 600));
			JScrollPane sp = new JScrollPane(ta);
			sp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

			JOptionPane.showMessageDialog(null, sp, "BestLabel for comb",
					JOptionPane.INFORMATION_MESSAGE);

		} while (true);
	}

	void saveInstanceAsARFF(File out) {

	}

	/**
	 * Pairs a name and trainer with a fold count and holds the results of one KfoldTrial run for
	 * reporting. As an inner class, it runs trials against the enclosing instance's il.
	 */
	class TestClassifier {
		SemanticRoleClassifierWSDPOSTaggingSVM parent;
		String name;
		ClassifierTrainer<?> trainer;

		int folds;

		boolean logging;
		double results[];
		long averageTime;

		public TestClassifier(String name, ClassifierTrainer<?> trainer,
				int folds, boolean logging) {
			this.name = name;
			this.trainer = trainer;
			this.folds = folds;
			this.logging = logging;
		}

		/**
		 * Sets folds to 10 whatever the constructor got, runs KfoldTrial with seed 2, and stores
		 * mean wall time per fold. For example, 50000 ms over 10 folds stores 5000 through integer
		 * division.
		 */
		void trial() {
			this.folds = 10;
			long s = System.currentTimeMillis();
			results = KfoldTrial(folds, this.trainer, 2);
			averageTime = (System.currentTimeMillis() - s) / folds;
		}

		/**
		 * Needs trial to have run first, since results is null before that.
		 */
		void reportTest() {
			double sum = 0;
			for (int i = 0; i < this.folds; i++) {
				sum += this.results[i];
			}
			System.out.printf("\n Folds average Acuracy: %6.4f Folds average time %d\n",
					sum / this.folds, averageTime);
		}

		/**
		 * Writes a header with the name and fold count, then each fold's accuracy numbered from 0,
		 * then the mean accuracy and mean time.
		 */
		void reportTest(PrintWriter out) {
			double sum = 0;
			out.println("---------------------" + this.name + " " + folds
					+ "-cross validation ----------------------------");
			for (int i = 0; i < this.folds; i++) {
				out.printf("\n Fold %d Acuracy: %6.4f", i, this.results[i]);
				sum += this.results[i];
			}
			out.printf("\n Folds average Acuracy: %6.4f Folds average time %d\n",
					sum / this.folds, averageTime);
		}
	}

	/**
	 * Installs a filter that rejects every record on the logger for
	 * MaxEntOptimizableByLabelLikelihood, silencing its messages.
	 */
	public void setLoggerOff() {
		MalletLogger
				.getLogger(MaxEntOptimizableByLabelLikelihood.class.getName())
				.setFilter(new Filter() {
					@Override
					public boolean isLoggable(LogRecord arg0) {
						return false;
					}
				});
	}

	/**
	 * Runs every configured test and prints each summary, then writes the detailed reports to
	 * fname. An IOException is printed, and the writer is closed if it was opened.
	 */
	void testSuite(String fname) {

		int folds = 10;

		TestClassifier tests[] = new TestClassifier[] {
		new TestClassifier("Max Entropy", null, folds, false)
		};
		PrintWriter out = null;

		for (TestClassifier tc : tests) {
			tc.trial();
			tc.reportTest();
		}

		// The file is opened only after all trials finish, so a file failure loses the file copy
		// but not the console output already printed.
		try {
			FileWriter fout = new FileWriter(fname);
			out = new PrintWriter(fout);

			for (TestClassifier tc : tests) {
				tc.reportTest(out);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null)
				out.close();
		}

	}

	/**
	 * Builds in DIRREADER mode, which extracts features and prints the list report, then writes a
	 * ten-fold maximum entropy report. Any exception is printed.
	 */
	public static void main(String[] args) {
		String classifierFileName = "E:/EclipseSpace/SemanticTagger/classifiers/fllfinalmodifiedClassifier.csf";
		String instFileName = "E:/EclipseSpace/SemanticTagger/compiledinstancelist/fllfinalmodifiedfeatureInstanceList.ilt";
		String instWecaFileName = "E:/EclipseSpace/SemanticTagger/compiledinstancelist/19075fspostaggedfinalmodifiedfeatureInstanceList.arff";

		try {
			SemanticRoleClassifierWSDPOSTaggingSVM sRC1 = new SemanticRoleClassifierWSDPOSTaggingSVM(
					SemanticRoleClassifierWSDPOSTaggingSVM.DIRREADER,
					"E:/EclipseSpace/SemanticTagger/sample-data/nndataset");
			sRC1.testSuite("e:/run.txt");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Ranks features with FeatureSelectionUtil, using the given measure, a fixed proportion and a
	 * maximum entropy trainer at prior variance 3. The resulting selection is set on il, so later
	 * training on il can use only the selected features.
	 */
	public void featureSelect(int measure) throws FileNotFoundException {
		double prop = 0.5838;
		MaxEntTrainer trainer = new MaxEntTrainer();
		trainer.setGaussianPriorVariance(3);

		FeatureSelectionUtil fsu = new FeatureSelectionUtil(il, trainer);
		il.setFeatureSelection(fsu.getFeatureSelection(measure, prop));
	}
}
