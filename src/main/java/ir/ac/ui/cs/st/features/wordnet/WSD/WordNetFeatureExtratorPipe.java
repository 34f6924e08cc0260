package ir.ac.ui.cs.st.features.wordnet.WSD;

import cc.mallet.types.Alphabet;
import cc.mallet.types.LabelAlphabet;

import ir.ac.ui.cs.st.features.FeatureExtractPlugin;
import ir.ac.ui.cs.st.features.GenericFeatureExtratorPipe;

import java.net.MalformedURLException;

public class WordNetFeatureExtratorPipe extends GenericFeatureExtratorPipe
{

	String path;
	WordNetUtil configData;
	/**
	 * A null configData falls back to the default path; any other value must be a String.
	 */
	public WordNetFeatureExtratorPipe(Alphabet al, LabelAlphabet lal,
			FeatureExtractPlugin[] plugins, Object configData) {
		super(al, lal, plugins, configData);
		if (configData == null)
			path ="E:/EclipseSpace/wordnetfeature/lib";
		else
			this.path = (String) configData;
	}

	@Override
	public void config() {
		// A malformed URL is only printed, leaving configData null and no plugin configured. This
		// runs in the super constructor, before path is set, so the path is read from its config.
		try {
			this.configData = new WordNetUtil(super.configData == null ? "E:/EclipseSpace/wordnetfeature/lib"
					: (String) super.configData);
			for (FeatureExtractPlugin p : plugins)
				p.config(configData);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}
}
