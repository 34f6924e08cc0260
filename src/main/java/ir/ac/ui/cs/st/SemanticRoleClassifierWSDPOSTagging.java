/*
 * Builds, trains, evaluates and serves a MALLET classifier that labels two-word compounds, using
 * WordNet, Roget's thesaurus, surface and dictionary features. The constructor loads the static
 * configuration first, then follows one of four mode paths; each ends with an alphabet pair and a
 * feature pipe built on that pair. Building the pipe on the same alphabets as the data or model
 * keeps feature indices consistent between training and later classification. The trial methods
 * split the shared instance list, retrain the classifier field on each part and return accuracies.
 * A dialog loop in main reads compounds and shows the best label for each.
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

/**
 * Holds one working set: a mode, an alphabet pair, a pipe over them, an instance list and the most
 * recently trained classifier.
 */
public class SemanticRoleClassifierWSDPOSTagging{
	
	
	/**
	 * Mode codes read by the constructor's switch; any other value loads nothing and leaves every
	 * field except mode null.
	 */
	public static final int DIRREADER=0;
	public static final int LOADCLASSIFIERFROMFILE=1;
	public static final int LOADINSTANCELISTFROMFILE=2;
	public static final int LOADINSTANCELISTFROMFILEFORTRIAL=3;
	
	/**
	 * The mode is kept so trial can tell classifier-only loading, where no instance list exists.
	 */
	int mode;
	LabelAlphabet lal;
	Alphabet al;
	/**
	 * Replaced by every train and trial call, so after a k-fold trial it holds the model of the
	 * last fold.
	 */
	Classifier classifier;
	/**
	 * Always built by createPipe on the current al and lal, so instances it processes share
	 * indices with the list or model they came from.
	 */
	Pipe insPipe;
	InstanceList il;
	double gaussianVariancePrior=0.0083125;
	/**
	 * Static and shared by all instances; the constructor and main each reload it, and createPipe
	 * reads the WordNet path from it.
	 */
	static Properties conf;
	
	public SemanticRoleClassifierWSDPOSTagging(int mode,Object configdata) throws FileNotFoundException, IOException, ClassNotFoundException{
		this.mode=mode;
		conf = new Properties(); 
	    // The properties are loaded before the switch because every mode path ends in createPipe,
	    // which needs the wordnetdbpath entry.
	    try (FileInputStream in = new FileInputStream("resources.properties")) { conf.load(in); }
		switch(mode){
		
		case DIRREADER :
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

	/**
	 * Loads a saved list without training, for the trial methods; the fresh alphabets are replaced
	 * at once by those stored in the list.
	 */
	private void loadInstanceListFromFileForTrial(Object configdata) throws IOException {
		al=new Alphabet();
		lal=new LabelAlphabet();
		loadInstanceList((File)configdata);

			al=il.getAlphabet();
			lal=(LabelAlphabet)il.getTargetAlphabet();
			insPipe=createPipe(al,lal);
	}

	/**
	 * Loads a saved list, takes its alphabets for the pipe, and trains a Naive Bayes classifier on
	 * the whole list.
	 */
	private void loadInstanceListFromFile(Object configdata) throws IOException {


			loadInstanceList((File)configdata);
			al=il.getAlphabet();
			lal=(LabelAlphabet)il.getTargetAlphabet();
			
			insPipe=createPipe(al,lal);
			
			ClassifierTrainer trainer = new NaiveBayesTrainer();
			classifier=trainer.train(il);
		
	}

	/**
	 * Reads raw data from the directory path in config; the target alphabet gets "unidentified"
	 * first, so that label takes index 0 before any label from the data. Features and labels are
	 * added to al and lal as instances pass through the pipe.
	 */
	private void dirReader(Object config) throws IOException {
		al=new Alphabet();
		lal=new LabelAlphabet();
		lal.lookupIndex("unidentified",true);
		
		insPipe=createPipe(al,lal);
		
		il=new InstanceList (insPipe);
		Iterator<Instance> csi =new ClassificationDataSetIterator((String)config);
		
		il.addThruPipe(csi);
		instanceListReport(il);
	}






	/**
	 * Only the classifier is loaded in this mode; il stays null.
	 */
	private void loadFromFile(Object config) throws FileNotFoundException, IOException, ClassNotFoundException {
		loadClassifier((File)config);
		
	}


	

	/**
	 * Passes the raw instance through insPipe inside a throwaway list, so its features get the
	 * indices the classifier was trained with, then returns the top label. Needs both insPipe and
	 * classifier to be set.
	 */
	public Label classify(Instance inst){
		
		InstanceList dummyl=new InstanceList(insPipe);
		dummyl.addThruPipe(inst);
		
		// Prints the whole classifier to standard output on every call.
		System.out.println(classifier);
		Classification c=classifier.classify(dummyl.get(0));
		
		return c.getLabeling().getBestLabel();
		
	}
	
	
	
	public void loadClassifier(File serializedFile)
			throws  FileNotFoundException, IOException, ClassNotFoundException {
		try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(serializedFile))) {
			classifier = (Classifier) ois.readObject();
		}
		
			// The pipe is rebuilt from the model's own alphabets, so features of new input map to
			// the indices the model learned.
			al=classifier.getAlphabet();
			lal=classifier.getLabelAlphabet();
			
			insPipe=createPipe(al,lal);	
	}
	
	
	public void saveInstanceList(File serializedFile) throws  IOException {
		il.save(serializedFile);
	}
	
