package ir.ac.ui.cs.st.features.rogets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/** Roget's places of a word, as the Roget's pipe of every classifier reads them. */
public class RogetsUtilTest {

	RogetsUtil rtu = new RogetsUtil();

	@Test
	public void placesOfAListedWordAndOfAnUnknownOne() {
		// "ring" stands under Form (a circle) and under Personal Affections (an ornament)
		assertEquals(Arrays.asList("2:3:1", "6:2:4"), rtu.getRogetClassSectionSubNum("ring"));
		assertEquals(Arrays.asList("2:3", "6:2"), rtu.getRogetClassSectionNum("ring"));
		assertEquals(Arrays.asList("Space", "Affections"), rtu.getRogetClass("ring"));
		assertEquals(Arrays.asList("Matter:Inorganic Matter"), rtu.getRogetClassSection("gold"));
		assertTrue(rtu.getRogetClassSectionSubNum("xylophonist").isEmpty());
	}

	@Test
	public void divisionPluginGivesTheSubsectionsOfBothWords() {
		RTDivisionFeatureExtractPlugin p = new RTDivisionFeatureExtractPlugin();
		p.config(rtu);
		assertEquals(Arrays.asList("'3:2:2'-> RT: n1 Roget\u2019s Class subSection Number",
				"'2:3:1'-> RT: n2 Roget\u2019s Class subSection Number",
				"'6:2:4'-> RT: n2 Roget\u2019s Class subSection Number"), p.extract("gold ring"));
	}
}
