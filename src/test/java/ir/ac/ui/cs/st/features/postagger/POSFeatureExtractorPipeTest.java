/*
 * Pipes the compound "shoe box" through POSFeatureExtractorPipe with the POS plugin. The
 * instance's data must become a one-element list holding the tagged words as a single n1n2 POS tag
 * feature.
 */
package ir.ac.ui.cs.st.features.postagger;

import static org.junit.Assert.assertEquals;

import cc.mallet.types.Alphabet;
import cc.mallet.types.Instance;
import cc.mallet.types.LabelAlphabet;

import ir.ac.ui.cs.st.features.FeatureExtractPlugin;

import java.util.Arrays;

import org.junit.Test;

public class POSFeatureExtractorPipeTest {

	@Test
	public void pipeAddsTheTaggedCompoundAsOneFeature() {
		POSFeatureExtractorPipe pipe = new POSFeatureExtractorPipe(new Alphabet(), new LabelAlphabet(),
				new FeatureExtractPlugin[] { new POSFeatureExtractPlugin() }, "0");
		Instance ins = pipe.pipe(new Instance("shoe box", null, "shoe#box", "shoe box"));
		assertEquals(Arrays.asList("'shoe/NN box/NN ->n1n2 POS tag'"), ins.getData());
	}
}
