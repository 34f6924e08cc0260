package ir.ac.ui.cs.st.features.wordnet.WSD.POStaging;

import cc.mallet.types.Alphabet;
import cc.mallet.types.LabelAlphabet;

import ir.ac.ui.cs.st.features.FeatureExtractPlugin;
import ir.ac.ui.cs.st.features.GenericFeatureExtratorPipe;

import java.net.MalformedURLException;

public class WordNetFeatureExtratorPipe extends GenericFeatureExtratorPipe {

	private static final long serialVersionUID = -7677930865417676460L;
	String path;
	WordNetUtil wordNetUtil;

	public WordNetFeatureExtratorPipe(Alphabet al, LabelAlphabet lal,
			FeatureExtractPlugin[] plugins, Object configData) {
		super(al, lal, plugins, configData);
	}

	@Override
	public void config() {
		try {
			// configData arrives as a path string, or null for the default path, and is replaced by
			// the WordNetUtil the plugins cast to, so a second call fails on the String cast.
			this.configData = new WordNetUtil(this.configData == null ? "E:/EclipseSpace/wordnetfeature/lib"
					: (String) this.configData);
			for (FeatureExtractPlugin p : this.plugins) {
				p.config(this.configData);
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

	}

}
