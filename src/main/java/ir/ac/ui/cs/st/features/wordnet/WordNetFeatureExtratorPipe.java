/*
 * WordNet-feature pipe that builds one WordNet helper from a directory path and hands it to every
 * plugin through config. The path is the config data cast to a String, or a fixed default when
 * that data is null.
 */
package ir.ac.ui.cs.st.features.wordnet;

import cc.mallet.types.Alphabet;
import cc.mallet.types.LabelAlphabet;

import ir.ac.ui.cs.st.features.FeatureExtractPlugin;
import ir.ac.ui.cs.st.features.GenericFeatureExtratorPipe;

import java.net.MalformedURLException;

public class WordNetFeatureExtratorPipe extends GenericFeatureExtratorPipe {

	String path;
	/**
	 * Holds the helper once config succeeds; it stays null if the path is a malformed URL.
	 */
	WordNetUtil configData;

	public WordNetFeatureExtratorPipe(Alphabet al, LabelAlphabet lal,
			FeatureExtractPlugin[] plugins, Object configData) {
		super(al, lal, plugins, configData);
		
		if (configData == null)
			path = "E:/EclipseSpace/wordnetfeature/lib";
		else
			path = (String) configData;
		
		// config must run after path is set, because the helper is built from that path.
		config();
	}

	@Override
	public void config() {
		try {
			this.configData = new WordNetUtil(path);
			for (FeatureExtractPlugin p : plugins)
				p.config(configData);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}

}
