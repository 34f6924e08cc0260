/*
 * Builds a chain of MALLET pipes that turns noun compounds into feature vectors, using WordNet,
 * Roget's Thesaurus, surface and dictionary features, then trains classifiers on the resulting
 * instances and measures their accuracy. The constructor mode decides how the shared fields are
 * filled: alphabet, label alphabet, pipe, instance list and classifier. The trial, training and
 * feature-selection methods read the instance list, and classify needs both the pipe and a
 * classifier. So a mode that leaves the list or the classifier null must be followed only by calls
 * that do not need it. Results are printed to the console, shown in Swing dialogs or written to
 * report files.
 */
package ir.ac.ui.cs.st;

import cc.mallet.classify.BalancedWinnowTrainer;
import cc.mallet.classify.Classification;
import cc.mallet.classify.Classifier;
import cc.mallet.classify.ClassifierTrainer;
import cc.mallet.classify.DecisionTreeTrainer;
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
import java.util.logging.Filter;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/*
 * Semantic Role Classifier Trainer and Tester
 * using Wordnet Senses with assigned POStagging and DicExtract here a features <id,value> 
 * designed for experiment and testing some classifiers.
 */

public class SemanticRoleClassifierWSDPOSTaggingEvaluate {

	
	
	/**
	 * Values for the constructor's mode argument; each one selects a different way of filling the
	 * alphabets, pipe, instance list and classifier.
	 */
	public static final int DIRREADER =0, LOADCLASSIFIERFROMFILE=1,
	LOADINSTANCELISTFROMFILE=2, LOADINSTANCELISTFROMFILEFORTRIAL=3;
	/**
	 * Kept so that trial can tell when the object was built from a serialized classifier alone,
	 * with no instance list.
	 */
	int mode;
	/**
	 * The pipe, instance list and classifier must all share these alphabets, so that feature and
	 * label indices mean the same thing in each of them.
	 */
	LabelAlphabet lal; Alphabet al; Classifier classifier;
	Pipe insPipe; InstanceList il;
	//for some classifier to parametered on 
	double gaussianVariancePrior = 0.0083125;
	
	
	 /**
	  * configdata is a String directory path for DIRREADER and a File for the other modes; the
	  * matching handler casts it. A mode outside the four constants matches no case and leaves
	  * every field null.
	  */
	 public SemanticRoleClassifierWSDPOSTaggingEvaluate(int mode, Object configdata) throws FileNotFoundException, IOException, ClassNotFoundException{
		 super();
		 this.mode = mode;
		 switch(mode){
		 	case DIRREADER: dirReader(configdata);		break;		 
		 	case LOADINSTANCELISTFROMFILE:	loadInstanceListFromFile(configdata); break;
		 	case LOADCLASSIFIERFROMFILE: loadFromFile(configdata); break;
		 	case LOADINSTANCELISTFROMFILEFORTRIAL: loadInstanceListFromFileForTrial(configdata); break;
		 }
	}	
	 
	 
	/**
	 * Loads a serialized instance list for cross-validation without training anything. The fresh
	 * alphabets created first are replaced by the list's own alphabets right after loading.
	 */
	private void loadInstanceListFromFileForTrial(Object configdata) throws IOException {
		al =  new Alphabet();
		lal = new LabelAlphabet();
		loadInstanceList( (File) configdata);
			
		//extractng an alphabet and an LabelAlphabet
		al = il.getAlphabet(); lal = (LabelAlphabet) il.getTargetAlphabet();
		// The pipe is built from the loaded list's alphabets, so new instances sent through it map
		// onto the indices the list already uses.
		insPipe = createPipe(al, lal);
		
	}


	/**
	 * Loads a serialized list, rebuilds the pipe on its alphabets and trains a naive Bayes
	 * classifier at once, so classify works right after construction.
	 */
	private void loadInstanceListFromFile(Object configdata) throws IOException {
		loadInstanceList( (File) configdata);
		
		//extractng an alphabet and an LabelAlphabet
		al = il.getAlphabet(); lal = (LabelAlphabet) il.getTargetAlphabet();
		insPipe = createPipe(al, lal);
		ClassifierTrainer trainer = new NaiveBayesTrainer();
		classifier = trainer.train(il);
		
		
	}


