/*
 * Ranks the features of an instance list by how they relate to a MaxEnt classifier's mistakes, and
 * returns the top ones as a MALLET FeatureSelection. The constructor runs ten folds of
 * StartifiedCrossValidator splits. It copies every tested instance into labeled, replacing the
 * source with a Boolean that tells whether the best label was correct, then tallies how often each
 * feature is present or absent in correct and wrong instances. getFeatureSelection, setMeasure and
 * the report methods share fList, whose order comes from the measure last chosen through the
 * static FeatureInfo.selectMeasure followed by sort.
 */
package ir.ac.ui.cs.st.features;

import cc.mallet.classify.Classification;
import cc.mallet.classify.Classifier;
import cc.mallet.classify.ClassifierTrainer;
import cc.mallet.classify.MaxEntTrainer;
import cc.mallet.types.FeatureSelection;
import cc.mallet.types.FeatureVector;
import cc.mallet.types.Instance;
import cc.mallet.types.InstanceList;
import cc.mallet.util.Randoms;

import ir.ac.ui.cs.st.StartifiedCrossValidator;

import java.io.PrintWriter;
import java.util.Arrays;

public class FeatureSelectionUtil {

	/**
	 * One entry per alphabet index at construction; after any sort, a position no longer equals
	 * the feature index, so callers read .index to map back.
	 */
	FeatureInfo[] fList;
	Classifier classifier;
	InstanceList il;
	FeatureSelection fs;
	InstanceList labeled;
	ClassifierTrainer<?> trainer;
	int positiveCount;
	int negativeCount;
	int correctCount;
	int incorrectCount;

	public FeatureSelectionUtil(InstanceList il, ClassifierTrainer<?> trainer) {
		this.il = il;
		this.trainer = trainer;
		fList = new FeatureInfo[il.getDataAlphabet().size()];
		for (int i = 0; i < fList.length; i++) {
			fList[i] = new FeatureInfo(
					(String) il.getDataAlphabet().lookupObject(i), i);
		}
		// Order matters: labeled must be filled before extractFeatureInfos counts over it.
		makeLabeledInstance();
		extractFeatureInfos();
	}

	/**
	 * 
	 * @return returns a FeatureSelection object includes num best features
	 *         according to the measure
	 */
	public FeatureSelection getFeatureSelection(int measure, int num) {
		// check for the valid measure mask
		if (measure < 0 || measure > FeatureInfo.MAXMEASURE)
			return null;

		// chek for correct number
		if (num > il.getDataAlphabet().size())
			num = il.getDataAlphabet().size();

		// make and return the fsStructure
		FeatureSelection fs = new FeatureSelection(il.getDataAlphabet());

		// find proper features at first selectthe measure
		FeatureInfo.selectMeasure(measure);
		// Re-sorting under the chosen measure puts the highest ranked first; num was already
		// capped to the alphabet size, and a negative num leaves the selection empty.
		sort();

		for (int i = 0; i < num; i++)
			fs.add(fList[i].index);

		return fs;
	}

	/**
	 * Selects a share of the features instead of a count. A proportion outside (0, 1] means all of
	 * them, and the count is truncated: 0.25 of 10 features gives (int) 2.5 = 2. A measure outside
	 * 0..MAXMEASURE returns null.
	 */
	public FeatureSelection getFeatureSelection(int measure, double proportion) {
		// check for the valid measure mask
		if (measure < 0 || measure > FeatureInfo.MAXMEASURE)
			return null;

		// chek for correct number
		if (proportion <= 0 || proportion > 1)
			proportion = 1;

		int num = (int) (proportion * il.getDataAlphabet().size());

		// make and return the fsStructure
		FeatureSelection fs = new FeatureSelection(il.getDataAlphabet());

		// find proper features at first selectthe measure
		FeatureInfo.selectMeasure(measure);
		sort();

		System.out.println("number" + num);

		for (int i = 0; i < fList.length && i < num; i++)
			fs.add(fList[i].index);
		System.out.println("mask length");
		return fs;
	}

	/**
	 * selectMeasure is static, so the choice is not tied to this object; the re-sort makes the
	 * report methods follow it.
	 */
	public void setMeasure(int measure) {
		FeatureInfo.selectMeasure(measure);
		sort();
	}

	public void printFeaturesReport() {
		FeatureInfo.printHeader();
		for (FeatureInfo f : fList)
			f.printData();
	}

	/**
	 * Prints at most num rows from the top of the current ranking; a num above the feature count
	 * prints them all.
	 */
	public void printFeaturesReport(int num) {
		FeatureInfo.printHeader();
		for (int i = 0; i < num && i < fList.length; i++)
			fList[i].printData();

	}