	public void loadInstanceList(File serializedFile) throws  IOException {
		il=InstanceList.load(serializedFile);
	}
	
/**
 * Unlike loadInstanceList, returns the list and leaves il untouched.
 */
public InstanceList getInstanceListFromFile(File serializedFile) throws  IOException {
		return InstanceList.load(serializedFile);
	}
	
	public void saveClassifier(File serializedFile) throws IOException {
		try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(serializedFile))) {
			oos.writeObject(classifier);
		}
	}

	/**
	 * Runs WordNet, Roget's thesaurus, surface and dictionary feature pipes in that order, all
	 * writing into the same al and lal. Of the four, only the WordNet pipe receives a
	 * configuration value.
	 */
	private Pipe createPipe(Alphabet al,LabelAlphabet lal){
		

		return new SerialPipes(new Pipe[] {new WordNetFeatureExtratorPipe(al,lal,new FeatureExtractPlugin[]{new WNSynonymsHypernymsFeatureExtractPlugin(),new WNGlossFeaturesExtractPlugin(),new WNLexicographerFileNameFeatureExtractPlugin(),new WNLinkFeatureExtractPlugin(),new WNPartOfSpeachFeatureExtractPlugin(),new WNRelativesFeatureExtractPlugin(),new WNIndicatorsFeatureExtractPlugin()},conf
		    .get("wordnetdbpath")), new RogetsThesaurusFeatureExtractorPipe(al,lal,new FeatureExtractPlugin[]{new RTDivisionFeatureExtractPlugin()},null) , new SurfaceFeatureExtractorPipe(al,lal,new FeatureExtractPlugin[]{new SurfaceSuffixFeatureExtractPlugin(),new SurfacePrefixPrePositionFeatureExtractPlugin()},null) , new DicExtractPipe(al,lal)});	
	}
	

	
	/**
	 * Same chain as createPipe, but the WordNet pipe gets null in place of the configured database
	 * path, and the surface stage gets its own plugin list.
	 */
	private Pipe createPipe1(Alphabet al,LabelAlphabet lal){
		

		return new SerialPipes(new Pipe[] {new WordNetFeatureExtratorPipe(al,lal,new FeatureExtractPlugin[]{new WNSynonymsHypernymsFeatureExtractPlugin(),new WNGlossFeaturesExtractPlugin(),new WNLexicographerFileNameFeatureExtractPlugin(),new WNLinkFeatureExtractPlugin(),new WNPartOfSpeachFeatureExtractPlugin(),new WNRelativesFeatureExtractPlugin(),new WNIndicatorsFeatureExtractPlugin()},null), new RogetsThesaurusFeatureExtractorPipe(al,lal,new FeatureExtractPlugin[]{new RTDivisionFeatureExtractPlugin()},null) , new SurfaceFeatureExtractorPipe(al,lal,new FeatureExtractPlugin[]{new SurfaceSuffixFeatureExtractPlugin(),new SurfaceSuffixFeatureExtractPlugin()},null) , new DicExtractPipe(al,lal)});	
	}

	/**
	 * Trains maximum entropy on the whole list with a fixed prior variance of 3.
	 */
	public void train(){
		MaxEntTrainer trainer = new MaxEntTrainer();
		trainer.setGaussianPriorVariance(3);
		classifier = trainer.train(il);
	}
	
	public void train(ClassifierTrainer<?> t){
		classifier = t.train(il);
	}
	
	
	/**
	 * Runs the five folds that FivePresetCrossValidator produces from il; each fold retrains the
	 * classifier field and scores accuracy on its test part. The printed time is training time in
	 * milliseconds.
	 */
	public double[] preset5foldTrial(ClassifierTrainer trainer){
        int TRAINING = 0;
        int TESTING = 1;
        int VALIDATION = 2;
		int k=5;
		double[] foldResults=new double[k];
		Iterator<InstanceList[]> cvi=new FivePresetCrossValidator(il);
		
		for (int fold = 0; fold < k; fold++) {
			InstanceList[] ilsts=cvi.next();

			long start=System.currentTimeMillis();
			classifier = trainer.train(ilsts[TRAINING]);
			long end=System.currentTimeMillis();
			
			Trial trial=new Trial(classifier, ilsts[TESTING]);
			foldResults[fold]=trial.getAccuracy();
			System.out.printf("\n fold %d)   time=%d Acuracy: %6.4f\n", fold+1,end-start,foldResults[fold]);
			
		}
		return foldResults;
	}
	
	
	
	/**
	 * Like preset5foldTrial, but k folds come from StartifiedCrossValidator, which is passed both
	 * il and k.
	 */
	public double[] StartifiedKfoldTrial(int k,ClassifierTrainer trainer){
        int TRAINING = 0;
        int TESTING = 1;
        int VALIDATION = 2;
		double[] foldResults=new double[k];
		StartifiedCrossValidator cvi=new StartifiedCrossValidator(il,k);
		
		
		for (int fold = 0; fold < k; fold++) {
			InstanceList[] ilsts=cvi.next();

			long start=System.currentTimeMillis();
			classifier = trainer.train(ilsts[TRAINING]);
			long end=System.currentTimeMillis();
			
			foldResults[fold]=new Trial(classifier, ilsts[TESTING]).getAccuracy();
			System.out.printf("\n------------- fold %d)   time=%d Acuracy: %6.4f\n", fold+1,end-start,foldResults[fold]);
			
		}
		return foldResults;
	}
	
	
	
	/**
	 * Uses MALLET's own cross-validation over il; nextSplit gives the training list at index 0 and
	 * the test list at index 1, and the same seed reproduces the same partition.
	 */
	public double[] KfoldTrial(int k,ClassifierTrainer trainer,int seed){
        int TRAINING = 0;
        int TESTING = 1;
        int VALIDATION = 2;
		double[] foldResults=new double[k];
		InstanceList.CrossValidationIterator cvi=il.crossValidationIterator(k,seed);
		
		
		for (int fold = 0; fold < k; fold++) {
			InstanceList[] ilsts=cvi.nextSplit();

			long start=System.currentTimeMillis();
			classifier = trainer.train(ilsts[TRAINING]);
			long end=System.currentTimeMillis();
			
			foldResults[fold]=new Trial(classifier, ilsts[TESTING]).getAccuracy();
			System.out.printf("\n------------- fold %d)   time=%d Acuracy: %6.4f", fold+1,end-start,foldResults[fold]);
			
		}
		return foldResults;
	}
	
	

	
	/**
	 * Splits il once into (k-1)/k training and 1/k test, e.g. k=5 gives 0.8 and 0.2, so every
	 * variance in gpv is scored on the same split. The unseeded Randoms makes the split differ
	 * between calls.
	 */
	public double[] gaussianVarianceTrial(double[] gpv,int k){
        int TRAINING = 0;
        int TESTING = 1;
        int VALIDATION = 2;
		double[] testResults=new double[gpv.length];
		InstanceList[] instanceLists =
            il.split(new Randoms(),new double[] {(double)(k-1)/k,1.0/k,0});
		
		
		for (int test = 0; test < gpv.length; test++) {
			
			MaxEntTrainer trainer = new MaxEntTrainer();
			trainer.setGaussianPriorVariance(gpv[test]);
			long start=System.currentTimeMillis();
			classifier = trainer.train(instanceLists[TRAINING]);
			long end=System.currentTimeMillis();
			
			testResults[test]=new Trial(classifier, instanceLists[TESTING]).getAccuracy();
			System.out.printf("\n-------------  %d) gpv=%f time=%d Acuracy: %6.4f", test+1,gpv[test],end-start,testResults[test]);
		}
		return testResults;
	}
	
	
	
	/**
	 * Standalone demo: builds a dummy feature pipe with PrintInputAndTarget, which prints each
	 * instance, trains maximum entropy and classifies one compound.
	 */
	public static void main1(String[] args){
		LabelAlphabet lal=new LabelAlphabet();
		Alphabet al=new Alphabet();
		lal.lookupIndex("unidentified",true);
		Pipe myPipe=
		
		new SerialPipes(new Pipe[] {new DummyFeatureExtratorPipe(al,lal,new FeatureExtractPlugin[]{new DummyFeatureExtractPlugin()},null),new DicExtractPipe(al,lal),new PrintInputAndTarget()});
		
		InstanceList il = new InstanceList (myPipe);
	  	
		try {
			Iterator<Instance> csi = new ClassificationDataSetIterator("E:/EclipseSpace/SemanticTagger/sample-data/nndataset");
			il.addThruPipe(csi);
		} catch (IOException e) {
			e.printStackTrace();
		}
	
				
		System.out.println(myPipe.getTargetAlphabet().size());
		System.out.println(myPipe.getAlphabet().size());
		
		MaxEntTrainer trainer = new MaxEntTrainer();
		trainer.setGaussianPriorVariance(0.0083125);
		Classifier me = trainer.train(il);
		
		InstanceList il1 = new InstanceList (myPipe);
		// A compound instance carries the spaced words as data, no target, and the words joined by
		// '#' as its name; iterativeUse builds instances the same way.
		il1.addThruPipe(new Instance("Iranian Carpet", null, "Iranian#Carpet", "Iranian Carpet"));
		Classification c = me.classify(il1.get(0));
		System.out.println("---------");
		c.print();
		System.out.println(c.getLabeling().getBestLabel());
		
	}
	
	 /**
	  * Trains maximum entropy on a random 30% of il and tests on the other 70%.
	  */
	 Trial randomSplitTrial(){
		int TRAINING = 0;
		int TESTING = 1;
		int VALIDATION = 2;
		InstanceList[] instanceLists =
			il.split(new Randoms(),new double[] {.3,.7,0});
		
		MaxEntTrainer trainer = new MaxEntTrainer();
		classifier = trainer.train(instanceLists[TRAINING]);
		
		return new Trial(classifier, instanceLists[TESTING]);

	}
	String trialReport(Trial t){
		return "Accuracy=" + t.getAccuracy();
	}
	
	/**
	 * Scenario 0 runs a random-split trial, shows its accuracy-coverage graph and prints its
	 * accuracy; any other scenario does nothing.
	 */
	void trial(int scenario){
		
		// In classifier-loading mode, nothing is run when no list was loaded.
		if(mode==LOADCLASSIFIERFROMFILE && il==null)
			return;
		
		Trial t=null;
		switch (scenario) {
		case 0:
			t=randomSplitTrial();			
			AccuracyCoverage ac=new AccuracyCoverage(t,"Test Result");
			ac.displayGraph();
			System.out.println(trialReport(t));
			break;

		default:
			break;
		}
	}

	
	/**
	 * Prints size, alphabet sizes and feature counts; each instance's data must already be a
	 * FeatureVector, so the list must have gone through its pipe. The count sums the stored values
	 * of each vector.
	 */
	public static void instanceListReport(InstanceList ilst){
		System.out.println(" ---------------------- InstanceList ------------------ " );
		System.out.println("size:\t" + ilst.size());
		System.out.println("alphabet:" + ilst.getAlphabet().size());
		System.out.println("LabelAlphabet:" + ilst.getTargetAlphabet().size());
		int f=0;
		for(Instance ins:ilst){
			FeatureVector ff=(FeatureVector)ins.getData();
			f+=ff.getValues().length;
		}
		// An empty list divides by 1, and the division is integer: 2000 features over 100
		// instances prints 20.
		System.out.printf("total featurea \t %d \naverage feature per instance \t%d",f,f / Math.max(ilst.size(), 1));
		System.out.println("\n ------------------------------------------------------ ");
		
		
	}
	
	/**
	 * Asks for compounds until the dialog is cancelled or left empty, and shows the best label of
	 * each in a scrollable text area.
	 */
	public static void iterativeUse(SemanticRoleClassifierWSDPOSTagging sRC1){
		String comp;
		String n1,n2;
		String form="Enter a compund:";
		
		for(comp=JOptionPane.showInputDialog(form);comp!=null && !comp.equals("");comp=JOptionPane.showInputDialog(form)){
			// Only the first two words are used; a single word asks again.
			String[] w=comp.trim().split("\\s+");
			if(w.length<2)
				continue;
			n1=w[0];
			n2=w[1];
			JTextArea ta=new JTextArea(sRC1.classify(new Instance(n1+" "+n2, null, n1+"#"+n2, n1+" "+n2)).toString());
			ta.setRows(30);
			ta.setFont(new Font("Arial", Font.PLAIN, 15));
			ta.setMaximumSize(new Dimension(400,600));
			JScrollPane sp=new JScrollPane(ta);
			sp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			JOptionPane.showMessageDialog(null, sp,"BestLabel for comb",JOptionPane.INFORMATION_MESSAGE);
		}
	}
	
	void saveInstanceAsARFF(File out){
		
	}

	
