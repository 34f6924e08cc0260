/*
 * Builds surface features for a two-word input from the shapes of its words. It looks up a suffix
 * type and category for each word, takes the last two and three letters of both words and the
 * first two and three letters of the second word only, and adds the second word's stem when
 * stemming changes it. Each feature is a fixed template whose # is replaced by the value found.
 */
package ir.ac.ui.cs.st.features.surface;

import ir.ac.ui.cs.st.features.EnglishLanguageUtil;
import ir.ac.ui.cs.st.features.FeatureExtractPlugin;

import java.util.ArrayList;

public class SurfaceSuffixFeatureExtractPlugin extends FeatureExtractPlugin {

	@Override
	public ArrayList<String> extract(Object data) {
		String[] st = ((String) data).split("\\s");
		String n1 = st[0].trim();
		String n2 = st[1].trim();

		String t;

		ArrayList<String> features = new ArrayList<String>();

		// The suffix lookup returns a category and a type joined by %, category first; for example
		// "C%T" yields type T and category C.
		if ((t = EnglishLanguageUtil.getSuffixType(n1)) != null) {
			features.add("#->Surface: n1 suffix type"
					.replace("#", t.split("%")[1]));
			features.add("#->Surface: n1 suffix category".replace("#",
					t.split("%")[0]));
		}

		if ((t = EnglishLanguageUtil.getSuffixType(n2)) != null) {
			features.add("#->Surface: n2 suffix type".replace("#",
					t.split("%")[1]));
			features.add("#->Surface: n2 suffix category".replace("#",
					t.split("%")[0]));
		}

		// The length guards keep substring in range, so a one-letter word gives no ending
		// features, and "at" gives the two-letter ending "at" but no three-letter one.
		if (n1.length() >= 2)
			features.add("#->Surface: n1 last {two} letters".replace("#", n1
					.substring(n1.length() - 2, n1.length())));
		if (n2.length() >= 2)
			features.add("#->Surface: n2 last {two} letters".replace("#", n2
					.substring(n2.length() - 2, n2.length())));

		if (n1.length() >= 3)
			features.add("#->Surface: n1 last {three} letters".replace("#", n1
					.substring(n1.length() - 3, n1.length())));
		if (n2.length() >= 3)
			features.add("#->Surface: n2 last {three} letters".replace("#", n2
					.substring(n2.length() - 3, n2.length())));

		if (n2.length() >= 2)
			features.add("#->Surface: n2 first {two} letters".replace("#",
					n2.substring(0, 2)));
		if (n2.length() >= 3)
			features.add("#->Surface: n2 first {three} letters".replace("#",
					n2.substring(0, 3)));

		// Only a stem that differs from n2 becomes a feature, so an unchanged word is not repeated
		// as its own stem.
		t = EnglishLanguageUtil.stem(n2);
		if (!t.equals(n2))
			features.add("#->Surface: n2 stem".replace("#", t));

		return features;
	}

}
