/*
 * Builds Roget's thesaurus features for a pair of words. The first two tokens of the input become
 * n1 and n2, each is looked up as class:section:subsection number strings through the RogetsUtil
 * in externalResource, and each MicroFeature's template is applied to its values.
 */
package ir.ac.ui.cs.st.features.rogets;

import ir.ac.ui.cs.st.features.FeatureExtractPlugin;

import java.util.ArrayList;

public class RTDivisionFeatureExtractPlugin extends FeatureExtractPlugin {

	@Override
	public ArrayList<String> extract(Object data) {
		RogetsUtil rtu = (RogetsUtil) externalResource;
		// The split is on single whitespace characters, so two spaces in a row give an empty
		// token, and input with fewer than two tokens throws ArrayIndexOutOfBoundsException.
		String[] st = ((String) data).split("\\s");

		String n1 = st[0].trim();
		String n2 = st[1].trim();

		MicroFeature[] microFeatures = new MicroFeature[] {

				new MicroFeature(
						"'#'-> RT: n1 Roget\u2019s Class subSection Number", rtu
								.getRogetClassSectionSubNum(n1)),

				new MicroFeature(
						"'#'-> RT: n2 Roget\u2019s Class subSection Number",
						rtu.getRogetClassSectionSubNum(n2)), };

		ArrayList<String> intersectionOfsubDivisions = new ArrayList<String>();

		for (String s : microFeatures[0].values)
			if (microFeatures[1].values.contains(s))
				intersectionOfsubDivisions.add(s);

		ArrayList<String> features = new ArrayList<String>();
		for (MicroFeature mf : microFeatures)
			applyTemplate(mf.values, mf.template, features);

		return features;
	}
}