	public void printFeaturesReport(PrintWriter pr) {
		FeatureInfo.printHeader(pr);
		for (int i = 0; i < fList.length; i++)
			fList[i].printData(pr);

	}

	public void printFeaturesReport(int num, PrintWriter pr) {
		FeatureInfo.printHeader(pr);
		for (int i = 0; i < num && i < fList.length; i++)
			fList[i].printData(pr);

	}

	private void calc() {
		for (FeatureInfo fi : fList)
			fi.calc();
	}

	@SuppressWarnings("unused")
	private void makeLabeledInstance1() {
		labeled = il.cloneEmpty();
		MaxEntTrainer trainer = new MaxEntTrainer();
		trainer.setGaussianPriorVariance(1);

		for (int k = 0; k < 1; k++) {
			InstanceList[] ils = il.split(new Randoms(3), new double[] { 0.5,
					0.5 });
			classifier = trainer.train(ils[0]);
			incorrectCount = 0;
			correctCount = 0;
			positiveCount = 0;
			negativeCount = 0;
			for (Instance ins : ils[1])
				labeled.add(testify(classifier, ins));

			trainer = new MaxEntTrainer();
			trainer.setGaussianPriorVariance(1);
			classifier = trainer.train(ils[1]);
			for (Instance ins : ils[0])
				labeled.add(testify(classifier, ins));
		}

	}

	/**
	 * Each fold builds a fresh MaxEntTrainer with Gaussian prior variance 1. It trains on the
	 * first array that nextSplit returns and labels every instance of the second.
	 */
	private void makeLabeledInstance() {
		int folds = 10;

		labeled = il.cloneEmpty();
		StartifiedCrossValidator cvi = new StartifiedCrossValidator(il, folds);

		// find final features according to a 10 fold cross validation
		for (int k = 0; k < folds; k++) {
			MaxEntTrainer trainer = new MaxEntTrainer();
			trainer.setGaussianPriorVariance(1);

			System.out.println("_________" + k);
			InstanceList[] ils = cvi.nextSplit();
			classifier = trainer.train(ils[0]);
			incorrectCount = 0;
			correctCount = 0;
			positiveCount = 0;
			negativeCount = 0;
			for (Instance ins : ils[1]) {
				labeled.add(testify(classifier, ins));
			}
		}

	}

	/**
	 * A correctly classified instance adds tp to each feature it contains and fn to each one it
	 * lacks; a misclassified one adds fp and tn instead. With four features and sorted indices {0,
	 * 2} on a correct instance, features 0 and 2 gain tp, and 1 and 3 gain fn. Every instance
	 * touches every feature.
	 */
	private void extractFeatureInfos() {
		int accurates = 0;
		for (Instance ins : labeled) {
			FeatureVector fv = (FeatureVector) ins.getData();
			int[] fIndices = fv.getIndices();
			// binarySearch needs the indices in ascending order; the sort works in place on the
			// array that getIndices returned.
			Arrays.sort(fIndices);

			if ((Boolean) ins.getSource()) {
				for (int i = 0; i < fList.length; i++) {
					if (Arrays.binarySearch(fIndices, i) >= 0) {
						fList[i].tp++;
					} else
						fList[i].fn++;

				}
			} else {
				accurates++;
				for (int i = 0; i < fList.length; i++) {
					if (Arrays.binarySearch(fIndices, i) >= 0)
						fList[i].fp++;
					else
						fList[i].tn++;
				}
			}
		}

		calc();
		sort();
	}

	/**
	 * Arrays.sort uses FeatureInfo's natural ordering, ascending, and the swap loop reverses it so
	 * index 0 holds the largest. With five entries it swaps 0 with 4 and 1 with 3, and leaves 2.
	 */
	private void sort() {
		Arrays.sort(fList);

		// reverse the ascending order
		int j = fList.length - 1;

		for (int i = 0; i < j; i++, j--) {
			FeatureInfo t = fList[i];
			fList[i] = fList[j];
			fList[j] = t;
		}
	}

	/**
	 * Returns a locked clone of ins whose source is true when the best label matches the target
	 * and false otherwise; ins is left as it was, and the two branches differ only in that value.
	 */
	private Instance testify(Classifier clf, Instance ins) {
		Classification cf = clf.classify(ins);
		Instance ret = null;

		if (cf.bestLabelIsCorrect()) {
			ret = (Instance) ins.clone();
			// setSource is refused on a locked MALLET instance, so the clone is unlocked for the
			// change and then locked again.
			ret.unLock();
			ret.setSource(new Boolean(true));
			ret.lock();
		} else {
			// create wrong labeled instance
			ret = (Instance) ins.clone();
			ret.unLock();
			ret.setSource(new Boolean(false));
			ret.lock();
		}
		return ret;

	}

}
