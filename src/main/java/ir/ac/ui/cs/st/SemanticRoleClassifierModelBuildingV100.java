/*
 * Turns labelled examples, which appear to be two-word compounds, into MALLET feature vectors and
 * uses them to train, evaluate and apply classifiers. Every instance goes through one serial pipe
 * of WordNet, Roget's thesaurus, surface and dictionary extractors, and all four share one feature
 * alphabet and one label alphabet. The constructor mode decides where that state comes from: a
 * data directory, a serialized classifier, or a serialized instance list. The training and trial
 * methods then read the shared instance list and overwrite the shared classifier. The static
 * configuration must be loaded before any mode that builds a pipe, because the pipe reads the
 * WordNet database path from it.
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

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class SemanticRoleClassifierModelBuildingV100 {

	/**
	 * Modes for the constructor: 0 reads a directory, 1 loads a classifier, 2 loads an instance
	 * list and trains Naive Bayes on it, and 3 loads an instance list without training.
	 */
	public final static int DIRREADER      = 0;
	public final static int LOADCLASSIFIERFROMFILE = 1;
	public final static int LOADINSTANCELISTFROMFILE = 2;
	public final static int LOADINSTANCELISTFROMFILEFORTRIAL = 3;
	
	int mode; 
	
	/**
	 * Feature and label alphabets; the pipe, the instance list and the classifier must all use
	 * these same objects, or feature indices will not line up.
	 */
	LabelAlphabet lal;
	Alphabet      al;
	
	/**
	 * Replaced by every train and trial call, so after a k-fold run it holds the model from the
	 * last fold.
	 */
	Classifier classifier;
	Pipe       insPipe;
	InstanceList il;
	
	/**
	 * Not read by any shown method; the trainers here set their variance from literals instead.
	 */
	double gaussianVariancePrior = 0.0083125;
		
	/**
	 * Static and null until main loads it; createPipe dereferences it, so building a pipe before
	 * loading it throws a NullPointerException.
	 */
	static Properties conf;
	
	/**
	 * Construct Semantic Role Classifier model.
	 * 
	 * @param mode int type of the model building process 
	 * @param  configdata String for {@link #DIRREADER} mode,
	 *         or File for the other modes 
	 */
	public SemanticRoleClassifierModelBuildingV100(int mode, Object configdata) throws FileNotFoundException, IOException, ClassNotFoundException {
		this.mode = mode;

		// A mode outside 0 to 3 matches no case and leaves every field null; mode 3 has no break
		// but falls only into the empty default.
		switch (mode) {
		case DIRREADER: dirReader(configdata);
			break;
		case LOADCLASSIFIERFROMFILE:loadFromFile(configdata);
			break;
		case LOADINSTANCELISTFROMFILE:loadInstanceListFromFile(configdata);
			break;
		case LOADINSTANCELISTFROMFILEFORTRIAL:loadInstanceListFromFileForTrial(configdata);
		default:
			break;
		}
	}
	
	/**
	 * LoadInstanceListFromFileForTrial method reads a file contains a  instance list and creates Alphabet, LabelAlphabet
	 * and the pipe. The pipe will be reused to create the "negative" instance list (with unknown labels) for trial.
	 * Note that in this case we don't create the classifier and the trial should happen with another instance list.
	 * 
	 * @param configdata File 
	 * @throws IOException
	 */
	private void loadInstanceListFromFileForTrial(Object configdata) throws IOException {
		al = new Alphabet();
        lal = new LabelAlphabet();
		//loading  a file contains compiled InstanceList as the training set
		loadInstanceList((File)configdata);
		// The list's own alphabets replace the fresh ones made above, so the pipe indexes new
		// instances exactly as the stored list does.
		al  = il.getAlphabet();
    	lal = (LabelAlphabet) il.getTargetAlphabet();
    	insPipe = createPipe(al, lal);
	}
	
	/**
	 * LoadInstanceListFromFile method gets a file contains a  instance list and creates Alphabet, LabelAlphabet
	 * and the pipe. The pipe will be reused to create the "negative" instance list (with unknown labels) for trial. 
	 * 
	 * @param configdata File 
	 * @throws IOException
	 */
	private void loadInstanceListFromFile (Object configdata) throws IOException {
		loadInstanceList((File)configdata);
		al  = il.getAlphabet();
    	lal = (LabelAlphabet) il.getTargetAlphabet();
    	insPipe = createPipe(al, lal);
      	// Naive Bayes is trained here without any settings, unlike the MaxEnt trainers used
      	// elsewhere.
      	ClassifierTrainer trainer = new NaiveBayesTrainer();
      	classifier = trainer.train(il);
	}
	
	/**
	 * DirReader method gets a directory contains classification data and creates class variables.
	 * @param config String 
	 * @throws IOException
	 */
	private void dirReader(Object config) throws IOException {
		al = new Alphabet();
        lal = new LabelAlphabet();
        lal.lookupIndex("unidentified", true);//add an unidentified label to avoid null pointer 
        insPipe = createPipe(al, lal);
        il = new InstanceList(insPipe);
    	// The String argument is passed to the iterator as a directory path; every instance is
    	// piped, so all features and labels end up in al and lal.
    	Iterator<Instance> csi = new ClassificationDataSetIterator((String)config);
    	il.addThruPipe(csi);
    	instanceListReport(il);
	}
	
	/**
	 * LoadFromFile method gets a file contains serialized classifier.
	 * @param config File 
	 * @throws FileNotFoundException
	 * @throws IOException
	 * @throws ClassNotFoundException 
	 */
	private void loadFromFile(Object config) throws FileNotFoundException, IOException, ClassNotFoundException {
		loadClassifier((File)config);
	}
	
	/**
	 * Runs one raw instance through insPipe by way of a throwaway list, so it is indexed against
	 * the classifier's alphabets, then returns the highest-scoring label. A classifier must
	 * already be trained or loaded, or the call throws a NullPointerException.
	 */
	public Label classify(Instance inst) {
		//the pipe can't accept another source input(let's call this instance : dummy) so we use the instance list (dummyl) to create one vector for dummy 
		InstanceList dummyl = new InstanceList(insPipe);
		//now the followed addThruPipe make sense
		dummyl.addThruPipe(inst);
		System.out.println(classifier);
		Classification c = classifier.classify(dummyl.get(0));// one classifier can classify only one instance
	    return c.getLabeling().getBestLabel();
	}
	
	/**
	 * The alphabets are taken from the loaded classifier rather than built fresh, so features from
	 * new input map to the same indices the model was trained on.
	 */
	public void  loadClassifier(File serializedFile) throws FileNotFoundException, IOException, ClassNotFoundException {
        try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(serializedFile))) {
	        classifier = (Classifier) ois.readObject();
        }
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
	
	public InstanceList getInstanceListFromFile(File serializedFile) throws IOException {
	    return InstanceList.load(serializedFile);
	}
	
	public void saveClassifier(File serializedFile) throws IOException {
		
		try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(serializedFile))) {
			oos.writeObject(classifier);
		}
	}
	
	/**
	 * The stages run in this order, and each adds features to the same alphabets; the WordNet
	 * stage gets its database path from the configuration.
	 */
	private Pipe createPipe(Alphabet al, LabelAlphabet lal) {
		return new SerialPipes(new Pipe[] {
				new WordNetFeatureExtratorPipe(al, lal, new FeatureExtractPlugin[]{
						new WNSynonymsHypernymsFeatureExtractPlugin(),
						new WNGlossFeaturesExtractPlugin(),
						new WNLexicographerFileNameFeatureExtractPlugin(),
						new WNLinkFeatureExtractPlugin(),
						new WNPartOfSpeachFeatureExtractPlugin(),
						new WNRelativesFeatureExtractPlugin(), 
						new WNIndicatorsFeatureExtractPlugin()
				}, conf.get("wordnetdbpath")) ,
				new RogetsThesaurusFeatureExtractorPipe(al, lal, new FeatureExtractPlugin[]{
						new RTDivisionFeatureExtractPlugin()
				}, null),
				new SurfaceFeatureExtractorPipe(al, lal, new FeatureExtractPlugin[]{
						new SurfaceSuffixFeatureExtractPlugin(),
						new SurfacePrefixPrePositionFeatureExtractPlugin()
				}, null),
				new DicExtractPipe(al, lal)
		});
	}

	/**
	 * Same stages as createPipe, except that the WordNet stage gets a null path instead of the
	 * configured one.
	 */
	private Pipe createPipe1(Alphabet al, LabelAlphabet lal) {
		return new SerialPipes(new Pipe[] {
				new WordNetFeatureExtratorPipe(al, lal, new FeatureExtractPlugin[]{
						new WNSynonymsHypernymsFeatureExtractPlugin(),
						new WNGlossFeaturesExtractPlugin(),
						new WNLexicographerFileNameFeatureExtractPlugin(),
						new WNLinkFeatureExtractPlugin(),
						new WNPartOfSpeachFeatureExtractPlugin(),
						new WNRelativesFeatureExtractPlugin(), 
						new WNIndicatorsFeatureExtractPlugin()
				}, null) ,
				new RogetsThesaurusFeatureExtractorPipe(al, lal, new FeatureExtractPlugin[]{
						new RTDivisionFeatureExtractPlugin()
				}, null),
				new SurfaceFeatureExtractorPipe(al, lal, new FeatureExtractPlugin[]{
						new SurfaceSuffixFeatureExtractPlugin(),
						new SurfaceSuffixFeatureExtractPlugin()
				}, null),
				new DicExtractPipe(al, lal)
		});
	}

	/**
	 * Trains MaxEnt on the whole current list with a fixed prior variance of 3.0 and keeps the
	 * result as the shared classifier.
	 */
	public void train() {
		MaxEntTrainer trainer = new MaxEntTrainer() ;
    	trainer.setGaussianPriorVariance(3.0);
		classifier = trainer.train(il);

	}

	/**
	 * Trains.
	 * @param t ClassifierTrainer that provides basic training functionality for classfiers
	 */
	public void train(ClassifierTrainer<?> t) {
		classifier = t.train(il);
	}
	

	/**
	 * The preset validator gives the splits; element 0 is used for training and element 1 for
	 * testing. The loop calls next exactly five times, and the printed time covers training only.
	 */
	public double[] preset5foldTrial(ClassifierTrainer trainer) {
		int TRAINING   = 0;
		int TESTING    = 1;
		int VALIDATION = 2;
		int k =5;
		double[] foldResults = new double[k];
		Iterator<InstanceList[]> cvi = new FivePresetCrossValidator(il);
		
		    for (int fold = 0; fold < k;fold++) {
		    InstanceList[] ilsts = cvi.next();
		    long start = System.currentTimeMillis();
			classifier = trainer.train(ilsts[TRAINING]);
		    long end   = System.currentTimeMillis();
			Trial trial =  new Trial(classifier, ilsts[TESTING]);
			foldResults[fold] = trial.getAccuracy();
			System.out.printf("\n fold %d)   time=%d Acuracy: %6.4f\n",(fold + 1), end - start, foldResults[fold]);
		}
		return foldResults;
	}
	
	/**
	 * Like the preset trial but with a caller-chosen k; the returned array holds one accuracy per
	 * fold, in fold order.
	 */
	public double[] StartifiedKfoldTrial(int k, ClassifierTrainer trainer) {
		int TRAINING   = 0;
		int TESTING    = 1;
		int VALIDATION = 2;
		double[] foldResults = new double[k];
		StartifiedCrossValidator cvi = new StartifiedCrossValidator(il, k);
	    for (int fold = 0; fold < k;fold++) {
				
	    InstanceList[] ilsts = cvi.next();
	    long start = System.currentTimeMillis();
		classifier = trainer.train(ilsts[TRAINING]);
		long end   = System.currentTimeMillis();
		foldResults[fold] = new Trial(classifier, ilsts[TESTING]).getAccuracy();
		System.out.printf("\n------------- fold %d)   time=%d Acuracy: %6.4f\n",(fold + 1), end - start, foldResults[fold]);
	    }
		return foldResults;
	}
	
    /**
     * MALLET's cross-validation iterator splits the list into k parts from the seed. Each split
     * trains on k-1 parts and tests on the one left out, and the same seed gives the same
     * partition on every run.
     */
    public double[] KfoldTrial(int k, ClassifierTrainer trainer, int seed) {
	int TRAINING = 0;
	int TESTING = 1;
	int VALIDATION = 2;
	double[] foldResults = new double[k];
	InstanceList.CrossValidationIterator cvi = il.crossValidationIterator(k, seed);
	for (int fold = 0; fold < k; fold++) {
	    InstanceList[] ilsts = cvi.nextSplit();
	    long start = System.currentTimeMillis();
	    classifier = trainer.train(ilsts[TRAINING]);
	    long end = System.currentTimeMillis();
	    foldResults[fold] = new Trial(classifier, ilsts[TESTING]).getAccuracy();
	   	System.out.printf("\n------------- fold %d)   time=%d Acuracy: %6.4f", (fold + 1), end - start, foldResults[fold]);
	}
	return foldResults;
    }
	
	/**
	 * One random split is made and reused for every variance, so the accuracies compare on the
	 * same data. With k = 5 the proportions are 0.8 for training, 0.2 for testing and 0 for
	 * validation. Result i holds the accuracy for gpv[i].
	 */
	public double[] gaussianVarianceTrial(double[] gpv, int k) {
		int TRAINING   = 0;
		int TESTING    = 1;
		int VALIDATION = 2;
		double[] testResults = new double[k];
		
		InstanceList[] instanceLists = il.split(new Randoms(),
			    new double[] {(double)(k-1)/k, 1.0/k, 0.0});
		for (int test = 0; test < gpv.length; test++) {
			MaxEntTrainer trainer = new MaxEntTrainer() ;
			trainer.setGaussianPriorVariance(gpv[test]);
			long start = System.currentTimeMillis();
			classifier = trainer.train(instanceLists[TRAINING]);
			long end   = System.currentTimeMillis();
			testResults[ test ] = new Trial(classifier, instanceLists[TESTING]).getAccuracy();
	        System.out.printf("\n-------------  %d) gpv=%f time=%d Acuracy: %6.4f" ,test + 1, gpv[test], end - start, testResults[ test ]);

		}
		return testResults;
	}

	/**
	 * Standalone demo that runs the dummy extractor, the dictionary stage and a printer over a
	 * sample directory, then classifies one hand-built compound.
	 */
	public static void main1(String[] args) {
		LabelAlphabet lal = new LabelAlphabet();
        Alphabet      al  = new Alphabet();
        lal.lookupIndex("unidentified", true);//add an unidentified label to avoid null pointer 
        Pipe myPipe = new SerialPipes(new Pipe[] {
        		new DummyFeatureExtratorPipe(al, lal, new FeatureExtractPlugin[]{new DummyFeatureExtractPlugin()}, null)
        		,
        		new DicExtractPipe(al, lal)
        		,
				new PrintInputAndTarget()
        	});
        
        
		// If the directory read fails the stack trace is printed, and training then proceeds on
		// whatever was added.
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
        
    	MaxEntTrainer trainer = new MaxEntTrainer() ;
    	trainer.setGaussianPriorVariance(0.0083125);
    	Classifier me = trainer.train(il);
        InstanceList il1 = new InstanceList(myPipe);
        // Instance arguments are data, target, name and source; the target is null because the
        // label is unknown. The same shape is used by iterativeUse.
        il1.addThruPipe(new Instance("Iranian Carpet", null, "Iranian#Carpet", "Iranian Carpet"));
        Classification c = me.classify(il1.get(0));
	    System.out.println("---------");
	    c.print();
	    System.out.println(c.getLabeling().getBestLabel());
	    
                
	}

	/**
	 * Trains on 30% and tests on 70% of a random split; for 1000 instances that is about 300 for
	 * training and 700 for testing.
	 */
	Trial randomSplitTrial() {
		int TRAINING   = 0;
		int TESTING    = 1;
		int VALIDATION = 2;
		InstanceList[] instanceLists = il.split(new Randoms(),
			    new double[] { 0.3, 0.7, 0.0});
		MaxEntTrainer trainer = new MaxEntTrainer() ;
		classifier = trainer.train(instanceLists[TRAINING]);
		return new Trial(classifier,instanceLists[TESTING]);
	}
	
    String trialReport(Trial t) {
    	return "Accuracy=" + t.getAccuracy();
    }
    
    /**
     * Runs the trial for the given scenario and reports its accuracy.
     *  
     * @param scenario  int
     */
    void trial(int scenario) {
    	// A classifier loaded from a file has no instance list to split, so the trial is skipped.
    	if ((mode == LOADCLASSIFIERFROMFILE) && (il == null)) return;
    	Trial t = null;
    	switch (scenario) {
		// Only scenario 0 does anything: a random-split trial, an accuracy-coverage graph, and the
		// accuracy printed.
		case 0: {
			t = randomSplitTrial();
			AccuracyCoverage ac = new AccuracyCoverage(t, "Test Result");
			ac.displayGraph();
			System.out.println(trialReport(t));
			break;
		}
		default:
			break;
		}
    }
    
    public static void instanceListReport(InstanceList ilst) {
        System.out.println(" ---------------------- InstanceList ------------------ ");
		System.out.println("size:\t" + ilst.size()); 
        System.out.println("alphabet:" + ilst.getAlphabet().size());
        System.out.println("LabelAlphabet:" + ilst.getTargetAlphabet().size());
	    FeatureVector ff;
	    int f=0;
	    for (Instance ins: ilst) {
	    	// The cast assumes the pipe's last stage stores a FeatureVector as the data; each
	    	// vector adds the count of values it stores.
	    	ff = (FeatureVector) ins.getData();
	    	f += ff.getValues().length;
	    	
	    }
	    // An empty list divides by 1, so it prints 0 instead of throwing. For example, 9
	    // instances holding 90 values print 10.
	    System.out.printf("total featurea \t %d \naverage feature per instance \t%d", f, f/Math.max(ilst.size(), 1));
	    System.out.println("\n ------------------------------------------------------ ");
	}

	/**
	 * Shows each best label in a scrolling dialog; cancelling gives null, which ends the loop, as
	 * does an empty entry.
	 */
	public static void iterativeUse(SemanticRoleClassifierModelBuildingV100 sRC1) {
    	String comp = JOptionPane.showInputDialog("Enter a compund:");
    	while (comp != null && !comp.equals("")) {
			// Only the first two words are used, joined as "n1 n2" for data and source and as
			// "n1#n2" for the name; a single word asks again.
			String[] w = comp.trim().split("\\s+");
			if (w.length < 2) {
				comp = JOptionPane.showInputDialog("Enter a compund:");
				continue;
			}
			String n1 = w[0];
			String n2 = w[1];
			JTextArea ta = new JTextArea( sRC1.classify(new Instance(n1 + " " + n2, null, n1 + "#" + n2, n1 + " " + n2)).toString());
			ta.setRows(30);
			ta.setFont(new Font("Arial", Font.PLAIN, 15)); //set Look and Fill of Text Area
			ta.setMaximumSize(new Dimension(400, 600));
			JScrollPane sp = new JScrollPane(ta);
			sp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			
			JOptionPane.showMessageDialog(null, sp, "BestLabel for comb", JOptionPane.INFORMATION_MESSAGE);
			comp = JOptionPane.showInputDialog("Enter a compund:");
    	}
	}

	void saveInstanceAsARFF(File out) {
	}
    
	/**
	 * Inner class, so its trials run KfoldTrial on the enclosing object's instance list and
	 * replace that object's classifier.
	 */
	class TestClassifier {
		SemanticRoleClassifierModelBuildingV100 parent;
		String name;
		ClassifierTrainer<?> trainer;
		int folds;
		boolean logging;
		double[] results;
		long averageTime;
		
		public TestClassifier(String name, ClassifierTrainer<?> trainer, int folds, boolean logging) {
			this.name = name;
			this.trainer = trainer;
			this.folds = folds;
			this.logging = logging;
		}
		
		void trial() {
			// With logging off, the MALLET logger named after the trainer's class is silenced for
			// the rest of the run.
			if (!logging) MalletLogger.getLogger(trainer.getClass().getName()).setLevel(Level.OFF);
			// The fold count given to the constructor is overwritten here, so every trial uses 10
			// folds with seed 2.
			folds = 10;
			
			long startTime = System.currentTimeMillis();
				results = KfoldTrial(folds, trainer, 2);
				// Averages elapsed time over the folds, including the time spent evaluating; 50000
				// ms over 10 folds gives 5000.
				averageTime = (System.currentTimeMillis() - startTime) / folds;
			    reportTest();
		}

		void reportTest() {
			double sum = 0.0;
			
			for (int i=0; i < folds; i++) {
				sum += results[i];			
	    		}
			
			// The mean is the plain average of fold accuracies, so folds of different sizes count
			// equally.
			System.out.printf("\n Folds average Acuracy: %6.4f Folds average time %d\n", sum/folds, averageTime);
		}
		
		void reportTest(PrintWriter out) {
			double sum = 0.0;
			out.println("---------------------" + name + " " + folds + "-cross validation ----------------------------");
			for (int i=0; i < folds; i++) {
				sum += results[i];			
				// Folds are numbered from 0 in the file, while the console output of the k-fold
				// trials counts from 1.
				out.printf("\n Fold %d Acuracy: %6.4f", i, results[i]);
			}
				
			out.printf("\n Folds average Acuracy: %6.4f Folds average time %d\n", sum/folds, averageTime);
		}
	}
	
	public void setLoggerOff() {
		// The filter rejects every record, so messages from this optimizer's logger stop for the
		// rest of the process.
		MalletLogger.getLogger(MaxEntOptimizableByLabelLikelihood.class.getName())
											.setFilter(new Filter() {	
												@Override
												public boolean isLoggable(LogRecord record) { return false; }
												});
	}

	
	/**
	 * Builds a suite of classifiers and tests their performance against each other,
	 * writing the report to the given file.
	 */
	void testSuite(String fname) {
		
		MaxEntTrainer trainer = new MaxEntTrainer();
		trainer.setGaussianPriorVariance(0.4);

		int numberOfFolds = 10;
		TestClassifier[] tests = {
				              new TestClassifier("Max Entropy", trainer, numberOfFolds, false),
		};
		
		for (TestClassifier tc: tests) {
			// trial already prints the summary once, so each test's summary appears twice on the
			// console.
			tc.trial();
			tc.reportTest();
		}

		PrintWriter out = null;
		try {
			// The file is opened only after all trials finish; if it cannot be opened, the stack
			// trace is printed and the console results remain.
			FileWriter fout = new FileWriter(fname);
			out = new PrintWriter(fout);
			
			for (TestClassifier tc: tests) tc.reportTest(out);
		} catch (IOException e) {			
			e.printStackTrace();
		} finally {if (out != null) out.close(); }

	}
	
	
	public static void main(String[] args) throws FileNotFoundException, IOException {
		// Must run before any object is built, because building the pipe reads the WordNet
		// database path from this configuration.
		conf = new Properties();
		try (FileInputStream in = new FileInputStream("resources.properties")) { conf.load(in); }
		
		try {
			// Built in directory mode, so its instance list is filled from the sample directory
			// before training.
			SemanticRoleClassifierWSDPOSTagging sRC1 = new SemanticRoleClassifierWSDPOSTagging(SemanticRoleClassifierModelBuildingV100.DIRREADER, "d:/EclipseSpace/SemanticTagger/sample-data/nndataset-finer2/");
			sRC1.train();
			System.out.println("****************** Done *******************");
			sRC1.saveClassifier(new File("D:/EclipseSpace/SemanticTagger/classifierFiner2.cls"));

			// Used only to form the report file name.
			double prop = 0.4;

			sRC1.testSuite("C:/Users/admin/Documents/run44p" + prop + ".txt");
			
		} catch (Exception e2) {
			e2.printStackTrace();
		}
			
	}

	
	public void featureSelect1(int measure) throws IOException {
		MaxEntTrainer trainer = new MaxEntTrainer() ;
		trainer.setGaussianPriorVariance(3.0);
		
		FeatureSelectionUtil fsu = new FeatureSelectionUtil(il, trainer);
		// Steps 10 to 20 give proportions from 0.5 to 1.0 in steps of 0.05; for example, step 13
		// gives 0.65.
		for (int step = 10; step <= 20; step++) {
			double prop = step / 20.0;
			System.out.println("------------ Measure" + prop +"---------");
			// The list is reloaded from disk on each step so one step's selection does not carry
			// into the next; the utility still holds the list it was built with before the loop.
			il = getInstanceListFromFile(new File("E:/EclipseSpace/SemanticTagger/compiledinstancelist/fllfinalmodifiedfeatureInstanceList.ilt"));
			// The reloaded list's feature selection is emptied before the new selection replaces
			// it.
			il.getFeatureSelection().getBitSet().clear();
			FeatureSelection fs = fsu.getFeatureSelection(measure, prop);
			System.out.println("--- fs size" + fs.cardinality());
			il.setFeatureSelection(fs);
			
			testSuite("C:/Users/admin/Documents/run44p" + prop + ".txt");
		}
	}

	/**
	 * Selects features once with a fixed proportion of 0.30 and attaches the selection to the
	 * shared list, where later training on it will see it.
	 */
	public void featureSelect(int measure) throws FileNotFoundException {	
		double prop = 0.30;
		MaxEntTrainer trainer = new MaxEntTrainer() ;
		trainer.setGaussianPriorVariance(3.0);
		FeatureSelectionUtil fsu = new FeatureSelectionUtil(il, trainer);
		il.setFeatureSelection(fsu.getFeatureSelection(measure, prop));
	}
}
