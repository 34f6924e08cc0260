/*
 * Splits the input string on single whitespace characters and returns its first two tokens
 * prefixed n1: and n2:; fewer than two tokens throws.
 */
package ir.ac.ui.cs.st.features;

import java.util.ArrayList;

public class DummyFeatureExtractPlugin extends FeatureExtractPlugin {

	public DummyFeatureExtractPlugin() {
		
	}
	
	public ArrayList<String> extract(Object data) {
		
		String [] s = ((String)data).split("\\s");
		ArrayList<String> l = new ArrayList<String>();
		l.add("n1:"+s[0]);
		l.add("n2:"+s[1]);
		return l;
	}
}
