/*
 * Surface-feature pipe that passes its alphabets, plugins and config data to the generic pipe; its
 * config step is empty, so construction adds no setup of its own.
 */
package ir.ac.ui.cs.st.features.surface;

import cc.mallet.types.Alphabet;
import cc.mallet.types.LabelAlphabet;

import ir.ac.ui.cs.st.features.FeatureExtractPlugin;
import ir.ac.ui.cs.st.features.GenericFeatureExtratorPipe;

public class SurfaceFeatureExtractorPipe extends GenericFeatureExtratorPipe {

	public SurfaceFeatureExtractorPipe(Alphabet al, LabelAlphabet lal,
			FeatureExtractPlugin[] plugins, Object configData) {
		super(al, lal, plugins, configData);
		config();
	}

	@Override
	public void config() {
	}

}
