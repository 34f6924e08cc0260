/*
 * Loads one of two Stanford tagger models and hands the tagger to every plugin. config runs twice:
 * once from the superclass constructor while model is still 0, and again after configData is
 * parsed into model, so models[0] is always loaded first.
 */
package ir.ac.ui.cs.st.features.postagger;

import cc.mallet.types.Alphabet;
import cc.mallet.types.LabelAlphabet;

import edu.stanford.nlp.tagger.maxent.MaxentTagger;

import ir.ac.ui.cs.st.features.FeatureExtractPlugin;
import ir.ac.ui.cs.st.features.GenericFeatureExtratorPipe;

import java.io.IOException;

public class POSFeatureExtractorPipe extends GenericFeatureExtratorPipe {

	
	int model = 0;
	String[] models;
	MaxentTagger tagger;
	
	public POSFeatureExtractorPipe(Alphabet al,
			LabelAlphabet lal, FeatureExtractPlugin[] plugins, Object configData) {
		super(al, lal, plugins, configData);
		// A null or non-numeric configData throws NumberFormatException here; a number out of
		// range falls back to model 0 in config.
		model=Integer.parseInt((String)configData);
		config();
	}

	@Override
	public void config(){
		try {
			models = new String[] {
					"resources/models/left3words-wsj-0-18.tagger",
					"resources/models/bidirectional-distsim-wsj-0-18.tagger" };
			if (model < 0 || model >= models.length)
				model = 0;
			tagger = new MaxentTagger(models[model]);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}		
		for (FeatureExtractPlugin p : plugins)
			p.config(tagger);
	}
	
}
