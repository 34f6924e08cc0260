/*
 * Wraps a trained libsvm model as a MALLET Classifier. classify checks the instance's feature
 * alphabet against the pipe's, scores the instance, and builds a LabelVector over the pipe's
 * target alphabet. When the model has probabilities, each class gets its probability. Otherwise
 * pairwise decision values are summed into per-class margins, and only the predicted class gets a
 * nonzero score.
 */
package exp.external_algs.svm;

import cc.mallet.classify.Classification;
import cc.mallet.classify.Classifier;
import cc.mallet.pipe.Pipe;
import cc.mallet.types.Instance;
import cc.mallet.types.LabelAlphabet;
import cc.mallet.types.LabelVector;

import libsvm.svm;
import libsvm.svm_model;
import libsvm.svm_node;

public class SVMClassifier extends Classifier {

	private static final long serialVersionUID = 1L;
	/**
	 * The SVM model that makes predictions
	 */
	private svm_model _model;
	
	/**
	 * Classifier constructor
	 * 
	 * @param model
	 * @param pipe
	 */
	public SVMClassifier(svm_model model, Pipe pipe){
		this._model = model;
		instancePipe = pipe;		
	}
	
	@Override
	public Classification classify(Instance instance) {
		// Alphabets are compared by identity, so an instance from another pipe is rejected even if
		// its alphabet holds the same features.
		if (instance.getAlphabet() != instancePipe.getAlphabet()) {
			throw(new IllegalArgumentException("Alphabets must match!"));
		}
		double[] scores = scoreInstance(instance);
		
		LabelVector labeling = new LabelVector((LabelAlphabet)instancePipe.getTargetAlphabet(), scores);
		
		Classification classification = new Classification(instance, this, labeling);
		return classification;
	}
	
	/**
	 * Score a single instance using an SVM model
	 * 
	 * @param instance
	 * @return
	 */
	public double[] scoreInstance(Instance instance) {
		// Every feature of the instance becomes a node, sorted by index as libsvm expects.
		svm_node[] nodeArray = SVMUtils.instanceToNodeArray(instance, null);
		double prediction = 0;
		double[] scores = new double[getLabelAlphabet().size()];
		
		if (svm.svm_check_probability_model(this._model) != 1) {
			int num_classes = getLabelAlphabet().size();
			// libsvm yields one decision value per class pair, k*(k-1)/2 in all; for k = 4 that is
			// 6.
			double[] svm_scores = new double[num_classes * (num_classes - 1)/2];
			
			svm.svm_predict_values(this._model, nodeArray, svm_scores);
			
			double[] margins = new double[num_classes];
			int pos = 0;
			// Pairs are visited as (0,1),(0,2),…,(1,2),…, in step with pos. A positive value adds
			// to the first class's margin; otherwise its absolute value adds to the second's. For
			// example, k = 3 with values 0.5, -0.2, 1.0 gives margins 0.5, 1.0, 0.2.
			for (int ii=0; ii < num_classes; ii++) {
				for (int jj = ii+1; jj < num_classes; jj++) {
					if (svm_scores[pos] > 0) {
						margins[ii] += svm_scores[pos];
					} else {
						margins[jj] += Math.abs(svm_scores[pos]);
					}
					pos++;
				}
			}
			int max_margin_index = 0;
			for (int ii=1; ii < num_classes; ii++) {
				if (margins[ii] > margins[max_margin_index]) {
					max_margin_index = ii;
				}
			}
			
			// The predicted label, cast to an index, receives the largest margin, and every other
			// score stays 0.
			prediction = svm.svm_predict(this._model, nodeArray);
			int prediction_pos = (int)prediction;
			scores[prediction_pos] = margins[max_margin_index];
			
		} else { //if this is a probability model
			double[] probs = new double[getLabelAlphabet().size()];
			prediction = svm.svm_predict_probability(this._model, nodeArray, probs);
			// probs follows the model's own label order, which libsvm keeps in its label array
			for (int ii = 0; ii < svm.svm_get_nr_class(this._model); ii++)
				scores[this._model.label[ii]] = probs[ii];
		}
		
		return scores;
	}
}
