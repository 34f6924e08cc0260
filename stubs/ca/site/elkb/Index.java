/*
 * Stand-in for Roget's electronic thesaurus (ca.site.elkb): the word index of RogetELKB.
 */
package ca.site.elkb;

import java.util.ArrayList;
import java.util.HashMap;

public class Index {

	private final HashMap<String, ArrayList<int[]>> entries = new HashMap<String, ArrayList<int[]>>();

	/** fields: the word, then class, section, subsection, head group, head, part of speech,
	 * paragraph, semicolon group and word number */
	void add(String[] fields) {
		int[] entry = new int[9];
		for (int i = 0; i < entry.length; i++)
			entry[i] = Integer.parseInt(fields[i + 1]);
		entries.computeIfAbsent(fields[0].toLowerCase(), w -> new ArrayList<int[]>()).add(entry);
	}

	/** One int[9] for each place the word is listed; an empty list for an unknown word. */
	public ArrayList<int[]> getEntryListNumerical(String word) {
		return new ArrayList<int[]>(entries.getOrDefault(word.toLowerCase(), new ArrayList<int[]>()));
	}
}
