/*
 * Hands its alphabets, plugins and configuration data unchanged to GenericFeatureExtratorPipe and
 * overrides config() with an empty body.
 */
package ir.ac.ui.cs.st.features;

import cc.mallet.types.Alphabet;
import cc.mallet.types.LabelAlphabet;

public class DummyFeatureExtratorPipe extends GenericFeatureExtratorPipe {

	public DummyFeatureExtratorPipe(Alphabet al, LabelAlphabet lal,
			FeatureExtractPlugin[] plugins, Object configData) {
		super(al, lal, plugins, configData);
		
	}
	
	public void config() {
		 
	}

}
