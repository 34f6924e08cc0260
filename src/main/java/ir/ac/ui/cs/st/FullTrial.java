package ir.ac.ui.cs.st;

import cc.mallet.classify.Classifier;
import cc.mallet.classify.Trial;
import cc.mallet.types.Instance;
import cc.mallet.types.InstanceList;

public class FullTrial extends Trial {
	
	Classifier classifier;
	/**
	 * Constructor: Tests the classifier on the instance list.
	 * @param c
	 * @param ilist
	 */
	public FullTrial (Classifier c, InstanceList ilist) {
		super(c, ilist);
		classifier = c;
		for (Instance instance : ilist)
			add(c.classify(instance));
	}
	
	/**
	 * Returns the percent of instances for which the correct label is the highest
	 * probability label.
	 */
	public double getPrecision () {
		int numCorrect = 0;
		int numInstances = 0;
		int trueLabel, classLabel;
		for (int i = 0; i < size(); i++) {
			trueLabel = get(i).getInstance().getLabeling().getBestIndex();
			classLabel = get(i).getLabeling().getBestIndex();
			numInstances++;
			if (trueLabel==classLabel)
				numCorrect++;
		}
		if (numInstances == 0)
			System.out.println("No class instances: dividing by 0");
		return (double) numCorrect / (double) numInstances;
	}
	
	/**
	 * Returns the percent of instances for which said label
	 * has highest score, out of all instances of the true
	 * class.
	 * @param labelIndex
	 */
	@Override
	public double getRecall(int labelIndex) {
		int numCorrect = 0;
		int numInstances = 0;
		int trueLabel, classLabel;
		for (int i = 0; i < size(); i++) {
			trueLabel = get(i).getInstance().getLabeling().getBestIndex();
			classLabel = get(i).getLabeling().getBestIndex();
			// Only instances whose true label is labelIndex are counted; with 4 such and 3
			// predicted right, recall is 0.75.
			if (trueLabel == labelIndex) {
			numInstances++;
				if (classLabel == labelIndex)
					numCorrect++;
			}
		}
		if (numInstances == 0)
			System.out.println("No class instances: dividing by 0");
		return (double) numCorrect / (double) numInstances;


	}
	
	/**
	 * Returns F1 for a given label.
	 * @param index class value
	 * @return f1 measure
	 */
	@Override
	public double getF1 (int index) {
		double precision, recall;
		// Combines the label's precision and recall, for example 0.8 and 0.6 give
		// 2*0.48/1.4 ≈ 0.686. If both are 0, the result is NaN.
		precision = getPrecision(index);
		recall = getRecall(index);
		if (precision  == 0.0 && recall == 0.0)
			System.out.println("Precision and recall are 0: dividing by 0");
		return 2*precision*recall/(precision + recall);
	}
}
