package exp.external_algs.svm;

import cc.mallet.types.FeatureSelection;
import cc.mallet.types.FeatureVector;
import cc.mallet.types.Instance;
import cc.mallet.types.InstanceList;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import libsvm.svm_node;
import libsvm.svm_problem;

/**
 * Converts MALLET instances and lists into the sparse node arrays LIBSVM works on.
 */
public class SVMUtils {
	// This array comparator is just for use in formatting the nodes in the array
	private static Comparator<svm_node> NODE_COMPARATOR = new Comparator<svm_node>() {
		@Override
		public int compare(svm_node n1, svm_node n2) {
			// Feature indices are never negative, so subtracting them cannot overflow.
			return n1.index - n2.index;
		}
	};
	
	/**
	 * Converts a InstanceList into <code>svm_problem</code> that LIBSVM needs.
	 * 
	 * @param trainingSet
	 * @return
	 */
	public static svm_problem convertInstanceListToProblem(InstanceList trainingSet) {
		svm_problem problem = new svm_problem();
		int size = trainingSet.size();
		problem.l = size;
		problem.y = new double[size];
		problem.x = new svm_node[size][];

		FeatureSelection fs = trainingSet.getFeatureSelection();
		
		for (int ii = 0; ii < trainingSet.size(); ii++) {
			Instance instance = trainingSet.get(ii);

			// The label is the index of the best label, so LIBSVM classes are 0-based
			// label-alphabet indices; SVMClassifier relies on this.
			problem.y[ii] = instance.getLabeling().getBestIndex();
			if (fs != null) {
				// A feature selection only filters training vectors; scoreInstance always passes a
				// null mask.
				problem.x[ii] = instanceToNodeArray(instance, fs.getBitSet());
			} else {
				problem.x[ii] = instanceToNodeArray(instance, null);
			}
		}
		return problem;
	}
	
	/**
	 * Converts an <code>Instance</code> into an array of <code>svm_node</code> that LIBSVM needs.
	 * <code>svm_node</code> is just a index-feature value tuple. 
	 * 
	 * @param instance
	 * @param selectionMask
	 * @return
	 */
	public static svm_node[] instanceToNodeArray(Instance instance, BitSet selectionMask) {
		FeatureVector fv = (FeatureVector) instance.getData();
		List<svm_node> nodeList = new ArrayList<svm_node>();

		// Fill the array with all features of the Instance
		for (int ii = 0; ii < fv.numLocations(); ii++) {
			svm_node node = new svm_node();
			node.index = fv.indexAtLocation(ii);
			node.value = fv.valueAtLocation(ii);
			// With a mask, features whose index bit is clear are dropped; with no mask, every
			// feature is kept.
			if (selectionMask != null) {
				if (selectionMask.get(fv.indexAtLocation(ii))) {
					nodeList.add(node);
				}
			}
			if (selectionMask == null) {
				nodeList.add(node);
			}
		}
		// order the nodes by their index
		Collections.sort(nodeList, NODE_COMPARATOR);

		svm_node[] nodeArray = new svm_node[nodeList.size()];
		nodeList.toArray(nodeArray);

		return nodeArray;
	}
}
