/*
 * Creates a RogetsUtil in config and passes it to each plugin. This configData hides the
 * superclass field and has no initializer, so the value set while the superclass constructor calls
 * config survives; the superclass field keeps the constructor argument.
 */
package ir.ac.ui.cs.st.features.rogets;

import cc.mallet.types.Alphabet;
import cc.mallet.types.LabelAlphabet;

import ir.ac.ui.cs.st.features.FeatureExtractPlugin;
import ir.ac.ui.cs.st.features.GenericFeatureExtratorPipe;

public class RogetsThesaurusFeatureExtractorPipe extends
		GenericFeatureExtratorPipe {
	String path;
	RogetsUtil configData;

	public RogetsThesaurusFeatureExtractorPipe(
			Alphabet al, LabelAlphabet lal, FeatureExtractPlugin[] plugins,
			Object configData) {
		super(al, lal, plugins, configData);
	}


	@Override
	public void config() {
		this.configData = new RogetsUtil();
		for (FeatureExtractPlugin p : plugins)
			p.config(this.configData);
	}

}