	/**
	 * Reads a dataset directory through the full feature pipe, fills a new instance list and
	 * prints its size report.
	 */
	private void dirReader(Object config) throws IOException{
		
		al =  new Alphabet();
		lal = new LabelAlphabet();
		
		// Added before any data so that "unidentified" takes the first index of the label
		// alphabet.
		lal.lookupIndex("unidentified", true);
		insPipe = createPipe(al, lal);
		// The list owns insPipe, so every instance added through it is turned into a feature
		// vector that uses al and lal.
		il = new InstanceList(insPipe);
		Iterator<Instance> csi = new ClassificationDataSetIterator((String) config);
		il.addThruPipe(csi);
		instanceListReport(il);
	}
	 
	
	/**
	 * In this mode only the classifier is loaded; il stays null, so trial returns at once and the
	 * cross-validation methods cannot run.
	 */
	private void loadFromFile(Object config) throws FileNotFoundException, IOException, ClassNotFoundException{
		loadClassifier((File) config);
		
	}
	//using to generate a labels for name compounds
	public Label classify(Instance inst){
		// The instance is wrapped in a one-element list that owns insPipe, so it gets the same
		// feature extraction as the training data before the classifier sees it. The result is the
		// label with the highest score.
		InstanceList dummyl = new InstanceList(insPipe);
		dummyl.addThruPipe(inst);
		System.out.println(classifier);
		Classification c = classifier.classify(dummyl.get(0));
		return c.getLabeling().getBestLabel();
	}
	
