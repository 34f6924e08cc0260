/*
 * Turns a two-word input into surface features: a prefix category for each word when one is found,
 * and a flag for each word that contains a preposition. The input is split on single whitespace
 * characters, and the first two parts are read without checks.
 */
package ir.ac.ui.cs.st.features.surface;

import ir.ac.ui.cs.st.features.EnglishLanguageUtil;
import ir.ac.ui.cs.st.features.FeatureExtractPlugin;

import java.util.ArrayList;

public class SurfacePrefixPrePositionFeatureExtractPlugin extends
		FeatureExtractPlugin {

	@Override
	public ArrayList<String> extract(Object data) {
		String[] st = ((String) data).split("\\s");
		String n1 = st[0].trim();
		String n2 = st[1].trim();

		String t;

		ArrayList<String> features = new ArrayList<String>();

		// The category replaces #, so category X gives "X->Surface: n1 prefix category".
		if ((t = EnglishLanguageUtil.getPrefixCat(n1)) != null)
			features.add("#->Surface: n1 prefix category".replace("#", t));

		if ((t = EnglishLanguageUtil.getPrefixCat(n2)) != null)
			features.add("#->Surface: n2 prefix category".replace("#", t));

		if (EnglishLanguageUtil.prepositionOccurs(n1))
			features.add(" ->Surface: a preposition occurs within n1");

		if (EnglishLanguageUtil.prepositionOccurs(n2))
			features.add(" ->Surface: a preposition occurs within n2");

		return features;
	}

}
