/*
 * Prints the bigram frequencies a BigramUtil reports for a fixed set of word pairs, some of them
 * queried several times over. It then prints each element of the array that topFreqN2 returns for
 * "tehran" with the argument 20.
 */
package ir.ac.ui.cs.st.features.wordnet.WSD;

import ir.ac.ui.cs.bigram.BigramUtil;

public class BigramTest {
	public static void main(String args[]) {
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
			Object[] ss = bu.topFreqN2("tehran", 20);
			for (Object st : ss)
				System.out.println(st);
			// This line runs only when no earlier call throws. An exception jumps to the catch,
			// which prints it and leaves the utility unclosed.
			bu.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