	/**
	 * Reads a classifier written by saveClassifier and rebuilds the pipe on the classifier's own
	 * alphabets, so the features of new instances line up with the weights it learned.
	 */
	public void loadClassifier(File serializedFile)
	throws FileNotFoundException, IOException, ClassNotFoundException {
		try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(serializedFile))) {
			classifier = (Classifier) ois.readObject();
		}
		al = classifier.getAlphabet(); lal = classifier.getLabelAlphabet();
		insPipe = createPipe(al, lal);
		
	}
	
	/**
	 * Needs il to be filled first; the file can be read back with loadInstanceList or the
	 * list-loading modes.
	 */
	public void saveInstanceList(File serializedFile) throws IOException {
		il.save(serializedFile);
	}
	
	/**
	 * Replaces the current list but leaves al, lal and insPipe as they were; the list-loading
	 * modes rebuild them right after this call.
	 */
	public void loadInstanceList (File serializedFile) throws IOException {
		il= InstanceList.load(serializedFile);
	}
	
	/**
	 * Unlike loadInstanceList this does not touch il, which lets featureSelect1 take a fresh copy
	 * for each pass.
	 */
	public InstanceList getInstanceListFromFile(File serializedFile) throws IOException{
		return InstanceList.load(serializedFile);
	}
	
	
	
	/**
	 * Uses Java serialization, which is the format loadClassifier reads back.
	 */
	public void saveClassifier(File serializedFile)
	throws IOException {
		try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(serializedFile))) {
			oos.writeObject(classifier);
		}
	}
	
	
	/**
	 * Instances pass through the WordNet, Roget's Thesaurus, surface and dictionary stages in that
	 * order. Every stage adds features to the same alphabet, and the plugins given to each stage
	 * decide which features it extracts.
	 */
	private Pipe createPipe(Alphabet al, LabelAlphabet lal) {
		
		return new SerialPipes(																				
				new Pipe[]{
				//wordnet integrated
				new WordNetFeatureExtratorPipe(al, lal,new FeatureExtractPlugin[]{
						new WNSynonymsHypernymsFeatureExtractPlugin(),
						new WNGlossFeaturesExtractPlugin(),
						new WNLexicographerFileNameFeatureExtractPlugin(),
						new WNLinkFeatureExtractPlugin(),
						
						//Extracts POS feature
						new WNPartOfSpeachFeatureExtractPlugin(),
						
						//get wordnet relatives lemmas
						new WNRelativesFeatureExtractPlugin(),
						//Compose, Enlarge unify, [after|before] in Collocation, [suff|pref]i,
						new WNIndicatorsFeatureExtractPlugin(),
						
					} , null),
					
					
				/*
				 * 
				 * Rodget's Thesaurus Pipe							
				 */
				new RogetsThesaurusFeatureExtractorPipe(al, lal, new FeatureExtractPlugin[]{
						//Returns the terms of Rogets Thesaurus with division extrafeature if exists other wise unlabeled
						new RTDivisionFeatureExtractPlugin()
					}, null),
					
					
					/*
					 * 
					 * Surface pipe*/					
					new SurfaceFeatureExtractorPipe(al, lal, new FeatureExtractPlugin[]{
								new SurfaceSuffixFeatureExtractPlugin(),
								new SurfacePrefixPrePositionFeatureExtractPlugin()
						}, null),
					
					new DicExtractPipe(al, lal),						
								
							
							
				});
	}
	
	/**
	 * Builds the same four-stage chain as createPipe, with a different plugin list in the surface
	 * stage.
	 */
	private Pipe createPipe1(Alphabet al, LabelAlphabet lal) {
		
		return new SerialPipes(																				
				new Pipe[]{
				/*
				 *  wordnet formated version
				 */
				new WordNetFeatureExtratorPipe(al, lal,
						new FeatureExtractPlugin[]{		
							new WNSynonymsHypernymsFeatureExtractPlugin(),
							new WNGlossFeaturesExtractPlugin(),
							new WNLexicographerFileNameFeatureExtractPlugin(),
							new WNLinkFeatureExtractPlugin(),
							new WNPartOfSpeachFeatureExtractPlugin(),
							new WNRelativesFeatureExtractPlugin(),
							new WNIndicatorsFeatureExtractPlugin(),
							
					} , null),
					
					
					/*
					 * 
					 * Rodget's Thesaurus Pipe							
					 */
					new RogetsThesaurusFeatureExtractorPipe(al, lal,new FeatureExtractPlugin[]{
							
							//Returns the terms of Rogets Thesaurus with division extrafeature if exists other wise unlabeled
							new RTDivisionFeatureExtractPlugin()
						}, null),
						
						
						/*
						 * 
						 * Surface pipe*/					
						new SurfaceFeatureExtractorPipe(al, lal, new FeatureExtractPlugin[]{
									new SurfaceSuffixFeatureExtractPlugin(),
									new SurfaceSuffixFeatureExtractPlugin()
							}, null),
						
						new DicExtractPipe(al, lal),						
						
								
								
						});
		

	}
	
	/**
	 * Trains maximum entropy with a Gaussian prior variance of 1 on the whole current list and
	 * keeps the model in classifier.
	 */
	public void train(){
		MaxEntTrainer trainer = new MaxEntTrainer();
		trainer.setGaussianPriorVariance(1);
		classifier = trainer.train(il);
	}
	
	/**
	 * Any MALLET trainer can be passed in; the model it returns replaces the stored classifier.
	 */
	public void train(ClassifierTrainer<?> t){
		classifier = t.train(il);	
	}
	
	//preset k-fold using fivePreset crossvalition
	public double[] preset5foldTrial(ClassifierTrainer trainer) {
		// TRAINING and TESTING are the positions of the training and test lists in each split
		// array.
		int TRAINING = 0;
		int TESTING = 1;
		int VALIDATION = 2;
		int k = 5;
		
		double[] foldResults = new double[k]; 
		// Each call to next yields one preset split, and the loop asks for exactly five of them.
		Iterator<InstanceList[]> cvi = 
			new FivePresetCrossValidator(il);
			

		//start the trial
		for (int fold = 0; fold < k; fold++) {
			InstanceList [] ilsts = cvi.next();
			long start = System.currentTimeMillis();
			// Only training time is measured. The shared classifier field is overwritten on every
			// fold, so afterwards it holds the model from the last fold.
			classifier = trainer.train(ilsts[TRAINING]);
			long end = System.currentTimeMillis();
			
			// Accuracy is measured on the held-out part only, giving one number per fold in the
			// returned array.
			Trial trial = new Trial(classifier, ilsts[TESTING]);
			foldResults[fold]=trial.getAccuracy();
			
			System.out.printf("\n fold %d)   time=%d Acuracy: %6.4f\n",
					(fold+1),(end-start),foldResults[fold]);		
		}
			
		return foldResults;
	}
	

	/**
	 * Runs k folds from StartifiedCrossValidator, trains the given trainer on each training part
	 * and returns one accuracy per fold.
	 */
	public double[] StartifiedKfoldTrial(int k,ClassifierTrainer trainer){
		
		int TRAINING = 0;
		int TESTING = 1;
		int VALIDATION = 2;
		
		double[] foldResults = new double[k]; 
		StartifiedCrossValidator cvi = 
			new StartifiedCrossValidator(il, k);
		
		
		//start the trial
		for (int fold = 0; fold < k; fold++) {
			
			
			InstanceList [] ilsts = cvi.next();
			long start = System.currentTimeMillis();
			classifier = trainer.train(ilsts[TRAINING]);
			long end = System.currentTimeMillis();
			foldResults[fold]=new Trial(classifier, ilsts[TESTING]).getAccuracy();
			System.out.printf("\n------------- fold %d)   time=%d Acuracy: %6.4f\n",
					(fold+1),(end-start),foldResults[fold]);					
		}
			
		
		return foldResults;
	}
	
	/**
	 * Cross-validation with folds chosen by MALLET from the given seed, so the same seed and list
	 * give the same folds each time; TestClassifier uses this with seed 2.
	 */
	public double[] KfoldTrial(int k,ClassifierTrainer trainer, int seed){
		int TRAINING = 0;
		int TESTING = 1;
		int VALIDATION = 2;
		double[] foldResults = new double[k];
		InstanceList.CrossValidationIterator cvi = 
			il.crossValidationIterator( k,seed);
		for (int fold = 0; fold < k; fold++) {
			// nextSplit returns the training list at index 0 and the held-out fold at index 1.
			InstanceList[] ilsts = cvi.nextSplit();
			
			long start = System.currentTimeMillis();
			classifier = trainer.train(ilsts[TRAINING]);
			long end = System.currentTimeMillis();
			foldResults[fold]=new Trial(classifier, ilsts[TESTING]).getAccuracy();
			System.out.printf("\n------------- fold %d)   time=%d Acuracy: %6.4f",
					(fold+1),(end-start),foldResults[fold]);		
		}
		return foldResults;
	}
	
	/**
	 * Tries each Gaussian prior variance in gpv on one shared split and returns test accuracies in
	 * the same order as gpv.
	 */
	public double[] gaussianVarianceTrial(double[] gpv, int k){
		int TRAINING = 0;
		int TESTING = 1;
		int VALIDATION = 2;
		
		double[] testResults = 	new double[gpv.length]; 
		
		// The split sends (k-1)/k of the list to training and 1/k to testing; for k = 5 that is
		// 0.8 and 0.2. Because it is made once, every variance is compared on the same data.
		InstanceList[] instanceLists = 
			il.split(new Randoms(), new double[] { (double)(k-1)/k, 1d/k, 0.0 });
		
		
		for (int test = 0; test < gpv.length; test++) {
			MaxEntTrainer trainer = new MaxEntTrainer();
			trainer.setGaussianPriorVariance(gpv[test]);
			long start = System.currentTimeMillis();
			classifier = trainer.train(instanceLists[TRAINING]);
			long end = System.currentTimeMillis();
			testResults[test]=new Trial(classifier, instanceLists[TESTING]).getAccuracy();
			System.out.printf("\n-------------  %d) gpv=%f time=%d Acuracy: %6.4f",
					(test+1),gpv[test],(end-start),testResults[test]);
			
		}
		
		return testResults;
	}
	
	
	 	/**
	 	 * A small standalone run: dummy features plus dictionary features, a maximum entropy model
	 	 * with a small prior variance, then a single compound classified and its scores printed.
	 	 */
	 	public static void main1(String[] args) {
		
		LabelAlphabet lal = new LabelAlphabet();
		Alphabet al = new Alphabet();
		lal.lookupIndex("unidentified",true);
		
		// PrintInputAndTarget at the end prints each instance as it passes through, after the
		// feature stages have run.
		Pipe myPipe = new SerialPipes(new Pipe[]{
				new DummyFeatureExtratorPipe(al, lal, new FeatureExtractPlugin[]{
						new DummyFeatureExtractPlugin()
				} , null),
				
					new DicExtractPipe(al, lal),
					
					new PrintInputAndTarget()
					
			});
		
		InstanceList il = new InstanceList(myPipe);
		
		try {
			ClassificationDataSetIterator csi = new ClassificationDataSetIterator("E:/EclipseSpace/SemanticTagger/sample-data/nndataset");
			il.addThruPipe(csi);
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.out.println(myPipe.getTargetAlphabet().size());
		System.out.println(myPipe.getAlphabet().size());
		
		//our test
		MaxEntTrainer trainer = new MaxEntTrainer();
		trainer.setGaussianPriorVariance(0.0083125);
		Classifier me = trainer.train(il);
		
		InstanceList il1 = new InstanceList(myPipe);
		// The Instance arguments are data, target, name and source; the target is null because the
		// label is what the model has to predict.
		il1.addThruPipe(new Instance("Iranian Carpet", null, "Iranian#Carpet", "Iranian Carpet"));
		Classification c = me.classify(il1.get(0));
		System.out.println("---------");
		c.print();
		System.out.println(c.getLabeling().getBestLabel());
		
	}
	
	
	/**
	 * Trains maximum entropy on 30% of the list and tests it on the other 70%. The split uses a
	 * new Randoms, and the trained model replaces the stored classifier.
	 */
	Trial randomSplitTrial(){
		int TRAINING = 0;
		int TESTING = 1;
		int VALIDATION = 2;
		InstanceList[] instanceLists = 
			il.split(new Randoms(), new double[] {0.3, .7, 0.0});
		
		MaxEntTrainer trainer = new MaxEntTrainer();
		
		classifier = trainer.train(instanceLists[TRAINING]);
		
		return 
			new Trial(classifier, instanceLists[TESTING]);
	}
	
	
	String trialReport(Trial t){
		return "Accuracy=" + t.getAccuracy();
	}
	
	
	/**
	 * Scenario 0 runs the random split trial, shows an accuracy and coverage graph and prints the
	 * accuracy; any other value does nothing.
	 */
	void trial(int scenario){
		// A classifier loaded from file comes with no instance list, so there is nothing to split
		// and the method returns.
		if(mode == LOADCLASSIFIERFROMFILE && il==null)
			return;
		Trial t = null;
		switch (scenario) {
		
		case 0:
				t = randomSplitTrial();
				AccuracyCoverage ac = new AccuracyCoverage(t,"Test Result");
				ac.displayGraph();
				System.out.println(trialReport(t));
		break;			
		default:
			break;
		}		
	}
	
	void saveInstanceAsARFF(File out){
		
	}
	
	
	/**
	 * Prints instance count, feature and label alphabet sizes, and the total and mean number of
	 * stored feature entries. Each instance's data must already be a FeatureVector, or the cast
	 * fails.
	 */
	public static void instanceListReport(InstanceList ilst){
		System.out.println(" ---------------------- InstanceList ------------------ ");
		int f =0;
		System.out.println("size:\t" + ilst.size());
		//pipe size
		System.out.println("alphabet:" + ilst.getAlphabet().size());
		//LabelAlphabet size
		System.out.println("LabelAlphabet:" + ilst.getTargetAlphabet().size());
		for (Instance ins : ilst) {
			FeatureVector ff = (FeatureVector) ins.getData();
			f += ff.getValues().length;
		}
		
		// An empty list divides by 1 and prints 0 instead of throwing on division by zero; the
		// division is on ints, e.g. 95 features over 9 instances prints 95/9 = 10.
		System.out.printf("total featurea \t %d \naverage feature per instance \t%d",
				f, f/Math.max(ilst.size(), 1));		
		
		System.out.println("\n ------------------------------------------------------ ");
		
	}
	
	/**
	 * Keeps asking for a compound until the dialog is cancelled, which returns null, or an empty
	 * string is entered. Each time it shows the best label for the first two words.
	 */
	public static void iterativeUse(SemanticRoleClassifierWSDPOSTaggingEvaluate sRC1){
		String comp = JOptionPane.showInputDialog("Enter a compund:");
		while(comp != null && !comp.equals("")){
				// Any words after the second are ignored; a single word asks again.
				String[] w = comp.trim().split("\\s+");
				if(w.length < 2){
					comp = JOptionPane.showInputDialog("Enter a compund:");
					continue;
				}
				String n1 = w[0];
				String n2 = w[1];
				// The compound is built like the training data: the two words joined by a space as
				// data and source, and joined by '#' as the name.
				JTextArea ta= new JTextArea(sRC1.classify(new Instance(n1+" "+n2,null, n1+"#"+n2,n1+" "+n2)).toString());
				ta.setRows(30);
				ta.setFont(new Font("Arial",Font.PLAIN,15));
				ta.setMaximumSize(new Dimension(400,600));
				JScrollPane sp = new JScrollPane(ta);
				sp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS); 
				JOptionPane.showMessageDialog(null, sp,"BestLabel for comb",JOptionPane.INFORMATION_MESSAGE);
				comp = JOptionPane.showInputDialog("Enter a compund:");
			}		
	}
	
	/**
	 * An inner class, so its trial runs KfoldTrial on the enclosing object's instance list; it
	 * holds one trainer's settings and its results per fold.
	 */
	class TestClassifier{
		SemanticRoleClassifierWSDPOSTaggingEvaluate parent;
		String name;
		ClassifierTrainer<?> trainer;
		int folds ;
		boolean logging;
		double[] results;
		long averageTime;
		
		public TestClassifier(String name,
				ClassifierTrainer<?> trainer, int folds, boolean logging) {
			this.name = name;
			this.trainer = trainer;
			this.folds = folds;
			this.logging = logging;
			
		}
		
		/**
		 * Turns the trainer's logger off unless logging was asked for, then runs seeded
		 * cross-validation.
		 */
		void trial(){
			
			
			if(!logging)
				MalletLogger.getLogger(trainer.getClass().getName()).setLevel(Level.OFF);
			// This overwrites the constructor's fold count, so 10 folds are run and both reports
			// also average over 10.
			folds = 10;
			
			long startTime = System.currentTimeMillis();
				results = KfoldTrial(folds, trainer,2);
				// Total wall time divided by folds; it includes testing and fold setup as well as
				// training.
				averageTime = (System.currentTimeMillis() - startTime) / folds;
				
		}
		
		//Console report
		void reportTest(){
			double sum =0;
			// Requires trial to have run, so results holds at least folds entries.
			for (int i = 0; i < folds ; i++) {
				sum+=results[i];
			}
			System.out.printf("\n Folds average Acuracy: %6.4f Folds average time %d\n",(sum/folds), averageTime);
		}
		
		/**
		 * Same averages as the console report, with a header naming the test and each fold's
		 * accuracy listed first, written to the given writer.
		 */
		void reportTest(PrintWriter out){
			double sum =0;
			out.println("---------------------" + name + " " + folds
			+ "-cross validation ----------------------------");
			for (int i = 0; i < folds ; i++) {
				out.printf("\n Fold %d Acuracy: %6.4f",i,results[i]);
				sum+=results[i];				
			}
			out.printf("\n Folds average Acuracy: %6.4f Folds average time %d\n",(sum/folds), averageTime);
		}
	}
	
	/**
	 * Installs a filter that rejects every record on the logger of the maximum entropy optimizer,
	 * which silences its output during training.
	 */
	public void setLoggerOff(){
		MalletLogger.getLogger(MaxEntOptimizableByLabelLikelihood.class.getName()).setFilter(new Filter() {
			 public boolean isLoggable(LogRecord arg0) {
			  return false;
			 }
			});		
		}
	/**
	 * Runs each configured test, prints its summary and then writes every report to fname. A
	 * failure to open the file is printed and not thrown, and the writer is closed in finally.
	 */
	void testSuite(String fname){
		ClassifierTrainer<?> trainer = new DecisionTreeTrainer(10);
		
		int folds=10;		
		TestClassifier[] tests ={new TestClassifier("Decision Tree", trainer, folds, false)};
		
		for (TestClassifier tc : tests) {
			tc.trial();
			tc.reportTest();
		}
		// Declared outside the try so that finally can close it even when writing stops partway.
		PrintWriter out = null;
		
		try {
			FileWriter fout = new FileWriter(fname);
			 out = new PrintWriter(fout);
			for (TestClassifier tc : tests) {
				tc.reportTest(out);
			}			
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			if (out != null)
				out.close();
		}
	}
	
	/**
	 * Builds the instance list from a dataset directory, exports it to ARFF and runs the decision
	 * tree test suite; any exception is printed.
	 */
	public static void main(String[] args) {
		
		String classifierFileName="E:/EclipseSpace/SemanticTagger/classifiers/fllfinalmodifiedClassifier.csf";
		String instFileName = "E:/EclipseSpace/SemanticTagger/compiledinstancelist/fllfinalmodifiedfeatureInstanceList.ilt";
		
		String instWecaFileName = "E:/EclipseSpace/SemanticTagger/compiledinstancelist/1443postaggedfinalmodifiedfeatureInstanceList1.arff";
		
		SemanticRoleClassifierWSDPOSTaggingEvaluate sRC1;
		try {
			
			sRC1 = new SemanticRoleClassifierWSDPOSTaggingEvaluate(DIRREADER,
					
					"E:/EclipseSpace/SemanticTagger/sample-data/nndataset");
			WecaInterface.generateARFF(sRC1.il, instWecaFileName);
			
			double prop=.4;
			// prop is used here only to build the report file name.
			sRC1.testSuite("C:/Users/admin/Documents/run44p"+prop+".txt");
			
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs the test suite once for each proportion of selected features and writes each result to
	 * its own report file.
	 */
	public void featureSelect1(int measure) throws IOException{
		MaxEntTrainer trainer = new MaxEntTrainer();
		trainer.setGaussianPriorVariance(3);	
		
		FeatureSelectionUtil fsu = new FeatureSelectionUtil(this.il,trainer);
		
		// Proportions from 0.5 to 1 by 0.05, counted in whole steps so the 1.0 pass runs.
		for (int step = 10; step <= 20; step++) {
			double prop = step / 20.0;
			System.out.println("------------ Measure"+prop+"---------");
			// The list is reloaded on every pass so that each proportion starts from the full
			// feature set and not from the previous pass's selection.
			il = getInstanceListFromFile(new File("E:/EclipseSpace/SemanticTagger/compiledinstancelist/fllfinalmodifiedfeatureInstanceList.ilt"));
			// The reloaded list's current selection is cleared before the new one, computed from
			// the list fsu was built with, is applied.
			il.getFeatureSelection().getBitSet().clear();
			FeatureSelection fs = fsu.getFeatureSelection(measure, prop);
			System.out.println("--- fs size"+fs.cardinality());
			il.setFeatureSelection(fs);
			testSuite("C:/Users/admin/Documents/run44p"+prop+".txt");
		}
		
	}

	/**
	 * Applies a single feature selection to il at a fixed proportion, with the ranking computed by
	 * FeatureSelectionUtil for the given measure.
	 */
	public void featureSelect(int measure) throws FileNotFoundException{
		double prop = .5848;
		MaxEntTrainer trainer = new MaxEntTrainer();
		trainer.setGaussianPriorVariance(3);	
		
		FeatureSelectionUtil fsu = new FeatureSelectionUtil(this.il,trainer);
		
		
		
		il.setFeatureSelection(fsu.getFeatureSelection(measure, prop));
		
	}
	
}
