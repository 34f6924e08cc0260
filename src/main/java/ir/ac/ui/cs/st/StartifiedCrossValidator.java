package ir.ac.ui.cs.st;

import cc.mallet.types.Instance;
import cc.mallet.types.InstanceList;
import cc.mallet.types.Label;
import cc.mallet.util.Randoms;

import java.io.Serializable;
import java.util.Iterator;

/**
 * Yields k stratified train/test splits. Each class is split into k folds on its own, and
 * instances of class index 0 never enter any split.
 */
public class StartifiedCrossValidator implements Iterator<InstanceList[]>,
		Serializable {
	InstanceList[] classes;
	InstanceList il;

	int k,  index = 0;
	// folds[i][j] : class i fold j
	InstanceList[][] folds;

	
	public StartifiedCrossValidator(InstanceList il, int k) {
		this.il = il;
		this.k = k;
		classes = new InstanceList[il.getTargetAlphabet().size()];
		
		//initiating the classes.
		for (int i = 0; i < classes.length; i++) {
			classes[i] = il.cloneEmpty();
		}
		//filling classes with matching instances
		for (Instance ins : il) {
			// Buckets each instance by its label's best index, so every target must be a Label.
			classes[((Label) ins.getTarget()).getBestIndex()].add(ins);
		}

		// bucketing for stratified sampling:
		// every class is split into k folds separately;
		// the class with index 0 is ignored
		folds = new InstanceList[classes.length][];

		// initialize prop
		double[] prop = new double[k];
		for (int i = 0; i < k; i++)
			prop[i] = 1.0 / k;
		
		for (int i = 1; i < classes.length; i++) {// i=0 will be ignored
			SemanticRoleClassifier.instanceListReport(classes[i]);
			// The fixed seed 2 gives the same folds on every run. Each class is cut into k parts
			// of about 1/k each.
			folds[i] = classes[i].split(new Randoms(2), prop);
		}

		// verify folds
		for (int i = 0; i < k; i++) {
			int count = 0;
			for (int j = 1; j < classes.length; j++) {
				for (Iterator<Instance> iter = folds[j][i].iterator(); iter
						.hasNext();) {
					count++;
					iter.next();
				}
			}
		}
	}

	public boolean hasNext() {
		if (index < k) {
			return true;
		}
		else
			return false;
	}

	//For every call of nextSplit(), the folds with the current index are
	// used as the testing list, the rest as training; index is incremented
	
	public InstanceList[] nextSplit() {
		// Element 0 is training, built from every fold but index. Element 1 is testing, built from
		// fold index.
		InstanceList[] ret = new InstanceList[2];

		// create & init training fold
		ret[0] = il.cloneEmpty();//clones without data
		//added fetching from the other folds to the training list
		for (int i = 0; i < k; i++) {
			if(i != index)	{
				for (int j = 1; j < classes.length; j++) {
					for (Iterator<Instance> iter = folds[j][i].iterator(); iter
							.hasNext();) {
						ret[0].add(iter.next());
					}
				}
			}
		}

		// create & init testing fold
		ret[1] = il.cloneEmpty();
		for (int j = 1; j < classes.length; j++) {
			for (Iterator<Instance> iter = folds[j][index].iterator(); iter
					.hasNext();) {
				ret[1].add(iter.next());
			}
		}
		// After k calls hasNext turns false, and a further call fails on folds[j][k].
		index++;
		return ret;
	}

	// interface method
	public InstanceList[] next() {
		return nextSplit();
	}

	// interface method
	public void remove() { // we don't need it
		throw new UnsupportedOperationException();
	}
}