/**
 * Inner class: each test calls KfoldTrial on the enclosing object, so it uses and retrains that
 * object's il and classifier.
 */
class TestClassifier{
	
	SemanticRoleClassifierWSDPOSTagging parent;
	String name;
	ClassifierTrainer<?> trainer;
	int folds;
	boolean logging;
	double[] results;
	long averageTime;
	
	
	public TestClassifier(String name,
			ClassifierTrainer<?> trainer, int folds, boolean logging) {
		super();
		this.name = name;
		this.trainer = trainer;
		this.folds = folds;
		this.logging = logging;
	}
	
	
	/**
	 * Overrides folds to 10 and uses seed 2 whatever the constructor received; averageTime is
	 * milliseconds per fold.
	 */
	void trial(){
		
		if(!logging){
			MalletLogger.getLogger(trainer.getClass().getName()).setLevel(Level.OFF);
		}
		
		folds=10;
		long s=System.currentTimeMillis();
		results=KfoldTrial(folds,trainer,2);
		averageTime=(System.currentTimeMillis()-s)/folds;
		reportTest();
		
	}

/**
 * Averages the fold accuracies in results; trial must have run first or results is null.
 */
void reportTest(){
	
		double sum=0;
		
		
		for(int i=0;i<folds;i++)
			sum+=results[i];
		
		System.out.printf("\n Folds average Acuracy: %6.4f Folds average time %d\n",sum/folds,averageTime);
		
	}
	/**
	 * Writes each fold's accuracy, numbered from 0, then the average accuracy and average fold
	 * time.
	 */
	void reportTest(PrintWriter out){
		double sum=0;
		out.println("---------------------" + name + " " + folds + "-cross validation ----------------------------");
		for(int i=0;i<folds;i++){
			out.printf("\n Fold %d Acuracy: %6.4f",i,results[i]);
			sum+=results[i];
		}
		out.printf("\n Folds average Acuracy: %6.4f Folds average time %d\n",sum/folds,averageTime);
		
	}
	

}
	/**
	 * Installs a filter that rejects every record from the maximum entropy optimizer's logger.
	 */
	public void setLoggerOff(){
		MalletLogger.getLogger(MaxEntOptimizableByLabelLikelihood.class.getName()).setFilter(new Filter() {
			
			@Override
			public boolean isLoggable(LogRecord record) {
				return false;
			}
		});
	}
	
	
	/**
	 * Runs a 10-fold maximum entropy test with prior variance 0.4 and writes its report to fname,
	 * replacing any existing file.
	 */
	void testSuite(String fname){
	

		   
		MaxEntTrainer trainer = new MaxEntTrainer();
		trainer.setGaussianPriorVariance(0.4);
		int folds=10;
		

		TestClassifier[] tests={

				new TestClassifier("Max Entropy", trainer, folds, false),
				};
		
		// Each trial prints its report, the loop prints it again, and it is then written to fname.
		for(TestClassifier tc:tests){
			tc.trial();
			tc.reportTest();
		}
		
		// out stays null if FileWriter fails, so the finally block closes only a writer that was
		// opened.
		PrintWriter out = null;
		try{
			FileWriter fout=new FileWriter(fname);
			out=new PrintWriter(fout);
			for(TestClassifier tc:tests)
				tc.reportTest(out);
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			if(out!=null)
				out.close();
		}
	}

	/**
	 * Loads the properties, takes the model file from the semantictaggermodel entry, loads it in
	 * classifier mode and starts the compound dialog loop.
	 */
	public static void main(String[] args) throws FileNotFoundException, IOException {
		conf = new Properties(); 
	    try (FileInputStream in = new FileInputStream("resources.properties")) { conf.load(in); }
	    
	    String classifierFileName=conf.getProperty("semantictaggermodel");
	    
	    
	    System.out.println(classifierFileName);
		
	    String instFileName="E:/EclipseSpace/SemanticTagger/compiledinstancelist/finilizedbutnofeatureelection.ilt";


	    try {
	    	SemanticRoleClassifierWSDPOSTagging sRC1=new SemanticRoleClassifierWSDPOSTagging(LOADCLASSIFIERFROMFILE,new File(classifierFileName));
	    	iterativeUse(sRC1);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	
	/**
	 * For each proportion, reloads a fresh list from file, clears its feature selection, applies
	 * the selection fsu gives for the measure and proportion, and runs testSuite with a file named
	 * after the proportion, e.g. step 13 gives 0.65.
	 */
	public void featureSelect1(int measure) throws  IOException{

		MaxEntTrainer trainer = new MaxEntTrainer();
		trainer.setGaussianPriorVariance(3);
		
		FeatureSelectionUtil fsu=new FeatureSelectionUtil(il,trainer);
		
		
		// Steps of 0.05 from 0.5 to 1.0, counted in whole steps so the 1.0 step runs.
		for (int step = 10; step <= 20; step++) {
			double prop = step / 20.0;
			System.out.println("------------ Measure" + prop + "---------");
			
			il= getInstanceListFromFile(new File("E:/EclipseSpace/SemanticTagger/compiledinstancelist/fllfinalmodifiedfeatureInstanceList.ilt"));
			il.getFeatureSelection().getBitSet().clear();
			FeatureSelection fs=fsu.getFeatureSelection(measure,prop);
			System.out.println("--- fs size" + fs.cardinality());
			il.setFeatureSelection(fs);
			testSuite("C:/Users/admin/Documents/run44p" + prop + ".txt");
			
			
		}
	}
	
	
	/**
	 * Applies, in place on il, the selection that the measure gives at a fixed proportion of 0.3;
	 * a maximum entropy trainer with prior variance 3 is passed to the selection utility.
	 */
	public void featureSelect(int measure) throws  FileNotFoundException{
		double prop=0.3;
		MaxEntTrainer trainer = new MaxEntTrainer();
		trainer.setGaussianPriorVariance(3);
		
		FeatureSelectionUtil fsu=new FeatureSelectionUtil(il,trainer);
		il.setFeatureSelection(fsu.getFeatureSelection(measure,prop));
		
	}	
	
}
