/*
 * Queries BigramUtil for the frequency of several fixed word pairs and prints each result. It then
 * prints every entry that topFreqN2 returns for one word with a limit of 20, and closes the
 * utility. Any exception is printed and skips both the remaining queries and the close.
 */
package ir.ac.ui.cs.st.features.wordnet.WSD.POStaging;

import ir.ac.ui.cs.bigram.BigramUtil;

public class BigramTest {
	public static void main(String[] args) {

		BigramUtil bu = new BigramUtil();

		try {
			System.out.println(bu.freq("aids", "worker"));
			System.out.println(bu.freq("iran", "import"));
			System.out.println(bu.freq("iran", "import"));
			System.out.println(bu.freq("iran", "import"));
			System.out.println(bu.freq("iran", "import"));
			System.out.println(bu.freq("iran", "import"));
			System.out.println(bu.freq("iran", "import"));
			System.out.println(bu.freq("iran", "import"));
			System.out.println(bu.freq("iran", "import"));
			System.out.println(bu.freq("data", "warehous"));

			System.out.println(bu.freq("big", "worker"));
			System.out.println(bu.freq("great", "worker"));
			System.out.println(bu.freq("developing", "country"));
			System.out.println(bu.freq("aids", "worker"));
			System.out.println(bu.freq("tehran", "girl"));
			for (Object a : bu.topFreqN2("tehran", 20)) {
				System.out.println(a);
			}
			// Reached only when every query above succeeded.
			bu.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
