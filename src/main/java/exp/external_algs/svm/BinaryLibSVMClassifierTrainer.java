/*
 * Trains a libsvm model on a MALLET InstanceList and wraps it, together with the list's pipe, in
 * an SVMClassifier. train converts the instances through SVMUtils, trains with the held
 * parameters, and stores both model and pipe in fields that getClassifier reads. Calling
 * getClassifier before train therefore passes null for both. The setters change the parameter
 * object in place, so they affect the next train call.
 */
package exp.external_algs.svm;

import cc.mallet.classify.ClassifierTrainer;
import cc.mallet.pipe.Pipe;
import cc.mallet.types.InstanceList;

import libsvm.svm;
import libsvm.svm_model;
import libsvm.svm_parameter;
import libsvm.svm_problem;

public class BinaryLibSVMClassifierTrainer extends ClassifierTrainer<SVMClassifier>{

	/**
	 * The model that represents the training set.
	 */
	protected svm_model _model;
	/**
	 * Different parameters used for SVM
	 */
	protected svm_parameter _parameters;
	
	protected Pipe _pipe;
	
	public BinaryLibSVMClassifierTrainer(svm_parameter params) {
		_parameters = params;
	}
	
	public BinaryLibSVMClassifierTrainer() {
		initParameters();
	}
	
	/**
	 * Starts from the initParameters defaults, then overrides only C and gamma.
	 */
	public BinaryLibSVMClassifierTrainer(double C, double gamma) {
		initParameters();
		_parameters.C = C;
		_parameters.gamma = gamma;
	}
	
	@Override
	public SVMClassifier train(InstanceList instances) {
		_pipe = instances.getPipe();
		svm_problem problem = SVMUtils.convertInstanceListToProblem(instances);
		_model = svm.svm_train(problem, _parameters);
		return getClassifier();
	}
	
	@Override
	public SVMClassifier getClassifier() {
		return new SVMClassifier(_model, _pipe);
	}

	/**
	 * Defaults are C-SVC with an RBF kernel, no class weights (nr_weight 0 with empty arrays) and
	 * probability estimates off, so SVMClassifier scores these models from decision values.
	 */
	protected void initParameters() {
		_parameters = new svm_parameter();

		// default values
		_parameters.svm_type = svm_parameter.C_SVC;
		_parameters.kernel_type = svm_parameter.RBF;
		_parameters.degree = 1;
		_parameters.gamma = 2;
		_parameters.coef0 = 0;
		_parameters.nu = 0.5; //for nu-SVC
		_parameters.cache_size = 2048.0;
		_parameters.C = 5120;
		_parameters.eps = 1e-3;
		_parameters.p = 0.1;
		_parameters.shrinking = 1;
		_parameters.nr_weight = 0;
		_parameters.weight_label = new int[0];
		_parameters.weight = new double[0];
		_parameters.probability = 0;
	}
	
	public void setParameterKernelType(int type) {
		_parameters.kernel_type = type;
	}
	
	public void setParameterGamma (double gamma) {
		_parameters.gamma = gamma;
	}
	
	/**
	 * Drops only the model; the pipe and parameters stay, and getClassifier afterwards wraps a
	 * null model.
	 */
	public void reset() {
		_model = null;
	}
}
