package ir.ac.ui.cs.bigram;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

/**
 * Word bigram counts, read from the file named by "bigramfile" in resources.properties; each line
 * is "w1 w2 count". Letter case does not matter.
 */
public class BigramUtil {

	/** w1 -> (w2 -> how often w2 follows w1) */
	HashMap<String, HashMap<String, Long>> counts = new HashMap<String, HashMap<String, Long>>();

	public BigramUtil() {
		try {
			Properties conf = new Properties();
			conf.load(new FileInputStream("resources.properties"));
			BufferedReader in = new BufferedReader(new FileReader(conf.getProperty("bigramfile")));
			for (String line; (line = in.readLine()) != null;) {
				String[] t = line.trim().toLowerCase().split("\\s+");
				if (t.length == 3)
					counts.computeIfAbsent(t[0], w -> new HashMap<String, Long>()).merge(t[1],
							Long.parseLong(t[2]), Long::sum);
			}
			in.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** How often w2 follows w1; 0 for a pair that is not held. */
	public long freq(String w1, String w2) {
		HashMap<String, Long> after = counts.get(w1.toLowerCase());
		if (after == null)
			return 0;
		return after.getOrDefault(w2.toLowerCase(), 0L);
	}

	/** At most n words seen after w1, the most frequent first. */
	public Object[] topFreqN2(String w1, int n) {
		HashMap<String, Long> after = counts.getOrDefault(w1.toLowerCase(), new HashMap<String, Long>());
		ArrayList<String> words = new ArrayList<String>(after.keySet());
		words.sort((a, b) -> after.get(b).compareTo(after.get(a)));
		return words.subList(0, Math.min(n, words.size())).toArray();
	}

	public void close() {
		counts.clear();
	}
}
